/*
 * Fetches the home banner reply and lists its notices as title and content rows. Tapping a row
 * opens TuiJianXiangQiangActivity with the notice's w_id as "id". initView sets the click
 * listener, attaches to the presenter, and posts with an empty form. onSuccess keeps the notice
 * list in a field so the click handler can map a row position back to its notice. show is shared
 * with AppraiseFragment, which passes in rows of its own.
 */
package com.example.chinaconsultation.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.example.chinaconsultation.MVP.M.IModel;
import com.example.chinaconsultation.MVP.P.CommonPresenter;
import com.example.chinaconsultation.MVP.V.IView;
import com.example.chinaconsultation.MVP.model.TestIModel;
import com.example.chinaconsultation.R;
import com.example.chinaconsultation.activity.TuiJianXiangQiangActivity;
import com.example.chinaconsultation.bean.ShouYeBannerBean;
import com.example.chinaconsultation.config.Apiconfig;
import com.example.chinaconsultation.config.contents;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 系统公告
 */
public class SystemNoticeFragment extends Basefragment implements IView {
    /**
     * The layout root itself, as set in initView.
     */
    private ListView mList;
    /**
     * Set in onSuccess. Row positions index into this list, because show builds one row per notice
     * in the same order.
     */
    private List<ShouYeBannerBean.DataBean.NoticeBean> notice;

    @Override
    protected int getLayout() {
        return R.layout.system_notice_fragment;
    }

    @Override
    protected void initView(View view) {
        mList = (ListView) view;
        // Rows appear only after onSuccess sets notice and then the adapter, so a tapped position
        // matches a notice. Adding "" turns the int w_id into the string extra.
        mList.setOnItemClickListener((parent, v, position, id) -> startActivity(new Intent(getContext(), TuiJianXiangQiangActivity.class)
                .putExtra("id", notice.get(position).getW_id() + "")));
        mPresenter.attach(this, mModel);
        // The empty map is sent as the form in params[1]; the banner URL constant is params[0].
        mPresenter.postData(Apiconfig.SHOUYEBANNER, Apiconfig.SHOUYEBANNER, contents.SHOUYEBANNERURL, new HashMap<>());
    }

    @Override
    protected CommonPresenter getPresenter() {
        return new CommonPresenter();
    }

    @Override
    protected IModel getModel() {
        return new TestIModel();
    }

    @Override
    public void onSuccess(int requestCode, Object[] result) {
        String json = (String) result[0];
        // An empty body leaves the list as it was.
        if (!json.isEmpty()) {
            notice = new Gson().fromJson(json, ShouYeBannerBean.class).getData().getNotice();
            List<String[]> rows = new ArrayList<>();
            for (ShouYeBannerBean.DataBean.NoticeBean n : notice) {
                rows.add(new String[]{n.getTitle(), n.getContent()});
            }
            show(mList, rows);
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * 每行 {标题, 内容}
     */
    static void show(ListView list, List<String[]> rows) {
        // Each {title, content} pair becomes a map keyed by the names in the adapter's from array.
        // Each row needs at least two entries, since row[1] is read. For example, {"A", "B"} shows
        // A in text1 above B in text2.
        List<Map<String, String>> data = new ArrayList<>();
        for (String[] row : rows) {
            Map<String, String> map = new HashMap<>();
            map.put("title", row[0]);
            map.put("content", row[1]);
            data.add(map);
        }
        // simple_list_item_2 is Android's built-in two-line row, and the from keys map in order
        // onto text1 and text2.
        list.setAdapter(new SimpleAdapter(list.getContext(), data, android.R.layout.simple_list_item_2,
                new String[]{"title", "content"}, new int[]{android.R.id.text1, android.R.id.text2}));
    }
}
