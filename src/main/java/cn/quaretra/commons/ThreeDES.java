/*
 * Encrypts short strings with DESede under a key read once from a system property, then turns the
 * ciphertext into uppercase hex so it fits in a cookie value. Decryption reverses this with
 * stringToByte followed by createDecryptor. Only the algorithm name is given, so the provider's
 * default mode and padding apply.
 */
package cn.quaretra.commons;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 3DES加解密，密文以十六进制文本保存在cookie中
 */
public class ThreeDES {

	private static final String ALGORITHM = "DESede";
	//24位密钥，部署时用系统属性 quaretra.cookie.key 另设
	private static final byte[] KEY = System.getProperty("quaretra.cookie.key", "quaretra-cookie-3des-key").getBytes();

	//加密，返回十六进制文本
	public String createEncryptor(String str) throws Exception {
		Cipher cipher = Cipher.getInstance(ALGORITHM);
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, ALGORITHM));
		byte[] data = cipher.doFinal(str.getBytes("UTF-8"));
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < data.length; i++) {
			// Masking gives 0–255, so each byte is exactly two digits: byte -1 becomes FF and byte
			// 10 becomes 0A.
			sb.append(String.format("%02X", data[i] & 0xff));
		}
		return sb.toString();
	}

	//十六进制文本转为字节
	public byte[] stringToByte(String str) {
		// Two hex digits per byte, so "0AFF" gives {10, -1}; a trailing odd digit is ignored, and
		// a non-hex pair throws NumberFormatException.
		byte[] data = new byte[str.length() / 2];
		for (int i = 0; i < data.length; i++) {
			data[i] = (byte) Integer.parseInt(str.substring(i * 2, i * 2 + 2), 16);
		}
		return data;
	}

	//解密
	public byte[] createDecryptor(byte[] data) throws Exception {
		Cipher cipher = Cipher.getInstance(ALGORITHM);
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, ALGORITHM));
		return cipher.doFinal(data);
	}
}
