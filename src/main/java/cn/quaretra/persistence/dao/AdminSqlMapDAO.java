package cn.quaretra.persistence.dao;

import cn.quaretra.domain.Admin;
import cn.quaretra.persistence.iface.AdminDAO;

import java.util.List;

public class AdminSqlMapDAO extends BaseSqlMapDao implements AdminDAO {
	/**
	 * 验证用户登录
	 * @param user 登录用户
	 * @throws Exception
	 */
	public int checkLogin(Admin user) throws Exception {
		// The statement must yield one integer. A null result throws NullPointerException when
		// unboxed to int.
		return (Integer) quaretraTemplate.queryForObject("Admin.checkLogin",user);
	}

	/**
	 * 全部用户列表
	 */
	public List<Admin> getUserlist() throws Exception {
		// Unchecked list; the element type comes from the statement's result map.
		return quaretraTemplate.queryForList("Admin.getUserList");
	}

	/**
	 * 删除用户
	 * @param id 用户ID
	 * @throws Exception
	 */
	public void deleteUser(int id) throws Exception {
		 quaretraTemplate.delete("Admin.deleteUser",id);
	}

	/**
	 * 添加新用户
	 * @param user
	 */
	public void insertUser(Admin user) throws Exception {
		quaretraTemplate.insert("Admin.insertUser",user);
	}
	/**
	 * 更新用户资料
	 * @param user
	 * @throws Exception
	 */
	public void updateUserLogin(Admin user) throws Exception {
		quaretraTemplate.update("Admin.updateUserLogin",user);
	}

}
