/*
 * Builds a 4-character captcha, stores it encrypted with ThreeDES in a cookie named code and
 * returns the text drawn on a 60×22 PNG. execute first generates the code and adds the cookie to
 * the injected response. It then renders the image into memory and keeps the bytes as a stream
 * that getInputStream returns.
 */
package cn.quaretra.action;

import cn.quaretra.commons.ThreeDES;

import com.opensymphony.xwork2.ActionSupport;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Random;

import javax.imageio.ImageIO;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.interceptor.ServletResponseAware;

/**
 * 评论验证码：随机4位验证码，3DES加密后写入cookie "code"，以图片返回
 */
public class CodeAction extends ActionSupport implements ServletResponseAware {

	private static final long serialVersionUID = 2417759392850317464L;
	/**
	 * 32 symbols, leaving out I, O, 0 and 1; nextInt(32) picks each of the 4 positions uniformly,
	 * so there are 32^4 = 1,048,576 possible codes.
	 */
	private static final String CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
	private InputStream inputStream;
	protected HttpServletResponse response;

	public String execute() {
		try {
			Random random = new Random();
			StringBuilder code = new StringBuilder();
			for (int i = 0; i < 4; i++) {
				code.append(CHARS.charAt(random.nextInt(CHARS.length())));
			}
			Cookie cookie = new Cookie("code", new ThreeDES().createEncryptor(code.toString()));
			// Path / makes the browser send the cookie with every request on the site, not only
			// with requests under this action's path.
			cookie.setPath("/");
			response.addCookie(cookie);
			BufferedImage image = new BufferedImage(60, 22, BufferedImage.TYPE_INT_RGB);
			Graphics g = image.getGraphics();
			g.setColor(Color.WHITE);
			g.fillRect(0, 0, 60, 22);
			g.setColor(Color.BLUE);
			g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 16));
			// With a 16-point font, baseline 17 in a 22-pixel-high image keeps the glyphs inside
			// the box, and x = 6 leaves a left margin.
			g.drawString(code.toString(), 6, 17);
			g.dispose();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(image, "png", out);
			inputStream = new ByteArrayInputStream(out.toByteArray());
		} catch (Exception e) {
			e.printStackTrace();
			return ERROR;
		}
		return SUCCESS;
	}

	public InputStream getInputStream() {
		return inputStream;
	}

	public void setServletResponse(HttpServletResponse response) {
		this.response = response;
	}
}
