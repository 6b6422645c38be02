package com.prisavan.android.teacher.main.request;

import java.io.Serializable;

/**
 * Request body of a coach's decision on one pending training record.
 */
public class CoachInterReq implements Serializable {
    /**
     * The ids are ints here, while CoachReq sends coachId as a string.
     */
    private int coachId;//教练ID
    private String failReason;//驳回原因
    private int learnRecordId;//学时记录ID
    /**
     * Sent as the string "1" or "2", not as a number.
     */
    private String result;//1 通过，2 驳回

    public void setCoachId(int coachId) {
        this.coachId = coachId;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public void setLearnRecordId(int learnRecordId) {
        this.learnRecordId = learnRecordId;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
