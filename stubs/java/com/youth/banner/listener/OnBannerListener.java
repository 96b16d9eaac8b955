// Stand-in for youth Banner's OnBannerListener: told the position of the banner page that was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
