package com.prisavan.android.teacher.app;

/**
 * Robolectric's test application for AppApplication: Bugly replaces the default uncaught-exception
 * handler and ends the JVM when none was set before it, so one is set first; then the real
 * onCreate runs.
 */
public class TestAppApplication extends AppApplication {
    @Override
    public void onCreate() {
        // Must be set before super.onCreate(), where Bugly takes over the handler.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        super.onCreate();
    }
}
