/*
 * Holds typed references to the views of the activity_main layout so callers can reach them
 * without repeated id lookups. An instance comes from inflate, which builds the view tree from
 * R.layout.activity_main and can add it to a parent, or from bind, which walks a tree that is
 * already inflated. bind looks up each required child by id in a fixed order and stops at the
 * first one that is absent, throwing with that id's resource name. Only when every lookup succeeds
 * does it pass all of them to the private constructor. The result never changes after
 * construction: every field is final and set once, and the nested side menu is held as its own
 * binding object rather than as a raw view.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances are created only inside bind, either directly or through inflate, so a constructed
 * object has every field non-null; it keeps no other state and does no work after construction.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final View bgDull;

  @NonNull
  public final View bgDullBottomBar;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final LinearLayout currentLocation;

  /**
   * Not found by id: bind casts the root itself into this field, so it is identical to rootView
   * but publicly reachable.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final FrameLayout frameAqiNearMe;

  @NonNull
  public final FrameLayout frameClimateChange;

  @NonNull
  public final FrameLayout frameTopBar;

  /**
   * Both guideline fields are ConstraintLayout helper views that position other views and have no
   * visible content of their own.
   */
  @NonNull
  public final Guideline guidelineVertical1;

  @NonNull
  public final Guideline guidelineVertical2;

  @NonNull
  public final AppCompatImageView imgAqiNearMe;

  @NonNull
  public final AppCompatImageView imgAqiNearMeCollapsed;

  @NonNull
  public final AppCompatImageView imgClimateChange;

  @NonNull
  public final ImageView imgSkeleton;

  @NonNull
  public final LinearLayoutCompat llBottomBar;

  @NonNull
  public final LinearLayoutCompat llClimateChange;

  @NonNull
  public final LinearLayoutCompat llGetAMonitor;

  @NonNull
  public final LinearLayoutCompat llGetAMonitorClickable;

  @NonNull
  public final LinearLayoutCompat llJoinTheCommunityClickable;

  @NonNull
  public final LinearLayout llMenuToggle;

  @NonNull
  public final LinearLayoutCompat llSkeleton;

  @NonNull
  public final ViewPager2 mainViewPager;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final ImageView placeholder;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final ShimmerFrameLayout shimmerFrame;

  /**
   * The three shimmer views are typed only as View, so subclass-specific methods need a cast by
   * the caller.
   */
  @NonNull
  public final View shimmerView1;

  @NonNull
  public final View shimmerView2;

  @NonNull
  public final View shimmerView3;

  /**
   * A nested binding built by SideMenuBinding.bind from the view with id side_menu, not that view
   * itself.
   */
  @NonNull
  public final SideMenuBinding sideMenu;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final AppCompatTextView txtClimateChange;

  @NonNull
  public final AppCompatTextView txtGetAMonitor;

  @NonNull
  public final AppCompatTextView txtJoinTheCommunity;

  @NonNull
  public final CircleImageView userImage;

  /**
   * Private so that only bind can create an instance; it stores its arguments without checks
   * because bind has already rejected every null lookup. The argument order must match the call in
   * bind exactly, since many neighbouring parameters share a type and a swap would still compile.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull View bgDull,
      @NonNull View bgDullBottomBar, @NonNull BottomNavigationView bottomNavigation,
      @NonNull LinearLayout currentLocation, @NonNull DrawerLayout drawerLayout,
      @NonNull FragmentContainerView fragmentContainer, @NonNull FrameLayout frameAqiNearMe,
      @NonNull FrameLayout frameClimateChange, @NonNull FrameLayout frameTopBar,
      @NonNull Guideline guidelineVertical1, @NonNull Guideline guidelineVertical2,
      @NonNull AppCompatImageView imgAqiNearMe, @NonNull AppCompatImageView imgAqiNearMeCollapsed,
      @NonNull AppCompatImageView imgClimateChange, @NonNull ImageView imgSkeleton,
      @NonNull LinearLayoutCompat llBottomBar, @NonNull LinearLayoutCompat llClimateChange,
      @NonNull LinearLayoutCompat llGetAMonitor,
      @NonNull LinearLayoutCompat llGetAMonitorClickable,
      @NonNull LinearLayoutCompat llJoinTheCommunityClickable, @NonNull LinearLayout llMenuToggle,
      @NonNull LinearLayoutCompat llSkeleton, @NonNull ViewPager2 mainViewPager,
      @NonNull NavigationView navigation, @NonNull ImageView placeholder,
      @NonNull FrameLayout progress, @NonNull ShimmerFrameLayout shimmerFrame,
      @NonNull View shimmerView1, @NonNull View shimmerView2, @NonNull View shimmerView3,
      @NonNull SideMenuBinding sideMenu, @NonNull RelativeLayout topBar,
      @NonNull AppCompatTextView txtClimateChange, @NonNull AppCompatTextView txtGetAMonitor,
      @NonNull AppCompatTextView txtJoinTheCommunity, @NonNull CircleImageView userImage) {
    this.rootView = rootView;
    this.bgDull = bgDull;
    this.bgDullBottomBar = bgDullBottomBar;
    this.bottomNavigation = bottomNavigation;
    this.currentLocation = currentLocation;
    this.drawerLayout = drawerLayout;
    this.fragmentContainer = fragmentContainer;
    this.frameAqiNearMe = frameAqiNearMe;
    this.frameClimateChange = frameClimateChange;
    this.frameTopBar = frameTopBar;
    this.guidelineVertical1 = guidelineVertical1;
    this.guidelineVertical2 = guidelineVertical2;
    this.imgAqiNearMe = imgAqiNearMe;
    this.imgAqiNearMeCollapsed = imgAqiNearMeCollapsed;
    this.imgClimateChange = imgClimateChange;
    this.imgSkeleton = imgSkeleton;
    this.llBottomBar = llBottomBar;
    this.llClimateChange = llClimateChange;
    this.llGetAMonitor = llGetAMonitor;
    this.llGetAMonitorClickable = llGetAMonitorClickable;
    this.llJoinTheCommunityClickable = llJoinTheCommunityClickable;
    this.llMenuToggle = llMenuToggle;
    this.llSkeleton = llSkeleton;
    this.mainViewPager = mainViewPager;
    this.navigation = navigation;
    this.placeholder = placeholder;
    this.progress = progress;
    this.shimmerFrame = shimmerFrame;
    this.shimmerView1 = shimmerView1;
    this.shimmerView2 = shimmerView2;
    this.shimmerView3 = shimmerView3;
    this.sideMenu = sideMenu;
    this.topBar = topBar;
    this.txtClimateChange = txtClimateChange;
    this.txtGetAMonitor = txtGetAMonitor;
    this.txtJoinTheCommunity = txtJoinTheCommunity;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Attachment happens before bind, but bind searches only from root downward, so whether root
      // sits in a parent does not change any lookup result.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the exception below.
    int id;
    // Each step records the id before searching, so after a break id still names the view that was
    // not found. Example: if img_skeleton is absent, the lookups for bg_dull through
    // img_climate_change succeed, id is left at R.id.img_skeleton, and ll_bottom_bar and every
    // later id are never searched.
    missingId: {
      id = R.id.bg_dull;
      // Returns null when no view under the root carries the id, which is the only condition that
      // leads to the break.
      View bgDull = ViewBindings.findChildViewById(rootView, id);
      if (bgDull == null) {
        break missingId;
      }

      id = R.id.bg_dull_bottom_bar;
      View bgDullBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bgDullBottomBar == null) {
        break missingId;
      }

      id = R.id.bottomNavigation;
      // The helper's generic return is cast at this assignment, so a view with the right id but a
      // different class throws ClassCastException here rather than producing null.
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.current_location;
      LinearLayout currentLocation = ViewBindings.findChildViewById(rootView, id);
      if (currentLocation == null) {
        break missingId;
      }

      // The root is cast instead of looked up by id; this is the first point where a root that is
      // not a DrawerLayout fails.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.frame_aqi_near_me;
      FrameLayout frameAqiNearMe = ViewBindings.findChildViewById(rootView, id);
      if (frameAqiNearMe == null) {
        break missingId;
      }

      id = R.id.frame_climate_change;
      FrameLayout frameClimateChange = ViewBindings.findChildViewById(rootView, id);
      if (frameClimateChange == null) {
        break missingId;
      }

      id = R.id.frame_top_bar;
      FrameLayout frameTopBar = ViewBindings.findChildViewById(rootView, id);
      if (frameTopBar == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_1;
      Guideline guidelineVertical1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical1 == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_2;
      Guideline guidelineVertical2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical2 == null) {
        break missingId;
      }

      id = R.id.img_aqi_near_me;
      AppCompatImageView imgAqiNearMe = ViewBindings.findChildViewById(rootView, id);
      if (imgAqiNearMe == null) {
        break missingId;
      }

      id = R.id.img_aqi_near_me_collapsed;
      AppCompatImageView imgAqiNearMeCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (imgAqiNearMeCollapsed == null) {
        break missingId;
      }

      id = R.id.img_climate_change;
      AppCompatImageView imgClimateChange = ViewBindings.findChildViewById(rootView, id);
      if (imgClimateChange == null) {
        break missingId;
      }

      id = R.id.img_skeleton;
      ImageView imgSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (imgSkeleton == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar;
      LinearLayoutCompat llBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.ll_climate_change;
      LinearLayoutCompat llClimateChange = ViewBindings.findChildViewById(rootView, id);
      if (llClimateChange == null) {
        break missingId;
      }

      id = R.id.ll_get_a_monitor;
      LinearLayoutCompat llGetAMonitor = ViewBindings.findChildViewById(rootView, id);
      if (llGetAMonitor == null) {
        break missingId;
      }

      id = R.id.ll_get_a_monitor_clickable;
      LinearLayoutCompat llGetAMonitorClickable = ViewBindings.findChildViewById(rootView, id);
      if (llGetAMonitorClickable == null) {
        break missingId;
      }

      id = R.id.ll_join_the_community_clickable;
      LinearLayoutCompat llJoinTheCommunityClickable = ViewBindings.findChildViewById(rootView, id);
      if (llJoinTheCommunityClickable == null) {
        break missingId;
      }

      id = R.id.ll_menu_toggle;
      LinearLayout llMenuToggle = ViewBindings.findChildViewById(rootView, id);
      if (llMenuToggle == null) {
        break missingId;
      }

      id = R.id.ll_skeleton;
      LinearLayoutCompat llSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (llSkeleton == null) {
        break missingId;
      }

      id = R.id.main_view_pager;
      ViewPager2 mainViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewPager == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.placeholder;
      ImageView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.shimmer_frame;
      ShimmerFrameLayout shimmerFrame = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrame == null) {
        break missingId;
      }

      id = R.id.shimmer_view_1;
      View shimmerView1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView1 == null) {
        break missingId;
      }

      id = R.id.shimmer_view_2;
      View shimmerView2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView2 == null) {
        break missingId;
      }

      id = R.id.shimmer_view_3;
      View shimmerView3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView3 == null) {
        break missingId;
      }

      id = R.id.side_menu;
      // Looked up as a plain View because it is handed to SideMenuBinding.bind rather than stored;
      // any exception that call throws leaves bind at once, before top_bar and the later ids are
      // checked.
      View sideMenu = ViewBindings.findChildViewById(rootView, id);
      if (sideMenu == null) {
        break missingId;
      }
      SideMenuBinding binding_sideMenu = SideMenuBinding.bind(sideMenu);

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.txt_climate_change;
      AppCompatTextView txtClimateChange = ViewBindings.findChildViewById(rootView, id);
      if (txtClimateChange == null) {
        break missingId;
      }

      id = R.id.txt_get_a_monitor;
      AppCompatTextView txtGetAMonitor = ViewBindings.findChildViewById(rootView, id);
      if (txtGetAMonitor == null) {
        break missingId;
      }

      id = R.id.txt_join_the_community;
      AppCompatTextView txtJoinTheCommunity = ViewBindings.findChildViewById(rootView, id);
      if (txtJoinTheCommunity == null) {
        break missingId;
      }

      id = R.id.user_image;
      CircleImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the first argument,
      // so the first and sixth arguments are the same object.
      return new ActivityMainBinding((DrawerLayout) rootView, bgDull, bgDullBottomBar,
          bottomNavigation, currentLocation, drawerLayout, fragmentContainer, frameAqiNearMe,
          frameClimateChange, frameTopBar, guidelineVertical1, guidelineVertical2, imgAqiNearMe,
          imgAqiNearMeCollapsed, imgClimateChange, imgSkeleton, llBottomBar, llClimateChange,
          llGetAMonitor, llGetAMonitorClickable, llJoinTheCommunityClickable, llMenuToggle,
          llSkeleton, mainViewPager, navigation, placeholder, progress, shimmerFrame, shimmerView1,
          shimmerView2, shimmerView3, binding_sideMenu, topBar, txtClimateChange, txtGetAMonitor,
          txtJoinTheCommunity, userImage);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form, so for the img_skeleton example the message ends with
    // id/img_skeleton.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means callers never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
