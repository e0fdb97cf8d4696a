// Stand-in for MPAndroidChart's animation.ChartAnimator (library not served). The stand-in does not
// animate: both phases stay at 1, so data is always drawn in full.
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    public float getPhaseX() {
        return 1f;
    }

    public float getPhaseY() {
        return 1f;
    }
}
