/*
 * Jumps a ListView to its first row at once, without animation.
 */
package app.compat;

import android.widget.ListView;

final class ListViewImplSelect implements CompatUtils.ListViewCompat.ListViewImpl {
    @Override
    public final void scrollToTop(ListView fv) {
        fv.setSelection(0);
    }
}
