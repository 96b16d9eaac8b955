// Stand-in for TextBannerView's ITextBannerItemClickListener: told the tapped text and its position.
package com.superluo.textbannerlibrary;

public interface ITextBannerItemClickListener {
    void onItemClick(String data, int position);
}
