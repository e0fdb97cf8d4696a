/*
 * Binds the dialog_language layout, whose root is a LinearLayout, to a RadioButton and a
 * RecyclerView found beneath it. inflate creates the tree and calls bind, which returns a binding
 * only when both views exist and otherwise throws with the missing view's resource name.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class DialogLanguageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioButton rbSystem;

    @NonNull
    public final RecyclerView recyclerLanguages;

    /**
     * Private, so a binding exists only after bind has found both views.
     */
    private DialogLanguageBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbSystem,
            @NonNull RecyclerView recyclerLanguages) {
        this.rootView = rootView;
        this.rbSystem = rbSystem;
        this.recyclerLanguages = recyclerLanguages;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach false keeps root as the inflated layout for bind; when attachToParent is true,
        // parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.dialog_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLanguageBinding bind(@NonNull View rootView) {
        // The first view that cannot be found breaks out and is reported by its ID.
        int id;
        // rb_system is checked first, so it is the ID reported when both views are missing.
        missingId: {
            id = R.id.rb_system;
            RadioButton rbSystem = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbSystem == null) {
                break missingId;
            }

            id = R.id.recycler_languages;
            RecyclerView recyclerLanguages = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerLanguages == null) {
                break missingId;
            }

            // The cast to LinearLayout runs after both lookups, so a root of another type fails
            // with ClassCastException rather than the missing-view exception.
            return new DialogLanguageBinding((LinearLayout) rootView, rbSystem, recyclerLanguages);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
