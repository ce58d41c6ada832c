/*
 * Caches byte streams under the app's internal cache directory and reads them back. saveCachedFile
 * keeps only the last path segment of the name, creates cacheDir/dir/name/ as a folder and writes
 * the bytes into cacheDir/dir/name/name. readCachedFile rebuilds cacheDir/dir/name and, finding a
 * folder there, opens its first entry; a plain file at that spot is opened directly. Both calls
 * need the same dir and name for a lookup to hit.
 */
package com.lorrorex.mobile.util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Stores and retrieves cached files on the internal storage.
 */
public class CacheFiles {

	private static final String TAG = CacheFiles.class.getSimpleName();

	private static final String SEPARATOR = "/";
	private static final int BUFFER_SIZE = 1024;

	/**
	 * Gets the file name of a path (finds the last separator).
	 * 
	 * @param pathname
	 *            - the file name.
	 * 
	 * @return the file name or the original string if no separator was present.
	 */
	private static String getFileName(String pathname) {
		// Example: "img/a/b.png" becomes "b.png"; a name without a slash is returned as is, and
		// null stays null.
		if (null != pathname) {
			int lastSep = pathname.lastIndexOf(SEPARATOR);
			if (0 <= lastSep) {
				pathname = pathname.substring(lastSep + 1, pathname.length());
			}
		}
		return pathname;
	}

	/**
	 * Gets the file path to the cache directory.
	 * 
	 * @param context
	 *            - the application context.
	 * 
	 * @return the cache directory.
	 */

	public static File getCacheDir(Context context) {
		return context.getCacheDir();
	}

	/**
	 * Returns null when the file is missing or can't be opened; otherwise the caller owns the
	 * stream and must close it.
	 */
	private static InputStream openInputStream(File file) {
		InputStream is = null;
		if (file.exists()) {
			try {
				is = new FileInputStream(file);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return is;
	}

	/**
	 * Reads a cached file from the internal storage.
	 * 
	 * @param context
	 *            - the application context.
	 * @param dir
	 *            - the cache directory to store to.
	 * @param fileName
	 *            - the file name or file path.
	 * 
	 * @return the input stream of the file.
	 */
	public static InputStream readCachedFile(Context context, String dir,
			String fileName) {
		InputStream result = null;
		fileName = getFileName(fileName);
		if (null != fileName) {
			String f = getCacheDir(context) + SEPARATOR + dir;
			File file = new File(f, fileName);
			if (!file.isDirectory()) {
				result = openInputStream(file);
			} else {
				File[] tmp;
				// saveCachedFile writes one file per item folder, so the first entry is normally
				// the only one; an empty or unlistable folder gives null.
				if (null != (tmp = file.listFiles()) && 0 < tmp.length) {
					result = openInputStream(tmp[0]);
				}
			}
		} else {
			result = null;
		}
		return result;
	}

	private static File ensureCacheDir(Context context, String dir, String last) {
		String f = getCacheDir(context).getAbsolutePath();
		f = f + SEPARATOR + dir;
		File file = new File(f);
		if (!file.exists()) {
			// mkdir makes one level only, so if dir spans several levels, missing parents are not
			// created and the later write fails.
			file.mkdir();
		}
		if (null != last) {
			// With a name, the result is cacheDir/dir/name/, the per-item folder readCachedFile
			// looks into; with null it is cacheDir/dir.
			f = f + SEPARATOR + last + SEPARATOR;
		}
		file = new File(f);
		if (!file.exists()) {
			file.mkdir();
		}
		return file;
	}

	private static boolean writeStream(File dir, String fileName,
			InputStream inputStream) {
		boolean ret = false;
		try {
			byte[] buffer = new byte[BUFFER_SIZE];
			File fileCreate = new File(dir, fileName);
			FileOutputStream out = new FileOutputStream(fileCreate);
			// available() is only an estimate, so this chunked loop may stop early; the
			// byte-by-byte loop below reads to end of stream, so the rest is still copied.
			while (inputStream.available() >= BUFFER_SIZE) {
				int read = inputStream.read(buffer);
				out.write(buffer, 0, read);
			}
			int i = -1;
			while ((i = inputStream.read()) != -1) {
				out.write(i);
			}
			inputStream.close();
			out.close();
			ret = true;
		} catch (Exception e) {
			Log.e(TAG, "savetFile", e);
		}
		return ret;
	}

	/**
	 * Saves a stream as a file on the internal storage.
	 * 
	 * @param context
	 *            - the application context.
	 * @param dir
	 *            - the cache directory to store to.
	 * @param fileName
	 *            - the full path to the file.
	 * @param stream
	 *            - the stream of bytes to store as a file.
	 */
	public static void saveCachedFile(Context context, String dir,
			String fileName, InputStream stream) {
		try {
			fileName = getFileName(fileName);
			File file = ensureCacheDir(context, dir, fileName);
			// The boolean from writeStream is dropped; a failed write shows only in the log.
			writeStream(file, fileName, stream);
		} catch (Exception e) {
			Log.e(TAG, "saveCachedFile", e);
		}
	}
}
