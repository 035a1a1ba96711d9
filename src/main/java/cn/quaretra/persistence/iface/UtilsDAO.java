/*
 * Declares one lookup that returns the last inserted id as an int.
 */
package cn.quaretra.persistence.iface;

public interface UtilsDAO {

	public int getLastInsertId() throws Exception;
}
