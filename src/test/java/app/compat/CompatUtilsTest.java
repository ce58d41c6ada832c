/*
 * Checks under Robolectric that the CompatUtils clipboard helpers round-trip plain text, a Uri and
 * an Intent through one application context, and that its string hash matches String.hashCode.
 */
package app.compat;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CompatUtilsTest {

    @Test
    public void clipboardRoundTrip() {
        Context context = RuntimeEnvironment.getApplication();
        CompatUtils.ClipboardCompat.setClipboardText(context, "label", "copied text");
        assertEquals("copied text", CompatUtils.ClipboardCompat.getClipboardText(context).toString());
        Uri uri = Uri.parse("http://www.edu-platform.example/course/1");
        CompatUtils.ClipboardCompat.setClipboardUri(context, "label", uri);
        // Uri equality compares the full string form, so a Uri read back with the same text
        // passes.
        assertEquals(uri, CompatUtils.ClipboardCompat.getClipboardUri(context));
        Intent intent = new Intent("go_main_tabview");
        CompatUtils.ClipboardCompat.setClipboardIntent(context, "label", intent);
        // Only the action is compared, because Intent does not override equals.
        assertEquals("go_main_tabview", CompatUtils.ClipboardCompat.getClipboardIntent(context).getAction());
        assertEquals("hello".hashCode(), CompatUtils.StringHashCompat.computeHash("hello"));
    }
}
