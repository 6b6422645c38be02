/*
 * Contract for loading a coach's students, with results delivered through IOnHomeFinishedListener.
 */
package com.prisavan.android.teacher.main.model;

import com.prisavan.android.teacher.main.presenter.IOnHomeFinishedListener;

public interface IHomeModel {
    /**
     * 教练号拿到所有的学生
     */
    void coachLearnStudent(String coachId, String stuName, IOnHomeFinishedListener listener);
}
