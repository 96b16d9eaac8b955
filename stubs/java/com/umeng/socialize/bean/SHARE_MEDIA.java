// Stand-in for Umeng share's SHARE_MEDIA: the platforms a share is offered on.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    SINA, QQ, WEIXIN, WEIXIN_CIRCLE
}
