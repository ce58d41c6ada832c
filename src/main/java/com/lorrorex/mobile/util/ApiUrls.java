/*
 * Collects the server addresses the client uses as string constants: one host in BASE_URL, many
 * request paths that start with a slash and carry no host, and a few complete URLs on other hosts
 * (LATEST_VERSION_URL, IMAGE_URL, UEDITOR_HTML_URL, TRACK_URL). Segments in braces such as
 * {account} or {classId} are placeholders that must be replaced with real values before a request
 * is made. Nothing here is computed; the class only holds values.
 */
package com.lorrorex.mobile.util;

public class ApiUrls {
    
	/**
     * 访问域名
     */
	public static final String BASE_URL = "http://www.edu-platform.example";
	
    /**
     * 登录接口url
     */
    public static final String LOGIN_PATH = "/rbac/mobile/login.do";

    /**
     * 注册登录接口
     */
    public static final String REGISTER_LOGIN_PATH = "/rbac/user/register/login.do";

    /**
     * 一般更新密码
     */
    public static final String UPDATE_PASSWORD_PATH = "/rbac/user/update/password.do";

    /**
     * 检查账号是否注册接口url
     */
    public static final String GET_ACCOUNT_PATH = "/rbac/user/get/account/{account}.do";

    /**
     * 检测上新版本
     */
    public static final String LATEST_VERSION_URL = "http://storage.edu-platform.example/system/apkandroid/latest_version.xml";
    
    /**
     * 校验手机号是否已注册
     */
    public static final String CHECK_MOBILE_PATH = "/rbac/user/check/not/mobile.do";

    /**
     * 发送验证码接口url
     */
    public static final String VERIFY_CODE_PATH = "/plin/mverifycode/{mobilephone}.do";

    /**
     * 验证验证码是否正确接口url
     */
    public static final String VALIDATE_VERIFY_CODE_PATH = "/plin/mverifycode/validate/{mobilephone}.do";

    /**
     * 课程图片服务器
     */
    public static final String IMAGE_URL = "http://storage.edu-platform.example/image/";

    /**
     * 编辑器服务器
     */
    public static final String UEDITOR_HTML_URL = "http://storage.edu-platform.example/html/ueditor/";

    /**
     * 闪屏广告接口
     */
    public static final String AD_ORDER_FIND_PATH =  "/wealth/adorder/find/01001.do";

    /**
     * 闪屏广告的点击跳转页
     */
    public static final String TRACK_URL = "http://www.ad-tracker.example/m/track.html?id={recordid}";
    
    /**
     * Keep each suffix exactly as written: the paths mix .q endings, like this one, FIND_ORGS_PATH
     * and ORG_INFO_PATH, with .do endings.
     */
    public static final String ONLINE_COURSE_FINDS_PATH = "/ec/course/online/finds.q";
    
    public static final String HOT_SEARCH_PATH ="/baac/basesearch/hotsearch.do";
    
    public static final String FIND_ACTIVITIES_PATH = "/knco/activity/findactivitysbyparams.do";
    
    public static final String FIND_ORGS_PATH = "/ec/org/findorgs.q";
    
    public static final String ORG_INFO_PATH= "/ec/org/info/{orgId}.q";
    
    public static final String TEACHER_FINDS_PATH = "/ec/teacher/finds.do";
    
    /**
     * Ends with a slash and has no placeholder or suffix, so it is a prefix that the photo's
     * identifying part is appended to.
     */
    public static final String USER_HEADER_PHOTO_PATH = "/baac/userheaderphoto/";
    
    public static final String COURSE_CLASS_ONLINE_INFO_PATH = "/org/courseclass/onlinebaseinfo/{classid}.do";

    /**
     * Already carries a query string with {month}, so any further parameter has to be joined with
     * & rather than a second ?.
     */
    public static final String SCHEDULE_MAP_TEACHER_PATH = "/org/schedule/map/teacher/{teacherId}.do?month={month}";
    public static final String STUDENT_BY_SCHEDULE_PATH = "/org/student/{scheduleId}.do";
    public static final String STUDENT_SIGN_PATH = "/org/studentsign.do";
    public static final String STUDENT_SIGN_SCHEDULE_PATH = "/org/studentsign/schedule/{scheduleId}.do";
    /**
     * Ends with an empty q= parameter, so the query value is appended directly to the end of the
     * string.
     */
    public static final String STUDENT_NOT_IN_CLASS_PATH = "/org/student/not/{classId}.do?q=";
    public static final String REG_CLASS_NUM_BABY_PATH = "/org/regclassnum/baby.do?userId={userId}";
    /**
     * Has two placeholders plus a fixed finishflag=true; both {classId} and {babyId} need
     * replacing.
     */
    public static final String SCHEDULE_CLASS_FINISHED_PATH = "/org/schedule/class/{classId}.do?finishflag=true&babyId={babyId}";
    public static final String SCHEDULE_INFO_PATH = "/org/schedule/info/{id}.do";
    /**
     * Takes two path placeholders, with {targetId} before {type}.
     */
    public static final String WEALTH_ACCOUNT_PATH = "/wealth/waccount/{targetId}/{type}.do";

    /**
     * Holds the same string as CLASS_COMMENT_PATH; they are separate constants, so editing one
     * leaves the other unchanged.
     */
    public static final String CLASS_COMMENT_LIST_PATH = "/org/classcomment.do";
    public static final String COURSE_COMMENT_REPLY_PATH = "/org/coursecomment/reply.do";
    /**
     * This endpoint and the HOMEWORK_, NOTICE_ and CLASS_TRACK_ ones below take a date range as
     * the {startdate} and {enddate} query values; the date format is not fixed here.
     */
    public static final String CLASS_COMMENT_USER_GROUP_PATH= "/org/classcomment/usergroupbyclass/{userId}.do?start={startdate}&end={enddate}";

    public static final String STUDENT_FIND_CLASS_USER_PATH= "/org/student/find/classuser/{userId}.do";
    public static final String TEACHER_FIND_USER_PATH= "/org/teacher/find/user/{userId}.do";
    /**
     * The usermonth paths take only {userId}; unlike SCHEDULE_MAP_USER_PATH, they carry no month
     * parameter in the string.
     */
    public static final String HOMEWORK_USER_MONTH_PATH= "/org/homework/usermonth/{userId}.do";
    public static final String HOMEWORK_USER_PATH= "/org/homework/user/{userId}.do?start={startdate}&end={enddate}";
    public static final String NOTICE_RECEIPT_DETAIL_PATH= "/org/notice/receipt/{noticeId}.do";
    public static final String NOTICE_RECEIPT_PATH= "/org/notice/receipt.do";
    public static final String NOTICE_USER_MONTH_PATH= "/org/notice/usermonth/{userId}.do";
    public static final String NOTICE_USER_PATH= "/org/notice/user/{userId}.do?start={startdate}&end={enddate}";
    public static final String CLASS_TRACK_USER_MONTH_PATH= "/org/classtrack/usermonth/{userId}.do";
    public static final String CLASS_TRACK_USER_PATH= "/org/classtrack/user/{userId}.do?start={startdate}&end={enddate}";
    /**
     * Paths without placeholders, such as this one, NOTICE_PATH and CLASS_TRACK_PATH, take no
     * values in the URL itself.
     */
    public static final String HOMEWORK_PATH= "/org/homework.do";
    public static final String HOMEWORK_CLASS_PATH= "/org/homework/class/{classId}.do?start={startdate}&end={enddate}";
    public static final String CLASS_TRACK_PATH= "/org/classtrack.do";
    public static final String CLASS_TRACK_CLASS_PATH= "/org/classtrack/class/{classId}.do?start={startdate}&end={enddate}";
    public static final String NOTICE_PATH= "/org/notice.do";
    public static final String NOTICE_CLASS_PATH= "/org/notice/class/{classId}.do?start={startdate}&end={enddate}";
    public static final String CLASS_COMMENT_PATH= "/org/classcomment.do";
    public static final String CLASS_COMMENT_SCHEDULE_PATH= "/org/classcomment/{scheduleId}.do";
    public static final String TEACHER_SIGN_PATH= "/org/teachersign.do";
    public static final String SCHEDULE_MAP_USER_PATH= "/org/schedule/map/user/{userId}.do?month={month}";




}
