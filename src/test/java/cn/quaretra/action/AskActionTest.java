/*
 * Tests the question-and-answer flow. The asker is logged in through a cookie and holds 50
 * credits, and user 9 has the default credit. Question 1 sits in category 12 with reward 10. Each
 * test checks both the action result and the rows left behind, so credits, rewards, counts and
 * status are traced in numbers. Ownership is tested by switching loginCookie between the asker and
 * another user, and newRequest then sends whichever cookie is current.
 */
package cn.quaretra.action;

import cn.quaretra.QuaretraTestCase;

import javax.servlet.http.Cookie;

public class AskActionTest extends QuaretraTestCase {

	private int asker;

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		asker = login("asker@site.example");
		// Runs before user 9 exists, so only the asker gets 50; user 9 keeps the schema default,
		// 20, as testAccepting shows.
		jdbc.update("UPDATE user SET askCredit = 50");
		jdbc.update("INSERT INTO user (userID, email, password, username) VALUES (9, 'answerer@site.example', '', 'answerer')");
		jdbc.update("INSERT INTO ask (askID, cID, title, content, reward, userID, userName, createDate) VALUES (1, 12, 'Java问题', '问题内容', 10, ?, 'asker', NOW())", asker);
	}

	private DetailAskAction detail() {
		return (DetailAskAction) proxy.getAction();
	}

	private int credit(int userID) {
		return queryInt("SELECT askCredit FROM user WHERE userID = ?", userID);
	}

	public void testHomeShowsCountsCategoriesAndLists() throws Exception {
		// Status 1 is solved and 2 is closed; question 1 keeps the default status 0, giving one
		// question in each count.
		jdbc.update("INSERT INTO ask (cID, title, userID, status, createDate) VALUES (14, '已解决', 9, 1, NOW()), (14, '已关闭', 9, 2, NOW())");
		assertEquals("success", execute("/ask"));
		AskAction action = (AskAction) proxy.getAction();
		assertEquals(1, action.getClosedAsk());
		assertEquals(1, action.getSolveAsk());
		assertEquals(1, action.getUnsolveAsk());
		// Four categories come from the schema; the first has a child and the second is indented
		// one level.
		assertEquals(4, action.getAskCategory().size());
		assertEquals(1, action.getAskCategory().get(0).getIsChild());
		assertEquals(1, action.getAskCategory().get(1).getSpace());
		assertEquals("Java问题", action.getHotAsk().get(0).getTitle());
		assertEquals("Java问题", action.getUnsolvedAsk().get(0).getTitle());
		assertEquals("已解决", action.getSolvedAsk().get(0).getTitle());
		assertEquals(asker, action.getUserTopList().get(0).getUserID());
	}

	private String ask(String reward) throws Exception {
		newRequest();
		request.setParameter("askCid", "12");
		request.setParameter("ask.reward", reward);
		request.setParameter("ask.title", "新的问题");
		request.setParameter("ask.content", "新的问题内容");
		return execute("/insertAsk");
	}

	public void testAskingTakesTheRewardAndARewardAboveTheCreditIsRefused() throws Exception {
		assertEquals("success", execute("/newAsk"));
		assertEquals(50, ((AskAction) proxy.getAction()).getAskCredit());
		// 60 exceeds the 50 credits and -10 is negative, so both are refused and nothing is
		// charged.
		assertEquals("input", ask("60"));
		assertEquals("input", ask("-10"));
		assertEquals(50, credit(asker));
		assertEquals("success", ask("20"));
		// Question 1 exists, so the new one gets id 2 and the result redirects to its detail page;
		// the credit drops by the reward, 50 - 20 = 30.
		assertEquals("/detailAsk?aid=2", response.getRedirectedUrl());
		assertEquals(30, credit(asker));
		newRequest();
		// A non-numeric category id ends as error, not input.
		request.setParameter("askCid", "abc");
		request.setParameter("ask.title", "新的问题");
		request.setParameter("ask.content", "新的问题内容");
		assertEquals("error", execute("/insertAsk"));
	}

	//另一个登录用户
	private void loginOther() throws Exception {
		// login ends with a fresh request, so aid must be set after it.
		login("other@site.example");
		request.setParameter("aid", "1");
	}

	public void testEditingUpdatesTheQuestion() throws Exception {
		request.setParameter("aid", "1");
		assertEquals("success", execute("/editAsk"));
		assertEquals("Java问题", detail().getAsk().getTitle());
		newRequest();
		request.setParameter("ask.askID", "1");
		request.setParameter("ask.title", "Java问题改");
		request.setParameter("ask.content", "改过的问题内容");
		// With ask.askID set, insertAsk updates question 1 instead of creating one and charges no
		// reward, so the credit stays 50.
		assertEquals("success", execute("/insertAsk"));
		assertEquals("Java问题改", jdbc.queryForObject("SELECT title FROM ask WHERE askID = 1", String.class));
		assertEquals(50, credit(asker));
		loginOther();
		request.setParameter("ask.askID", "1");
		request.setParameter("ask.title", "别人改的问题");
		request.setParameter("ask.content", "别人改过的内容");
		// Another user posting the same askID is refused, and the title keeps the owner's edit.
		assertEquals("error", execute("/insertAsk"));
		assertEquals("Java问题改", jdbc.queryForObject("SELECT title FROM ask WHERE askID = 1", String.class));
	}

	public void testDetailShowsTheOwnerActionsOnlyToTheOwner() throws Exception {
		request.setParameter("aid", "1");
		assertEquals("success", execute("/detailAsk"));
		assertEquals(1, detail().getIsMyself());
		assertEquals("Java编程", detail().getPath().get(1).getCnName());
		login("other@site.example");
		request.setParameter("aid", "1");
		execute("/detailAsk");
		assertEquals(1, detail().getIsLogin());
		assertEquals(0, detail().getIsMyself());
		newRequest();
		request.setParameter("aid", "99");
		// A missing question and a request with no aid both give recordNotFind.
		assertEquals("recordNotFind", execute("/detailAsk"));
		newRequest();
		assertEquals("recordNotFind", execute("/detailAsk"));
	}

	public void testAnswerRaisesTheReplyCount() throws Exception {
		request.setParameter("askReply.askID", "1");
		request.setParameter("askReply.content", "这是我的回答");
		assertEquals("success", execute("/insertAskRelpy"));
		// The asker may answer their own question; the reply's userID comes from the login cookie,
		// since no userID parameter is sent.
		assertEquals(1, queryInt("SELECT replyCount FROM ask WHERE askID = 1"));
		assertEquals(asker, queryInt("SELECT userID FROM askreply"));
		newRequest();
		request.setParameter("askReply.askID", "1");
		request.setParameter("askReply.content", "短");
		// A one-character answer is refused as input.
		assertEquals("input", execute("/insertAskRelpy"));
		// Dropping the table forces the insert to fail, which must come back as error.
		jdbc.execute("DROP TABLE askreply");
		newRequest();
		request.setParameter("askReply.askID", "1");
		request.setParameter("askReply.content", "这是我的回答");
		assertEquals("error", execute("/insertAskRelpy"));
	}

	public void testAddRewardMovesCreditIntoTheReward() throws Exception {
		request.setParameter("ask.askID", "1");
		request.setParameter("ask.reward", "15");
		assertEquals("success", execute("/addReward"));
		// Reward 10 + 15 = 25 and credit 50 - 15 = 35; the next request's 36 exceeds the 35 left
		// and is refused.
		assertEquals(25, queryInt("SELECT reward FROM ask WHERE askID = 1"));
		assertEquals(35, credit(asker));
		newRequest();
		request.setParameter("ask.askID", "1");
		request.setParameter("ask.reward", "36");
		assertEquals("input", execute("/addReward"));
		assertEquals(35, credit(asker));
	}

	public void testSupplementIsShownOnTheQuestion() throws Exception {
		request.setParameter("aid", "1");
		request.setParameter("askReplenish.content", "补充说明一下");
		assertEquals("success", execute("/insertReplenish"));
		newRequest();
		request.setParameter("aid", "1");
		execute("/detailAsk");
		assertEquals("补充说明一下", detail().getAskReplenishList().get(0).getContent());
		loginOther();
		request.setParameter("askReplenish.content", "别人的补充说明");
		assertEquals("error", execute("/insertReplenish"));
		assertEquals(1, queryInt("SELECT COUNT(*) FROM askreplenish"));
	}

	private String accept(String rid, String uid) throws Exception {
		newRequest();
		request.setParameter("aid", "1");
		request.setParameter("rid", rid);
		request.setParameter("uid", uid);
		// An askCredit of 500 is posted as a parameter; testAccepting shows that the answerer
		// still gains only the question's reward.
		request.setParameter("askCredit", "500");
		return execute("/acceptAskReply");
	}

	public void testAcceptingMovesTheRewardToTheAnswerer() throws Exception {
		// Reply 1 is a valid answer by user 9; reply 2 is by user 8, who has no user row; reply 3
		// is on question 2, which does not exist.
		jdbc.update("INSERT INTO askreply (replyID, askID, content, userID, userName) VALUES (1, 1, '回答', 9, 'answerer'), (2, 1, '回答', 8, 'gone'), (3, 2, '回答', 9, 'answerer')");
		jdbc.update("UPDATE ask SET replyCount = 2");
		// rid 0 matches no reply, and the next three are refused: uid 3 is not reply 1's author,
		// reply 3 is on another question, and user 8 has no row.
		assertEquals("recordNotFind", accept("0", "9"));
		assertEquals("error", accept("1", "3"));
		assertEquals("error", accept("3", "9"));
		assertEquals("error", accept("2", "8"));
		// The asker's cookie is saved so the owner can be restored after another user's attempt.
		Cookie asker = loginCookie;
		loginOther();
		assertEquals("error", accept("1", "9"));
		assertEquals(20, credit(9));
		loginCookie = asker;
		assertEquals("success", accept("1", "9"));
		// User 9 goes from 20 to 30, gaining the question's reward of 10.
		assertEquals(30, credit(9));
		assertEquals(1, queryInt("SELECT status FROM ask WHERE askID = 1"));
		assertEquals("answerer", jdbc.queryForObject("SELECT solveUserName FROM ask", String.class));
		assertEquals(1, queryInt("SELECT isAccept FROM askreply WHERE replyID = 1"));
		// Accepting again is refused and pays nothing more.
		assertEquals("error", accept("1", "9"));
		assertEquals(30, credit(9));
	}

	public void testClosedQuestionCountsAmongTheClosed() throws Exception {
		Cookie asker = loginCookie;
		loginOther();
		// loginOther set aid to 1, so this refusal comes from ownership, not a missing id.
		assertEquals("error", execute("/closeAsk"));
		assertEquals(0, queryInt("SELECT status FROM ask WHERE askID = 1"));
		loginCookie = asker;
		newRequest();
		request.setParameter("aid", "1");
		assertEquals("success", execute("/closeAsk"));
		newRequest();
		execute("/ask");
		assertEquals(1, ((AskAction) proxy.getAction()).getClosedAsk());
		assertEquals(0, ((AskAction) proxy.getAction()).getUnsolveAsk());
	}

	public void testCategoryListIncludesItsChildCategories() throws Exception {
		jdbc.update("INSERT INTO ask (cID, title, userID, createDate) VALUES (14, '生活问题', 9, NOW())");
		// program is a category className; question 1 in category 12 is listed, while the question
		// in category 14 is not.
		assertEquals("success", execute("/askCategory/program"));
		assertEquals(1, detail().getCategoryAskList().size());
		assertEquals("Java问题", detail().getCategoryAskList().get(0).getTitle());
		newRequest();
		// An unknown className gives recordNotFind.
		assertEquals("recordNotFind", execute("/askCategory/nothing"));
	}

	public void testMyPagesHoldMyNewsAndQuestions() throws Exception {
		// One passed and one unpassed news item; only the passed one appears in myPassedNews.
		jdbc.update("INSERT INTO news (title, userID, isPass) VALUES ('我的新闻', ?, 1), ('待审核', ?, 0)", asker, asker);
		// Question 2 belongs to user 9, but the asker solved it and answered it, so it shows among
		// both joined and solved questions.
		jdbc.update("INSERT INTO ask (askID, cID, title, userID, status, solveUserID) VALUES (2, 14, '别人的问题', 9, 1, ?)", asker);
		jdbc.update("INSERT INTO askreply (askID, content, userID) VALUES (2, '我的回答', ?)", asker);
		assertEquals("success", execute("/my"));
		newRequest();
		execute("/myNews");
		assertEquals(1, ((MyAction) proxy.getAction()).getMyPassedNews().size());
		newRequest();
		execute("/myAsk");
		MyAction my = (MyAction) proxy.getAction();
		assertEquals("Java问题", my.getMyAsk().get(0).getTitle());
		assertEquals("别人的问题", my.getMyJoinAsk().get(0).getTitle());
		assertEquals("别人的问题", my.getMySolveAsk().get(0).getTitle());
		// Each "more" page fills the same myAsk list, paired here with the title expected first.
		String[][] more = { { "/myMoreAsk", "Java问题" }, { "/myMoreJoinAsk", "别人的问题" }, { "/myMoreSolveAsk", "别人的问题" } };
		for (String[] page : more) {
			newRequest();
			assertEquals("success", execute(page[0]));
			assertEquals(1, ((MyAction) proxy.getAction()).getMyAsk().size());
			assertEquals(page[1], ((MyAction) proxy.getAction()).getMyAsk().get(0).getTitle());
		}
	}
}
