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

/**
 * Shows the logged-in account and four notification switches; switch changes go to the server and
 * are saved locally only once the server confirms.
 */
public class MineHomeFragment extends BaseFragment<SubmitPresenter> implements RegisterContract.View {

    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.tv_name)
    TextView Nametv;
    @BindView(R.id.tv_phone)
    TextView Phonetv;
    @BindView(R.id.tv_cert_type)
    TextView TypetvCert;
    @BindView(R.id.tv_cert_num)
    TextView NumtvCert;
    @BindView(R.id.information_switch)
    Switch Switchinformation;
    @BindView(R.id.journal_switch)
    Switch Switchjournal;
    @BindView(R.id.expire_switch)
    Switch Switchexpire;
    @BindView(R.id.same_name_switch)
    Switch SwitchsameName;

    public static MineHomeFragment newInstance() {
        Bundle args = new Bundle();
        MineHomeFragment fragment = new MineHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle("我的");

        IntentFilter filter = new IntentFilter();
        filter.addAction("action_update_user_info");
        getActivity().registerReceiver(userInfoReceiver, filter);

        setupSwitches();
    }

    /**
     * Re-reads the stored account whenever the update broadcast arrives, so labels and switches
     * follow the latest saved data.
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
     * Writes the current switch states into the stored account as 1 for on and 0 for off; other
     * account fields keep their stored values.
     */
    private void saveSwitchSettings() {

        int informatonSwitch = Switchinformation.isChecked() ? 1 : 0;
        int journalSwitch = Switchjournal.isChecked() ? 1 : 0;
        int expireSwitch = Switchexpire.isChecked() ? 1 : 0;
        int sameNameSwitch = SwitchsameName.isChecked() ? 1 : 0;

        Account account = loadAccount();
        if (account == null) return;// nothing stored, e.g. after logout
        account.setInformatonSwitch(informatonSwitch);
        account.setJournalSwitch(journalSwitch);
        account.setExpireSwitch(expireSwitch);
        account.setSameNameSwitch(sameNameSwitch);
        saveAccount(account);
    }

    private void pushSwitchSettings() {
        int informatonSwitch = Switchinformation.isChecked() ? 1 : 0;
        int journalSwitch = Switchjournal.isChecked() ? 1 : 0;
        int expireSwitch = Switchexpire.isChecked() ? 1 : 0;
        int sameNameSwitch = SwitchsameName.isChecked() ? 1 : 0;

        // With the information switch off, the three dependent settings are always sent as 0,
        // whatever their own switches show.
        if (Switchinformation.isChecked() == false)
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

        Switchinformation.setTag("informatonSwitch");
        Switchinformation.setOnCheckedChangeListener(checkedChangeListener);

        Switchjournal.setTag("journalSwitch");
        Switchjournal.setOnCheckedChangeListener(checkedChangeListener);

        Switchexpire.setTag("expireSwitch");
        Switchexpire.setOnCheckedChangeListener(checkedChangeListener);

        SwitchsameName.setTag("sameNameSwitch");
        SwitchsameName.setOnCheckedChangeListener(checkedChangeListener);
    }

    private void showAccountInfo() {
        Account login = loadAccount();
        if (login != null) {
            com.bumptech.glide.Glide.with(this).load("").apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.drawable.ic_user_defualt).error(R.drawable.ic_user_defualt)).into(avatar);
            Nametv.setText("姓名："+login.getUserName());
            Phonetv.setText("电话："+login.getUserAccount());
            TypetvCert.setText("证件类型："+"身份证");
            NumtvCert.setText("证件号："+login.getIDNumber());


            // Any stored value other than 1 shows as off.
            Switchinformation.setChecked(login.getInformatonSwitch() == 1);
            Switchjournal.setChecked(login.getJournalSwitch() == 1);
            Switchexpire.setChecked(login.getExpireSwitch() == 1);
            SwitchsameName.setChecked(login.getSameNameSwitch() == 1);

            // The three dependent switches can only be changed while the information switch is on.
            if (Switchinformation.isChecked())
            {
                Switchjournal.setEnabled(true);
                Switchexpire.setEnabled(true);
                SwitchsameName.setEnabled(true);
            } else {
                Switchjournal.setEnabled(false);
                Switchexpire.setEnabled(false);
                SwitchsameName.setEnabled(false);
            }
        }
    }

    private void saveAccount(Account account)
    {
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
        // The receiver was registered in initData; the catch covers the case where it was never
        // registered or is already gone.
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

    AlertDialog.Builder dialogBuilder= null;
    @OnClick({R.id.my_message,R.id.my_notice,R.id.change_password,R.id.about_us, R.id.log_out})
    public void onViewClicked(View view) {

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
                // The builder is reused, so the title, message and buttons are set again on every
                // click before a new dialog is created.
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

    /**
     * Called on successful logout: clears the token and the account, then opens the login screen.
     */
    @Override
    public void onLogoutSuccess() {
        PrefsUtil.putString("token", "");
        PrefsUtil.putString("account", "");
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }

    /**
     * Called when the switch request succeeds. Turning the information switch off also clears and
     * disables the three dependent switches, and then everything is saved locally.
     */
    @Override
    public void onSwitchSaved() {

        ToastUtil.showToast("设置成功");
        if (Switchinformation.isChecked())
        {
            Switchjournal.setEnabled(true);
            Switchexpire.setEnabled(true);
            SwitchsameName.setEnabled(true);
        } else {
            // These setChecked calls are not pressed by the user, so the listener ignores them and
            // sends no further request.
            Switchjournal.setChecked(false);
            Switchexpire.setChecked(false);
            SwitchsameName.setChecked(false);

            Switchjournal.setEnabled(false);
            Switchexpire.setEnabled(false);
            SwitchsameName.setEnabled(false);
        }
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

    /**
     * Undoes the change only on the switch named in currentSwitch, then saves so local storage
     * matches what is shown.
     */
    @Override
    public void onSwitchFailed(String message) {
        ToastUtil.showToast(message);
        // the request failed, so the switch the user touched goes back to its former state
        String tag = currentSwitch.getTag().toString();
        switch(tag)
        {
            case "informatonSwitch":
                Switchinformation.setChecked(!Switchinformation.isChecked());
                break;
            case "journalSwitch":
                Switchjournal.setChecked(!Switchjournal.isChecked());
                break;
            case "expireSwitch":
                Switchexpire.setChecked(!Switchexpire.isChecked());
                break;
            case "sameNameSwitch":
                SwitchsameName.setChecked(!SwitchsameName.isChecked());
                break;
        }

        saveSwitchSettings();
    }

    CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            // Only a change the user makes by touch sends a request; changes made in code are
            // ignored, which keeps a revert from sending a new request.
            if (!buttonView.isPressed()){
                return;
            }

            currentSwitch = (Switch) buttonView;
            pushSwitchSettings();
        }
    };


}
