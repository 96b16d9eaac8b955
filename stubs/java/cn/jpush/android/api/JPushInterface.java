// Stand-in for the JPush SDK's JPushInterface: the names of the push notification broadcast and its extras.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/**
 * Only logs here, where JPush reports the open.
 */
public class JPushInterface {
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";

    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSDK) {
        Log.i("JPushInterface", "notification opened: " + msgId + " (sdk " + whichPushSDK + ")");
    }
}
