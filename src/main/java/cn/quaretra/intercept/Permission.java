/*
 * One-method contract for objects that report, without arguments, whether access is allowed.
 */
package cn.quaretra.intercept;

public interface Permission {
	
	public boolean hasPermission();
}
