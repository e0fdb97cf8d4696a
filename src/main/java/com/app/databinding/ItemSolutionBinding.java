/*
 * Binds the item_solution layout, giving typed access to its image, read-more container, progress
 * bar and two text views. inflate loads the layout and forwards the root to bind. bind resolves
 * the five children by id in order and throws a NullPointerException naming the first absent one.
 * The LinearLayout root is kept privately and returned by getRoot.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class ItemSolutionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSolution;

  @NonNull
  public final LinearLayout llReadMore;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  private ItemSolutionBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSolution,
      @NonNull LinearLayout llReadMore, @NonNull ProgressBar progressBar,
      @NonNull TextView txtDescription, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgSolution = imgSolution;
    this.llReadMore = llReadMore;
    this.progressBar = progressBar;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSolutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without being attached during inflation, so the returned
    // view is the item root. Attaching happens afterwards only when requested, and a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_solution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSolutionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    // Lookups run in the order written and search only below rootView. The first null lookup stops
    // the rest.
    missingId: {
      id = R.id.img_solution;
      ImageView imgSolution = ViewBindings.findChildViewById(rootView, id);
      if (imgSolution == null) {
        break missingId;
      }

      id = R.id.ll_read_more;
      LinearLayout llReadMore = ViewBindings.findChildViewById(rootView, id);
      if (llReadMore == null) {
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

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The cast here is the only check on the root's type, so a
      // wrong type throws ClassCastException after the children were found.
      return new ItemSolutionBinding((LinearLayout) rootView, imgSolution, llReadMore, progressBar,
          txtDescription, txtTitle);
    }
    // For example, if progress_bar is missing, the exception message ends in
    // com.app:id/progress_bar. The image and read-more lookups succeeded before it, and the text
    // lookups were never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
