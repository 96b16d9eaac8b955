/*
 * Shows the detail screen for one recommended content item, whose id arrives in the "id" intent
 * extra. activityRunUi attaches the presenter and requests the detail. Replies come back through
 * onSuccess, which switches on the request code. A good detail reply fills the shared fields data,
 * dataId, mediaUrl, contentType and is_collect_status, then sends follow-up requests for the
 * related list and, when comments are allowed, the comment list. The click listeners set in
 * initView post collect and comment requests through the same presenter and read those fields when
 * tapped. A WebView, a MediaPlayer for audio and an embedded video player present the content, and
 * onPause and onDestroy pause and free the players.
 */
package com.example.chinaconsultation.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.example.chinaconsultation.MVP.P.CommonPresenter;
import com.example.chinaconsultation.MVP.V.IView;
import com.example.chinaconsultation.MVP.model.TestIModel;
import com.example.chinaconsultation.R;
import com.example.chinaconsultation.adapter.HomeTuiJianAdapter2;
import com.example.chinaconsultation.adapter.PingJiaLieBiaoAdapter;
import com.example.chinaconsultation.bean.PingJiaBean;
import com.example.chinaconsultation.bean.RegisterBean;
import com.example.chinaconsultation.bean.ShouYeLieBiaoBean2;
import com.example.chinaconsultation.bean.TuiJianXiangQingBean;
import com.example.chinaconsultation.config.Apiconfig;
import com.example.chinaconsultation.config.contents;
import com.example.chinaconsultation.utils.MyApp;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.yiyatech.utils.ext.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.co.senab.photoview.PhotoView;

/**
 * Acts as the presenter's view, so each request made with mPresenter.postData reports back here
 * through onSuccess or onError.
 */
public class TuiJianXiangQiangActivity extends BaseActivity implements IView {
    private ImageView mTuijianXiangqingBreak;
    private RecyclerView rlv;
    private TextView mTuijianXiangqingTitle;
    private TextView mTuijianXiangqingTime;
    private WebView mTuijianXiangqingText;
    /**
     * The content id string from the intent. It is sent as "id" when collecting and as
     * "content_id" when posting a comment.
     */
    private String id;
    private ImageLoader loader;
    private PhotoView iv;
    private RelativeLayout rl;
    private HomeTuiJianAdapter2 homeTuiJianAdapter;
    private ImageView ivxx;
    private ImageView share;
    private JZVideoPlayerStandard jzVideoPlayerStandard;
    private ImageView yingping;
    private LinearLayout video;
    private MediaPlayer mediaPlayer;
    /**
     * 1 while audio is playing and 0 while it is paused. initView sets it to 0 before any audio is
     * loaded.
     */
    private int playState = 1;
    /**
     * Stays 0 until the first audio tap calls startMusic, and is never set back to 0 afterwards.
     */
    private int audioStarted = 0;
    private TextView gd;
    /**
     * Set from v_url in the detail reply. It is the audio source for types other than 2 and the
     * video source for type 2.
     */
    private String mediaUrl;
    /**
     * Null until a detail reply with status 200 arrives. The share listener checks it before using
     * it.
     */
    private TuiJianXiangQingBean.DataBean data;
    private ImageView shoucang;
    /**
     * 1 means collected and 2 means not collected. The collect click flips it before the server
     * answers.
     */
    private int is_collect_status;
    private TextView pingluntitle;
    private TextView pingluntitles;
    private EditText body;
    private RelativeLayout submit_pinjia;
    private TextView submit;
    private RecyclerView rv_pinlun;
    /**
     * The numeric id from the detail reply. It is sent as content_id when the comment list is
     * reloaded after a successful post.
     */
    private int dataId;
    /**
     * The type from the detail reply: 1, 2 or any other value. It picks how the content is shown
     * and is sent with the related-list request.
     */
    private int contentType;
    private TextView shoucangtitle;

    @Override
    protected int getLayout() {
        return R.layout.tuijian_xiangqing_activity;
    }

    @Override
    protected CommonPresenter getPresenter() {
        return new CommonPresenter();
    }

    @Override
    protected TestIModel getModel() {
        return new TestIModel();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        rlv = findViewById(R.id.rlv);
        gd = findViewById(R.id.gd);
        // Only the related-list click below sets "codee", with the value "1". A detail opened from
        // another detail therefore hides its own related list and heading.
        String codee = getIntent().getStringExtra("codee");
        if (codee != null && !codee.equals("")) {
            gd.setVisibility(View.GONE);
            rlv.setVisibility(View.GONE);
        }

        mTuijianXiangqingBreak = findViewById(R.id.tuijian_xiangqing_break);
        share = findViewById(R.id.share);
        shoucang = findViewById(R.id.shoucang);
        rl = findViewById(R.id.rl);
        iv = findViewById(R.id.iv);
        ivxx = findViewById(R.id.ivxx);
        // rl is the full-screen image overlay that ImageViewerJsBridge shows. Tapping ivxx hides
        // it again.
        ivxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl.setVisibility(View.GONE);
            }
        });
        // The collect flag is flipped before the request is sent. The reply handled in case SHOUYESHOUCANGYES then
        // draws the icon and toast from the new value, or puts the flag back when the server
        // refused. 1 means collected, any other value means not collected.
        shoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> params = new HashMap<>();
                // The id field holds the intent extra read further down in initView. The listener
                // reads it at tap time, so it is already set when a tap happens.
                params.put("id", id);
                if (is_collect_status == 1) {
                    is_collect_status=2;
                    mPresenter.postData(Apiconfig.SHOUYESHOUCANGYES, Apiconfig.SHOUYESHOUCANGYES, contents.SHOUNOESSHOUCANGURL, params);
                } else {
                    is_collect_status=1;
                    mPresenter.postData(Apiconfig.SHOUYESHOUCANGYES, Apiconfig.SHOUYESHOUCANGYES, contents.SHOUYEYESSHOUCANGURL, params);
                }

            }
        });
        mTuijianXiangqingTitle = findViewById(R.id.tuijian_xiangqing_title);
        pingluntitle = findViewById(R.id.pingluntitle);
        pingluntitles = findViewById(R.id.pingluntitles);
        mTuijianXiangqingTime = findViewById(R.id.tuijian_xiangqing_time);
        mTuijianXiangqingText = findViewById(R.id.tuijian_xiangqing_text);
        yingping = findViewById(R.id.bofang);
        jzVideoPlayerStandard = findViewById(R.id.videoplayer);
        id = getIntent().getStringExtra("id");
        WebSettings settings = mTuijianXiangqingText.getSettings();
        //支持javascript
        settings.setJavaScriptEnabled(true);
        settings.setLoadsImagesAutomatically(true); //显示图片
        body = findViewById(R.id.body);
        submit_pinjia = findViewById(R.id.submit_pinjia);
        submit = findViewById(R.id.submit);
        shoucangtitle = findViewById(R.id.shoucangtitle);
        rv_pinlun = findViewById(R.id.rc_pinlun);
        // One player serves the whole screen. startMusic resets and reuses it, onPause pauses it
        // and onDestroy releases it.
        mediaPlayer = new MediaPlayer();
        // The button starts in the paused look, with playState 0, before any audio is loaded.
        yingping.setSelected(true);
        playState = 0;

        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });

        // After playback ends, the button returns to its paused look. Because audioStarted stays
        // 1, the next tap goes to mediaPlayer.start(), which on a completed MediaPlayer starts
        // again from the beginning.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.pause();
                playState = 0;
                yingping.setSelected(true);
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = body.getText().toString();
                // Empty input sends nothing. Text made only of spaces is not empty, so it is sent
                // as it is.
                if (s != null && !s.isEmpty()) {
                    Map<String, String> params = new HashMap<>();
                    params.put("content", s);
                    // The comment is tied to the intent id string, while the reload after a
                    // successful post uses the numeric dataId.
                    params.put("content_id", id);
                    params.put("f_id", "0");
                    params.put("p_id", "0");
                    mPresenter.postData(Apiconfig.ADDPINLUN, Apiconfig.ADDPINLUN, contents.ADDPINLUN, params);

                }
            }
        });
        mTuijianXiangqingBreak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing does nothing until the detail has loaded. It then uses the first image
                // of the content, if it has one, as the thumbnail.
                if (data == null) {
                    return;
                }
                UMImage image = data.getImage_input().isEmpty() ? null : new UMImage(TuiJianXiangQiangActivity.this,
                        data.getImage_input().get(0));  //网络图片
                if (image != null) image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
                UMWeb web = new UMWeb(data.getShare_url());
                web.setTitle(data.getTitle());//标题
                web.setThumb(image);  //缩略图
                web.setDescription(data.getCart_name());//描述
                //分享标题，分享图标，分享链接，分享内容
                new ShareAction(TuiJianXiangQiangActivity.this).withText("")
                        .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .open();
            }
        });
        // The audio button is a small state machine. audioStarted 0 means the player has never been
        // given a source, so the first tap prepares it. After that, playState 1 means playing and
        // playState 0 means paused. A selected button shows the paused state. A tap while mediaUrl is still
        // unset does nothing.
        yingping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaUrl == null || mediaUrl.isEmpty()) {
                    return;
                }
                if (audioStarted == 0) {
                    startMusic();
                    yingping.setSelected(false);
                    playState = 1;
                    audioStarted = 1;
                } else {
                    if (playState == 1) {//播放
                        yingping.setSelected(true);
                        mediaPlayer.pause();
                        playState = 0;
                    } else {//停止
                        yingping.setSelected(false);
                        mediaPlayer.start();
                        playState = 1;
                    }
                }

            }
        });
        // The comment list then scrolls with the rest of the page instead of scrolling on its own.
        rv_pinlun.setNestedScrollingEnabled(false);
    }

    /**
     * All four callbacks are empty, so the result of a share, success, error or cancel, has no
     * effect on this screen.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    /**
     * Every call resets the player and prepares mediaUrl again, so the first tap always starts from the
     * beginning. The prepared listener set here replaces the one from initView, and also updates
     * the button and playState once playback starts.
     */
    private void startMusic() {//设置语音的播放地址
        // An IOException from setDataSource is only logged, and the player is left reset.
        try {
            //重置多媒体播放器
            mediaPlayer.reset();
            //设置当前需要播放的音频或者视频
            mediaPlayer.setDataSource(mediaUrl);
            //准备播放(异步)
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    yingping.setSelected(false);
                    mp.start();
                    playState = 1;
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void activityRunUi() {
        // The presenter must be attached before any postData call, because each reply goes back to
        // this view.
        mPresenter.attach(this, mModel);
        //推荐详情
        Map<String, String> params = new HashMap<>();
        // This reads the same "id" extra that initView stored in the id field.
        params.put("id", getIntent().getStringExtra("id"));
        mPresenter.postData(Apiconfig.TUIJIANXIANGQING, Apiconfig.TUIJIANXIANGQING, contents.TUIJIANXIANGQINGURL, params);//首次进入
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share library, so it can finish the flows it opens in
        // other screens.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @SuppressLint("AddJavascriptInterface")
    @Override
    public void onSuccess(int requestCode, Object[] o) {
        // The presenter hands back an array: o[0] is the raw JSON text and o[1] is the request
        // code. Each postData call above passes its Apiconfig code twice, and the switch uses o[1]
        // to tell the replies apart.
        String result = (String) o[0];
        int code = (int) o[1];
        Gson gson = new Gson();
        switch (code) {
            //点击详情
            case Apiconfig.TUIJIANXIANGQING:
                TuiJianXiangQingBean tuijianXiangQingBean = gson.fromJson(result, TuiJianXiangQingBean.class);
                // Any status other than 200 leaves data null, so sharing stays disabled and mediaUrl
                // stays unset.
                if (tuijianXiangQingBean.getStatus() == 200) {
                    data = tuijianXiangQingBean.getData();
                    dataId = data.getId();
                    // If is_comment is 1, the comment input is shown and page 1 of the comments is
                    // requested with limit 20. Any other value hides both comment titles and the
                    // input.
                    int is_comment = data.getIs_comment();
                    is_collect_status = data.getIs_collect_status();
                    if (is_collect_status == 1) {
                        shoucang.setSelected(true);
                        shoucangtitle.setText("已收藏");
                    } else {
                        shoucang.setSelected(false);
                        shoucangtitle.setText("收藏");
                    }
                    // The comment list reply is handled in case PINJIALIEBIAO, which fills
                    // rv_pinlun and sets the title count.
                    if (is_comment == 1) {//是显示评价列表
                        submit_pinjia.setVisibility(View.VISIBLE);
                        Map<String, String> params = new HashMap<>();
                        params.put("content_id", getIntent().getStringExtra("id"));
                        params.put("page", "1");
                        params.put("limit", "20");
                        mPresenter.postData(Apiconfig.PINJIALIEBIAO, Apiconfig.PINJIALIEBIAO, contents.PINJIALIEBIAO, params);
                    } else {
                        pingluntitle.setVisibility(View.GONE);
                        pingluntitles.setVisibility(View.GONE);
                        submit_pinjia.setVisibility(View.GONE);
                    }
                    mTuijianXiangqingTitle.setText(data.getTitle());
                    mTuijianXiangqingTime.setText(data.getAdd_time());
                    // This is set on every successful detail reply, so the audio click and onPause
                    // check it before using the players.
                    mediaUrl = data.getV_url();
                    String pageUrl = data.getUrl();
                    Log.d("onsadtcfdccess: ", "" + mediaUrl);
                    contentType = data.getType();
                    //详情下方的推荐列表
                    Map<String, Object> params2 = new HashMap<>();
                    params2.put("id", getIntent().getStringExtra("id"));
                    params2.put("type", contentType);
                    params2.put("limit", "10");
                    mPresenter.postData(Apiconfig.DATAILSTUIJIAN, Apiconfig.DATAILSTUIJIAN, contents.DATAILSTUIJIAN, params2);

                    // For type 1 the audio button appears only when v_url is not empty.
                    if (contentType == 1) {
                        String str = "<html><header><style type=\"text/css\"> img {width:100%;height:auto;}body {margin-right:15px;margin-left:15px;margin-top:15px;}</style></header>"
                                + data.getContent() + "</body></html>";
                        // The page loaded from pageUrl can call android.toastMessage(imageUrl) to
                        // open the full-screen image viewer. The built str is not loaded.
                        mTuijianXiangqingText.addJavascriptInterface(new ImageViewerJsBridge(), "android");
                        mTuijianXiangqingText.loadUrl(pageUrl);
                        if (mediaUrl.isEmpty() || mediaUrl.equals("")) {
                        } else {
                            yingping.setVisibility(View.VISIBLE);
                        }
                    } else if (contentType == 2) {
                        // Type 2 content autoplays the video from v_url in the embedded player,
                        // while the page body still loads from pageUrl.
                        jzVideoPlayerStandard.setVisibility(View.VISIBLE);
                        jzVideoPlayerStandard.setUp(mediaUrl, JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL, "");
                        jzVideoPlayerStandard.startVideo();
                        String str = "<html><header><style type=\"text/css\"> img {width:100%;height:auto;}body {margin-right:15px;margin-left:15px;margin-top:15px;}</style></header>"
                                + data.getContent() + "</body></html>";
                        mTuijianXiangqingText.addJavascriptInterface(new ImageViewerJsBridge(), "android");
                        mTuijianXiangqingText.loadUrl(pageUrl);
                    } else {
                        String str = "<html><header><style type=\"text/css\"> img {width:100%;height:auto;}body {margin-right:15px;margin-left:15px;margin-top:15px;}</style></header>"
                                + data.getContent() + "</body></html>";
                        mTuijianXiangqingText.addJavascriptInterface(new ImageViewerJsBridge(), "android");
                        mTuijianXiangqingText.loadUrl(pageUrl);
                        yingping.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtils.show(this, tuijianXiangQingBean.getMsg());
                }
                break;
            //推荐详情下面推荐的列表
            case Apiconfig.DATAILSTUIJIAN:
                // An empty reply body is skipped before parsing, which leaves the related list
                // empty.
                if (!result.isEmpty()) {
                    ShouYeLieBiaoBean2 shouYeLieBiaoBean2 = gson.fromJson(result, ShouYeLieBiaoBean2.class);
                    if (shouYeLieBiaoBean2.getStatus() == 200) {
                        final List<ShouYeLieBiaoBean2.DataBean> data = shouYeLieBiaoBean2.getData();
                        if (data.size() > 0 && !data.isEmpty() && data != null) {
                            // At most three related items are shown, in one row of a three-column
                            // grid. With 5 items the adapter gets a count of 3; with 2 items it
                            // gets 2.
                            if (data.size() < 3) {
                                homeTuiJianAdapter = new HomeTuiJianAdapter2(MyApp.getContext(), data, data.size());
                            } else {
                                homeTuiJianAdapter = new HomeTuiJianAdapter2(MyApp.getContext(), data, 3);
                            }
                            rlv.setLayoutManager(new GridLayoutManager(MyApp.getContext(),3));
                            rlv.setAdapter(homeTuiJianAdapter);
                            homeTuiJianAdapter.setOnItemClicket(new HomeTuiJianAdapter2.onItemClicket() {
                                @Override
                                public void onClicketon(View view, int position) {
                                    Intent intent = new Intent(MyApp.getContext(), TuiJianXiangQiangActivity.class);
                                    intent.putExtra("id", data.get(position).getId() + "");
                                    intent.putExtra("codee", "1");
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                }
                break;
            //首页收藏
            case Apiconfig.SHOUYESHOUCANGYES:
                // On failure the flag flipped at click time is flipped back. For example, 1
                // becomes 2 at the click, then returns to 1 when the server refuses. The icon was
                // not changed at the click, so it still matches.
                RegisterBean collectBean = gson.fromJson(result, RegisterBean.class);
                if (collectBean.getStatus() != 200) {
                    is_collect_status = is_collect_status == 1 ? 2 : 1;
                    Toast.makeText(this, collectBean.getMsg(), Toast.LENGTH_SHORT).show();
                    break;
                }
                // On success the icon, label and toast all follow the value set at the click: 1
                // shows collected and 2 shows not collected.
                if (is_collect_status == 1) {
                    shoucang.setSelected(true);
                    shoucangtitle.setText("已收藏");
                    Toast.makeText(this, "已收藏", Toast.LENGTH_SHORT).show();
                } else {
                    shoucang.setSelected(false);
                    shoucangtitle.setText("收藏");
                    Toast.makeText(this, "取消收藏", Toast.LENGTH_SHORT).show();
                }
                break;
            //评价列表
            case Apiconfig.PINJIALIEBIAO:
                // Each reply builds a new adapter and replaces the old one, so a reload after
                // posting shows page 1 again.
                final PingJiaBean pingJiaBean = gson.fromJson(result, PingJiaBean.class);
                if (pingJiaBean.getStatus() == 200) {
                    PingJiaLieBiaoAdapter pingJiaLieBiaoAdapter = new PingJiaLieBiaoAdapter(this, pingJiaBean.getData());
                    rv_pinlun.setLayoutManager(new LinearLayoutManager(MyApp.getContext()));
                    rv_pinlun.setAdapter(pingJiaLieBiaoAdapter);
                    pingJiaLieBiaoAdapter.notifyDataSetChanged();
                    // The title counts only the items in this reply, which was asked for with
                    // limit 20. For example, 7 comments give "评论(7)".
                    pingluntitle.setText("评论(" + pingJiaBean.getData().size() + ")");
                }
                break;
            case Apiconfig.ADDPINLUN://添加评论
                // On success the input is emptied, loses focus and closes the soft keyboard before
                // the list is reloaded.
                RegisterBean commentBean = gson.fromJson(result, RegisterBean.class);
                // A comment the server refused shows its message and stays in the input.
                if (commentBean.getStatus() != 200) {
                    Toast.makeText(this, commentBean.getMsg(), Toast.LENGTH_SHORT).show();
                    break;
                }
                body.setText("");
                body.clearFocus();
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(body.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                Toast.makeText(this, "评价成功", Toast.LENGTH_SHORT).show();
                //重新请求评价列表
                Map<String, Object> params = new HashMap<>();
                // This reload uses the numeric dataId from the detail reply, so the value is an
                // Integer and the map uses Object values.
                params.put("content_id", dataId);
                params.put("page", "1");
                params.put("limit", "20");
                mPresenter.postData(Apiconfig.PINJIALIEBIAO, Apiconfig.PINJIALIEBIAO, contents.PINJIALIEBIAO, params);

                break;
        }
    }

    class ImageViewerJsBridge {
        @JavascriptInterface
        public void toastMessage(final String message) {
            Log.i("TAG", "传递过来的值是： " + message);
            //对图片进行加载
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    rl.setVisibility(View.VISIBLE);
                    // Gets the shared image loader and runs init with a default configuration
                    // before loading the address into the zoomable PhotoView in the overlay.
                    loader = ImageLoader.getInstance();
                    loader.init(ImageLoaderConfiguration.createDefault(TuiJianXiangQiangActivity.this));
                    loader.displayImage(message, iv);
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The video is released only when a media address was loaded, and any audio is paused with
        // the button returned to its paused look. Paused audio resumes from the same point on the
        // next tap, because audioStarted stays 1.
        if (mediaUrl != null && !mediaUrl.isEmpty()) {
            // Stops and releases every video player of the video library. This runs whenever
            // mediaUrl is set, whatever the content type.
            JZVideoPlayer.releaseAllVideos();
        }
        // mediaPlayer is created in initView and is not set to null anywhere in this class, so
        // this pause runs even when no audio was ever prepared.
        if (mediaPlayer != null) {
            yingping.setSelected(true);
            mediaPlayer.pause();
            playState = 0;
        }
    }

    @Override
    public void onError(Throwable e) {
        pingluntitle.setVisibility(View.GONE);
        pingluntitles.setVisibility(View.GONE);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the native player. No other method here uses it after onDestroy.
        mediaPlayer.release();
    }
}
