package com.prisavan.android.teacher.network;

import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * Paths of the coach API, relative to the server address. OkHttpUtil puts {@link #getBaseUrl()}
 * in front of them; the address is the one saved on the server-address screen, or
 * {@link #DEFAULT_BASE_URL} when none is saved.
 */
public class OkHttpUrl {

    /** Server used when no address has been saved. */
    public static final String DEFAULT_BASE_URL = "https://app.example/";

    /** SPUtils key of the saved base URL, e.g. "http://127.0.0.1". */
    public static final String KEY_BASE_URL = "base_url";

    /** SPUtils key of the saved port, e.g. "8080"; empty means the base URL's own port. */
    public static final String KEY_PORT = "base_port";

    /** Where the server keeps uploaded pictures, relative to the base URL. */
    private static final String PIC_PATH = "pic/";

    /**
     * Prefix for relative photo paths. Screens read it directly, so every call of
     * {@link #getBaseUrl()} (one per request) moves it to the saved address.
     */
    public static String picUrl = DEFAULT_BASE_URL + PIC_PATH;

    //手机号+密码登录
    public static final String loginByPhoneAndPassword = "api/coach/login";
    //手机号+验证码登录
    public static final String loginByPhoneAndCheckCode = "api/coach/loginByCode";
    //获取短信验证码
    public static final String getSmsCode = "api/coach/smsCode";
    //教练的学员列表
    public static final String coachLearnStudent = "api/coach/students";
    //学员的学时详情
    public static final String coachLearnStudentInfo = "api/coach/studentRecords";
    //待确认的学时
    public static final String queryNeedSureClassList = "api/coach/pendingRecords";
    //教练今日是否已签到
    public static final String queryCoachSureStatus = "api/coach/signInStatus";
    //教练拍照签到
    public static final String coachClassSureStart = "api/coach/signIn";
    //通过/驳回学时
    public static final String saveCoachSureInfo = "api/coach/confirmRecord";
    //已确认/已驳回的学时
    public static final String queryCoachSureRecord = "api/coach/confirmedRecords";
    //退出登录
    public static final String clearLoginCoachInfo = "api/coach/logout";

    /**
     * The saved base URL with the saved port and one trailing slash: "http://127.0.0.1" and
     * "8080" give "http://127.0.0.1:8080/". With no base URL saved this is
     * {@link #DEFAULT_BASE_URL}. Also points {@link #picUrl} at the same server.
     */
    public static String getBaseUrl() {
        // Both keys are read fresh on every call, so a saved change applies to the next request
        // without a restart.
        String base = SPUtils.getInstance().getString(KEY_BASE_URL).trim();
        String port = SPUtils.getInstance().getString(KEY_PORT).trim();
        // With no base saved, a saved port is ignored.
        String url = DEFAULT_BASE_URL;
        if (!base.isEmpty()) {
            // All trailing slashes are dropped before the port goes in: "x//" with "8080" gives
            // "x:8080/".
            while (base.endsWith("/")) {
                base = base.substring(0, base.length() - 1);
            }
            // The port follows whatever base ends with, so base must hold only scheme and host:
            // "x/api" with "8080" gives "x/api:8080/".
            url = base + (port.isEmpty() ? "" : ":" + port) + "/";
        }
        // Set on every call, so picUrl follows the server of the latest request.
        picUrl = url + PIC_PATH;
        return url;
    }
}
