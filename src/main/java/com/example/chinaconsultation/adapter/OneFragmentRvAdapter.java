/*
 * Builds a vertical list of sections. Each section takes its title from mData and its nested
 * entries from mLists at the same position, and shows the entries through a new
 * OneFragmentItemRvAdapter. A section whose entry list is null or empty is hidden by collapsing
 * its lin container.
 */
package com.example.chinaconsultation.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.chinaconsultation.R;
import com.example.chinaconsultation.bean.ShouYeLanMuBean;
import com.example.chinaconsultation.bean.ShouYeLieBiaoBean;

import java.util.ArrayList;
import java.util.List;

public class OneFragmentRvAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<ShouYeLanMuBean.DataBean> mData;
    /**
     * Indexed in parallel with mData, so it must hold at least mData.size() elements or binding
     * throws IndexOutOfBoundsException.
     */
    private ArrayList<List<ShouYeLieBiaoBean.DataBean>> mLists;

    public OneFragmentRvAdapter(Context context, List<ShouYeLanMuBean.DataBean> data, ArrayList<List<ShouYeLieBiaoBean.DataBean>> lists) {
        this.mContext = context;
        this.mData = data;
        mLists = lists;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.one_fragment_rv_item, null);
        return new hand(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        hand hand = (hand) holder;
        List<ShouYeLieBiaoBean.DataBean> dataBeans = mLists.get(position);
        // Hiding lin collapses the whole section, so its title is left unset.
        if (dataBeans == null || dataBeans.size() == 0) {

            hand.lin.setVisibility(View.GONE);
        } else {
            hand.lin.setVisibility(View.VISIBLE);
            hand.title.setText(mData.get(position).getTitle());
            // A new LinearLayoutManager and a new inner adapter are attached on each bind, so a
            // recycled holder drops the previous section's entries.
            hand.rv.setLayoutManager(new LinearLayoutManager(mContext));
            hand.rv.setAdapter(new OneFragmentItemRvAdapter(mContext, dataBeans));
        }
    }


    @Override
    public int getItemCount() {
        // Row count follows mData only, and entries in mLists beyond that count are never shown.
        return mData.size();
    }

    private class hand extends RecyclerView.ViewHolder {

        TextView title;
        RecyclerView rv;
        LinearLayout lin;

        public hand(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.ne_fragment_rv_item_title);
            rv = itemView.findViewById(R.id.one_fragment_rv_item_iv);

            lin = itemView.findViewById(R.id.lin);

        }
    }
}
