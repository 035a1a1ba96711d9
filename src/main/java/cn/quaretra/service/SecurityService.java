/*
 * Declares a single check of whether a permission, given by name, is held.
 */
package cn.quaretra.service;

public interface SecurityService {

	// 检查用户是否具有某某权限
	public boolean hasPermission(String name) throws Exception;
}
