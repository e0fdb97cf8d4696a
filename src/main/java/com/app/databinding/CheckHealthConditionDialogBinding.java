/*
 * Gives typed access to the views of the check_health_condition_dialog layout so callers skip
 * repeated id lookups. Callers either use an inflate overload, which inflates the layout and hands
 * its root to bind, or call bind on a root they already inflated. bind finds twenty-four required
 * views below that root by id and passes them to the private constructor, which only stores them.
 * Every field is final and set once, so the binding reflects the views present at bind time. A
 * missing view makes bind throw rather than return a partial binding, which is what lets each
 * public field be marked non-null.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class CheckHealthConditionDialogBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; typed ConstraintLayout because bind casts the given root to that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgArrowDown;

  @NonNull
  public final ImageView imgDisease;

  @NonNull
  public final LinearLayoutCompat llDiseaseContent;

  @NonNull
  public final LinearLayoutCompat llDiseaseImage;

  @NonNull
  public final LinearLayoutCompat llDiseaseSelect;

  @NonNull
  public final LinearLayoutCompat llExposureText;

  @NonNull
  public final RecyclerView recyclerDiseases;

  @NonNull
  public final RecyclerView recyclerDonts;

  @NonNull
  public final RecyclerView recyclerDos;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView txt24Hrs;

  @NonNull
  public final TextView txt30Days;

  @NonNull
  public final TextView txt7Days;

  @NonNull
  public final TextView txtDiseaseChances;

  @NonNull
  public final TextView txtDiseaseCondition;

  @NonNull
  public final TextView txtDiseaseName;

  @NonNull
  public final TextView txtDiseaseRisk;

  @NonNull
  public final TextView txtDiseaseSymptoms;

  @NonNull
  public final TextView txtDonts;

  @NonNull
  public final TextView txtDos;

  @NonNull
  public final TextView txtExposureLocation;

  @NonNull
  public final View viewUnderline24Hrs;

  @NonNull
  public final View viewUnderline30Days;

  @NonNull
  public final View viewUnderline7Days;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * succeeded; the constructor itself checks nothing and just keeps the references.
   */
  private CheckHealthConditionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgArrowDown, @NonNull ImageView imgDisease,
      @NonNull LinearLayoutCompat llDiseaseContent, @NonNull LinearLayoutCompat llDiseaseImage,
      @NonNull LinearLayoutCompat llDiseaseSelect, @NonNull LinearLayoutCompat llExposureText,
      @NonNull RecyclerView recyclerDiseases, @NonNull RecyclerView recyclerDonts,
      @NonNull RecyclerView recyclerDos, @NonNull NestedScrollView scrollView,
      @NonNull TextView txt24Hrs, @NonNull TextView txt30Days, @NonNull TextView txt7Days,
      @NonNull TextView txtDiseaseChances, @NonNull TextView txtDiseaseCondition,
      @NonNull TextView txtDiseaseName, @NonNull TextView txtDiseaseRisk,
      @NonNull TextView txtDiseaseSymptoms, @NonNull TextView txtDonts, @NonNull TextView txtDos,
      @NonNull TextView txtExposureLocation, @NonNull View viewUnderline24Hrs,
      @NonNull View viewUnderline30Days, @NonNull View viewUnderline7Days) {
    this.rootView = rootView;
    this.imgArrowDown = imgArrowDown;
    this.imgDisease = imgDisease;
    this.llDiseaseContent = llDiseaseContent;
    this.llDiseaseImage = llDiseaseImage;
    this.llDiseaseSelect = llDiseaseSelect;
    this.llExposureText = llExposureText;
    this.recyclerDiseases = recyclerDiseases;
    this.recyclerDonts = recyclerDonts;
    this.recyclerDos = recyclerDos;
    this.scrollView = scrollView;
    this.txt24Hrs = txt24Hrs;
    this.txt30Days = txt30Days;
    this.txt7Days = txt7Days;
    this.txtDiseaseChances = txtDiseaseChances;
    this.txtDiseaseCondition = txtDiseaseCondition;
    this.txtDiseaseName = txtDiseaseName;
    this.txtDiseaseRisk = txtDiseaseRisk;
    this.txtDiseaseSymptoms = txtDiseaseSymptoms;
    this.txtDonts = txtDonts;
    this.txtDos = txtDos;
    this.txtExposureLocation = txtExposureLocation;
    this.viewUnderline24Hrs = viewUnderline24Hrs;
    this.viewUnderline30Days = viewUnderline30Days;
    this.viewUnderline7Days = viewUnderline7Days;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view passed to bind; the ConstraintLayout return type narrows the View
    // declared by ViewBinding, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static CheckHealthConditionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root's layout attributes are not turned into
    // parent layout params; callers that need those should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckHealthConditionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here even when attachToParent is true: LayoutInflater.inflate returns
    // the parent instead of the new view when it attaches, and bind needs the layout root itself.
    // Passing parent still lets the inflater build matching layout params for that root.
    View root = inflater.inflate(R.layout.check_health_condition_dialog, parent, false);
    // With attachToParent true the parent must be non-null or addView throws NullPointerException;
    // with false a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckHealthConditionDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so after a break it still names the view that was not
    // found. For example, if only txt_dos is absent, every check up to txt_donts passes and id
    // equals R.id.txt_dos when control leaves the block.
    missingId: {
      id = R.id.img_arrow_down;
      // findChildViewById searches the children of rootView and their descendants, so the ids must
      // sit inside the root, not on it. The checks run in this fixed order, so when several views
      // are missing only the first one checked is reported.
      ImageView imgArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowDown == null) {
        break missingId;
      }

      id = R.id.img_disease;
      ImageView imgDisease = ViewBindings.findChildViewById(rootView, id);
      if (imgDisease == null) {
        break missingId;
      }

      id = R.id.ll_disease_content;
      LinearLayoutCompat llDiseaseContent = ViewBindings.findChildViewById(rootView, id);
      if (llDiseaseContent == null) {
        break missingId;
      }

      id = R.id.ll_disease_image;
      LinearLayoutCompat llDiseaseImage = ViewBindings.findChildViewById(rootView, id);
      if (llDiseaseImage == null) {
        break missingId;
      }

      id = R.id.ll_disease_select;
      LinearLayoutCompat llDiseaseSelect = ViewBindings.findChildViewById(rootView, id);
      if (llDiseaseSelect == null) {
        break missingId;
      }

      id = R.id.ll_exposure_text;
      LinearLayoutCompat llExposureText = ViewBindings.findChildViewById(rootView, id);
      if (llExposureText == null) {
        break missingId;
      }

      id = R.id.recycler_diseases;
      RecyclerView recyclerDiseases = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDiseases == null) {
        break missingId;
      }

      id = R.id.recycler_donts;
      RecyclerView recyclerDonts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDonts == null) {
        break missingId;
      }

      id = R.id.recycler_dos;
      RecyclerView recyclerDos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDos == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txt_24_hrs;
      TextView txt24Hrs = ViewBindings.findChildViewById(rootView, id);
      if (txt24Hrs == null) {
        break missingId;
      }

      id = R.id.txt_30_days;
      TextView txt30Days = ViewBindings.findChildViewById(rootView, id);
      if (txt30Days == null) {
        break missingId;
      }

      id = R.id.txt_7_days;
      TextView txt7Days = ViewBindings.findChildViewById(rootView, id);
      if (txt7Days == null) {
        break missingId;
      }

      id = R.id.txt_disease_chances;
      TextView txtDiseaseChances = ViewBindings.findChildViewById(rootView, id);
      if (txtDiseaseChances == null) {
        break missingId;
      }

      id = R.id.txt_disease_condition;
      TextView txtDiseaseCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtDiseaseCondition == null) {
        break missingId;
      }

      id = R.id.txt_disease_name;
      TextView txtDiseaseName = ViewBindings.findChildViewById(rootView, id);
      if (txtDiseaseName == null) {
        break missingId;
      }

      id = R.id.txt_disease_risk;
      TextView txtDiseaseRisk = ViewBindings.findChildViewById(rootView, id);
      if (txtDiseaseRisk == null) {
        break missingId;
      }

      id = R.id.txt_disease_symptoms;
      TextView txtDiseaseSymptoms = ViewBindings.findChildViewById(rootView, id);
      if (txtDiseaseSymptoms == null) {
        break missingId;
      }

      id = R.id.txt_donts;
      TextView txtDonts = ViewBindings.findChildViewById(rootView, id);
      if (txtDonts == null) {
        break missingId;
      }

      id = R.id.txt_dos;
      TextView txtDos = ViewBindings.findChildViewById(rootView, id);
      if (txtDos == null) {
        break missingId;
      }

      id = R.id.txt_exposure_location;
      TextView txtExposureLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtExposureLocation == null) {
        break missingId;
      }

      id = R.id.view_underline_24_hrs;
      View viewUnderline24Hrs = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderline24Hrs == null) {
        break missingId;
      }

      id = R.id.view_underline_30_days;
      View viewUnderline30Days = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderline30Days == null) {
        break missingId;
      }

      id = R.id.view_underline_7_days;
      View viewUnderline7Days = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderline7Days == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned a view. The cast throws
      // ClassCastException if bind was given a view that is not a ConstraintLayout, such as a
      // child of the layout instead of its root.
      return new CheckHealthConditionDialogBinding((ConstraintLayout) rootView, imgArrowDown,
          imgDisease, llDiseaseContent, llDiseaseImage, llDiseaseSelect, llExposureText,
          recyclerDiseases, recyclerDonts, recyclerDos, scrollView, txt24Hrs, txt30Days, txt7Days,
          txtDiseaseChances, txtDiseaseCondition, txtDiseaseName, txtDiseaseRisk,
          txtDiseaseSymptoms, txtDonts, txtDos, txtExposureLocation, viewUnderline24Hrs,
          viewUnderline30Days, viewUnderline7Days);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message
    // names the missing view; an id with no matching resource makes this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with an exception instead of returning null, so a caller never holds a binding with an
    // unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
