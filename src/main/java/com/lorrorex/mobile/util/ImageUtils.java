/*
 * Bitmap helpers: reading EXIF orientation and rotating to match, saving to external storage, PNG
 * encoding, loading and scaling large images, and generating QR codes with ZXing, optionally with
 * a centred logo. Most producing paths end in compressToLimit, which re-encodes as JPEG until the
 * bytes fit about 100 KB and decodes them back into a new Bitmap. scaleBitmap keeps state in the
 * static fields baseWidth and originalBitmap, so its output depends on earlier calls.
 * loadScaledBitmap first samples the decode with calculateInSampleSize and then applies
 * createScaleMatrix.
 */
package com.lorrorex.mobile.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ImageUtils {

	/**
	 * Set from origWidth on the first scaleBitmap call and never reset; later calls compare their
	 * origWidth with it.
	 */
	static int baseWidth;
	/**
	 * Stored by scaleBitmap on the first call or whenever origWidth equals baseWidth; calls with
	 * another width scale from it instead of from their own argument.
	 */
	static Bitmap originalBitmap;

	/**
	 * 读取图片属性：旋转的角度
	 * 
	 * @param path
	 *            图片绝对路径
	 * @return degree旋转的角度
	 */
	@SuppressWarnings("deprecation")
	public static int getExifRotation(String path) {
		int degree = 0;
		try {
			// 从指定路径下读取图片，并获取其EXIF信息
			ExifInterface exifInterface = new ExifInterface(path);
			// 获取图片的旋转信息
			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			// Only the three pure rotations map to degrees; normal, mirrored or transposed
			// orientations, a missing tag or an unreadable file all give 0.
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return degree;
	}

	/**
	 * 旋转图片
	 * 
	 * @param bm
	 *            原始图片
	 * @param orientationDegree
	 *            旋转角度
	 * @return Bitmap 旋转后的图片
	 */
	public static Bitmap rotateBitmap(Bitmap bm, int orientationDegree) {
		Matrix m = new Matrix();
		m.postRotate(orientationDegree);
		Bitmap bitmap = null;
		try {
			bitmap = Bitmap
					.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), m,
							true);
		} catch (OutOfMemoryError e) {
			// 内存不足时返回原图
		}
		// On OutOfMemoryError the unrotated input is returned, so the result alone doesn't show
		// whether rotation happened.
		return bitmap != null ? bitmap : bm;
	}

	/**
	 * 在sd卡保存Bitmap
	 * 
	 * @param bitmap
	 *            要保存的图片
	 */
	public static boolean saveBitmapToSdcard(Bitmap bitmap) {
		// 判断sdcard是否挂载
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			FileOutputStream fileOutputStream = null;
			File saveFolder = new File(AppConstants.IMAGE_SAVE_DIR);
			if (!saveFolder.exists()) {
				saveFolder.mkdirs();
			}
			// The name is appended straight to IMAGE_SAVE_DIR, so that value must end with a
			// separator.
			String fileName = UUID.randomUUID().toString() + ".jpg";
			String saveImagePath = AppConstants.IMAGE_SAVE_DIR + fileName;
			File file = new File(saveImagePath);
			// If a file with this name already exists, the write is skipped and the method still
			// returns true.
			if (!file.exists()) {
				try {
					file.createNewFile();

					fileOutputStream = new FileOutputStream(saveImagePath);

					// 把位图输出到指定的文件中
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100,
							fileOutputStream);
				} catch (IOException e) {
					return false;
				} finally {
					try {
						if (fileOutputStream != null) {
							fileOutputStream.flush();
							fileOutputStream.close();
						}
					} catch (IOException e) {
						return false;
					}
				}
			}
			return true;
		} else {
			return false;
		}

	}

	public static byte[] toPngBytes(Bitmap bitmap) {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		// PNG is lossless, so the quality argument does not change the bytes.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
		return outputStream.toByteArray();
	}

	/**
	 * 缩放
	 * 
	 * @param bitmap
	 *            原Bitmap
	 * @param origWidth
	 *            缩放目标width
	 * @param origHeight
	 *            缩放目标height
	 * @param needSameScale
	 *            宽高是否使用相同的缩放比例
	 * @return 缩放后的图片
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int origWidth,
			int origHeight, int quality, boolean needSameScale, int targetWidth) {
		// Example: a first call with origWidth 800 fixes baseWidth at 800; a later call with 400
		// takes the else branch below and scales from originalBitmap.
		if (baseWidth == 0) {
			baseWidth = origWidth;
		}
		if (originalBitmap == null || origWidth == baseWidth) {
			originalBitmap = Bitmap.createBitmap(bitmap);
		}
		// Scaling runs when either side reaches the target; an image smaller on both sides is
		// returned unchanged, without compressToLimit.
		if (bitmap.getWidth() >= origWidth || bitmap.getHeight() >= origHeight) {
			BigDecimal b1 = new BigDecimal(origWidth);
			BigDecimal b2 = new BigDecimal(bitmap.getWidth());
			BigDecimal b3 = new BigDecimal(origHeight);
			BigDecimal b4 = new BigDecimal(bitmap.getHeight());
			// Ratios are cut to four decimals, rounding down. Example: bitmap 2000x1000 and target
			// 800x800 give 0.4 and 0.8; with needSameScale both become 0.4, giving 800x400 with
			// the aspect ratio kept.
			float scaleWidth = b1.divide(b2, 4, BigDecimal.ROUND_DOWN)
					.floatValue();
			float scaleHeight = b3.divide(b4, 4, BigDecimal.ROUND_DOWN)
					.floatValue();
			if (needSameScale) {
				scaleWidth = scaleWidth < scaleHeight ? scaleWidth
						: scaleHeight;
				scaleHeight = scaleWidth;
			}

			Matrix matrix = new Matrix();
			matrix.postScale(scaleWidth, scaleHeight);
			if (origWidth == baseWidth) {
				bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
						bitmap.getHeight(), matrix, true);
				bitmap = compressToLimit(bitmap);
			} else {
				// Pixels come from originalBitmap, but the region and ratios come from the current
				// bitmap, so both need matching dimensions.
				bitmap = Bitmap.createBitmap(originalBitmap, 0, 0,
						bitmap.getWidth(), bitmap.getHeight(), matrix, true);
				bitmap = compressToLimit(bitmap);
			}

		}

		return bitmap;
	}

	public static Bitmap loadScaledBitmap(String path, int origWidth,
			int origHeight) {
		BitmapFactory.Options op = new BitmapFactory.Options();
		// 不加载bitmap到内存中
		op.inJustDecodeBounds = true;
		// With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
		// allocated, so this pass is cheap even for large files.
		BitmapFactory.decodeFile(path, op);
		int h = op.outHeight;
		Bitmap scaledBitmap = null;
		// Both sides must be strictly below the target to skip sampling; matching the target on
		// one side goes to the sampling branch.
		if (op.outWidth < origWidth && h < origHeight) {
			op.inJustDecodeBounds = false;

			scaledBitmap = BitmapFactory.decodeFile(path, op);
			scaledBitmap = compressToLimit(scaledBitmap);
		} else {

			// 计算inSampleSize
			op.inSampleSize = calculateInSampleSize(op, origWidth, origHeight);
			op.inJustDecodeBounds = false;
			Bitmap orig = null;
			try {
				orig = BitmapFactory.decodeFile(path, op);
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
			}
			// A failed or out-of-memory decode makes the method return null.
			if (orig == null) {
				return null;
			}

			Matrix matrix = createScaleMatrix(orig, origWidth, origHeight, true);
			scaledBitmap = Bitmap.createBitmap(orig, 0, 0, orig.getWidth(),
					orig.getHeight(), matrix, true);
			scaledBitmap = compressToLimit(scaledBitmap);
		}

		return scaledBitmap;
	}

	public static int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {

			// 计算压缩后的宽高与原宽高的比率
			final int heightRatio = Math.round((float) height
					/ (float) reqHeight);
			// Math.round turns any ratio below 1.5 into 1, so an image up to about one and a half
			// times the target is decoded at full size.
			final int widthRatio = Math.round((float) width / (float) reqWidth);

			// 选用较小的那个比率作为inSampleSize的值
			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}
		return inSampleSize;
	}

	/**
	 * 创建缩放的Matrix
	 * 
	 * @param bitmap
	 * @param origWidth
	 *            缩放目标width
	 * @param origHeight
	 *            缩放目标height
	 * @param needSameScale
	 *            宽高是否使用相同的缩放比例
	 * @return 缩放用的Matrix
	 */
	public static Matrix createScaleMatrix(Bitmap bitmap, int origWidth,
			int origHeight, boolean needSameScale) {
		BigDecimal b1 = new BigDecimal(origWidth);
		BigDecimal b2 = new BigDecimal(bitmap.getWidth());
		BigDecimal b3 = new BigDecimal(origHeight);
		BigDecimal b4 = new BigDecimal(bitmap.getHeight());
		// BigDecimal.divide throws ArithmeticException when the bitmap width or height is 0.
		float scaleWidth = b1.divide(b2, 4, BigDecimal.ROUND_DOWN)
				.floatValue();
		float scaleHeight = b3.divide(b4, 4, BigDecimal.ROUND_DOWN)
				.floatValue();

		if (needSameScale) {
			scaleWidth = scaleWidth < scaleHeight ? scaleWidth : scaleHeight;
			scaleHeight = scaleWidth;
		}

		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		return matrix;
	}

	/**
	 * 压缩图片质量的方法，以100KB为限制
	 * 
	 * @param bitmap
	 * @return 压缩后的图片
	 */
	private static Bitmap compressToLimit(Bitmap bitmap) {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
		int quality2 = 100;
		// The size test uses whole kilobytes, so anything under 101 x 1024 bytes passes. The first
		// pass re-encodes at 100 before quality drops, so the sequence is 100, 100, 90, 80 and so
		// on.
		while (outputStream.toByteArray().length / 1024 > 100) {
			// 循环前重置baos
			outputStream.reset();
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality2, outputStream);
			// 每次都减少10
			quality2 -= 10;
		}

		// The 100 KB bound applies to the JPEG bytes, not to the memory the decoded Bitmap takes;
		// dimensions stay the same and any transparency is lost.
		return BitmapFactory.decodeStream(
				new ByteArrayInputStream(
						outputStream.toByteArray()), null, null);
	}

	/**
	 * 将二维码图案参数转换为Bitmap位图
	 * 
	 * @param matrix
	 * @return 二维码位图
	 */
	public static Bitmap matrixToBitmap(BitMatrix matrix) {
		int w = matrix.getWidth();
		int h = matrix.getHeight();
		int[] rawData = new int[w * h];
		for (int i = 0; i < w; i++) {
			for (int j = 0; j < h; j++) {
				int color = Color.WHITE;
				if (matrix.get(i, j)) {
					color = Color.BLACK;
				}
				// i walks columns and j rows, so i + j*w is the row-major index that setPixels
				// reads with stride w.
				rawData[i + (j * w)] = color;
			}
		}

		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
		bitmap.setPixels(rawData, 0, w, 0, 0, w, h);
		return bitmap;
	}

	/**
	 * 把字符串转成二维码图片
	 * 
	 * @param contents
	 * @return 二维码图片，生成失败时为null
	 */
	public static Bitmap createQrCode(String contents) {
		Bitmap bitmap = null;
		try {
			BitMatrix matrix = new QRCodeWriter().encode(contents,
					BarcodeFormat.QR_CODE, 800, 800);
			bitmap = matrixToBitmap(matrix);
		} catch (WriterException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * 把字符串转成二维码图片，可在中间添加Logo
	 * 
	 * @param contents
	 * @return 二维码图片，内容为空或生成失败时为null
	 */
	public static Bitmap createQrCodeWithLogo(String contents, int width,
			int height, Bitmap logoBitmap) {
		Bitmap bitmap = null;
		try {
			if (contents == null || "".equals(contents)) {
				return null;
			}
			// 配置参数
			Map<EncodeHintType, Object> hst = new HashMap<EncodeHintType, Object>();
			hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
			// 容错级别
			hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
			BitMatrix matrix = new QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, width, height, hst);

			int[] pixels = new int[width * height];
			// 下面这里按照二维码的算法，逐个生成二维码的图片，
			// 两个for循环是图片横列扫描的结果
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					// Here y is the outer loop, so each row of width pixels is filled in turn at
					// y*width + x.
					if (matrix.get(x, y)) {
						pixels[y * width + x] = 0xff000000;
					} else
						pixels[y * width + x] = 0xffffffff;
				}
			}
			// 生成二维码图片的格式，使用ARGB_8888
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
			if (logoBitmap != null) {
				bitmap = overlayLogo(bitmap, logoBitmap);
			}
			bitmap = compressToLimit(bitmap);
		} catch (WriterException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * 在二维码中间添加Logo图案
	 */
	private static Bitmap overlayLogo(Bitmap srcBitmap, Bitmap overlayBitmap) {
		if (srcBitmap == null) {
			return null;
		}
		if (overlayBitmap == null) {
			return srcBitmap;
		}
		int srcWidth = srcBitmap.getWidth();
		int srcHeight = srcBitmap.getHeight();
		int overlayWidth = overlayBitmap.getWidth();
		int overlayHeight = overlayBitmap.getHeight();
		if (srcWidth == 0 || srcHeight == 0) {
			return null;
		}
		if (overlayWidth == 0 || overlayHeight == 0) {
			return srcBitmap;
		}

		// The logo is scaled so its width is a fifth of the QR width. Example: a 500-pixel code
		// and a 200-pixel logo give 500/5/200 = 0.5, so the logo is drawn 100 pixels wide; height
		// uses the same factor.
		float radio = srcWidth * 1.0f / 5 / overlayWidth;
		Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight,
				Bitmap.Config.ARGB_8888);
		try {
			Canvas canvas = new Canvas(bitmap);
			canvas.drawBitmap(srcBitmap, 0, 0, null);
			// Scaling about the centre, then placing the logo so its own centre sits on that
			// point, keeps it centred after scaling.
			canvas.scale(radio, radio, srcWidth / 2, srcHeight / 2);
			canvas.drawBitmap(overlayBitmap, (srcWidth - overlayWidth) / 2,
					(srcHeight - overlayHeight) / 2, null);
			canvas.save(Canvas.ALL_SAVE_FLAG);
			canvas.restore();
		} catch (Exception e) {
			// Any drawing error yields null rather than the plain code.
			bitmap = null;
			e.getStackTrace();
		}
		return bitmap;
	}

}
