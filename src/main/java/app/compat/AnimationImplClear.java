/*
 * Stops an animation by detaching it from the view, leaving the Animation object untouched; a null
 * view makes the call a no-op.
 */
package app.compat;

import android.view.View;
import android.view.animation.Animation;

final class AnimationImplClear implements CompatUtils.AnimationCompat.AnimationImpl {
    @Override
    public final void stopAnimation(View v, Animation a) {
        if (null != v) {
            v.setAnimation(null);
        }
    }
}
