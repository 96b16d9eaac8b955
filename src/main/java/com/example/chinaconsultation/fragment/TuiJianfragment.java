package com.example.chinaconsultation.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.example.chinaconsultation.MVP.M.IModel;
import com.example.chinaconsultation.MVP.P.CommonPresenter;
import com.example.chinaconsultation.MVP.V.IView;
import com.example.chinaconsultation.MVP.model.TestIModel;
import com.example.chinaconsultation.R;
import com.example.chinaconsultation.activity.ChongzhiActivity;
import com.example.chinaconsultation.activity.LoginActivity;
import com.example.chinaconsultation.activity.TuiJianXiangQiangActivity;
import com.example.chinaconsultation.adapter.TuiJianRvAdapter;
import com.example.chinaconsultation.bean.GeRenZhongXinBean;
import com.example.chinaconsultation.bean.RegisterBean;
import com.example.chinaconsultation.bean.ShouYeBannerBean;
import com.example.chinaconsultation.bean.ShouYeLieBiaoBean;
import com.example.chinaconsultation.config.Apiconfig;
import com.example.chinaconsultation.config.contents;
import com.example.chinaconsultation.utils.SharedUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.yiyatech.utils.ext.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class TuiJianfragment extends Basefragment implements IView {


    private static final String TAG = "TuiJianfragment";
    private RecyclerView mTuiJianRecycler;
    private TuiJianRvAdapter mTuiJianRvAdapter;
    private int mId;
    private SmartRefreshLayout smart;
    private int page = 1;
    private int mLoadingMore = 0;
    private List<ShouYeLieBiaoBean.DataBean> data;
    private ShouYeBannerBean shouYeBannerBean;
    private ShouYeLieBiaoBean shouyeLieBiaobean;
    private String uuid;
    private GeRenZhongXinBean.DataBean datas;
    private GeRenZhongXinBean geRenZhongXinBean;
    private int pendingPayPosition = -1;
    private PopupWindow popupWindow;
    private int payContentId;
    private UMShareListener shareListener = new UMShareListener() {
        //分享开始的回调
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Toast.makeText(getContext(), share_media.toString(), Toast.LENGTH_LONG).show();
        }
        //分享成功的回调
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(getContext(), "成功了", Toast.LENGTH_LONG).show();
        }
        //分享失败的回调
        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(getContext(), "失败"+throwable.getMessage(), Toast.LENGTH_LONG).show();

        }
        //分享取消的回调
        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(getContext(), "取消了", Toast.LENGTH_LONG).show();

        }
    };

    /**
     * mId is the category sent as "cid" on every list request and passed to the adapter.
     */
    public TuiJianfragment(int mId) {
        this.mId = mId;
    }

    @Override
    protected IModel getModel() {
        return new TestIModel();
    }

    @Override
    protected CommonPresenter getPresenter() {
        return new CommonPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.tuijian_fragment;
    }
    //初始化控件并设置监听
    @Override
    protected void initView(View view) {
        mTuiJianRecycler = view.findViewById(R.id.tuijian_recycler);
        smart = view.findViewById(R.id.smart);
        //绑定V层与M层
        mPresenter.attach(this, mModel);
        //获取uuid
        // The stored uuid defaults to "1" when none is saved; it is sent as unique_phone for the
        // profile lookup.
        uuid = SharedUtils.getValue(getContext(), "zidong", "uuid", 1+"");
//       获取轮播图（首页）
        HashMap<String, Object> banner = new HashMap<>();
        // Only the banner is requested here; the first page of the list follows from the banner
        // response in onSuccess.
        mPresenter.postData(Apiconfig.SHOUYEBANNER, Apiconfig.SHOUYEBANNER, contents.SHOUYEBANNERURL, banner);
        //创建适配器
        mTuiJianRvAdapter = new TuiJianRvAdapter(getContext(), new ArrayList<ShouYeLieBiaoBean.DataBean>(), mId, new ArrayList<ShouYeBannerBean.DataBean.BannerBean>());
        //添加到RecyClerView中
        mTuiJianRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mTuiJianRecycler.setAdapter(mTuiJianRvAdapter);

//      点击收藏事件
        mTuiJianRvAdapter.setOnClicketShouCang(new TuiJianRvAdapter.onClicketShouCang() {
            @Override
            public void onClicketon(View view, int position, int collectStatus) {
//                收藏接口
                int id = mTuiJianRvAdapter.mList.get(position).getId();
                Map<String, Object> hashMap = new HashMap<>();
                hashMap.put("id",id);
                // collectStatus 1 sends the SHOUNOESSHOUCANG request, any other value the
                // SHOUYEYESSHOUCANG one; the response (kind SHOUYESHOUCANGYES) is ignored.
                if (collectStatus==1){
                    mPresenter.postData(Apiconfig.SHOUYESHOUCANGYES, Apiconfig.SHOUYESHOUCANGYES, contents.SHOUNOESSHOUCANGURL,hashMap);
                }else {
                    mPresenter.postData(Apiconfig.SHOUYESHOUCANGYES, Apiconfig.SHOUYESHOUCANGYES, contents.SHOUYEYESSHOUCANGURL,hashMap);
                }
            }
        });

        //       点击item事件(跳转到详情)
        mTuiJianRvAdapter.setOnItemClicket(new TuiJianRvAdapter.onItemClicket() {
            @Override
            public void onClicketon(View view, int contentId, int isPay, int position) {

                // isPay 0 opens the detail page directly. Otherwise the profile is fetched
                // first, and the payment dialog opens in onSuccess case GERENZHONGXIN for row position.
                if (isPay == 0) {
                    Intent intent = new Intent(getContext(), TuiJianXiangQiangActivity.class);
                    // The purchase path (case CHONGZHI) opens the same page by content id.
                    intent.putExtra("id", contentId + "");
                    startActivity(intent);
                } else {
//                    获取个人信息后弹出支付框
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("unique_phone",TuiJianfragment.this.uuid);
                    mPresenter.postData(Apiconfig.GERENZHONGXIN, Apiconfig.GERENZHONGXIN, contents.GERENZHONGXINURL, hashMap);
                    // pendingPayPosition is set after the request is sent; this is safe only while the response
                    // is delivered on a later main-thread turn.
                    pendingPayPosition = position;

                }
            }
        });

//       点击分享事件
        mTuiJianRvAdapter.setOnClicketfenxiang(new TuiJianRvAdapter.onClicketfenxiang() {
            @Override
            public void onClickfenxiang(View view, int contentId, String title, String shareUrl) {
               // 创建ShareAction对象
                UMImage image = new UMImage(getActivity(),R.drawable.bianji);//本地图片
                //网页
                UMWeb web = new UMWeb(shareUrl);
                web.setTitle("测试");//标题
                web.setThumb(image);  //缩略图
                web.setDescription("哈哈哈哈或");//描述

                 new ShareAction(getActivity())
                         .withText("hello")//分享内容
                        .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ,SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                         .withMedia(web)
                        .setCallback(shareListener)//回调监听器
                        .open();
            }
        });

//       下拉刷新继续获取数据
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts paging at page 1 and clears the append flag so the reply
                // replaces the list rather than adding to it.
                page = 1;
                mLoadingMore = 0;
//              首页列表数据
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("cid", mId);
                hashMap.put("page", "1");
                hashMap.put("limit", "10");
                mPresenter.postData(Apiconfig.SHOUYELIEBIAO, Apiconfig.SHOUYELIEBIAO, contents.SHOUYELIEBIAOURL, hashMap);

            }
        });

//         上拉加载更多数据
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Log.d(TAG, "onRefresh: ");
//               首页列表数据
                mLoadingMore = 1;
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("cid", mId);
                // page is the last page number requested; it is incremented before use, so the
                // first load-more after a refresh asks for page 2.
                hashMap.put("page", (++page) + "");
                hashMap.put("limit", "10");
                mPresenter.postData(Apiconfig.SHOUYELIEBIAO, Apiconfig.SHOUYELIEBIAO, contents.SHOUYELIEBIAOURL, hashMap);
            }
        });

    }

    @Override
    public void onSuccess(int requestCode, Object[] result) {
        String json = (String) result[0];
        int kind = (int) result[1];
        Gson gson = new Gson();
        // Dispatch is on result[1], which the presenter sets from the second postData argument;
        // every call here passes the same value twice, so SHOUYEBANNER, SHOUYELIEBIAO,
        // SHOUYESHOUCANGYES, GERENZHONGXIN and CHONGZHI are both request and kind.
        switch (kind) {
            case Apiconfig.SHOUYEBANNER://轮播图
                // The first list request is sent after the banner response arrives, because case SHOUYELIEBIAO
                // reads shouYeBannerBean.
                if (!json.isEmpty()) {
                    shouYeBannerBean = gson.fromJson(json, ShouYeBannerBean.class);
                    page = 1;
                    mLoadingMore = 0;
                    //              首页列表数据
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("cid", mId);
                    hashMap.put("page", "1");
                    hashMap.put("limit", "10");
                    mPresenter.postData(Apiconfig.SHOUYELIEBIAO, Apiconfig.SHOUYELIEBIAO, contents.SHOUYELIEBIAOURL, hashMap);
                }
                break;
            case Apiconfig.SHOUYELIEBIAO:  //首页列表
                shouyeLieBiaobean = gson.fromJson(json, ShouYeLieBiaoBean.class);
                this.data = shouyeLieBiaobean.getData();
                Log.d("adfhshfhksf", String.valueOf(this.data));
                // The banner list is passed along with every page so the adapter can keep the
                // banner header when it appends or replaces rows; a banner that failed or came
                // back without data passes an empty one.
                List<ShouYeBannerBean.DataBean.BannerBean> bannerList = shouYeBannerBean == null || shouYeBannerBean.getData() == null
                        ? new ArrayList<ShouYeBannerBean.DataBean.BannerBean>() : shouYeBannerBean.getData().getBanner();
                // An empty or null page leaves the adapter unchanged, but the refresh and
                // load-more spinners below are still stopped.
                if (this.data != null && this.data.size() > 0) {
                    // mLoadingMore is 1 only for a load-more response, which appends; any other list
                    // response goes to adddata2. It is reset here so the next refresh does not
                    // append.
                    if (mLoadingMore == 1) {
                        mTuiJianRvAdapter.adddata(this.data, bannerList);
                        mLoadingMore = 0;
                    } else {
                        mTuiJianRvAdapter.adddata2(this.data, bannerList);
                    }
                }
                // Both finish calls run for every list response, so one handler works for
                // pull-down and pull-up alike.
                smart.finishLoadMore();
                smart.finishRefresh();
                break;
            case Apiconfig.SHOUYESHOUCANGYES://   收藏
                break;
            case Apiconfig.GERENZHONGXIN:
                geRenZhongXinBean = gson.fromJson(json, GeRenZhongXinBean.class);
                // Any status other than 200 is treated as an invalid session: the user is sent to
                // login, the "zidong" prefs are cleared and the host activity is closed.
                if (geRenZhongXinBean.getStatus() == 200) {
                    this.datas = geRenZhongXinBean.getData();
                    // pendingPayPosition is -1 when no purchase is waiting; a profile fetch started by a paid
                    // item click sets it to the row index, so the dialog opens once and pendingPayPosition goes
                    // back to -1.
                    if (pendingPayPosition != -1) {
                        pop(pendingPayPosition);
                        pendingPayPosition = -1;
                    }
                } else {
                    ToastUtils.show(getContext(), geRenZhongXinBean.getMsg());
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    SharedUtils.clearValue(getActivity(),"zidong");
                    getActivity().finish();
                }
                break;
            case Apiconfig.CHONGZHI:
                RegisterBean payBean = gson.fromJson(json, RegisterBean.class);
                // A purchase the server refused shows its message and opens nothing.
                if (payBean.getStatus() != 200) {
                    ToastUtils.show(getContext(), payBean.getMsg());
                    popupWindow.dismiss();
                    break;
                }
                //直接到详情页面
                Intent intent = new Intent(getContext(), TuiJianXiangQiangActivity.class);

                // payContentId was saved by pop() from the row being bought, so a successful purchase opens
                // that row's detail page.
                intent.putExtra("id", payContentId + "");
                startActivity(intent);
                popupWindow.dismiss();
                break;

        }
    }

    private void pop(int position) {
        ShouYeLieBiaoBean.DataBean dataBean = mTuiJianRvAdapter.mList.get(position);
        payContentId = dataBean.getId();
        View payView = View.inflate(getContext(), R.layout.pay_item, null);
        popupWindow = new PopupWindow(payView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //设置PopupWindow可触摸
        popupWindow.setOutsideTouchable(true);
        //设置PopupWindow可获得焦点
        popupWindow.setFocusable(true);
        //设置PopupWindow可点击
        popupWindow.setTouchable(true);
        //设置在屏幕中间显示
        popupWindow.showAtLocation(payView, Gravity.CENTER, 0, 0);
        //总价格
        TextView price = payView.findViewById(R.id.price);
        //余额
        TextView balance = payView.findViewById(R.id.balance);
        //确认支付
        ImageView pay = payView.findViewById(R.id.pay);
        //退出
        ImageView back = payView.findViewById(R.id.back);
        //数据赋值
        price.setText("价格:" + dataBean.getPay_money() + "学点");
        balance.setText("余额:" + geRenZhongXinBean.getData().getStudy_point() + "学点");
//       点击返回退出
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popupWindow.dismiss();

            }
        });
//        立即支付提交数据
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (geRenZhongXinBean.getData().getStudy_point() >= dataBean.getPay_money()) {
                    //    购买接口
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("price", dataBean.getPay_money());
                    hashMap.put("content_id", dataBean.getId());
                    hashMap.put("study_point", dataBean.getPay_money());
                    hashMap.put("pay_type", "3");
                    // Request CHONGZHI buys with study points (pay_type "3"); on success onSuccess case
                    // CHONGZHI opens the detail page and closes this dialog.
                    mPresenter.postData(Apiconfig.CHONGZHI, Apiconfig.CHONGZHI, contents.CHONGZHI, hashMap);
                } else {
                    Toast.makeText(getContext(), "余额不足，请充值", Toast.LENGTH_SHORT).show();
                    Intent chongzhi = new Intent(getActivity(), ChongzhiActivity.class);
                    startActivity(chongzhi);
                    popupWindow.dismiss();
                }

            }
        });
    }

    @Override
    public void onError(Throwable throwable) {
        // A failed page is asked again by the next pull-up, and both spinners stop.
        if (mLoadingMore == 1) {
            page--;
            mLoadingMore = 0;
        }
        smart.finishLoadMore();
        smart.finishRefresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart: ");
    }


    @Override
    protected Object clone() throws CloneNotSupportedException {
        Log.d(TAG, "clone: ");
        return super.clone();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();

        Log.d(TAG, "onDestroy: ");
    }



    @Override
    public void onStop() {
        super.onStop();

        Log.d(TAG, "onStop: ");
    }

    @Override
    public void onPause() {
        super.onPause();

        Log.d(TAG, "onPause: ");

        uuid = SharedUtils.getValue(getContext(), "zidong", "uuid", 1+"");
//       获取轮播图（首页）
        HashMap<String, Object> banner = new HashMap<>();
        mPresenter.postData(Apiconfig.SHOUYEBANNER, Apiconfig.SHOUYEBANNER, contents.SHOUYEBANNERURL, banner);
    }

    @Override
    public void onResume() {
        super.onResume();

        Log.d(TAG, "onResume: ");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.d(TAG, "onDetach: ");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d(TAG, "onDestroyView: ");
    }
}
