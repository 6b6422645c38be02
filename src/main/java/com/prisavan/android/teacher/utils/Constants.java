package com.prisavan.android.teacher.utils;

/**
 * Holds app-wide constants: the expected mobile number length and the privacy-policy address.
 */
public class Constants {
    /**
     * 手机号码的长度
     */
    public static final int MOBILE_NUMBER_LENGTH = 11;
    /**
     * 隐私政策地址
     */
    public static String PRIVACY_URL = "https://app.example/";
}
