/*
 * Holds typed references to the views of the side_menu layout: a profile image, name and email
 * texts, login and logout rows, device rows and menu entries. Each inflate overload builds the
 * view tree from R.layout.side_menu and hands its root to bind. bind finds each required child by
 * id and passes all of them to the private constructor, which is the only way an instance is
 * built. Every field is final and set once, so a binding always refers to one inflated tree. If
 * any required child is absent, bind throws instead of returning a partly filled object.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SideMenuBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; bind fills both this and rlContainer from the same
   * cast of the root view, so the two fields hold one object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView blogs;

  @NonNull
  public final AppCompatTextView buy;

  @NonNull
  public final AppCompatTextView camera;

  @NonNull
  public final AppCompatTextView downloads;

  @NonNull
  public final AppCompatTextView explorePlans;

  @NonNull
  public final AppCompatTextView favourites;

  @NonNull
  public final AppCompatTextView helpAndSupport;

  @NonNull
  public final CircleImageView imgUser;

  @NonNull
  public final LinearLayout llDesignedWithLove;

  @NonNull
  public final LinearLayoutCompat llDevices;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayoutCompat llMyDevices;

  @NonNull
  public final AppCompatTextView manageAccounts;

  @NonNull
  public final AppCompatTextView myDevices;

  @NonNull
  public final AppCompatTextView myTransactions;

  /**
   * Not a child of the root: bind takes it by casting the root view, so it is the same
   * RelativeLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final AppCompatTextView settings;

  @NonNull
  public final AppCompatTextView txtDevice;

  @NonNull
  public final AppCompatTextView txtGeneral;

  @NonNull
  public final AppCompatTextView txtRenewRemove;

  @NonNull
  public final TextView txtUserEmail;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final AppCompatTextView widgets;

  /**
   * Only stores what it is given and checks nothing; it relies on bind having already stopped on
   * any missing view, so no argument reaches it as null.
   */
  private SideMenuBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView blogs,
      @NonNull AppCompatTextView buy, @NonNull AppCompatTextView camera,
      @NonNull AppCompatTextView downloads, @NonNull AppCompatTextView explorePlans,
      @NonNull AppCompatTextView favourites, @NonNull AppCompatTextView helpAndSupport,
      @NonNull CircleImageView imgUser, @NonNull LinearLayout llDesignedWithLove,
      @NonNull LinearLayoutCompat llDevices, @NonNull LinearLayout llLogin,
      @NonNull LinearLayout llLogout, @NonNull LinearLayoutCompat llMyDevices,
      @NonNull AppCompatTextView manageAccounts, @NonNull AppCompatTextView myDevices,
      @NonNull AppCompatTextView myTransactions, @NonNull RelativeLayout rlContainer,
      @NonNull AppCompatTextView settings, @NonNull AppCompatTextView txtDevice,
      @NonNull AppCompatTextView txtGeneral, @NonNull AppCompatTextView txtRenewRemove,
      @NonNull TextView txtUserEmail, @NonNull TextView txtUserName,
      @NonNull AppCompatTextView widgets) {
    this.rootView = rootView;
    this.blogs = blogs;
    this.buy = buy;
    this.camera = camera;
    this.downloads = downloads;
    this.explorePlans = explorePlans;
    this.favourites = favourites;
    this.helpAndSupport = helpAndSupport;
    this.imgUser = imgUser;
    this.llDesignedWithLove = llDesignedWithLove;
    this.llDevices = llDevices;
    this.llLogin = llLogin;
    this.llLogout = llLogout;
    this.llMyDevices = llMyDevices;
    this.manageAccounts = manageAccounts;
    this.myDevices = myDevices;
    this.myTransactions = myTransactions;
    this.rlContainer = rlContainer;
    this.settings = settings;
    this.txtDevice = txtDevice;
    this.txtGeneral = txtGeneral;
    this.txtRenewRemove = txtRenewRemove;
    this.txtUserEmail = txtUserEmail;
    this.txtUserName = txtUserName;
    this.widgets = widgets;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root, which bind
    // needs, rather than the parent; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.side_menu, parent, false);
    // Attaching is done by hand afterwards, so attachToParent true with a null parent makes
    // parent.addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the RelativeLayout at the top of a side_menu tree. A found view whose class
   * does not match its field's type fails with ClassCastException when it is assigned.
   */
  @NonNull
  public static SideMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it still holds the id that was not found. For
    // example, if blogs and buy exist but camera does not, control leaves the block with id =
    // R.id.camera and the later lookups never run.
    missingId: {
      id = R.id.blogs;
      // findChildViewById searches only the descendants of rootView, never rootView itself, and
      // returns null when no descendant has this id.
      AppCompatTextView blogs = ViewBindings.findChildViewById(rootView, id);
      if (blogs == null) {
        break missingId;
      }

      id = R.id.buy;
      AppCompatTextView buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.camera;
      AppCompatTextView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.downloads;
      AppCompatTextView downloads = ViewBindings.findChildViewById(rootView, id);
      if (downloads == null) {
        break missingId;
      }

      id = R.id.explore_plans;
      AppCompatTextView explorePlans = ViewBindings.findChildViewById(rootView, id);
      if (explorePlans == null) {
        break missingId;
      }

      id = R.id.favourites;
      AppCompatTextView favourites = ViewBindings.findChildViewById(rootView, id);
      if (favourites == null) {
        break missingId;
      }

      id = R.id.help_and_support;
      AppCompatTextView helpAndSupport = ViewBindings.findChildViewById(rootView, id);
      if (helpAndSupport == null) {
        break missingId;
      }

      id = R.id.img_user;
      CircleImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.ll_designed_with_love;
      LinearLayout llDesignedWithLove = ViewBindings.findChildViewById(rootView, id);
      if (llDesignedWithLove == null) {
        break missingId;
      }

      id = R.id.ll_devices;
      LinearLayoutCompat llDevices = ViewBindings.findChildViewById(rootView, id);
      if (llDevices == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.ll_logout;
      LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.ll_my_devices;
      LinearLayoutCompat llMyDevices = ViewBindings.findChildViewById(rootView, id);
      if (llMyDevices == null) {
        break missingId;
      }

      id = R.id.manage_accounts;
      AppCompatTextView manageAccounts = ViewBindings.findChildViewById(rootView, id);
      if (manageAccounts == null) {
        break missingId;
      }

      id = R.id.my_devices;
      AppCompatTextView myDevices = ViewBindings.findChildViewById(rootView, id);
      if (myDevices == null) {
        break missingId;
      }

      id = R.id.my_transactions;
      AppCompatTextView myTransactions = ViewBindings.findChildViewById(rootView, id);
      if (myTransactions == null) {
        break missingId;
      }

      // The container is the root itself, which a search of descendants cannot return, so it is
      // taken by a cast; a root of any other class throws ClassCastException here.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.settings;
      AppCompatTextView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.txt_device;
      AppCompatTextView txtDevice = ViewBindings.findChildViewById(rootView, id);
      if (txtDevice == null) {
        break missingId;
      }

      id = R.id.txt_general;
      AppCompatTextView txtGeneral = ViewBindings.findChildViewById(rootView, id);
      if (txtGeneral == null) {
        break missingId;
      }

      id = R.id.txt_renew_remove;
      AppCompatTextView txtRenewRemove = ViewBindings.findChildViewById(rootView, id);
      if (txtRenewRemove == null) {
        break missingId;
      }

      id = R.id.txt_user_email;
      TextView txtUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtUserEmail == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      id = R.id.widgets;
      AppCompatTextView widgets = ViewBindings.findChildViewById(rootView, id);
      if (widgets == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view, so each constructor argument is
      // non-null.
      return new SideMenuBinding((RelativeLayout) rootView, blogs, buy, camera, downloads,
          explorePlans, favourites, helpAndSupport, imgUser, llDesignedWithLove, llDevices, llLogin,
          llLogout, llMyDevices, manageAccounts, myDevices, myTransactions, rlContainer, settings,
          txtDevice, txtGeneral, txtRenewRemove, txtUserEmail, txtUserName, widgets);
    }
    // getResourceName turns the int id into a name of the form package:type/entry, e.g.
    // com.app:id/camera, so the message names the missing child rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
