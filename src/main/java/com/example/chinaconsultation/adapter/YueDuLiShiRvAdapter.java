/*
 * Lists reading-history entries in a RecyclerView, each row showing an image, a bold title and a
 * subtitle line. Taps on a row are reported through an optional callback with the entry's id and
 * position. The list is kept by reference and never changed here.
 */
package com.example.chinaconsultation.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.chinaconsultation.R;
import com.example.chinaconsultation.bean.YueDuLiShiBean;

import java.util.List;

/*
* 阅读历史 adapter
* */
public class YueDuLiShiRvAdapter  extends RecyclerView.Adapter   {
    private Context mContext;
    private List<YueDuLiShiBean.DataBean> mList;

    public YueDuLiShiRvAdapter(Context context, List<YueDuLiShiBean.DataBean> dataList) {
        mContext = context;
        mList = dataList;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Every row uses this one layout, so onBindViewHolder can cast each holder to hand.
        View view = View.inflate(viewGroup.getContext(), R.layout.one_fragment_rv_item_item2, null);
        return new hand(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        hand hand = (hand) viewHolder;
        YueDuLiShiBean.DataBean dataBean = mList.get(position);
//        点击事件 id
        final int id = dataBean.getId();

        // The paid badge is hidden for every history entry, whatever the bean holds.
        hand.shoufei.setVisibility(View.GONE);
        // getImage_input is passed straight to Glide as a single source, not indexed like a list.
        Glide.with(mContext).load(dataBean.getImage_input()).into(hand.tuijian_rv_item_imv);
        // Falls back to the synopsis when the category is null or empty. For example, a bean with
        // cate_name "" shows its synopsis in the time text view. The null check comes first so
        // equals is never called on null.
        if (dataBean.getCate_name()==null || dataBean.getCate_name().equals("")){
            hand.tuijian_tv_time.setText(dataBean.getSynopsis());
        }else {
            hand.tuijian_tv_time.setText(dataBean.getCate_name());
        }

        hand.tuijian_rv_item_tv.setText(dataBean.getTitle());
        Typeface simsun = Typeface.createFromAsset(mContext.getAssets(), "fonts/simsun.ttf");
        hand.tuijian_rv_item_tv.setTypeface(simsun,Typeface.BOLD);

//        点击事件
        hand.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time, and a tap does nothing when no
                // listener has been set.
                if (mOnitemClicket!=null){
                    mOnitemClicket.onClicketon(v,id,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
    //  点击事件
    private onItemClicket mOnitemClicket;
    public void setOnItemClicket(onItemClicket onitemClicket){
        mOnitemClicket = onitemClicket;
    }
    //  点击事件 接口
    public interface onItemClicket {
        void onClicketon(View view, int id , int position);
    }
    /**
     * Caches the row's views once per holder, so binding never repeats the lookups; the shoufei
     * field maps to the shoufei_imv id.
     */
    private class hand extends RecyclerView.ViewHolder {
        private RelativeLayout item;//item大盒子
        ImageView tuijian_rv_item_imv;
        ImageView shoufei;
        TextView tuijian_rv_item_tv;
        TextView tuijian_tv_time;
        public hand(View view) {
            super(view);
            tuijian_rv_item_tv = view.findViewById(R.id.tuijian_rv_item_tv);
            tuijian_tv_time = view.findViewById(R.id.tuijian_tv_time);
            tuijian_rv_item_imv = view.findViewById(R.id.tuijian_rv_item_imv);
            shoufei = view.findViewById(R.id.shoufei_imv);
            item = view.findViewById(R.id.item);
        }
    }

}
