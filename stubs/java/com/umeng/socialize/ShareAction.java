// Stand-in for Umeng share's ShareAction: hands the text and web link to Android's share chooser.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private String text;
    private UMWeb web;
    private SHARE_MEDIA[] platforms = {};
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        platforms = list;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    public void open() {
        StringBuilder body = new StringBuilder();
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        if (web != null) {
            send.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
            if (web.getThumb() != null) {
                send.setClipData(ClipData.newRawUri(null, web.getThumb().getUri()));
                send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        }
        for (String part : web == null ? new String[]{text}
                : new String[]{text, web.getTitle(), web.getDescription(), web.getUrl()}) {
            if (!TextUtils.isEmpty(part)) {
                body.append(body.length() == 0 ? "" : "\n").append(part);
            }
        }
        send.putExtra(Intent.EXTRA_TEXT, body.toString());
        if (callback != null) {
            // Only onStart is ever called here, with the first listed platform or null, unlike
            // Umeng, which also reports result, error or cancel.
            callback.onStart(platforms.length > 0 ? platforms[0] : null);
        }
        activity.startActivity(Intent.createChooser(send, null));
    }
}
