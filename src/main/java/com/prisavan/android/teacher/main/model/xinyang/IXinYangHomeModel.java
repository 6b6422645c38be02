/*
 * Contract for the XinYang coach home screen: listing students, paging confirmation records,
 * querying the coach's confirmation status, listing classes awaiting confirmation, and saving a
 * pass or fail decision. All five calls report to one IOnXinYangHomeFinishedListener, so an
 * implementation chooses which listener method each result reaches.
 */
package com.prisavan.android.teacher.main.model.xinyang;

import com.prisavan.android.teacher.main.presenter.xinyang.IOnXinYangHomeFinishedListener;

public interface IXinYangHomeModel {
    /**
     * 教练号拿到所有的学生
     */
    void coachLearnStudent(String coachId, String stuName, IOnXinYangHomeFinishedListener listener);

    /**
     * 拿到订单列表
     */
    void queryCoachSureRecord(String coachId, String name , String pageNum , String trainDate, String status , IOnXinYangHomeFinishedListener listener);

    /**
     * 查一下是不是要签到
     */
    void queryCoachSureStatus(String coachId , String schoolId , IOnXinYangHomeFinishedListener listener);

    /**
     * 查询教练下用户的待确认课程列表
     */
    void queryNeedSureClassList(String coachId, String schoolId, IOnXinYangHomeFinishedListener listener);

    /**
     * 通过和不通过
     */
    void saveCoachSureInfo(String coachId , String failReason , String learnRecordId , String result , IOnXinYangHomeFinishedListener listener);


}
