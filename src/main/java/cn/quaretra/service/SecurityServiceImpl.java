/*
 * Grants permission when the injected UserDAO reports a nonzero result for the given email, so
 * setUserDAO must run before hasPermission is called.
 */
package cn.quaretra.service;

import cn.quaretra.persistence.iface.UserDAO;

/**
 * 登录cookie中的邮箱对应的用户存在时才有权限
 */
public class SecurityServiceImpl implements SecurityService {
	private UserDAO userDAO;

	public boolean hasPermission(String email) throws Exception {
		return userDAO.checkUserExist(email) != 0;
	}

	public UserDAO getUserDAO() {
		return userDAO;
	}

	public void setUserDAO(UserDAO userDAO) {
		this.userDAO = userDAO;
	}
}
