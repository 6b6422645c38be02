/*
 * Checks HandlerUtil's repeating task on the main looper with Robolectric's controlled clock. A
 * task with 100 ms delay and 100 ms period runs at 100 and 200 ms within 250 ms. After
 * removeCallbacks, a further second adds no run.
 */
package com.prisavan.android.teacher.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HandlerUtilTest {
    /** A periodic task runs each period until its runnable is removed. */
    @Test
    public void periodicTaskStopsWhenRemoved() {
        int[] runs = new int[1];
        Runnable task = () -> runs[0]++;
        HandlerUtil.scheduleAtFixedRate(task, 100, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertEquals(2, runs[0]);
        HandlerUtil.removeCallbacks(task);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, runs[0]);
    }
}
