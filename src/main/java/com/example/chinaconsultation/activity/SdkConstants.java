/*
 * Holds one public static app id string, WEIXIN_APPID, for callers to read.
 */
package com.example.chinaconsultation.activity;

/**
 * 微信SDK常量定义
 */
public class SdkConstants {
    public static final String WEIXIN_APPID = "YOUR_WEIXIN_APPID";
}
