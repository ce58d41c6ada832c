/*
 * Uploads a 400x300 blue bitmap under a comma-separated list of style ids and reads each stored
 * copy back from ImageUploader.bucket under image/<style>/<name> to check its size. It then
 * deletes both copies and uploads a JPEG file from the cache directory the same way. Native
 * graphics mode makes compress and decode work on real pixels, so the widths can be measured.
 */
package com.lorrorex.mobile.util;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageUploaderTest {

	@Test
	public void uploadsEachSizeUnderItsStyleThenDeletes() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.BLUE);

		ImageUploader uploader = new ImageUploader();
		String name = uploader.uploadImageSizes(bitmap, "10012,10017", context);
		// The returned name is digits, then six lowercase letters or digits, then ".jpg". The same
		// name is used under every style.
		assertTrue(name, name.matches("\\d+[a-z0-9]{6}\\.jpg"));

		// 10012 (800_800) keeps the 400x300 bitmap; 10017 (200_200) scales it to 200x150.
		byte[] large = ImageUploader.bucket.getObject("image/10012/" + name);
		byte[] thumb = ImageUploader.bucket.getObject("image/10017/" + name);
		assertEquals(400, BitmapFactory.decodeByteArray(large, 0, large.length).getWidth());
		Bitmap small = BitmapFactory.decodeByteArray(thumb, 0, thumb.length);
		assertEquals(200, small.getWidth());
		assertEquals(150, small.getHeight());

		// Deleting with the same name and style list removes the copy under each style, so
		// getObject returns null for both.
		uploader.deleteImages(name, "10012,10017", context);
		assertNull(ImageUploader.bucket.getObject("image/10012/" + name));
		assertNull(ImageUploader.bucket.getObject("image/10017/" + name));

		// a local JPEG file, read from disk and scaled the same way
		File jpeg = new File(context.getCacheDir(), "local.jpg");
		try (FileOutputStream out = new FileOutputStream(jpeg)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// The file upload returns its own name. Style 10017 again scales the 400 px width to 200.
		String local = uploader.uploadLocalImage(jpeg.getPath(), "10017", context);
		byte[] fromFile = ImageUploader.bucket.getObject("image/10017/" + local);
		assertEquals(200, BitmapFactory.decodeByteArray(fromFile, 0, fromFile.length).getWidth());
	}
}
