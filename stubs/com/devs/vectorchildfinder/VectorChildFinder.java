// Stand-in for VectorChildFinder's com.devs.vectorchildfinder.VectorChildFinder (library not served):
// loads a vector drawable into an ImageView so the app can recolour its named paths.
package com.devs.vectorchildfinder;

import android.content.Context;
import android.widget.ImageView;

/**
 * Sets the parsed vector on the view; lookups give null if unreadable.
 */
public class VectorChildFinder {
    private final VectorDrawableCompat vectorDrawable;

    public VectorChildFinder(Context context, int vectorRes, ImageView imageView) {
        vectorDrawable = VectorDrawableCompat.create(context.getResources(), vectorRes, context.getTheme());
        imageView.setImageDrawable(vectorDrawable);
    }

    public VectorDrawableCompat.VFullPath findPathByName(String pathName) {
        return vectorDrawable == null ? null : (VectorDrawableCompat.VFullPath) vectorDrawable.getTargetByName(pathName);
    }
}
