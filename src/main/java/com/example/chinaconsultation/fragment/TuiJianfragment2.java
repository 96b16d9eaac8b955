/*
 * Shows one category's content list in a RecyclerView inside a SmartRefreshLayout, and handles
 * favourites, sharing and paying for an item. Every request goes through mPresenter.postData, and
 * every reply comes back to onSuccess, which switches on a request code. The first list page is
 * requested from the banner reply; after that, pull-to-refresh and load-more post further pages
 * and keep page and mLoadingMore in step. A paid item takes several steps: the click fetches the
 * profile, the profile reply calls pop, and pop's pay button posts the purchase. The purchase
 * reply then opens the detail screen and closes the popup that pop created.
 */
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

/**
 * The int given to the constructor is sent as classify_id with every list request and is also
 * passed to the adapter.
 */
@SuppressLint("ValidFragment")
public class TuiJianfragment2 extends Basefragment implements IView {
    private static final String TAG = "TuiJianfragment";
    private ShouYeBannerBean shouYeBannerBean;
    private RecyclerView mTuiJianRecycler;
    /**
     * Page number of the most recent list request. It starts at 1, refresh sets it back to 1,
     * load-more raises it before sending, and onError lowers it again after a failed load-more.
     */
    private int page = 1;
    /**
     * Takes only the values 0 and 1. Only onLoadMore sets it to 1; onRefresh, a non-empty list
     * reply and a failed request set it back to 0.
     */
    private int mLoadingMore = 0;
    private int mId;
    /**
     * -1 means no pay popup is waiting for a profile reply. Otherwise it holds the adapter row
     * whose popup should open.
     */
    private int pendingPayPosition = -1;
    private List<ShouYeBannerBean.DataBean.BannerBean> mBanner;
    private ShouYeLieBiaoBean shouyeLieBiaobean;
    private TuiJianRvAdapter mTuiJianRvAdapter;
    private List<ShouYeLieBiaoBean.DataBean> data;
    /**
     * Content id of the item in the open pay popup. pop sets it and case CHONGZHI reads it.
     */
    private int payContentId;
    private PopupWindow popupWindow;
    private GeRenZhongXinBean geRenZhongXinBean;
    /**
     * Profile data from the last profile reply with status 200.
     */
    private GeRenZhongXinBean.DataBean datas;
    private SmartRefreshLayout smart;
    /**
     * Read once in initView from the "zidong" store and sent as unique_phone in each profile
     * request. A failed profile reply clears that store.
     */
    private String uuid;

    /**
     * Keeps the category id. Nothing is requested until initView runs.
     */
    public TuiJianfragment2(int id) {
        mId = id;
    }

    @Override
    protected IModel getModel() {
        // Model handed to mPresenter.attach in initView together with this view.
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

    /**
     * Builds the adapter and registers the click, share, refresh and load-more listeners. The only
     * request it sends is the banner request.
     */
    @Override
    protected void initView(View view) {
        mTuiJianRecycler = view.findViewById(R.id.tuijian_recycler);
        smart = view.findViewById(R.id.smart);
        // attach has to run before the first postData so that replies reach this fragment's
        // onSuccess and onError.
        mPresenter.attach(this, mModel);
        Map<String, Object> hashMap = new HashMap<>();
        // Only the banner is requested here; the first list page is requested after the banner
        // reply arrives, in case SHOUYEBANNER.
        mPresenter.postData(Apiconfig.SHOUYEBANNER, Apiconfig.SHOUYEBANNER, contents.SHOUYEBANNERURL, hashMap);
        uuid = SharedUtils.getValue(getContext(), "zidong", "uuid", "1");
        // The adapter starts with empty lists. Rows arrive later through adddata or adddata2 in
        // case SHOUYELIEBIAO2.
        mTuiJianRvAdapter = new TuiJianRvAdapter(getContext(), new ArrayList<>(), mId, new ArrayList<>());
        mTuiJianRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mTuiJianRecycler.setAdapter(mTuiJianRvAdapter);
        // Favourite toggle. A collectStatus of 1 posts to SHOUNOESSHOUCANGURL and any other value
        // posts to SHOUYEYESSHOUCANGURL. Both use the code SHOUYESHOUCANGYES, which onSuccess has
        // no case for, so the reply changes nothing here.
        mTuiJianRvAdapter.setOnClicketShouCang(new TuiJianRvAdapter.onClicketShouCang() {
            @Override
            public void onClicketon(View view, int position, int collectStatus) {
                // position indexes the adapter's current mList, so the row has to exist when the
                // click arrives.
                int id = mTuiJianRvAdapter.mList.get(position).getId();
                Map<String, Object> hashMap1 = new HashMap<>();
                hashMap1.put("id", id);
                if (collectStatus == 1) {
                    mPresenter.postData(Apiconfig.SHOUYESHOUCANGYES, Apiconfig.SHOUYESHOUCANGYES, contents.SHOUNOESSHOUCANGURL, hashMap1);
                } else {
                    mPresenter.postData(Apiconfig.SHOUYESHOUCANGYES, Apiconfig.SHOUYESHOUCANGYES, contents.SHOUYEYESSHOUCANGURL, hashMap1);
                }

            }
        });
        mTuiJianRvAdapter.setOnItemClicket(new TuiJianRvAdapter.onItemClicket() {
            @Override
            public void onClicketon(View view, int contentId, int isPay, int position) {
                // isPay 0 opens the detail screen directly. Any other value first fetches the
                // user's profile (request GERENZHONGXIN) and records position, so the pay popup is only shown
                // once the balance is known.
                if (isPay == 0) {
                    Intent intent = new Intent(getContext(), TuiJianXiangQiangActivity.class);
                    // The paid path in case CHONGZHI opens the same page by content id.
                    intent.putExtra("id", "" + contentId);
                    startActivity(intent);
                } else {
                    Map<String, Object> hashMap1 = new HashMap<>();
                    hashMap1.put("unique_phone", uuid);
                    mPresenter.postData(Apiconfig.GERENZHONGXIN, Apiconfig.GERENZHONGXIN, contents.GERENZHONGXINURL, hashMap1);
                    // pendingPayPosition is set after the request is posted; case GERENZHONGXIN shows the popup only when
                    // pendingPayPosition is not -1, then resets it to -1 so a later profile reply does not reopen
                    // it.
                    pendingPayPosition = position;
                }

            }
        });
        // 分享
        mTuiJianRvAdapter.setOnClicketfenxiang(new TuiJianRvAdapter.onClicketfenxiang() {
            @Override
            public void onClickfenxiang(View view, int contentId, String title, String shareUrl) {
                // Only shareUrl comes from the clicked row. The thumbnail, title, description and
                // text are fixed, and the outcome is reported to shareListener.
                UMImage thumb = new UMImage(getActivity(), R.drawable.bianji);
                UMWeb web = new UMWeb(shareUrl);
                web.setTitle("测试");//标题
                web.setThumb(thumb);  //缩略图
                web.setDescription("哈哈哈哈或");//描述
                new ShareAction(getActivity()).withText("hello").setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ,
                        SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(shareListener).open();
            }
        });
        /*smart*/
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always asks for page 1. Clearing mLoadingMore makes the reply go to
                // adddata2 rather than adddata.
                page = 1;
                mLoadingMore = 0;
                Map<String, Object> map = new HashMap<>();
                map.put("classify_id", mId);
                // page and limit are sent as strings, while classify_id is sent as an int.
                map.put("page", 1 + "");
                map.put("limit", 10 + "");
                mPresenter.postData(Apiconfig.SHOUYELIEBIAO2, Apiconfig.SHOUYELIEBIAO2, contents.SHOUYELIEBIAOURL2, map);
            }
        });
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                Log.d(TAG, "onRefresh: ");
                mLoadingMore = 1;
                Map<String, Object> map = new HashMap<>();
                map.put("classify_id", mId);
                // The page counter is pre-incremented, so after the first page (1) the next
                // load-more asks for page 2, then 3. onError rolls it back when the request fails;
                // an empty page keeps it.
                map.put("page", ++page + "");
                map.put("limit", 10 + "");
                mPresenter.postData(Apiconfig.SHOUYELIEBIAO2, Apiconfig.SHOUYELIEBIAO2, contents.SHOUYELIEBIAOURL2, map);
            }
        });
    }

    /**
     * Each share callback only shows a long toast: the platform name on start, and a fixed word on
     * success, error (with the throwable's message) or cancel.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Toast.makeText(getContext(), share_media.toString(), Toast.LENGTH_LONG).show();
        }


        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(getContext(), "成功了", Toast.LENGTH_LONG).show();


        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(getContext(), "失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(getContext(), "取消了", Toast.LENGTH_LONG).show();

        }
    };

    @Override
    public void onSuccess(int requestCode, Object[] result) {
        // result[0] is cast to String, so a reply carrying anything else there throws
        // ClassCastException.
        String json = (String) result[0];
        // The dispatch key is result[1], not requestCode.
        int kind = (int) result[1];
        Gson gson = new Gson();
        switch (kind) {
            case Apiconfig.SHOUYEBANNER:
                // An empty banner body posts no list request. The list then stays empty until the
                // user pulls to refresh.
                if (!json.isEmpty()) {
                    Log.d(TAG, "onSuccess: " + gson.toString());
                    shouYeBannerBean = gson.fromJson(json, ShouYeBannerBean.class);
                    Map<String, Object> map = new HashMap<>();
                    map.put("classify_id", mId);
                    map.put("page", 1 + "");
                    map.put("limit", 10 + "");
                    mPresenter.postData(Apiconfig.SHOUYELIEBIAO2, Apiconfig.SHOUYELIEBIAO2, contents.SHOUYELIEBIAOURL2, map);
                }
                break;
            // mBanner is read from shouYeBannerBean, which case SHOUYEBANNER parses before it issues the first
            // list request; a banner that failed or came back without data gives an empty one.
            case Apiconfig.SHOUYELIEBIAO2:
                // If getData() returns null or an empty list, no rows are added, but both spinners
                // are still stopped below.
                shouyeLieBiaobean = gson.fromJson(json, ShouYeLieBiaoBean.class);
                data = shouyeLieBiaobean.getData();
                Log.d("adfhshfhksf", String.valueOf(data));
                mBanner = shouYeBannerBean == null || shouYeBannerBean.getData() == null
                        ? new ArrayList<ShouYeBannerBean.DataBean.BannerBean>() : shouYeBannerBean.getData().getBanner();
                if (data != null && data.size() > 0) {
                    // mLoadingMore is 1 only while a load-more request is pending: its page is passed to
                    // adddata, while refresh and first-load pages go to adddata2. The flag is
                    // cleared here on a non-empty page; onRefresh also resets it.
                    if (mLoadingMore == 1) {
                        mTuiJianRvAdapter.adddata(data, mBanner);
                        mLoadingMore = 0;
                    } else {
                        mTuiJianRvAdapter.adddata2(data, mBanner);
                    }
                }
                // Both finish calls run on every list reply, whichever gesture started it, so
                // neither spinner is left running.
                smart.finishLoadMore();
                smart.finishRefresh();
                break;
            // Case CHONGZHI is the purchase reply; it assumes pop has already run, since popupWindow and
            // payContentId are only set there.
            case Apiconfig.CHONGZHI:
                // The purchase reply is read as a RegisterBean, and only status 200 counts as
                // success.
                RegisterBean payBean = gson.fromJson(json, RegisterBean.class);
                // A purchase the server refused shows its message and opens nothing.
                if (payBean.getStatus() != 200) {
                    ToastUtils.show(getContext(), payBean.getMsg());
                    popupWindow.dismiss();
                    break;
                }
                // On success the paid item's detail screen opens with the id that pop saved. The
                // popup is dismissed after startActivity.
                Intent intent = new Intent(getContext(), TuiJianXiangQiangActivity.class);
                intent.putExtra("id", "" + payContentId);
                startActivity(intent);
                popupWindow.dismiss();
                break;
            // The profile reply is used only for the pay flow, through datas and
            // pendingPayPosition.
            case Apiconfig.GERENZHONGXIN:
                geRenZhongXinBean = gson.fromJson(json, GeRenZhongXinBean.class);
                if (geRenZhongXinBean.getStatus() == 200) {
                    datas = geRenZhongXinBean.getData();
                    if (pendingPayPosition != -1) {
                        pop(pendingPayPosition);
                        pendingPayPosition = -1;
                    }
                } else {
                    // Any status other than 200 shows the server message, opens LoginActivity,
                    // clears the "zidong" store and finishes the host activity.
                    ToastUtils.show(getContext(), geRenZhongXinBean.getMsg());
                    Intent intent1 = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent1);
                    SharedUtils.clearValue(getActivity(), "zidong");
                    getActivity().finish();
                }
                break;
        }
    }

    /**
     * Builds and shows the pay popup for one adapter row. It needs geRenZhongXinBean to hold a
     * reply with status 200, which case GERENZHONGXIN guarantees before calling it.
     */
    private void pop(int position) {
        // position is the row from the item click, an index into the adapter's mList.
        ShouYeLieBiaoBean.DataBean bean = mTuiJianRvAdapter.mList.get(position);
        // payContentId is kept so that case CHONGZHI can open the item that was paid for once the purchase
        // succeeds.
        payContentId = bean.getId();
        View popupView = View.inflate(getContext(), R.layout.pay_item, null);
        //创建并显示popWindow
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);// true是pop能相应其他的点击事件
        popupWindow.setFocusable(true);// Toast和popup获得焦点，就不能触发除了touchable之外的TouchEvent和KeyEvent了
        popupWindow.setTouchable(true);// false是title栏和activity不能点击

        // The popup is shown first, and its text views are filled in afterwards on the same
        // inflated view.
        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        TextView price = popupView.findViewById(R.id.price);
        TextView balance = popupView.findViewById(R.id.balance);
        ImageView pay = popupView.findViewById(R.id.pay);
        ImageView back = popupView.findViewById(R.id.back);
        // Price and balance are both shown in the same unit. The price comes from the row and the
        // balance from the last profile reply.
        price.setText("价格:" + bean.getPay_money() + "学点");
        balance.setText("余额:" + geRenZhongXinBean.getData().getStudy_point() + "学点");
        // The back button only dismisses the popup. No request is sent and payContentId keeps its
        // value.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//按钮弹窗响应事件
                popupWindow.dismiss();
            }
        });
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks use the balance from the profile reply at the time of the click, not
                // a fresh one. With a balance of 5 and a price of 3, the purchase is posted. With
                // a balance of 2 and a price of 3, a toast shows and ChongzhiActivity opens.
                if (geRenZhongXinBean.getData().getStudy_point() >= bean.getPay_money()) {
                    Map<String, Object> map = new HashMap<>();
                    // The row's pay_money is sent as both price and study_point, together with the
                    // row id as content_id.
                    map.put("price", bean.getPay_money());
                    map.put("content_id", bean.getId());
                    map.put("study_point", bean.getPay_money());
                    map.put("pay_type", "3");
                    // The popup stays open after this post. Case CHONGZHI dismisses it when the
                    // reply arrives, whether the purchase succeeded or failed.
                    mPresenter.postData(Apiconfig.CHONGZHI, Apiconfig.CHONGZHI, contents.CHONGZHI, map);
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
    public void onError(Throwable throwable) {
        Log.d(TAG, "onError: " + throwable.getMessage());
        // A failed page is asked again by the next pull-up, and both spinners stop.
        if (mLoadingMore == 1) {
            // Example: page 1 loaded, load-more sends page 2 and fails, and page goes back to 1,
            // so the next pull-up asks for page 2 again.
            page--;
            mLoadingMore = 0;
        }
        smart.finishLoadMore();
        smart.finishRefresh();
    }

    @Override
    public void onResume() {
        // Nothing is reloaded on resume. The list keeps its rows until a refresh or load-more.
        super.onResume();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only logs; detaching cancels no request.
        Log.d(TAG, "onDestroy: ");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only logs. Replies that arrive after this point still reach onSuccess.
        Log.d(TAG, "onDestroy: ");
    }
}
