/*
 * Shows the signed-in user's profile and routes the profile page's rows to other screens. The
 * profile is fetched through the presenter each time the fragment becomes visible. Replies come
 * back to onSuccess, which dispatches on the int in result[1] to fill the views, sign the user out
 * when the profile is refused, run the two-step daily sign-in, or report feedback. onViewClicked
 * opens most screens directly, and settings gets the phone from the last successful profile reply.
 */
package com.example.chinaconsultation.fragment;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.chinaconsultation.MVP.M.IModel;
import com.example.chinaconsultation.MVP.P.CommonPresenter;
import com.example.chinaconsultation.MVP.V.IView;
import com.example.chinaconsultation.MVP.model.TestIModel;
import com.example.chinaconsultation.R;
import com.example.chinaconsultation.activity.AboutUsRatActivity;
import com.example.chinaconsultation.activity.BuyActivity;
import com.example.chinaconsultation.activity.ChangeNameActivity;
import com.example.chinaconsultation.activity.ChongZhiJiLuActivity;
import com.example.chinaconsultation.activity.ChongzhiActivity;
import com.example.chinaconsultation.activity.ExpenseCalendarActivity;
import com.example.chinaconsultation.activity.ExperienceActivity;
import com.example.chinaconsultation.activity.LoginActivity;
import com.example.chinaconsultation.activity.MessageZteActivity;
import com.example.chinaconsultation.activity.SettingActivity;
import com.example.chinaconsultation.activity.ShouCangActivity;
import com.example.chinaconsultation.bean.GeRenZhongXinBean;
import com.example.chinaconsultation.bean.QianDaoBean;
import com.example.chinaconsultation.bean.RegisterBean;
import com.example.chinaconsultation.config.Apiconfig;
import com.example.chinaconsultation.config.contents;
import com.example.chinaconsultation.utils.SharedUtils;
import com.google.gson.Gson;
import com.yiyatech.utils.ext.ToastUtils;

import java.util.HashMap;

/**
 * 我的
 */
public class TreeFragment extends Basefragment implements IView {
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.my_bianji)
    ImageView myBianji;
    @BindView(R.id.like)
    TextView like;
    @BindView(R.id.xuedians)
    TextView xuedians;
    @BindView(R.id.chongzhi)
    ImageView chongzhi;
    @BindView(R.id.expense_calendar)
    TextView expenseCalendar;
    @BindView(R.id.chongzhijilu)
    TextView chongzhijilu;
    @BindView(R.id.yijianfankui)
    LinearLayout yijianfankui;
    @BindView(R.id.setting)
    LinearLayout setting;
    @BindView(R.id.message_zte)
    LinearLayout message_zte;
    @BindView(R.id.experience)
    LinearLayout experience;
    @BindView(R.id.shoucang)
    LinearLayout shoucang;
    @BindView(R.id.xuedian)
    LinearLayout xuedian;
    @BindView(R.id.goumai)
    LinearLayout goumai;
    @BindView(R.id.guanyumy)
    LinearLayout guanyumy;
    @BindView(R.id.qiandao)
    LinearLayout qiandao;
    @BindView(R.id.huodong_title)
    TextView huodongTitle;
    @BindView(R.id.huodong_body)
    TextView huodongBody;
    /**
     * Phone from the latest successful profile reply; it stays null until one arrives, so settings
     * opened before that gets a null phone extra.
     */
    private String phoneNum;

    @Override
    protected int getLayout() {
        return R.layout.tree_fragment;
    }

    @Override
    protected void initView(View view) {
        // Binds this view and the model from getModel to the presenter; every postData in this
        // class goes through it, so this has to run before them.
        mPresenter.attach(this, mModel);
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
    public void onResume() {
        super.onResume();
        // Reloads on every resume so changes made in screens opened from here, such as a new
        // nickname or bound phone, show on return.
        loadProfile();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // A fragment shown again through a fragment transaction gets no onResume, so the profile
        // is also reloaded whenever it stops being hidden.
        if (!hidden) loadProfile();
    }

    private void loadProfile() {
        HashMap<String, Object> map = new HashMap<>();
        // The uuid saved in the zidong file at login; when it is missing, the literal "1" is sent
        // instead.
        map.put("unique_phone", SharedUtils.getValue(getContext(), "zidong", "uuid", "1"));
        // The same constant is passed as both of the first two arguments; onSuccess tells replies
        // apart by result[1].
        mPresenter.postData(Apiconfig.GERENZHONGXIN, Apiconfig.GERENZHONGXIN, contents.GERENZHONGXINURL, map);
    }

    @Override
    public void onSuccess(int requestCode, Object[] result) {
        // result[0] is the raw JSON reply and result[1] the request type; requestCode is not
        // consulted.
        String json = (String) result[0];
        int type = (int) result[1];
        Gson gson = new Gson();
        switch (type) {
            //个人中心
            case Apiconfig.GERENZHONGXIN:
                GeRenZhongXinBean bean = gson.fromJson(json, GeRenZhongXinBean.class);
                // Any status but 200 counts as a lost login: the server message is shown, the
                // login screen is opened, every value in the zidong file is cleared, and the host
                // activity is finished so back does not return here.
                if (bean.getStatus() != 200) {
                    ToastUtils.show(getContext(), bean.getMsg());
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    SharedUtils.clearValue(getActivity(), "zidong");
                    getActivity().finish();
                } else {
                    GeRenZhongXinBean.DataBean data = bean.getData();
                    phoneNum = data.getPhone();
                    Glide.with(getContext()).load(data.getAvatar()).into(avatar);
                    nickname.setText(data.getNickname());
                    phone.setText(phoneNum);
                    // Concatenating with "" passes a String; an int would be taken by setText as a
                    // string resource id.
                    xuedians.setText(data.getStudy_point() + "");
                }
                break;
            //签到状态
            case Apiconfig.QIANDAOSTAUE:
                // An empty reply is skipped. Otherwise a now_status of 1 means today's sign-in is
                // already done and only a toast is shown, while any other value sends the
                // QIANDAOYES request, whose reply lands in the next case.
                if (!json.isEmpty()) {
                    QianDaoBean qianDaoBean = gson.fromJson(json, QianDaoBean.class);
                    if (qianDaoBean.getData().getNow_status() == 1) {
                        Toast.makeText(getContext(), "今日已签到", Toast.LENGTH_SHORT).show();
                    } else {
                        mPresenter.postData(Apiconfig.QIANDAOYES, Apiconfig.QIANDAOYES, contents.QIANDAOYES, new HashMap<>());
                    }
                }
                break;
            //签到
            case Apiconfig.QIANDAOYES:
                Toast.makeText(getContext(), "签到成功，奖励一学点", Toast.LENGTH_SHORT).show();
                // Fetches the profile again so xuedians shows the balance after the sign-in.
                loadProfile();
                break;
            //意见反馈
            case Apiconfig.FANKUI:
                // The feedback reply is read with RegisterBean only for its msg.
                ToastUtils.show(getContext(), gson.fromJson(json, RegisterBean.class).getMsg());
                break;
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * Asks for feedback text in a dialog; submit posts whatever was typed, an empty string
     * included, and the reply is shown by the FANKUI case of onSuccess. Cancel has no listener and
     * just closes the dialog.
     */
    private void feedback() {
        final EditText editText = new EditText(getContext());
        new AlertDialog.Builder(getContext()).setTitle("意见反馈").setView(editText)
                .setPositiveButton("提交", (dialog, which) -> {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("content", editText.getText().toString());
                    mPresenter.postData(Apiconfig.FANKUI, Apiconfig.FANKUI, contents.FANKUI, map);
                })
                .setNegativeButton("取消", null).show();
    }

    @OnClick({R.id.my_bianji, R.id.chongzhi, R.id.expense_calendar, R.id.chongzhijilu, R.id.yijianfankui, R.id.setting, R.id.message_zte,
            R.id.experience, R.id.shoucang, R.id.xuedian, R.id.goumai, R.id.guanyumy, R.id.qiandao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_bianji:
                startActivity(new Intent(getActivity(), ChangeNameActivity.class));
                break;
            case R.id.chongzhi:
            // The chongzhi button and the xuedian row open the same screen.
            case R.id.xuedian:
                startActivity(new Intent(getActivity(), ChongzhiActivity.class));
                break;
            case R.id.expense_calendar:
                startActivity(new Intent(getActivity(), ExpenseCalendarActivity.class));
                break;
            case R.id.chongzhijilu:
                startActivity(new Intent(getActivity(), ChongZhiJiLuActivity.class));
                break;
            case R.id.yijianfankui:
                feedback();
                break;
            case R.id.setting:
                // Settings shows this phone in tv_phone_num.
                startActivity(new Intent(getActivity(), SettingActivity.class).putExtra("phone", phoneNum));
                break;
            case R.id.message_zte:
                startActivity(new Intent(getActivity(), MessageZteActivity.class));
                break;
            case R.id.experience:
                startActivity(new Intent(getActivity(), ExperienceActivity.class));
                break;
            case R.id.shoucang:
                startActivity(new Intent(getActivity(), ShouCangActivity.class));
                break;
            case R.id.goumai:
                startActivity(new Intent(getActivity(), BuyActivity.class));
                break;
            case R.id.guanyumy:
                // id "2" selects the about-us text; the login screen passes "1" for the user
                // agreement.
                startActivity(new Intent(getActivity(), AboutUsRatActivity.class).putExtra("id", "2"));
                break;
            case R.id.qiandao:
                // The sign-in starts by asking for today's status; see the QIANDAOSTAUE case in
                // onSuccess.
                mPresenter.postData(Apiconfig.QIANDAOSTAUE, Apiconfig.QIANDAOSTAUE, contents.QIANDAOSTAUE, new HashMap<>());
                break;
        }
    }
}
