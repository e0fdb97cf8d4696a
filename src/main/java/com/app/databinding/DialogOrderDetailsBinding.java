/*
 * Inflates or wraps the order-details dialog layout and holds its root plus twenty-eight child
 * views: two nested ConstraintLayouts, two Guidelines, a close ImageView and twenty-three
 * AppCompatTextViews. Both inflate overloads pass the inflated root to bind. bind resolves every
 * child by ID in ascending order of ID name and constructs the binding only when all of them
 * exist. If one is absent, it throws with the resource name of the first ID it could not find.
 * Because every field is final and non-null, code holding this object can use any view without
 * null checks.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

/**
 * The constructor is private, so the only way to get an instance is bind or one of the inflate
 * overloads that call it.
 */
public final class DialogOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind looks up every child from rootView, not through these containers, so moving a text view
   * between them in the layout does not change how it is found.
   */
  @NonNull
  public final ConstraintLayout clOrderDetails;

  @NonNull
  public final ConstraintLayout clOrderId;

  /**
   * Guidelines are required like any other child, so deleting one from the layout makes bind
   * throw, even though a guideline draws nothing itself.
   */
  @NonNull
  public final Guideline guidelineOrderDetails;

  @NonNull
  public final Guideline guidelineOrderId;

  /**
   * The only ImageView in this binding; every text field below is an AppCompatTextView.
   */
  @NonNull
  public final ImageView imgClose;

  /**
   * Labels and their values use separate IDs, such as txt_billed_to and txt_billed_to_value; each
   * is required on its own, so dropping either one from the layout fails the whole bind.
   */
  @NonNull
  public final AppCompatTextView txtBilledTo;

  @NonNull
  public final AppCompatTextView txtBilledToValue;

  @NonNull
  public final AppCompatTextView txtCityPinStateCountry;

  @NonNull
  public final AppCompatTextView txtEmail;

  @NonNull
  public final AppCompatTextView txtGst;

  @NonNull
  public final AppCompatTextView txtGstValue;

  @NonNull
  public final AppCompatTextView txtHouseNumber;

  @NonNull
  public final AppCompatTextView txtLicense;

  @NonNull
  public final AppCompatTextView txtLicenseValue;

  @NonNull
  public final AppCompatTextView txtLocality;

  @NonNull
  public final AppCompatTextView txtNetPrice;

  @NonNull
  public final AppCompatTextView txtNetPriceValue;

  @NonNull
  public final AppCompatTextView txtOrderDate;

  @NonNull
  public final AppCompatTextView txtOrderDateValue;

  @NonNull
  public final AppCompatTextView txtOrderDetails;

  @NonNull
  public final AppCompatTextView txtOrderId;

  @NonNull
  public final AppCompatTextView txtOrderIdValue;

  @NonNull
  public final AppCompatTextView txtOrderSummary;

  @NonNull
  public final AppCompatTextView txtPaymentMethod;

  @NonNull
  public final AppCompatTextView txtPaymentMethodValue;

  @NonNull
  public final AppCompatTextView txtPhoneNumber;

  @NonNull
  public final AppCompatTextView txtTotalPrice;

  @NonNull
  public final AppCompatTextView txtTotalPriceValue;

  /**
   * Arguments are positional, and twenty-three of the twenty-nine share the type
   * AppCompatTextView. If two text views are swapped in the call from bind, the code still
   * compiles but puts views in the wrong fields, so the parameter order and the argument order at
   * the return in bind must be kept in step.
   */
  private DialogOrderDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOrderDetails, @NonNull ConstraintLayout clOrderId,
      @NonNull Guideline guidelineOrderDetails, @NonNull Guideline guidelineOrderId,
      @NonNull ImageView imgClose, @NonNull AppCompatTextView txtBilledTo,
      @NonNull AppCompatTextView txtBilledToValue,
      @NonNull AppCompatTextView txtCityPinStateCountry, @NonNull AppCompatTextView txtEmail,
      @NonNull AppCompatTextView txtGst, @NonNull AppCompatTextView txtGstValue,
      @NonNull AppCompatTextView txtHouseNumber, @NonNull AppCompatTextView txtLicense,
      @NonNull AppCompatTextView txtLicenseValue, @NonNull AppCompatTextView txtLocality,
      @NonNull AppCompatTextView txtNetPrice, @NonNull AppCompatTextView txtNetPriceValue,
      @NonNull AppCompatTextView txtOrderDate, @NonNull AppCompatTextView txtOrderDateValue,
      @NonNull AppCompatTextView txtOrderDetails, @NonNull AppCompatTextView txtOrderId,
      @NonNull AppCompatTextView txtOrderIdValue, @NonNull AppCompatTextView txtOrderSummary,
      @NonNull AppCompatTextView txtPaymentMethod, @NonNull AppCompatTextView txtPaymentMethodValue,
      @NonNull AppCompatTextView txtPhoneNumber, @NonNull AppCompatTextView txtTotalPrice,
      @NonNull AppCompatTextView txtTotalPriceValue) {
    this.rootView = rootView;
    this.clOrderDetails = clOrderDetails;
    this.clOrderId = clOrderId;
    this.guidelineOrderDetails = guidelineOrderDetails;
    this.guidelineOrderId = guidelineOrderId;
    this.imgClose = imgClose;
    this.txtBilledTo = txtBilledTo;
    this.txtBilledToValue = txtBilledToValue;
    this.txtCityPinStateCountry = txtCityPinStateCountry;
    this.txtEmail = txtEmail;
    this.txtGst = txtGst;
    this.txtGstValue = txtGstValue;
    this.txtHouseNumber = txtHouseNumber;
    this.txtLicense = txtLicense;
    this.txtLicenseValue = txtLicenseValue;
    this.txtLocality = txtLocality;
    this.txtNetPrice = txtNetPrice;
    this.txtNetPriceValue = txtNetPriceValue;
    this.txtOrderDate = txtOrderDate;
    this.txtOrderDateValue = txtOrderDateValue;
    this.txtOrderDetails = txtOrderDetails;
    this.txtOrderId = txtOrderId;
    this.txtOrderIdValue = txtOrderIdValue;
    this.txtOrderSummary = txtOrderSummary;
    this.txtPaymentMethod = txtPaymentMethod;
    this.txtPaymentMethodValue = txtPaymentMethodValue;
    this.txtPhoneNumber = txtPhoneNumber;
    this.txtTotalPrice = txtTotalPrice;
    this.txtTotalPriceValue = txtTotalPriceValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static DialogOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always told not to attach, whatever the flag. With a parent, the parent only
    // supplies layout params here, and the addView below attaches the root so that bind receives
    // the layout root either way. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, and any failure breaks out of this block with id
    // unchanged. For example, if the first twenty-one IDs resolve and txt_order_summary is absent,
    // id stays at R.id.txt_order_summary and the exception names it, even when later IDs are
    // missing as well.
    missingId: {
      // The containers are checked first, so a layout missing both a container and a text view
      // reports the container.
      id = R.id.cl_order_details;
      ConstraintLayout clOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (clOrderDetails == null) {
        break missingId;
      }

      id = R.id.cl_order_id;
      ConstraintLayout clOrderId = ViewBindings.findChildViewById(rootView, id);
      if (clOrderId == null) {
        break missingId;
      }

      // Guidelines are fetched through the same generic lookup; a view with this ID that is not a
      // Guideline throws ClassCastException at the assignment instead of being reported as
      // missing.
      id = R.id.guideline_order_details;
      Guideline guidelineOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (guidelineOrderDetails == null) {
        break missingId;
      }

      id = R.id.guideline_order_id;
      Guideline guidelineOrderId = ViewBindings.findChildViewById(rootView, id);
      if (guidelineOrderId == null) {
        break missingId;
      }

      // A failed lookup here names img_close, and none of the text-view IDs below are tried.
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // From here on each label ID is checked just before its paired _value ID, because that is
      // their order by name.
      id = R.id.txt_billed_to;
      AppCompatTextView txtBilledTo = ViewBindings.findChildViewById(rootView, id);
      if (txtBilledTo == null) {
        break missingId;
      }

      id = R.id.txt_billed_to_value;
      AppCompatTextView txtBilledToValue = ViewBindings.findChildViewById(rootView, id);
      if (txtBilledToValue == null) {
        break missingId;
      }

      id = R.id.txt_city_pin_state_country;
      AppCompatTextView txtCityPinStateCountry = ViewBindings.findChildViewById(rootView, id);
      if (txtCityPinStateCountry == null) {
        break missingId;
      }

      id = R.id.txt_email;
      AppCompatTextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_gst;
      AppCompatTextView txtGst = ViewBindings.findChildViewById(rootView, id);
      if (txtGst == null) {
        break missingId;
      }

      id = R.id.txt_gst_value;
      AppCompatTextView txtGstValue = ViewBindings.findChildViewById(rootView, id);
      if (txtGstValue == null) {
        break missingId;
      }

      id = R.id.txt_house_number;
      AppCompatTextView txtHouseNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtHouseNumber == null) {
        break missingId;
      }

      id = R.id.txt_license;
      AppCompatTextView txtLicense = ViewBindings.findChildViewById(rootView, id);
      if (txtLicense == null) {
        break missingId;
      }

      // The label/value pattern holds for license, net price, order date, order id, payment method
      // and total price as well; each half is a separate required lookup.
      id = R.id.txt_license_value;
      AppCompatTextView txtLicenseValue = ViewBindings.findChildViewById(rootView, id);
      if (txtLicenseValue == null) {
        break missingId;
      }

      id = R.id.txt_locality;
      AppCompatTextView txtLocality = ViewBindings.findChildViewById(rootView, id);
      if (txtLocality == null) {
        break missingId;
      }

      id = R.id.txt_net_price;
      AppCompatTextView txtNetPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtNetPrice == null) {
        break missingId;
      }

      id = R.id.txt_net_price_value;
      AppCompatTextView txtNetPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (txtNetPriceValue == null) {
        break missingId;
      }

      id = R.id.txt_order_date;
      AppCompatTextView txtOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderDate == null) {
        break missingId;
      }

      id = R.id.txt_order_date_value;
      AppCompatTextView txtOrderDateValue = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderDateValue == null) {
        break missingId;
      }

      // txt_order_details is a text view distinct from the container cl_order_details checked
      // first; the two IDs differ only in prefix, so renaming one must not touch the other.
      id = R.id.txt_order_details;
      AppCompatTextView txtOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderDetails == null) {
        break missingId;
      }

      id = R.id.txt_order_id;
      AppCompatTextView txtOrderId = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderId == null) {
        break missingId;
      }

      id = R.id.txt_order_id_value;
      AppCompatTextView txtOrderIdValue = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderIdValue == null) {
        break missingId;
      }

      id = R.id.txt_order_summary;
      AppCompatTextView txtOrderSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderSummary == null) {
        break missingId;
      }

      id = R.id.txt_payment_method;
      AppCompatTextView txtPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentMethod == null) {
        break missingId;
      }

      id = R.id.txt_payment_method_value;
      AppCompatTextView txtPaymentMethodValue = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentMethodValue == null) {
        break missingId;
      }

      id = R.id.txt_phone_number;
      AppCompatTextView txtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.txt_total_price;
      AppCompatTextView txtTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalPrice == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all twenty-eight children were found.
      id = R.id.txt_total_price_value;
      AppCompatTextView txtTotalPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalPriceValue == null) {
        break missingId;
      }

      // The root cast runs only after every child lookup succeeded, so a root of the wrong type
      // surfaces as ClassCastException rather than as the missing-view message.
      return new DialogOrderDetailsBinding((ConstraintLayout) rootView, clOrderDetails, clOrderId,
          guidelineOrderDetails, guidelineOrderId, imgClose, txtBilledTo, txtBilledToValue,
          txtCityPinStateCountry, txtEmail, txtGst, txtGstValue, txtHouseNumber, txtLicense,
          txtLicenseValue, txtLocality, txtNetPrice, txtNetPriceValue, txtOrderDate,
          txtOrderDateValue, txtOrderDetails, txtOrderId, txtOrderIdValue, txtOrderSummary,
          txtPaymentMethod, txtPaymentMethodValue, txtPhoneNumber, txtTotalPrice,
          txtTotalPriceValue);
    }
    // Turns the int ID into package:type/entry form, such as com.app:id/txt_total_price_value.
    // Code that wants to handle a missing view has to catch the NullPointerException thrown below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
