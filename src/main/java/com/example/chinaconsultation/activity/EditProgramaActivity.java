/*
 * Lets the user edit two lists of items passed in as parcelable extras: the selected list in the
 * upper grid and the unselected list in the lower grid. Tapping a lower item moves it to the end
 * of the upper list; in edit mode tapping an upper item moves it back, and a long-press turns on
 * edit mode and drag reordering. Leaving through the back key, the back image or a tap on an upper
 * item outside edit mode saves both lists as JSON in shared preferences and returns them, together
 * with a position, as the result.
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

public class EditProgramaActivity extends BaseActivity implements IView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_toutioa_one_my)
    RecyclerView rvtoutioaonemy;
    @BindView(R.id.tv_toutiao_one_edit)
    TextView tvtoutiaooneedit;
    @BindView(R.id.rv_toutioa_one_add)
    RecyclerView rvtoutioaoneadd;
    @BindView(R.id.tv_toutiao_one_my)
    TextView tvtoutiaoonemy;
    private EditOneAdapter mEditOneAdapter;
    private ArrayList<ShouYeLanMuBean.DataBean> mDataOne;
    private ArrayList<ShouYeLanMuBean.DataBean> mDataTwo;
    private EditTwoAdapter mEditTwoAdapter;

    /**
     * Switched by the edit text and forced on by a long-press; decides whether tapping an upper
     * item moves it down or closes the screen with that position.
     */
    boolean isEdit = false;
    ItemTouchHelper itemTouchHelper;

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

        // Both lists must be passed in; a missing extra leaves the field null and the first move
        // between the lists fails.
        mDataOne = getIntent().getParcelableArrayListExtra("select");
        mDataTwo = getIntent().getParcelableArrayListExtra("unselect");

        initOneList();
        initTwoList();

        ivBack.setOnClickListener(view -> back(0));
        // The labels and delete icons change first and isEdit flips last, so the branch tests the
        // state from before the tap.
        tvtoutiaooneedit.setOnClickListener(view -> {
            if (isEdit) {
                tvtoutiaooneedit.setText("编辑");
                tvtoutiaoonemy.setText("点击进入频道");
                mEditOneAdapter.showDeleteIcon(false);
            } else {
                tvtoutiaooneedit.setText("完成");
                tvtoutiaoonemy.setText("按住拖动调整排序");
                mEditOneAdapter.showDeleteIcon(true);
            }
            isEdit = !isEdit;
        });

    }

    /**
     * The result carries both lists under "onelist" and "twolist"; the back paths pass 0, the same
     * value as a tap on the first upper item.
     */
    private void back(int position) {
        saveLocalData();
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("onelist", mDataOne);
        intent.putParcelableArrayListExtra("twolist", mDataTwo);
        intent.putExtra("position", position);
        setResult(RESULT_OK, intent);
        finish();
    }

    //保存到本地，记录用户编辑样式
    private void saveLocalData() {
        Gson gson = new Gson();
        String select = gson.toJson(mDataOne);
        String unselect = gson.toJson(mDataTwo);
        SharedPrefrenceUtils.saveString(this, "classifylist_selectdata", select);
        SharedPrefrenceUtils.saveString(this, "classifylist_unselectdata", unselect);
    }

    private void initTwoList() {
        // Four columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        rvtoutioaoneadd.setLayoutManager(gridLayoutManager);
        mEditTwoAdapter = new EditTwoAdapter(R.layout.item_toutiao_two, mDataTwo);
        rvtoutioaoneadd.setAdapter(mEditTwoAdapter);
        rvtoutioaoneadd.setItemAnimator(new DefaultItemAnimator());
        mEditTwoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read before it is removed, then appended to the upper list; an upper
                // list of 5 becomes 6 and index 5 is announced as inserted.
                ShouYeLanMuBean.DataBean item = mDataTwo.get(position);
                mDataOne.add(item);
                mEditOneAdapter.notifyItemInserted(mDataOne.size() - 1);
                //同步数据
                mDataTwo.remove(position);
                // Each adapter is told only about the change to its own list.
                mEditTwoAdapter.notifyItemRemoved(position);
            }
        });
    }

    private void initOneList() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        rvtoutioaonemy.setLayoutManager(gridLayoutManager);
        mEditOneAdapter = new EditOneAdapter(R.layout.item_toutiao_one, mDataOne);
        rvtoutioaonemy.setAdapter(mEditOneAdapter);
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mEditOneAdapter);
        // The helper is attached here, and dragging is switched on through enableDragItem in the
        // long-press handler.
        itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rvtoutioaonemy);
        //设置拖动事件监听
        mEditOneAdapter.setOnItemDragListener(onItemDragListener);

        rvtoutioaonemy.setItemAnimator(new DefaultItemAnimator());
        mEditOneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The upper removal is announced before the item is appended to the lower list and
                // that insertion at the last index is announced.
                if (isEdit) {
                    ShouYeLanMuBean.DataBean item = mDataOne.get(position);
                    mDataOne.remove(position);
                    mEditOneAdapter.notifyItemRemoved(position);
                    mDataTwo.add(item);
                    mEditTwoAdapter.notifyItemInserted(mDataTwo.size() - 1);
                } else {
                    //返回频道页
                    back(position);
                }
            }
        });

        //开启拖拽监听
        mEditOneAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Sets the same edit state as the toggle and also turns on dragging; returning
                // true consumes the long-press so no click follows it.
                isEdit = true;
                tvtoutiaooneedit.setText("完成");
                tvtoutiaoonemy.setText("按住拖动调整排序");
                mEditOneAdapter.showDeleteIcon(true);
                mEditOneAdapter.enableDragItem(itemTouchHelper);
                return true;
            }
        });
    }

    /**
     * 拖拽回调监听
     */
    OnItemDragListener onItemDragListener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            Log.e("TAG", "onItemDragStart: " + pos);
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            // Redraws the whole upper grid once a drag ends.
            mEditOneAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Replaces the default back action, so the system back key also saves and returns both lists.
     */
    @Override
    public void onBackPressed() {
        // back() sets the result before finishing the activity
        back(0);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onSuccess(int what, Object[] obj) {

    }

    @Override
    protected void activityRunUi() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_toutioa_one;
    }
}
