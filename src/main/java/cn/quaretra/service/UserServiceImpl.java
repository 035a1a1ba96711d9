/*
 * Exposes user operations such as deletion, registration, login checks, profile and password
 * updates, and credit and rank queries, by passing each call to the injected UserDAO and returning
 * its result unchanged. getUserExist is the only method with its own logic: it turns the DAO's
 * numeric check into a boolean. setUserDAO must run before any other call, because every method
 * uses the field, and exceptions from the DAO reach the caller.
 */
package cn.quaretra.service;

import cn.quaretra.domain.User;
import cn.quaretra.persistence.iface.UserDAO;

import java.util.List;
import java.util.Map;

/**
 * 用户基本操作业务实现接口
 *
 */
public class UserServiceImpl implements UserService {
    //用户操作数据接口
    private UserDAO userDAO;
    /**
     * 用户删除功能
     */
    public void deleteUser(int id) throws Exception {
    	userDAO.deleteUser(id);
    }

    /**
     * 判断邮箱是否已经存在
     */
    public boolean getUserExist(String email) throws Exception {
        // Any nonzero result counts as existing, so a count of 2 returns true just as 1 does; only
        // 0 returns false.
        if(userDAO.checkUserExist(email) != 0)
            return true;
        else
            return false;
    }

    /**
     * 根据用户邮箱验证用户的合法性
     */
    public User getUserLogin(User loginUser) throws Exception {        
        return userDAO.checkUserLogin(loginUser);
    }

    /**
     * 分页显示用户
     * @param page：当前页和总记录数
     */
    public List<User> getUserlist(Map<String, Integer> page) throws Exception {
        return userDAO.getUserlist(page);
    }
    
    /**
     * 用户注册时添加用户
     * @param user
     */
    public void insertUser(User user) throws Exception {
    	userDAO.insertUser(user);
    }

    /**
     * 更新用户登录信息
     */
    public void updateUserLogin(User user) throws Exception {
    	userDAO.updateUserLogin(user);
    }

    /**
     * 获取用户的基本信息，例如用户拥有的问题财富、用户的等级和头像URL
     */
    public User getUserCredit(int id) throws Exception {
        return userDAO.getUserCredit(id);
    }

    /**
     * 获取用户提问排行列表
     * @param page
     */
    public List<User> getUserAskTopList(Map<String, Integer> page)
    	throws Exception {
        return userDAO.getUserAskTopList(page);
    }

    /**
     * The map is passed on unchanged, so its keys must be the ones the DAO reads.
     */
    public void addUserAskCredit(Map<String, Integer> askUser) 
    	throws Exception{
        userDAO.addUserAskCredit(askUser);
    }

    //密码修改
    public void updateUserPassword(User user) throws Exception {
    	userDAO.updateUserPassword(user);
    }

    //用户档案更新
    public void updateUserProfile(User user) throws Exception {
        userDAO.updateUserProfile(user);
    }

    //获取用户相关信息
    public User getUserInfo(int id) throws Exception {
        return userDAO.getUserInfo(id);
    }
    
    /**
     * 检查原始密码是否正确
     * @param user
     * @return
     * @throws Exception
     */
    public int getCheckPassword(User user) throws Exception {
    	// The DAO's int is passed through as is; the DAO decides how it encodes a matching
    	// password.
    	return userDAO.getCheckPassword(user);
    }

    public void updateIncNewsCredit(User user) throws Exception {
        userDAO.updateIncNewsCredit(user);
    }

    public String getAskRanks(int userID) throws Exception {
        return userDAO.getAskRanks(userID);
    }

    public String getNewsRanks(int userID) throws Exception {
        return userDAO.getNewsRanks(userID);
    }
    
    public UserDAO getUserDAO() {
        return userDAO;
    }

    /**
     * Injection point for the DAO that every other method depends on.
     */
    public void setUserDAO(UserDAO userDAO) {
        this.userDAO = userDAO;
    }

}
