/*
 * Drag-capable adapter for column titles. convert colours the first item with mainColor and every
 * other item black. It shows the delete icon on all items except the first, but only after
 * showDeleteIcon(true). showDeleteIcon stores the flag and notifies the adapter, so visible rows
 * run convert again with the new setting.
 */
package com.example.chinaconsultation.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.chinaconsultation.R;
import com.example.chinaconsultation.bean.ShouYeLanMuBean;

import java.util.List;

public class EditOneAdapter extends BaseItemDraggableAdapter<ShouYeLanMuBean.DataBean, BaseViewHolder> {

    public EditOneAdapter(int layoutResId, List<ShouYeLanMuBean.DataBean> list) {
        super(layoutResId, list);
    }

    /**
     * Starts false, so delete icons stay hidden until showDeleteIcon(true) is called.
     */
    private boolean isShowIcon;


    @Override
    protected void convert(BaseViewHolder helper, ShouYeLanMuBean.DataBean item) {
        TextView textView = helper.getView(R.id.tv_item_toutiao_one_title);
        textView.setText(item.getTitle());
        View deleteIcon = helper.getView(R.id.iv_item_toutiao_one_delete);
        // The colour and icon rules key on the adapter position, so whichever item is at position
        // 0 is highlighted and cannot show a delete icon.
        int position = helper.getAdapterPosition();

        if (position == 0) {
            textView.setTextColor(mContext.getResources().getColor(R.color.mainColor));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.black));
        }

        if (isShowIcon) {
            if (position == 0) {
                deleteIcon.setVisibility(View.GONE);
            } else {
                deleteIcon.setVisibility(View.VISIBLE);
            }
        } else {
            deleteIcon.setVisibility(View.GONE);
        }
    }

    public void showDeleteIcon(boolean show){
        this.isShowIcon = show;
        notifyDataSetChanged();
    }
}
