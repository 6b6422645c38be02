/*
 * Holds one student row of the home list as plain string fields plus a nested list of per-subject
 * progress entries, and is marked Serializable. Every getter replaces a null field with a default:
 * an empty string for text, or an empty list for the progress entries. Callers can therefore
 * display or iterate without null checks. Setters store values unchanged, including null.
 */
package com.prisavan.android.teacher.main.response;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class HomeStudentList implements Serializable {

    private String studentId;
    private String studentName;
    private String studentTelephone;
    private String subject;
    private String traintypeName;
    private String stuPhotoUrl;
    private String trainTime;
    private List<StudentInfoList> studentInfoList;

    public String getStudentId() {
        return studentId == null ? "" : studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName == null ? "" : studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getStudentTelephone() {
        return studentTelephone == null ? "" : studentTelephone;
    }

    public void setStudentTelephone(String studentTelephone) {
        this.studentTelephone = studentTelephone;
    }

    public String getSubject() {
        return subject == null ? "" : subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTraintypeName() {
        return traintypeName == null ? "" : traintypeName;
    }

    public void setTraintypeName(String traintypeName) {
        this.traintypeName = traintypeName;
    }

    public String getStuPhotoUrl() {
        return stuPhotoUrl == null ? "" : stuPhotoUrl;
    }

    public void setStuPhotoUrl(String stuPhotoUrl) {
        this.stuPhotoUrl = stuPhotoUrl;
    }

    public String getTrainTime() {
        return trainTime == null ? "" : trainTime;
    }

    public void setTrainTime(String trainTime) {
        this.trainTime = trainTime;
    }

    public List<StudentInfoList> getStudentInfoList() {
        // When no list was set, this returns Collections.emptyList(), which is immutable, so
        // adding to it throws UnsupportedOperationException. A list that was set is returned as
        // stored, so changes made through it change this object.
        return studentInfoList == null ? Collections.<StudentInfoList>emptyList() : studentInfoList;
    }

    public void setStudentInfoList(List<StudentInfoList> studentInfoList) {
        this.studentInfoList = studentInfoList;
    }

}
