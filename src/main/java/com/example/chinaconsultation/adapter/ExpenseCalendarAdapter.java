/*
 * RecyclerView adapter for spending records. onCreateViewHolder inflates xiaofeijilu_item into an
 * XiaoFeihand holding three TextViews. onBindViewHolder fills them with detail, creation time and
 * study points from the DataBean at that position. The row count is datas.size(), so the list
 * given to the constructor must not be null.
 */
package com.example.chinaconsultation.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.chinaconsultation.R;
import com.example.chinaconsultation.activity.ExpenseCalendarActivity;
import com.example.chinaconsultation.bean.ExpenseCalendarBean;

import java.util.List;

/**
 * Lists spending records; activityClass is never read.
 */
public class ExpenseCalendarAdapter extends RecyclerView.Adapter {
    private final Class<ExpenseCalendarActivity> activityClass;
    private final List<ExpenseCalendarBean.DataBean> datas;

    public ExpenseCalendarAdapter(Class<ExpenseCalendarActivity> activityClass, List<ExpenseCalendarBean.DataBean> datas) {

        this.activityClass = activityClass;
        this.datas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root layout_ attributes of the item XML are not
        // applied.
        View inflate = View.inflate(parent.getContext(), R.layout.xiaofeijilu_item, null);
        return new XiaoFeihand(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        XiaoFeihand hand = (XiaoFeihand) holder;
        // Positions come from getItemCount, so they stay within datas as long as the list is not
        // shrunk without a notify.
        ExpenseCalendarBean.DataBean dataBean = datas.get(position);
        hand.name.setText(dataBean.getDetail());
        hand.time.setText(dataBean.getCreate_time());
        // getStudy_point is a String in this bean (an int in ChongZhiJiLuBean, hence the "" there).
        hand.learn_some.setText(dataBean.getStudy_point());

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Holds the three TextViews found once per row, so binding does not look them up again.
     */
    public class XiaoFeihand extends RecyclerView.ViewHolder {


        private final TextView name;
        private final TextView time;
        private final TextView learn_some;

        public XiaoFeihand(View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.name);
            time = itemView.findViewById(R.id.time);
            learn_some = itemView.findViewById(R.id.learn_some);
        }
    }
}
