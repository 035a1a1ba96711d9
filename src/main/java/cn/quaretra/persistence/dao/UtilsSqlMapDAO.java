/*
 * Returns the integer from the Utils.getLastInsertId statement, run through the inherited
 * quaretraTemplate.
 */
package cn.quaretra.persistence.dao;

import cn.quaretra.persistence.iface.UtilsDAO;

public class UtilsSqlMapDAO extends BaseSqlMapDao implements UtilsDAO {

	public int getLastInsertId() throws Exception {
		return (Integer) quaretraTemplate.queryForObject("Utils.getLastInsertId");
	}

}
