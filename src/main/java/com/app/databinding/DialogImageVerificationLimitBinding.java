/*
 * Binds the dialog_image_verification_limit layout, a ConstraintLayout root holding an image view,
 * a LinearLayoutCompat and three text views, to five final public fields. inflate builds the tree
 * and passes its root to bind, and bind can also be called directly on an existing root. bind
 * checks the IDs in declaration order and constructs the binding only when all five are found.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class DialogImageVerificationLimitBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imgTick;

    @NonNull
    public final LinearLayoutCompat llContactUs;

    /**
     * Declared as a plain TextView while the other two text fields are AppCompatTextView; the cast
     * in bind must match the class the layout uses.
     */
    @NonNull
    public final TextView txtContactUs;

    @NonNull
    public final AppCompatTextView txtImageVerifiedTitle;

    @NonNull
    public final AppCompatTextView txtImageVerifiesDesc;

    /**
     * Private and called only from bind, with arguments in this parameter order and already
     * checked for null.
     */
    private DialogImageVerificationLimitBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imgTick, @NonNull LinearLayoutCompat llContactUs,
            @NonNull TextView txtContactUs, @NonNull AppCompatTextView txtImageVerifiedTitle,
            @NonNull AppCompatTextView txtImageVerifiesDesc) {
        this.rootView = rootView;
        this.imgTick = imgTick;
        this.llContactUs = llContactUs;
        this.txtContactUs = txtContactUs;
        this.txtImageVerifiedTitle = txtImageVerifiedTitle;
        this.txtImageVerifiesDesc = txtImageVerifiesDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogImageVerificationLimitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogImageVerificationLimitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps root as the layout's own root instead of the parent
        // that an attaching inflate returns; parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_image_verification_limit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogImageVerificationLimitBinding bind(@NonNull View rootView) {
        // The first view that cannot be found breaks out and is reported by its ID.
        int id;
        // If img_tick is found but ll_contact_us is not, id still holds R.id.ll_contact_us when
        // the break lands after the block, so that name is the one reported.
        missingId: {
            id = R.id.img_tick;
            AppCompatImageView imgTick = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgTick == null) {
                break missingId;
            }

            id = R.id.ll_contact_us;
            LinearLayoutCompat llContactUs = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (llContactUs == null) {
                break missingId;
            }

            id = R.id.txt_contact_us;
            TextView txtContactUs = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtContactUs == null) {
                break missingId;
            }

            id = R.id.txt_image_verified_title;
            AppCompatTextView txtImageVerifiedTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtImageVerifiedTitle == null) {
                break missingId;
            }

            id = R.id.txt_image_verifies_desc;
            AppCompatTextView txtImageVerifiesDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtImageVerifiesDesc == null) {
                break missingId;
            }

            // The root cast runs only after all five lookups, so a missing view is reported before
            // a wrong root type would be.
            return new DialogImageVerificationLimitBinding((ConstraintLayout) rootView, imgTick,
                    llContactUs, txtContactUs, txtImageVerifiedTitle, txtImageVerifiesDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
