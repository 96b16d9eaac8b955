/*
 * Handles a tap on a push notification. It reads the message JSON from the intent data URI, or
 * else from the "JMessageExtra" extra. It then opens TuiJianXiangQiangActivity with the title,
 * text and article id, and reports the open to JPush. The activity shows only a bare TextView as
 * its content. If neither source has text, or the JSON lacks n_extras.aid, nothing is opened.
 */
package com.example.chinaconsultation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.example.chinaconsultation.service.PushMessageReceiver;
import com.example.chinaconsultation.utils.BadgeUtils;
import com.example.chinaconsultation.utils.MyApp;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenClickActivity extends Activity {
  private static final String TAG = "OpenClickActivity";
  private static final String KEY_MSGID = "msg_id";
  private static final String KEY_WHICH_PUSH_SDK = "rom_type";
  private static final String KEY_TITLE = "n_title";
  private static final String KEY_CONTENT = "n_content";
  private static final String KEY_EXTRAS = "n_extras";

  /**
   * Set as the whole content view; nothing writes text into it here.
   */
  private TextView mTextView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    mTextView = new TextView(this);
    setContentView(mTextView);

    handleOpenClick();
  }

  /**
   * 读取通知点击携带的消息内容（优先取Intent的data，其次取extra中的JMessageExtra），并打开详情页
   */
  private void handleOpenClick() {
    Log.d(TAG, "用户点击打开了通知");

    //Intent data中的内容
    String customKey = "";

    //消息内容
    String datas = null;

    //extra中的内容
    String richPushKey = "";

    // Intent data takes priority; the extra is read only when the data gave no text.
    if (getIntent().getData() != null) {
      customKey = getIntent().getData().toString();
    }
    if (!TextUtils.isEmpty(customKey)) {
      datas = customKey;
    }

    if (TextUtils.isEmpty(datas) && getIntent().getExtras() != null) {
      richPushKey = getIntent().getExtras().getString("JMessageExtra");
    }
    // A non-empty extra replaces datas, but it can only have been read while datas was still
    // empty.
    if (!TextUtils.isEmpty(richPushKey)) {
      datas = richPushKey;
    }
    Log.w(TAG, "msg content is " + datas);
    if (TextUtils.isEmpty(datas)) {
      return;
    }

    //解析消息并跳转详情页
    try {
      JSONObject contentJson = new JSONObject(datas);
      String msgId = contentJson.optString(KEY_MSGID);
      // A missing rom_type gives 0 from optInt. The value is narrowed to a byte for
      // reportNotificationOpened.
      byte which = (byte) contentJson.optInt(KEY_WHICH_PUSH_SDK);
      String notifyTitle = contentJson.optString(KEY_TITLE);
      String notifyText = contentJson.optString(KEY_CONTENT);
      // getJSONObject and getString throw if n_extras or aid is missing, so the catch below skips
      // the badge and the jump. The other keys use opt methods and default to empty or 0.
      String articleId = contentJson.getJSONObject(KEY_EXTRAS).getString("aid");
      // The badge is set to PushMessageReceiver.count before the detail screen opens.
      BadgeUtils.setCount(PushMessageReceiver.count, MyApp.getContext());
      Intent intent = new Intent(this, TuiJianXiangQiangActivity.class);
      Bundle bundle = new Bundle();
      bundle.putString(JPushInterface.EXTRA_NOTIFICATION_TITLE, notifyTitle);
      bundle.putString(JPushInterface.EXTRA_ALERT, notifyText);
      bundle.putString("id", articleId);
      intent.putExtras(bundle);
      // NEW_TASK allows the start from this context. CLEAR_TOP closes any activities above an
      // existing instance of the detail screen in that task.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(intent);
      JPushInterface.reportNotificationOpened(this,msgId,which);
    } catch (JSONException e) {
      Log.w(TAG, "parse notification error");
    }
  }

  /**
   * Maps the push channel byte to a lowercase channel name. 0 and any unlisted value, such as 6 or
   * 7, give the default name.
   */
  private String getPushSDKName(byte which) {
    String name;
    switch (which) {
      case 0:
        name = "jpush";
        break;
      case 1:
        name = "xiaomi";
        break;
      case 2:
        name = "huawei";
        break;
      case 3:
        name = "meizu";
        break;
      case 4:
        name = "oppo";
        break;
      case 5:
        name = "vivo";
        break;
      case 8:
        name = "fcm";
        break;
      default:
        name = "jpush";
    }
    return name;
  }
}
