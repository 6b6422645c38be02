/*
 * Holds one training detail record as string fields: sign-in and sign-out times, addresses and
 * photo paths, durations, mileage and related IDs. It is marked Serializable, and setters store
 * values as given. Most getters turn a null field into an empty string, but passMileage falls back
 * to "0.00", and the three photo path getters return the field as stored, so callers must handle
 * null there. No field is parsed or checked, so numbers and dates stay in whatever text form they
 * were set.
 */
package com.prisavan.android.teacher.main.response;

import java.io.Serializable;

public class StudentDetail implements Serializable {

    private String schoolName;
    private String dayOfWeek;
    private String durations;
    private String licnum;
    private String mileages;
    private String outDate;
    private String outTime;
    private String passDuration;
    private String passMileage;
    private String schoolId;
    private String signDate;
    private String signInGnssAddress;
    private String signInTime;
    private String signOutGnssAddress;
    private String signOutTime;
    private String signOutType;
    private String signTime;
    private String studentId;
    private String subject;
    private String vehicleKind;
    private String coachSurePhotoPath;
    private String signInPhotoPath;
    private String signOutPhotoPath;
    private String coachSureFailReason;
    /**
     * coachPhone is declared last, but its accessors sit among the mileage accessors, just below
     * getMileages.
     */
    private String coachPhone;

    public String getSchoolName() {
        return schoolName == null ? "" : schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getDayOfWeek() {
        return dayOfWeek == null ? "" : dayOfWeek;
    }

    public void setDayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public String getDurations() {
        return durations == null ? "" : durations;
    }

    public void setDurations(String durations) {
        this.durations = durations;
    }

    public String getLicnum() {
        return licnum == null ? "" : licnum;
    }

    public void setLicnum(String licnum) {
        this.licnum = licnum;
    }

    public String getMileages() {
        return mileages == null ? "" : mileages;
    }

    public String getCoachPhone() {
        return coachPhone == null ? "" : coachPhone;
    }

    public void setCoachPhone(String coachPhone) {
        this.coachPhone = coachPhone;
    }

    public String getCoachSurePhotoPath() {
        // Returns null when no path was set, unlike the empty-string default of most getters here;
        // a caller must check for null before using the value as text, for example before calling
        // length() on it.
        return coachSurePhotoPath;
    }

    public void setCoachSurePhotoPath(String coachSurePhotoPath) {
        this.coachSurePhotoPath = coachSurePhotoPath;
    }

    public String getSignInPhotoPath() {
        // Returns null when unset, the same as the other two photo path getters.
        return signInPhotoPath;
    }

    public void setSignInPhotoPath(String signInPhotoPath) {
        this.signInPhotoPath = signInPhotoPath;
    }

    public String getSignOutPhotoPath() {
        // Also returns the raw field, so an unset sign-out photo path comes back as null rather
        // than an empty string.
        return signOutPhotoPath;
    }

    public void setSignOutPhotoPath(String signOutPhotoPath) {
        this.signOutPhotoPath = signOutPhotoPath;
    }

    public String getCoachSureFailReason() {
        // An unset fail reason reads as an empty string, so a caller can test isEmpty() to tell
        // whether any reason text is present.
        return coachSureFailReason == null ? "" : coachSureFailReason;
    }

    public void setCoachSureFailReason(String coachSureFailReason) {
        this.coachSureFailReason = coachSureFailReason;
    }

    /**
     * The setter for mileages sits here, apart from its getter further up; it stores the value
     * unchanged, including null, which getMileages then reads as an empty string.
     */
    public void setMileages(String mileages) {
        this.mileages = mileages;
    }

    public String getOutDate() {
        return outDate == null ? "" : outDate;
    }

    public void setOutDate(String outDate) {
        this.outDate = outDate;
    }

    public String getOutTime() {
        return outTime == null ? "" : outTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    public String getPassDuration() {
        // An unset pass duration reads as an empty string, not a zero, so it differs from the pass
        // mileage default just below.
        return passDuration == null ? "" : passDuration;
    }

    public void setPassDuration(String passDuration) {
        this.passDuration = passDuration;
    }

    public String getPassMileage() {
        // Unlike the other text getters, an unset pass mileage reads as "0.00" instead of an empty
        // string; Double.parseDouble on that gives 0.0, where an empty string would throw
        // NumberFormatException.
        return passMileage == null ? "0.00" : passMileage;
    }

    public void setPassMileage(String passMileage) {
        this.passMileage = passMileage;
    }

    public String getSchoolId() {
        return schoolId == null ? "" : schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getSignDate() {
        return signDate == null ? "" : signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public String getSignInGnssAddress() {
        return signInGnssAddress == null ? "" : signInGnssAddress;
    }

    public void setSignInGnssAddress(String signInGnssAddress) {
        this.signInGnssAddress = signInGnssAddress;
    }

    public String getSignInTime() {
        return signInTime == null ? "" : signInTime;
    }

    public void setSignInTime(String signInTime) {
        this.signInTime = signInTime;
    }

    public String getSignOutGnssAddress() {
        return signOutGnssAddress == null ? "" : signOutGnssAddress;
    }

    public void setSignOutGnssAddress(String signOutGnssAddress) {
        this.signOutGnssAddress = signOutGnssAddress;
    }

    public String getSignOutTime() {
        return signOutTime == null ? "" : signOutTime;
    }

    public void setSignOutTime(String signOutTime) {
        this.signOutTime = signOutTime;
    }

    public String getSignOutType() {
        return signOutType == null ? "" : signOutType;
    }

    public void setSignOutType(String signOutType) {
        this.signOutType = signOutType;
    }

    public String getSignTime() {
        return signTime == null ? "" : signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getStudentId() {
        return studentId == null ? "" : studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getSubject() {
        return subject == null ? "" : subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getVehicleKind() {
        return vehicleKind == null ? "" : vehicleKind;
    }

    public void setVehicleKind(String vehicleKind) {
        this.vehicleKind = vehicleKind;
    }
}
