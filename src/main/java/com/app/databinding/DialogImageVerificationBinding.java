/*
 * Holds typed references to the views of the dialog_image_verification layout: a ConstraintLayout
 * root and thirty-eight views found beneath it by ID. Callers get an instance either from inflate,
 * which builds the view tree from the layout and hands its root to bind, or by passing an already
 * inflated root straight to bind. bind resolves each required ID in a fixed order and calls the
 * private constructor only after every lookup has succeeded, so every public field of a returned
 * binding is non-null. The instance keeps no other state; it stores the references and returns the
 * root through getRoot.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; all fields are final,
 * so a binding stays tied to the tree it was bound to and a new tree needs a new bind call.
 */
public final class DialogImageVerificationBinding implements ViewBinding {
    /**
     * The layout's root, private and exposed only through getRoot; bind fills it by casting the
     * passed view to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Two nested ConstraintLayouts found by cl_upload_images and cl_upload_other_images; they are
     * distinct from rootView, which is the only view getRoot returns.
     */
    @NonNull
    public final ConstraintLayout clUploadImages;

    @NonNull
    public final ConstraintLayout clUploadOtherImages;

    /**
     * The frame, check, delete, monitor image and monitor linear-layout fields come in five
     * parallel sets with the suffixes Front, Left, Right, Other1 and Other2, each looked up under
     * the matching snake_case ID such as frame_monitor_front or img_check_other_1.
     */
    @NonNull
    public final FrameLayout frameMonitorFront;

    @NonNull
    public final FrameLayout frameMonitorLeft;

    @NonNull
    public final FrameLayout frameMonitorOther1;

    @NonNull
    public final FrameLayout frameMonitorOther2;

    @NonNull
    public final FrameLayout frameMonitorRight;

    /**
     * Guidelines draw nothing, yet bind requires all four (guideline_vertical_images_1 to 4) just
     * like visible views, so removing one from the layout makes bind throw.
     */
    @NonNull
    public final Guideline guidelineVerticalImages1;

    @NonNull
    public final Guideline guidelineVerticalImages2;

    @NonNull
    public final Guideline guidelineVerticalImages3;

    @NonNull
    public final Guideline guidelineVerticalImages4;

    /**
     * All five check images are required; if the layout lacks any one of them, bind throws instead
     * of leaving that field null.
     */
    @NonNull
    public final AppCompatImageView imgCheckFront;

    @NonNull
    public final AppCompatImageView imgCheckLeft;

    @NonNull
    public final AppCompatImageView imgCheckOther1;

    @NonNull
    public final AppCompatImageView imgCheckOther2;

    @NonNull
    public final AppCompatImageView imgCheckRight;

    @NonNull
    public final AppCompatImageView imgDeleteFront;

    @NonNull
    public final AppCompatImageView imgDeleteLeft;

    @NonNull
    public final AppCompatImageView imgDeleteOther1;

    @NonNull
    public final AppCompatImageView imgDeleteOther2;

    @NonNull
    public final AppCompatImageView imgDeleteRight;

    @NonNull
    public final AppCompatImageView imgMonitorFront;

    @NonNull
    public final AppCompatImageView imgMonitorLeft;

    @NonNull
    public final AppCompatImageView imgMonitorOther1;

    @NonNull
    public final AppCompatImageView imgMonitorOther2;

    @NonNull
    public final AppCompatImageView imgMonitorRight;

    @NonNull
    public final LinearLayoutCompat llMonitorFront;

    @NonNull
    public final LinearLayoutCompat llMonitorLeft;

    @NonNull
    public final LinearLayoutCompat llMonitorOther1;

    @NonNull
    public final LinearLayoutCompat llMonitorOther2;

    @NonNull
    public final LinearLayoutCompat llMonitorRight;

    /**
     * Two LinearLayoutCompat fields outside the five monitor sets, bound by ll_read_guidelines and
     * ll_verify.
     */
    @NonNull
    public final LinearLayoutCompat llReadGuidelines;

    @NonNull
    public final LinearLayoutCompat llVerify;

    /**
     * Bound through a cast to ProgressBar, so the layout element must be a ProgressBar or a
     * subclass of it.
     */
    @NonNull
    public final ProgressBar progressVerify;

    @NonNull
    public final AppCompatTextView txtDynamicText;

    @NonNull
    public final AppCompatTextView txtRedLineText;

    @NonNull
    public final AppCompatTextView txtUploadImages;

    /**
     * Declared as a plain TextView while the other three text fields are AppCompatTextView; bind
     * casts to exactly these declared types, so changing a field's type here requires a compatible
     * element in the layout.
     */
    @NonNull
    public final TextView txtVerify;

    /**
     * Private, so instances come only from bind, which passes views already checked for null. The
     * parameter order must match the argument order in bind's constructor call; many parameters
     * share a type, so a swapped pair would still compile and wire the wrong view to a field.
     */
    private DialogImageVerificationBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clUploadImages,
            @NonNull ConstraintLayout clUploadOtherImages, @NonNull FrameLayout frameMonitorFront,
            @NonNull FrameLayout frameMonitorLeft, @NonNull FrameLayout frameMonitorOther1,
            @NonNull FrameLayout frameMonitorOther2, @NonNull FrameLayout frameMonitorRight,
            @NonNull Guideline guidelineVerticalImages1,
            @NonNull Guideline guidelineVerticalImages2,
            @NonNull Guideline guidelineVerticalImages3,
            @NonNull Guideline guidelineVerticalImages4,
            @NonNull AppCompatImageView imgCheckFront, @NonNull AppCompatImageView imgCheckLeft,
            @NonNull AppCompatImageView imgCheckOther1, @NonNull AppCompatImageView imgCheckOther2,
            @NonNull AppCompatImageView imgCheckRight, @NonNull AppCompatImageView imgDeleteFront,
            @NonNull AppCompatImageView imgDeleteLeft, @NonNull AppCompatImageView imgDeleteOther1,
            @NonNull AppCompatImageView imgDeleteOther2, @NonNull AppCompatImageView imgDeleteRight,
            @NonNull AppCompatImageView imgMonitorFront, @NonNull AppCompatImageView imgMonitorLeft,
            @NonNull AppCompatImageView imgMonitorOther1,
            @NonNull AppCompatImageView imgMonitorOther2,
            @NonNull AppCompatImageView imgMonitorRight,
            @NonNull LinearLayoutCompat llMonitorFront, @NonNull LinearLayoutCompat llMonitorLeft,
            @NonNull LinearLayoutCompat llMonitorOther1, @NonNull LinearLayoutCompat llMonitorOther2,
            @NonNull LinearLayoutCompat llMonitorRight,
            @NonNull LinearLayoutCompat llReadGuidelines, @NonNull LinearLayoutCompat llVerify,
            @NonNull ProgressBar progressVerify, @NonNull AppCompatTextView txtDynamicText,
            @NonNull AppCompatTextView txtRedLineText,
            @NonNull AppCompatTextView txtUploadImages, @NonNull TextView txtVerify) {
        // Only references are stored, so the fields point at the live views in the inflated tree.
        this.rootView = rootView;
        this.clUploadImages = clUploadImages;
        this.clUploadOtherImages = clUploadOtherImages;
        this.frameMonitorFront = frameMonitorFront;
        this.frameMonitorLeft = frameMonitorLeft;
        this.frameMonitorOther1 = frameMonitorOther1;
        this.frameMonitorOther2 = frameMonitorOther2;
        this.frameMonitorRight = frameMonitorRight;
        this.guidelineVerticalImages1 = guidelineVerticalImages1;
        this.guidelineVerticalImages2 = guidelineVerticalImages2;
        this.guidelineVerticalImages3 = guidelineVerticalImages3;
        this.guidelineVerticalImages4 = guidelineVerticalImages4;
        this.imgCheckFront = imgCheckFront;
        this.imgCheckLeft = imgCheckLeft;
        this.imgCheckOther1 = imgCheckOther1;
        this.imgCheckOther2 = imgCheckOther2;
        this.imgCheckRight = imgCheckRight;
        this.imgDeleteFront = imgDeleteFront;
        this.imgDeleteLeft = imgDeleteLeft;
        this.imgDeleteOther1 = imgDeleteOther1;
        this.imgDeleteOther2 = imgDeleteOther2;
        this.imgDeleteRight = imgDeleteRight;
        this.imgMonitorFront = imgMonitorFront;
        this.imgMonitorLeft = imgMonitorLeft;
        this.imgMonitorOther1 = imgMonitorOther1;
        this.imgMonitorOther2 = imgMonitorOther2;
        this.imgMonitorRight = imgMonitorRight;
        this.llMonitorFront = llMonitorFront;
        this.llMonitorLeft = llMonitorLeft;
        this.llMonitorOther1 = llMonitorOther1;
        this.llMonitorOther2 = llMonitorOther2;
        this.llMonitorRight = llMonitorRight;
        this.llReadGuidelines = llReadGuidelines;
        this.llVerify = llVerify;
        this.progressVerify = progressVerify;
        this.txtDynamicText = txtDynamicText;
        this.txtRedLineText = txtRedLineText;
        this.txtUploadImages = txtUploadImages;
        this.txtVerify = txtVerify;
    }

    /**
     * Returns the stored root typed as ConstraintLayout, narrowing ViewBinding's View return type
     * so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so no parent is available to generate layout
     * params for the root from its layout attributes.
     */
    @NonNull
    public static DialogImageVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, because the attach
     * step calls parent.addView on it directly.
     */
    @NonNull
    public static DialogImageVerificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root, while false stops it
        // from attaching; an attaching inflate would return the parent rather than the inflated
        // root, which bind needs.
        View root = inflater.inflate(R.layout.dialog_image_verification, parent, false);
        // Attaching happens before bind, so if bind then throws, the inflated view has already
        // been added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already inflated tree as well as on the one from inflate. Besides the
     * missing-view exception, the casts throw ClassCastException if rootView is not a
     * ConstraintLayout or if a found view has a different class.
     */
    @NonNull
    public static DialogImageVerificationBinding bind(@NonNull View rootView) {
        // The first view that cannot be found breaks out and is reported by its ID.
        int id;
        // Labeled block used as a forward jump: every break lands just after the closing brace
        // with id still holding the ID that failed, because id is reassigned before each lookup.
        // For example, if img_check_left is absent, id equals R.id.img_check_left at the break,
        // and that name is reported even if later views are missing too.
        missingId: {
            // Lookups run in field declaration order, which decides which ID is reported when
            // several are missing.
            id = R.id.cl_upload_images;
            ConstraintLayout clUploadImages = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clUploadImages == null) {
                break missingId;
            }

            id = R.id.cl_upload_other_images;
            ConstraintLayout clUploadOtherImages = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clUploadOtherImages == null) {
                break missingId;
            }

            id = R.id.frame_monitor_front;
            FrameLayout frameMonitorFront = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameMonitorFront == null) {
                break missingId;
            }

            id = R.id.frame_monitor_left;
            FrameLayout frameMonitorLeft = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameMonitorLeft == null) {
                break missingId;
            }

            id = R.id.frame_monitor_other_1;
            FrameLayout frameMonitorOther1 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameMonitorOther1 == null) {
                break missingId;
            }

            id = R.id.frame_monitor_other_2;
            FrameLayout frameMonitorOther2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameMonitorOther2 == null) {
                break missingId;
            }

            id = R.id.frame_monitor_right;
            FrameLayout frameMonitorRight = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameMonitorRight == null) {
                break missingId;
            }

            id = R.id.guideline_vertical_images_1;
            Guideline guidelineVerticalImages1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineVerticalImages1 == null) {
                break missingId;
            }

            id = R.id.guideline_vertical_images_2;
            Guideline guidelineVerticalImages2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineVerticalImages2 == null) {
                break missingId;
            }

            id = R.id.guideline_vertical_images_3;
            Guideline guidelineVerticalImages3 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineVerticalImages3 == null) {
                break missingId;
            }

            id = R.id.guideline_vertical_images_4;
            Guideline guidelineVerticalImages4 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineVerticalImages4 == null) {
                break missingId;
            }

            // A view found under this ID but of another class passes no null check; it fails at
            // this cast with ClassCastException, and later lookups do not run.
            id = R.id.img_check_front;
            AppCompatImageView imgCheckFront = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgCheckFront == null) {
                break missingId;
            }

            id = R.id.img_check_left;
            AppCompatImageView imgCheckLeft = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgCheckLeft == null) {
                break missingId;
            }

            id = R.id.img_check_other_1;
            AppCompatImageView imgCheckOther1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgCheckOther1 == null) {
                break missingId;
            }

            id = R.id.img_check_other_2;
            AppCompatImageView imgCheckOther2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgCheckOther2 == null) {
                break missingId;
            }

            id = R.id.img_check_right;
            AppCompatImageView imgCheckRight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgCheckRight == null) {
                break missingId;
            }

            id = R.id.img_delete_front;
            AppCompatImageView imgDeleteFront = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgDeleteFront == null) {
                break missingId;
            }

            id = R.id.img_delete_left;
            AppCompatImageView imgDeleteLeft = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgDeleteLeft == null) {
                break missingId;
            }

            id = R.id.img_delete_other_1;
            AppCompatImageView imgDeleteOther1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgDeleteOther1 == null) {
                break missingId;
            }

            id = R.id.img_delete_other_2;
            AppCompatImageView imgDeleteOther2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgDeleteOther2 == null) {
                break missingId;
            }

            id = R.id.img_delete_right;
            AppCompatImageView imgDeleteRight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgDeleteRight == null) {
                break missingId;
            }

            id = R.id.img_monitor_front;
            AppCompatImageView imgMonitorFront = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgMonitorFront == null) {
                break missingId;
            }

            id = R.id.img_monitor_left;
            AppCompatImageView imgMonitorLeft = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgMonitorLeft == null) {
                break missingId;
            }

            id = R.id.img_monitor_other_1;
            AppCompatImageView imgMonitorOther1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgMonitorOther1 == null) {
                break missingId;
            }

            id = R.id.img_monitor_other_2;
            AppCompatImageView imgMonitorOther2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgMonitorOther2 == null) {
                break missingId;
            }

            id = R.id.img_monitor_right;
            AppCompatImageView imgMonitorRight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgMonitorRight == null) {
                break missingId;
            }

            id = R.id.ll_monitor_front;
            LinearLayoutCompat llMonitorFront = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (llMonitorFront == null) {
                break missingId;
            }

            id = R.id.ll_monitor_left;
            LinearLayoutCompat llMonitorLeft = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (llMonitorLeft == null) {
                break missingId;
            }

            id = R.id.ll_monitor_other_1;
            LinearLayoutCompat llMonitorOther1 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (llMonitorOther1 == null) {
                break missingId;
            }

            id = R.id.ll_monitor_other_2;
            LinearLayoutCompat llMonitorOther2 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (llMonitorOther2 == null) {
                break missingId;
            }

            id = R.id.ll_monitor_right;
            LinearLayoutCompat llMonitorRight = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (llMonitorRight == null) {
                break missingId;
            }

            id = R.id.ll_read_guidelines;
            LinearLayoutCompat llReadGuidelines = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (llReadGuidelines == null) {
                break missingId;
            }

            id = R.id.ll_verify;
            LinearLayoutCompat llVerify = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (llVerify == null) {
                break missingId;
            }

            id = R.id.progress_verify;
            ProgressBar progressVerify = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressVerify == null) {
                break missingId;
            }

            id = R.id.txt_dynamic_text;
            AppCompatTextView txtDynamicText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtDynamicText == null) {
                break missingId;
            }

            id = R.id.txt_red_line_text;
            AppCompatTextView txtRedLineText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtRedLineText == null) {
                break missingId;
            }

            id = R.id.txt_upload_images;
            AppCompatTextView txtUploadImages = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtUploadImages == null) {
                break missingId;
            }

            // Last lookup; getting past it means every required ID resolved.
            id = R.id.txt_verify;
            TextView txtVerify = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtVerify == null) {
                break missingId;
            }

            // Reached only after all thirty-eight lookups succeed. The root is cast only here, so
            // a missing view is reported before a wrong root type would be.
            return new DialogImageVerificationBinding((ConstraintLayout) rootView, clUploadImages,
                    clUploadOtherImages, frameMonitorFront, frameMonitorLeft, frameMonitorOther1,
                    frameMonitorOther2, frameMonitorRight, guidelineVerticalImages1,
                    guidelineVerticalImages2, guidelineVerticalImages3, guidelineVerticalImages4,
                    imgCheckFront, imgCheckLeft, imgCheckOther1, imgCheckOther2, imgCheckRight,
                    imgDeleteFront, imgDeleteLeft, imgDeleteOther1, imgDeleteOther2,
                    imgDeleteRight, imgMonitorFront, imgMonitorLeft, imgMonitorOther1,
                    imgMonitorOther2, imgMonitorRight, llMonitorFront, llMonitorLeft,
                    llMonitorOther1, llMonitorOther2, llMonitorRight, llReadGuidelines, llVerify,
                    progressVerify, txtDynamicText, txtRedLineText, txtUploadImages, txtVerify);
        }
        // Turns the numeric ID into its full resource name in package:type/entry form so the
        // message is readable; id is always assigned here because the block's first statement sets
        // it.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is ever returned: callers get either a binding with every field set
        // or this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
