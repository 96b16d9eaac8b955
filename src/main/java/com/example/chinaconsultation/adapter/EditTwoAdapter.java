/*
 * Quick adapter that writes each item's title into tv_item_toutiao_two_title of the layout passed
 * to the constructor.
 */
package com.example.chinaconsultation.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.chinaconsultation.R;
import com.example.chinaconsultation.bean.ShouYeLanMuBean;

import java.util.List;

public class EditTwoAdapter extends BaseQuickAdapter<ShouYeLanMuBean.DataBean, BaseViewHolder> {

    public EditTwoAdapter(int layoutResId, @Nullable List<ShouYeLanMuBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShouYeLanMuBean.DataBean item) {

        helper.setText(R.id.tv_item_toutiao_two_title, item.getTitle());
    }
}
