/*
 * Connects fragment_add_tv_device1_parameters to a binding with one required child, a RecyclerView
 * under a FrameLayout root. Either inflate overload inflates the layout and calls bind, which
 * looks up recycler_params and builds the binding only if it exists, throwing otherwise.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class FragmentAddTvDevice1ParametersBinding implements ViewBinding
{
	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final RecyclerView recyclerParams;

	private FragmentAddTvDevice1ParametersBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerParams) {
		this.rootView = rootView;
		this.recyclerParams = recyclerParams;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentAddTvDevice1ParametersBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentAddTvDevice1ParametersBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Parent supplies layout params only; attaching, when requested, is done separately with
		// addView.
		View root = inflater.inflate(R.layout.fragment_add_tv_device1_parameters, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentAddTvDevice1ParametersBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			// With a single lookup, a failure always reports recycler_params.
			id = R.id.recycler_params;
			RecyclerView recyclerParams = ViewBindings.findChildViewById(rootView, id);
			if (recyclerParams == null) {
				break missingId;
			}

			// The root must be a FrameLayout; any other root type throws ClassCastException here
			// after the lookup succeeds.
			return new FragmentAddTvDevice1ParametersBinding((FrameLayout) rootView, recyclerParams);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
