/*
 * Declares the front-end user operations. These include a login lookup returning a User, an
 * existence check by email string, paged listing, recording a login, and insert and delete. They
 * also include ask credit statistics and rankings, password and profile updates, detail reads, a
 * password check returning an int, a news credit increment, and news and ask rank lookups returned
 * as Strings.
 */
package cn.quaretra.service;

import cn.quaretra.domain.User;

import java.util.List;
import java.util.Map;

/**
 * getUserlist, getUserAskTopList and addUserAskCredit take their values in a Map of String to
 * Integer, while the other methods take a User, an int id or a String.
 */
public interface UserService {

	// 检查登陆
	public User getUserLogin(User user) throws Exception;

	// 检查用户名是否存在
	public boolean getUserExist(String email) throws Exception;

	// 得到所有的用户列表
	public List<User> getUserlist(Map<String, Integer> userInfo) throws Exception;

	// 更新用户上一次登录信息和登录积分
	public void updateUserLogin(User user) throws Exception;

	// 插入新用户
	public void insertUser(User user) throws Exception;

	// 删除某个用户
	public void deleteUser(int id) throws Exception;

	// 统计用户的问答信息
	public User getUserCredit(int uid) throws Exception;

	// 得到问答积分排行榜
	public List<User> getUserAskTopList(Map<String, Integer> pageInfo) throws Exception;

	// 更新用户问答积分
	public void addUserAskCredit(Map<String, Integer> askInfo) throws Exception;

	// 用户更新密码
	public void updateUserPassword(User user) throws Exception;

	// 用户自我介绍的更新
	public void updateUserProfile(User user) throws Exception;

	// 用户详细信息的得到
	public User getUserInfo(int uid) throws Exception;

	// 得到前台用户密码检查
	public int getCheckPassword(User user) throws Exception;

	// 更新用户的新闻积分
	public void updateIncNewsCredit(User user) throws Exception;

	// 获取新闻排行榜用户信息
	public String getNewsRanks(int userID) throws Exception;

	// 获取问答排行榜用户信息
	public String getAskRanks(int userID) throws Exception;

}
