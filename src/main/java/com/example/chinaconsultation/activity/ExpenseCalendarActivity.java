/*
 * Fetches the first page of records through the presenter and shows them in a vertical list.
 * initView attaches this activity as the view and posts the request. The presenter calls back
 * onSuccess with the response text in data[0] and the request tag in data[1]. A status of 200
 * fills the list; any other status shows the server message as a toast. The quit icon finishes the
 * activity.
 */
package com.example.chinaconsultation.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.chinaconsultation.MVP.P.CommonPresenter;
import com.example.chinaconsultation.MVP.V.IView;
import com.example.chinaconsultation.MVP.model.TestIModel;
import com.example.chinaconsultation.R;
import com.example.chinaconsultation.adapter.ExpenseCalendarAdapter;
import com.example.chinaconsultation.bean.ExpenseCalendarBean;
import com.example.chinaconsultation.config.Apiconfig;
import com.example.chinaconsultation.config.contents;
import com.google.gson.Gson;
import com.yiyatech.utils.ext.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ExpenseCalendarActivity extends BaseActivity implements IView {

    @BindView(R.id.quit)
    ImageView quit;
    @BindView(R.id.rv_expense_calendar)
    RecyclerView rvExpenseCalendar;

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

        // Attach runs before the post so the response can be delivered back to this view.
        mPresenter.attach(this, mModel);

        Map<String, String> map = new HashMap<>();
        // Asks for page 1 with at most 20 records; both values are sent as strings.
        map.put("page", "1");
        map.put("limit", "20");
        // The tag passed here comes back in data[1] and selects the branch in onSuccess.
        mPresenter.postData(Apiconfig.XIAOFEIJJILU, Apiconfig.XIAOFEIJJILU, contents.XIAOFEIJJILU, map);

    }

    @Override
    public void onSuccess(int what, Object[] data) {
        // The casts expect the presenter to put a String in data[0] and an integer tag in data[1].
        String s = (String) data[0];
        int type = (int) data[1];

        Gson gson = new Gson();

        if (type == Apiconfig.XIAOFEIJJILU) {
            ExpenseCalendarBean bean = gson.fromJson(s, ExpenseCalendarBean.class);
            // Only status 200 counts as success; each successful response sets a new adapter and
            // layout manager.
            if (bean.getStatus() == 200) {
                ExpenseCalendarAdapter adapter = new ExpenseCalendarAdapter(ExpenseCalendarActivity.class, bean.getData());
                rvExpenseCalendar.setLayoutManager(new LinearLayoutManager(this));
                rvExpenseCalendar.setAdapter(adapter);


            } else {
                ToastUtils.show(this, bean.getMsg());
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    protected void activityRunUi() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_expense_calendar;
    }


    @OnClick(R.id.quit)
    public void onViewClicked() {
        finish();
    }
}
