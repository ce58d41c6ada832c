/*
 * Bitmap helper that ignores screen density: dp values pass through as pixels, decoding uses
 * platform defaults, and the qualifier is always MDPI with only the orientation suffix varying.
 * CompatUtils.BitmapCompat picks it on SDK levels at or below its legacy threshold.
 */
package app.compat;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

final class BitmapImplLegacy implements CompatUtils.BitmapCompat.BitmapImpl {
    @Override
    public final int dpToPx(Context context, final float dp) {
        // Truncates rather than rounds, so 2.7 dp yields 2 px.
        return (int)dp;
    }

    @Override
    public final Bitmap decodeStream(InputStream input) {
        Bitmap bm;

        bm = BitmapFactory.decodeStream(input);

        return bm;
    }

    @Override
    public final Bitmap decodeStreamScaled(InputStream input, final float targetWidthDp) {
        // The target width is ignored, so no scaling happens here.
        return decodeStream(input);
    }

    @Override
    public final Bitmap decodeFileScaled(String pathName, final float targetWidthDp) {
        return BitmapFactory.decodeFile(pathName);
    }

    @Override
    public final String getDensityQualifier(Context c) {
        // Density is fixed at MDPI, so a landscape screen always yields "MDPI_L" whatever its real
        // density.
        String densityQualifier = "MDPI";
        Configuration config = c.getResources().getConfiguration();
        switch (config.orientation) {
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
