/*
 * Shows the signed-in user's profile and four message switches from the account JSON kept in
 * preferences, and lets the user change the switches or log out through SubmitPresenter. A switch
 * the user touches sends all four values to the server. Only when the presenter answers with
 * onSwitchSaved are the dependent switches adjusted and the account written back. On
 * onSwitchFailed the touched switch is flipped back and saved. The information switch gates the
 * other three: while it is off they are disabled and sent as 0. A broadcast with
 * action_update_user_info reloads the view from the stored account.
 */
package com.android.neusoft.rmfy.ui.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.neusoft.rmfy.R;
import com.android.neusoft.rmfy.base.rx.BaseFragment;
import com.android.neusoft.rmfy.presenter.SubmitPresenter;
import com.android.neusoft.rmfy.presenter.contract.RegisterContract;
import com.android.neusoft.rmfy.util.DeviceInfo;
import com.android.neusoft.rmfy.util.JsonUtils;
import com.android.neusoft.rmfy.util.PrefsUtil;
import com.android.neusoft.rmfy.util.ToastUtil;
import com.android.neusoft.rmfy.model.bean.Account;
import com.android.neusoft.rmfy.ui.activitys.LoginActivity;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.umeng.analytics.MobclickAgent;

public class MineHomeFragment extends BaseFragment<SubmitPresenter> implements RegisterContract.View {

    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_cert_type)
    TextView tvCertType;
    @BindView(R.id.tv_cert_num)
    TextView tvCertNum;
    @BindView(R.id.information_switch)
    Switch switchInformation;
    @BindView(R.id.journal_switch)
    Switch switchJournal;
    @BindView(R.id.expire_switch)
    Switch switchExpire;
    @BindView(R.id.same_name_switch)
    Switch switchSameName;

    public static MineHomeFragment newInstance() {
        Bundle args = new Bundle();
        MineHomeFragment fragment = new MineHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        // Injects the presenter through the fragment component; pushSwitchSettings and the logout
        // dialog both call it.
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle("我的");

        IntentFilter filter = new IntentFilter();
        filter.addAction("action_update_user_info");
        // Registered on the host activity, so onDestroy must unregister it. The anonymous receiver
        // holds a reference to this fragment until then.
        getActivity().registerReceiver(userInfoReceiver, filter);

        setupSwitches();
    }

    /**
     * Re-reads the stored account and re-applies it whenever action_update_user_info arrives;
     * other actions are ignored. The listeners are already attached by then, so the setChecked
     * calls made here reach checkedChangeListener, where the isPressed check drops them.
     */
    BroadcastReceiver userInfoReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {

            if (TextUtils.equals(intent.getAction(), "action_update_user_info"))
            {
                setupSwitches();
            }
        }
    };

    /**
     * The switch last changed by the user, so onSwitchFailed knows which one to flip back.
     */
    private Switch currentSwitch;

    /**
     * Writes the four switch states as 1 or 0 into the stored account and keeps its other fields
     * as loaded. It is called only after the server has answered, from onSwitchSaved or
     * onSwitchFailed.
     */
    private void saveSwitchSettings() {

        int informatonSwitch = switchInformation.isChecked() ? 1 : 0;
        int journalSwitch = switchJournal.isChecked() ? 1 : 0;
        int expireSwitch = switchExpire.isChecked() ? 1 : 0;
        int sameNameSwitch = switchSameName.isChecked() ? 1 : 0;

        Account account = loadAccount();
        if (account == null) return;// nothing stored, e.g. after logout
        account.setInformatonSwitch(informatonSwitch);
        account.setJournalSwitch(journalSwitch);
        account.setExpireSwitch(expireSwitch);
        account.setSameNameSwitch(sameNameSwitch);
        saveAccount(account);
    }

    /**
     * Sends the current switch states, together with the device id, to the server through the
     * presenter.
     */
    private void pushSwitchSettings() {
        int informatonSwitch = switchInformation.isChecked() ? 1 : 0;
        int journalSwitch = switchJournal.isChecked() ? 1 : 0;
        int expireSwitch = switchExpire.isChecked() ? 1 : 0;
        int sameNameSwitch = switchSameName.isChecked() ? 1 : 0;

        // With the information switch off, the three dependent values are forced to 0 whatever
        // their own switches show. For example, information off and journal on sends 0, 0, 0, 0.
        if (switchInformation.isChecked() == false)
        {
            journalSwitch = expireSwitch = sameNameSwitch = 0;
        }

        presenter.updateMessageSwitch(informatonSwitch, journalSwitch, expireSwitch, sameNameSwitch, DeviceInfo.getDeviceId());
    }

    /**
     * Listeners are set after showAccountInfo, so the setChecked calls made while filling in the
     * view do not reach the listener. The tags are the keys matched in onSwitchFailed.
     */
    private void setupSwitches() {

        showAccountInfo();

        switchInformation.setTag("informatonSwitch");
        switchInformation.setOnCheckedChangeListener(checkedChangeListener);

        switchJournal.setTag("journalSwitch");
        switchJournal.setOnCheckedChangeListener(checkedChangeListener);

        switchExpire.setTag("expireSwitch");
        switchExpire.setOnCheckedChangeListener(checkedChangeListener);

        switchSameName.setTag("sameNameSwitch");
        switchSameName.setOnCheckedChangeListener(checkedChangeListener);
    }

    /**
     * Fills the profile texts and switch states from the stored account. With no account nothing
     * is changed, and the views keep whatever they showed.
     */
    private void showAccountInfo() {
        Account login = loadAccount();
        if (login != null) {
            // The avatar is drawn circle-cropped, with the default user drawable as both the
            // placeholder and the error image.
            com.bumptech.glide.Glide.with(this).load("").apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.drawable.ic_user_defualt).error(R.drawable.ic_user_defualt)).into(avatar);
            tvName.setText("姓名："+login.getUserName());
            tvPhone.setText("电话："+login.getUserAccount());
            tvCertType.setText("证件类型："+"身份证");
            tvCertNum.setText("证件号："+login.getIDNumber());


            // A stored value of 1 means on; any other value, including 0, shows the switch off.
            switchInformation.setChecked(login.getInformatonSwitch() == 1);
            switchJournal.setChecked(login.getJournalSwitch() == 1);
            switchExpire.setChecked(login.getExpireSwitch() == 1);
            switchSameName.setChecked(login.getSameNameSwitch() == 1);

            // The dependent switches are enabled only while the information switch is on, the same
            // rule that onSwitchSaved applies.
            if (switchInformation.isChecked())
            {
                switchJournal.setEnabled(true);
                switchExpire.setEnabled(true);
                switchSameName.setEnabled(true);
            } else {
                switchJournal.setEnabled(false);
                switchExpire.setEnabled(false);
                switchSameName.setEnabled(false);
            }
        }
    }

    private void saveAccount(Account account)
    {
        // Overwrites the whole account preference with the serialized object; loadAccount reads
        // the same key.
        String jsonStr = JsonUtils.toJson(account);
        PrefsUtil.putString("account", jsonStr);
    }

    private Account loadAccount()
    {
        // An empty string is passed when nothing is stored, and after logout the account is stored
        // as empty; then this gives null.
        return JsonUtils.fromJson(PrefsUtil.getString("account", ""), Account.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any exception from unregistering, such as when the receiver was never registered, is
        // printed and swallowed so that destroy continues.
        if (null != userInfoReceiver) {
            try {
                getActivity().unregisterReceiver(userInfoReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are paired in onResume and onPause under the same name so the
        // analytics library can time this screen.
        MobclickAgent.onPageStart("MineScreen");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MineScreen");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_fragment_mine;
    }

    /**
     * Kept across clicks and reused; the title, the message and both buttons are set again on
     * every log-out click before a new dialog is created.
     */
    AlertDialog.Builder dialogBuilder= null;
    @OnClick({R.id.my_message,R.id.my_notice,R.id.change_password,R.id.about_us, R.id.log_out})
    public void onViewClicked(View view) {

        // Each entry opens an activity by its class name, and only about_us passes a title;
        // log_out first asks for confirmation in a dialog.
        switch (view.getId()) {
            case R.id.my_message:
                launchActivity("com.android.neusoft.rmfy.ui.activitys.MyMessageActivity", "", null);
                break;
            case R.id.change_password:
                launchActivity("com.android.neusoft.rmfy.ui.activitys.ChangePwdActivity", "", null);
                break;
            case R.id.about_us:
                launchActivity("com.android.neusoft.rmfy.ui.activitys.AboutActivity", "关于我们", null);
                break;
            case R.id.my_notice:
                launchActivity("com.android.neusoft.rmfy.ui.activitys.MyNoticeActivity", "", null);
                break;
            case R.id.log_out:
                if (dialogBuilder == null)
                {
                    dialogBuilder = new AlertDialog.Builder(activity);
                }
                dialogBuilder.setTitle("提示");
                dialogBuilder.setMessage("您确定退出登录吗？");
                dialogBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The stored token is sent with the logout request; local data is cleared
                        // in onLogoutSuccess once it succeeds.
                        presenter.logout(PrefsUtil.getString("token",""));

                    }
                });
                dialogBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialogBuilder.setCancelable(true);
                dialogBuilder.create().show();
                break;
        }

    }

    @Override
    public void onLogoutSuccess() {
        // Token and account are cleared by storing empty strings, after which loadAccount gives
        // null, and then the login screen is opened.
        PrefsUtil.putString("token", "");
        PrefsUtil.putString("account", "");
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }

    @Override
    public void onSwitchSaved() {

        ToastUtil.showToast("设置成功");
        // Runs once the server has accepted the change. With information on, the three dependent
        // switches become usable. With it off, they are cleared and disabled, which matches the
        // zeros pushSwitchSettings already sent.
        if (switchInformation.isChecked())
        {
            switchJournal.setEnabled(true);
            switchExpire.setEnabled(true);
            switchSameName.setEnabled(true);
        } else {
            // These setChecked calls are not presses, so the listener returns early and no second
            // request goes out.
            switchJournal.setChecked(false);
            switchExpire.setChecked(false);
            switchSameName.setChecked(false);

            switchJournal.setEnabled(false);
            switchExpire.setEnabled(false);
            switchSameName.setEnabled(false);
        }
        // Persists what the switches now show; for example, after information is turned off, all
        // four are stored as 0.
        saveSwitchSettings();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading()
    {
    }

    @Override
    public void onLogoutFailed(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public void onSwitchFailed(String message) {
        // currentSwitch was set by the listener just before the request, and its tag from
        // setupSwitches names the switch to revert.
        ToastUtil.showToast(message);
        // the request failed, so the switch the user touched goes back to its former state
        String tag = currentSwitch.getTag().toString();
        // Flipping back is not a press, so it sends no new request.
        switch(tag)
        {
            case "informatonSwitch":
                switchInformation.setChecked(!switchInformation.isChecked());
                break;
            case "journalSwitch":
                switchJournal.setChecked(!switchJournal.isChecked());
                break;
            case "expireSwitch":
                switchExpire.setChecked(!switchExpire.isChecked());
                break;
            case "sameNameSwitch":
                switchSameName.setChecked(!switchSameName.isChecked());
                break;
        }

        // Saves the reverted states so the stored account matches the switches on screen.
        saveSwitchSettings();
    }

    /**
     * Shared by all four switches; it records which switch was touched and pushes all four values.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            // Only user presses get past this check. setChecked calls made from code, as in
            // showAccountInfo, onSwitchSaved and onSwitchFailed, happen while the switch is not
            // pressed and stop here.
            if (!buttonView.isPressed()){
                return;
            }

            // Must be set before the request so that onSwitchFailed can find the switch to revert.
            currentSwitch = (Switch) buttonView;
            pushSwitchSettings();
        }
    };


}
