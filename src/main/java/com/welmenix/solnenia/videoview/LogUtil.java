/*
 * Writes timestamped text lines to one log file on external storage, opened lazily by the first
 * call to getLogUtil. The file lives in a "hitpool" folder under the external storage root, and
 * its name joins the formatted time and the epoch millis so each run gets a fresh file. The two
 * streams are static and shared by the single instance. If storage is not mounted or opening
 * fails, the streams stay null and every write is silently dropped.
 */
package com.welmenix.solnenia.videoview;

import android.os.Environment;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogUtil {
	private static LogUtil util = null;
	static FileOutputStream fos = null;
	static DataOutputStream dos = null;
	static DateFormat formatter = new SimpleDateFormat(
			"yyyy-MM-dd-HH-mm-ss");

	/**
	 * The file is created only on the first call; later calls return the same instance, even if
	 * opening the file failed.
	 */
	public static LogUtil getLogUtil() {
		if (util == null) {
			util = new LogUtil();
			try {
				long log = System.currentTimeMillis();
				String name = "hitpoollog-" + formatter.format(new Date())
						+ "-" + log + ".log";
				// With no mounted external storage, fos and dos stay null, so writeLine and
				// writeAll do nothing.
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					String path = Environment.getExternalStorageDirectory()
							.toString() + "/hitpool/";
					File file = new File(path);
					if (!file.exists()) {
						file.mkdirs();
					}
					fos = new FileOutputStream(path + name);
					dos = new DataOutputStream(fos);
				}
			} catch (Exception e) {
			}
		}
		return util;
	}

	/**
	 * Each entry is the formatted current time, a colon, the text and a CRLF, written as UTF-8
	 * bytes.
	 */
	public void writeLine(String param) {
		if (fos != null) {
			String log = formatter.format(new Date()) + ":"
					+ param + "\r\n";
			try {
				dos.write(log.getBytes("UTF-8"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Same as writeLine but without the trailing line break, so several calls run together on one
	 * line.
	 */
	public void writeAll(String param) {
		if (fos != null) {
			String log = formatter.format(new Date()) + ":"
					+ param;
			try {
				dos.write(log.getBytes("UTF-8"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	public void disLog(){
		if (fos != null) {
			try {
				fos.close();
				dos.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
