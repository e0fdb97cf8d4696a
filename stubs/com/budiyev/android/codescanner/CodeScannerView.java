// Stand-in for code-scanner's com.budiyev.android.codescanner.CodeScannerView (library not served):
// the app only places it in a layout and never starts it, so it is a plain FrameLayout with no
// camera and no decoding.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Ignores the library's layout attributes and draws no viewfinder.
 */
public class CodeScannerView extends FrameLayout {
    public CodeScannerView(Context context) {
        super(context);
    }

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
