/*
 * Stand-in for com.tencent.mmkv.MMKV. The served AAR's native library (libmmkv.so) loads only
 * on Android devices, not on Robolectric's JVM, so initialize is replaced: the app only calls
 * MMKV.initialize(context) and stores nothing through MMKV. Like the library, it sets up the
 * root directory (files/mmkv) and returns its path.
 */
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public final class MMKV {

    private MMKV() {
    }

    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IllegalStateException("cannot create " + dir);
        }
        return dir.getAbsolutePath();
    }
}
