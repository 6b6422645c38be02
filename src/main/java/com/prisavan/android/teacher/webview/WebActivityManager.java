/*
 * Process-wide registry of the open EasyWebActivity screens in the order they registered, so the
 * last entry is the top screen. back closes several screens at once and can reload the one left on
 * top, and finishAll closes every registered screen.
 */
package com.prisavan.android.teacher.webview;

import java.util.concurrent.CopyOnWriteArrayList;

public class WebActivityManager {

    /**
     * Copy-on-write lets finishAll iterate even if entries are removed while the loop runs.
     */
    private CopyOnWriteArrayList<EasyWebActivity> mActivities = new CopyOnWriteArrayList<>();


    private WebActivityManager() {

    }


    public void finishAll() {
        if (mActivities != null && mActivities.size() > 0) {
            for (EasyWebActivity activity : mActivities) {
                activity.finish();
            }
        }
    }


    public int getSize() {
        return mActivities.size();
    }

    public void add(EasyWebActivity activity) {
        if (!mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }


    public void remove(EasyWebActivity activity) {
        if (mActivities.contains(activity)) {
            mActivities.remove(activity);
        }
    }

    public EasyWebActivity getActivityByIndex(int index) {
        int size = mActivities.size();
        if (index >= 0 && index < size) {
            return mActivities.get(index);
        }
        return null;
    }

    public CopyOnWriteArrayList<EasyWebActivity> getActivityList() {
        return mActivities;
    }

    /**
     * Example: with [A, B, C] and pageCount 2, C and then B are removed and finished, leaving A,
     * which is reloaded if isRefresh is true; counts beyond the list size do nothing, and
     * exceptions are printed rather than thrown.
     */
    public void back(int pageCount, boolean isRefresh) {
        try {
            //1.先关闭当前页面
            while (pageCount > 0) {
                if (mActivities != null && mActivities.size() > 0) {
                    EasyWebActivity activity = mActivities.get(mActivities.size() - 1);
                    if (activity != null) {
                        // Removing before finish updates the list at once so the next pass sees
                        // the new top, and the later remove in onDestroy finds nothing.
                        remove(activity);
                        activity.finish();
                    }
                }
                pageCount--;
            }
            //2.回退之后的页面如果需要重新加载则加载
            if (isRefresh) {
                if (mActivities != null && mActivities.size() > 0) {
                    EasyWebActivity activity = mActivities.get(mActivities.size() - 1);
                    if (activity != null) {
                        activity.reload();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The holder class is initialised on the first getInstance call, giving one lazily created
     * instance under the JVM's class-initialisation locking.
     */
    private static final class Holder {
        private static final WebActivityManager INSTANCE = new WebActivityManager();
    }

    public static WebActivityManager getInstance() {
        return WebActivityManager.Holder.INSTANCE;
    }

}
