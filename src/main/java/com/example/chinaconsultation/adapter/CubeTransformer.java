/*
 * ViewPager page transformer. The page leaving to the left (position -1 to 0) stays at full size
 * and opacity. The page coming in from the right (0 to 1) is held in place, fading in and growing
 * from half size. Pages further off are made transparent.
 */
package com.example.chinaconsultation.adapter;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.nineoldandroids.view.ViewHelper;

/**
 * ViewPager的切换效果
 */

public class CubeTransformer implements ViewPager.PageTransformer {

    private static float MIN_SCALE = 0.5f;
    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        if (position < -1) {
            ViewHelper.setAlpha(view,0);
            ViewHelper.setTranslationX(view,0);
        }else if (position <= 0) {
            ViewHelper.setAlpha(view,1);
            ViewHelper.setTranslationX(view,0);
            ViewHelper.setScaleX(view,1);
            ViewHelper.setScaleY(view,1);
        }else if (position <= 1) {
            ViewHelper.setAlpha(view,1-position);
            // Shifting by -position times the width cancels the pager's own scroll, so the
            // incoming page stays put beneath the current one.
            ViewHelper.setTranslationX(view,pageWidth * -position);

            // At position 0.5 the scale is 0.5 + 0.5 * 0.5 = 0.75 and the alpha 0.5. At position 1
            // they are 0.5 and 0.
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            ViewHelper.setScaleX(view,scaleFactor);
            ViewHelper.setScaleY(view,scaleFactor);
        }else {
            ViewHelper.setAlpha(view,0);
            ViewHelper.setScaleX(view,1);
            ViewHelper.setScaleY(view,1);
        }
    }
}
