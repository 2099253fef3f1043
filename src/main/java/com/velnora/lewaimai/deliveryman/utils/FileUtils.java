/*
 * Builds file names and paths. It takes the name after the last slash, composes server paths under
 * /image or /voice, and picks local places for update packages and voice files depending on
 * whether external storage is mounted. Lookups for these local paths create the needed directories
 * as a side effect.
 */
package com.velnora.lewaimai.deliveryman.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

public class FileUtils {

	/**
	 * Returns the text after the last '/', so "a/b.jpg" gives "b.jpg". A path with no slash gives
	 * null, and a trailing slash gives an empty string.
	 */
	public static String getFileName(String filePath) {
		int start = filePath.lastIndexOf("/");
		if (start != -1) {
			return filePath.substring(start + 1);
		} else {
			return null;
		}
	}

	public static String getImageServerPath(String serverId,String fileName) {
		return "/image/"+serverId+"/"+fileName;
	}

	public static String getVoiceServerPath(String serverId,String fileName) {
		return "/voice/"+serverId+"/"+fileName;
	}

	public static boolean hasSDcard() {
		String status = Environment.getExternalStorageState();
		if (status.equals(Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}
	}

	public static String getUpdateFilePath(Context mContext, String apkPathname) {
		Uri uri = getUpdateDestinationUri(mContext, apkPathname);
		return uri.getPath();

	}

	/**
	 * When external storage is mounted, the app-specific external "update" directory is used;
	 * otherwise the path falls back to an update folder under the internal files directory.
	 */
	private static Uri getUpdateDestinationUri(Context mContext, String apkPathname) {
		File destinationFile;
		boolean canSdcardSize = FileUtils.hasSDcard();
		if (canSdcardSize) {
			destinationFile = new File(mContext.getExternalFilesDir("update"), apkPathname);
		} else {
			destinationFile = new File(mContext.getFilesDir() + "/update/", apkPathname);
			if (!destinationFile.exists()) {
				// mkdirs() here creates the file's parent directory, and its result is ignored.
				destinationFile.getParentFile().mkdirs();
			}
		}

		Uri destinationUri = Uri.fromFile(destinationFile);
		return destinationUri;
	}

	/**
	 * Makes sure the voice folder exists. If it cannot be created, the file path points straight
	 * at the external storage root instead.
	 */
	public static String getVoicePath(String fileName) {
		String path = Environment.getExternalStorageDirectory() + "/com.velnora.lewaimai.deliveryman/voice/";
		if (isFolderExists(path)) {
			return path + fileName;
		} else {
			return Environment.getExternalStorageDirectory() + "/" + fileName;
		}

	}

	public static boolean isFolderExists(String strFolder) {
		File file = new File(strFolder);
		if (!file.exists()) {
			if (file.mkdirs()) {
				return true;
			} else {
				return false;
			}
		}
		return true;
	}
}
