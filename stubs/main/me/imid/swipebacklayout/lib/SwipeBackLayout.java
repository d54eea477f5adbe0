// Stand-in for the swipe-back library: keeps the gesture switch; no gesture exists.
package me.imid.swipebacklayout.lib;

import android.content.Context;

/**
 * Not a view, so nothing is dragged; SwipeBackLayout is a FrameLayout that tracks the edge swipe.
 */
public class SwipeBackLayout {
    private boolean enableGesture = true;

    public SwipeBackLayout(Context context) {
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }
}
