/*
 * Binds the fragment_user_devices layout, rooted in a ConstraintLayout, to 26 typed final fields.
 * These cover a Button, two Guidelines, several linear and relative layouts, a RecyclerView, a
 * SwipeRefreshLayout, text and image views, three plain Views and a WebView. Both inflate
 * overloads feed bind, which looks up all 26 ids in declaration order and aborts on the first
 * missing one with a NullPointerException naming it. Only after all lookups succeed does bind cast
 * the root and call the constructor. The class adds no behavior of its own; callers read and
 * change the views through the public fields.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentUserDevicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as Button, so the element with id btn must be a Button or a subclass of it, or the
   * lookup in bind throws ClassCastException.
   */
  @NonNull
  public final Button btn;

  @NonNull
  public final ConstraintLayout clSearchDevice;

  /**
   * Guidelines are found like any other child. bind treats them as ordinary Views with an id and
   * gives them no special handling.
   */
  @NonNull
  public final Guideline guidelineDropdown;

  @NonNull
  public final Guideline guidelineSearch;

  /**
   * Most of the linear groups here are LinearLayoutCompat, but llMenuToggle is a plain
   * LinearLayout. Each declared class must match the class the layout actually inflates for that
   * id.
   */
  @NonNull
  public final LinearLayoutCompat llAllDevices;

  @NonNull
  public final LinearLayout llMenuToggle;

  @NonNull
  public final LinearLayoutCompat llNoDevices;

  @NonNull
  public final LinearLayoutCompat llOfflineDevices;

  @NonNull
  public final LinearLayoutCompat llOnlineDevices;

  @NonNull
  public final LinearLayoutCompat llOnlineOffline;

  @NonNull
  public final LinearLayoutCompat llTopBar;

  @NonNull
  public final ImageView notification;

  @NonNull
  public final RecyclerView recyclerDevices;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshDevices;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView txtAll;

  @NonNull
  public final TextView txtCurrentLocation;

  @NonNull
  public final TextView txtOffline;

  @NonNull
  public final TextView txtOfflineCount;

  @NonNull
  public final TextView txtOnline;

  @NonNull
  public final TextView txtOnlineCount;

  /**
   * The only field whose type comes from outside the Android and AndroidX packages. The layout
   * must declare that exact class, or a subclass of it, under user_image.
   */
  @NonNull
  public final CircleImageView userImage;

  /**
   * Declared as plain View, like the other two underline fields. Any view class under this id
   * passes the lookup; it can only fail by being absent.
   */
  @NonNull
  public final View viewUnderlineAll;

  @NonNull
  public final View viewUnderlineOffline;

  @NonNull
  public final View viewUnderlineOnline;

  @NonNull
  public final WebView webView;

  /**
   * Takes 27 parameters in the same order bind finds them. Several share a type, such as the six
   * TextViews and the three plain Views. Swapping two of those in a call would still compile, but
   * it would silently bind the wrong views to the fields.
   */
  private FragmentUserDevicesBinding(@NonNull ConstraintLayout rootView, @NonNull Button btn,
      @NonNull ConstraintLayout clSearchDevice, @NonNull Guideline guidelineDropdown,
      @NonNull Guideline guidelineSearch, @NonNull LinearLayoutCompat llAllDevices,
      @NonNull LinearLayout llMenuToggle, @NonNull LinearLayoutCompat llNoDevices,
      @NonNull LinearLayoutCompat llOfflineDevices, @NonNull LinearLayoutCompat llOnlineDevices,
      @NonNull LinearLayoutCompat llOnlineOffline, @NonNull LinearLayoutCompat llTopBar,
      @NonNull ImageView notification, @NonNull RecyclerView recyclerDevices,
      @NonNull SwipeRefreshLayout swipeRefreshDevices, @NonNull RelativeLayout topBar,
      @NonNull TextView txtAll, @NonNull TextView txtCurrentLocation, @NonNull TextView txtOffline,
      @NonNull TextView txtOfflineCount, @NonNull TextView txtOnline,
      @NonNull TextView txtOnlineCount, @NonNull CircleImageView userImage,
      @NonNull View viewUnderlineAll, @NonNull View viewUnderlineOffline,
      @NonNull View viewUnderlineOnline, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btn = btn;
    this.clSearchDevice = clSearchDevice;
    this.guidelineDropdown = guidelineDropdown;
    this.guidelineSearch = guidelineSearch;
    this.llAllDevices = llAllDevices;
    this.llMenuToggle = llMenuToggle;
    this.llNoDevices = llNoDevices;
    this.llOfflineDevices = llOfflineDevices;
    this.llOnlineDevices = llOnlineDevices;
    this.llOnlineOffline = llOnlineOffline;
    this.llTopBar = llTopBar;
    this.notification = notification;
    this.recyclerDevices = recyclerDevices;
    this.swipeRefreshDevices = swipeRefreshDevices;
    this.topBar = topBar;
    this.txtAll = txtAll;
    this.txtCurrentLocation = txtCurrentLocation;
    this.txtOffline = txtOffline;
    this.txtOfflineCount = txtOfflineCount;
    this.txtOnline = txtOnline;
    this.txtOnlineCount = txtOnlineCount;
    this.userImage = userImage;
    this.viewUnderlineAll = viewUnderlineAll;
    this.viewUnderlineOffline = viewUnderlineOffline;
    this.viewUnderlineOnline = viewUnderlineOnline;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so no parent contributes layout params to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build the root's layout params. Attaching is
    // handled by the branch below.
    View root = inflater.inflate(R.layout.fragment_user_devices, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserDevicesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // The 26 lookups below run strictly in order, and only the first missing id is reported. For
    // example, a layout that lacks both txt_all and web_view fails with txt_all in the message,
    // because web_view is never reached.
    missingId: {
      id = R.id.btn;
      // The generic return is cast to Button on assignment. A different view class under this id
      // throws ClassCastException rather than taking the missing-view path.
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.cl_search_device;
      ConstraintLayout clSearchDevice = ViewBindings.findChildViewById(rootView, id);
      if (clSearchDevice == null) {
        break missingId;
      }

      id = R.id.guideline_dropdown;
      Guideline guidelineDropdown = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDropdown == null) {
        break missingId;
      }

      id = R.id.guideline_search;
      Guideline guidelineSearch = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSearch == null) {
        break missingId;
      }

      id = R.id.ll_all_devices;
      // Declared type LinearLayoutCompat. A plain LinearLayout under ll_all_devices would fail
      // this assignment with ClassCastException, not with the missing-view message.
      LinearLayoutCompat llAllDevices = ViewBindings.findChildViewById(rootView, id);
      if (llAllDevices == null) {
        break missingId;
      }

      id = R.id.ll_menu_toggle;
      LinearLayout llMenuToggle = ViewBindings.findChildViewById(rootView, id);
      if (llMenuToggle == null) {
        break missingId;
      }

      id = R.id.ll_no_devices;
      LinearLayoutCompat llNoDevices = ViewBindings.findChildViewById(rootView, id);
      if (llNoDevices == null) {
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

      id = R.id.ll_top_bar;
      LinearLayoutCompat llTopBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.notification;
      ImageView notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.recycler_devices;
      RecyclerView recyclerDevices = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDevices == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_devices;
      // The SwipeRefreshLayout and the RecyclerView are looked up on their own. bind only requires
      // both to sit somewhere under rootView, not that one contains the other.
      SwipeRefreshLayout swipeRefreshDevices = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshDevices == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.txt_all;
      TextView txtAll = ViewBindings.findChildViewById(rootView, id);
      if (txtAll == null) {
        break missingId;
      }

      id = R.id.txt_current_location;
      TextView txtCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentLocation == null) {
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

      id = R.id.user_image;
      // The cast here is to the third-party CircleImageView type, so a plain ImageView under
      // user_image throws ClassCastException.
      CircleImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.view_underline_all;
      // This lookup and the two after it are typed as View, so they need no narrowing cast and can
      // fail only when the id is absent.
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

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all 26 children are found. A root of another
      // type therefore throws ClassCastException only when every child is present.
      return new FragmentUserDevicesBinding((ConstraintLayout) rootView, btn, clSearchDevice,
          guidelineDropdown, guidelineSearch, llAllDevices, llMenuToggle, llNoDevices,
          llOfflineDevices, llOnlineDevices, llOnlineOffline, llTopBar, notification,
          recyclerDevices, swipeRefreshDevices, topBar, txtAll, txtCurrentLocation, txtOffline,
          txtOfflineCount, txtOnline, txtOnlineCount, userImage, viewUnderlineAll,
          viewUnderlineOffline, viewUnderlineOnline, webView);
    }
    // getResourceName turns the saved int id back into its full resource name. If no resource
    // matches that id, it throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
