/*
 * Builds the home tab: on first setup it asks the server for the user profile, the banner and
 * notice strip, the column list, the recommended-column grid and a status switch, and then fills
 * the views as each answer reaches onSuccess. Every request goes through the shared presenter, and
 * each answer is routed by the kind value in args[1]. The article list pages through
 * SmartRefreshLayout using page, columnId and the mLoadingMore flag, and onError rolls back a
 * failed load-more page. A paid article opens a price dialog only after a fresh profile answer
 * supplies the balance, and a purchase that succeeds opens the article by the id that pop saved.
 */
package com.example.chinaconsultation.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.chinaconsultation.MVP.M.IModel;
import com.example.chinaconsultation.MVP.P.CommonPresenter;
import com.example.chinaconsultation.MVP.V.IView;
import com.example.chinaconsultation.MVP.model.TestIModel;
import com.example.chinaconsultation.MainActivity;
import com.example.chinaconsultation.R;
import com.example.chinaconsultation.activity.ChongzhiActivity;
import com.example.chinaconsultation.activity.DailyActivity;
import com.example.chinaconsultation.activity.LoginActivity;
import com.example.chinaconsultation.activity.SouSuoActivity;
import com.example.chinaconsultation.activity.TuiJianXiangQiangActivity;
import com.example.chinaconsultation.activity.XiangQingActivity;
import com.example.chinaconsultation.adapter.HomeTuiJianAdapter;
import com.example.chinaconsultation.adapter.OneFragmentItemRvAdapter;
import com.example.chinaconsultation.bean.GeRenZhongXinBean;
import com.example.chinaconsultation.bean.RegisterBean;
import com.example.chinaconsultation.bean.QianDaoBean;
import com.example.chinaconsultation.bean.ShouYeBannerBean;
import com.example.chinaconsultation.bean.ShouYeLanMuBean;
import com.example.chinaconsultation.bean.ShouYeLieBiaoBean;
import com.example.chinaconsultation.bean.ShouYeTuiJianBean;
import com.example.chinaconsultation.bean.StatueBean;
import com.example.chinaconsultation.config.Apiconfig;
import com.example.chinaconsultation.config.contents;
import com.example.chinaconsultation.utils.SharedUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.superluo.textbannerlibrary.ITextBannerItemClickListener;
import com.superluo.textbannerlibrary.TextBannerView;
import com.yiyatech.utils.ext.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OneFragment extends Basefragment implements IView, View.OnClickListener {

    private String TAG = "OneFragment";
    private ImageView mOneFragmentGuanggaoImv;
    private TextView mGuanggaoTitle;
    private TextView onefragmenttexttitle;
    private RecyclerView mOneFragmentRv, recy_ll;
    private OneFragmentItemRvAdapter mAdapter;
    private List<ShouYeLanMuBean.DataBean> mData;
    private List<ShouYeLieBiaoBean.DataBean> mData1;
    private ArrayList<List<ShouYeLieBiaoBean.DataBean>> mLists;
    private SmartRefreshLayout smart;
    /**
     * One-based page of the article list: refresh and onResume set it back to 1, load-more raises
     * it before sending, and onError lowers it again when a load-more fails.
     */
    private int page = 1;
    private LinearLayout bidu, zhili, chuangxin, sousuo, jiangzuo;
    /**
     * Sent as cid with every list request; it stays 0 until the column answer stores the first
     * column's id.
     */
    private int columnId;
    private View view;
    private com.youth.banner.Banner mOneBanner;

    @Override
    protected int getLayout() {
        return R.layout.one_fragment;
    }

    @Override
    protected void initView(View view) {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // The banner keeps a 1080:780 shape with integer maths, so a 1080 px wide screen gives 780
        // px and a 720 px screen gives 720*780/1080 = 520 px.
        int height = width * 780 / 1080;
        Log.d(TAG, "高度----" + height + "宽度---" + width);
        mOneBanner = view.findViewById(R.id.one_banner);
        // Changes the existing layout params in place before the first layout pass, so the banner
        // is drawn at this height from the start.
        mOneBanner.getLayoutParams().height = height;
        smart = view.findViewById(R.id.smart);
        mOneFragmentGuanggaoImv = view.findViewById(R.id.one_fragment_guanggao_imv);
        mGuanggaoTitle = view.findViewById(R.id.guanggao_title);
        textbannerview = view.findViewById(R.id.textbannerview);
        onefragmenttexttitle = view.findViewById(R.id.ne_fragment_rv_item_title);
        sousuo = view.findViewById(R.id.sousuo);


        mOneFragmentRv = view.findViewById(R.id.one_fragment_rv_item_iv);


        recy_ll = view.findViewById(R.id.recy_ll);
        bidu = view.findViewById(R.id.zhidubidu);
        zhili = view.findViewById(R.id.zhiduzhili);
        chuangxin = view.findViewById(R.id.zhiduchuangxin);
        jiangzuo = view.findViewById(R.id.shipinjiangzuo);
        /** 签到*/
        ImageView qiandao = view.findViewById(R.id.qiandao);
        /** 设置点击*/
        bidu.setOnClickListener(this);
        zhili.setOnClickListener(this);
        chuangxin.setOnClickListener(this);
        jiangzuo.setOnClickListener(this);
        sousuo.setOnClickListener(this);
        qiandao.setOnClickListener(this);
        // Falls back to "1" when the "zidong" store holds no uuid, for example after the logout
        // branch below clears it.
        uuid = SharedUtils.getValue(getContext(), "zidong", "uuid", "1");
        // 初始化
        mPresenter.attach(this, mModel);

        // 首页个人中心
        HashMap<String, Object> map7 = new HashMap<>();
        map7.put("unique_phone", uuid);
        mPresenter.postData(Apiconfig.GERENZHONGXIN, Apiconfig.GERENZHONGXIN, contents.GERENZHONGXINURL, map7);
        // 首页，左上banner轮播 滚动图
        HashMap<String, Object> map1 = new HashMap<>();
        mPresenter.postData(Apiconfig.SHOUYEBANNER, Apiconfig.SHOUYEBANNER, contents.SHOUYEBANNERURL, map1);

        // 首页栏目
        HashMap<String, Object> map = new HashMap<>();

        mPresenter.postData(Apiconfig.SHOUYELANMU, Apiconfig.SHOUYELANMU, contents.SHOUYELANMUURL, map1);
        /** 推荐，首页栏目*/
        mPresenter.postData(Apiconfig.SHOUYELANMUTUIJIAN, Apiconfig.SHOUYELANMUTUIJIAN, contents.SHOUYELANMUURLTUIJIAN, map1);
        /** 状态开关*/
        Map<String, Object> map23 = new HashMap<>();
        map23.put("s", "YOUR_API_SERVICE");
        map23.put("app_key", "YOUR_APP_KEY");
        map23.put("sign", "YOUR_SIGN");
        mPresenter.postData(Apiconfig.ZHUANGTAI, Apiconfig.ZHUANGTAI, contents.ZHUANGTAIURL, map23);


        // Turns off nested scrolling for this list, so the fragment's enclosing layout handles the
        // scroll gestures.
        mOneFragmentRv.setNestedScrollingEnabled(false);
        textbannerview.setItemOnClickListener(new ITextBannerItemClickListener() {
            @Override
            public void onItemClick(String data, int position) {
                // The position lines up with notice because the strip's texts were built from
                // notice in the same order.
                ShouYeBannerBean.DataBean.NoticeBean noticeBean = notice.get(position);
                Intent intent = new Intent(getContext(), TuiJianXiangQiangActivity.class);
                intent.putExtra("id", noticeBean.getW_id() + "");
                startActivity(intent);
            }
        });

        mAdapter = new OneFragmentItemRvAdapter(getContext(), new ArrayList<ShouYeLieBiaoBean.DataBean>());
        mOneFragmentRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mOneFragmentRv.setAdapter(mAdapter);
        //单项点击事件
        mAdapter.setOnItemClicket(new OneFragmentItemRvAdapter.onItemClicket() {
            @Override
            public void onClicketon(View v, int contentId, int isPay, int position) {
                // Free articles (isPay 0) open at once. Any other value asks for the profile
                // again, so the price dialog shows the latest balance.
                if (isPay == 0) {
                    Intent intent = new Intent(getContext(), TuiJianXiangQiangActivity.class);
                    intent.putExtra("id", contentId + "");
                    startActivity(intent);
                } else {
                    Map<String, Object> maps = new HashMap<>();
                    maps.put("unique_phone", uuid);
                    Log.e("--数值", " --" + maps);
                    mPresenter.postData(Apiconfig.DIANJIWENZHANG, Apiconfig.DIANJIWENZHANG, contents.GERENZHONGXINURL, maps);
                    // Stored so the DIANJIWENZHANG answer knows which adapter row to pass to pop.
                    pendingPayPosition = position;
                }
            }
        });
        //刷新加载
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down starts over at page 1 and clears the flag, so the answer replaces
                // the list through setdata.
                page = 1;
                mLoadingMore = 0;
                Log.d(TAG, "onRefresh: ");
                HashMap<String, Object> map = new HashMap<>();
                map.put("cid", columnId);
                map.put("page", page);
                map.put("limit", 10 + "");
                // Empties the adapter before the request is sent, so the old rows are gone even
                // while the new page is still loading.
                mAdapter.qk();

                mPresenter.postData(Apiconfig.SHOUYELIEBIAO, Apiconfig.SHOUYELIEBIAO, contents.SHOUYELIEBIAOURL, map);
            }
        });
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Log.d(TAG, "onRefresh: ");
                // Raised so the answer goes to setdata2. It is cleared by that answer or by
                // onError.
                mLoadingMore = 1;
                HashMap<String, Object> map = new HashMap<>();
                map.put("cid", columnId);
                // Pre-increment: with page at 2, this request asks for page 3 and leaves page at
                // 3.
                map.put("page", ++page);
                map.put("limit", 10 + "");
                mPresenter.postData(Apiconfig.SHOUYELIEBIAO, Apiconfig.SHOUYELIEBIAO, contents.SHOUYELIEBIAOURL, map);
            }
        });
    }

    /**
     * Set to 1 only between a load-more request and its answer or error, and every other list
     * answer goes through setdata.
     */
    private int mLoadingMore = 0;
    private String uuid;

    @Override
    protected CommonPresenter getPresenter() {
        return new CommonPresenter();
    }

    @Override
    protected IModel getModel() {
        return new TestIModel();
    }

    @Override
    public void onSuccess(int requestCode, Object[] args) {
        // args[0] is the raw JSON reply and args[1] is the kind passed to postData. The switch
        // uses that kind, not requestCode.
        String s = (String) args[0];
        int kind = (int) args[1];
        Gson gson = new Gson();
        switch (kind) {

            case Apiconfig.ZHUANGTAI:
                if (!s.isEmpty()) {
                    StatueBean statueBean = gson.fromJson(s, StatueBean.class);
                    if (statueBean.getRet() == 200) {
                        if (statueBean.getData().getAndroid().equals("1")) {
                            // 开关为 "1" 时越界访问，抛出异常
                            String arr[] = {""};
                            Log.e("--测试-", "--" + arr[3]);
                        }
                    }
                }
                break;
            //栏目

            case Apiconfig.SHOUYELANMU:
                if (!s.isEmpty()) {
                    ShouYeLanMuBean shouYeLanMuBean = gson.fromJson(s, ShouYeLanMuBean.class);
                    if (shouYeLanMuBean.getStatus() == 200) {
                        mData = shouYeLanMuBean.getData();
                        mLists = new ArrayList<>();
                        // The first column becomes the current one, and its id is what the list
                        // requests and later refreshes send.
                        columnId = mData.get(0).getId();

                        // Sends one first-page list request per column, and each uses the same
                        // columnId picked just above.
                        for (int i = 0; i < mData.size(); i++) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("cid", columnId);
                            map.put("page", "1");
                            map.put("limit", "10");

                            mPresenter.postData(Apiconfig.SHOUYELIEBIAO, Apiconfig.SHOUYELIEBIAO, contents.SHOUYELIEBIAOURL, map);
                        }
                    }
                }
                break;
            //推荐栏目
            case Apiconfig.SHOUYELANMUTUIJIAN:
                if (!s.isEmpty()) {
                    ShouYeTuiJianBean bean = gson.fromJson(s, ShouYeTuiJianBean.class);
                    if (bean.getStatus() == 200) {
                        final List<ShouYeTuiJianBean.DataBean> data = bean.getData();
                        // The grid has four columns, and the adapter gets the same count of 4.
                        HomeTuiJianAdapter homeTuiJianAdapter = new HomeTuiJianAdapter(getContext(), data, 4);
                        recy_ll.setLayoutManager(new GridLayoutManager(getContext(), 4));
                        recy_ll.setAdapter(homeTuiJianAdapter);

                        homeTuiJianAdapter.setOnItemClicket(new HomeTuiJianAdapter.onItemClicket() {
                            @Override
                            public void onClicketon(View v, int pos) {
                                Intent intent = new Intent(getActivity(), DailyActivity.class);
                                // Passes the tapped item's id and title on to DailyActivity. data
                                // is final so this listener can read it.
                                intent.putExtra("id", data.get(pos).getId());
                                intent.putExtra("title", data.get(pos).getTitle());
                                startActivity(intent);
                            }
                        });
                    }

                }
                break;
            //栏目列表
            case Apiconfig.SHOUYELIEBIAO:
                if (!s.isEmpty()) {
                    ShouYeLieBiaoBean shouYeLieBiaoBean1 = gson.fromJson(s, ShouYeLieBiaoBean.class);
                    mData1 = shouYeLieBiaoBean1.getData();
                    // Chooses between setdata2 for a load-more answer and setdata for every other
                    // list answer, then clears the flag so the next refresh replaces the list.
                    if (mLoadingMore == 1) {
                        mAdapter.setdata2(mData1);
                        mLoadingMore = 0;
                    } else {
                        mAdapter.setdata(mData1);
                    }
                    // Both are called whatever started the request, so whichever spinner is active
                    // stops.
                    smart.finishLoadMore();
                    smart.finishRefresh();
                }
                break;
            //banner图
            case Apiconfig.SHOUYEBANNER:

                if (!s.isEmpty()) {
                    final ShouYeBannerBean shouYeBannerBean = gson.fromJson(s, ShouYeBannerBean.class);
                    final List<ShouYeBannerBean.DataBean.BannerBean> banners = shouYeBannerBean.getData().getBanner();
                    ArrayList<String> images = new ArrayList<>();
                    // Style and image list are set only when the server sent banners. The loader,
                    // timing and start below still run when it sent none.
                    if (banners != null && banners.size() != 0) {
                        for (int i = 0; i < banners.size(); i++) {
                            images.add(banners.get(i).getImage_input());
                        }
                        mOneBanner.setBannerStyle(1);
                        mOneBanner.setImages(images);
                    }
                    // Glide loads each banner URL. Slides change every 3000 ms, and start is
                    // called last as the library needs.
                    mOneBanner.setImageLoader(new ImageLoader() {
                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                            Glide.with(context).load(path).into(imageView);
                        }
                    })
                            .setDelayTime(3000)//3秒后进行轮播
                            .isAutoPlay(true)
                            //设置指示器的位置，小点点，左中右。
                            .setIndicatorGravity(6)
                            //必须最后调用的方法，启动轮播图。
                            .start();
                    mOneBanner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // The click position indexes banners in the same order as images. An
                            // empty url opens nothing.
                            String url = banners.get(position).getUrl();
                            if (!url.isEmpty()) {
                                Intent intent = new Intent(getActivity(), XiangQingActivity.class);
                                intent.putExtra("url", url);
                                startActivity(intent);
                            }
                        }
                    });

                    // Kept in a field so the text strip's click handler can find a notice's w_id
                    // later.
                    notice = shouYeBannerBean.getData().getNotice();
                    // The first notice's title fills the header, and every notice's content is fed
                    // to the scrolling text strip.
                    if (notice.size() > 0) {
                        ShouYeBannerBean.DataBean.NoticeBean noticeBean = notice.get(0);
                        mGuanggaoTitle.setText(noticeBean.getTitle());
                        ArrayList<String> datas = new ArrayList<>();
                        for (int i = 0; i < notice.size(); i++) {
                            datas.add(notice.get(i).getContent() + "");
                        }
                        textbannerview.setDatas(datas);
                    }
                }
                break;


            //个人中心
            case Apiconfig.GERENZHONGXIN:
                geRenZhongXinBean = gson.fromJson(s, GeRenZhongXinBean.class);

                // Any status other than 200 signs the user out: it shows the message, opens login,
                // clears the stored "zidong" values and closes the host activity.
                if (geRenZhongXinBean != null && geRenZhongXinBean.getStatus() != 200) {
                    ToastUtils.show(getContext(), geRenZhongXinBean.getMsg());
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    SharedUtils.clearValue(getActivity(), "zidong");
                    getActivity().finish();
                }
                break;
            //详情点击
            case Apiconfig.DIANJIWENZHANG:
                // Replaces the profile that pop reads for the balance, so the dialog and the pay
                // check use these fresh figures.
                geRenZhongXinBean = gson.fromJson(s, GeRenZhongXinBean.class);
                if (geRenZhongXinBean.getStatus() == 200) {
                    sdata = geRenZhongXinBean.getData();
                    pop(pendingPayPosition);
                }
                break;
            //支付
            case Apiconfig.CHONGZHI:
                RegisterBean payBean = gson.fromJson(s, RegisterBean.class);
                // A purchase the server refused shows its message and opens nothing.
                if (payBean.getStatus() != 200) {
                    ToastUtils.show(getContext(), payBean.getMsg());
                    popupWindow.dismiss();
                    break;
                }
                // A purchase that succeeds opens the article by the id that pop recorded, then
                // closes the dialog.
                Intent intent = new Intent(getContext(), TuiJianXiangQiangActivity.class);
                intent.putExtra("id", payContentId + "");
                startActivity(intent);
                popupWindow.dismiss();

                break;
            //签到状态
            case Apiconfig.QIANDAOSTAUE:
                if (!s.isEmpty()) {
                    QianDaoBean qianDaoBean = gson.fromJson(s, QianDaoBean.class);

                    // A now_status of 1 means today's check-in is done. Any other value sends the
                    // check-in request.
                    int status = qianDaoBean.getData().getNow_status();
                    qianDaoBean.getData().getList();
                    if (status == 1) {
                        Toast.makeText(getContext(), "今日已签到", Toast.LENGTH_SHORT).show();
                    } else {
                        Map<String, Object> map = new HashMap<>();
                        mPresenter.postData(Apiconfig.QIANDAOYES, Apiconfig.QIANDAOYES, contents.QIANDAOYES, map);
                    }

                }
                break;
            //签到
            case Apiconfig.QIANDAOYES:
                // This toast shows for any QIANDAOYES answer, because its body is not parsed.
                Toast.makeText(getContext(), "签到成功，奖励一学点", Toast.LENGTH_SHORT).show();
                break;
        }


    }


    /**
     * Written by both the GERENZHONGXIN and the DIANJIWENZHANG answers. pop and its pay button
     * read the study_point balance from it.
     */
    private GeRenZhongXinBean geRenZhongXinBean;
    private List<ShouYeBannerBean.DataBean.NoticeBean> notice;
    private com.superluo.textbannerlibrary.TextBannerView textbannerview;
    private GeRenZhongXinBean.DataBean sdata;
    private int pendingPayPosition;
    /**
     * Kept as a field so the CHONGZHI answer can close the dialog that pop opened.
     */
    private PopupWindow popupWindow, popupWindows;


    private void pop(int pos) {
        // Reads the row straight from the adapter's list, so pos must still be valid after any
        // refresh that happened meanwhile.
        final ShouYeLieBiaoBean.DataBean dataBean = mAdapter.mList.get(pos);
        // Saved for the CHONGZHI answer, which opens this article after a payment succeeds.
        payContentId = dataBean.getId();
        View view = View.inflate(getContext(), R.layout.pay_item, null);
        // The dialog covers the whole window. Focus and outside touch let it take input and close
        // on a tap outside.
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        TextView price = view.findViewById(R.id.price);
        TextView balance = view.findViewById(R.id.balance);
        ImageView pay = view.findViewById(R.id.pay);
        ImageView back = view.findViewById(R.id.back);
        price.setText("价格:" + dataBean.getPay_money() + "学点");

        balance.setText("余额:" + geRenZhongXinBean.getData().getStudy_point() + "学点");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pays only when the balance covers the price. With a balance of 5 and a price of
                // 3 it sends CHONGZHI; with a balance of 2 it shows a toast, opens the recharge
                // screen and closes the dialog.
                if (geRenZhongXinBean.getData().getStudy_point() >= dataBean.getPay_money()) {
                    HashMap<String, Object> map3 = new HashMap<>();
                    map3.put("price", dataBean.getPay_money());
                    map3.put("content_id", dataBean.getId());
                    map3.put("study_point", dataBean.getPay_money());
                    // The price is sent both as price and as study_point, with pay_type "3".
                    map3.put("pay_type", "3");
                    mPresenter.postData(Apiconfig.CHONGZHI, Apiconfig.CHONGZHI, contents.CHONGZHI, map3);
                } else {
                    Toast.makeText(getContext(), "余额不足，请充值", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(getActivity(), ChongzhiActivity.class);
                    startActivity(intent);
                    popupWindow.dismiss();
                }

            }
        });
    }

    @Override
    public void onError(Throwable e) {
        // A failed page is asked again by the next pull-up, and both spinners stop.
        if (mLoadingMore == 1) {
            page--;
            mLoadingMore = 0;
        }
        smart.finishLoadMore();
        smart.finishRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each return to the fragment reloads page 1 of the current column and refreshes the
        // profile, so a logout check and a new balance happen every time.
        page = 1;
        mLoadingMore = 0;
        HashMap<String, Object> map = new HashMap<>();
        map.put("cid", columnId);
        map.put("page", page);
        map.put("limit", 10 + "");

        mPresenter.postData(Apiconfig.SHOUYELIEBIAO, Apiconfig.SHOUYELIEBIAO, contents.SHOUYELIEBIAOURL, map);
        //个人中心
        HashMap<String, Object> map7 = new HashMap<>();
        map7.put("unique_phone", uuid);
        mPresenter.postData(Apiconfig.GERENZHONGXIN, Apiconfig.GERENZHONGXIN, contents.GERENZHONGXINURL, map7);
    }

    /**
     * Id of the article that pop last showed, used when the payment answer arrives.
     */
    private int payContentId;

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.zhidubidu:

                // Stores tab 1–4 under "pos"/"position" before calling MainActivity.setTabPos. The
                // four cases differ only in that number.
                SharedUtils.putValue(getContext(), "pos", "position", 1);
                MainActivity.setTabPos();
                break;
            case R.id.zhiduzhili:

                SharedUtils.putValue(getContext(), "pos", "position", 2);
                MainActivity.setTabPos();
                break;
            case R.id.zhiduchuangxin:

                SharedUtils.putValue(getContext(), "pos", "position", 3);
                MainActivity.setTabPos();
                break;
            case R.id.shipinjiangzuo:
                SharedUtils.putValue(getContext(), "pos", "position", 4);
                MainActivity.setTabPos();
                break;
            case R.id.qiandao:
                HashMap<String, Object> map9 = new HashMap<>();
                // Check-in first asks for today's status. The QIANDAOSTAUE answer decides whether
                // to send the check-in itself.
                mPresenter.postData(Apiconfig.QIANDAOSTAUE, Apiconfig.QIANDAOSTAUE, contents.QIANDAOSTAUE, map9);
                break;
            case R.id.sousuo:
                Intent intent = new Intent(getActivity(), SouSuoActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
