// Stand-in for BlurView's eightbitlab.com.blurview.BlurView (library not served): the app only
// places it in layouts, so it is a plain FrameLayout that shows its children without blurring.
package eightbitlab.com.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
