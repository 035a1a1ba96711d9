/*
 * Declares user-account persistence: existence and login checks, paged listing, credit and rank
 * lookups, and profile, password and credit updates. UserSqlMapDAO implements it by delegating
 * each method to one User statement.
 */
package cn.quaretra.persistence.iface;

import cn.quaretra.domain.User;

import java.util.List;
import java.util.Map;

public interface UserDAO {

	public int checkUserExist(String email) throws Exception;

	public User checkUserLogin(User user) throws Exception;

	public List<User> getUserlist(Map<String, Integer> page) throws Exception;

	public void updateUserLogin(User user) throws Exception;

	public void insertUser(User user) throws Exception;

	public void deleteUser(int id) throws Exception;

	public User getUserCredit(int id) throws Exception;

	public List<User> getUserAskTopList(Map<String, Integer> page)
			throws Exception;

	/**
	 * Ask credit is raised through an integer map but lowered through a User. The final on the
	 * next parameter is not part of the signature and binds no implementation.
	 */
	public void addUserAskCredit(Map<String, Integer> askUser) throws Exception;
	
	public void updateReduceAskCredit(final User user) throws Exception;

	public void updateUserPassword(User user) throws Exception;

	public void updateUserProfile(User user) throws Exception;

	public User getUserInfo(int uid) throws Exception;

	public int getCheckPassword(User user) throws Exception;

	public void updateIncNewsCredit(User user) throws Exception;

	public String getNewsRanks(int uid) throws Exception;

	public String getAskRanks(int uid) throws Exception;
	

}
