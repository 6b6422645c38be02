/*
 * Checks that the manifest's application class runs its start-up: SDKs ready once it is created,
 * push registration after a delay, and pushes handed to the app's message service. A delivery
 * through the push service object starts a service. runStartedPushService then builds and starts
 * that service, so its callbacks write the log lines checked at the end.
 */
package com.prisavan.android.teacher.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.prisavan.android.teacher.broadcast.MessageIntentService;
import com.tencent.upgrade.core.UpgradeManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppApplicationTest {

    /**
     * The manifest's application starts with its SDKs (image pipeline, upgrade), registers for
     * push after its short delay, and pushes then reach MessageIntentService's callbacks.
     */
    @Test
    public void appStartsWithItsSdksAndPushesReachMessageService() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AppApplication);
        assertTrue(Fresco.hasBeenInitialized());
        assertTrue(UpgradeManager.getInstance().hasInitialedOrNot());

        // 300 ms of looper time covers the delay before push registration. The first initPush log
        // line must then report success.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(ShadowLog.getLogsForTag("initPush").get(0).msg.startsWith("success--->"));

        CloudPushService push = PushServiceFactory.getCloudPushService();
        assertNotNull(push.deliverNotification("新学时待确认", "学员陈静提交了学时",
                Collections.singletonMap("recordId", "3020")));
        runStartedPushService(app);
        assertNotNull(push.deliverMessage("通知", "请及时确认学时"));
        runStartedPushService(app);

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MessageIntentService");
        // Exactly two lines are expected, one per delivery: the notification first, then the
        // message.
        assertEquals(2, logs.size());
        assertEquals("收到一条推送通知 ： 新学时待确认, summary:学员陈静提交了学时", logs.get(0).msg);
        assertEquals("收到一条推送消息 ： 通知, content:请及时确认学时", logs.get(1).msg);
    }

    private static void runStartedPushService(Application app) {
        // Takes the intent of the service the delivery started and runs it through create and one
        // start command, which is where the callbacks log.
        Robolectric.buildService(MessageIntentService.class, shadowOf(app).getNextStartedService())
                .create().startCommand(0, 1);
    }
}
