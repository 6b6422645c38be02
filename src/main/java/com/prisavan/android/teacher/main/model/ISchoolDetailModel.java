/*
 * Contract for fetching students' training details page by page; every argument is a String and
 * results go to IOnSchoolDetailFinishedListener.
 */
package com.prisavan.android.teacher.main.model;

import com.prisavan.android.teacher.main.presenter.IOnSchoolDetailFinishedListener;

public interface ISchoolDetailModel {
    /**
     * 拿到训练中的学生
     */
    void coachLearnStudentInfo(String date , String pageNo ,String pageSize ,String studentId ,String subject ,String coachSure, IOnSchoolDetailFinishedListener listener);
}
