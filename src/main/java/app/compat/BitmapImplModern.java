/*
 * Density-aware bitmap helper that CompatUtils.BitmapCompat uses above its legacy SDK threshold.
 * It converts dp to pixels from the display's densityDpi and decodes bitmaps tagged with an
 * explicit source density. It also builds a density-plus-orientation qualifier such as "HDPI_L".
 * The methods keep no state and read display data only from the supplied Context.
 */
package app.compat;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.InputStream;

final class BitmapImplModern implements CompatUtils.BitmapCompat.BitmapImpl {
    @Override
    public final int dpToPx(Context context, final float dp) {
        final DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        // Example: densityDpi 240 and 10 dp give 2400 / 160 = 15 px; the int cast truncates, so 3
        // dp at 240 gives 4 px, not 4.5.
        return (int)((float)metrics.densityDpi * dp / 160f);//换算原理：设备屏幕像素长度/dpi = 英寸  ， 英寸  * 160 = dp
    }

    @Override
    public final Bitmap decodeStream(InputStream input) {
        Bitmap bm;

        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Records 160 as the source density and forces ARGB_8888 instead of a lower-depth pixel
        // format.
        opts.inDensity = 160;
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        bm = BitmapFactory.decodeStream(input, null, opts);

        return bm;
    }

    @Override
    public final Bitmap decodeStreamScaled(InputStream input, final float targetWidthDp) {
        Bitmap bm;

        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The width argument is multiplied into a density value, so 1.5 becomes an inDensity of
        // 240.
        opts.inDensity = (int)(targetWidthDp * 160f);
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        bm = BitmapFactory.decodeStream(input, null, opts);

        return bm;
    }

    @Override
    public final Bitmap decodeFileScaled(String pathName, final float targetWidthDp) {
        Bitmap bm;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        float targetWidthPx = targetWidthDp * 160f;
        opts.inDensity = (int)targetWidthPx;
        bm = BitmapFactory.decodeFile(pathName, opts);
        if (null != bm) {
            // Stamps the same density on the result; this is skipped when decodeFile returns null
            // for a missing or undecodable file.
            bm.setDensity((int)targetWidthPx);
        }

        return bm;
    }

    @Override
    public final String getDensityQualifier(Context c) {
        DisplayMetrics dm = c.getResources().getDisplayMetrics();
        String densityQualifier = "";

        // Density below 1 gives LDPI and 1.5 or above gives HDPI; values in between, such as 1.0
        // or 1.33, give MDPI.
        if ( dm.density < 1 ) {  // ldpi
            densityQualifier = densityQualifier + "LDPI";
        } else if ( dm.density >= 1.5 ) {  // hdpi
            densityQualifier = densityQualifier + "HDPI";
        } else {
            densityQualifier = densityQualifier + "MDPI";
        }

        Configuration config = c.getResources().getConfiguration();
        // The orientation suffix follows, so density 2.0 in landscape gives "HDPI_L", and any
        // non-landscape value ends in "_P".
        switch ( config.orientation ) {
        case Configuration.ORIENTATION_LANDSCAPE:
            return densityQualifier + "_L";
        case Configuration.ORIENTATION_PORTRAIT:
        case Configuration.ORIENTATION_SQUARE:
        case Configuration.ORIENTATION_UNDEFINED:
        default:
            return densityQualifier + "_P";
        }
    }
}
