-- Quaretra 数据库结构与初始数据（MariaDB, utf8mb4）；重新执行会清空所有数据
DROP TABLE IF EXISTS admin, ask, askreplenish, askreply, attachment, category, comment, digglog, download, news, ranks, user;

CREATE TABLE admin (
	adminID INT AUTO_INCREMENT PRIMARY KEY,
	username VARCHAR(50) NOT NULL UNIQUE,
	password CHAR(32) NOT NULL,
	lastIP VARCHAR(50),
	lastLoginTime DATETIME
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE user (
	userID INT AUTO_INCREMENT PRIMARY KEY,
	email VARCHAR(100) NOT NULL UNIQUE,
	password CHAR(32) NOT NULL,
	username VARCHAR(50) NOT NULL,
	regDate DATETIME,
	regIP VARCHAR(50),
	lastIP VARCHAR(50),
	lastVisitDate DATETIME,
	askCredit INT NOT NULL DEFAULT 20,
	newsCredit INT NOT NULL DEFAULT 0,
	location VARCHAR(100),
	gender INT NOT NULL DEFAULT 0,
	signature VARCHAR(500)
) DEFAULT CHARSET=utf8mb4;

-- rankType 1 问答头衔 2 新闻头衔；postshigher 达到的积分
CREATE TABLE ranks (
	rankID INT AUTO_INCREMENT PRIMARY KEY,
	rankType INT NOT NULL,
	rankTitle VARCHAR(50) NOT NULL,
	postshigher INT NOT NULL,
	stars INT NOT NULL DEFAULT 0,
	color VARCHAR(20)
) DEFAULT CHARSET=utf8mb4;

-- 左右值树，所有频道共用一个编号空间；channelId 1新闻 2问答 3下载
CREATE TABLE category (
	cId INT AUTO_INCREMENT PRIMARY KEY,
	channelId INT NOT NULL,
	className VARCHAR(50) NOT NULL,
	cnName VARCHAR(50) NOT NULL,
	classPicUrl VARCHAR(200),
	lft INT NOT NULL,
	rgt INT NOT NULL
) DEFAULT CHARSET=utf8mb4;

-- nID 551 以前的旧新闻内容为HTML，之后为UBB代码
CREATE TABLE news (
	nID INT AUTO_INCREMENT PRIMARY KEY,
	className VARCHAR(50),
	title VARCHAR(200) NOT NULL,
	content TEXT,
	permanentLink VARCHAR(200),
	userID INT NOT NULL DEFAULT 0,
	userName VARCHAR(50),
	createTime DATETIME,
	updateTime DATETIME,
	ipAddress VARCHAR(50),
	isPass INT NOT NULL DEFAULT 0,
	isAttachment INT NOT NULL DEFAULT 0,
	commentCount INT NOT NULL DEFAULT 0,
	hits INT NOT NULL DEFAULT 0,
	digg INT NOT NULL DEFAULT 0,
	bury INT NOT NULL DEFAULT 0
) AUTO_INCREMENT=552 DEFAULT CHARSET=utf8mb4;

CREATE TABLE attachment (
	attachID INT AUTO_INCREMENT PRIMARY KEY,
	infoID INT NOT NULL,
	fileName VARCHAR(200),
	fileType VARCHAR(100),
	fileSize INT NOT NULL DEFAULT 0,
	attachment VARCHAR(200) NOT NULL,
	createDate DATETIME,
	userID INT NOT NULL DEFAULT 0
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE comment (
	commentID INT AUTO_INCREMENT PRIMARY KEY,
	infoID INT NOT NULL,
	userID INT NOT NULL DEFAULT 0,
	content TEXT,
	ipAddress VARCHAR(50),
	writeTime DATETIME,
	passed INT NOT NULL DEFAULT 0
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE digglog (
	diggID INT AUTO_INCREMENT PRIMARY KEY,
	infoID INT NOT NULL,
	ip VARCHAR(50) NOT NULL,
	createTime DATETIME
) DEFAULT CHARSET=utf8mb4;

-- status 0未解决 1已解决 2已关闭
CREATE TABLE ask (
	askID INT AUTO_INCREMENT PRIMARY KEY,
	cID INT NOT NULL,
	title VARCHAR(100) NOT NULL,
	content TEXT,
	reward INT NOT NULL DEFAULT 0,
	userID INT NOT NULL,
	userName VARCHAR(50),
	ipAddress VARCHAR(50),
	createDate DATETIME,
	updateDate DATETIME,
	replyCount INT NOT NULL DEFAULT 0,
	status INT NOT NULL DEFAULT 0,
	solveUserID INT NOT NULL DEFAULT 0,
	solveUserName VARCHAR(50)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE askreply (
	replyID INT AUTO_INCREMENT PRIMARY KEY,
	askID INT NOT NULL,
	content TEXT,
	userID INT NOT NULL,
	userName VARCHAR(50),
	ipAddress VARCHAR(50),
	createDate DATETIME,
	isAccept INT NOT NULL DEFAULT 0
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE askreplenish (
	replenishID INT AUTO_INCREMENT PRIMARY KEY,
	askID INT NOT NULL,
	content TEXT,
	createDate DATETIME
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE download (
	softID INT AUTO_INCREMENT PRIMARY KEY,
	cID INT NOT NULL DEFAULT 0,
	softName VARCHAR(100) NOT NULL,
	softSize VARCHAR(20),
	downUrl VARCHAR(200),
	content TEXT,
	isPass INT NOT NULL DEFAULT 0,
	createTime DATETIME,
	updateTime DATETIME,
	ipAddress VARCHAR(50)
) DEFAULT CHARSET=utf8mb4;

-- 管理员 admin / admin
INSERT INTO admin (username, password) VALUES ('admin', '21232f297a57a5a743894a0e4a801fc3');

INSERT INTO ranks (rankType, rankTitle, postshigher, stars, color) VALUES
	(1, '新手上路', 0, 1, 'gray'), (1, '问答学徒', 50, 2, 'green'), (1, '问答高手', 200, 3, 'blue'), (1, '问答专家', 1000, 4, 'red'),
	(2, '见习记者', 0, 1, 'gray'), (2, '记者', 50, 2, 'green'), (2, '资深记者', 200, 3, 'blue');

INSERT INTO category (channelId, className, cnName, lft, rgt) VALUES
	(1, 'news', '新闻', 1, 18),
	(1, 'java', 'Java', 2, 3), (1, 'internet', '互联网', 4, 5), (1, 'database', '数据库', 6, 7), (1, 'hardware', '硬件', 8, 9),
	(1, 'software', '软件', 10, 11), (1, 'ajax', 'Ajax', 12, 13), (1, 'os', '操作系统', 14, 15), (1, 'mobile', '移动', 16, 17),
	(2, 'ask', '问答', 19, 28),
	(2, 'program', '编程开发', 20, 25), (2, 'javaask', 'Java编程', 21, 22), (2, 'webask', '网页设计', 23, 24), (2, 'life', '生活', 26, 27),
	(3, 'download', '下载', 29, 34),
	(3, 'tools', '工具软件', 30, 31), (3, 'system', '系统软件', 32, 33);
