/*
 * Reads text from app assets, and saves or loads bytes and strings in files under a folder path.
 * Errors are printed and turned into return values instead of thrown: "" for assets, false for
 * saves and null for loads. saveString and getString wrap saveBytes and getBytes with the text
 * conversion.
 */
package com.velrizo.cxedu.student.util;

import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public class StringFileUtil {

	public static String getAssetsString(AssetManager assetManager,
			String path) {

		InputStream is = null;
		String tempString = "";
		try {

			is = getAssetsStream(assetManager, path);
			// The buffer is sized by available() and filled by a single read; on IOException the
			// method returns "".
			byte[] b = new byte[is.available()];

			is.read(b);
			tempString = new String(b, "UTF-8");

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		}
		return tempString;
	}

	public static InputStream getAssetsStream(AssetManager assetManager,
			String path) throws IOException {
		return assetManager.open(path);
	}

	public static boolean saveBytes(String folderPath, String fileName,
			byte[] bytes) {
		if (TextUtils.isEmpty(folderPath)) {
			return false;
		}
		if (TextUtils.isEmpty(fileName)) {
			return false;
		}
		if (bytes == null) {
			return false;
		}
		boolean result = false;
		FileOutputStream fos = null;
		try {
			File folderFile = new File(folderPath);
			if (!folderFile.exists()) {
				// Missing parent folders are created, and an existing file is truncated and
				// overwritten rather than appended to.
				folderFile.mkdirs();
			}
			// The path is joined with File(parent, child), as in getBytes, so folderPath may
			// omit a trailing separator.
			File file = new File(folderFile, fileName);
			if (!file.exists()) {
				file.createNewFile();
			}
			fos = new FileOutputStream(file);
			fos.write(bytes);
			fos.flush();
			// Closing here means result is set only after a successful close. The finally block
			// closes again to cover the exception path, and a second close is harmless.
			fos.close();
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}

	public static boolean saveString(String folderPath, String fileName,
			String str) {
		// A null string saves an empty file instead of failing, and getBytes later reads that file
		// back as null.
		if (str == null) {
			str = "";
		}
		// getBytes() uses the platform charset, which on Android is UTF-8, matching the UTF-8
		// decoding in getString.
		return saveBytes(folderPath, fileName, str.getBytes());
	}

	public static byte[] getBytes(String folderPath, String fileName) {
		if (TextUtils.isEmpty(folderPath)) {
			return null;
		}
		if (TextUtils.isEmpty(fileName)) {
			return null;
		}
		File file = new File(folderPath, fileName);
		if (!file.exists()) {
			return null;
		}
		byte[] bytes = null;
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(file);
			byte[] b = new byte[fis.available()];
			// An empty file reads as null, the same as a missing one.
			if (b.length <= 0) {
				fis.close();
				return null;
			}
			fis.read(b);
			fis.close();
			bytes = b;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return bytes;
	}

	public static String getString(String folderPath, String fileName) {
		byte[] bytes = getBytes(folderPath, fileName);
		String str = null;
		// getBytes never returns an empty array, so null here covers a missing, empty or
		// unreadable file.
		if (bytes != null) {
			if (bytes.length > 0) {
				try {
					str = new String(bytes, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		}
		return str;
	}

	/**
	 * Returns true for directories as well as files.
	 */
	public static boolean isExists(String path) {
		if (TextUtils.isEmpty(path)) {
			return false;
		}
		File file = new File(path);
		return file.exists();
	}
}
