/*
 * Tests the nested-set category tree through the admin actions, checking the stored lft and rgt
 * values after each change. insert posts a parent id and a name, lftRgt reads one node's bounds,
 * and tree lists channel 1 in order. The starting tree has news at [1, 18], ask at [19, 28] and
 * download at [29, 34].
 */
package cn.quaretra.action;

import cn.quaretra.QuaretraTestCase;
import cn.quaretra.domain.Category;

import java.util.Arrays;
import java.util.List;

public class CategoryActionTest extends QuaretraTestCase {

	private void insert(String channelId, String parent, String className) throws Exception {
		newRequest();
		request.setParameter("channelId", channelId);
		request.setParameter("category.CId", parent);
		request.setParameter("category.className", className);
		request.setParameter("category.cnName", className);
		assertEquals("success", execute("/admin/insertCategory"));
	}

	private int[] lftRgt(String className) {
		// queryForObject needs exactly one row, so each className a test queries must match a
		// single category.
		return jdbc.queryForObject("SELECT lft, rgt FROM category WHERE className = ?", (rs, row) -> new int[] { rs.getInt(1), rs.getInt(2) }, className);
	}

	private List<Category> tree() throws Exception {
		// No channelId is sent, so the action's default, channel 1, is listed.
		newRequest();
		assertEquals("success", execute("/admin/category"));
		return ((CategoryAction) proxy.getAction()).getCategoryList();
	}

	public void testFirstLevelNodeGoesUnderTheChannelRootOfferedByThePage() throws Exception {
		session.put("admin", "siteadmin");
		newRequest();
		request.setParameter("channelId", "3");
		assertEquals("success", execute("/admin/category"));
		Category root = ((CategoryAction) proxy.getAction()).getRoot();
		assertEquals("download", root.getClassName());
		insert("3", String.valueOf(root.getCId()), "game");
		// The new node takes the first slot inside the parent, 29 + 1 = 30 to 31, and the root's
		// right edge grows by 2, from 34 to 36.
		assertEquals("[30, 31]", Arrays.toString(lftRgt("game")));
		assertEquals("[29, 36]", Arrays.toString(lftRgt("download")));
		assertEquals(3, queryInt("SELECT channelId FROM category WHERE className = 'game'"));
	}

	public void testNodesNestInsideTheirParentAndDeletingClosesTheGap() throws Exception {
		session.put("admin", "siteadmin");
		insert("1", "2", "jvm");
		int jvm = queryInt("SELECT cId FROM category WHERE className = 'jvm'");
		insert("1", String.valueOf(jvm), "hotspot");
		// Two leaf inserts shift every bound right of java's lft by 4: java goes from [2, 3] to
		// [2, 7] and internet from [4, 5] to [8, 9].
		assertEquals("[2, 7]", Arrays.toString(lftRgt("java")));
		assertEquals("[3, 6]", Arrays.toString(lftRgt("jvm")));
		assertEquals("[4, 5]", Arrays.toString(lftRgt("hotspot")));
		assertEquals("[8, 9]", Arrays.toString(lftRgt("internet")));
		List<Category> tree = tree();
		assertEquals("hotspot", tree.get(2).getClassName());
		// Rows come in lft order — java, jvm, hotspot — and hotspot, two levels under java,
		// reports space 2.
		assertEquals(2, tree.get(2).getSpace());
		assertEquals(1, tree.get(1).getIsChild());

		newRequest();
		request.setParameter("channelId", "1");
		request.setParameter("category.CId", String.valueOf(jvm));
		request.setParameter("category.className", "vm");
		request.setParameter("category.cnName", "虚拟机");
		assertEquals("success", execute("/admin/updateCategory"));
		assertEquals("虚拟机", tree().get(1).getCnName());

		newRequest();
		request.setParameter("id", String.valueOf(jvm));
		// Deleting jvm also removes hotspot and closes the gap of 4, which restores the starting
		// bounds.
		assertEquals("success", execute("/admin/deleteCategory"));
		assertEquals(0, queryInt("SELECT COUNT(*) FROM category WHERE className IN ('vm', 'hotspot')"));
		assertEquals("[2, 3]", Arrays.toString(lftRgt("java")));
		assertEquals("[1, 18]", Arrays.toString(lftRgt("news")));
		assertEquals("[19, 28]", Arrays.toString(lftRgt("ask")));
	}
}
