/*
 * Wraps DiggLogDAO, turning its integer match result into a boolean and passing inserts straight
 * through.
 */
package cn.quaretra.service;

import cn.quaretra.domain.DiggLog;
import cn.quaretra.persistence.iface.DiggLogDAO;

public class DiggLogServiceImpl implements DiggLogService {
	private DiggLogDAO diggLogDAO;

	public DiggLogDAO getDiggLogDAO() {
		return diggLogDAO;
	}

	public void setDiggLogDAO(DiggLogDAO diggLogDAO) {
		this.diggLogDAO = diggLogDAO;
	}

	public boolean hasDigged(DiggLog diggLog) throws Exception {
		// Only a result of exactly 0 means not digged. Any other value, including a negative one,
		// gives true.
		if (diggLogDAO.hasDigged(diggLog) == 0)
			return false;
		else
			return true;
	}

	public void insertDiggLog(DiggLog diggLog) throws Exception {
		diggLogDAO.insertDiggLog(diggLog);
	}

}
