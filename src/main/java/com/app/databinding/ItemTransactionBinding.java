/*
 * Binds the item_transaction card, exposing a payment-details ConstraintLayout, a guideline, an
 * order-details container and nine AppCompatTextViews as typed fields. inflate loads the layout
 * and passes the root to bind. bind looks up all twelve children by id in a fixed order, then
 * builds the holder. Any absent child aborts binding with a NullPointerException that carries the
 * resource name of the first missing id. The MaterialCardView root stays private behind getRoot.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemTransactionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout clPaymentDetails;

  @NonNull
  public final AppCompatTextView downloadInvoice;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayoutCompat llOrderDetails;

  @NonNull
  public final AppCompatTextView txtAmount;

  @NonNull
  public final AppCompatTextView txtLicenseDeviceName;

  @NonNull
  public final AppCompatTextView txtOrderDate;

  @NonNull
  public final AppCompatTextView txtOrderDetails;

  @NonNull
  public final AppCompatTextView txtOrderId;

  @NonNull
  public final AppCompatTextView txtPaymentId;

  @NonNull
  public final AppCompatTextView txtPlanDuration;

  @NonNull
  public final AppCompatTextView txtTransactionStatus;

  private ItemTransactionBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout clPaymentDetails, @NonNull AppCompatTextView downloadInvoice,
      @NonNull Guideline guideline, @NonNull LinearLayoutCompat llOrderDetails,
      @NonNull AppCompatTextView txtAmount, @NonNull AppCompatTextView txtLicenseDeviceName,
      @NonNull AppCompatTextView txtOrderDate, @NonNull AppCompatTextView txtOrderDetails,
      @NonNull AppCompatTextView txtOrderId, @NonNull AppCompatTextView txtPaymentId,
      @NonNull AppCompatTextView txtPlanDuration,
      @NonNull AppCompatTextView txtTransactionStatus) {
    this.rootView = rootView;
    this.clPaymentDetails = clPaymentDetails;
    this.downloadInvoice = downloadInvoice;
    this.guideline = guideline;
    this.llOrderDetails = llOrderDetails;
    this.txtAmount = txtAmount;
    this.txtLicenseDeviceName = txtLicenseDeviceName;
    this.txtOrderDate = txtOrderDate;
    this.txtOrderDetails = txtOrderDetails;
    this.txtOrderId = txtOrderId;
    this.txtPaymentId = txtPaymentId;
    this.txtPlanDuration = txtPlanDuration;
    this.txtTransactionStatus = txtTransactionStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and the card is returned
    // detached. Callers that place it in a container should pass that container to the other
    // overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the card as the returned view, which bind requires.
    // Attaching with true would return the parent. Later addView needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    // Twelve lookups run in the order written, each searching rootView's descendants. A null
    // result breaks out immediately, so only the first missing id is reported and later ones are
    // not checked.
    missingId: {
      id = R.id.cl_payment_details;
      ConstraintLayout clPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (clPaymentDetails == null) {
        break missingId;
      }

      // download_invoice is required like the rest, so a layout lacking it cannot be bound at all,
      // even if the invoice action is unused.
      id = R.id.download_invoice;
      AppCompatTextView downloadInvoice = ViewBindings.findChildViewById(rootView, id);
      if (downloadInvoice == null) {
        break missingId;
      }

      // The guideline id name is also used elsewhere. Scoping the search to this card's subtree is
      // what keeps this lookup to the card's own guideline.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ll_order_details;
      LinearLayoutCompat llOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDetails == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      AppCompatTextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_license_device_name;
      AppCompatTextView txtLicenseDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (txtLicenseDeviceName == null) {
        break missingId;
      }

      id = R.id.txt_order_date;
      AppCompatTextView txtOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderDate == null) {
        break missingId;
      }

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

      id = R.id.txt_payment_id;
      AppCompatTextView txtPaymentId = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentId == null) {
        break missingId;
      }

      id = R.id.txt_plan_duration;
      AppCompatTextView txtPlanDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtPlanDuration == null) {
        break missingId;
      }

      id = R.id.txt_transaction_status;
      AppCompatTextView txtTransactionStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionStatus == null) {
        break missingId;
      }

      // Construction happens only when all twelve lookups returned non-null views. The root must
      // be a MaterialCardView, or the cast throws ClassCastException.
      return new ItemTransactionBinding((MaterialCardView) rootView, clPaymentDetails,
          downloadInvoice, guideline, llOrderDetails, txtAmount, txtLicenseDeviceName, txtOrderDate,
          txtOrderDetails, txtOrderId, txtPaymentId, txtPlanDuration, txtTransactionStatus);
    }
    // For example, a card missing txt_payment_id reports com.app:id/txt_payment_id. The nine
    // lookups before it succeeded, and the three after it were never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
