/*
 * Binds the views of the layout activity_choose_device_for_plan to typed final fields, so callers
 * can reach them without doing their own ID lookups. A caller either uses an inflate overload,
 * which inflates the layout and hands its root to bind, or calls bind directly on a view tree
 * already built from that layout. bind looks up all eighteen child views under the root. It either
 * builds the binding or throws an exception naming the first ID it could not find, and getRoot
 * then returns that same root view.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityChooseDeviceForPlanBinding implements ViewBinding {
   /**
    * Private and reachable only through getRoot; it is the exact view object passed to bind, typed
    * as ConstraintLayout by the cast made there.
    */
   @NonNull
   private final ConstraintLayout rootView;

   /**
    * Every public view field is final and set once by the constructor, so each keeps pointing at
    * the view bind found for as long as this binding lives.
    */
   @NonNull
   public final ConstraintLayout clHeader;

   @NonNull
   public final View dividerTop;

   @NonNull
   public final TextInputEditText edtSearch;

   @NonNull
   public final LinearLayoutCompat llAllDevices;

   @NonNull
   public final LinearLayoutCompat llOfflineDevices;

   @NonNull
   public final LinearLayoutCompat llOnlineDevices;

   @NonNull
   public final LinearLayoutCompat llOnlineOffline;

   @NonNull
   public final RecyclerView recyclerDevices;

   @NonNull
   public final TextView txtAll;

   @NonNull
   public final AppCompatTextView txtChooseDevice;

   @NonNull
   public final TextInputLayout txtInputLayout;

   @NonNull
   public final TextView txtOffline;

   @NonNull
   public final TextView txtOfflineCount;

   @NonNull
   public final TextView txtOnline;

   @NonNull
   public final TextView txtOnlineCount;

   @NonNull
   public final View viewUnderlineAll;

   @NonNull
   public final View viewUnderlineOffline;

   @NonNull
   public final View viewUnderlineOnline;

   /**
    * Private, so bind is the only way to get an instance. Arguments are positional and many share
    * a type (three LinearLayoutCompat, six TextView, four View), so swapping two of them still
    * compiles but silently binds a field to the wrong view.
    */
   private ActivityChooseDeviceForPlanBinding(
       @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clHeader,
       @NonNull View dividerTop, @NonNull TextInputEditText edtSearch,
       @NonNull LinearLayoutCompat llAllDevices, @NonNull LinearLayoutCompat llOfflineDevices,
       @NonNull LinearLayoutCompat llOnlineDevices, @NonNull LinearLayoutCompat llOnlineOffline,
       @NonNull RecyclerView recyclerDevices, @NonNull TextView txtAll,
       @NonNull AppCompatTextView txtChooseDevice, @NonNull TextInputLayout txtInputLayout,
       @NonNull TextView txtOffline, @NonNull TextView txtOfflineCount, @NonNull TextView txtOnline,
       @NonNull TextView txtOnlineCount, @NonNull View viewUnderlineAll,
       @NonNull View viewUnderlineOffline, @NonNull View viewUnderlineOnline) {
     this.rootView = rootView;
     this.clHeader = clHeader;
     this.dividerTop = dividerTop;
     this.edtSearch = edtSearch;
     this.llAllDevices = llAllDevices;
     this.llOfflineDevices = llOfflineDevices;
     this.llOnlineDevices = llOnlineDevices;
     this.llOnlineOffline = llOnlineOffline;
     this.recyclerDevices = recyclerDevices;
     this.txtAll = txtAll;
     this.txtChooseDevice = txtChooseDevice;
     this.txtInputLayout = txtInputLayout;
     this.txtOffline = txtOffline;
     this.txtOfflineCount = txtOfflineCount;
     this.txtOnline = txtOnline;
     this.txtOnlineCount = txtOnlineCount;
     this.viewUnderlineAll = viewUnderlineAll;
     this.viewUnderlineOffline = viewUnderlineOffline;
     this.viewUnderlineOnline = viewUnderlineOnline;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ActivityChooseDeviceForPlanBinding inflate(@NonNull LayoutInflater inflater) {
     // With a null parent the inflater has no parent to build layout params from, so the layout_
     // attributes on the layout's root are not applied to the returned view.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityChooseDeviceForPlanBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // false is always passed here, so the parent only supplies layout params; attaching is done
     // by addView below, which keeps the inflated root, not the parent, as the view that bind
     // receives.
     View root = inflater.inflate(R.layout.activity_choose_device_for_plan, parent, false);
     if (attachToParent) {
       // If attachToParent is true and parent is null, this line throws NullPointerException,
       // after inflation has already run.
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ActivityChooseDeviceForPlanBinding bind(@NonNull View rootView) {
     // Leaves the block at the first missing view; id then holds that view's ID.
     int id;
     missingId: {
       id = R.id.cl_header;
       // Lookups run in alphabetical order of field name. If a view exists but has a different
       // class than its local, the implicit cast on assignment throws ClassCastException here
       // instead of reaching the missing-ID path.
       ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
       if (clHeader == null) {
         break missingId;
       }

       id = R.id.divider_top;
       View dividerTop = ViewBindings.findChildViewById(rootView, id);
       if (dividerTop == null) {
         break missingId;
       }

       id = R.id.edt_search;
       TextInputEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
       if (edtSearch == null) {
         break missingId;
       }

       id = R.id.ll_all_devices;
       LinearLayoutCompat llAllDevices = ViewBindings.findChildViewById(rootView, id);
       if (llAllDevices == null) {
         break missingId;
       }

       id = R.id.ll_offline_devices;
       LinearLayoutCompat llOfflineDevices = ViewBindings.findChildViewById(rootView, id);
       if (llOfflineDevices == null) {
         break missingId;
       }

       id = R.id.ll_online_devices;
       LinearLayoutCompat llOnlineDevices = ViewBindings.findChildViewById(rootView, id);
       if (llOnlineDevices == null) {
         break missingId;
       }

       id = R.id.ll_online_offline;
       LinearLayoutCompat llOnlineOffline = ViewBindings.findChildViewById(rootView, id);
       if (llOnlineOffline == null) {
         break missingId;
       }

       id = R.id.recycler_devices;
       RecyclerView recyclerDevices = ViewBindings.findChildViewById(rootView, id);
       if (recyclerDevices == null) {
         break missingId;
       }

       id = R.id.txt_all;
       TextView txtAll = ViewBindings.findChildViewById(rootView, id);
       if (txtAll == null) {
         break missingId;
       }

       id = R.id.txt_choose_device;
       AppCompatTextView txtChooseDevice = ViewBindings.findChildViewById(rootView, id);
       if (txtChooseDevice == null) {
         break missingId;
       }

       id = R.id.txt_input_layout;
       TextInputLayout txtInputLayout = ViewBindings.findChildViewById(rootView, id);
       if (txtInputLayout == null) {
         break missingId;
       }

       id = R.id.txt_offline;
       TextView txtOffline = ViewBindings.findChildViewById(rootView, id);
       if (txtOffline == null) {
         break missingId;
       }

       id = R.id.txt_offline_count;
       TextView txtOfflineCount = ViewBindings.findChildViewById(rootView, id);
       if (txtOfflineCount == null) {
         break missingId;
       }

       id = R.id.txt_online;
       TextView txtOnline = ViewBindings.findChildViewById(rootView, id);
       if (txtOnline == null) {
         break missingId;
       }

       id = R.id.txt_online_count;
       TextView txtOnlineCount = ViewBindings.findChildViewById(rootView, id);
       if (txtOnlineCount == null) {
         break missingId;
       }

       id = R.id.view_underline_all;
       View viewUnderlineAll = ViewBindings.findChildViewById(rootView, id);
       if (viewUnderlineAll == null) {
         break missingId;
       }

       id = R.id.view_underline_offline;
       View viewUnderlineOffline = ViewBindings.findChildViewById(rootView, id);
       if (viewUnderlineOffline == null) {
         break missingId;
       }

       id = R.id.view_underline_online;
       View viewUnderlineOnline = ViewBindings.findChildViewById(rootView, id);
       if (viewUnderlineOnline == null) {
         break missingId;
       }

       // The root cast runs only after all eighteen lookups succeed; a root that is not a
       // ConstraintLayout throws ClassCastException at this point.
       return new ActivityChooseDeviceForPlanBinding((ConstraintLayout) rootView, clHeader,
           dividerTop, edtSearch, llAllDevices, llOfflineDevices, llOnlineDevices, llOnlineOffline,
           recyclerDevices, txtAll, txtChooseDevice, txtInputLayout, txtOffline, txtOfflineCount,
           txtOnline, txtOnlineCount, viewUnderlineAll, viewUnderlineOffline, viewUnderlineOnline);
     }
     // Reached only through a break. For example, if both edt_search and txt_all are absent, the
     // third check breaks first, id holds the edt_search ID, and the message names only that
     // resource.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
