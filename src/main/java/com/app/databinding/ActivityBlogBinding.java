/*
 * Binds the views of layout activity_blog, including a RecyclerView and a WebView, to final
 * fields. inflate inflates that layout and calls bind. bind treats the root itself as clContainer
 * and looks up the remaining six views by id, throwing a NullPointerException that names the first
 * id it cannot find.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class ActivityBlogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind casts the root itself into this field rather than searching for
   * it, so clContainer and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llImgBack;

  @NonNull
  public final LinearLayoutCompat llProgress;

  @NonNull
  public final RecyclerView recyclerBlog;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final WebView webView;

  private ActivityBlogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView imgBack,
      @NonNull LinearLayout llImgBack, @NonNull LinearLayoutCompat llProgress,
      @NonNull RecyclerView recyclerBlog, @NonNull RelativeLayout rlHeader,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.imgBack = imgBack;
    this.llImgBack = llImgBack;
    this.llProgress = llProgress;
    this.recyclerBlog = recyclerBlog;
    this.rlHeader = rlHeader;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the method returns the layout root. addView then attaches it only when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_blog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlogBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      // No lookup is needed for the container because it is the root, so it cannot be missing. If
      // the root is not a ConstraintLayout, this cast throws ClassCastException before any search.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ll_img_back;
      LinearLayout llImgBack = ViewBindings.findChildViewById(rootView, id);
      if (llImgBack == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayoutCompat llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.recycler_blog;
      RecyclerView recyclerBlog = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBlog == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      // Last lookup. If it fails, the views found earlier are discarded and only web_view is named
      // in the exception.
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityBlogBinding((ConstraintLayout) rootView, clContainer, imgBack, llImgBack,
          llProgress, recyclerBlog, rlHeader, webView);
    }
    // Resource name of the failed id, used only to build the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
