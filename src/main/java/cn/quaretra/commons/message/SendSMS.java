/*
 * Sends a text message through an HTTP SMS gateway: the gateway URL is built with the recipient
 * and text URL-encoded as UTF-8, the full response is read, and the result is reported as a
 * boolean. The static sendSMS does all the work. An instance holds a number and a message, so that
 * start() can send them on its own thread through run().
 */
package cn.quaretra.commons.message;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.apache.log4j.Logger;

public class SendSMS extends Thread{
	static Logger logger= Logger.getLogger(SendSMS.class.getName());
	protected String telephoneNO;
	protected String messages;
	
	/**
	 * Uses the fixed number given here as the recipient, so only the message comes from the
	 * caller.
	 */
	public SendSMS(String messages){
		this("13800000000",messages);
	}
	
	public SendSMS(String telephoneNO,String messages){
		this.telephoneNO=telephoneNO;
		this.messages=messages;
	}
	
	/**
	 * Returns true once the response body has been read to its end, whatever it says. Any
	 * exception is logged and printed, and the method returns false. The finally block disconnects
	 * the connection on every path that opened one.
	 */
	public static boolean sendSMS(String sendTo,String message){
		//手机短信测试		
		String smsUrl = "http://sms.api.bz/fetion.php?username=13800000000&password=YOUR_PASSWORD";
		smsUrl += "&sendto=";
		HttpURLConnection connect = null;
		try{
			smsUrl += URLEncoder.encode(sendTo, "UTF-8");
			smsUrl += "&message=";
			smsUrl += URLEncoder.encode(message, "UTF-8"); //组合url
			URL url = new URL(smsUrl);
			connect = (HttpURLConnection)url.openConnection();
			connect.setDoInput(true);
			connect.setDoOutput(true);	
			BufferedReader in = new BufferedReader(new InputStreamReader(
													connect.getInputStream(),
													"utf-8")); //设置编码,否则中文乱码
			if (in==null) {
				logger.error("发送短信失败");
				return false;
			}
			String line = null;
			StringBuffer content = new StringBuffer();
			// The inner finally closes the reader even when a read fails; that IOException then
			// reaches the outer catch.
			try{
				while((line = in.readLine()) != null){
					content.append(line);
				}
			}finally{
				in.close();
			}
			// The thread id tells apart sends made concurrently from separate run() threads.
			logger.info(Thread.currentThread().getId());
			// 只记录主机名,URL 中带有密码
			logger.info(connect.getURL().getHost());
			return true;
		}catch(IOException ex){
			logger.error("发送短信失败");
			ex.printStackTrace();
		}catch(Exception e){
			logger.error("发送短信失败");
			e.printStackTrace();
		}finally{
			if (connect != null) {
				connect.disconnect();
			}
		}
		return false;	
	}
	
	@Override
	public void run(){
		// The boolean result is dropped, so a threaded send reports failure only through the log.
		sendSMS(telephoneNO,messages);
	}
}
