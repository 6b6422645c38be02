/*
 * Contract for one coach request carrying coach id, school id and photo, reporting to
 * IOnXinYangSignUpFinishedListener.
 */
package com.prisavan.android.teacher.main.model.xinyang;

import com.prisavan.android.teacher.main.presenter.xinyang.IOnXinYangSignUpFinishedListener;

public interface IXinYangSignUpModel {
    /**
     * 教练签到和反签到
     */
    void coachClassSureStart(String coachId, String schoolId, String photo, IOnXinYangSignUpFinishedListener listener);
}
