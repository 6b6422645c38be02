package com.prisavan.android.teacher.main.response;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a coach's confirmed or rejected training records, with the number of records
 * over all pages.
 */
public class TrainingRecordData implements Serializable {
    private List<TrainingRecord> records;
    /**
     * Count over all pages; records holds only the current page.
     */
    private int total;

    /**
     * Null when the answer has no records field, since Gson leaves it unset.
     */
    public List<TrainingRecord> getRecords() {
        return records;
    }
}
