// Stand-in for BubbleLayout's com.daasuu.bl.BubbleLayout (library not served): the app only places
// it in a layout, so it is a plain FrameLayout without the bubble outline.
package com.daasuu.bl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Ignores the library's arrow and corner attributes.
 */
public class BubbleLayout extends FrameLayout {
    public BubbleLayout(Context context) {
        super(context);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
