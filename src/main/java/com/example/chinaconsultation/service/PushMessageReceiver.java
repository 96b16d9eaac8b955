package com.example.chinaconsultation.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.example.chinaconsultation.utils.BadgeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the push service's notification broadcast: counts it on the launcher badge and keeps
 * its {title, text}, newest first, for the notices tab.
 */
public class PushMessageReceiver extends BroadcastReceiver {
    /**
     * Static, so both last only as long as the process. count only grows here.
     */
    public static int count;
    public static final List<String[]> messages = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Inserting at 0 keeps the newest first. Either entry is null when the broadcast lacks
        // that extra.
        messages.add(0, new String[]{intent.getStringExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE),
                intent.getStringExtra(JPushInterface.EXTRA_ALERT)});
        count++;
        BadgeUtils.setCount(count, context);
    }
}
