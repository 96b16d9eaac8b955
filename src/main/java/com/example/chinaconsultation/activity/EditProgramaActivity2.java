/*
 * Lets the user manage two channel lists handed in by the caller: a selected list shown in one
 * four-column grid and an unselected list shown in another. Tapping an unselected channel moves it
 * to the end of the selected list. In edit mode, tapping a selected channel moves it back; outside
 * edit mode, the tap closes the screen and reports that channel's position. A long press turns
 * edit mode on and enables drag reordering of the selected grid. Both lists are shared by the
 * adapters and by back(), which saves them as JSON in shared preferences and returns them as the
 * activity result before finishing.
 */
package com.example.chinaconsultation.activity;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.example.chinaconsultation.MVP.P.CommonPresenter;
import com.example.chinaconsultation.MVP.V.IView;
import com.example.chinaconsultation.MVP.model.TestIModel;
import com.example.chinaconsultation.R;
import com.example.chinaconsultation.adapter.EditOneAdapter;
import com.example.chinaconsultation.adapter.EditTwoAdapter;
import com.example.chinaconsultation.bean.ShouYeLanMuBean;
import com.example.chinaconsultation.utils.SharedPrefrenceUtils;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 头条一更多频道
 */
public class EditProgramaActivity2 extends BaseActivity implements IView {



    @BindView(R.id.rv_toutioa_one_add)
    RecyclerView rvtoutioaoneadd;
    @BindView(R.id.rv_toutioa_one_my)
    RecyclerView rvtoutioaonemy;
    @BindView(R.id.tv_toutiao_one_edit)
    TextView tvtoutiaooneedit;
    @BindView(R.id.tv_toutiao_one_my)
    TextView tvtoutiaoonemy;
    @BindView(R.id.iv_back)
    ImageView ivBack;


    private EditOneAdapter mEditOneAdapter;
    private EditTwoAdapter mEditTwoAdapter;

    /**
     * Edit-mode flag read by the selected grid's click handler to decide between moving an item
     * out and leaving the screen; set by the edit label toggle and forced on by a long press.
     */
    boolean isEdit = false;
    /**
     * These lists are handed to the adapters, so each add or remove below is followed by the
     * matching notify call on the adapter that shows that list, keeping each grid in step with its
     * data.
     */
    private ArrayList<ShouYeLanMuBean.DataBean> mDataOne;
    private ArrayList<ShouYeLanMuBean.DataBean> mDataTwo;

    @Override
    protected TestIModel getModel() {

        return new TestIModel();
    }

    @Override
    protected CommonPresenter getPresenter() {
        return new CommonPresenter();
    }

    @Override
    protected void initView() {

        // The caller must supply both "select" and "unselect"; getParcelableArrayListExtra returns
        // null for a missing key, and the adapters and click handlers index into these lists.
        mDataOne = getIntent().getParcelableArrayListExtra("select");
        mDataTwo = getIntent().getParcelableArrayListExtra("unselect");
        // Both adapters are created here, before any click can arrive, because each grid's click
        // handler notifies the other grid's adapter.
        initOneList();
        initTwoList();
        ivBack.setOnClickListener(v -> {
            // The back arrow reports position 0, the same as the system back key.
            back(0);
        });
        tvtoutiaooneedit.setOnClickListener(v -> {

            // Switches between edit and normal mode by changing the two labels and the delete
            // icons; drag is enabled only by the long-press handler.
            if (isEdit) {

                tvtoutiaooneedit.setText("编辑");
                //点击进入频道
                tvtoutiaoonemy.setText("点击进入频道");
                mEditOneAdapter.showDeleteIcon(false);
            }else{
                tvtoutiaooneedit.setText("完成");
                //按住拖动调整排序
                tvtoutiaoonemy.setText("按住拖动调整排序");
                mEditOneAdapter.showDeleteIcon(true);
            }

            // Flipped after the UI update, so the branch above tests the mode being left.
            isEdit=!isEdit;
        });

    }

    /**
     * position is the index of the tapped selected channel, or 0 when leaving by the back arrow or
     * back key; the lists are saved before setResult and finish so the stored copy matches what is
     * returned.
     */
    private void back(int position) {



        saveLocalData();
        Intent intent = new Intent();
        // These lists carry every move made on this screen, because the adapters work on the same
        // lists.
        intent.putParcelableArrayListExtra("onelist", mDataOne);
        intent.putParcelableArrayListExtra("twolist", mDataTwo);
        intent.putExtra("position", position);

        setResult(RESULT_OK, intent);
        finish();
    }

    private void saveLocalData() {

        Gson gson = new Gson();
        String selectData = gson.toJson(mDataOne);
        String unselectData = gson.toJson(mDataTwo);
        // Each list is stored as one JSON array string under its own key, overwriting the previous
        // value.
        SharedPrefrenceUtils.saveString(this, "selectdata", selectData);
        SharedPrefrenceUtils.saveString(this, "unselectdata", unselectData);
    }

    private void initTwoList() {

        // Four channels per row.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        rvtoutioaoneadd.setLayoutManager(manager);
        mEditTwoAdapter = new EditTwoAdapter(R.layout.item_toutiao_two, mDataTwo);
        rvtoutioaoneadd.setAdapter(mEditTwoAdapter);
        rvtoutioaoneadd.setItemAnimator(new DefaultItemAnimator());

        mEditTwoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read before removal and appended to the selected list, so it lands
                // at index size-1; for example, with 5 selected channels it becomes index 4. It is
                // then removed at the tapped index, shifting later unselected items down by one.
                ShouYeLanMuBean.DataBean item = mDataTwo.get(position);
                mDataOne.add(item);
                mEditOneAdapter.notifyItemInserted(mDataOne.size()-1);
                mDataTwo.remove(position);
                mEditTwoAdapter.notifyItemRemoved(position);
            }
        });
    }

    ItemTouchHelper itemTouchHelper;

    private void initOneList() {

        GridLayoutManager manager = new GridLayoutManager(this, 4);
        rvtoutioaonemy.setLayoutManager(manager);
        mEditOneAdapter = new EditOneAdapter(R.layout.item_toutiao_one, mDataOne);
        rvtoutioaonemy.setAdapter(mEditOneAdapter);

        // The drag callback is built on mEditOneAdapter, so drags reorder the grid that shows
        // mDataOne.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mEditOneAdapter);
        itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rvtoutioaonemy);
        mEditOneAdapter.setOnItemDragListener(onItemDragListener);

        rvtoutioaonemy.setItemAnimator(new DefaultItemAnimator());


        mEditOneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Edit mode appends the tapped channel to the end of the unselected list; normal
                // mode leaves the screen with the tapped position.
                if (isEdit) {

                    ShouYeLanMuBean.DataBean item = mDataOne.get(position);
                    mDataOne.remove(position);
                    mEditOneAdapter.notifyItemRemoved(position);

                    mDataTwo.add(item);
                    mEditTwoAdapter.notifyItemInserted(mDataTwo.size()-1);

                } else {
                    back(position);
                }
            }
        });

        mEditOneAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

                // A long press forces edit mode on whatever the current flag is, so the next tap
                // on the edit label turns it off.
                isEdit=true;

                tvtoutiaooneedit.setText("完成");
                //按住拖动调整排序
                tvtoutiaoonemy.setText("按住拖动调整排序");
                mEditOneAdapter.showDeleteIcon(true);
                // Drag is enabled only from this call, after the first long press.
                mEditOneAdapter.enableDragItem(itemTouchHelper);
                return true;
            }
        });

    }

    /**
     * The drag listener logs the start position and, when a drag ends, rebinds every cell of the
     * selected grid.
     */
    OnItemDragListener onItemDragListener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            Log.e("TAG", "onItemDragStart: "+pos );
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {

            mEditOneAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onBackPressed() {
        // back() sets the result and finishes; finishing first would drop the result
        back(0);
    }


    @Override
    protected void activityRunUi() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_toutioa_one;
    }

    @Override
    public void onSuccess(int what, Object[] data) {

    }

    @Override
    public void onError(Throwable throwable) {

    }
}
