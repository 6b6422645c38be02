// Stand-in for the app's HTTP API server, which cannot be had here: a small working replacement
// (JDK HttpServer + gson) that does the server's work from data.json beside it (see API.md).
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * The coach API on a loopback port. Every call is a POST of a JSON body; every answer is HTTP 200
 * with {"code", "msg", "data"}, code 200 meaning success. All paths but the three login ones need
 * the "token" header of the coach's latest login. Changes (tokens, SMS codes, sign-ins, decisions
 * on records) stay in memory.
 */
public class ApiServer {

    private static final String DEFAULT_DATA = "stubs/apiserver/data.json";
    private static final int PAGE_SIZE = 15;
    private static final int MAX_PAGE_SIZE = 100;
    private static final Duration SMS_CODE_LIFETIME = Duration.ofMinutes(5);

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The app sends dates unpadded ("2024-3-5"); this also reads padded ones. */
    private static final DateTimeFormatter QUERY_DATE = DateTimeFormatter.ofPattern("yyyy-M-d");
    /** The paths that need a valid token (all but the three login ones). */
    private static final List<String> TOKEN_PATHS = Arrays.asList("api/coach/students",
            "api/coach/studentRecords", "api/coach/pendingRecords", "api/coach/signInStatus",
            "api/coach/signIn", "api/coach/confirmRecord", "api/coach/confirmedRecords",
            "api/coach/logout");
    private static final String[] WEEK_DAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    /** Record states (TrainingRecord.result). */
    private static final String PENDING = "0";
    private static final String PASSED = "1";
    private static final String REJECTED = "2";
    private static final String EXPIRED = "3";

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;

    private final List<Coach> coaches;
    private final List<Student> students;
    private final List<Record> records;

    /**
     * Coach of each token. A new login adds a token and leaves the older ones working (the app's
     * silent re-login on coming to the foreground races requests still carrying the older token);
     * logout ends them all.
     */
    private final Map<String, String> coachByToken = new HashMap<>();
    private final Map<String, SmsCode> smsCodes = new HashMap<>();
    /** Latest photo sign-in of each coach. */
    private final Map<String, LocalDate> signInDay = new HashMap<>();
    private final Map<String, String> signInPhoto = new HashMap<>();

    private ApiServer(int port, Data data) throws IOException {
        this.coaches = data.coaches;
        this.students = data.students;
        this.records = data.records;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // One handler for every path; the default executor handles one exchange at a time, so the
        // in-memory state needs no further locking.
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on 127.0.0.1 with the data of stubs/apiserver/data.json (relative to the working dir). */
    public static ApiServer start(int port) throws IOException {
        return start(port, DEFAULT_DATA);
    }

    /** Starts on 127.0.0.1 ({@code port} 0 picks a free one) with the data of {@code dataFile}. */
    public static ApiServer start(int port, String dataFile) throws IOException {
        Data data;
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, Data.class);
        }
        if (data == null || data.coaches == null || data.students == null || data.records == null) {
            throw new IOException("no coaches, students and records in " + dataFile);
        }
        return new ApiServer(port, data);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Usage: ApiServer [port, default 8080] [data file, default stubs/apiserver/data.json] */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String dataFile = args.length > 1 ? args[1] : DEFAULT_DATA;
        ApiServer apiServer = start(port, dataFile);
        System.out.println("API server stand-in listening on http://127.0.0.1:" + apiServer.port() + "/ (data: " + dataFile + ")");
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/")) {
                path = path.substring(1);
            }
            Answer answer;
            if (!"POST".equalsIgnoreCase(exchange.getRequestMethod())) {
                answer = Answer.error(405, "请使用POST请求");
            } else {
                answer = dispatch(path, exchange);
            }
            if (answer == null) {
                send(exchange, 404, Answer.error(404, "接口不存在"));
            } else {
                send(exchange, 200, answer);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 200, Answer.error(500, "服务器内部错误"));
        } finally {
            exchange.close();
        }
    }

    private Answer dispatch(String path, HttpExchange exchange) throws IOException {
        JsonObject body;
        try {
            JsonElement element = JsonParser.parseString(readBody(exchange.getRequestBody()));
            body = element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (JsonParseException e) {
            return Answer.error(400, "请求格式错误");
        }
        switch (path) {
            case "api/coach/login":
                return loginByPassword(body);
            case "api/coach/smsCode":
                return sendSmsCode(body);
            case "api/coach/loginByCode":
                return loginByCode(body);
            default:
                break;
        }
        if (!TOKEN_PATHS.contains(path)) {
            return null;
        }
        String token = exchange.getRequestHeaders().getFirst("token");
        Coach coach = token == null ? null : findCoach(coachByToken.get(token));
        if (coach == null) {
            return Answer.error(401, "请重新登录");
        }
        // A coach id in the body must be the logged-in coach's own.
        String bodyCoachId = str(body, "coachId");
        if (!bodyCoachId.isEmpty() && !bodyCoachId.equals(coach.coachId)) {
            return Answer.error(403, "无权访问其他教练的数据");
        }
        switch (path) {
            case "api/coach/students":
                return students(coach, body);
            case "api/coach/studentRecords":
                return studentRecords(coach, body);
            case "api/coach/pendingRecords":
                return pendingRecords(coach);
            case "api/coach/signInStatus":
                return Answer.ok(signedInToday(coach) ? "1" : "0");
            case "api/coach/signIn":
                return signIn(coach, body);
            case "api/coach/confirmRecord":
                return confirmRecord(coach, body);
            case "api/coach/confirmedRecords":
                return confirmedRecords(coach, body);
            default:
                return logout(coach);
        }
    }

    // ---------------------------------------------------------------- login

    private Answer loginByPassword(JsonObject body) {
        String phone = str(body, "telephoneCode");
        String password = str(body, "password");
        if (phone.isEmpty() || password.isEmpty()) {
            return Answer.error(500, "账号或密码不能为空");
        }
        Coach coach = findCoachByPhone(phone);
        if (coach == null || !coach.password.equalsIgnoreCase(password)) {
            return Answer.error(500, "账号或密码错误");
        }
        return Answer.ok("登录成功", login(coach));
    }

    private Answer sendSmsCode(JsonObject body) {
        String phone = str(body, "telphoneCode");
        if (phone.isEmpty()) {
            return Answer.error(500, "手机号不能为空");
        }
        if (findCoachByPhone(phone) == null) {
            return Answer.error(500, "该手机号未注册");
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        smsCodes.put(phone, new SmsCode(code, LocalDateTime.now().plus(SMS_CODE_LIFETIME)));
        // The SMS gateway's stand-in: the code goes to the log instead of the phone.
        System.out.println("SMS code for " + phone + ": " + code);
        return Answer.ok("验证码已发送", null);
    }

    private Answer loginByCode(JsonObject body) {
        String phone = str(body, "telephoneCode");
        String checkCode = str(body, "checkCode");
        if (phone.isEmpty() || checkCode.isEmpty()) {
            return Answer.error(500, "手机号或验证码不能为空");
        }
        Coach coach = findCoachByPhone(phone);
        SmsCode sent = smsCodes.get(phone);
        if (coach == null || sent == null || !sent.code.equals(checkCode)
                || LocalDateTime.now().isAfter(sent.expiresAt)) {
            return Answer.error(500, "验证码错误或已过期");
        }
        smsCodes.remove(phone);
        return Answer.ok("登录成功", login(coach));
    }

    /** A new token for the coach and his LoginRsp. */
    private JsonObject login(Coach coach) {
        String token = UUID.randomUUID().toString();
        coachByToken.put(token, coach.coachId);
        coach.lastOnlineTime = LocalDateTime.now().format(DATE_TIME);

        JsonObject rsp = gson.toJsonTree(coach).getAsJsonObject();
        rsp.addProperty("token", token);
        return rsp;
    }

    private Answer logout(Coach coach) {
        coachByToken.values().removeIf(coach.coachId::equals);
        return Answer.ok("退出成功", null);
    }

    // ---------------------------------------------------------------- students

    private Answer students(Coach coach, JsonObject body) {
        String name = str(body, "stuName");
        JsonArray list = new JsonArray();
        for (Student student : students) {
            if (coach.coachId.equals(student.coachId) && student.studentName.contains(name)) {
                list.add(homeStudent(student));
            }
        }
        return Answer.ok(list);
    }

    /** HomeStudentList: the student and, per required subject, done/need time and mileage. */
    private JsonObject homeStudent(Student student) {
        JsonObject item = new JsonObject();
        item.addProperty("studentId", student.studentId);
        item.addProperty("studentName", student.studentName);
        item.addProperty("studentTelephone", student.studentTelephone);
        item.addProperty("subject", student.subject);
        item.addProperty("traintypeName", student.traintypeName);
        item.addProperty("stuPhotoUrl", student.stuPhotoUrl);
        item.addProperty("trainTime", student.trainTime);
        JsonArray infoList = new JsonArray();
        if (student.studentInfoList != null) {
            for (Requirement requirement : student.studentInfoList) {
                int doneMinutes = 0;
                double doneKm = 0;
                for (Record record : records) {
                    // Only hours the coach has passed count.
                    if (student.studentId.equals(record.studentId) && requirement.subject.equals(record.subject)
                            && PASSED.equals(record.result)) {
                        doneMinutes += record.passDuration();
                        doneKm += record.passMileage();
                    }
                }
                int needMinutes = parseInt(requirement.timeSize, 0);
                double needKm = parseDouble(requirement.mileage);
                JsonObject info = new JsonObject();
                info.addProperty("subject", requirement.subject);
                info.addProperty("timeSize", String.valueOf(needMinutes));
                info.addProperty("doneTime", String.valueOf(doneMinutes));
                info.addProperty("needTime", String.valueOf(Math.max(0, needMinutes - doneMinutes)));
                info.addProperty("mileage", km(needKm));
                info.addProperty("doneMileage", km(doneKm));
                info.addProperty("needMileage", km(Math.max(0, needKm - doneKm)));
                infoList.add(info);
            }
        }
        item.add("studentInfoList", infoList);
        return item;
    }

    /** One page of a student's records of a subject, newest first (StudentDetail). */
    private Answer studentRecords(Coach coach, JsonObject body) {
        String studentId = str(body, "studentId");
        Student student = findStudent(studentId);
        if (student == null) {
            return Answer.ok(new JsonArray());
        }
        if (!coach.coachId.equals(student.coachId)) {
            return Answer.error(403, "无权查看该学员");
        }
        LocalDate date;
        try {
            date = queryDate(str(body, "date"));
        } catch (DateTimeParseException e) {
            return Answer.error(500, "日期格式错误");
        }
        String subject = str(body, "subject");
        String coachSure = str(body, "coachSure");
        List<Record> found = new ArrayList<>();
        for (Record record : records) {
            if (studentId.equals(record.studentId)
                    && (subject.isEmpty() || subject.equals(record.subject))
                    && (coachSure.isEmpty() || coachSure.equals(record.result))
                    && (date == null || date.equals(record.signDate()))) {
                found.add(record);
            }
        }
        int pageSize = Math.min(MAX_PAGE_SIZE, Math.max(1, parseInt(str(body, "pageSize"), PAGE_SIZE)));
        JsonArray list = new JsonArray();
        for (Record record : page(found, str(body, "pageNo"), pageSize)) {
            list.add(studentDetail(record, student));
        }
        return Answer.ok(list);
    }

    private JsonObject studentDetail(Record record, Student student) {
        Coach coach = findCoach(record.coachId);
        JsonObject item = new JsonObject();
        item.addProperty("studentId", record.studentId);
        item.addProperty("subject", record.subject);
        item.addProperty("schoolId", coach == null ? "" : coach.schoolId);
        item.addProperty("schoolName", coach == null ? "" : coach.schoolName);
        item.addProperty("coachPhone", coach == null ? "" : coach.telephoneCode);
        item.addProperty("signDate", record.signDate().toString());
        item.addProperty("dayOfWeek", WEEK_DAYS[record.signDate().getDayOfWeek().getValue() - 1]);
        item.addProperty("signTime", record.signTime);
        item.addProperty("signInTime", record.signTime);
        item.addProperty("outTime", record.outTime);
        item.addProperty("signOutTime", record.outTime);
        item.addProperty("outDate", record.outTime == null ? null : record.outTime.substring(0, 10));
        item.addProperty("signOutType", record.signOutType);
        item.addProperty("durations", String.valueOf(record.durations()));
        item.addProperty("passDuration", String.valueOf(record.passDuration()));
        item.addProperty("mileages", km(parseDouble(record.mileages)));
        item.addProperty("passMileage", km(record.passMileage()));
        item.addProperty("signInGnssAddress", record.signInGnssAddress);
        item.addProperty("signOutGnssAddress", record.signOutGnssAddress);
        item.addProperty("signInPhotoPath", record.signInPhotoPath);
        item.addProperty("signOutPhotoPath", record.signOutPhotoPath);
        item.addProperty("coachSurePhotoPath", record.coachSurePhotoPath);
        item.addProperty("coachSureFailReason", record.coachSureFailReason);
        item.addProperty("vehicleKind", record.vehicleKind != null ? record.vehicleKind : student.traintypeName);
        item.addProperty("licnum", record.licnum != null ? record.licnum : student.licnum);
        return item;
    }

    // ---------------------------------------------------------------- clock-in records

    private Answer pendingRecords(Coach coach) {
        JsonArray list = new JsonArray();
        for (Record record : newestFirst(coachRecords(coach, PENDING))) {
            list.add(trainingRecord(record));
        }
        return Answer.ok(list);
    }

    /** One page (15) of the coach's passed ("1") or rejected ("2") records, and their total. */
    private Answer confirmedRecords(Coach coach, JsonObject body) {
        String status = str(body, "status");
        String name = str(body, "name");
        LocalDate date;
        try {
            date = queryDate(str(body, "trainDate"));
        } catch (DateTimeParseException e) {
            return Answer.error(500, "日期格式错误");
        }
        List<Record> found = new ArrayList<>();
        for (Record record : coachRecords(coach, null)) {
            Student student = findStudent(record.studentId);
            boolean stateMatches = status.isEmpty() ? !PENDING.equals(record.result) : status.equals(record.result);
            if (stateMatches && student != null && student.studentName.contains(name)
                    && (date == null || date.equals(record.signDate()))) {
                found.add(record);
            }
        }
        JsonArray list = new JsonArray();
        for (Record record : page(found, str(body, "pageNum"), PAGE_SIZE)) {
            list.add(trainingRecord(record));
        }
        JsonObject data = new JsonObject();
        data.add("records", list);
        data.addProperty("total", found.size());
        return Answer.ok(data);
    }

    /** TrainingRecord: the record seen by the coach, with the student's name, phone and photo. */
    private JsonObject trainingRecord(Record record) {
        Student student = findStudent(record.studentId);
        Coach coach = findCoach(record.coachId);
        JsonObject item = new JsonObject();
        item.addProperty("id", record.id);
        item.addProperty("studentName", student == null ? "" : student.studentName);
        item.addProperty("phone", student == null ? "" : student.studentTelephone);
        item.addProperty("photoUrl", student == null ? null : student.stuPhotoUrl);
        item.addProperty("traintype", student == null ? null : student.traintypeName);
        item.addProperty("coachName", coach == null ? "" : coach.nickName);
        item.addProperty("subject", record.subject);
        item.addProperty("result", record.result);
        item.addProperty("failReason", nullToEmpty(record.coachSureFailReason));
        item.addProperty("coachSureTime", nullToEmpty(record.coachSureTime));
        item.addProperty("trainDate", record.signDate().toString());
        item.addProperty("dayOfWeek", WEEK_DAYS[record.signDate().getDayOfWeek().getValue() - 1]);
        item.addProperty("startTime", nullToEmpty(record.signTime));
        item.addProperty("endTime", nullToEmpty(record.outTime));
        item.addProperty("timeSize", String.valueOf(record.durations()));
        item.addProperty("signInAddress", record.signInGnssAddress);
        item.addProperty("signOutAddress", record.signOutGnssAddress);
        item.addProperty("signInPhoto", nullToEmpty(record.signInPhotoPath));
        item.addProperty("signOutPhoto", nullToEmpty(record.signOutPhotoPath));
        item.addProperty("coachSurePhoto", nullToEmpty(record.coachSurePhotoPath));
        item.addProperty("signInPhotoPath", record.signInPhotoPath);
        item.addProperty("signOutPhotoPath", record.signOutPhotoPath);
        item.addProperty("coachSurePhotoPath", record.coachSurePhotoPath);
        return item;
    }

    // ---------------------------------------------------------------- sign-in and decisions

    /** The face check's stand-in: any photo that decodes as an image passes. */
    private Answer signIn(Coach coach, JsonObject body) {
        String photo = str(body, "photo");
        int prefixAt = photo.indexOf("base64,");
        if (prefixAt >= 0) {
            photo = photo.substring(prefixAt + "base64,".length());
        }
        boolean isImage = false;
        if (!photo.isEmpty()) {
            try {
                // The MIME decoder skips the line breaks of Android's Base64.DEFAULT.
                byte[] bytes = Base64.getMimeDecoder().decode(photo);
                isImage = ImageIO.read(new ByteArrayInputStream(bytes)) != null;
            } catch (IllegalArgumentException | IOException e) {
                isImage = false;
            }
        }
        if (!isImage) {
            return Answer.error(500, "人脸校验不通过");
        }
        LocalDate today = LocalDate.now();
        signInDay.put(coach.coachId, today);
        signInPhoto.put(coach.coachId, "sign_" + coach.coachId + "_" + today.toString().replace("-", "") + ".jpg");
        return Answer.ok("签到成功", "1");
    }

    private Answer confirmRecord(Coach coach, JsonObject body) {
        String result = str(body, "result");
        String failReason = str(body, "failReason").trim();
        if (!signedInToday(coach)) {
            return Answer.error(500, "请先完成今日签到");
        }
        Record record = findRecord(str(body, "learnRecordId"));
        if (record == null) {
            return Answer.error(500, "学时记录不存在");
        }
        if (!coach.coachId.equals(record.coachId)) {
            return Answer.error(500, "该学时不属于当前教练");
        }
        if (!PENDING.equals(record.result)) {
            return Answer.error(500, "该学时已处理");
        }
        if (!PASSED.equals(result) && !REJECTED.equals(result)) {
            return Answer.error(500, "确认结果不正确");
        }
        if (REJECTED.equals(result) && failReason.isEmpty()) {
            return Answer.error(500, "请填写驳回原因");
        }
        record.result = result;
        record.coachSureFailReason = REJECTED.equals(result) ? failReason : null;
        record.coachSureTime = LocalDateTime.now().format(DATE_TIME);
        record.coachSurePhotoPath = signInPhoto.get(coach.coachId);
        return Answer.ok(PASSED.equals(result) ? "学时已确认" : "学时已驳回", null);
    }

    private boolean signedInToday(Coach coach) {
        return LocalDate.now().equals(signInDay.get(coach.coachId));
    }

    // ---------------------------------------------------------------- helpers

    private List<Record> coachRecords(Coach coach, String result) {
        List<Record> list = new ArrayList<>();
        for (Record record : records) {
            if (coach.coachId.equals(record.coachId) && (result == null || result.equals(record.result))) {
                list.add(record);
            }
        }
        return list;
    }

    private static List<Record> newestFirst(List<Record> list) {
        list.sort(Comparator.comparing((Record r) -> nullToEmpty(r.signTime)).reversed());
        return list;
    }

    /** Page {@code pageNo} (from 1; blank or invalid means 1), newest first. */
    private static List<Record> page(List<Record> list, String pageNo, int pageSize) {
        newestFirst(list);
        int page = Math.max(1, parseInt(pageNo, 1));
        long from = (long) (page - 1) * pageSize;
        if (from >= list.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(list.subList((int) from, (int) Math.min(list.size(), from + pageSize)));
    }

    /** null for a blank date; throws DateTimeParseException for a bad one. */
    private static LocalDate queryDate(String date) {
        return date.trim().isEmpty() ? null : LocalDate.parse(date.trim(), QUERY_DATE);
    }

    private Coach findCoach(String coachId) {
        for (Coach coach : coaches) {
            if (coach.coachId.equals(coachId)) {
                return coach;
            }
        }
        return null;
    }

    private Coach findCoachByPhone(String phone) {
        for (Coach coach : coaches) {
            if (coach.telephoneCode.equals(phone)) {
                return coach;
            }
        }
        return null;
    }

    private Student findStudent(String studentId) {
        for (Student student : students) {
            if (student.studentId.equals(studentId)) {
                return student;
            }
        }
        return null;
    }

    private Record findRecord(String id) {
        for (Record record : records) {
            if (record.id.equals(id)) {
                return record;
            }
        }
        return null;
    }

    /** A body member as text ("" when absent or null); numbers come as their text. */
    private static String str(JsonObject body, String name) {
        JsonElement element = body.get(name);
        if (element == null || element.isJsonNull()) {
            return "";
        }
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    private static int parseInt(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static double parseDouble(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String km(double km) {
        return String.format(Locale.ROOT, "%.2f", km);
    }

    private static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        String text = new String(out.toByteArray(), StandardCharsets.UTF_8);
        return text.trim().isEmpty() ? "{}" : text;
    }

    private void send(HttpExchange exchange, int status, Answer answer) throws IOException {
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---------------------------------------------------------------- data

    /** The envelope of every answer. */
    private static final class Answer {
        final int code;
        final String msg;
        final Object data;

        private Answer(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }

        static Answer ok(Object data) {
            return new Answer(200, "成功", data);
        }

        static Answer ok(String msg, Object data) {
            return new Answer(200, msg, data);
        }

        static Answer error(int code, String msg) {
            return new Answer(code, msg, null);
        }
    }

    private static final class SmsCode {
        final String code;
        final LocalDateTime expiresAt;

        SmsCode(String code, LocalDateTime expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    /** data.json: field names are the app's own. */
    private static final class Data {
        List<Coach> coaches;
        List<Student> students;
        List<Record> records;
    }

    /** A coach: LoginRsp's fields; password is the MD5 hex of the real one. */
    private static final class Coach {
        String coachId;
        String nickName;
        String telephoneCode;
        String password;
        String cityId;
        String schoolId;
        String schoolName;
        String coachPhotoUrl;
        String status;
        String teachpermitted;
        String version;
        String weChat;
        String lastOnlineTime;
    }

    /** A student of one coach (HomeStudentList) with the minutes/km each subject requires. */
    private static final class Student {
        String studentId;
        String coachId;
        String studentName;
        String studentTelephone;
        String subject;
        String traintypeName;
        String stuPhotoUrl;
        String trainTime;
        String licnum;
        List<Requirement> studentInfoList;
    }

    /** StudentInfoList's requirement part: timeSize in minutes, mileage in km. */
    private static final class Requirement {
        String subject;
        String timeSize;
        String mileage;
    }

    /**
     * One clock-in (study) record: StudentDetail's fields, plus id, coachId and the coach's
     * decision as TrainingRecord's result ("0" pending, "1" passed, "2" rejected, "3" expired).
     * Times are "yyyy-MM-dd HH:mm:ss"; passDuration/passMileage default to the full ones.
     */
    private static final class Record {
        String id;
        String studentId;
        String coachId;
        String subject;
        String signTime;
        String outTime;
        String signOutType;
        String passDuration;
        String mileages;
        String passMileage;
        String signInGnssAddress;
        String signOutGnssAddress;
        String signInPhotoPath;
        String signOutPhotoPath;
        String coachSurePhotoPath;
        String coachSureFailReason;
        String coachSureTime;
        String vehicleKind;
        String licnum;
        String result;

        LocalDate signDate() {
            return LocalDate.parse(signTime.substring(0, 10));
        }

        int durations() {
            if (signTime == null || outTime == null) {
                return 0;
            }
            return (int) Duration.between(LocalDateTime.parse(signTime, DATE_TIME),
                    LocalDateTime.parse(outTime, DATE_TIME)).toMinutes();
        }

        int passDuration() {
            return passDuration == null ? durations() : parseInt(passDuration, 0);
        }

        double passMileage() {
            return passMileage == null ? parseDouble(mileages == null ? "" : mileages) : parseDouble(passMileage);
        }
    }
}
