/*
 * Holds the data from a login reply. The login model caches the whole object and also stores its
 * token separately. Every getter except getCityId returns an empty string in place of null, so
 * callers can use those values without null checks, while getCityId can still return null. Setters
 * store values unchanged, so the null mapping happens only on read.
 */
package com.prisavan.android.teacher.login.response;

import java.io.Serializable;

public class LoginRsp implements Serializable{
    private String cityId;//城市ID
    private String coachPhotoUrl;//教练头像
    private String coachId;//教练ID
    /**
     * Kept as a plain string; nothing here parses it as a time.
     */
    private String lastOnlineTime;//最近一次在线时间

    private String nickName;//教练姓名

    private String password;//密码

    private String schoolId;//平台ID

    private String schoolName;//所属学校

    private String status;//当前状态

    /**
     * Kept as a string, not a boolean; getTeachpermitted yields an empty string when it is unset.
     */
    private String teachpermitted;//允许作为授课教练

    private String telephoneCode;//登录账号

    private String version;//版本号

    private String weChat;//微信号

    /**
     * The login model treats a reply as successful only when this is non-empty after getToken's
     * null-to-empty mapping.
     */
    private String token;//token

    /**
     * The only getter without the empty-string fallback, so it can return null.
     */
    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCoachPhotoUrl() {
        return coachPhotoUrl==null?"":coachPhotoUrl;
    }

    public void setCoachPhotoUrl(String coachPhotoUrl) {
        this.coachPhotoUrl = coachPhotoUrl;
    }

    public String getCoachId() {
        return coachId==null?"":coachId;
    }

    public void setCoachId(String coachId) {
        this.coachId = coachId;
    }

    public String getLastOnlineTime() {
        return lastOnlineTime==null?"":lastOnlineTime;
    }

    public void setLastOnlineTime(String lastOnlineTime) {
        this.lastOnlineTime = lastOnlineTime;
    }

    public String getNickName() {
        return nickName==null?"":nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPassword() {
        return password==null?"":password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSchoolId() {
        return schoolId==null?"":schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName==null?"":schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getStatus() {
        return status==null?"":status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTeachpermitted() {
        return teachpermitted==null?"":teachpermitted;
    }

    public void setTeachpermitted(String teachpermitted) {
        this.teachpermitted = teachpermitted;
    }

    public String getTelephoneCode() {
        return telephoneCode==null?"":telephoneCode;
    }

    public void setTelephoneCode(String telephoneCode) {
        this.telephoneCode = telephoneCode;
    }

    public String getVersion() {
        return version==null?"":version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getWeChat() {
        return weChat==null?"":weChat;
    }

    public void setWeChat(String weChat) {
        this.weChat = weChat;
    }

    /**
     * An absent token reads as an empty string, which the login model's isEmpty check rejects.
     */
    public String getToken() {
        return token==null?"":token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
