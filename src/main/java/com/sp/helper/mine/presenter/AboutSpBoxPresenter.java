/*
 * Drives the about screen: it shows the app version, runs an update check through the view model's
 * LiveData, and on a newer version opens a dialog that asks for storage permissions before
 * starting a download service. It also opens the user agreement in a web view, and it handles a
 * base-URL change that logs the user out and starts the splash screen. State is shared through
 * SPUtils, LocalUtils, LoginStatus and RxBus; the logout flags set here are what make MeFragment
 * reload its data. All wiring happens in the constructor, so the presenter is ready once built.
 */
package com.sp.helper.mine.presenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.permissionx.guolindev.PermissionX;
import com.sp.helper.base.view.SPBoxDialog;
import com.sp.helper.bean.InitBean;
import com.sp.helper.down.ProgressDownloader;
import com.sp.helper.http.RetrofitManager;
import com.sp.helper.mine.R;
import com.sp.helper.mine.databinding.ActivityAboutSpboxBinding;
import com.sp.helper.mine.vm.vmac.AboutSpBoxViewModel;
import com.sp.helper.mine.vm.vmac.MeSettingViewModel;
import com.sp.helper.utils.AppUtils;
import com.sp.helper.utils.InstallApkUtil;
import com.sp.helper.utils.L;
import com.sp.helper.utils.LocalUtils;
import com.sp.helper.utils.LoginStatus;
import com.sp.helper.utils.SPUtils;
import com.sp.helper.utils.bus.MsgEvent;
import com.sp.helper.utils.bus.RxBus;
import com.sp.provider.download.DownloadUpgradeIntentService;
import com.sp.provider.presenter.BasePresenter;
import com.sp.provider.utils.BoxUtils;
import com.sp.provider.web.WebViewActivity;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.io.File;
import java.util.Objects;

public class AboutSpBoxPresenter extends BasePresenter<AboutSpBoxViewModel, ActivityAboutSpboxBinding> implements View.OnClickListener {
    private Handler mHandler;
    private ProgressDownloader downloader;
    private File file;
    private long breakPoints;
    /**
     * Message code that the handler treats as a finished download; msg.obj must then hold the file
     * name.
     */
    private final int downloadSuccess = 0x0000;

    public AboutSpBoxPresenter(AppCompatActivity activity, AboutSpBoxViewModel viewModel, ActivityAboutSpboxBinding binding) {
        super(activity, viewModel, binding);
        this.mActivity = activity;
        initData();
        initView();
    }

    private void initView() {
        // The base-URL row starts hidden; onClick still handles its id if the row is shown.
        mDataBinding.llChangeUrl.setVisibility(View.GONE);

        String versionName = AppUtils.getVersionName();
        // An empty version name is displayed as "1.0.0".
        mDataBinding.tvVersion.setText(versionName.equals("") ? "1.0.0" : versionName);
        // The no-argument Handler binds to the looper of the thread running the constructor, so
        // installation is started on that thread.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == downloadSuccess) {
                    Uri uri;
                    // The file name in msg.obj is resolved inside the public Downloads folder, so
                    // "newVersion" becomes Downloads/newVersion. It is exposed through the
                    // "<package>.fileprovider" authority, which has to match a provider declared
                    // for the app, and the resulting content URI is what the installer receives.
                    uri = FileProvider.getUriForFile(Objects.requireNonNull(mActivity),
                            Objects.requireNonNull(mActivity).getPackageName() + ".fileprovider", new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), (String) msg.obj));
                    InstallApkUtil.installApk(mActivity, uri);
                }
                super.handleMessage(msg);
            }
        };
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_check_new_edition) {
            // The result arrives asynchronously through the LiveData observer registered in
            // initData.
            mViewModel.versionCheck();

        } else if (id == R.id.ll_agreement) {
            // Type 3 is the only one startWebView handles; it opens the user agreement.
            startWebView(3);

        } else if (id == R.id.ll_change_url) {
            EditText et = new EditText(mActivity);
            et.setText("https://api.example/");
            new AlertDialog.Builder(mActivity).setTitle("请输入域名").setIcon(R.mipmap.spbox_icon).setView(et).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String url=et.getText().toString();
                    // The entered text is used exactly as typed and is set before logout() runs.
                    RetrofitManager.getInstance().setBastUrl(url);
                    logout();
                    //打开启动界面SplashActivity
                    try {
                        // The splash screen is looked up by name, so this module needs no
                        // compile-time reference to it. If the class is missing, the error is only
                        // logged, but logout has already happened.
                        Class<?> aClass = Class.forName("com.sp.helper.ui.main.SplashActivity");
                        Intent intent=new Intent(mActivity, aClass);
                        mActivity.startActivity(intent);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                        Log.d("error", e.toString());
                    }
                }
            }).setNegativeButton("取消",null).show();
        }
    }

    private void initData() {
        //处理标题栏
        BarUtils.addMarginTopEqualStatusBarHeight(mDataBinding.actionBar);
        // Runs for each versionCheck result. An outdated version shows the new-version tip, opens
        // the update dialog with the link, version and force flag, and makes the tip clickable.
        // Otherwise a toast confirms the version is current and the tip is made non-clickable.
        mViewModel.getLiveData().observe(mActivity, versionBean -> {
            if (!versionBean.isIs_latest_version()) {
                mDataBinding.tvVersionTip.setText(R.string.txt_have_new_version);
                String latest_version_download_link = versionBean.getLatest_version_download_link();
                boolean is_force_update = versionBean.isIs_force_update();
                versionUpdate(latest_version_download_link, versionBean.getLatest_version(), is_force_update);
                mDataBinding.tvVersionTip.setClickable(true);
            } else {
                ToastUtils.showShort(R.string.txt_is_new_version);
                mDataBinding.tvVersionTip.setClickable(false);
                mDataBinding.tvVersionTip.setText(R.string.txt_is_new_version);
            }
        });

        // Before any check runs, a cached flag decides the initial tip text and whether the red
        // dot is shown.
        if(LocalUtils.getBoolean("isHasNewVersion")){
            mDataBinding.redTips.setVisibility(View.VISIBLE);
            mDataBinding.tvVersionTip.setText(R.string.txt_have_new_version);
        }else{
            mDataBinding.tvVersionTip.setText(R.string.txt_is_new_version);
        }
    }

    private void startWebView(int forType) {
        // Links come from the cached init data; when they are null, only an error toast is shown.
        InitBean.LinksBean bean = BoxUtils.Companion.getInstance().getInitBean().getLinks();
        if (bean != null) {
            String url = "";
            // Other type values do nothing, even when the links are present.
            if (forType == 3) {
                // 用户协议
                url = bean.getUser_agreement();
                start2WebViewActivity(url, "用户协议");
            }
        } else {
            ToastUtils.showShort(R.string.txt_error_prompt);
        }

    }


    private void start2WebViewActivity(String url, String title) {
        L.d("url===", url + "");
        Intent intent = new Intent(mActivity, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        mActivity.startActivity(intent);
    }


    private void versionUpdate(String apkUrl, String versionName, boolean isForceUpdate) {
        String version = versionName;
        SPBoxDialog spBoxDialog = new SPBoxDialog(mActivity);
        // On a forced update only the single cancel-styled button is shown, and it starts the
        // update. Otherwise the two-button row offers the update on the left and dismissal on the
        // right. Touches outside the dialog never close it.
        spBoxDialog.setCancelIsGone(!isForceUpdate)
                .setTwoIsGone(isForceUpdate)
                .setLeftText(mActivity.getString(R.string.txt_version_update))
                .setRightText(mActivity.getString(R.string.txt_dialog_cancel))
                .tipText(mActivity.getString(R.string.txt_version_check))
                .setCancelText(mActivity.getString(R.string.txt_version_update))
                .setOnCancelListener((View v) -> {
                    // Both update paths request read and write storage permission. Permissions
                    // denied for good lead to a settings prompt, a full grant starts the download,
                    // and anything else shows an error toast.
                    PermissionX.INSTANCE.init(mActivity).permissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                            .onForwardToSettings((scope, deniedList) -> {
                                scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限", "现在去打开", "取消");
                                return null;
                            })
                            .request((allGranted, grantedList, deniedList) -> {
                                if (allGranted) {

                                    ToastUtils.showLong(R.string.txt_download_waitting);
                                    downloadApk(apkUrl, version);
                                } else {
                                    ToastUtils.showShort(R.string.txt_error_prompt2);
                                }
                                return null;
                            });

                    // The dialog closes as soon as the request is made, without waiting for the
                    // permission result.
                    spBoxDialog.dismiss();
                })
                .setOnLeftListener(v -> {
                    PermissionX.INSTANCE.init(mActivity).permissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                            .onForwardToSettings((scope, deniedList) -> {
                                scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限", "现在去打开", "取消");
                                return null;
                            })
                            .request((allGranted, grantedList, deniedList) -> {
                                if (allGranted) {
                                    ToastUtils.showLong(R.string.txt_download_waitting);
                                    downloadApk(apkUrl, version);
                                } else {
                                    ToastUtils.showShort(R.string.txt_error_prompt2);
                                }
                                return null;
                            });

                    spBoxDialog.dismiss();
                })
                .setOnRightListener(v -> spBoxDialog.dismiss())
                .setCanceledOnTouchOutside(false);
        spBoxDialog.show();
    }

    //downloadApk
    public void downloadApk(String apkUrl, String version) {
        Intent intent = new Intent(mActivity, DownloadUpgradeIntentService.class);
        intent.putExtra("key_apkurl", apkUrl);
        intent.putExtra("key_apk_down_is_reset", true);
        // The service receives the APK URL, a reset flag of true, and a file name equal to the
        // version, or "newVersion" when the version is empty; for example, version "2.1.0" gives
        // the file name "2.1.0".
        intent.putExtra("key_apk_filename", version.isEmpty() ? "newVersion" : (version + ""));
        mActivity.startService(intent);
    }
    //退出登录
    private void logout() {
        // Marking the profile as edited makes MeFragment.onDataChanged reload the next time it
        // runs; the token expiry and access token are cleared next.
        SPUtils.getInstance().put("is_edit_user_info", true);
        SPUtils.getInstance().put("exp_time", 0L);
        SPUtils.getInstance().put("access_token", "");

        LocalUtils.put(19, 1);
        // IM退出登录
        imLogout();
        RxBus.get().send(new MsgEvent(17));
        // The activity is finished before the server-side logout below is started.
        mActivity.finish();

        //把登录状态改为失效
        LoginStatus.getInstance().setLoginState(LoginStatus.TokenStatus.TOKEN_INVALID);
        // The view model is scoped to this activity. Its observer shows the logged-out toasts and
        // sends MsgEvent 17 a second time once the logout result is posted.
        MeSettingViewModel meSettingViewModel = new ViewModelProvider(mActivity, new ViewModelProvider.AndroidViewModelFactory(mActivity.getApplication())).get(MeSettingViewModel.class);
        meSettingViewModel.getLiveData().observe(mActivity, o -> {
            ToastUtils.showShort(R.string.txt_already_out);
            RxBus.get().send(new MsgEvent(17));
            ToastUtils.showShort("已退出,请重新登录");
        });
        meSettingViewModel.logout();
    }


    private void imLogout() {
        // IM logout is attempted only when the IM login status equals 2; otherwise the IM session
        // is left as it is.
        if (TIMManager.getInstance().getLoginStatus() == 2) {
            // Both failure and success end in the inner logout(), which shadows the presenter's
            // method of the same name and only uninitialises TUIKit; on failure the error code and
            // description are also shown.
            TIMManager.getInstance().logout(new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {
                    ToastUtil.toastLongMessage("logout fail: " + code + "=" + desc);
                    logout();
                }

                @Override
                public void onSuccess() {
                    logout();
                }

                private void logout() {
                    TUIKit.unInit();
                }
            });
        }
    }
}
