/*
 * Helpers for stored uploads: the file extension, a dated subfolder, a byte copy, and two tag
 * rewrites. The [attach]ID[/attach] text that replaceImgTag produces is the same pattern
 * replaceBbcodeImgTag turns into an img element.
 */
package cn.quaretra.commons.uploadfile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 上传文件处理
 */
public class FileUtils {

	//文件扩展名，含"."
	public static String getExtension(String fileName) {
		int pos = fileName.lastIndexOf('.');
		// Taken from the last dot and lowercased, so "Photo.TAR.GZ" gives ".gz"; a name with no
		// dot gives the empty string, and null input throws.
		return pos < 0 ? "" : fileName.substring(pos).toLowerCase();
	}

	//在目录下建立按日期命名的子目录，返回子目录名
	public static String createFolder(String path) {
		String folder = new SimpleDateFormat("yyyyMMdd").format(new Date());
		// mkdirs creates missing parents and its result is ignored, so a folder that already
		// exists for the day is reused; the name is eight digits, year, month, day.
		new File(path, folder).mkdirs();
		return folder;
	}

	public static void copyFile(File src, File dst) throws Exception {
		try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
			byte[] buffer = new byte[8192];
			int len;
			// read returns -1 at end of stream, which ends the loop; try-with-resources closes
			// both streams on normal exit and on exception.
			while ((len = in.read(buffer)) > 0) {
				out.write(buffer, 0, len);
			}
		}
	}

	//把内容中的本地图片标记[localimg]localid[/localimg]换成[attach]附件ID[/attach]
	public static String replaceImgTag(int localid, int attachID, String content) {
		// Every occurrence is replaced literally: with localid 3 and attachID 17,
		// [localimg]3[/localimg] becomes [attach]17[/attach].
		return content.replace("[localimg]" + localid + "[/localimg]", "[attach]" + attachID + "[/attach]");
	}

	//把[attach]附件ID[/attach]换成图片
	public static String replaceBbcodeImgTag(int attachID, String attachment, String content) {
		return content.replace("[attach]" + attachID + "[/attach]", "<img src=\"" + attachment + "\" />");
	}
}
