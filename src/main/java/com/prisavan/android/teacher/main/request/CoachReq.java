package com.prisavan.android.teacher.main.request;

import java.io.Serializable;

/**
 * Request body of the coach queries; a field left null is not sent.
 */
public class CoachReq implements Serializable {
    /**
     * Every field is a string, numbers included, so the page goes out as "1", not 1.
     */
    private String coachId;//教练ID
    private String stuName;//学员姓名，按姓名筛选学员
    private String schoolId;//驾校ID
    /**
     * name filters confirmation records and stuName filters the student list; set only the one the
     * query uses.
     */
    private String name;//学员姓名，按姓名筛选确认记录
    private String pageNum;//页码，从1开始
    private String trainDate;//训练日期，如 2024-3-5
    private String status;//确认状态：1 已通过，2 已驳回
    private String photo;//签到照片，Base64

    public void setCoachId(String coachId) {
        this.coachId = coachId;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setTrainDate(String trainDate) {
        this.trainDate = trainDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
