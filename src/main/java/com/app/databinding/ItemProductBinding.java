/*
 * Inflates or wraps the item_product layout and holds a typed reference to each of its eleven
 * named child views, plus the card at its root. Callers either call inflate, which builds the view
 * tree and hands it to bind, or call bind on a tree they already have. bind looks up every child
 * first and only then builds the object, so a returned binding never holds a null view. If a child
 * is not in the tree, binding stops with a NullPointerException that names the absent ID.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemProductBinding implements ViewBinding {
  /**
   * The card at the top of the inflated tree. It is private and returned through getRoot, so the
   * ViewBinding contract hands it out with its concrete MaterialCardView type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final FrameLayout frameProductImage;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final LinearLayout llBuyNow;

  @NonNull
  public final LinearLayout llBuyOnAmazon;

  @NonNull
  public final LinearLayoutCompat llRibbon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtRetailPrice;

  @NonNull
  public final TextView txtSalePrice;

  private ItemProductBinding(@NonNull MaterialCardView rootView,
      @NonNull FrameLayout frameProductImage, @NonNull Guideline guideline,
      @NonNull ImageView imgProduct, @NonNull LinearLayout llBuyNow,
      @NonNull LinearLayout llBuyOnAmazon, @NonNull LinearLayoutCompat llRibbon,
      @NonNull ProgressBar progressBar, @NonNull TextView txtDescription,
      @NonNull TextView txtProductName, @NonNull TextView txtRetailPrice,
      @NonNull TextView txtSalePrice) {
    this.rootView = rootView;
    this.frameProductImage = frameProductImage;
    this.guideline = guideline;
    this.imgProduct = imgProduct;
    this.llBuyNow = llBuyNow;
    this.llBuyOnAmazon = llBuyOnAmazon;
    this.llRibbon = llRibbon;
    this.progressBar = progressBar;
    this.txtDescription = txtDescription;
    this.txtProductName = txtProductName;
    this.txtRetailPrice = txtRetailPrice;
    this.txtSalePrice = txtSalePrice;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but false for attach, so the inflater can build layout parameters for that
    // parent while attaching stays under the flag below. bind then receives the layout root;
    // inflating with attach true would have returned the parent instead.
    View root = inflater.inflate(R.layout.item_product, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup. It is set before each search, so a break out of the
    // block leaves it naming exactly the view that was not found.
    int id;
    // Labeled block: a failed lookup breaks out to the error path after it, and passing every
    // check reaches the return inside. Lookups run in declaration order, so when several views are
    // missing only the first is reported, for example frame_product_image before guideline.
    missingId: {
      id = R.id.frame_product_image;
      FrameLayout frameProductImage = ViewBindings.findChildViewById(rootView, id);
      if (frameProductImage == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.img_product;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.ll_buy_now;
      LinearLayout llBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (llBuyNow == null) {
        break missingId;
      }

      id = R.id.ll_buy_on_amazon;
      LinearLayout llBuyOnAmazon = ViewBindings.findChildViewById(rootView, id);
      if (llBuyOnAmazon == null) {
        break missingId;
      }

      id = R.id.ll_ribbon;
      LinearLayoutCompat llRibbon = ViewBindings.findChildViewById(rootView, id);
      if (llRibbon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_product_name;
      TextView txtProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txt_retail_price;
      TextView txtRetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtRetailPrice == null) {
        break missingId;
      }

      id = R.id.txt_sale_price;
      TextView txtSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (txtSalePrice == null) {
        break missingId;
      }

      // The cast assumes the layout root is a MaterialCardView; any other root type fails here
      // with a ClassCastException instead of the missing-ID error.
      return new ItemProductBinding((MaterialCardView) rootView, frameProductImage, guideline,
          imgProduct, llBuyNow, llBuyOnAmazon, llRibbon, progressBar, txtDescription,
          txtProductName, txtRetailPrice, txtSalePrice);
    }
    // Turns the numeric ID back into its resource name for the message. For example, a tree
    // without txt_sale_price gets here with id still set to R.id.txt_sale_price, and that name
    // appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
