/*
 * Shows a paged article list (category "0", 15 per page) with pull-to-refresh and pull-up loading,
 * plus a study-point purchase popup for paid articles. Every request goes through
 * mPresenter.postData with an Apiconfig code, and each reply comes back in onSuccess, which
 * switches on result[1]. Buying runs as a chain: a click stores pendingPayPosition and re-fetches
 * the profile, the profile reply opens pop, and pay sends CHONGZHI, whose reply opens the article.
 * The listeners, onSuccess and onError share page and mLoadingMore to decide whether to append and
 * to roll back a failed page.
 */
package com.example.chinaconsultation.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.example.chinaconsultation.adapter.OneFragmentItemRvAdapter;
import com.example.chinaconsultation.bean.GeRenZhongXinBean;
import com.example.chinaconsultation.bean.RegisterBean;
import com.example.chinaconsultation.bean.ShouYeLieBiaoBean;
import com.example.chinaconsultation.config.Apiconfig;
import com.example.chinaconsultation.config.contents;
import com.example.chinaconsultation.utils.SharedUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yiyatech.utils.ext.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FiveFragment extends Basefragment implements IView {

    RecyclerView rv;
    SmartRefreshLayout smart;

    /**
     * The last page requested. It is reset to 1, raised before each load-more request and lowered
     * again in onError.
     */
    private int page = 1;
    /**
     * Set to 1 while a load-more request is in flight so that its reply is appended. Otherwise the
     * reply goes to adddata2.
     */
    private int mLoadingMore = 0;
    private OneFragmentItemRvAdapter mAdapter;
    private List<ShouYeLieBiaoBean.DataBean> mData;
    private String uuid;
    private PopupWindow popupWindow;
    /**
     * -1 means no purchase is waiting. Any other value is the adapter position of a paid click
     * whose profile check is still pending.
     */
    private int pendingPayPosition = -1;
    /**
     * Holds the id of the article shown in the popup, so the CHONGZHI reply can open it later.
     */
    private int payContentId;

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
        return R.layout.five_fragment;
    }

    @Override
    protected void initView(View view) {
        rv = view.findViewById(R.id.rv);
        smart = view.findViewById(R.id.smart);

        // attach must run before any of the postData calls below.
        mPresenter.attach(this, mModel);

        // When nothing is stored under zidong/uuid, the default "1" is sent as unique_phone.
        uuid = SharedUtils.getValue(getContext(), "zidong", "uuid", "1");
        Map map = new HashMap();
        map.put("unique_phone", uuid);
        // The reply fills geRenZhongXinBean, which pop reads for the balance. A status other than
        // 200 logs the user out.
        mPresenter.postData(Apiconfig.GERENZHONGXIN,Apiconfig.GERENZHONGXIN,contents.GERENZHONGXINURL,map);

        Map map1 = new HashMap();
        map1.put("cid", "0");
        map1.put("page", "1");
        map1.put("limit", "15");
        mPresenter.postData(Apiconfig.SHOUYELIEBIAO, Apiconfig.SHOUYELIEBIAO, contents.SHOUYELIEBIAOURL, map1);


        mAdapter = new OneFragmentItemRvAdapter(getContext(), new ArrayList<ShouYeLieBiaoBean.DataBean>());
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(mAdapter);

        mAdapter.notifyDataSetChanged();

        mAdapter.setOnItemClicket(new OneFragmentItemRvAdapter.onItemClicket() {
            @Override
            public void onClicketon(View v, int contentId, int isPay, int position) {
                // isPay 0 opens the article at once. Any other value goes through a profile
                // refresh and then the popup.
                if (isPay == 0){
                    Intent intent = new Intent(getContext(), TuiJianXiangQiangActivity.class);
                intent.putExtra("id",contentId+"");
                startActivity(intent);
                }else {
                    //个人中心
                    Map map2 = new HashMap();
                    map2.put("unique_phone", uuid);
                    mPresenter.postData(Apiconfig.GERENZHONGXIN,Apiconfig.GERENZHONGXIN,contents.GERENZHONGXINURL,map2);
                    pendingPayPosition = position;


                }
            }
        });

        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh goes back to page 1 and clears the load-more flag, so its reply takes
                // the adddata2 path.
                page = 1;
                mLoadingMore = 0;
                Map map1 = new HashMap();
                map1.put("cid", "0");
                map1.put("page", "1");
                map1.put("limit", "15");
                mPresenter.postData(Apiconfig.SHOUYELIEBIAO, Apiconfig.SHOUYELIEBIAO, contents.SHOUYELIEBIAOURL, map1);
            }
        });
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mLoadingMore = 1;
                Map map1 = new HashMap();
                map1.put("cid", "0");
                // Pre-increment: from page 1 this sends "2" and stores 2. If the request fails,
                // onError puts it back to 1.
                map1.put("page", "" + ++page);
                map1.put("limit", "15");
                mPresenter.postData(Apiconfig.SHOUYELIEBIAO, Apiconfig.SHOUYELIEBIAO, contents.SHOUYELIEBIAOURL, map1);
            }
        });

    }

    private GeRenZhongXinBean geRenZhongXinBean;
    private GeRenZhongXinBean.DataBean sdata;
    @Override
    public void onSuccess(int requestCode, Object[] result) {
        // result[0] is the JSON text and result[1] the Apiconfig code. requestCode is not used by
        // the switch.
        String json = (String) result[0];
        int kind = (int) result[1];
        Gson gson = new Gson();

        switch (kind) {
            case Apiconfig.GERENZHONGXIN:
                geRenZhongXinBean = gson.fromJson(json, GeRenZhongXinBean.class);
                // Any status other than 200 ends the session: it shows a toast, opens login,
                // clears the zidong preferences and finishes the host activity.
                if (geRenZhongXinBean.getStatus()==200){
                    sdata = geRenZhongXinBean.getData();
                    // A waiting paid click is served only after the balance is fresh. It is then
                    // reset to -1 so later profile replies, such as the one from onResume, do not
                    // reopen the popup.
                    if (pendingPayPosition!= -1){
                        pop(pendingPayPosition);
                        pendingPayPosition= -1;
                    }
                }else {
                    ToastUtils.show(getContext(),geRenZhongXinBean.getMsg());
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    SharedUtils.clearValue(getActivity(), "zidong");
                    getActivity().finish();
                }
                break;
            case Apiconfig.SHOUYELIEBIAO:
                if (!json.isEmpty()) {

                    ShouYeLieBiaoBean shouYeLieBiaoBean = gson.fromJson(json,
                            ShouYeLieBiaoBean.class);
                    mData = shouYeLieBiaoBean.getData();
                    // Null or empty data leaves the adapter untouched.
                    if (null != mData && mData.size() > 0) {
                        if (mLoadingMore == 1) {
                            mAdapter.adddata(mData);
                            mLoadingMore = 0;
                        } else {
                            mAdapter.adddata2(mData);
                        }
                    }
                    // Both spinners are stopped whichever gesture started the request.
                    smart.finishLoadMore();
                    smart.finishRefresh();
                }
                break;
            case Apiconfig.CHONGZHI:
                // The purchase reply is parsed only for status and msg.
                RegisterBean payBean = gson.fromJson(json, RegisterBean.class);
                // A purchase the server refused shows its message and opens nothing.
                if (payBean.getStatus() != 200) {
                    ToastUtils.show(getContext(), payBean.getMsg());
                    popupWindow.dismiss();
                    break;
                }
                // Opens the article saved in payContentId when the popup was built, not one from a
                // newer click.
                Intent intent = new Intent(getContext(), TuiJianXiangQiangActivity.class);
                intent.putExtra("id", payContentId + "");
                startActivity(intent);
                popupWindow.dismiss();
                break;
        }

    }

    @Override
    public void onError(Throwable e) {
        // A failed page is asked again by the next pull-up, and both spinners stop.
        if (mLoadingMore == 1) {
            // Undoes the ++page so the next pull-up asks for the same page again. For example,
            // page 3 fails, page becomes 2, and the next pull-up requests 3 again.
            page--;
            mLoadingMore = 0;
        }
        smart.finishLoadMore();
        smart.finishRefresh();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Returning to the fragment resets paging and reloads both the profile and the first page.
        page = 1;
        mLoadingMore = 0;
        uuid = SharedUtils.getValue(getContext(), "zidong", "uuid", "1");
        Map map = new HashMap();
        map.put("unique_phone", uuid);
        mPresenter.postData(Apiconfig.GERENZHONGXIN, Apiconfig.GERENZHONGXIN, contents.GERENZHONGXINURL, map);

        Map map1 = new HashMap();
        // Here cid is "", while initView and refresh send "0".
        map1.put("cid", "");
        map1.put("page", "1");
        map1.put("limit", "15");
        mPresenter.postData(Apiconfig.SHOUYELIEBIAO, Apiconfig.SHOUYELIEBIAO, contents.SHOUYELIEBIAOURL, map1);


    }

    private void pop(int position){
        // position comes from the click and indexes the adapter's current mList.
        ShouYeLieBiaoBean.DataBean bean = mAdapter.mList.get(position);
        payContentId =bean.getId();
        View popupView = View.inflate(getContext(), R.layout.pay_item,null);
        // A full-screen popup. Being focusable and touchable outside lets a touch outside or the
        // back key close it.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.showAtLocation(popupView, Gravity.CENTER,0,0);

        TextView price= popupView.findViewById(R.id.price);
        TextView balance= popupView.findViewById(R.id.balance);
        ImageView pay= popupView.findViewById(R.id.pay);
        ImageView back= popupView.findViewById(R.id.back);
        price.setText("价格:"+bean.getPay_money()+"学点");
        // The balance comes from the profile reply that triggered this popup.
        balance.setText("余额:"+geRenZhongXinBean.getData().getStudy_point()+"学点");

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A balance equal to the price is enough. With a balance of 10 and a price of 10
                // the order is sent; with 9 the user gets a toast and goes to ChongzhiActivity
                // instead.
                if (geRenZhongXinBean.getData().getStudy_point()>=bean.getPay_money()){


                    Map map = new HashMap();
                    // Both price and study_point carry pay_money, with pay_type "3". The popup
                    // stays open until the CHONGZHI reply dismisses it.
                    map.put("price", bean.getPay_money());
                    map.put("content_id", bean.getId());
                    map.put("study_point",bean.getPay_money());
                    map.put("pay_type", "3");

                    mPresenter.postData(Apiconfig.CHONGZHI, Apiconfig.CHONGZHI, contents.CHONGZHI, map);
                }else {
                    Toast.makeText(getContext(),"余额不足，请充值",Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(getActivity(), ChongzhiActivity.class);
                    startActivity(intent);
                    popupWindow.dismiss();

                }




            }
        });
    }
}
