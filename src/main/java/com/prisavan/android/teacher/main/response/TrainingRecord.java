/*
 * Holds one training session record as plain string fields with getters and setters: session times
 * and duration, result and fail reason, the server photo fields, the local paths of photos still
 * to be uploaded, addresses, and the student and coach details. No getter converts or checks its
 * value except getCoachName, which turns null into an empty string. The class is Serializable, so
 * an instance can be stored as one value in an Intent extra or a Bundle.
 */
package com.prisavan.android.teacher.main.response;

import java.io.Serializable;

public class TrainingRecord implements Serializable {

    /**
     * These twelve fields start as empty strings, so a newly built record returns an empty string
     * rather than null from their getters; their setters still accept null and store it unchanged.
     */
    private String coachSurePhoto = "";
    private String coachSureTime = "";
    private String endTime = "";
    private String failReason = "";
    /**
     * Unlike the fields around it, id has no default and stays null until setId is called;
     * toString prints it without the quotes it puts around the other values.
     */
    private String id;
    private String phone = "";
    private String result = "";
    private String signInPhoto = "";
    private String signOutPhoto = "";
    private String startTime = "";
    private String studentName = "";
    private String subject = "";
    private String timeSize = "";

    /**
     * This field and every one below it has no initial value, so their getters return null until a
     * setter runs, with getCoachName the only exception.
     */
    private String coachSurePhotoPath;  //带上传教练确认照，
    private String signInPhotoPath;//带上传签到拍照，
    private String signOutPhotoPath;//待上传签退拍照，
    private String dayOfWeek;  //周几
    private String trainDate;  //训练日期
    /**
     * Kept apart from the sign-in, sign-out and coach-confirmation photo fields above; nothing in
     * this class copies a value from one into another.
     */
    private String photoUrl;
    private String traintype;  //驾考类型
    private String signInAddress;
    private String signOutAddress;
    private String coachName;

    /**
     * Every getter and setter from here on passes the value straight through, with no trimming,
     * checks or conversion.
     */
    public String getSignOutAddress() {
        return signOutAddress;
    }

    public void setSignOutAddress(String signOutAddress) {
        this.signOutAddress = signOutAddress;
    }

    public String getSignInAddress() {
        return signInAddress;
    }

    public void setSignInAddress(String signInAddress) {
        this.signInAddress = signInAddress;
    }

    /**
     * Returns an empty string in place of null so callers can show or join the name without a null
     * check; for example, a record whose coach name was never set yields an empty string, while
     * any value that was set, even an empty one, comes back as it is.
     */
    public String getCoachName() {
        if(coachName==null){
            return  "";
        }
        return coachName;
    }

    public void setCoachName(String coachName) {
        this.coachName = coachName;
    }

    public String getCoachSurePhotoPath() {
        return coachSurePhotoPath;
    }

    public void setCoachSurePhotoPath(String coachSurePhotoPath) {
        this.coachSurePhotoPath = coachSurePhotoPath;
    }

    public String getSignInPhotoPath() {
        return signInPhotoPath;
    }

    public void setSignInPhotoPath(String signInPhotoPath) {
        this.signInPhotoPath = signInPhotoPath;
    }

    public String getSignOutPhotoPath() {
        return signOutPhotoPath;
    }

    public void setSignOutPhotoPath(String signOutPhotoPath) {
        this.signOutPhotoPath = signOutPhotoPath;
    }

    public String getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public String getTrainDate() {
        return trainDate;
    }

    public void setTrainDate(String trainDate) {
        this.trainDate = trainDate;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getTraintype() {
        return traintype;
    }

    public void setTraintype(String traintype) {
        this.traintype = traintype;
    }

    public String getCoachSurePhoto() {
        return coachSurePhoto;
    }

    public void setCoachSurePhoto(String coachSurePhoto) {
        this.coachSurePhoto = coachSurePhoto;
    }

    public String getCoachSureTime() {
        return coachSureTime;
    }

    public void setCoachSureTime(String coachSureTime) {
        this.coachSureTime = coachSureTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getFailReason() {
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getSignInPhoto() {
        return signInPhoto;
    }

    public void setSignInPhoto(String signInPhoto) {
        this.signInPhoto = signInPhoto;
    }

    public String getSignOutPhoto() {
        return signOutPhoto;
    }

    public void setSignOutPhoto(String signOutPhoto) {
        this.signOutPhoto = signOutPhoto;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTimeSize() {
        return timeSize;
    }

    public void setTimeSize(String timeSize) {
        this.timeSize = timeSize;
    }

    /**
     * Lists only the thirteen fields declared first, in declaration order; the upload paths, day
     * of week, train date, photo URL, train type, addresses and coach name are left out, so two
     * records that differ only in those print the same text.
     */
    @Override
    public String toString() {
        return "TrainingRecord{" +
                "coachSurePhoto='" + coachSurePhoto + '\'' +
                ", coachSureTime='" + coachSureTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", failReason='" + failReason + '\'' +
                ", id=" + id +
                ", phone='" + phone + '\'' +
                ", result='" + result + '\'' +
                ", signInPhoto='" + signInPhoto + '\'' +
                ", signOutPhoto='" + signOutPhoto + '\'' +
                ", startTime='" + startTime + '\'' +
                ", studentName='" + studentName + '\'' +
                ", subject='" + subject + '\'' +
                ", timeSize='" + timeSize + '\'' +
                '}';
    }
}
