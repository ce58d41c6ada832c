// Stands in for the app's backend server logic: answers the calls of notes/3-endpoints.md from state loaded from stubs/seed.json.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class Api {

	static final String OK = "000000";
	static final ZoneId ZONE = ZoneId.systemDefault();
	private static final String[] WEEKDAYS = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
	private static final String[] TEXT_FIELDS = {"name", "title", "brief", "coursedes", "orgpdes", "techdes", "graduate",
			"classtypenamestr", "address", "website"};

	/** A reply: HTTP status, content type and body. */
	static final class Reply {
		final int status;
		final String type;
		final byte[] body;

		Reply(int status, String type, byte[] body) {
			this.status = status;
			this.type = type;
			this.body = body;
		}
	}

	/** One lesson of a class; n counts weeks from the class's lesson on or after today. */
	static final class Lesson {
		long id, start, end;
		int times, n;
		JSONObject cls;
	}

	private final JSONObject seed;
	private final Map<Long, JSONObject> users = new LinkedHashMap<>(), orgs = new LinkedHashMap<>(),
			babies = new LinkedHashMap<>(), classes = new LinkedHashMap<>(), courses = new LinkedHashMap<>(),
			teachers = new LinkedHashMap<>();
	private final List<JSONObject> regs = new ArrayList<>(), notices = new ArrayList<>(),
			homework = new ArrayList<>(), tracks = new ArrayList<>(), comments = new ArrayList<>();
	private final Map<Long, List<Lesson>> lessons = new HashMap<>();
	private final Map<Long, Lesson> lessonById = new HashMap<>();
	private final Map<Long, List<JSONObject>> receipts = new LinkedHashMap<>();
	private final Map<String, Integer> imageKinds = new HashMap<>();
	private final Map<String, byte[]> pngCache = new HashMap<>();
	private final Map<String, Pattern> patterns = new HashMap<>();
	private final SecureRandom random = new SecureRandom();
	private final LocalDate today = LocalDate.now(ZONE);
	private final LocalDate first = today.withDayOfMonth(1).minusMonths(1);
	private final LocalDate last = today.withDayOfMonth(today.lengthOfMonth());
	private long nextCommentId = 1;
	boolean verbose;

	Api(String seedFile) throws IOException {
		seed = JSON.parseObject(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8),
				Feature.OrderedField);
		index("users", users, "id");
		index("orgs", orgs, "id");
		index("babies", babies, "id");
		index("classes", classes, "id");
		index("courses", courses, "id");
		index("teachers", teachers, "id");
		for (Object o : seed.getJSONArray("regs")) regs.add((JSONObject) o);
		for (JSONObject c : courses.values()) {
			JSONObject cc = c.getJSONObject("currentClass");
			cc.put("begintime", dayMillis(cc.getIntValue("begintime"), "09:00"));
			kind(c.getString("filekey"), 0x3F7FD8);
		}
		for (JSONObject o : orgs.values()) kind(o.getString("lpic"), 0x3DAE5A);
		for (JSONObject a : list("activities")) {
			for (String f : new String[] {"startId", "endId", "totalCount", "limitCount"})
				a.put(f, dayMillis(a.getIntValue(f), f.equals("endId") ? "17:00" : "09:00"));
			kind(a.getString("picture"), 0xF08C2E);
		}
		for (JSONObject c : classes.values()) layLessons(c);
		buildItems("notices", notices, "noticeTime");
		buildItems("homework", homework, "noticeTime");
		buildItems("tracks", tracks, "trackTime");
		for (JSONObject n : notices) if (n.getBooleanValue("receipt")) receipts.put(n.getLong("id"), receiptRows(n));
		for (JSONObject c : list("comments")) {
			Lesson l = lesson(c.getLongValue("class"), c.getIntValue("n"));
			if (l == null) continue;
			JSONObject vo = new JSONObject(true);
			vo.put("id", c.getLong("id"));
			vo.putAll(c);
			vo.remove("class");
			vo.remove("n");
			addComment(vo, l, l.end + 3600_000L);
			nextCommentId = Math.max(nextCommentId, c.getLongValue("id") + 1);
		}
	}

	// ---------------------------------------------------------------- routing

	synchronized Reply handle(String method, String path, Map<String, String> p, String body) {
		String[] g;
		boolean post = "POST".equals(method);
		if (post && path.equals("/rbac/mobile/login.do")) return login(JSON.parseObject(body));
		if (path.equals("/rbac/user/check/not/mobile.do"))
			return text(String.valueOf(userByMobile(p.get("mobile")) == null), "text/plain");
		if (post && (g = m(path, "/plin/mverifycode/([^/]+)\\.do")) != null) return sendCode(g[1]);
		if ((g = m(path, "/plin/mverifycode/validate/([^/]+)\\.do")) != null) {
			String code = System.getProperty(BackendServer.CODE_PREFIX + g[1]);
			return json(code != null && code.equals(p.get("verifyCode")));
		}
		if (post && path.equals("/rbac/user/register/login.do")) return register(JSON.parseObject(body));
		if ((g = m(path, "/baac/baseuserlogon/queryBaseUserlogon/([^/]+)\\.do")) != null) {
			JSONObject u = userByMobile(g[1]);
			return u == null ? fail("404000", "用户不存在") : ok(userVO(u));
		}
		if (post && path.equals("/rbac/user/update/password.do")) return updatePassword(JSON.parseObject(body));
		if (path.equals("/mobile_scrolllist.do")) return ads(p.get("cityid"));
		if (path.equals("/ec/course/online/finds.q")) return search(courses.values(), p, null);
		if (path.equals("/ec/org/findorgs.q")) return search(orgs.values(), p, null);
		if (path.equals("/ec/teacher/finds.do")) return search(teachers.values(), p, null);
		if (path.equals("/knco/activity/findactivitysbyparams.do")) return search(list("activities"), p, "startId");
		if (path.equals("/baac/basesearch/hotsearch.do")) return hotWords(p);
		if ((g = m(path, "/baac/finddistrictbyparentid/(\\d+)\\.do")) != null) {
			JSONArray a = seed.getJSONObject("areas").getJSONArray(g[1]);
			return ok(a == null ? new JSONArray() : a);
		}
		if ((g = m(path, "/ec/org/info/(\\d+)\\.q")) != null) {
			JSONObject o = orgs.get(Long.valueOf(g[1]));
			return o == null ? fail("404000", "机构不存在") : ok(o);
		}
		if ((g = m(path, "/peot/orgpmain/updateclicknum/(\\d+)\\.do")) != null) {
			JSONObject o = orgs.get(Long.valueOf(g[1]));
			if (o == null) return fail("404000", "机构不存在");
			o.put("clicknum", o.getIntValue("clicknum") + 1);
			return ok(o.getIntValue("clicknum"));
		}
		if ((g = m(path, "/html/ueditor/([^/]+)")) != null) {
			String html = seed.getJSONObject("html").getString(g[1]);
			return html == null ? notFound() : text(html, "text/html");
		}
		if ((g = m(path, "/image/(\\d+)/([^/]+)")) != null) {
			Integer colour = imageKinds.get(g[2]);
			if (colour == null) return notFound();
			int style = Integer.parseInt(g[1]);
			// Every known image key gets a generated solid-colour PNG rather than a stored
			// picture: style 10012 gives 800x600, 10017 gives 160x160, and any other style gives
			// 320x240.
			int w = style == 10012 ? 800 : style == 10017 ? 160 : 320, h = style == 10012 ? 600 : style == 10017 ? 160 : 240;
			return new Reply(200, "image/png", png(w, h, colour));
		}
		if ((g = m(path, "/baac/userheaderphoto/(\\d+)\\.do")) != null)
			return teachers.containsKey(Long.valueOf(g[1])) ? new Reply(200, "image/png", png(120, 120, 0x2AA7A7)) : notFound();
		if (path.equals("/system/apkandroid/latest_version.xml")) return version();
		if (path.startsWith("/system/apkandroid/") && seed.getJSONObject("version").getString("downloadUrl").endsWith(path))
			return new Reply(200, "application/vnd.android.package-archive", emptyZip());
		if (path.equals("/o/simple.jsp") && p.get("pkgname") != null)
			return new Reply(200, "application/vnd.android.package-archive", packageFile(p.get("pkgname")));
		if ((g = m(path, "/org/schedule/map/user/(-?\\d+)\\.do")) != null) return monthSchedule(Long.parseLong(g[1]), p.get("month"));
		if ((g = m(path, "/org/student/(\\d+)\\.do")) != null) return studentsOfLesson(lessonById.get(Long.valueOf(g[1])));
		if ((g = m(path, "/org/classcomment/(\\d+)\\.do")) != null) {
			JSONArray a = new JSONArray();
			for (JSONObject c : comments) if (c.getLongValue("scheduleid") == Long.parseLong(g[1])) a.add(c);
			return ok(a);
		}
		if (post && path.equals("/org/classcomment.do")) return submitComment(JSON.parseObject(body));
		if ((g = m(path, "/org/classcomment/usergroupbyclass/(-?\\d+)\\.do")) != null) return userComments(Long.parseLong(g[1]), p);
		if (path.equals("/org/regclassnum/baby.do")) return progress(Long.parseLong(p.getOrDefault("userId", "0")));
		if ((g = m(path, "/org/schedule/class/(\\d+)\\.do")) != null)
			return classLessons(Long.parseLong(g[1]), Long.parseLong(p.getOrDefault("babyId", "0")));
		if ((g = m(path, "/org/student/find/classuser/(-?\\d+)\\.do")) != null) return classmates(Long.parseLong(g[1]));
		if ((g = m(path, "/org/teacher/find/user/(-?\\d+)\\.do")) != null) return teachersOf(Long.parseLong(g[1]));
		if ((g = m(path, "/org/(notice|classtrack|homework)/class/(\\d+)\\.do")) != null)
			return ok(timeline(items(g[1], Set.of(Long.valueOf(g[2])), p)));
		if ((g = m(path, "/org/(notice|classtrack|homework)/usermonth/(-?\\d+)\\.do")) != null) {
			Set<String> months = new LinkedHashSet<>();
			for (JSONObject o : items(g[1], classIds(Long.parseLong(g[2])), p))
				months.add(YearMonth.from(day(o.getLongValue(timeKey(g[1])))).toString());
			return ok(months);
		}
		if ((g = m(path, "/org/(notice|classtrack|homework)/user/(-?\\d+)\\.do")) != null)
			return ok(timeline(items(g[1], classIds(Long.parseLong(g[2])), p)));
		if ((g = m(path, "/org/notice/receipt/(\\d+)\\.do")) != null)
			return ok(receipts.getOrDefault(Long.valueOf(g[1]), new ArrayList<>()));
		if (post && path.equals("/org/notice/receipt.do")) return submitReceipt(JSON.parseObject(body));
		if ((g = m(path, "/wealth/waccount/(-?\\d+)/(\\d+)\\.do")) != null) {
			for (JSONObject a : list("accounts"))
				if (a.getLongValue("userId") == Long.parseLong(g[1]) && a.getIntValue("type") == Integer.parseInt(g[2])) {
					JSONObject vo = new JSONObject(true);
					for (String f : new String[] {"id", "totalMoney", "availableBalance", "unavailableBalance"}) vo.put(f, a.get(f));
					return ok(vo);
				}
			return fail("404000", "账户不存在");
		}
		return notFound();
	}

	// ---------------------------------------------------------------- accounts

	private Reply login(JSONObject b) {
		JSONObject u = b == null ? null : userByAccount(b.getString("account"));
		if (u == null || !u.getString("password").equals(b.getString("password"))) return fail("100001", "账号或密码错误");
		JSONObject vo = new JSONObject(true);
		vo.put("userId", u.getLong("id"));
		vo.put("account", u.getString("account"));
		vo.put("userName", u.getString(u.containsKey("userName") ? "userName" : "nickname"));
		vo.put("userHeader", "data:image/jpg;base64," + Base64.getEncoder().encodeToString(png(96, 96, 0x888888)));
		return ok(vo);
	}

	private Reply sendCode(String mobile) {
		if (!mobile.matches("\\d{11}")) return fail("200001", "手机号不正确");
		// The code is kept only in a system property and printed to standard output, so no SMS
		// leaves this process, whereas a real verification backend texts the code to the phone.
		String code = String.format("%06d", random.nextInt(1000000));
		System.setProperty(BackendServer.CODE_PREFIX + mobile, code);
		System.out.println("[backend] SMS to " + mobile + ": verify code " + code);
		return ok(1);
	}

	private Reply register(JSONObject b) {
		String account = b == null ? null : b.getString("account"), mobile = b == null ? null : b.getString("mobilephone");
		if (account == null || mobile == null || !mobile.matches("\\d{11}") || !goodPassword(b.getString("password")))
			return fail("200001", "注册信息不完整");
		if (userByAccount(account) != null || userByMobile(mobile) != null) return fail("100002", "账号或手机号已注册");
		JSONObject u = new JSONObject(true);
		u.put("id", users.keySet().stream().mapToLong(Long::longValue).max().orElse(1000) + 1);
		for (String f : new String[] {"account", "password", "mobilephone", "nickname", "detailedaddress", "maplatitude",
				"maplongitude"})
			u.put(f, b.get(f));
		users.put(u.getLong("id"), u);
		return ok(userVO(u));
	}

	private Reply updatePassword(JSONObject b) {
		JSONObject u = b == null ? null : b.getLong("id") != null ? users.get(b.getLong("id")) : userByAccount(b.getString("account"));
		if (u == null) return fail("404000", "用户不存在");
		if (!goodPassword(b.getString("password"))) return fail("200001", "密码须为6-25位");
		u.put("password", b.getString("password"));
		return ok(userVO(u));
	}

	private static boolean goodPassword(String p) {
		return p != null && p.length() >= 6 && p.length() <= 25;
	}

	private JSONObject userByAccount(String account) {
		for (JSONObject u : users.values())
			if (account != null && (account.equals(u.getString("account")) || account.equals(u.getString("mobilephone")))) return u;
		return null;
	}

	private JSONObject userByMobile(String mobile) {
		for (JSONObject u : users.values()) if (mobile != null && mobile.equals(u.getString("mobilephone"))) return u;
		return null;
	}

	/** AccoUserVO as the app reads it; the password never leaves the server. */
	private static JSONObject userVO(JSONObject u) {
		JSONObject vo = new JSONObject(true);
		for (String f : new String[] {"id", "account", "mobilephone", "nickname", "detailedaddress", "maplatitude", "maplongitude"})
			if (u.get(f) != null) vo.put(f, u.get(f));
		return vo;
	}

	// ---------------------------------------------------------------- discovery

	private Reply ads(String city) {
		JSONArray a = new JSONArray();
		for (JSONObject ad : list("ads"))
			if (ad.getString("city").equals(city)) {
				JSONObject vo = new JSONObject(true);
				for (String f : new String[] {"id", "name", "pic"}) vo.put(f, ad.get(f));
				a.add(vo);
			}
		return ok(a);
	}

	/** Filters by every q key (value 0 = no filter) and the keyword, sorts by sortBy/sortOrder, pages by start/size. */
	private Reply search(Iterable<JSONObject> all, Map<String, String> p, String beginField) {
		Map<String, String> filters = new LinkedHashMap<>();
		for (String kv : p.getOrDefault("q", "").split(";")) {
			int eq = kv.indexOf('=');
			if (eq > 0) filters.put(kv.substring(0, eq).trim(), kv.substring(eq + 1).trim());
		}
		String keyword = filters.remove("searchtext");
		List<JSONObject> hits = new ArrayList<>();
		for (JSONObject o : all) if (matches(o, filters) && hasText(o, keyword)) hits.add(o);
		String by = p.getOrDefault("sortBy", "id");
		String field = "actbegintime".equals(by) && beginField != null ? beginField : by;
		Comparator<JSONObject> cmp = (a, b) -> compare(a.get(field), b.get(field));
		if (!"asc".equalsIgnoreCase(p.get("sortOrder"))) cmp = cmp.reversed();
		hits.sort(cmp.thenComparing(o -> o.getLongValue("id")));
		int start = Math.max(0, intParam(p, "start", 0)), size = Math.max(0, intParam(p, "size", 10));
		JSONObject data = new JSONObject(true);
		data.put("items", hits.subList(Math.min(start, hits.size()), Math.min(start + size, hits.size())));
		data.put("total", hits.size());
		return ok(data);
	}

	private static boolean matches(JSONObject o, Map<String, String> filters) {
		for (Map.Entry<String, String> f : filters.entrySet()) {
			if (f.getValue().isEmpty() || f.getValue().equals("0")) continue;
			Object v = o.get(f.getKey());
			if (v instanceof JSONArray ? !((JSONArray) v).contains(f.getValue()) : !f.getValue().equals(String.valueOf(v)))
				return false;
		}
		return true;
	}

	private static boolean hasText(JSONObject o, String keyword) {
		if (keyword == null || keyword.isEmpty()) return true;
		for (String f : TEXT_FIELDS) if (o.getString(f) != null && o.getString(f).contains(keyword)) return true;
		return false;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static int compare(Object a, Object b) {
		if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
		if (a instanceof Number && b instanceof Number)
			return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
		return ((Comparable) a.toString()).compareTo(b.toString());
	}

	private Reply hotWords(Map<String, String> p) {
		JSONArray a = new JSONArray();
		JSONArray words = seed.getJSONObject("hotwords").getJSONArray(p.getOrDefault("typeId", ""));
		if (words != null)
			for (int i = 0; i < words.size() && i < intParam(p, "maxLength", 12); i++)
				a.add(new JSONObject(true).fluentPut("searchtext", words.getString(i)));
		return ok(a);
	}

	private Reply version() {
		JSONObject v = seed.getJSONObject("version");
		StringBuilder s = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<update>\n");
		for (String f : new String[] {"versionCode", "versionName", "downloadUrl", "description"})
			s.append("  <").append(f).append('>').append(v.getString(f)).append("</").append(f).append(">\n");
		return text(s.append("</update>\n").toString(), "text/xml");
	}

	// ---------------------------------------------------------------- school

	private void layLessons(JSONObject c) {
		List<Lesson> ls = new ArrayList<>();
		LocalTime at = LocalTime.parse(c.getString("time"));
		for (int k = -10; k <= 10; k++) {
			LocalDate d = today.plusDays(c.getIntValue("day") + 7L * k);
			if (d.isBefore(first) || d.isAfter(last)) continue;
			Lesson l = new Lesson();
			l.cls = c;
			l.n = k;
			l.times = c.getIntValue("before") + ls.size() + 1;
			l.id = c.getLongValue("id") * 100 + l.times;
			l.start = millis(d.atTime(at));
			l.end = l.start + c.getIntValue("minutes") * 60_000L;
			ls.add(l);
			lessonById.put(l.id, l);
		}
		lessons.put(c.getLong("id"), ls);
	}

	private Lesson lesson(long classId, int n) {
		for (Lesson l : lessons.getOrDefault(classId, List.of())) if (l.n == n) return l;
		return null;
	}

	private String className(JSONObject c) {
		return courses.get(c.getLong("courseid")).getString("name") + " " + c.getString("name");
	}

	/** OCourseScheduleVO. */
	private JSONObject scheduleVO(Lesson l, JSONObject reg) {
		JSONObject vo = new JSONObject(true);
		vo.put("id", l.id);
		vo.put("classid", l.cls.getLong("id"));
		vo.put("courseid", l.cls.getLong("courseid"));
		if (reg != null) vo.put("regClassId", reg.getLong("id"));
		vo.put("title", courses.get(l.cls.getLong("courseid")).getString("name") + "-" + l.cls.getString("name"));
		vo.put("times", l.times);
		vo.put("start", l.start);
		vo.put("end", l.end);
		return vo;
	}

	/** Notices the day before their lesson at 18:00; homework 2 h after and class records at the end of a lesson held by today. */
	private void buildItems(String name, List<JSONObject> out, String timeKey) {
		for (JSONObject s : list(name)) {
			Lesson l = lesson(s.getLongValue("class"), s.getIntValue("n"));
			if (l == null) continue;
			long t = name.equals("notices") ? millis(day(l.start).minusDays(1).atTime(18, 0))
					: l.end + (name.equals("homework") ? 7200_000L : 0);
			if (day(t).isBefore(first) || !name.equals("notices") && day(l.start).isAfter(today)) continue;
			JSONObject vo = new JSONObject(true);
			vo.put("id", s.getLong("id"));
			vo.put("classid", l.cls.getLong("id"));
			vo.put("className", className(l.cls));
			vo.put("scheduleid", l.id);
			vo.put("scheduleName", "第" + l.times + "次课");
			vo.put("teacherName", teachers.get(l.cls.getJSONArray("teachers").getLong(0)).getString("name"));
			vo.put(timeKey, t);
			vo.put("content", s.getString("content"));
			vo.put("filekeys", s.getString("filekeys"));
			if (s.containsKey("receipt")) vo.put("receipt", s.getBoolean("receipt"));
			out.add(vo);
			for (String k : s.getString("filekeys").split(",")) kind(k, 0x8E5BC8);
		}
		out.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue(timeKey)).reversed());
	}

	private List<JSONObject> receiptRows(JSONObject notice) {
		List<JSONObject> rows = new ArrayList<>();
		JSONArray done = seed.getJSONArray("notices").stream().map(o -> (JSONObject) o)
				.filter(o -> o.getLong("id").equals(notice.getLong("id"))).findFirst().get().getJSONArray("receipted");
		for (JSONObject r : regs) {
			if (r.getLongValue("class") != notice.getLongValue("classid")) continue;
			JSONObject baby = babies.get(r.getLong("baby")), parent = users.get(baby.getLong("parent"));
			JSONObject vo = new JSONObject(true);
			vo.put("id", notice.getLongValue("id") * 100 + baby.getLongValue("id"));
			vo.put("noticeId", notice.getLong("id"));
			vo.put("userId", parent.getLong("id"));
			vo.put("userName", parent.getString("userName"));
			vo.put("mobile", parent.getString("mobilephone"));
			vo.put("babyName", baby.getString("name"));
			vo.put("babyGender", baby.getInteger("gender"));
			vo.put("receipt", done != null && done.contains(baby.getIntValue("id")));
			rows.add(vo);
		}
		return rows;
	}

	private Reply submitReceipt(JSONObject b) {
		if (b != null)
			for (List<JSONObject> rows : receipts.values())
				for (JSONObject r : rows)
					if (r.getLongValue("id") == b.getLongValue("id")
							&& (b.getLong("noticeId") == null || r.getLong("noticeId").equals(b.getLong("noticeId")))) {
						r.put("receipt", !Boolean.FALSE.equals(b.getBoolean("receipt")));
						return ok(true);
					}
		return fail("404000", "回执不存在");
	}

	private List<JSONObject> regsOf(long userId) {
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject r : regs) if (babies.get(r.getLong("baby")).getLongValue("parent") == userId) out.add(r);
		return out;
	}

	private Set<Long> classIds(long userId) {
		Set<Long> ids = new LinkedHashSet<>();
		for (JSONObject r : regsOf(userId)) ids.add(r.getLong("class"));
		return ids;
	}

	private Reply monthSchedule(long userId, String month) {
		YearMonth ym;
		try {
			ym = YearMonth.parse(month);
		} catch (RuntimeException e) {
			return fail("200001", "月份格式应为yyyy-MM");
		}
		Map<String, JSONArray> days = new TreeMap<>();
		for (JSONObject r : regsOf(userId))
			for (Lesson l : lessons.get(r.getLong("class")))
				if (YearMonth.from(day(l.start)).equals(ym))
					days.computeIfAbsent(day(l.start).toString(), k -> new JSONArray()).add(scheduleVO(l, r));
		return ok(days);
	}

	private boolean signed(JSONObject reg, Lesson l) {
		return l.start <= System.currentTimeMillis() && !reg.getJSONArray("absent").contains(l.n);
	}

	/** OStudentVO of a class member. */
	private JSONObject studentVO(JSONObject reg) {
		JSONObject baby = babies.get(reg.getLong("baby"));
		JSONObject vo = new JSONObject(true);
		vo.put("babyId", baby.getLong("id"));
		vo.put("classId", reg.getLong("class"));
		vo.put("className", className(classes.get(reg.getLong("class"))));
		vo.put("name", baby.getString("name"));
		vo.put("nickName", baby.getString("nickName"));
		vo.put("gender", baby.getInteger("gender"));
		vo.put("mobile", users.get(baby.getLong("parent")).getString("mobilephone"));
		return vo;
	}

	private Reply studentsOfLesson(Lesson l) {
		JSONArray a = new JSONArray();
		if (l != null)
			for (JSONObject r : regs)
				if (r.getLongValue("class") == l.cls.getLongValue("id")) a.add(studentVO(r).fluentPut("signFlag", signed(r, l)));
		return ok(a);
	}

	private Reply submitComment(JSONObject b) {
		Lesson l = b == null ? null : lessonById.get(b.getLong("scheduleid"));
		if (l == null || !users.containsKey(b.getLong("userid"))) return fail("404000", "课次或用户不存在");
		if (b.getString("comment") == null || b.getString("comment").trim().isEmpty()) return fail("200001", "评论不能为空");
		JSONObject vo = new JSONObject(true);
		vo.put("id", nextCommentId++);
		for (String f : new String[] {"userid", "regclassid", "comment", "msxf", "fwtd", "shpj"}) vo.put(f, b.get(f));
		vo.put("anonymous", Boolean.TRUE.equals(b.getBoolean("anonymous")));
		long time = b.getLong("commentTime") != null ? b.getLongValue("commentTime") : System.currentTimeMillis();
		return ok(addComment(vo, l, time).doubleValue());
	}

	/** Completes and stores a comment; its averageScore is the mean of the three ratings, one decimal. */
	private BigDecimal addComment(JSONObject vo, Lesson l, long time) {
		BigDecimal sum = BigDecimal.ZERO;
		for (String f : new String[] {"msxf", "fwtd", "shpj"}) {
			BigDecimal v = vo.getBigDecimal(f) == null ? BigDecimal.ZERO : vo.getBigDecimal(f);
			vo.put(f, v);
			sum = sum.add(v);
		}
		BigDecimal avg = sum.divide(BigDecimal.valueOf(3), 1, RoundingMode.HALF_UP);
		vo.put("courseid", l.cls.getLong("courseid"));
		vo.put("classid", l.cls.getLong("id"));
		vo.put("scheduleid", l.id);
		if (vo.get("regclassid") == null)
			for (JSONObject r : regsOf(vo.getLongValue("userid")))
				if (r.getLongValue("class") == l.cls.getLongValue("id")) vo.put("regclassid", r.getLong("id"));
		vo.put("userName", users.get(vo.getLong("userid")).getString("userName"));
		vo.put("commentTime", time);
		vo.put("averageScore", avg);
		comments.add(0, vo);
		comments.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("commentTime")).reversed());
		return avg;
	}

	private Reply userComments(long userId, Map<String, String> p) {
		Map<Long, JSONObject> groups = new LinkedHashMap<>();
		for (JSONObject c : comments)
			if (c.getLongValue("userid") == userId && inRange(c.getLongValue("commentTime"), p))
				groups.computeIfAbsent(c.getLong("classid"), id -> new JSONObject(true)
						.fluentPut("title", className(classes.get(id))).fluentPut("vos", new JSONArray()))
						.getJSONArray("vos").add(c);
		return ok(groups.values());
	}

	private Reply progress(long userId) {
		JSONArray a = new JSONArray();
		for (JSONObject r : regsOf(userId)) {
			JSONObject c = classes.get(r.getLong("class"));
			int had = c.getIntValue("before"), empty = 0, makeup = 0;
			List<Lesson> ls = lessons.get(c.getLong("id"));
			for (Lesson l : ls) {
				if (l.start > System.currentTimeMillis()) continue;
				if (r.getJSONArray("absent").contains(l.n)) empty++;
				else if (r.getJSONArray("makeup").contains(l.n)) makeup++;
				else had++;
			}
			JSONObject vo = studentVO(r);
			vo.put("regScheduleNum", c.getIntValue("total"));
			vo.put("arrScheduleNum", c.getIntValue("before") + ls.size());
			vo.put("schedulenum", c.getIntValue("total"));
			vo.put("schedulenumEmpty", empty);
			vo.put("makeupNum", makeup);
			vo.put("hadschedulenum", had);
			a.add(vo);
		}
		return ok(a);
	}

	private Reply classLessons(long classId, long babyId) {
		JSONArray a = new JSONArray();
		for (JSONObject r : regs)
			if (r.getLongValue("class") == classId && r.getLongValue("baby") == babyId)
				for (Lesson l : lessons.get(classId))
					a.add(scheduleVO(l, r).fluentPut("finishFlag", signed(r, l))
							.fluentPut("transfer", r.getJSONArray("makeup").contains(l.n)));
		return ok(a);
	}

	private Reply classmates(long userId) {
		JSONArray a = new JSONArray();
		for (Long classId : classIds(userId)) {
			JSONArray vos = new JSONArray();
			for (JSONObject r : regs)
				if (r.getLongValue("class") == classId && babies.get(r.getLong("baby")).getLongValue("parent") != userId)
					vos.add(studentVO(r));
			a.add(new JSONObject(true).fluentPut("title", className(classes.get(classId))).fluentPut("vos", vos));
		}
		return ok(a);
	}

	private Reply teachersOf(long userId) {
		JSONArray a = new JSONArray();
		for (Long classId : classIds(userId)) {
			JSONArray vos = new JSONArray();
			for (Object id : classes.get(classId).getJSONArray("teachers")) {
				JSONObject t = teachers.get(((Number) id).longValue()), vo = new JSONObject(true);
				for (String f : new String[] {"techid", "name", "nickName", "mobile"}) vo.put(f, t.get(f));
				vos.add(vo);
			}
			a.add(new JSONObject(true).fluentPut("title", className(classes.get(classId))).fluentPut("vos", vos));
		}
		return ok(a);
	}

	private static String timeKey(String kind) {
		return kind.equals("classtrack") ? "trackTime" : "noticeTime";
	}

	private List<JSONObject> items(String kind, Set<Long> classIds, Map<String, String> p) {
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject o : kind.equals("notice") ? notices : kind.equals("homework") ? homework : tracks)
			if (classIds.contains(o.getLong("classid")) && inRange(o.getLongValue(timeKey(kind)), p)) out.add(o);
		return out;
	}

	/** TimelineModel groups, one per day, newest first: time "yyyy-MM-dd", title the weekday. */
	private static JSONArray timeline(List<JSONObject> items) {
		Map<String, JSONObject> groups = new LinkedHashMap<>();
		for (JSONObject o : items) {
			LocalDate d = day(o.getLongValue(o.containsKey("trackTime") ? "trackTime" : "noticeTime"));
			groups.computeIfAbsent(d.toString(), k -> new JSONObject(true).fluentPut("time", k)
					.fluentPut("title", WEEKDAYS[d.getDayOfWeek().getValue() - 1]).fluentPut("vos", new JSONArray()))
					.getJSONArray("vos").add(o);
		}
		return new JSONArray(new ArrayList<>(groups.values()));
	}

	private static boolean inRange(long t, Map<String, String> p) {
		LocalDate d = day(t);
		try {
			return (p.get("start") == null || !d.isBefore(LocalDate.parse(p.get("start"))))
					&& (p.get("end") == null || !d.isAfter(LocalDate.parse(p.get("end"))));
		} catch (RuntimeException e) {
			return true;
		}
	}

	// ---------------------------------------------------------------- helpers

	private void index(String name, Map<Long, JSONObject> into, String key) {
		for (JSONObject o : list(name)) into.put(o.getLong(key), o);
	}

	private List<JSONObject> list(String name) {
		List<JSONObject> out = new ArrayList<>();
		for (Object o : seed.getJSONArray(name)) out.add((JSONObject) o);
		return out;
	}

	private void kind(String key, int colour) {
		if (key != null && !key.isEmpty()) imageKinds.put(key, colour);
	}

	private long dayMillis(int days, String time) {
		return millis(today.plusDays(days).atTime(LocalTime.parse(time)));
	}

	private static long millis(LocalDateTime t) {
		return t.atZone(ZONE).toInstant().toEpochMilli();
	}

	private static LocalDate day(long millis) {
		return Instant.ofEpochMilli(millis).atZone(ZONE).toLocalDate();
	}

	private static int intParam(Map<String, String> p, String name, int dflt) {
		try {
			return Integer.parseInt(p.get(name));
		} catch (RuntimeException e) {
			return dflt;
		}
	}

	private String[] m(String path, String regex) {
		Matcher mt = patterns.computeIfAbsent(regex, Pattern::compile).matcher(path);
		if (!mt.matches()) return null;
		String[] g = new String[mt.groupCount() + 1];
		for (int i = 0; i <= mt.groupCount(); i++) g[i] = mt.group(i);
		return g;
	}

	private static Reply ok(Object data) {
		JSONObject o = new JSONObject(true);
		o.put("code", OK);
		o.put("data", data);
		return json(o);
	}

	private static Reply fail(String code, String message) {
		JSONObject o = new JSONObject(true);
		o.put("code", code);
		o.put("message", message);
		return json(o);
	}

	private static Reply json(Object o) {
		return text(JSON.toJSONString(o), "application/json");
	}

	private static Reply text(String s, String type) {
		return new Reply(200, type + ";charset=UTF-8", s.getBytes(StandardCharsets.UTF_8));
	}

	private static Reply notFound() {
		return new Reply(404, "text/plain;charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
	}

	/** A solid-colour RGB PNG, made here (no image library). */
	private byte[] png(int w, int h, int rgb) {
		return pngCache.computeIfAbsent(w + "x" + h + "#" + rgb, k -> {
			try {
				ByteArrayOutputStream raw = new ByteArrayOutputStream();
				try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
					byte[] row = new byte[1 + 3 * w];
					for (int x = 0; x < w; x++) {
						row[1 + 3 * x] = (byte) (rgb >> 16);
						row[2 + 3 * x] = (byte) (rgb >> 8);
						row[3 + 3 * x] = (byte) rgb;
					}
					for (int y = 0; y < h; y++) z.write(row);
				}
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
				chunk(out, "IHDR", new byte[] {(byte) (w >> 24), (byte) (w >> 16), (byte) (w >> 8), (byte) w,
						(byte) (h >> 24), (byte) (h >> 16), (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
				chunk(out, "IDAT", raw.toByteArray());
				chunk(out, "IEND", new byte[0]);
				return out.toByteArray();
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		});
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
		CRC32 crc = new CRC32();
		byte[] t = type.getBytes(StandardCharsets.US_ASCII);
		crc.update(t);
		crc.update(data);
		int n = data.length;
		long c = crc.getValue();
		out.write(new byte[] {(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n}, 0, 4);
		out.write(t, 0, 4);
		out.write(data, 0, n);
		out.write(new byte[] {(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c}, 0, 4);
	}

	/** The app store's package for pkgname: a zip whose manifest names that package. */
	private static byte[] packageFile(String pkgname) {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(b)) {
			zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
			zip.write(("<manifest package=\"" + pkgname + "\"/>").getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return b.toByteArray();
	}

	/** The update file: an empty zip archive standing for the newer APK. */
	private static byte[] emptyZip() {
		byte[] z = new byte[22];
		z[0] = 'P';
		z[1] = 'K';
		z[2] = 5;
		z[3] = 6;
		return z;
	}
}
