/*
 * Lists reviews, each with a circular avatar, a bold nickname, the review text and its time, with
 * each text in its own bundled font. The activity passed in serves as Glide's lifecycle owner and
 * as the source of the assets and resources used while binding. Rows are not clickable, and the
 * row count is the size of datas.
 */
package com.example.chinaconsultation.adapter;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.example.chinaconsultation.R;
import com.example.chinaconsultation.activity.TuiJianXiangQiangActivity;
import com.example.chinaconsultation.bean.PingJiaBean;

import java.util.List;

public class PingJiaLieBiaoAdapter extends RecyclerView.Adapter{

    /**
     * Typed as the concrete activity, though only Context methods and Glide's activity binding are
     * used here.
     */
    private TuiJianXiangQiangActivity context;
    private List<PingJiaBean.DataBean> datas;

    public PingJiaLieBiaoAdapter(TuiJianXiangQiangActivity context, List<PingJiaBean.DataBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.pingjia_item, null);
        return new pingjiahand(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        pingjiahand holder1=(pingjiahand)holder;
        PingJiaBean.DataBean dataBean = datas.get(position);

        // Glide loads the avatar center-cropped. asBitmap is needed because BitmapImageViewTarget
        // receives a Bitmap, not a Drawable.
        Glide.with(context).load(dataBean.getAvatar())
                .asBitmap()//必须
                .centerCrop()
                .into(new BitmapImageViewTarget(holder1.head) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        // holder1 is captured by the anonymous target, so the drawable goes to the
                        // holder that started this load.
                        holder1.head.setImageDrawable(circularBitmapDrawable);
                    }
                });

        holder1.name.setText(dataBean.getNickname());
        // Three font assets are read on every bind: heiti in bold for the name, simsun for the
        // content and yahei for the time.
        Typeface heiti = Typeface.createFromAsset(context.getAssets(),"fonts/heiti.ttf");
        holder1.name.setTypeface(heiti, Typeface.BOLD);
        holder1.pinjia.setText(dataBean.getContent());
        Typeface simsun = Typeface.createFromAsset(context.getAssets(),"fonts/simsun.ttf");
        holder1.pinjia.setTypeface(simsun);
        holder1.time.setText(dataBean.getAdd_time());
        Typeface yahei = Typeface.createFromAsset(context.getAssets(),"fonts/yahei.ttf");
        holder1.time.setTypeface(yahei);

    }

    @Override
    public int getItemCount() {
        // One row per review, so datas must be non-null when the adapter is attached.
        return datas.size();
    }

    public class pingjiahand extends RecyclerView.ViewHolder{

        private final ImageView head;
        private final TextView name;
        private final TextView pinjia;
        private final TextView time;

        public pingjiahand(View view) {
            super(view);
            head = view.findViewById(R.id.head);
            name = view.findViewById(R.id.name);
            pinjia = view.findViewById(R.id.pinjia);
            time = view.findViewById(R.id.time);
        }
    }
}
