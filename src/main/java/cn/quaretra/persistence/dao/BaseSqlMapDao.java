/*
 * Gives subclasses the quaretraTemplate field, taken from Spring's iBATIS support at construction,
 * for all their statement calls.
 */
package cn.quaretra.persistence.dao;

import org.springframework.orm.ibatis.SqlMapClientTemplate;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public  class BaseSqlMapDao extends SqlMapClientDaoSupport {

     protected SqlMapClientTemplate quaretraTemplate = getSqlMapClientTemplate(); 

}
