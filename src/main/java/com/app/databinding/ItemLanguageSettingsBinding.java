/*
 * Binds the item_language_settings layout, a RelativeLayout root, to three required children:
 * divider, img_flag and rb_language. inflate builds the tree and passes it to bind. bind checks
 * the three ids in that order and throws naming the first one it cannot find.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public
final class ItemLanguageSettingsBinding implements ViewBinding {
  /**
   * The root is held privately and returned by getRoot; no public field aliases it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final CircleImageView imgFlag;

  @NonNull
  public final RadioButton rbLanguage;

  /**
   * The constructor is only called by bind, after all three children are confirmed non-null.
   */
  private ItemLanguageSettingsBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull CircleImageView imgFlag, @NonNull RadioButton rbLanguage) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgFlag = imgFlag;
    this.rbLanguage = rbLanguage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached so parent only provides layout params, then added when
   * attachToParent is true. That path needs a non-null parent.
   */
  @NonNull
  public static ItemLanguageSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_language_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that was not found.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_flag;
      // The assignment casts to CircleImageView from the de.hdodenhof library, so a plain
      // ImageView with this id throws ClassCastException.
      CircleImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.rb_language;
      RadioButton rbLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rbLanguage == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails at this cast, after all three lookups have
      // passed.
      return new ItemLanguageSettingsBinding((RelativeLayout) rootView, divider, imgFlag,
          rbLanguage);
    }
    // For example, an item with divider but no img_flag ends here with id equal to R.id.img_flag,
    // whatever rb_language holds. The message ends in id/img_flag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
