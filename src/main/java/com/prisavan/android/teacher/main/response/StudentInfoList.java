/*
 * Holds one subject's training progress for a student as seven text fields. These cover needed and
 * completed time and mileage, plus timeSize and mileage, all kept as strings exactly as set. Each
 * getter returns an empty string in place of null, and the setters accept null without complaint.
 */
package com.prisavan.android.teacher.main.response;

import java.io.Serializable;

public class StudentInfoList implements Serializable {


    /**
     * subject : 科目一
     * timeSize : 0%
     * needTime : 1小时30分钟
     * doneTime : 0小时0分钟
     * mileage : 0%
     * needMileage : 18.00
     * doneMileage : 0
     */
    private String subject;
    /**
     * Although the sample in the comment above shows percentages and hour-minute text, no field is
     * parsed, so a getter returns the set text verbatim: "0%" stays "0%", and an unset value
     * becomes "".
     */
    private String timeSize;
    private String needTime;
    private String doneTime;
    private String mileage;
    private String needMileage;
    private String doneMileage;

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSubject() {
        return subject == null ? "" : subject;
    }

    public void setTimeSize(String timeSize) {
        this.timeSize = timeSize;
    }

    public String getTimeSize() {
        return timeSize == null ? "" : timeSize;
    }

    public void setNeedTime(String needTime) {
        this.needTime = needTime;
    }

    public String getNeedTime() {
        return needTime == null ? "" : needTime;
    }

    public void setDoneTime(String doneTime) {
        this.doneTime = doneTime;
    }

    public String getDoneTime() {
        return doneTime == null ? "" : doneTime;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getMileage() {
        return mileage == null ? "" : mileage;
    }

    public void setNeedMileage(String needMileage) {
        this.needMileage = needMileage;
    }

    public String getNeedMileage() {
        return needMileage == null ? "" : needMileage;
    }

    public void setDoneMileage(String doneMileage) {
        this.doneMileage = doneMileage;
    }

    public String getDoneMileage() {
        return doneMileage == null ? "" : doneMileage;
    }


}
