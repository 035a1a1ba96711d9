/*
 * Declares administrator operations: an int-returning login check, an unpaged list, a login
 * update, an insert, and a delete by id.
 */
package cn.quaretra.persistence.iface;

import cn.quaretra.domain.Admin;

import java.util.List;

public interface AdminDAO {

	public int checkLogin(Admin admin) throws Exception;
	public List<Admin> getUserlist() throws Exception;
	public void updateUserLogin(Admin admin) throws Exception;
	public void insertUser(Admin admin) throws Exception;
	public void deleteUser(int id) throws Exception;
}
