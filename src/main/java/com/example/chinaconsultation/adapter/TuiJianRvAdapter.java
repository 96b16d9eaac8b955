/*
 * Binds recommended-article rows into a RecyclerView. Each row holds both a large-image layout and
 * a compact layout, and only one of them is shown per item. onBindViewHolder reads one bean from
 * mList, picks the layout from its show type, and fills the title, category, time, visit and
 * comment counts. It also wires click listeners that report back through three optional callback
 * interfaces the host sets. adddata appends to mList and adddata2 swaps it, each followed by
 * notifyDataSetChanged so rows rebind. The collect toggle changes the bean itself, so its state
 * survives rebinding.
 */
package com.example.chinaconsultation.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.chinaconsultation.R;
import com.example.chinaconsultation.bean.ShouYeBannerBean;
import com.example.chinaconsultation.bean.ShouYeLieBiaoBean;
import com.example.chinaconsultation.utils.RoundImageView;
import com.youth.banner.Banner;

import java.util.List;

/*
* 一级分类下(推荐) 逻辑
* */
public class TuiJianRvAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<ShouYeBannerBean.DataBean.BannerBean> mbanner;
    public List<ShouYeLieBiaoBean.DataBean> mList;
    private int mColumnId;
    /**
     * Keeps the given lists by reference and does not copy them, so adddata appends into the
     * caller's lists. mColumnId is stored but never read here.
     */
    public TuiJianRvAdapter(Context context, List<ShouYeLieBiaoBean.DataBean> dataList, int columnId , List<ShouYeBannerBean.DataBean.BannerBean> bannerList) {
        mContext = context;
        mList = dataList;
        mColumnId = columnId;
        mbanner = bannerList;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // There is only one view type: every row inflates the same layout carrying both variants,
        // and binding decides what is visible. Inflating with a null root means the XML root's
        // layout_ attributes are not resolved against the RecyclerView.
        View view = View.inflate(viewGroup.getContext(), R.layout.tuijian_rv_item, null);
        return new tuijianhand(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns tuijianhand.
        final tuijianhand tuijianhand = (tuijianhand) holder;
        final ShouYeLieBiaoBean.DataBean dataBean = mList.get(position);

        int showType = dataBean.getShow_tyshow_typepe();
        final int is_pay = dataBean.getIs_pay();
        int type = dataBean.getType();
        // A show type of 1 selects the large-image variant; any other value, including 0, selects
        // the compact one.
        if (showType == 1){
            // Type 2 shows the ivzt marker; other types are treated as ordinary articles and hide
            // it.
            if (type == 2) {
                tuijianhand.ivzt.setVisibility(View.VISIBLE);
            } else {
                //普通文章
                tuijianhand.ivzt.setVisibility(View.GONE);
            }
            // Both containers get an explicit visibility on every bind because holders are
            // recycled; setting only one would let a row keep the variant of the item it last
            // showed.
            tuijianhand.linitem.setVisibility(View.GONE);
            tuijianhand.big_item.setVisibility(View.VISIBLE);

            // Only the first image is used, and an empty image list makes get(0) throw
            // IndexOutOfBoundsException.
            Glide.with(mContext).load(dataBean.getImage_input().get(0)).into(tuijianhand.big_img);
            tuijianhand.big_title.setText(dataBean.getTitle());
            // The bundled font files are loaded from assets again on each bind, once per styled
            // text view.
            Typeface simsun = Typeface.createFromAsset(mContext.getAssets(), "fonts/simsun.ttf");
            tuijianhand.big_title.setTypeface(simsun, Typeface.BOLD);
            // In this variant the category and time go through Html.fromHtml, so markup in them is
            // rendered; the compact variant sets the raw strings.
            tuijianhand.big_tuijian_tv_time.setText(Html.fromHtml(dataBean.getCate_name()));
            tuijianhand.big_tuijian_tv_time2.setText(Html.fromHtml(dataBean.getAdd_time()));
            Typeface heiti = Typeface.createFromAsset(mContext.getAssets(), "fonts/heiti.ttf");
            tuijianhand.big_tuijian_tv_time.setTypeface(heiti);

            Typeface yahei = Typeface.createFromAsset(mContext.getAssets(), "fonts/yahei.ttf");
            tuijianhand.big_tuijian_tv_time2.setTypeface(yahei);

            // An is_pay of 0 hides the paid badge; any other value shows it.
            if (is_pay == 0){
                tuijianhand.big_shoufei.setVisibility(View.GONE);
            }else {
                tuijianhand.big_shoufei.setVisibility(View.VISIBLE);
            }
        }else {
//            普通

            if (type==2){
                tuijianhand.ivzt2.setVisibility(View.VISIBLE);
            }else {
                //普通文章
                tuijianhand.ivzt2.setVisibility(View.GONE);
            }
            tuijianhand.linitem.setVisibility(View.VISIBLE);
            tuijianhand.big_item.setVisibility(View.GONE);

            Glide.with(mContext).load(dataBean.getImage_input().get(0)).into(tuijianhand.imv);
            tuijianhand.tv.setText(dataBean.getTitle());
            Typeface simsun = Typeface.createFromAsset(mContext.getAssets(), "fonts/simsun.ttf");
            tuijianhand.tv.setTypeface(simsun, Typeface.BOLD);

            tuijianhand.timetv.setText(dataBean.getCate_name());
            Typeface heiti = Typeface.createFromAsset(mContext.getAssets(), "fonts/heiti.ttf");
            tuijianhand.timetv.setTypeface(heiti);

            tuijianhand.timetv2.setText(dataBean.getAdd_time());
            Typeface yahei = Typeface.createFromAsset(mContext.getAssets(), "fonts/yahei.ttf");
            tuijianhand.timetv2.setTypeface(yahei);

            if (is_pay == 0){
                tuijianhand.shoufei.setVisibility(View.GONE);
            }else {
                tuijianhand.shoufei.setVisibility(View.VISIBLE);
            }
        }
        // These counters and the collect control sit outside both variants, so they are filled for
        // every row.
        tuijianhand.liulanshu.setText("浏览"+dataBean.getVisit());
        tuijianhand.pingjia.setText("评价"+dataBean.getComment_num());
        if (dataBean.getIscollectstatus()==1){
            Glide.with(mContext).load(R.drawable.yishoucang).into(tuijianhand.imvShoucang);
            tuijianhand.shoucang.setText("已收藏");
        }else {
            Glide.with(mContext).load(R.drawable.shoucang).into(tuijianhand.imvShoucang);
            tuijianhand.shoucang.setText("收藏");
        }
        // Final locals let the anonymous listener reach this holder's views as they are bound now.
        final ImageView imvShoucang = tuijianhand.imvShoucang;
        final TextView shoucang = tuijianhand.shoucang;
        final int id = dataBean.getId();
//        收藏
        tuijianhand.linshoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old status is read before it is flipped. With status 1 the bean becomes 0,
                // the callback receives 1, and the branch below shows the uncollected icon and 收藏.
                // With status 0 the bean becomes 1 and the collected look appears. Callbacks
                // therefore get the state from before the click.
                int is_collect_status = dataBean.getIscollectstatus();
                dataBean.setIscollectstatus(is_collect_status == 1 ? 0 : 1);
                // Callbacks are optional; with no listener set, the click only flips the bean's status and the visuals.
                if (mOnClicketshoucang !=null){
                    mOnClicketshoucang.onClicketon(v, position,is_collect_status);
                }

                if (is_collect_status==1){
                    Glide.with(mContext).load(R.drawable.shoucang).into(imvShoucang);
                    shoucang.setText("收藏");
                }else{
                    Glide.with(mContext).load(R.drawable.yishoucang).into(imvShoucang);
                    shoucang.setText("已收藏");
                }

            }
        });
//        点击事件
        tuijianhand.linitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // linitem, big_item and pingjia all report the same id, is_pay and position, so
                // only the View argument tells them apart. The position is the one captured at
                // bind time.
                if (mOnitemClicket !=null){
                    mOnitemClicket.onClicketon(v,id,is_pay,position);
                }
            }
        });
        tuijianhand.big_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnitemClicket !=null){
                    mOnitemClicket.onClicketon(v,id,is_pay,position);
                }
            }
        });
        tuijianhand.pingjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnitemClicket !=null){
                    mOnitemClicket.onClicketon(v,id,is_pay,position);
                }
            }
        });
        tuijianhand.zhuanfa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // share_url is passed on as the callback's url parameter. Reading the first image
                // here also needs a non-empty image list at click time.
                String title = dataBean.getTitle();
                String share_url = dataBean.getShare_url();
                String url = dataBean.getImage_input().get(0);

                if (mOnClicketfenxiang !=null){
                    mOnClicketfenxiang.onClickfenxiang(v, id, title, share_url);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /*
    * 加载更多的时候
    * */
    public void adddata(List<ShouYeLieBiaoBean.DataBean> datalist,  List<ShouYeBannerBean.DataBean.BannerBean> bannerlist) {
        // notifyDataSetChanged rebinds every visible row, not just the appended range.
        mList.addAll(datalist);
        mbanner.addAll(bannerlist);
        notifyDataSetChanged();
    }
    /*
     * 下拉刷新
     * */
    public void adddata2(List<ShouYeLieBiaoBean.DataBean> dataList , List<ShouYeBannerBean.DataBean.BannerBean> bannerList) {
        // The references are replaced, not copied, so later adddata calls append into these new
        // lists and leave the old ones untouched.
        this.mList = dataList;
        this.mbanner = bannerList;
        notifyDataSetChanged();
    }
    /**
     * Each of the three listener fields is null until set, and every call site checks for null
     * first.
     */
    private onClicketShouCang mOnClicketshoucang;

    public void setOnClicketShouCang(onClicketShouCang onClicketshoucang){
        mOnClicketshoucang = onClicketshoucang;
    }
    /**
     * is_collect_status carries the collect status from before the click, not the new one.
     */
    public interface onClicketShouCang {
        void onClicketon(View view, int position, int is_collect_status);
    }
    //  点击事件
    private onItemClicket mOnitemClicket;
    public void setOnItemClicket(onItemClicket onitemClicket){
        mOnitemClicket = onitemClicket;
    }
    //  点击事件 接口
    public interface onItemClicket {
        void onClicketon(View view, int id, int is_pay , int position);
    }
//    轮播图
    private class LunboViewHolder extends RecyclerView.ViewHolder{
        private final Banner banner;

        public LunboViewHolder(View view) {
            super(view);
            banner = view.findViewById(R.id.banner);
        }
    }
//    分类item
    private class tuijianhand extends RecyclerView.ViewHolder{
        /**
         * Views for both variants live in one holder. The big_ fields, ivzt and big_shoufei serve
         * the large layout; imv, tv, timetv, timetv2, ivzt2 and shoufei serve the compact one; the
         * rest are shared.
         */
        ImageView shoufei,imvShoucang,ivzt,ivzt2;
        RoundImageView imv;
        TextView tv,timetv,timetv2, liulanshu, pingjia, shoucang;
        LinearLayout linshoucang,zhuanfa;
        RelativeLayout linitem;
        private RelativeLayout big_item;
        RoundImageView big_img;
        TextView big_title;
        TextView big_tuijian_tv_time;
        TextView big_tuijian_tv_time2;
        ImageView big_shoufei;



        /**
         * All lookups run once per holder, so binding never calls findViewById.
         */
        public tuijianhand(View view) {
            super(view);
            imv = view.findViewById(R.id.tuijian_rv_item_imv);
            shoufei = view.findViewById(R.id.shoufei);
            big_shoufei = view.findViewById(R.id.big_shoufei);
            ivzt = view.findViewById(R.id.ivzt);
            ivzt2 = view.findViewById(R.id.ivzt2);
            tv = view.findViewById(R.id.tuijian_rv_item_tv);
            timetv = view.findViewById(R.id.tuijian_tv_time);
            timetv2 = view.findViewById(R.id.tuijian_tv_time2);
            liulanshu = view.findViewById(R.id.tuijian_tv_liulanshu);
            pingjia = view.findViewById(R.id.tuijian_tv_pingjia);
            shoucang = view.findViewById(R.id.tuijian_tv_shoucang);
            imvShoucang = view.findViewById(R.id.tuijian_imv_shoucang);
            linshoucang = view.findViewById(R.id.tuijian_lin_shoucang);
            linitem = view.findViewById(R.id.tuijian_lin_item);
            zhuanfa = view.findViewById(R.id.zhuanfa);



            big_item = view.findViewById(R.id.big_item);
            big_img = view.findViewById(R.id.big_img);
            big_title = view.findViewById(R.id.big_title);
            big_tuijian_tv_time = view.findViewById(R.id.big_tuijian_tv_time);
            big_tuijian_tv_time2 = view.findViewById(R.id.big_tuijian_tv_time2);
        }
    }
    // 分享点击事件
    private onClicketfenxiang mOnClicketfenxiang;

    public void setOnClicketfenxiang(onClicketfenxiang onClicketfenxiang) {
        mOnClicketfenxiang = onClicketfenxiang;
    }

    // 分享点击事件 接口
    public interface onClicketfenxiang {
        /**
         * url receives the bean's share_url.
         */
        void onClickfenxiang(View v, int id, String title, String url);
    }
}
