/*
 * Declares storing a digg log entry and asking whether a matching entry already exists.
 */
package cn.quaretra.service;

import cn.quaretra.domain.DiggLog;

public interface DiggLogService {
	// 增加digglogs
	public void insertDiggLog(DiggLog diggLog) throws Exception;

	// 判断用户是否已经顶过了
	public boolean hasDigged(DiggLog diggLog) throws Exception;
}
