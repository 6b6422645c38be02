package com.prisavan.android.teacher.main.request;

import java.io.Serializable;

/**
 * Request body of one page of a student's training records; a field left null is not sent.
 */
public class StudentDetailReq implements Serializable {
    private String date;//训练日期，如 2024-3-5
    /**
     * This request pages by pageNo and pageSize, while CoachReq sends only pageNum.
     */
    private String pageNo;//页码，从1开始
    private String pageSize;//每页条数
    private String studentId;//学员ID
    private String subject;//科目：1-4
    /**
     * Besides the 1 and 2 of CoachReq.status, this field also has 3.
     */
    private String coachSure;//教练确认状态：1 已通过，2 已驳回，3 已过期

    public void setDate(String date) {
        this.date = date;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setCoachSure(String coachSure) {
        this.coachSure = coachSure;
    }
}
