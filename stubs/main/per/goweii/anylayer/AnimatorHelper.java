// Stand-in for the AnyLayer dialog library: alpha animators.
package per.goweii.anylayer;

import android.animation.ObjectAnimator;
import android.view.View;

public class AnimatorHelper {
    public static ObjectAnimator createAlphaInAnim(View target) {
        return ObjectAnimator.ofFloat(target, View.ALPHA, 0f, 1f);
    }

    public static ObjectAnimator createAlphaOutAnim(View target) {
        return ObjectAnimator.ofFloat(target, View.ALPHA, 1f, 0f);
    }
}
