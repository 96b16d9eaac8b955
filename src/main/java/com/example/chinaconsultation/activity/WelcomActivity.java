/*
 * Shows a first-run guide pager of server images and then hands over to SplashActivity. initView
 * checks a saved flag: when the "welcom" preference's "isWelcom" key holds "ok" it opens
 * SplashActivity at once. Otherwise it attaches the presenter and posts a request for the guide
 * images. onSuccess parses the reply into guideUrls, fills the ViewPager and indicator dots, and
 * starts a timer thread that leaves after a delay. It relies on the views found in activityRunUi,
 * so those must be bound before the reply arrives. Tapping the start button or the overlay layout
 * stores "ok" and leaves at once, so later launches skip the guide.
 */
package com.example.chinaconsultation.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.chinaconsultation.MVP.P.CommonPresenter;
import com.example.chinaconsultation.MVP.V.IView;
import com.example.chinaconsultation.MVP.model.TestIModel;
import com.example.chinaconsultation.R;
import com.example.chinaconsultation.adapter.CubeTransformer;
import com.example.chinaconsultation.adapter.WelViewPagerAdapter;
import com.example.chinaconsultation.bean.HomeVaperBean;
import com.example.chinaconsultation.config.Apiconfig;
import com.example.chinaconsultation.config.contents;
import com.example.chinaconsultation.utils.SharedUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 欢迎页
 */

public class WelcomActivity extends BaseActivity<TestIModel, CommonPresenter> implements IView {

    /**
     * prefsName and keyName name the preference file and key that record whether the guide was
     * seen. initView reads them and both click listeners write "ok" to them.
     */
    private String prefsName = "welcom";

    private String keyName = "isWelcom";
    private ViewPager vp;
    TextView text;
    private WelViewPagerAdapter adapter;
    private ArrayList<View> list;
    // 引导图片地址
    private ArrayList<String> guideUrls;
    /**
     * Only its length is used, by addPoints, so the indicator count is two whatever number of pages
     * the server returns.
     */
    int[] guideImages = {R.drawable.qidong, R.drawable.qidong};
    private LinearLayout linearLayout;
    private Button btn_start;
    private RelativeLayout relativeLayout;

    @Override
    protected TestIModel getModel() {
        return new TestIModel();
    }

    @Override
    protected CommonPresenter getPresenter() {
        return new CommonPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.welcom_activity;
    }

    /**
     * The default "no" makes a missing key count as a first run; only the exact string "ok" skips
     * the guide.
     */
    @Override
    protected void initView() {
//        判断是不是 第一次登录
        if (SharedUtils.getValue(this, prefsName, keyName, "no").equals("ok")) {
//                页面跳转
            startActivity(new Intent(WelcomActivity.this, SplashActivity.class));
            // Finishing removes this screen from the back stack, so Back from SplashActivity does
            // not return here.
            finish();
        } else {
            /**
             * 请求广告数据接口
             * */
            mPresenter.attach(this, getModel());
            // The empty map means the request carries no parameters.
            HashMap<String, String> map = new HashMap<>();
            // The Apiconfig.HOMEVAPER passed here is the code onSuccess checks as o[1]; change both
            // together or the response is ignored.
            mPresenter.postData(Apiconfig.HOMEVAPER, Apiconfig.HOMEVAPER, contents.HOMEVAPER, map);
        }
    }

    @Override
    protected void activityRunUi() {
        vp = findViewById(R.id.welcom_viewpager);
        text = findViewById(R.id.welcom_text);
        btn_start = findViewById(R.id.welcom_start);
        linearLayout = findViewById(R.id.welocome_points);
        relativeLayout = findViewById(R.id.welcom_rela);

        // The overlay layout and the start button run the same three steps: store "ok", open
        // SplashActivity, finish. Either tap therefore marks the guide as seen.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedUtils.putValue(WelcomActivity.this, prefsName, keyName, "ok");
                Intent intent = new Intent(WelcomActivity.this, SplashActivity.class);
                startActivity(intent);
                finish();
            }
        });

        btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedUtils.putValue(WelcomActivity.this, prefsName, keyName, "ok");
                Intent intent = new Intent(WelcomActivity.this, SplashActivity.class);
                startActivity(intent);
                finish();
            }
        });


        //监听ViewPager滑动事件
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //切换完成之后回调这个方法
            @Override
            public void onPageSelected(int position) {
                // guideUrls is filled only in onSuccess, so a page change before the response arrives
                // would fail on null.
                if (position == guideUrls.size() - 1) {
                    // Once shown, the button stays visible even after swiping back, since nothing
                    // here hides it again.
                    btn_start.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    /**
     * Adds one disabled 18x18 px view per guideImages entry, with a 10 px left margin and alpha
     * 0.3. Clearing the layout first stops repeat calls from stacking dots. onSuccess enables the
     * first dot afterwards.
     */
    public void addPoints() {
        // 移除所有通过代码添加的指示器
        linearLayout.removeAllViews();
        for (int i = 0; i < guideImages.length; i++) {
            View point = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(18, 18);
            params.leftMargin = 10;
            point.setAlpha(0.3f);
            point.setLayoutParams(params);
            // 不可被点击
            point.setEnabled(false);
            linearLayout.addView(point);
        }
    }

    /**
     * A failed request sets no adapter and starts no timer, so only a tap on the button or layout
     * moves on.
     */
    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onSuccess(int code, Object[] o) {
        // o[0] holds the raw JSON text and o[1] the request code that was passed to postData.
        String s = (String) o[0];
        int postCode = (int) o[1];
        Gson gson = new Gson();
        if (postCode == Apiconfig.HOMEVAPER) {
            HomeVaperBean homeVaperBean = gson.fromJson(s, HomeVaperBean.class);
            guideUrls = new ArrayList<>();
            List<HomeVaperBean.DataBean> data = homeVaperBean.getData();
            Log.d("odgvsjchvdsvghcvss: ", data.toString());
            // Ends up as the delay of the last item with a positive delay. For example, delays 0,
            // 5, 2 leave 2: item 1 sets 5, then item 2 overwrites it with 2.
            int delaySeconds = 0;
            for (int i = 0; i < data.size(); i++) {
//                有跳过图片的时候， 使用跳过图片。 否则使用正常图片
                if (data.get(i).getDelay() > 0) {
                    delaySeconds = data.get(i).getDelay();
                    guideUrls.add(data.get(i).getImage_input2());
                } else {
                    guideUrls.add(data.get(i).getImage_input());
                }
            }
            //根据数据源产生list-view对象
            adapter = new WelViewPagerAdapter(WelcomActivity.this, guideUrls);
            vp.setAdapter(adapter);
            //设置指示器
            addPoints();
            vp.setPageTransformer(true, new CubeTransformer());
            //设置默认选项
            linearLayout.getChildAt(0).setEnabled(true);
            vp.setCurrentItem(0);


            // The anonymous thread can only capture an effectively final local, hence this copy.
            int finalDelaySeconds = delaySeconds;
            // Leaves after delay*1000 + 3000 ms, e.g. 5 s delay gives 8000 ms; with no delay it
            // waits 3000 ms, unless the user already left through a button.
            new Thread() {
                @Override
                public void run() {
                    try {
                        if (finalDelaySeconds > 0) {
                            // finalDelaySeconds*1000 is int arithmetic, so delays above about two million
                            // seconds overflow.
                            Thread.sleep(finalDelaySeconds * 1000 + 3000);
                        } else {
                            Thread.sleep(3000);
                        }
                    } catch (InterruptedException e) {
                        // An interrupted sleep is only logged; the thread then carries on to the
                        // isFinishing check and may leave early.
                        e.printStackTrace();
                    }
                    // If a button already finished the activity, this check stops SplashActivity
                    // from being started a second time.
                    if (!isFinishing()) {
                        Intent intent = new Intent(WelcomActivity.this, SplashActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }.start();
        }
    }
}
