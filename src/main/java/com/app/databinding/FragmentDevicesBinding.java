/*
 * Binds the views of the fragment_devices layout to typed final fields, so callers reach each view
 * without repeated lookups. A caller gets an instance either through inflate, which inflates the
 * layout and hands the root to bind, or by calling bind on a root it already has. bind resolves
 * each required id below the root in a fixed order and stops at the first one that is absent,
 * throwing an exception that carries that id's resource name. Only when every lookup succeeds does
 * it call the private constructor, which just stores the references; getRoot then returns the
 * RelativeLayout root.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holder whose fields are all final and set once in the constructor. Every view field can be
 * marked NonNull because bind refuses to build an instance when any lookup fails.
 */
public final class FragmentDevicesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * clMainContent through viewUnderlineUngrouped are public final, so a caller can read them but
   * never replace them, and each is non-null once an instance exists.
   */
  @NonNull
  public final ConstraintLayout clMainContent;

  @NonNull
  public final ConstraintLayout clSearchDevice;

  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final FrameLayout fragmentContainerView;

  @NonNull
  public final Guideline guidelineDropdown;

  @NonNull
  public final Guideline guidelineForList;

  @NonNull
  public final Guideline guidelineSearch;

  /**
   * imgFlag is the AppCompat subclass of ImageView while imgNotification is a plain ImageView. The
   * declared type decides which API each offers without a cast, and bind's lookup enforces that
   * type.
   */
  @NonNull
  public final AppCompatImageView imgFlag;

  @NonNull
  public final ImageView imgNotification;

  @NonNull
  public final LinearLayoutCompat llAllDevices;

  @NonNull
  public final LinearLayoutCompat llAllDevicesGrouping;

  @NonNull
  public final LinearLayoutCompat llAqiStandard;

  @NonNull
  public final ConstraintLayout llDevices;

  @NonNull
  public final LinearLayoutCompat llGroupedDevices;

  @NonNull
  public final LinearLayoutCompat llGroupedUngrouped;

  @NonNull
  public final LinearLayoutCompat llGroupedUngroupedList;

  @NonNull
  public final LinearLayoutCompat llGroupedUngroupedListView;

  @NonNull
  public final LinearLayout llHelper;

  @NonNull
  public final LinearLayoutCompat llLoadingGrouped;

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
  public final LinearLayoutCompat llOnlineOfflineList;

  @NonNull
  public final LinearLayoutCompat llSort;

  @NonNull
  public final LinearLayoutCompat llTopBar;

  @NonNull
  public final LinearLayoutCompat llUngroupedDevices;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerAllDevices;

  @NonNull
  public final RecyclerView recyclerDevices;

  @NonNull
  public final RecyclerView recyclerGroupZeroDevices;

  @NonNull
  public final RecyclerView recyclerGroupedDevices;

  @NonNull
  public final RecyclerView recyclerSearch;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshDevices;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshDevicesGrouped;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView txtAddDevice;

  @NonNull
  public final TextView txtAddDeviceNoDevices;

  @NonNull
  public final TextView txtAll;

  @NonNull
  public final TextView txtAllGrouping;

  @NonNull
  public final TextView txtAqiStandard;

  @NonNull
  public final TextView txtCurrentLocation;

  @NonNull
  public final TextView txtGrouped;

  /**
   * The only text field declared as AppCompatTextView rather than TextView, so the view under
   * txt_my_tv must be that class or a subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView txtMyTv;

  @NonNull
  public final TextView txtOffline;

  @NonNull
  public final TextView txtOfflineCount;

  @NonNull
  public final TextView txtOnline;

  @NonNull
  public final TextView txtOnlineCount;

  @NonNull
  public final TextView txtUngrouped;

  /**
   * Declared as the CircleImageView class from the de.hdodenhof library, so the layout must use
   * that class under user_image or the cast in bind fails.
   */
  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final ViewPager2 viewPagerMain;

  /**
   * The underline fields are declared as plain View, so any view class under these ids passes
   * bind's cast, and only View-level calls are available on them.
   */
  @NonNull
  public final View viewUnderlineAll;

  @NonNull
  public final View viewUnderlineAllGrouping;

  @NonNull
  public final View viewUnderlineGrouped;

  @NonNull
  public final View viewUnderlineOffline;

  @NonNull
  public final View viewUnderlineOnline;

  @NonNull
  public final View viewUnderlineUngrouped;

  /**
   * Private, so instances come only from bind, which guarantees each argument was found. It runs
   * no checks of its own and only copies references, and the views themselves stay in the
   * hierarchy under rootView.
   */
  private FragmentDevicesBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clMainContent, @NonNull ConstraintLayout clSearchDevice,
      @NonNull AppCompatEditText edtSearch, @NonNull FrameLayout fragmentContainerView,
      @NonNull Guideline guidelineDropdown, @NonNull Guideline guidelineForList,
      @NonNull Guideline guidelineSearch, @NonNull AppCompatImageView imgFlag,
      @NonNull ImageView imgNotification, @NonNull LinearLayoutCompat llAllDevices,
      @NonNull LinearLayoutCompat llAllDevicesGrouping, @NonNull LinearLayoutCompat llAqiStandard,
      @NonNull ConstraintLayout llDevices, @NonNull LinearLayoutCompat llGroupedDevices,
      @NonNull LinearLayoutCompat llGroupedUngrouped,
      @NonNull LinearLayoutCompat llGroupedUngroupedList,
      @NonNull LinearLayoutCompat llGroupedUngroupedListView, @NonNull LinearLayout llHelper,
      @NonNull LinearLayoutCompat llLoadingGrouped, @NonNull LinearLayout llMenuToggle,
      @NonNull LinearLayoutCompat llNoDevices, @NonNull LinearLayoutCompat llOfflineDevices,
      @NonNull LinearLayoutCompat llOnlineDevices, @NonNull LinearLayoutCompat llOnlineOffline,
      @NonNull LinearLayoutCompat llOnlineOfflineList, @NonNull LinearLayoutCompat llSort,
      @NonNull LinearLayoutCompat llTopBar, @NonNull LinearLayoutCompat llUngroupedDevices,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclerAllDevices,
      @NonNull RecyclerView recyclerDevices, @NonNull RecyclerView recyclerGroupZeroDevices,
      @NonNull RecyclerView recyclerGroupedDevices, @NonNull RecyclerView recyclerSearch,
      @NonNull RelativeLayout rlContainer, @NonNull SwipeRefreshLayout swipeRefreshDevices,
      @NonNull SwipeRefreshLayout swipeRefreshDevicesGrouped, @NonNull RelativeLayout topBar,
      @NonNull TextView txtAddDevice, @NonNull TextView txtAddDeviceNoDevices,
      @NonNull TextView txtAll, @NonNull TextView txtAllGrouping, @NonNull TextView txtAqiStandard,
      @NonNull TextView txtCurrentLocation, @NonNull TextView txtGrouped,
      @NonNull AppCompatTextView txtMyTv, @NonNull TextView txtOffline,
      @NonNull TextView txtOfflineCount, @NonNull TextView txtOnline,
      @NonNull TextView txtOnlineCount, @NonNull TextView txtUngrouped,
      @NonNull CircleImageView userImage, @NonNull ViewPager2 viewPagerMain,
      @NonNull View viewUnderlineAll, @NonNull View viewUnderlineAllGrouping,
      @NonNull View viewUnderlineGrouped, @NonNull View viewUnderlineOffline,
      @NonNull View viewUnderlineOnline, @NonNull View viewUnderlineUngrouped) {
    // Assignments follow the parameter list, which the call in bind must match by position.
    // Swapping two arguments of the same type at that call would still compile but would bind the
    // wrong view to a field.
    this.rootView = rootView;
    this.clMainContent = clMainContent;
    this.clSearchDevice = clSearchDevice;
    this.edtSearch = edtSearch;
    this.fragmentContainerView = fragmentContainerView;
    this.guidelineDropdown = guidelineDropdown;
    this.guidelineForList = guidelineForList;
    this.guidelineSearch = guidelineSearch;
    this.imgFlag = imgFlag;
    this.imgNotification = imgNotification;
    this.llAllDevices = llAllDevices;
    this.llAllDevicesGrouping = llAllDevicesGrouping;
    this.llAqiStandard = llAqiStandard;
    this.llDevices = llDevices;
    this.llGroupedDevices = llGroupedDevices;
    this.llGroupedUngrouped = llGroupedUngrouped;
    this.llGroupedUngroupedList = llGroupedUngroupedList;
    this.llGroupedUngroupedListView = llGroupedUngroupedListView;
    this.llHelper = llHelper;
    this.llLoadingGrouped = llLoadingGrouped;
    this.llMenuToggle = llMenuToggle;
    this.llNoDevices = llNoDevices;
    this.llOfflineDevices = llOfflineDevices;
    this.llOnlineDevices = llOnlineDevices;
    this.llOnlineOffline = llOnlineOffline;
    this.llOnlineOfflineList = llOnlineOfflineList;
    this.llSort = llSort;
    this.llTopBar = llTopBar;
    this.llUngroupedDevices = llUngroupedDevices;
    this.progress = progress;
    this.recyclerAllDevices = recyclerAllDevices;
    this.recyclerDevices = recyclerDevices;
    this.recyclerGroupZeroDevices = recyclerGroupZeroDevices;
    this.recyclerGroupedDevices = recyclerGroupedDevices;
    this.recyclerSearch = recyclerSearch;
    this.rlContainer = rlContainer;
    this.swipeRefreshDevices = swipeRefreshDevices;
    this.swipeRefreshDevicesGrouped = swipeRefreshDevicesGrouped;
    this.topBar = topBar;
    this.txtAddDevice = txtAddDevice;
    this.txtAddDeviceNoDevices = txtAddDeviceNoDevices;
    this.txtAll = txtAll;
    this.txtAllGrouping = txtAllGrouping;
    this.txtAqiStandard = txtAqiStandard;
    this.txtCurrentLocation = txtCurrentLocation;
    this.txtGrouped = txtGrouped;
    this.txtMyTv = txtMyTv;
    this.txtOffline = txtOffline;
    this.txtOfflineCount = txtOfflineCount;
    this.txtOnline = txtOnline;
    this.txtOnlineCount = txtOnlineCount;
    this.txtUngrouped = txtUngrouped;
    this.userImage = userImage;
    this.viewPagerMain = viewPagerMain;
    this.viewUnderlineAll = viewUnderlineAll;
    this.viewUnderlineAllGrouping = viewUnderlineAllGrouping;
    this.viewUnderlineGrouped = viewUnderlineGrouped;
    this.viewUnderlineOffline = viewUnderlineOffline;
    this.viewUnderlineOnline = viewUnderlineOnline;
    this.viewUnderlineUngrouped = viewUnderlineUngrouped;
  }

  /**
   * Implements ViewBinding with a narrower RelativeLayout return type, so callers can use the
   * RelativeLayout API on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching. With a null parent, LayoutInflater has nothing to build
    // LayoutParams from, so the layout_ attributes of the root are not applied until whoever adds
    // the root supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets parent generate the root's LayoutParams from
    // the XML attributes without adding the root yet. Attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.fragment_devices, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegating to bind means a layout missing any required id fails right after inflation, not
    // later when a field is used. If attaching was requested, the root is already in parent when
    // that failure is thrown.
    return bind(root);
  }

  /**
   * Validates and binds an existing hierarchy. It runs one lookup per required id in the order
   * written here and leaves the labeled block at the first null. With several ids missing, only
   * the first in this order is reported.
   */
  @NonNull
  public static FragmentDevicesBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when a break leaves the block it still holds the id
    // that failed. The code after the block turns that id into a name.
    int id;
    // Labeled block. Any break skips the return and lands on the error path, so control reaches
    // the return only if no lookup broke out.
    missingId: {
      id = R.id.cl_main_content;
      // findChildViewById searches below the root and returns null when no view has the id. Its
      // generic result is cast to the declared local type at the assignment, so a view of another
      // class under this id fails with ClassCastException instead of the missing-id error.
      ConstraintLayout clMainContent = ViewBindings.findChildViewById(rootView, id);
      if (clMainContent == null) {
        break missingId;
      }

      id = R.id.cl_search_device;
      ConstraintLayout clSearchDevice = ViewBindings.findChildViewById(rootView, id);
      if (clSearchDevice == null) {
        break missingId;
      }

      id = R.id.edt_search;
      AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.fragment_container_view;
      FrameLayout fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      // Guidelines are looked up like any other view and are just as required. Removing one from
      // the layout makes bind fail even though a guideline draws nothing.
      id = R.id.guideline_dropdown;
      Guideline guidelineDropdown = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDropdown == null) {
        break missingId;
      }

      id = R.id.guideline_for_list;
      Guideline guidelineForList = ViewBindings.findChildViewById(rootView, id);
      if (guidelineForList == null) {
        break missingId;
      }

      id = R.id.guideline_search;
      Guideline guidelineSearch = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSearch == null) {
        break missingId;
      }

      id = R.id.img_flag;
      AppCompatImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.img_notification;
      ImageView imgNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgNotification == null) {
        break missingId;
      }

      id = R.id.ll_all_devices;
      LinearLayoutCompat llAllDevices = ViewBindings.findChildViewById(rootView, id);
      if (llAllDevices == null) {
        break missingId;
      }

      id = R.id.ll_all_devices_grouping;
      LinearLayoutCompat llAllDevicesGrouping = ViewBindings.findChildViewById(rootView, id);
      if (llAllDevicesGrouping == null) {
        break missingId;
      }

      id = R.id.ll_aqi_standard;
      LinearLayoutCompat llAqiStandard = ViewBindings.findChildViewById(rootView, id);
      if (llAqiStandard == null) {
        break missingId;
      }

      id = R.id.ll_devices;
      ConstraintLayout llDevices = ViewBindings.findChildViewById(rootView, id);
      if (llDevices == null) {
        break missingId;
      }

      id = R.id.ll_grouped_devices;
      LinearLayoutCompat llGroupedDevices = ViewBindings.findChildViewById(rootView, id);
      if (llGroupedDevices == null) {
        break missingId;
      }

      id = R.id.ll_grouped_ungrouped;
      LinearLayoutCompat llGroupedUngrouped = ViewBindings.findChildViewById(rootView, id);
      if (llGroupedUngrouped == null) {
        break missingId;
      }

      id = R.id.ll_grouped_ungrouped_list;
      LinearLayoutCompat llGroupedUngroupedList = ViewBindings.findChildViewById(rootView, id);
      if (llGroupedUngroupedList == null) {
        break missingId;
      }

      id = R.id.ll_grouped_ungrouped_list_view;
      LinearLayoutCompat llGroupedUngroupedListView = ViewBindings.findChildViewById(rootView, id);
      if (llGroupedUngroupedListView == null) {
        break missingId;
      }

      id = R.id.ll_helper;
      LinearLayout llHelper = ViewBindings.findChildViewById(rootView, id);
      if (llHelper == null) {
        break missingId;
      }

      id = R.id.ll_loading_grouped;
      LinearLayoutCompat llLoadingGrouped = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingGrouped == null) {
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

      id = R.id.ll_online_offline_list;
      LinearLayoutCompat llOnlineOfflineList = ViewBindings.findChildViewById(rootView, id);
      if (llOnlineOfflineList == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      LinearLayoutCompat llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.ll_top_bar;
      LinearLayoutCompat llTopBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.ll_ungrouped_devices;
      LinearLayoutCompat llUngroupedDevices = ViewBindings.findChildViewById(rootView, id);
      if (llUngroupedDevices == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler_all_devices;
      RecyclerView recyclerAllDevices = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAllDevices == null) {
        break missingId;
      }

      id = R.id.recycler_devices;
      RecyclerView recyclerDevices = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDevices == null) {
        break missingId;
      }

      id = R.id.recycler_group_zero_devices;
      RecyclerView recyclerGroupZeroDevices = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGroupZeroDevices == null) {
        break missingId;
      }

      id = R.id.recycler_grouped_devices;
      RecyclerView recyclerGroupedDevices = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGroupedDevices == null) {
        break missingId;
      }

      id = R.id.recycler_search;
      RecyclerView recyclerSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSearch == null) {
        break missingId;
      }

      // Not looked up: the root itself is cast and stored, so rlContainer and getRoot() return the
      // same object, and no missing-id check exists for it. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      // Both SwipeRefreshLayouts are required and are found under different ids, so the two fields
      // hold distinct views that a caller configures separately.
      id = R.id.swipe_refresh_devices;
      SwipeRefreshLayout swipeRefreshDevices = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshDevices == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_devices_grouped;
      SwipeRefreshLayout swipeRefreshDevicesGrouped = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshDevicesGrouped == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.txt_add_device;
      TextView txtAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (txtAddDevice == null) {
        break missingId;
      }

      id = R.id.txt_add_device_no_devices;
      TextView txtAddDeviceNoDevices = ViewBindings.findChildViewById(rootView, id);
      if (txtAddDeviceNoDevices == null) {
        break missingId;
      }

      id = R.id.txt_all;
      TextView txtAll = ViewBindings.findChildViewById(rootView, id);
      if (txtAll == null) {
        break missingId;
      }

      id = R.id.txt_all_grouping;
      TextView txtAllGrouping = ViewBindings.findChildViewById(rootView, id);
      if (txtAllGrouping == null) {
        break missingId;
      }

      id = R.id.txt_aqi_standard;
      TextView txtAqiStandard = ViewBindings.findChildViewById(rootView, id);
      if (txtAqiStandard == null) {
        break missingId;
      }

      id = R.id.txt_current_location;
      TextView txtCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentLocation == null) {
        break missingId;
      }

      id = R.id.txt_grouped;
      TextView txtGrouped = ViewBindings.findChildViewById(rootView, id);
      if (txtGrouped == null) {
        break missingId;
      }

      id = R.id.txt_my_tv;
      AppCompatTextView txtMyTv = ViewBindings.findChildViewById(rootView, id);
      if (txtMyTv == null) {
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

      id = R.id.txt_ungrouped;
      TextView txtUngrouped = ViewBindings.findChildViewById(rootView, id);
      if (txtUngrouped == null) {
        break missingId;
      }

      // The assignment to CircleImageView checks the class found under user_image, so replacing it
      // in the layout with an ordinary ImageView breaks bind at this point.
      id = R.id.user_image;
      CircleImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.view_pager_main;
      ViewPager2 viewPagerMain = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerMain == null) {
        break missingId;
      }

      // Each underline lookup only checks that the id is present, since any View passes the cast.
      // A wrong widget placed under one of these ids is accepted.
      id = R.id.view_underline_all;
      View viewUnderlineAll = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderlineAll == null) {
        break missingId;
      }

      id = R.id.view_underline_all_grouping;
      View viewUnderlineAllGrouping = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderlineAllGrouping == null) {
        break missingId;
      }

      id = R.id.view_underline_grouped;
      View viewUnderlineGrouped = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderlineGrouped == null) {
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

      id = R.id.view_underline_ungrouped;
      View viewUnderlineUngrouped = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderlineUngrouped == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root is cast to RelativeLayout again for
      // rootView, the same cast already done for rlContainer, so the two arguments are one object.
      return new FragmentDevicesBinding((RelativeLayout) rootView, clMainContent, clSearchDevice,
          edtSearch, fragmentContainerView, guidelineDropdown, guidelineForList, guidelineSearch,
          imgFlag, imgNotification, llAllDevices, llAllDevicesGrouping, llAqiStandard, llDevices,
          llGroupedDevices, llGroupedUngrouped, llGroupedUngroupedList, llGroupedUngroupedListView,
          llHelper, llLoadingGrouped, llMenuToggle, llNoDevices, llOfflineDevices, llOnlineDevices,
          llOnlineOffline, llOnlineOfflineList, llSort, llTopBar, llUngroupedDevices, progress,
          recyclerAllDevices, recyclerDevices, recyclerGroupZeroDevices, recyclerGroupedDevices,
          recyclerSearch, rlContainer, swipeRefreshDevices, swipeRefreshDevicesGrouped, topBar,
          txtAddDevice, txtAddDeviceNoDevices, txtAll, txtAllGrouping, txtAqiStandard,
          txtCurrentLocation, txtGrouped, txtMyTv, txtOffline, txtOfflineCount, txtOnline,
          txtOnlineCount, txtUngrouped, userImage, viewPagerMain, viewUnderlineAll,
          viewUnderlineAllGrouping, viewUnderlineGrouped, viewUnderlineOffline, viewUnderlineOnline,
          viewUnderlineUngrouped);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // name, so the message names the layout id instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor inflate declares a throws clause. A
    // layout that lacks a required view fails here, at bind time, with the name of the first id
    // found missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
