/*
 * Scrolls a ListView to the top with animation, first jumping to row 15 when further down so the
 * smooth scroll stays short.
 */
package app.compat;

import android.widget.ListView;

final class ListViewImplScrollTop implements CompatUtils.ListViewCompat.ListViewImpl {
    @Override
    public final void scrollToTop(ListView fv) {
        final int SMOOTH_LIMIT = 15;
        if ((fv.getFirstVisiblePosition()) > SMOOTH_LIMIT) {
            fv.setSelection(SMOOTH_LIMIT);
        }
        fv.smoothScrollToPosition(0);
    }
}
