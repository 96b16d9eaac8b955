/*
 * Builds one full-bleed ImageView per path in mList for a ViewPager and loads each through Glide
 * tied to the welcome activity. That ImageView itself serves as the page key.
 */
package com.example.chinaconsultation.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.example.chinaconsultation.activity.WelcomActivity;

import java.util.ArrayList;
import java.util.List;

public class WelViewPagerAdapter extends PagerAdapter {
    List<String> mList = null;

    List<View> views = null;

    private final WelcomActivity mContext;


    public WelViewPagerAdapter(WelcomActivity welcomActivity, ArrayList<String> list) {
        mList = list;
        mContext = welcomActivity;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object object) {
        viewGroup.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        // The test is a case-sensitive suffix check with no dot, so a path ending in .GIF takes
        // the plain branch. GIFs keep their source data in the disk cache and play once, because
        // the 1 passed to the target is its loop count.
        if(mList.get(position).endsWith("gif")){
            Glide.with(mContext).load(mList.get(position)).fitCenter().dontAnimate().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new GlideDrawableImageViewTarget(imageView,1));
        }else {
            Glide.with(mContext).load(mList.get(position)).into(imageView);
        }
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        container.addView(imageView);
        return imageView;

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the view itself as its key.
        return view == object;
    }
}
