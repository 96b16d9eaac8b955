/*
 * Adapter for recommended items. Each row shows a fixed icon chosen by position 0 to 3 and the
 * DataBean's title. Row taps go to an optional onItemClicket listener, set through
 * setOnItemClicket, together with the row position. Taps are ignored while no listener is set.
 */
package com.example.chinaconsultation.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.chinaconsultation.R;
import com.example.chinaconsultation.bean.ShouYeTuiJianBean;

import java.util.List;

public class HomeTuiJianAdapter extends RecyclerView.Adapter {
    private List<ShouYeTuiJianBean.DataBean> datas;

    private onItemClicket mOnitemClicket;
    private Context context;
    private int mItemCount;
    /**
     * itemCount sets the item count independently of datas; it must not exceed datas.size() or
     * onBindViewHolder fails in datas.get.
     */
    public HomeTuiJianAdapter(Context context , List<ShouYeTuiJianBean.DataBean> datas , int itemCount) {
        this.context=context;
        this.datas = datas;
        mItemCount = itemCount;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root layout_ attributes of tuijian_item are not
        // applied.
        View inflate = View.inflate(parent.getContext(), R.layout.tuijian_item, null);
        return new TuiJianhand(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        Log.e("net error", "策四----" + position+"---"+datas.size());
        TuiJianhand hand = (TuiJianhand) holder;

        ShouYeTuiJianBean.DataBean dataBean = datas.get(position);
        // The icon depends only on the position: 0 zhidubidu, 1 zhiduchuangxin, 2 zhiduzhili, 3
        // jiangzuo. Positions 4 and above set no icon in this method.
        if(position==0){
            hand.head.setImageDrawable(context.getResources().getDrawable(R.drawable.zhidubidu));
        }else if(position==1){
            hand.head.setImageDrawable(context.getResources().getDrawable(R.drawable.zhiduchuangxin));
        }else if(position==2){
            hand.head.setImageDrawable(context.getResources().getDrawable(R.drawable.zhiduzhili));
        }else if(position==3){
            hand.head.setImageDrawable(context.getResources().getDrawable(R.drawable.jiangzuo));
        }
        hand.name.setText(dataBean.getTitle());


        //        点击
        hand.item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without this check, a tap before setOnItemClicket has been called would hit a
                // null listener.
                if (mOnitemClicket != null) {
                    mOnitemClicket.onClicketon(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is the constructor's itemCount, not the data size.
        return mItemCount;
    }


    public void setOnItemClicket(onItemClicket onItemClicket) {
        mOnitemClicket = onItemClicket;
    }

    /**
     * Callback that receives the tapped row view and its adapter position.
     */
    public interface onItemClicket {
        void onClicketon(View view, int position);

    }

    public class TuiJianhand extends RecyclerView.ViewHolder {

        private final ImageView head;
        private final TextView name;
        private final LinearLayout item_view;

        public TuiJianhand(View itemView) {
            super(itemView);
            head = itemView.findViewById(R.id.head);
            name = itemView.findViewById(R.id.name);
            item_view = itemView.findViewById(R.id.item_view);

        }
    }
}
