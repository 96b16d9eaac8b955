/*
 * RecyclerView adapter that shows one recharge record per row from datas. onCreateViewHolder
 * inflates chongzhijilu_item into a ChongZhihand holding four TextViews. onBindViewHolder fills
 * them with amount, payment way, time and study points from the DataBean at that position. The
 * constructor stores the caller's list itself, so the row count follows whatever that list holds.
 */
package com.example.chinaconsultation.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.chinaconsultation.R;
import com.example.chinaconsultation.activity.ChongZhiJiLuActivity;
import com.example.chinaconsultation.bean.ChongZhiJiLuBean;

import java.util.List;

/**
 * Lists recharge records; activityClass is never read.
 */
public class ChongZhiJiLuAdapter extends RecyclerView.Adapter {
    private final Class<ChongZhiJiLuActivity> activityClass;
    private final List<ChongZhiJiLuBean.DataBean> datas;

    public ChongZhiJiLuAdapter(Class<ChongZhiJiLuActivity> activityClass, List<ChongZhiJiLuBean.DataBean> datas) {

        this.activityClass = activityClass;
        this.datas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root layout_ attributes of the item XML are not
        // applied.
        View inflate = View.inflate(parent.getContext(), R.layout.chongzhijilu_item, null);
        return new ChongZhihand(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ChongZhihand hand = (ChongZhihand) holder;
        ChongZhiJiLuBean.DataBean dataBean = datas.get(position);
        hand.money.setText(dataBean.getPrice());

        int pay_type = dataBean.getPay_type();
        // Codes 1, 2 and 4 map to WeChat, Alipay and sign-in; any other code shows no way.
        if (pay_type == 1) {
            hand.way.setText("微信充值");
        } else if (pay_type == 2) {
            hand.way.setText("支付宝充值");

        } else if (pay_type == 4) {
            hand.way.setText("签到");
        } else {
            // Clearing the text matters because a recycled holder could still show the way from an
            // earlier row.
            hand.way.setText("");
        }

        hand.time.setText(dataBean.getCreate_time());
        // Appending "" turns the int into a String, so setText uses the text overload rather than
        // reading the int as a string resource id.
        hand.learn_some.setText(dataBean.getStudy_point() + "");

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Looks up each row's views once, when the holder is created, so binding does not search the
     * layout again.
     */
    public class ChongZhihand extends RecyclerView.ViewHolder {


        private final TextView money;
        private final TextView way;
        private final TextView time;
        private final TextView learn_some;

        public ChongZhihand(View itemView) {
            super(itemView);

            money = itemView.findViewById(R.id.money);
            way = itemView.findViewById(R.id.way);
            time = itemView.findViewById(R.id.time);
            learn_some = itemView.findViewById(R.id.learn_some);

        }
    }
}
