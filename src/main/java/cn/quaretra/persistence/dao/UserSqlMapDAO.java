/*
 * Implements UserDAO by sending each account, login, credit, profile and rank call to one named
 * statement in the User namespace through the inherited quaretraTemplate. Arguments pass straight
 * through as statement parameters, and results are cast to User, Integer or String. No state is
 * kept between calls.
 */
package cn.quaretra.persistence.dao;

import cn.quaretra.domain.User;
import cn.quaretra.persistence.iface.UserDAO;

import java.util.List;
import java.util.Map;

public class UserSqlMapDAO extends BaseSqlMapDao implements UserDAO {

	/**
	 * Returns the statement's integer result for the email; a null result would throw
	 * NullPointerException when the Integer is unboxed.
	 */
	public int checkUserExist(String email) throws Exception {
		return (Integer) quaretraTemplate.queryForObject("User.checkUserExist",email);
	}

	/**
	 * The whole User is the parameter, so every property the statement reads must be set; a null
	 * result is returned as null.
	 */
	public User checkUserLogin(User user) throws Exception {
		return (User) quaretraTemplate.queryForObject(
				"User.checkUserLogin", user);
	}

	public void deleteUser(int id) throws Exception {
		quaretraTemplate.update("User.deleteUser", id);

	}

	public List<User> getUserlist(Map<String, Integer> page) throws Exception {
		return quaretraTemplate.queryForList("User.getUserList",page);
	}

	public void insertUser(User user) throws Exception {
		quaretraTemplate.insert("User.insertUser", user);
	}

	public void updateUserLogin(User user) throws Exception {
		quaretraTemplate.update("User.updateUserLogin",user);	
	}

	public User getUserCredit(int id) throws Exception {
		return (User) quaretraTemplate.queryForObject("User.getUserCredit",id);
	}

	public List<User> getUserAskTopList(Map<String, Integer> page)
			throws Exception {
		return quaretraTemplate.queryForList("User.getUserAskTopList",page);
	}

	/**
	 * Ask credit is raised from a map of integers here but lowered from a User in
	 * updateReduceAskCredit, so the two statements read their values from different parameter
	 * shapes.
	 */
	public void addUserAskCredit(Map<String, Integer> askUser) throws Exception {
		quaretraTemplate.update("User.increaseUserAskCredit", askUser);
	}

	public void updateUserPassword(User user) throws Exception {
		 quaretraTemplate.update("User.updateUserPassword", user);
	}

	public void updateUserProfile(User user) throws Exception {
		quaretraTemplate.update("User.updateUserProfile",user);
	}

	public void updateReduceAskCredit(User user) throws Exception {
		quaretraTemplate.update("User.reduceUserAskCredit", user);
	}

	public User getUserInfo(int id) throws Exception {
		return (User) quaretraTemplate.queryForObject("User.getUserInfo",id);
	}

	public int getCheckPassword(User user) throws Exception {
		return (Integer) quaretraTemplate.queryForObject("User.getCheckPassword",user);
	}

	public void updateIncNewsCredit(User user) throws Exception {
		quaretraTemplate.update("User.increaseUserNewsCredit",user);
	}

	/**
	 * Both rank lookups cast the single result to String.
	 */
	public String getAskRanks(int id) throws Exception {
		return (String) quaretraTemplate.queryForObject("User.getUserAskRanks",id);
	}

	public String getNewsRanks(int id) throws Exception {
		return (String) quaretraTemplate.queryForObject("User.getUserNewsRanks",id);
	}

}
