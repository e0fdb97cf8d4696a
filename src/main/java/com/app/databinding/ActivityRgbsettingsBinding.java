/*
 * Binds the views of the activity_rgbsettings layout to typed, final fields, so callers can reach
 * them without repeated id lookups. Callers get an instance through inflate or bind. inflate turns
 * the layout into a view tree and hands its root to bind, which looks up every required child by
 * id in a fixed order and only then calls the private constructor. If any lookup comes back null,
 * bind throws instead of returning a partly filled binding, so every field of a returned instance
 * holds a found view. The instance keeps no other state, and getRoot returns the same root view
 * that bind received.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances are immutable holders: every view field is final and set once in the private
 * constructor, and nothing in the class changes them afterwards. It implements ViewBinding, whose
 * one required method here is getRoot.
 */
public final class ActivityRgbsettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the very view passed to bind, cast to
   * ConstraintLayout there, so the layout's root element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and the other public view fields carry NonNull, which holds because bind refuses to
   * construct the object unless the lookup for each field's id returned a view. Each field keeps
   * the camel-case form of its id, card_aura_light here.
   */
  @NonNull
  public final MaterialCardView cardAuraLight;

  @NonNull
  public final MaterialCardView cardAuraLightMode;

  @NonNull
  public final MaterialCardView cardBuzzer;

  @NonNull
  public final MaterialCardView cardBuzzerBeep;

  @NonNull
  public final MaterialCardView cardGyr;

  @NonNull
  public final MaterialCardView cardSquair;

  @NonNull
  public final ConstraintLayout clAuraLight;

  @NonNull
  public final ConstraintLayout clBuzzer;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clParamDropdown;

  @NonNull
  public final ConstraintLayout clSave;

  @NonNull
  public final ConstraintLayout clSquairDisplay;

  @NonNull
  public final ConstraintLayout clTemp;

  @NonNull
  public final ConstraintLayout clTempAura;

  @NonNull
  public final ConstraintLayout clTopLayout;

  /**
   * Guideline fields are bound like any other view, so the layout must still contain both
   * guidelines or bind throws, whether or not code ever reads them.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTempAura;

  @NonNull
  public final ImageView imgAura;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgSquair;

  @NonNull
  public final ImageView imgTemp;

  @NonNull
  public final LinearLayoutCompat llGreenRange;

  @NonNull
  public final LinearLayoutCompat llRedRange;

  @NonNull
  public final LinearLayoutCompat llYellowRange;

  /**
   * The three seek bars and three range rows come in matching green, red and yellow sets. Each is
   * found by its own id, and this class links none of them to another.
   */
  @NonNull
  public final AppCompatSeekBar seekbarGreen;

  @NonNull
  public final AppCompatSeekBar seekbarRed;

  @NonNull
  public final AppCompatSeekBar seekbarYellow;

  @NonNull
  public final SwitchCompat switchAuraLight;

  @NonNull
  public final SwitchCompat switchBuzzer;

  @NonNull
  public final SwitchCompat switchDisplayOnOff;

  @NonNull
  public final SwitchCompat switchTemp;

  @NonNull
  public final AppCompatTextView txtAuraLight;

  @NonNull
  public final AppCompatTextView txtAuraLightMode;

  @NonNull
  public final AppCompatTextView txtAuraLightTop;

  @NonNull
  public final AppCompatTextView txtBeepPeriod;

  @NonNull
  public final AppCompatTextView txtDefaultSettings;

  @NonNull
  public final AppCompatTextView txtDisplay;

  @NonNull
  public final AppCompatTextView txtDisplayOn;

  @NonNull
  public final AppCompatTextView txtGreenMax;

  @NonNull
  public final AppCompatTextView txtGyrMode;

  @NonNull
  public final AppCompatTextView txtParamName;

  @NonNull
  public final AppCompatTextView txtRangeGreen;

  @NonNull
  public final AppCompatTextView txtRangeRed;

  @NonNull
  public final AppCompatTextView txtRangeYellow;

  @NonNull
  public final AppCompatTextView txtRedMax;

  @NonNull
  public final AppCompatTextView txtRedMin;

  @NonNull
  public final AppCompatTextView txtSave;

  @NonNull
  public final AppCompatTextView txtTemperature;

  @NonNull
  public final AppCompatTextView txtYellowMax;

  @NonNull
  public final AppCompatTextView txtYellowMin;

  @NonNull
  public final AppCompatTextView txtZero;

  /**
   * Declared as plain View, so only View methods are available on the two dividers without a cast.
   * bind finds them with the same generic call, which infers its return type from the variable.
   */
  @NonNull
  public final View viewDividerAura;

  @NonNull
  public final View viewDividerTemp;

  /**
   * Private so that bind is the only way to make an instance and its null checks cannot be
   * skipped. Parameters follow field order, and bind passes arguments in that same order. Many
   * share a type, so swapping two of them would still compile but would point a field at the wrong
   * view.
   */
  private ActivityRgbsettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardAuraLight, @NonNull MaterialCardView cardAuraLightMode,
      @NonNull MaterialCardView cardBuzzer, @NonNull MaterialCardView cardBuzzerBeep,
      @NonNull MaterialCardView cardGyr, @NonNull MaterialCardView cardSquair,
      @NonNull ConstraintLayout clAuraLight, @NonNull ConstraintLayout clBuzzer,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clParamDropdown,
      @NonNull ConstraintLayout clSave, @NonNull ConstraintLayout clSquairDisplay,
      @NonNull ConstraintLayout clTemp, @NonNull ConstraintLayout clTempAura,
      @NonNull ConstraintLayout clTopLayout, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineTempAura, @NonNull ImageView imgAura, @NonNull ImageView imgBack,
      @NonNull ImageView imgSquair, @NonNull ImageView imgTemp,
      @NonNull LinearLayoutCompat llGreenRange, @NonNull LinearLayoutCompat llRedRange,
      @NonNull LinearLayoutCompat llYellowRange, @NonNull AppCompatSeekBar seekbarGreen,
      @NonNull AppCompatSeekBar seekbarRed, @NonNull AppCompatSeekBar seekbarYellow,
      @NonNull SwitchCompat switchAuraLight, @NonNull SwitchCompat switchBuzzer,
      @NonNull SwitchCompat switchDisplayOnOff, @NonNull SwitchCompat switchTemp,
      @NonNull AppCompatTextView txtAuraLight, @NonNull AppCompatTextView txtAuraLightMode,
      @NonNull AppCompatTextView txtAuraLightTop, @NonNull AppCompatTextView txtBeepPeriod,
      @NonNull AppCompatTextView txtDefaultSettings, @NonNull AppCompatTextView txtDisplay,
      @NonNull AppCompatTextView txtDisplayOn, @NonNull AppCompatTextView txtGreenMax,
      @NonNull AppCompatTextView txtGyrMode, @NonNull AppCompatTextView txtParamName,
      @NonNull AppCompatTextView txtRangeGreen, @NonNull AppCompatTextView txtRangeRed,
      @NonNull AppCompatTextView txtRangeYellow, @NonNull AppCompatTextView txtRedMax,
      @NonNull AppCompatTextView txtRedMin, @NonNull AppCompatTextView txtSave,
      @NonNull AppCompatTextView txtTemperature, @NonNull AppCompatTextView txtYellowMax,
      @NonNull AppCompatTextView txtYellowMin, @NonNull AppCompatTextView txtZero,
      @NonNull View viewDividerAura, @NonNull View viewDividerTemp) {
    // Plain reference copies: the binding stores the views themselves, so changes made through a
    // field act directly on the live view tree.
    this.rootView = rootView;
    this.cardAuraLight = cardAuraLight;
    this.cardAuraLightMode = cardAuraLightMode;
    this.cardBuzzer = cardBuzzer;
    this.cardBuzzerBeep = cardBuzzerBeep;
    this.cardGyr = cardGyr;
    this.cardSquair = cardSquair;
    this.clAuraLight = clAuraLight;
    this.clBuzzer = clBuzzer;
    this.clHeader = clHeader;
    this.clParamDropdown = clParamDropdown;
    this.clSave = clSave;
    this.clSquairDisplay = clSquairDisplay;
    this.clTemp = clTemp;
    this.clTempAura = clTempAura;
    this.clTopLayout = clTopLayout;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTempAura = guidelineTempAura;
    this.imgAura = imgAura;
    this.imgBack = imgBack;
    this.imgSquair = imgSquair;
    this.imgTemp = imgTemp;
    this.llGreenRange = llGreenRange;
    this.llRedRange = llRedRange;
    this.llYellowRange = llYellowRange;
    this.seekbarGreen = seekbarGreen;
    this.seekbarRed = seekbarRed;
    this.seekbarYellow = seekbarYellow;
    this.switchAuraLight = switchAuraLight;
    this.switchBuzzer = switchBuzzer;
    this.switchDisplayOnOff = switchDisplayOnOff;
    this.switchTemp = switchTemp;
    this.txtAuraLight = txtAuraLight;
    this.txtAuraLightMode = txtAuraLightMode;
    this.txtAuraLightTop = txtAuraLightTop;
    this.txtBeepPeriod = txtBeepPeriod;
    this.txtDefaultSettings = txtDefaultSettings;
    this.txtDisplay = txtDisplay;
    this.txtDisplayOn = txtDisplayOn;
    this.txtGreenMax = txtGreenMax;
    this.txtGyrMode = txtGyrMode;
    this.txtParamName = txtParamName;
    this.txtRangeGreen = txtRangeGreen;
    this.txtRangeRed = txtRangeRed;
    this.txtRangeYellow = txtRangeYellow;
    this.txtRedMax = txtRedMax;
    this.txtRedMin = txtRedMin;
    this.txtSave = txtSave;
    this.txtTemperature = txtTemperature;
    this.txtYellowMax = txtYellowMax;
    this.txtYellowMin = txtYellowMin;
    this.txtZero = txtZero;
    this.viewDividerAura = viewDividerAura;
    this.viewDividerTemp = viewDividerTemp;
  }

  /**
   * Returns the root given to bind, typed as ConstraintLayout, which narrows the View return type
   * declared by ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a view tree with no parent. It calls the three-argument form with a null parent
   * and attachToParent false, so the caller must place getRoot into a container itself.
   */
  @NonNull
  public static ActivityRgbsettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it to parent, then binds it. The bind step throws
   * NullPointerException when the inflated layout lacks a required id.
   */
  @NonNull
  public static ActivityRgbsettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attaching. With true, LayoutInflater.inflate would
    // return parent rather than the new root, and bind would then run on the wrong view. Passing
    // parent still lets the root's layout parameters be built for that parent type.
    View root = inflater.inflate(R.layout.activity_rgbsettings, parent, false);
    // parent is dereferenced only on this branch, so a null parent is acceptable exactly when
    // attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if bind throws, the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout holding every required id, whether it
   * came from inflate or from elsewhere. The lookups run one after another, and the first null
   * ends the search, so at most one missing id is reported even when several are absent.
   */
  @NonNull
  public static ActivityRgbsettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    // Labelled block: each break leaves it and skips the final return, landing on the throw below
    // with id still set to the lookup that failed.
    missingId: {
      // Worked case: if card_aura_light is found but card_aura_light_mode is not, id is set to
      // R.id.card_aura_light_mode just before that lookup. The break fires there, and the
      // exception names card_aura_light_mode. Nothing after it is searched.
      id = R.id.card_aura_light;
      MaterialCardView cardAuraLight = ViewBindings.findChildViewById(rootView, id);
      if (cardAuraLight == null) {
        break missingId;
      }

      id = R.id.card_aura_light_mode;
      MaterialCardView cardAuraLightMode = ViewBindings.findChildViewById(rootView, id);
      if (cardAuraLightMode == null) {
        break missingId;
      }

      id = R.id.card_buzzer;
      MaterialCardView cardBuzzer = ViewBindings.findChildViewById(rootView, id);
      if (cardBuzzer == null) {
        break missingId;
      }

      id = R.id.card_buzzer_beep;
      MaterialCardView cardBuzzerBeep = ViewBindings.findChildViewById(rootView, id);
      if (cardBuzzerBeep == null) {
        break missingId;
      }

      id = R.id.card_gyr;
      MaterialCardView cardGyr = ViewBindings.findChildViewById(rootView, id);
      if (cardGyr == null) {
        break missingId;
      }

      id = R.id.card_squair;
      MaterialCardView cardSquair = ViewBindings.findChildViewById(rootView, id);
      if (cardSquair == null) {
        break missingId;
      }

      // ConstraintLayout children are looked up the same way with only the ids changing. Their
      // order here does not have to match the order of elements in the layout.
      id = R.id.cl_aura_light;
      ConstraintLayout clAuraLight = ViewBindings.findChildViewById(rootView, id);
      if (clAuraLight == null) {
        break missingId;
      }

      id = R.id.cl_buzzer;
      ConstraintLayout clBuzzer = ViewBindings.findChildViewById(rootView, id);
      if (clBuzzer == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_param_dropdown;
      ConstraintLayout clParamDropdown = ViewBindings.findChildViewById(rootView, id);
      if (clParamDropdown == null) {
        break missingId;
      }

      id = R.id.cl_save;
      ConstraintLayout clSave = ViewBindings.findChildViewById(rootView, id);
      if (clSave == null) {
        break missingId;
      }

      id = R.id.cl_squair_display;
      ConstraintLayout clSquairDisplay = ViewBindings.findChildViewById(rootView, id);
      if (clSquairDisplay == null) {
        break missingId;
      }

      id = R.id.cl_temp;
      ConstraintLayout clTemp = ViewBindings.findChildViewById(rootView, id);
      if (clTemp == null) {
        break missingId;
      }

      id = R.id.cl_temp_aura;
      ConstraintLayout clTempAura = ViewBindings.findChildViewById(rootView, id);
      if (clTempAura == null) {
        break missingId;
      }

      id = R.id.cl_top_layout;
      ConstraintLayout clTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (clTopLayout == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_temp_aura;
      Guideline guidelineTempAura = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTempAura == null) {
        break missingId;
      }

      id = R.id.img_aura;
      ImageView imgAura = ViewBindings.findChildViewById(rootView, id);
      if (imgAura == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_squair;
      ImageView imgSquair = ViewBindings.findChildViewById(rootView, id);
      if (imgSquair == null) {
        break missingId;
      }

      id = R.id.img_temp;
      ImageView imgTemp = ViewBindings.findChildViewById(rootView, id);
      if (imgTemp == null) {
        break missingId;
      }

      // Every step repeats one pattern: set id, look it up, break on null. Adding a required view
      // needs all three, plus a field, a constructor parameter and an argument in the matching
      // position.
      id = R.id.ll_green_range;
      LinearLayoutCompat llGreenRange = ViewBindings.findChildViewById(rootView, id);
      if (llGreenRange == null) {
        break missingId;
      }

      id = R.id.ll_red_range;
      LinearLayoutCompat llRedRange = ViewBindings.findChildViewById(rootView, id);
      if (llRedRange == null) {
        break missingId;
      }

      id = R.id.ll_yellow_range;
      LinearLayoutCompat llYellowRange = ViewBindings.findChildViewById(rootView, id);
      if (llYellowRange == null) {
        break missingId;
      }

      id = R.id.seekbar_green;
      AppCompatSeekBar seekbarGreen = ViewBindings.findChildViewById(rootView, id);
      if (seekbarGreen == null) {
        break missingId;
      }

      id = R.id.seekbar_red;
      AppCompatSeekBar seekbarRed = ViewBindings.findChildViewById(rootView, id);
      if (seekbarRed == null) {
        break missingId;
      }

      id = R.id.seekbar_yellow;
      AppCompatSeekBar seekbarYellow = ViewBindings.findChildViewById(rootView, id);
      if (seekbarYellow == null) {
        break missingId;
      }

      // Switches are found like the other views. Their checked state is not touched here, so the
      // caller first sees whatever state the view tree already holds.
      id = R.id.switch_aura_light;
      SwitchCompat switchAuraLight = ViewBindings.findChildViewById(rootView, id);
      if (switchAuraLight == null) {
        break missingId;
      }

      id = R.id.switch_buzzer;
      SwitchCompat switchBuzzer = ViewBindings.findChildViewById(rootView, id);
      if (switchBuzzer == null) {
        break missingId;
      }

      id = R.id.switch_display_on_off;
      SwitchCompat switchDisplayOnOff = ViewBindings.findChildViewById(rootView, id);
      if (switchDisplayOnOff == null) {
        break missingId;
      }

      id = R.id.switch_temp;
      SwitchCompat switchTemp = ViewBindings.findChildViewById(rootView, id);
      if (switchTemp == null) {
        break missingId;
      }

      // Text views make up the longest run of lookups. A missing one fails exactly like a missing
      // card or layout, with no distinction by type.
      id = R.id.txt_aura_light;
      AppCompatTextView txtAuraLight = ViewBindings.findChildViewById(rootView, id);
      if (txtAuraLight == null) {
        break missingId;
      }

      id = R.id.txt_aura_light_mode;
      AppCompatTextView txtAuraLightMode = ViewBindings.findChildViewById(rootView, id);
      if (txtAuraLightMode == null) {
        break missingId;
      }

      id = R.id.txt_aura_light_top;
      AppCompatTextView txtAuraLightTop = ViewBindings.findChildViewById(rootView, id);
      if (txtAuraLightTop == null) {
        break missingId;
      }

      id = R.id.txt_beep_period;
      AppCompatTextView txtBeepPeriod = ViewBindings.findChildViewById(rootView, id);
      if (txtBeepPeriod == null) {
        break missingId;
      }

      id = R.id.txt_default_settings;
      AppCompatTextView txtDefaultSettings = ViewBindings.findChildViewById(rootView, id);
      if (txtDefaultSettings == null) {
        break missingId;
      }

      id = R.id.txt_display;
      AppCompatTextView txtDisplay = ViewBindings.findChildViewById(rootView, id);
      if (txtDisplay == null) {
        break missingId;
      }

      id = R.id.txt_display_on;
      AppCompatTextView txtDisplayOn = ViewBindings.findChildViewById(rootView, id);
      if (txtDisplayOn == null) {
        break missingId;
      }

      id = R.id.txt_green_max;
      AppCompatTextView txtGreenMax = ViewBindings.findChildViewById(rootView, id);
      if (txtGreenMax == null) {
        break missingId;
      }

      id = R.id.txt_gyr_mode;
      AppCompatTextView txtGyrMode = ViewBindings.findChildViewById(rootView, id);
      if (txtGyrMode == null) {
        break missingId;
      }

      id = R.id.txt_param_name;
      AppCompatTextView txtParamName = ViewBindings.findChildViewById(rootView, id);
      if (txtParamName == null) {
        break missingId;
      }

      id = R.id.txt_range_green;
      AppCompatTextView txtRangeGreen = ViewBindings.findChildViewById(rootView, id);
      if (txtRangeGreen == null) {
        break missingId;
      }

      id = R.id.txt_range_red;
      AppCompatTextView txtRangeRed = ViewBindings.findChildViewById(rootView, id);
      if (txtRangeRed == null) {
        break missingId;
      }

      id = R.id.txt_range_yellow;
      AppCompatTextView txtRangeYellow = ViewBindings.findChildViewById(rootView, id);
      if (txtRangeYellow == null) {
        break missingId;
      }

      id = R.id.txt_red_max;
      AppCompatTextView txtRedMax = ViewBindings.findChildViewById(rootView, id);
      if (txtRedMax == null) {
        break missingId;
      }

      id = R.id.txt_red_min;
      AppCompatTextView txtRedMin = ViewBindings.findChildViewById(rootView, id);
      if (txtRedMin == null) {
        break missingId;
      }

      id = R.id.txt_save;
      AppCompatTextView txtSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      id = R.id.txt_temperature;
      AppCompatTextView txtTemperature = ViewBindings.findChildViewById(rootView, id);
      if (txtTemperature == null) {
        break missingId;
      }

      id = R.id.txt_yellow_max;
      AppCompatTextView txtYellowMax = ViewBindings.findChildViewById(rootView, id);
      if (txtYellowMax == null) {
        break missingId;
      }

      id = R.id.txt_yellow_min;
      AppCompatTextView txtYellowMin = ViewBindings.findChildViewById(rootView, id);
      if (txtYellowMin == null) {
        break missingId;
      }

      id = R.id.txt_zero;
      AppCompatTextView txtZero = ViewBindings.findChildViewById(rootView, id);
      if (txtZero == null) {
        break missingId;
      }

      id = R.id.view_divider_aura;
      View viewDividerAura = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerAura == null) {
        break missingId;
      }

      // Last lookup: passing this check means all 53 lookups returned a view, which is the only
      // way to reach the return below.
      id = R.id.view_divider_temp;
      View viewDividerTemp = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerTemp == null) {
        break missingId;
      }

      // The cast is not checked at compile time. If rootView is not a ConstraintLayout, it throws
      // ClassCastException here, after every lookup has already succeeded.
      return new ActivityRgbsettingsBinding((ConstraintLayout) rootView, cardAuraLight,
          cardAuraLightMode, cardBuzzer, cardBuzzerBeep, cardGyr, cardSquair, clAuraLight, clBuzzer,
          clHeader, clParamDropdown, clSave, clSquairDisplay, clTemp, clTempAura, clTopLayout,
          guidelineBottom, guidelineTempAura, imgAura, imgBack, imgSquair, imgTemp, llGreenRange,
          llRedRange, llYellowRange, seekbarGreen, seekbarRed, seekbarYellow, switchAuraLight,
          switchBuzzer, switchDisplayOnOff, switchTemp, txtAuraLight, txtAuraLightMode,
          txtAuraLightTop, txtBeepPeriod, txtDefaultSettings, txtDisplay, txtDisplayOn,
          txtGreenMax, txtGyrMode, txtParamName, txtRangeGreen, txtRangeRed, txtRangeYellow,
          txtRedMax, txtRedMin, txtSave, txtTemperature, txtYellowMax, txtYellowMin, txtZero,
          viewDividerAura, viewDividerTemp);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled with an unchecked NullPointerException rather than a null return, so
    // callers of inflate or bind must catch it if they want to recover.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
