/*
 * Decodes the login cookie once, in the constructor, into the userInfo array that every getter
 * reads. The value is split on "--", and each piece is decrypted with ThreeDES and read as UTF-8.
 * The ID, name and email getters answer only when exactly three pieces came out, and return 0 or
 * null otherwise.
 */
package cn.quaretra.commons;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

/**
 * 读取登录cookie "user_login"：用户ID--用户名--邮箱，每段3DES加密
 */
public class CookieUtil {

	public static final String COOKIENAME = "user_login";
	//解密后的用户信息
	private String[] userInfo = new String[0];

	public CookieUtil(HttpServletRequest request) {
		Cookie[] cookies = request.getCookies();
		if (cookies == null) {
			return;
		}
		for (int i = 0; i < cookies.length; i++) {
			// Every cookie with this name is processed, so if several share it, the last one that
			// decrypts fully wins.
			if (cookies[i].getName().equals(COOKIENAME) && cookies[i].getValue() != null) {
				try {
					String[] user = cookies[i].getValue().split("--");
					ThreeDES des = new ThreeDES();
					String[] info = new String[user.length];
					for (int j = 0; j < user.length; j++) {
						info[j] = new String(des.createDecryptor(des.stringToByte(user[j])), "UTF-8");
					}
					// The array is assigned only after every piece decrypts, so an exception on
					// any piece keeps the earlier array, which is empty by default.
					userInfo = info;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	//cookie中信息的段数，已登录用户为3
	public int getCookieLength() {
		return userInfo.length;
	}

	public int getUserID() {
		// For example, pieces that decrypt to "7", "tom" and "t@x" give 7, while a two-piece value
		// gives 0.
		return userInfo.length == 3 ? Integer.parseInt(userInfo[0]) : 0;
	}

	public String getUserName() {
		return userInfo.length == 3 ? userInfo[1] : null;
	}

	public String getEmail() {
		return userInfo.length == 3 ? userInfo[2] : null;
	}
}
