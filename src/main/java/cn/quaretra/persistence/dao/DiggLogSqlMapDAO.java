/*
 * iBATIS DAO that counts digg log rows matching a DiggLog and inserts new ones, each through one
 * DiggLog statement.
 */
package cn.quaretra.persistence.dao;

import cn.quaretra.domain.DiggLog;
import cn.quaretra.persistence.iface.DiggLogDAO;

public class DiggLogSqlMapDAO extends BaseSqlMapDao implements DiggLogDAO{

	/**
	 * 是否已经digg
	 */
	public int hasDigged(DiggLog diggLog) throws Exception {
		// Returns a count, not a boolean; any value above zero means a matching row already
		// exists.
		return (Integer) quaretraTemplate.queryForObject("DiggLog.hasDigged",diggLog);
	}

	/**
	 * insert diglog
	 */
	public void insertDiggLog(DiggLog diggLog) throws Exception {
		quaretraTemplate.insert("DiggLog.insertDiggLog",diggLog);
	}

}
