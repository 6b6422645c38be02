/*
 * Stand-in for com.fm.openinstall.OpenInstall (the OpenInstall attribution SDK), a service not
 * rebuilt here and not served by any registry reachable here. The app only calls
 * preInit(context) at start and never asks it for install parameters, so there is nothing for
 * the stand-in to prepare.
 */
package com.fm.openinstall;

import android.content.Context;

public final class OpenInstall {

    private OpenInstall() {
    }

    public static void preInit(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context == null");
        }
    }
}
