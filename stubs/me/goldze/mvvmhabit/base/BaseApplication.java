/*
 * Stand-in for me.goldze.mvvmhabit.base.BaseApplication (MVVMHabit), which no registry reachable
 * here serves. Working replacement written from its callers: AppApplication extends it and
 * relies on Utils being ready (SPUtils, ToastUtils, AppLifecycle use Utils.getContext()).
 */
package me.goldze.mvvmhabit.base;

import android.app.Application;

import me.goldze.mvvmhabit.utils.Utils;

/**
 * Unlike MVVMHabit's, this onCreate only readies Utils; no activity lifecycle callbacks are
 * registered for AppManager.
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
