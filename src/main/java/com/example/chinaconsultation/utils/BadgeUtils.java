/*
 * Publishes the app's unread count to launchers as a BADGE_COUNT_UPDATE broadcast naming this
 * package and its launcher activity.
 */
package com.example.chinaconsultation.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Sets the launcher icon's unread count through the badge broadcast that launchers listen for.
 */
public class BadgeUtils {
    public static void setCount(int count, Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Without a launch intent there is no activity class to name, so nothing is sent.
        if (launch == null || launch.getComponent() == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launch.getComponent().getClassName());
        context.sendBroadcast(intent);
    }
}
