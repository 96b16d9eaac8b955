/*
 * Shows article entries, each row in one of two card layouts chosen by the bean's show type, with
 * a badge for type 2 and another for paid entries. Taps are reported together with the entry's id
 * and pay flag. Each row view holds both a big and a small card, and binding shows one while
 * hiding the other, so a recycled holder does not keep the previous row's layout. The public mList
 * is replaced or mutated through setdata, setdata2, qk, adddata and adddata2. Each of these ends
 * with notifyDataSetChanged, so every row is rebound.
 */
package com.example.chinaconsultation.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.chinaconsultation.R;
import com.example.chinaconsultation.bean.ShouYeLieBiaoBean;
import com.example.chinaconsultation.utils.RoundImageView;

import java.util.List;

public class OneFragmentItemRvAdapter extends RecyclerView.Adapter {
    /**
     * The list object is held, not copied. A caller's later changes to it appear after the next
     * notify, and qk or adddata also change the caller's list.
     */
    public List<ShouYeLieBiaoBean.DataBean> mList;
    private Context mContext;
    private onItemClicket mOnitemClicket;

    public OneFragmentItemRvAdapter(Context context, List<ShouYeLieBiaoBean.DataBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = View.inflate(parent.getContext(), R.layout.one_fragment_rv_item_item, null);
        return new hand(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        hand hand = (hand) holder;
        ShouYeLieBiaoBean.DataBean dataBean = mList.get(position);
        // id, is_pay and position are read once here and captured by both click listeners below.
        int id = dataBean.getId();
        int is_pay = dataBean.getIs_pay();
        int showType = dataBean.getShow_tyshow_typepe();
        int type = dataBean.getType();
        // showType 1 selects the big card, and any other value, including 0, selects the small
        // card. Example: showType 1 with type 2 and is_pay 1 shows big_card with both ivzt and
        // big_shoufei visible.
        if(showType==1){
            if (type == 2) {
                hand.ivzt.setVisibility(View.VISIBLE);
            }else{
                hand.ivzt.setVisibility(View.GONE);
            }
            hand.small_card.setVisibility(View.GONE);
            hand.big_card.setVisibility(View.VISIBLE);
            // Only the first image URL is used, so an empty image list throws
            // IndexOutOfBoundsException here.
            Glide.with(mContext).load(dataBean.getImage_input().get(0)).into(hand.big_img);
            // is_pay 0 hides the paid badge, and any non-zero value shows it.
            if (is_pay == 0) {
                hand.big_shoufei.setVisibility(View.GONE);
            } else {
                hand.big_shoufei.setVisibility(View.VISIBLE);
            }
            hand.big_title.setText(dataBean.getTitle());
            Typeface simsun = Typeface.createFromAsset(mContext.getAssets(), "fonts/simsun.ttf");
            hand.big_title.setTypeface(simsun, Typeface.BOLD);
            // The category and time strings go through Html.fromHtml, so markup in them is
            // rendered rather than shown as text.
            hand.big_tuijian_tv_time.setText(Html.fromHtml(dataBean.getCate_name()));
            hand.big_tuijian_tv_time2.setText(Html.fromHtml(dataBean.getAdd_time()));
            Typeface heiti = Typeface.createFromAsset(mContext.getAssets(), "fonts/heiti.ttf");
            hand.big_tuijian_tv_time.setTypeface(heiti);
            Typeface yahei = Typeface.createFromAsset(mContext.getAssets(), "fonts/yahei.ttf");
            hand.big_tuijian_tv_time2.setTypeface(yahei);
        }else{
            hand.small_card.setVisibility(View.VISIBLE);
            hand.big_card.setVisibility(View.GONE);
            if (type == 2) {
                hand.ivzt2.setVisibility(View.VISIBLE);
            }else{
                hand.ivzt2.setVisibility(View.GONE);
            }
            if (is_pay == 0) {
                hand.shoufei.setVisibility(View.GONE);
            } else {
                hand.shoufei.setVisibility(View.VISIBLE);
            }
            Glide.with(mContext).load(dataBean.getImage_input().get(0)).into(hand.tuijian_rv_item_imv);
            hand.tuijian_rv_item_tv.setText(dataBean.getTitle());
            Typeface simsun = Typeface.createFromAsset(mContext.getAssets(), "fonts/simsun.ttf");
            hand.tuijian_rv_item_tv.setTypeface(simsun, Typeface.BOLD);
            // Concatenating "" turns a null category name into the text "null" before HTML
            // parsing.
            hand.tuijian_tv_time.setText(Html.fromHtml(dataBean.getCate_name() + ""));
            Typeface heiti = Typeface.createFromAsset(mContext.getAssets(), "fonts/heiti.ttf");
            hand.tuijian_tv_time.setTypeface(heiti);
            hand.tuijian_tv_time2.setText(Html.fromHtml(dataBean.getAdd_time()));
            Typeface yahei = Typeface.createFromAsset(mContext.getAssets(), "fonts/yahei.ttf");
            hand.tuijian_tv_time2.setTypeface(yahei);

        }

        // Both listeners are set on every bind, whichever card is shown, and they report the same
        // id, is_pay and position.
        hand.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnitemClicket != null) {
                    mOnitemClicket.onClicketon(v, id, is_pay, position);
                }
            }
        });

        hand.big_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnitemClicket != null) {
                    mOnitemClicket.onClicketon(v, id, is_pay, position);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Swaps the list reference. The passed list becomes the one that setdata2, qk and adddata
     * later mutate.
     */
    public void setdata(List<ShouYeLieBiaoBean.DataBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list in place, so that list must be mutable. Behaves the same as
     * adddata.
     */
    public void setdata2(List<ShouYeLieBiaoBean.DataBean> list) {
        this.mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the current list in place, which also empties the caller's list if it was passed in
     * by reference.
     */
    public void qk() {
        this.mList.clear();
        notifyDataSetChanged();
    }

    public void adddata(List<ShouYeLieBiaoBean.DataBean> list) {
        this.mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Has the same effect as setdata: the reference is swapped and the contents are not copied.
     */
    public void adddata2(List<ShouYeLieBiaoBean.DataBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * One holder serves both layouts. The views for the small and the big card are looked up once
     * here and their visibility is toggled on each bind.
     */
    private class hand extends RecyclerView.ViewHolder {

        TextView tuijian_rv_item_tv;
        TextView tuijian_tv_time;
        TextView tuijian_tv_time2;
        RoundImageView tuijian_rv_item_imv;
        ImageView shoufei;
        ImageView big_shoufei;
        private final RelativeLayout item;
        ImageView ivzt;
        ImageView ivzt2;
        private final CardView small_card;
        private final CardView big_card;

        private final RelativeLayout big_item;
        RoundImageView big_img;
        TextView big_title;
        TextView big_tuijian_tv_time;
        TextView big_tuijian_tv_time2;

        public hand(View itemView) {
            super(itemView);
            tuijian_rv_item_tv = itemView.findViewById(R.id.tuijian_rv_item_tv);
            tuijian_tv_time = itemView.findViewById(R.id.tuijian_tv_time);
            tuijian_tv_time2 = itemView.findViewById(R.id.tuijian_tv_time2);
            tuijian_rv_item_imv = itemView.findViewById(R.id.tuijian_rv_item_imv);
            shoufei = itemView.findViewById(R.id.shoufei_imv);
            big_shoufei = itemView.findViewById(R.id.big_shoufei_imv);
            item = itemView.findViewById(R.id.item);
            ivzt = itemView.findViewById(R.id.ivzt);
            ivzt2 = itemView.findViewById(R.id.ivzt2);
            small_card = itemView.findViewById(R.id.small_card);
            big_card = itemView.findViewById(R.id.big_card);


            big_item = itemView.findViewById(R.id.big_item);
            big_img = itemView.findViewById(R.id.big_img);
            big_title = itemView.findViewById(R.id.big_title);
            big_tuijian_tv_time = itemView.findViewById(R.id.big_tuijian_tv_time);
            big_tuijian_tv_time2 = itemView.findViewById(R.id.big_tuijian_tv_time2);
        }
    }

    /**
     * Replaces any earlier listener. Until one is set, taps on either card do nothing.
     */
    public void setOnItemClicket(onItemClicket mOnitemClicket) {
        this.mOnitemClicket = mOnitemClicket;
    }

    /**
     * Receives the tapped view, the entry id, its is_pay flag and the adapter position at bind
     * time.
     */
    public interface onItemClicket {
        void onClicketon(View view, int id, int is_pay, int pos);
    }
}
