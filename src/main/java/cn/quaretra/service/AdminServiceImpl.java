/*
 * Implements the admin operations by passing each call straight to AdminDAO and returning its
 * result. The DAO must be set through setAdminDAO before any method runs.
 */
package cn.quaretra.service;

import cn.quaretra.domain.Admin;
import cn.quaretra.persistence.iface.AdminDAO;

import java.util.List;

public class AdminServiceImpl implements AdminService {
	private AdminDAO adminDAO;

	public AdminDAO getAdminDAO() {
		return adminDAO;
	}

	public void setAdminDAO(AdminDAO adminDAO) {
		this.adminDAO = adminDAO;
	}

	public boolean getCheckUser(Admin user) throws Exception {
		// Any nonzero result from checkLogin counts as a match. For example, 1 or 2 gives true and
		// only 0 gives false.
		if (adminDAO.checkLogin(user) != 0)
			return true;
		else
			return false;
	}

	public List<Admin> getUserlist() throws Exception {
		return adminDAO.getUserlist();
	}

	public void updateUserLogin(Admin user) throws Exception {
		adminDAO.updateUserLogin(user);
	}

	public void deleteUser(int id) throws Exception {
		adminDAO.deleteUser(id);
	}

	public void insertUser(Admin user) throws Exception {
		adminDAO.insertUser(user);
	}
}
