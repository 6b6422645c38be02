package com.prisavan.android.teacher.webview;

/**
 * What the page's AndroidBridge.getMobileData() returns, as JSON: the saved coach's id
 * (recordId), login token (studentToken) and school id, filled by EasyWebActivity.
 */
public class WebviewBean {
    /**
     * All three start null and stay so until a setter is called; nothing here checks or defaults
     * them.
     */
    private String recordId;
    private String studentToken;
    private String schoolId;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getStudentToken() {
        return studentToken;
    }

    public void setStudentToken(String studentToken) {
        this.studentToken = studentToken;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }
}
