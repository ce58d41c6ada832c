/*
 * Static facade that hides Android API-level differences for clipboard access, string hashing,
 * stopping animations, scrolling lists to the top and bitmap decoding. Most entry points parse
 * Build.VERSION.SDK into an int on every call and compare it with a threshold. Each then either
 * calls the newer framework API directly or delegates to a small package-private implementation,
 * creating a fresh instance per call. Apart from constants no state is shared between calls, and
 * the parse throws NumberFormatException if the SDK string is not numeric.
 */
package app.compat;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ListView;

import com.tencent.mm.sdk.platformtools.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class CompatUtils {
    // android sdk platform version
    private static final int LEGACY_SDK_LEVEL = 3;
    /**
     * Thresholds for the parsed SDK level. The bitmap helpers treat LEGACY_SDK_LEVEL as an
     * inclusive upper bound (<=), while the other checks use >= against their constant.
     */
    private static final int FROYO_SDK_LEVEL = 8;
    private static final int ECLAIR_SDK_LEVEL = 5;
    private static final int HONEYCOMB_SDK_LEVEL = 11;

    /**
     * At HONEYCOMB_SDK_LEVEL (11) or above these helpers use android.content.ClipboardManager and
     * ClipData; below it, only the two text methods touch the older android.text.ClipboardManager.
     */
    public static class ClipboardCompat {
        /**
         * Reads only the first ClipData item and returns null when the clip is missing, has no
         * items or its first item is null. getText can also be null for an item holding only a URI
         * or intent.
         */
        public static CharSequence getClipboardText(Context context) {
            CharSequence text = null;
            if (Integer.valueOf(Build.VERSION.SDK).intValue() >= HONEYCOMB_SDK_LEVEL) {
                ClipboardStub stup = new ClipboardStub();
                android.content.ClipboardManager clipBoard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = clipBoard.getPrimaryClip();

                if (null != clip && clip.getItemCount() > 0) {
                    ClipData.Item item = clip.getItemAt(0);
                    text = null == item ? null : item.getText();
                }
            } else {
                ClipboardLegacyStub legacyStub = new ClipboardLegacyStub();
                android.text.ClipboardManager clipBoard = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                text = clipBoard.getText();
            }
            return text;
        }

        public static void setClipboardIntent(Context context, CharSequence label, Intent intent) {
            if (Integer.valueOf(Build.VERSION.SDK).intValue() >= HONEYCOMB_SDK_LEVEL) {
                ClipboardStub stup = new ClipboardStub();
                android.content.ClipboardManager clipBoard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Replaces the whole primary clip with a single intent item, so any earlier text
                // or URI clip is lost.
                clipBoard.setPrimaryClip(ClipData.newIntent(label, intent));
            } else {
                ClipboardLegacyStub legacyStub = new ClipboardLegacyStub();
            }
        }

        public static void setClipboardUri(Context context, CharSequence label, Uri uri) {
            if (Integer.valueOf(Build.VERSION.SDK).intValue() >= HONEYCOMB_SDK_LEVEL) {
                ClipboardStub stup = new ClipboardStub();
                android.content.ClipboardManager clipBoard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // newRawUri stores the URI without querying a ContentResolver for a MIME type,
                // which is why no resolver is passed.
                clipBoard.setPrimaryClip(ClipData.newRawUri(label, uri));
            } else {
                ClipboardLegacyStub legacyStub = new ClipboardLegacyStub();
            }
        }

        public static void setClipboardText(Context context, CharSequence label, CharSequence text) {
            if (Integer.valueOf(Build.VERSION.SDK).intValue() >= HONEYCOMB_SDK_LEVEL) {
                ClipboardStub stup = new ClipboardStub();
                android.content.ClipboardManager clipBoard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipBoard.setPrimaryClip(ClipData.newPlainText(label, text));
            } else {
                ClipboardLegacyStub legacyStub = new ClipboardLegacyStub();
                android.text.ClipboardManager clipBoard = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The legacy clipboard holds plain text only, so the label is dropped on this
                // path.
                clipBoard.setText(text);
            }
        }

        /**
         * Mirrors getClipboardText on the first item: its intent, or null when there is no clip,
         * no item, or the item carries no intent.
         */
        public static Intent getClipboardIntent(Context context) {
            Intent intent = null;
            if (Integer.valueOf(Build.VERSION.SDK).intValue() >= HONEYCOMB_SDK_LEVEL) {
                ClipboardStub stup = new ClipboardStub();
                android.content.ClipboardManager clipBoard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = clipBoard.getPrimaryClip();

                if (null != clip && clip.getItemCount() > 0) {
                    ClipData.Item item = clip.getItemAt(0);
                    intent = null == item ? null : item.getIntent();
                }
            } else {
                ClipboardLegacyStub legacyStub = new ClipboardLegacyStub();
            }

            return intent;
        }

        /**
         * Same first-item lookup as getClipboardIntent, returning the item's URI or null.
         */
        public static Uri getClipboardUri(Context context) {
            Uri uri = null;
            
            if (Integer.valueOf(Build.VERSION.SDK).intValue() >= HONEYCOMB_SDK_LEVEL) {
                ClipboardStub stup = new ClipboardStub();
                android.content.ClipboardManager clipBoard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = clipBoard.getPrimaryClip();

                if (null != clip && clip.getItemCount() > 0) {
                    ClipData.Item item = clip.getItemAt(0);
                    uri = null == item ? null : item.getUri();
                }
            } else {
                ClipboardLegacyStub legacyStub = new ClipboardLegacyStub();
            }

            return uri;
        }
    }

    public static class StringHashCompat {
        /**
         * Returns StringHasher.computeHash(in) at ECLAIR_SDK_LEVEL (5) or above and 0 below it, so
         * callers cannot tell a zero hash from an older platform.
         */
        public static int computeHash(String in) {
            int out = 0;

            if (Integer.valueOf(Build.VERSION.SDK).intValue() >= ECLAIR_SDK_LEVEL) {
                final StringHasher hashStushH = new StringHasher();
                out = StringHasher.computeHash(in);
            }

            return out;
        }
    }

    public static class AnimationCompat {
        /**
         * Level 8 or above, the same value as FROYO_SDK_LEVEL, cancels the Animation itself. Below
         * it the animation is detached from the view instead, which does nothing when view is
         * null.
         */
        public static void cancelAnimation(View view, Animation animation) {
            if (Integer.valueOf(Build.VERSION.SDK).intValue() >= 8) {
                AnimationImplCancel ali = new AnimationImplCancel();
                ali.stopAnimation(view, animation);
            } else {
                AnimationImplClear ali2 = new AnimationImplClear();
                ali2.stopAnimation(view, animation);
            }
        }

        /**
         * Implemented by AnimationImplCancel, which ignores the view, and AnimationImplClear,
         * which ignores the animation.
         */
        public static interface AnimationImpl {
            void stopAnimation(View view, Animation animation);
        }
    }

    public static class ListViewCompat {
        /**
         * From FROYO_SDK_LEVEL (8) the list smooth-scrolls, first jumping near the top when far
         * down; older platforms jump straight to row 0.
         */
        public static void scrollListToTop(ListView fv) {
            if (Integer.valueOf(Build.VERSION.SDK).intValue() >= FROYO_SDK_LEVEL) {
                ListViewImplScrollTop lvi = new ListViewImplScrollTop();
                lvi.scrollToTop(fv);
            } else {
                ListViewImplSelect lvi = new ListViewImplSelect();
                lvi.scrollToTop(fv);
            }
        }

        /**
         * Implemented by ListViewImplScrollTop and ListViewImplSelect; both dereference the
         * ListView, so it must be non-null.
         */
        public static interface ListViewImpl {
            void scrollToTop(ListView fv);
        }
    }

    public static class BitmapCompat {
        // util method
        public static int dpToPx(Context context,  float dp) {
            // At or below LEGACY_SDK_LEVEL, dp is returned unchanged as pixels; newer levels scale
            // by densityDpi / 160, so 20 dp at 320 dpi is 40 px.
            if (Integer.valueOf(Build.VERSION.SDK).intValue() <= LEGACY_SDK_LEVEL) {
                return new BitmapImplLegacy().dpToPx(context, dp);
            } else {
                return new BitmapImplModern().dpToPx(context, dp);
            }
        }

        // create bitmap compat
        public static Bitmap decodeStream(InputStream input) {
            // Both paths return null when the stream cannot be decoded into an image.
            if (Integer.valueOf(Build.VERSION.SDK).intValue() <= LEGACY_SDK_LEVEL) {
                return new BitmapImplLegacy().decodeStream(input);
            } else {
                return new BitmapImplModern().decodeStream(input);
            }
        }

        public static Bitmap decodeStreamScaled(InputStream input,  float targetWidthDp) {
            // On legacy levels targetWidthDp is ignored; newer levels turn it into a source
            // density of targetWidthDp * 160.
            if (Integer.valueOf(Build.VERSION.SDK).intValue() <= LEGACY_SDK_LEVEL) {
                return new BitmapImplLegacy().decodeStreamScaled(input, targetWidthDp);
            } else {
                return new BitmapImplModern().decodeStreamScaled(input, targetWidthDp);
            }
        }

        private static final String LOG_TAG = "MicroMsg.BitmapFactory";
        /**
         * Opens the URL, casts the connection to HttpURLConnection and decodes the response
         * through decodeStream, so the same SDK branch applies. Any IOException, including a
         * malformed URL or a failed connect, is logged and yields null, as does a response that
         * cannot be decoded.
         */
        public static Bitmap decodeUrl(final String url) {
            Bitmap bm;

            try {
                Log.d(LOG_TAG, "get bitmap from url:" + url);
                URL aURL = new URL(url);
                URLConnection conn = aURL.openConnection();
                HttpURLConnection httpConn = (HttpURLConnection) conn;
                httpConn.setDoInput(true);
                httpConn.connect();
                InputStream is = httpConn.getInputStream();
                bm = BitmapCompat.decodeStream(is);
            } catch (IOException e) {
                Log.e(LOG_TAG, "get bitmap from url failed");
                e.printStackTrace();
                bm = null;
            }

            return bm;
        }

        public static Bitmap decodeFileScaled(String pathName,  float targetWidthDp) {
            if (Integer.valueOf(Build.VERSION.SDK).intValue() <= LEGACY_SDK_LEVEL) {
                return new BitmapImplLegacy().decodeFileScaled(pathName, targetWidthDp);
            } else {
                return new BitmapImplModern().decodeFileScaled(pathName, targetWidthDp);
            }
        }

        // util method
        public static String getScreenSize(Context ctx) {
            DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
            // Height comes first, so a portrait screen 480 wide and 800 tall gives "800x480", and
            // the order flips after rotation.
            String screenSize = dm.heightPixels + "x" + dm.widthPixels;
            return screenSize;
        }

        // util method
        public static String getDensityQualifier(Context c) {
            // Legacy levels always report MDPI; newer ones pick LDPI, MDPI or HDPI from the
            // display density, then append "_L" for landscape or "_P" otherwise.
            if (Integer.valueOf(Build.VERSION.SDK).intValue() <= LEGACY_SDK_LEVEL) {
                return new BitmapImplLegacy().getDensityQualifier(c);
            } else {
                return new BitmapImplModern().getDensityQualifier(c);
            }
        }

        /**
         * Shared by BitmapImplLegacy and BitmapImplModern; each BitmapCompat method picks one per
         * call with the same <= LEGACY_SDK_LEVEL test.
         */
        public static interface BitmapImpl {
            int dpToPx(Context context,  float dp);

            Bitmap decodeStream(InputStream input);

            Bitmap decodeStreamScaled(InputStream input,  float targetWidthDp);

            Bitmap decodeFileScaled(String pathName,  float targetWidthDp);

            String getDensityQualifier(Context c);
        }
    }
}
