/*
 * Declares inserting a DiggLog and an int-returning hasDigged check on one.
 */
package cn.quaretra.persistence.iface;

import cn.quaretra.domain.DiggLog;

public interface DiggLogDAO {

	public void insertDiggLog(DiggLog diggLog) throws Exception;

	public int hasDigged(DiggLog diggLog) throws Exception;
}
