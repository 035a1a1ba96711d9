/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the digest as hex text.
 */
package cn.quaretra.commons;

import java.security.MessageDigest;

/**
 * MD5加密
 */
public class MD5 {

	//返回32位小写十六进制MD5值
	public static String crypt(String str) throws Exception {
		byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < digest.length; i++) {
			// Masking with 0xff stops negative bytes from sign-extending, so each byte prints as
			// exactly two digits.
			sb.append(String.format("%02x", digest[i] & 0xff));
		}
		return sb.toString();
	}
}
