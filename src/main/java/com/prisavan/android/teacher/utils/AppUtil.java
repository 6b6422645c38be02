/*
 * Static helpers that look up the app's version name, map one city id to a code, re-encode image
 * bytes as JPEG at quality 50 with optional rotation, and read a whole file into a Base64 string.
 * None of them keeps any state.
 */
package com.prisavan.android.teacher.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class AppUtil {

    /**
     * 获取版本号
     */
    public static String getVersionName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // Any failure, such as a missing package, is printed and turned into a null return.
            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Returns "0" only for the id "3065" and "-1" for every other id. cityId must be non-null,
     * because equals is called on it.
     */
    public static String getCityCode(String cityId) {
        if (cityId.equals("3065")){
            return "0";
        }
        return "-1";
    }



    /**
     * The bytes must decode to a bitmap. The bitmap is recycled after encoding, and only the new
     * JPEG bytes are returned.
     */
    public static byte[] compressPhoto(byte[] datas) {
        ByteArrayInputStream isBm = new ByteArrayInputStream(datas);
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, new BitmapFactory.Options());
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        bitmap.recycle();
        return baos.toByteArray();
    }

    public static byte[] compressPhoto(byte[] datas, int orientation) {

        ByteArrayInputStream isBm = new ByteArrayInputStream(datas);
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, new BitmapFactory.Options());
        // orientation is a rotation in degrees. For example, 90 swaps width and height, while 0
        // skips the extra copy entirely.
        if (orientation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(orientation);
            Bitmap source = bitmap;
            bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(),source.getHeight(), matrix, true);
            // The unrotated source is recycled as soon as the rotated copy exists, so two full
            // bitmaps are held only briefly.
            source.recycle();
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        bitmap.recycle();
        return baos.toByteArray();
    }

    /**
     * 文件转为Base64字符串
     * @param file
     * @return
     */
    public static String encodeFileToBase64(File file){
        FileInputStream imageInFile = null;
        try {
            imageInFile = new FileInputStream(file);
            // Reading a Image file from file system
            byte imageData[] = new byte[(int) file.length()];
            imageInFile.read(imageData);
            // Base64.DEFAULT inserts line breaks into the output.
            return Base64.encodeToString(imageData, Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
        }finally{
            if(imageInFile != null){
                try {
                    imageInFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only when an IOException was caught; the stream is closed in finally on both
        // paths.
        return null;
    }

}
