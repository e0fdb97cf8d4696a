/*
 * Binds the views of the top_bar_home layout to typed fields so callers can reach them without
 * repeated lookups. An instance comes from inflate, which builds the layout and passes the new
 * root to bind, or from bind called on a view that already holds this layout. bind looks up eight
 * children by id in a fixed order and casts the root itself to RelativeLayout. Only when every
 * lookup succeeds does the private constructor store them, so an instance never holds a null view.
 * A missing id stops the lookups and throws a NullPointerException naming that id.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class TopBarHomeBinding implements ViewBinding {
  /**
   * Holds the same RelativeLayout object as topBar, because bind passes the cast root for both;
   * getRoot returns this one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAqiLogo;

  @NonNull
  public final LinearLayoutCompat llCurrentLocationHeader;

  @NonNull
  public final LinearLayout llMenuToggle;

  @NonNull
  public final ImageView notification;

  @NonNull
  public final ImageView search;

  /**
   * Not found by id: bind fills it by casting the root view, so it is the layout's root rather
   * than a child.
   */
  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView txtCurrentCityHeader;

  @NonNull
  public final TextView txtCurrentLocationHeader;

  @NonNull
  public final CircleImageView userImage;

  /**
   * Private, so only bind creates instances, and only after all eight lookups have returned
   * non-null views.
   */
  private TopBarHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgAqiLogo,
      @NonNull LinearLayoutCompat llCurrentLocationHeader, @NonNull LinearLayout llMenuToggle,
      @NonNull ImageView notification, @NonNull ImageView search,
      @NonNull RelativeLayout topBar, @NonNull TextView txtCurrentCityHeader,
      @NonNull TextView txtCurrentLocationHeader, @NonNull CircleImageView userImage) {
    this.rootView = rootView;
    this.imgAqiLogo = imgAqiLogo;
    this.llCurrentLocationHeader = llCurrentLocationHeader;
    this.llMenuToggle = llMenuToggle;
    this.notification = notification;
    this.search = search;
    this.topBar = topBar;
    this.txtCurrentCityHeader = txtCurrentCityHeader;
    this.txtCurrentLocationHeader = txtCurrentLocationHeader;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopBarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopBarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here. The parent, when given, only supplies layout params, and
    // attaching is done below. As a result the view handed to bind is the inflated root, not the
    // parent that LayoutInflater would return if it attached the view itself.
    View root = inflater.inflate(R.layout.top_bar_home, parent, false);
    // When attachToParent is true, parent must be non-null, or this addView call is made on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopBarHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block while id still holds the id just tried. The code
    // after the block turns that id into the error message.
    missingId: {
      id = R.id.img_aqi_logo;
      ImageView imgAqiLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgAqiLogo == null) {
        break missingId;
      }

      id = R.id.ll_current_location_header;
      LinearLayoutCompat llCurrentLocationHeader = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentLocationHeader == null) {
        break missingId;
      }

      id = R.id.ll_menu_toggle;
      LinearLayout llMenuToggle = ViewBindings.findChildViewById(rootView, id);
      if (llMenuToggle == null) {
        break missingId;
      }

      id = R.id.notification;
      ImageView notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // This cast comes after five lookups. If one of those children is missing, the
      // NullPointerException below is thrown first, before a wrongly typed root could throw
      // ClassCastException here.
      RelativeLayout topBar = (RelativeLayout) rootView;

      id = R.id.txt_current_city_header;
      TextView txtCurrentCityHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentCityHeader == null) {
        break missingId;
      }

      id = R.id.txt_current_location_header;
      TextView txtCurrentLocationHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentLocationHeader == null) {
        break missingId;
      }

      id = R.id.user_image;
      CircleImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      return new TopBarHomeBinding((RelativeLayout) rootView, imgAqiLogo, llCurrentLocationHeader,
          llMenuToggle, notification, search, topBar, txtCurrentCityHeader, txtCurrentLocationHeader,
          userImage);
    }
    // getResourceName returns the full package:type/entry name. For example, if search is absent,
    // the first four lookups pass, id holds R.id.search, and the message ends in "id/search".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
