/*
 * Binds a title, an optional image and a click callback into each row of tuijian_item2. The row
 * count comes from mItemCount, while row content is read from datas at the same position. Holders
 * of type TuiJianhand are inflated, filled in onBindViewHolder, and forward taps on their
 * item_view to whichever onItemClicket was last set through setOnItemClicket.
 */
package com.example.chinaconsultation.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.chinaconsultation.R;
import com.example.chinaconsultation.bean.ShouYeLieBiaoBean2;
import com.example.chinaconsultation.utils.RoundImageView;

import java.util.List;

/**
 * Adapter for a recommended-items list whose row count is fixed by the constructor's itemCount, not by
 * the list size.
 */
public class HomeTuiJianAdapter2 extends RecyclerView.Adapter {

    private Context context;
    private List<ShouYeLieBiaoBean2.DataBean> datas;
    private int mItemCount;
    /**
     * Stays null until setOnItemClicket is called, and taps before that are dropped by the null
     * check in the click listener.
     */
    private onItemClicket mOnitemClicket;

    /**
     * itemCount becomes the item count, so datas must hold at least itemCount entries or binding throws
     * IndexOutOfBoundsException.
     */
    public HomeTuiJianAdapter2(Context context, List<ShouYeLieBiaoBean2.DataBean> datas, int itemCount) {
        this.context = context;
        this.datas = datas;
        this.mItemCount = itemCount;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null root means the layout_* attributes on the XML root are not applied
        // against the RecyclerView parent.
        View view = View.inflate(parent.getContext(), R.layout.tuijian_item2, null);
        return new TuiJianhand(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TuiJianhand holder1 = (TuiJianhand) holder;
        ShouYeLieBiaoBean2.DataBean dataBean = datas.get(position);

        // The image is loaded only for a non-null, non-empty URL. Otherwise the row's view is
        // cleared.
        if (dataBean.getImage_input() != null && !dataBean.getImage_input().equals("")) {
            Glide.with(context).load(dataBean.getImage_input()).into(holder1.head);
        } else {
            Glide.clear(holder1.head);
        }


        holder1.name.setText(dataBean.getTitle());
        // The SimSun asset is read again on every bind and applied in bold to the title.
        Typeface simsun = Typeface.createFromAsset(context.getAssets(), "fonts/simsun.ttf");
        holder1.name.setTypeface(simsun, Typeface.BOLD);

        holder1.item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnitemClicket != null) {
                    // position is the value captured when this row was bound, so it matches the
                    // index used for datas above only while the list is not changed without a
                    // rebind.
                    mOnitemClicket.onClicketon(v, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mItemCount;
    }

    public class TuiJianhand extends RecyclerView.ViewHolder {

        private final RoundImageView head;
        private final TextView name;
        private final LinearLayout item_view;

        public TuiJianhand(View view) {
            super(view);
            head = view.findViewById(R.id.head);
            name = view.findViewById(R.id.name);

            item_view = view.findViewById(R.id.item_view);


        }
    }

    /**
     * Replaces any earlier listener, and passing null turns click dispatch off again.
     */
    public void setOnItemClicket(onItemClicket mOnitemClicket) {
        this.mOnitemClicket = mOnitemClicket;
    }

    public interface onItemClicket {
        void onClicketon(View view, int pos);
    }
}
