/*
 * Declares admin account operations: a true or false login check, listing, recording a login, and
 * inserting or deleting an account by id.
 */
package cn.quaretra.service;

import cn.quaretra.domain.Admin;

import java.util.List;

public interface AdminService {
	public boolean getCheckUser(Admin user) throws Exception;

	public List<Admin> getUserlist() throws Exception;

	public void updateUserLogin(Admin user) throws Exception;

	public void insertUser(Admin user) throws Exception;

	public void deleteUser(int id) throws Exception;
}
