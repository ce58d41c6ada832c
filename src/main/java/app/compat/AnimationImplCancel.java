/*
 * Stops an animation by cancelling the Animation object itself; the View argument is ignored.
 */
package app.compat;

import android.view.View;
import android.view.animation.Animation;

final class AnimationImplCancel implements CompatUtils.AnimationCompat.AnimationImpl {
    @Override
    public final void stopAnimation(View v, Animation a) {
        a.cancel();
    }
}
