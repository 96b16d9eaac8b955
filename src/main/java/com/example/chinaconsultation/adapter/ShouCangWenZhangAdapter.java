/*
 * Lists saved articles with their title, time and first image. A tap on a row's item container
 * reports the article id and the row position. setOnItemClicket takes a
 * YueDuLiShiRvAdapter.onItemClicket, and that listener is called with the view, the id and the
 * position.
 */
package com.example.chinaconsultation.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.chinaconsultation.R;
import com.example.chinaconsultation.bean.ShouCangWenZhangBean;
import com.example.chinaconsultation.utils.RoundImageView;

import java.util.List;

public class ShouCangWenZhangAdapter extends RecyclerView.Adapter {

    private final Context mContext;
    private final List<ShouCangWenZhangBean.DataBean> datas;
    /**
     * Stays null until setOnItemClicket is called, and taps before that do nothing.
     */
    private YueDuLiShiRvAdapter.onItemClicket mOnitemClicket;

    public ShouCangWenZhangAdapter(Context context,List<ShouCangWenZhangBean.DataBean> datas ) {
        mContext=context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.shoucangwenzhangitem, null);
        return new ShouCanghand(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ShouCanghand holder1 = (ShouCanghand) holder;
        ShouCangWenZhangBean.DataBean dataBean = this.datas.get(position);
        holder1.title.setText(dataBean.getTitle());
        holder1.time.setText(dataBean.getAdd_time());
        // id is captured by the click listener, so the callback identifies the article and not
        // just its row.
        int id = dataBean.getId();
        // Only the first image URL is loaded, so an empty image list throws
        // IndexOutOfBoundsException here.
        Glide.with(mContext).load(dataBean.getImage_input().get(0)).into(holder1.img);


        holder1.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnitemClicket != null) {
                    mOnitemClicket.onClicketon(v,id, position);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setOnItemClicket(YueDuLiShiRvAdapter.onItemClicket mOnitemClicket) {
        this.mOnitemClicket = mOnitemClicket;
    }

    /**
     * Declares the same parameters, view, id and position, that the listener above is called with.
     */
    public interface onItemClicket {
        void onClicketon(View view,int id, int pos);
    }

    public class ShouCanghand extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView time;
        private final RoundImageView img;

        private RelativeLayout item;

        public ShouCanghand(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            time = view.findViewById(R.id.time);
            img = view.findViewById(R.id.img);
            item = view.findViewById(R.id.item);


        }
    }

}
