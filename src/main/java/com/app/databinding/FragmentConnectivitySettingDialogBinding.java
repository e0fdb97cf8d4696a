/*
 * Binds the views of the fragment_connectivity_setting_dialog layout to typed final fields so
 * callers can reach them without repeated lookups. Either inflate overload builds the view tree
 * and hands its root to bind. bind looks up each required child by resource ID in a fixed order,
 * stops at the first one that is absent and reports it by name, and otherwise passes every view to
 * the private constructor. The root fills two slots: it is both the value of getRoot and the
 * clDialogContainer field.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the single view
 * tree it was built from.
 */
public final class FragmentConnectivitySettingDialogBinding implements ViewBinding {
  /**
   * The top view of the inflated tree, returned by getRoot; it is the same object as
   * clDialogContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clConnected;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so it and getRoot always refer
   * to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clDialogContainer;

  @NonNull
  public final ConstraintLayout clOtherDevices;

  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final ConstraintLayout clScanBluetooth;

  @NonNull
  public final ConstraintLayout clSelectConnectivity;

  @NonNull
  public final ConstraintLayout clSelectDevice;

  @NonNull
  public final ConstraintLayout clThisDevice;

  @NonNull
  public final AppCompatImageView imgBluetooth;

  @NonNull
  public final AppCompatImageView imgConnected;

  @NonNull
  public final ImageView imgHinge;

  @NonNull
  public final LinearLayoutCompat llGsmCard;

  @NonNull
  public final LinearLayoutCompat llWifiCard;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerBluetooth;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final AppCompatTextView txtDeviceConnectedSuccessfully;

  @NonNull
  public final AppCompatTextView txtDeviceConnectedSuccessfullyDesc;

  @NonNull
  public final AppCompatTextView txtNoOtherDevices;

  @NonNull
  public final AppCompatTextView txtNotFound;

  @NonNull
  public final TextView txtOk;

  @NonNull
  public final AppCompatTextView txtOtherDevices;

  @NonNull
  public final AppCompatTextView txtPranaAir;

  @NonNull
  public final AppCompatTextView txtScanWifi;

  @NonNull
  public final AppCompatTextView txtSerialNo;

  @NonNull
  public final TextView txtSet;

  @NonNull
  public final AppCompatTextView txtSetGsm;

  @NonNull
  public final AppCompatTextView txtSetWifi;

  @NonNull
  public final TextView txtThisDevice;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor only stores them.
   */
  private FragmentConnectivitySettingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clConnected, @NonNull ConstraintLayout clContainer,
      @NonNull ConstraintLayout clDialogContainer, @NonNull ConstraintLayout clOtherDevices,
      @NonNull ConstraintLayout clProgress, @NonNull ConstraintLayout clScanBluetooth,
      @NonNull ConstraintLayout clSelectConnectivity, @NonNull ConstraintLayout clSelectDevice,
      @NonNull ConstraintLayout clThisDevice, @NonNull AppCompatImageView imgBluetooth,
      @NonNull AppCompatImageView imgConnected, @NonNull ImageView imgHinge,
      @NonNull LinearLayoutCompat llGsmCard, @NonNull LinearLayoutCompat llWifiCard,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerBluetooth,
      @NonNull TextView txtCancel, @NonNull AppCompatTextView txtDeviceConnectedSuccessfully,
      @NonNull AppCompatTextView txtDeviceConnectedSuccessfullyDesc,
      @NonNull AppCompatTextView txtNoOtherDevices, @NonNull AppCompatTextView txtNotFound,
      @NonNull TextView txtOk, @NonNull AppCompatTextView txtOtherDevices,
      @NonNull AppCompatTextView txtPranaAir, @NonNull AppCompatTextView txtScanWifi,
      @NonNull AppCompatTextView txtSerialNo, @NonNull TextView txtSet,
      @NonNull AppCompatTextView txtSetGsm, @NonNull AppCompatTextView txtSetWifi,
      @NonNull TextView txtThisDevice) {
    this.rootView = rootView;
    this.clConnected = clConnected;
    this.clContainer = clContainer;
    this.clDialogContainer = clDialogContainer;
    this.clOtherDevices = clOtherDevices;
    this.clProgress = clProgress;
    this.clScanBluetooth = clScanBluetooth;
    this.clSelectConnectivity = clSelectConnectivity;
    this.clSelectDevice = clSelectDevice;
    this.clThisDevice = clThisDevice;
    this.imgBluetooth = imgBluetooth;
    this.imgConnected = imgConnected;
    this.imgHinge = imgHinge;
    this.llGsmCard = llGsmCard;
    this.llWifiCard = llWifiCard;
    this.progressBar = progressBar;
    this.recyclerBluetooth = recyclerBluetooth;
    this.txtCancel = txtCancel;
    this.txtDeviceConnectedSuccessfully = txtDeviceConnectedSuccessfully;
    this.txtDeviceConnectedSuccessfullyDesc = txtDeviceConnectedSuccessfullyDesc;
    this.txtNoOtherDevices = txtNoOtherDevices;
    this.txtNotFound = txtNotFound;
    this.txtOk = txtOk;
    this.txtOtherDevices = txtOtherDevices;
    this.txtPranaAir = txtPranaAir;
    this.txtScanWifi = txtScanWifi;
    this.txtSerialNo = txtSerialNo;
    this.txtSet = txtSet;
    this.txtSetGsm = txtSetGsm;
    this.txtSetWifi = txtSetWifi;
    this.txtThisDevice = txtThisDevice;
  }

  /**
   * Returns the same ConstraintLayout that bind was given, as the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; with a null parent LayoutInflater builds no
   * layout params from the root's layout_ attributes, so the caller must size or attach the view
   * itself.
   */
  @NonNull
  public static FragmentConnectivitySettingDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the view is added
   * to it with addView.
   */
  @NonNull
  public static FragmentConnectivitySettingDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, so the parent only supplies layout params and inflate
    // returns the layout's own root rather than the parent, which bind needs because it casts that
    // root to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_connectivity_setting_dialog, parent, false);
    // Attaching by hand after inflation keeps the returned binding wrapped around the inflated
    // root; addView appends it as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, provided its root is a ConstraintLayout and it holds
   * a view of the expected class for each required ID; otherwise this throws instead of returning
   * a partial binding.
   */
  @NonNull
  public static FragmentConnectivitySettingDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path; the block ends in
    // a return, so the code after it runs only after a break.
    missingId: {
      // id is assigned before each lookup so that, at a break, it still holds the ID that was not
      // found. Because the checks run in this order, when several views are absent only the first
      // in the sequence is named, here cl_connected.
      id = R.id.cl_connected;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself, and its result is cast to the declared local type, so a view with this ID but
      // another class throws ClassCastException rather than yielding null.
      ConstraintLayout clConnected = ViewBindings.findChildViewById(rootView, id);
      if (clConnected == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      // The dialog container is the layout's root, which the child search cannot find, so it comes
      // from casting rootView; a root that is not a ConstraintLayout throws ClassCastException
      // here, before the remaining lookups.
      ConstraintLayout clDialogContainer = (ConstraintLayout) rootView;

      id = R.id.cl_other_devices;
      ConstraintLayout clOtherDevices = ViewBindings.findChildViewById(rootView, id);
      if (clOtherDevices == null) {
        break missingId;
      }

      id = R.id.cl_progress;
      ConstraintLayout clProgress = ViewBindings.findChildViewById(rootView, id);
      if (clProgress == null) {
        break missingId;
      }

      id = R.id.cl_scan_bluetooth;
      ConstraintLayout clScanBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (clScanBluetooth == null) {
        break missingId;
      }

      id = R.id.cl_select_connectivity;
      ConstraintLayout clSelectConnectivity = ViewBindings.findChildViewById(rootView, id);
      if (clSelectConnectivity == null) {
        break missingId;
      }

      id = R.id.cl_select_device;
      ConstraintLayout clSelectDevice = ViewBindings.findChildViewById(rootView, id);
      if (clSelectDevice == null) {
        break missingId;
      }

      id = R.id.cl_this_device;
      ConstraintLayout clThisDevice = ViewBindings.findChildViewById(rootView, id);
      if (clThisDevice == null) {
        break missingId;
      }

      id = R.id.img_bluetooth;
      AppCompatImageView imgBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (imgBluetooth == null) {
        break missingId;
      }

      id = R.id.img_connected;
      AppCompatImageView imgConnected = ViewBindings.findChildViewById(rootView, id);
      if (imgConnected == null) {
        break missingId;
      }

      id = R.id.img_hinge;
      ImageView imgHinge = ViewBindings.findChildViewById(rootView, id);
      if (imgHinge == null) {
        break missingId;
      }

      id = R.id.ll_gsm_card;
      LinearLayoutCompat llGsmCard = ViewBindings.findChildViewById(rootView, id);
      if (llGsmCard == null) {
        break missingId;
      }

      id = R.id.ll_wifi_card;
      LinearLayoutCompat llWifiCard = ViewBindings.findChildViewById(rootView, id);
      if (llWifiCard == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_bluetooth;
      RecyclerView recyclerBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBluetooth == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_device_connected_successfully;
      AppCompatTextView txtDeviceConnectedSuccessfully = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceConnectedSuccessfully == null) {
        break missingId;
      }

      id = R.id.txt_device_connected_successfully_desc;
      AppCompatTextView txtDeviceConnectedSuccessfullyDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceConnectedSuccessfullyDesc == null) {
        break missingId;
      }

      id = R.id.txt_no_other_devices;
      AppCompatTextView txtNoOtherDevices = ViewBindings.findChildViewById(rootView, id);
      if (txtNoOtherDevices == null) {
        break missingId;
      }

      id = R.id.txt_not_found;
      AppCompatTextView txtNotFound = ViewBindings.findChildViewById(rootView, id);
      if (txtNotFound == null) {
        break missingId;
      }

      id = R.id.txt_ok;
      TextView txtOk = ViewBindings.findChildViewById(rootView, id);
      if (txtOk == null) {
        break missingId;
      }

      id = R.id.txt_other_devices;
      AppCompatTextView txtOtherDevices = ViewBindings.findChildViewById(rootView, id);
      if (txtOtherDevices == null) {
        break missingId;
      }

      id = R.id.txt_prana_air;
      AppCompatTextView txtPranaAir = ViewBindings.findChildViewById(rootView, id);
      if (txtPranaAir == null) {
        break missingId;
      }

      id = R.id.txt_scan_wifi;
      AppCompatTextView txtScanWifi = ViewBindings.findChildViewById(rootView, id);
      if (txtScanWifi == null) {
        break missingId;
      }

      id = R.id.txt_serial_no;
      AppCompatTextView txtSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (txtSerialNo == null) {
        break missingId;
      }

      id = R.id.txt_set;
      TextView txtSet = ViewBindings.findChildViewById(rootView, id);
      if (txtSet == null) {
        break missingId;
      }

      id = R.id.txt_set_gsm;
      AppCompatTextView txtSetGsm = ViewBindings.findChildViewById(rootView, id);
      if (txtSetGsm == null) {
        break missingId;
      }

      id = R.id.txt_set_wifi;
      AppCompatTextView txtSetWifi = ViewBindings.findChildViewById(rootView, id);
      if (txtSetWifi == null) {
        break missingId;
      }

      id = R.id.txt_this_device;
      TextView txtThisDevice = ViewBindings.findChildViewById(rootView, id);
      if (txtThisDevice == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no constructor argument is null; the root is
      // passed twice, as rootView and as clDialogContainer.
      return new FragmentConnectivitySettingDialogBinding((ConstraintLayout) rootView, clConnected,
          clContainer, clDialogContainer, clOtherDevices, clProgress, clScanBluetooth,
          clSelectConnectivity, clSelectDevice, clThisDevice, imgBluetooth, imgConnected, imgHinge,
          llGsmCard, llWifiCard, progressBar, recyclerBluetooth, txtCancel,
          txtDeviceConnectedSuccessfully, txtDeviceConnectedSuccessfullyDesc, txtNoOtherDevices,
          txtNotFound, txtOk, txtOtherDevices, txtPranaAir, txtScanWifi, txtSerialNo, txtSet,
          txtSetGsm, txtSetWifi, txtThisDevice);
    }
    // getResourceName turns the failed numeric id into a package:type/entry name, so a missing
    // txt_ok view shows up as a name ending in id/txt_ok.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception means the tree passed in does not contain every view this class expects.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
