/*
 * Drives a profile editing screen: it fills the bound view from the MeBean and background-picture
 * list in the launching Intent, and turns each row tap into a picker, popup or child screen whose
 * result updates the MeBean, the binding and, through the view model, the server. Picture edits
 * share one list, mSelect, which the grid adapter shows, camera and selector results rewrite, and
 * uploadImage sends to storage after fetching a temporary token. The city picker depends on a
 * worker thread, started by the first Handler message, that parses a bundled city.json into two
 * index-aligned lists. initData runs in the constructor and registers with RxBus, and onDestroy
 * unregisters. initRecyclerView must run before any grid refresh or bus-triggered upload.
 */
package com.sp.helper.mine.presenter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.permissionx.guolindev.PermissionX;
import com.sp.helper.base.mvvm.BaseData;
import com.sp.helper.bean.CosBean;
import com.sp.helper.constant.Constant;
import com.sp.helper.mine.R;
import com.sp.helper.mine.activity.EditNickNameActivity;
import com.sp.helper.mine.activity.SignatureActivity;
import com.sp.helper.mine.adapter.NinePicAdapter;
import com.sp.helper.mine.bean.CityBean;
import com.sp.helper.mine.databinding.ActivityEditPersonalBinding;
import com.sp.helper.mine.vm.vmac.EditPersonalViewModel;
import com.sp.helper.upload.UploadListImageControl;
import com.sp.helper.utils.FileUtils;
import com.sp.helper.utils.L;
import com.sp.helper.utils.LocalUtils;
import com.sp.helper.utils.SPUtils;
import com.sp.helper.utils.bus.MsgEvent;
import com.sp.helper.utils.bus.RxBus;
import com.sp.helper.utils.bus.Subscribe;
import com.sp.helper.utils.bus.ThreadMode;
import com.sp.helper.utils.target.GetJsonDataUtil;
import com.sp.helper.utils.target.UIUtils;
import com.sp.helper.view.SpaceItemDecoration;
import com.sp.provider.bean.MeBean;
import com.sp.provider.giftedcat.selector.MultiImageSelector;
import com.sp.provider.popupwindow.ButtonMenuPopupWindow;
import com.sp.provider.presenter.BasePresenter;
import com.tencent.qcloud.tim.uikit.utils.BackgroundTasks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

public class EditPersonalPresenter extends BasePresenter<EditPersonalViewModel, ActivityEditPersonalBinding> {

    /**
     * City name shown on screen; starts from the "location" Intent extra, is replaced by the city
     * picker and is published as bus event type 157 when leaving.
     */
    private String city;
    MeBean mPersonInfo;
    /**
     * Background picture paths shown in the grid; while there are fewer than nine, the list ends
     * with one empty-string entry. The adapter, the selector and the uploads all read this list,
     * so later code changes it in place instead of assigning a new one.
     */
    public List<String> mSelect;
    /**
     * File the camera writes into; set in capture and read in onActivityResult when the camera
     * returns.
     */
    private File tempFile;
    /**
     * Upper limit for both the grid adapter and multi selection.
     */
    private int mMaxNum = 9;
    private GridLayoutManager mGridLayoutManager;
    private NinePicAdapter adapter;
    /**
     * Grid slot that the next picked or captured image goes to; the value 10 switches every
     * picture path to whole-list handling instead of replacing one slot.
     */
    private int icon_position;
    private int adcode = 0;
    private String adcode_str;
    private String province;
    private File currentImageFile;
    private String icon_pic;
    private List<String> resList = new ArrayList<>();
    private OptionsPickerView pvOptions;
    private TimePickerView pvTime;

    /**
     * Province beans from city.json; the city picker's first wheel.
     */
    private ArrayList<CityBean> options1Items = new ArrayList<>();
    /**
     * City names per province, at the same index as options1Items, so options2Items.get(p) holds
     * the cities of province p.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    /**
     * Parsing thread; non-null once MSG_LOAD_DATA has started it, and ShowPickerView joins it.
     */
    private Thread thread;
    private Uri cramuri;
    private int uid;
    /**
     * Full timestamp of the last date chosen in the time picker, sent to the server by its finish
     * button.
     */
    private String birthday;

    /**
     * initData runs here, so the launching Intent and the binding must already be usable when the
     * presenter is built.
     */
    public EditPersonalPresenter(AppCompatActivity activity, EditPersonalViewModel viewModel, ActivityEditPersonalBinding dataBinding) {
        super(activity, viewModel, dataBinding);
        this.mActivity = activity;
        initData();
    }

    public void onCreate(Bundle savedInstanceState) {
        // Only starts parsing of city.json, on a worker thread created by the handler.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    /**
     * Written only on the handler's thread by MSG_LOAD_SUCCESS; lets ShowPickerView skip waiting
     * on the thread.
     */
    private boolean isLoaded = false;

    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_edit_sex) {
            openButtonPopWindow();
        } else if (id == R.id.rl_edit_nickname) {
            Intent mIntent = new Intent(mActivity, EditNickNameActivity.class);
            // The current nickname is passed so the editor can prefill it; the new one comes back
            // in onActivityResult.
            mIntent.putExtra("nickname",mDataBinding.tvNickname.getText().toString());
            mActivity.startActivityForResult(mIntent, Constant.REQUEST_EDIT_NICKNAME);
        } else if (id == R.id.rl_edit_birthday) {
            openTimePickerView();
        } else if (id == R.id.rl_edit_city) {
            ShowPickerView();
        } else if (id == R.id.rl_edit_signature) {
            Intent mIntent1 = new Intent(mActivity, SignatureActivity.class);
            // An empty signature sends no extra at all.
            if(!mDataBinding.tvSignature.getText().toString().equals(""))
            mIntent1.putExtra("signature",mDataBinding.tvSignature.getText().toString());
            mActivity.startActivityForResult(mIntent1, Constant.REQUEST_EDIT_SIGNATURE);
        }
    }


    /**
     * Bus events are delivered on the main thread. 170 uploads the current grid data, 50 sets the
     * slot index used by pickImage and onActivityResult, and 51 sets icon_pic (the single picked
     * path itself comes in the picker's result).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mreceive(MsgEvent event) {
        if (event.getType() == 170) {
            // Uploads whatever the adapter holds; adapter stays null until initRecyclerView has
            // run.
            uploadImage(adapter.getDatas());
        }
        if (event.getType() == Constant.REQUEST_EDIT_ICON_POSITION) {
            icon_position = (int) event.getData();
        }
        if (event.getType() == Constant.REQUEST_EDIT_ICON_PIC) {
            icon_pic = event.getMsg();
        }
    }

    private void initData() {
        RxBus.get().register(this);
        mSelect = new ArrayList<>();
        // Both flags are reset on entry and become true only after a city pick, an image pick or a
        // finished upload during this visit.
        SPUtils.getInstance().put("is_edit_user_info", false);
        SPUtils.getInstance().put("is_edit_user_icon", false);
        BarUtils.addMarginTopEqualStatusBarHeight(mDataBinding.actionBar);
        city = mActivity.getIntent().getStringExtra("location");
        mPersonInfo = mActivity.getIntent().getParcelableExtra("personinfo");
        // The "personinfo" extra must be present; a missing MeBean fails at getSex() below. A
        // profile without background pictures sends no list, and starts from an empty one.
        mSelect = (List<String>) mActivity.getIntent().getSerializableExtra("personbg");
        if (mSelect == null) mSelect = new ArrayList<>();
        // Adds the trailing empty entry when there are fewer than nine paths; e.g. two paths
        // become three entries, while nine paths stay nine.
        if (mSelect.size() >= 0 && mSelect.size() < 9) {
            mSelect.add("");
        }
        mDataBinding.setMeBean(mPersonInfo);
        // The Intent's location wins over the stored area; if both are empty the city text keeps
        // its layout value.
        if (!TextUtils.isEmpty(city)) {
            mDataBinding.tvCity.setText(city);
        } else {
            if (!TextUtils.isEmpty(mPersonInfo.getArea())) {
                mDataBinding.tvCity.setText(mPersonInfo.getArea());
            }
        }

        String sexStr = getSexStr(mPersonInfo.getSex());
        mDataBinding.tvSex.setText(sexStr);
        // Leaving through the action bar's back button publishes the edited MeBean (bus event type
        // 169) and the city (type 157) and stores the nickname before finishing; other ways of
        // closing the screen skip these steps.
        mDataBinding.actionBar.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.get().send(new MsgEvent(169, mPersonInfo));
                RxBus.get().send(new MsgEvent(157, city));
                SPUtils.getInstance().put("nick_name", mPersonInfo.getNickname());
                String birthday = mPersonInfo.getBirthday();
                mActivity.finish();
            }
        });
        // Any change on the generic live data triggers a profile reload for the user id stored in
        // SPUtils.
        mViewModel.getLiveData().observe(mActivity, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                uid = SPUtils.getInstance().getInt("userid");
                mViewModel.mePageInfo(uid);
            }
        });
        // A reloaded profile refills mSelect in place from its background pictures, adds the
        // trailing empty entry when under nine and refreshes the adapter.
        mViewModel.getMeBeanLiveData().observe(mActivity, new Observer<MeBean>() {
            @Override
            public void onChanged(MeBean meBean) {
                hideLoading();
                L.d("hideLoading");
                mSelect.clear();
                if (meBean.getBackground_picture() != null) mSelect.addAll(meBean.getBackground_picture());
                if (mSelect.size() < 9) {
                    mSelect.add("");
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void ShowPickerView() {// 弹出选择器
        // The lists are read only once the parsing thread has filled them.
        if (!isLoaded) {
            // No thread means MSG_LOAD_DATA was never handled, so there are no lists to show and
            // the picker is not opened.
            if (thread == null) {
                return;
            }
            try {
                // join waits on the calling thread until parsing ends; isLoaded can still be false
                // at this point because MSG_LOAD_SUCCESS is handled later on the handler's thread.
                thread.join();
            } catch (InterruptedException e) {
                return;
            }
        }

        pvOptions = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province = options1Items.get(options1).getPickerViewText();
                // Both indexes come from the same wheel state and options2Items is index-aligned
                // with options1Items, so get(options1).get(options2) is a city of the chosen
                // province.
                city = options2Items.get(options1).get(options2);
                mDataBinding.tvCity.setText(city);
                SPUtils.getInstance().put("is_edit_user_info", true);
            }
        })
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(17)
                .setOutSideCancelable(false)
                .setLayoutRes(R.layout.item_picker_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData delivers the wheel positions to onOptionsSelect
                                // first, so city already holds the new choice when getLatlon reads
                                // it.
                                pvOptions.returnData();
                                getLatlon(city);
                                pvOptions.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvOptions.dismiss();
                            }
                        });
                    }
                })
                .build();


        // Two levels only: provinces and, per province, city names.
        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.show();
    }

    private void getLatlon(String city) {
        // 初始化geocoderSearch，并设置监听
        GeocodeSearch geocoderSearch = new GeocodeSearch(mActivity);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                // Only result code 1000 is handled; any other code is dropped without a message,
                // while success with no address shows a toast.
                if (i == 1000) {
                    if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null && geocodeResult.getGeocodeAddressList().size() > 0) {
                        // Only the first match is used; its adcode, not the city name, becomes the
                        // MeBean's area and is sent through edieArea.
                        GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                        double lat = address.getLatLonPoint().getLatitude();
                        double lon = address.getLatLonPoint().getLongitude();
                        adcode_str = address.getAdcode();
                        mPersonInfo.setArea(adcode_str);
                        mDataBinding.setMeBean(mPersonInfo);
                        mViewModel.edieArea(adcode_str);
                        Log.d("地理编码", "" + address.getAdcode());
                    } else {
                        //无结果
                        ToastUtils.showShort("地址名出错");
                    }
                }
            }
        });
        // The city name is trimmed before querying; the second argument is passed as given.
        GeocodeQuery query = new GeocodeQuery(city.trim(), "29");// 第一个参数表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode
        geocoderSearch.getFromLocationNameAsyn(query);// 设置异步地理编码请求
    }

    private void initJsonData() {//解析数据

        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        // Reads the whole assets file into one string.
        String JsonData = getJsonDataUtil.getJson(mActivity, "city.json");//获取assets目录下的json文件数据

        ArrayList<CityBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        // options1Items is replaced while options2Items is appended to; since the thread is
        // created only once, this runs once and the two lists stay index-aligned.
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该城市的所有地区列表

            // Each province contributes one list of its city names, in file order.
            for (int c = 0; c < jsonBean.get(i).getCity_list().size(); c++) {//遍历该省份的所有城市

                String CityName = jsonBean.get(i).getCity_list().get(c);
                CityList.add(CityName);//添加城市

            }
            options2Items.add(CityList);
        }

        // Success is posted even when parseData failed and returned fewer beans, so the handler
        // can see FAILED followed by SUCCESS.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

    }


    /**
     * Converts each element of the JSON array to a CityBean by turning it back into text and
     * handing that to Gson. Any exception, including a non-object element whose optJSONObject
     * result is null, stops the loop and posts MSG_LOAD_FAILED; the beans parsed before that point
     * are still returned, e.g. an error at element 3 returns elements 0 to 2.
     */
    public ArrayList<CityBean> parseData(String result) {//Gson 解析
        ArrayList<CityBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                CityBean ProvinceBean = gson.fromJson(data.optJSONObject(i).toString(), CityBean.class);
                detail.add(ProvinceBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }


    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that builds
     * the presenter; isLoaded is written on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // Keeps a second parsing thread from starting if MSG_LOAD_DATA is posted
                    // again.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        Log.i("spbox", "地址数据开始解析");
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    Log.i("spbox", "地址数据获取成功");
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    Log.i("spbox", "地址数据获取失败");
                    break;
            }
        }
    };

    /**
     * Image results are matched on requestCode, but the nickname and signature branches compare
     * resultCode with the request constants, so those child screens must return those values as
     * their result code.
     */
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The preview request code takes the same path as the camera and also reads tempFile.
        if (resultCode == Activity.RESULT_OK && (requestCode == REQUEST_LARGE_IMAGE_CAPTURE || requestCode == REQUEST_CODE_PREVIEW)) {
            if (tempFile != null) {
                // Whole-list mode: drops the last entry, appends the photo, then re-adds an empty
                // entry if under nine. E.g. [a, b, ""] becomes [a, b, photo, ""].
                if (icon_position == 10) {
                    mSelect.remove(mSelect.size() - 1);
                    mSelect.add(tempFile.getAbsolutePath());
                    if (mSelect.size() > 0 && mSelect.size() < 9) {
                        mSelect.add("");
                    }
                    adapter.notifyDataSetChanged();
                    uploadImage(adapter.getDatas());
                } else {
                    // Single-slot mode: the photo overwrites entry icon_position, which must be a
                    // valid index of mSelect.
                    mSelect.set(icon_position, tempFile.getAbsolutePath());
                    uploadImage(mSelect);
                }

            }
        }
        // In multi mode the whole list is replaced by the selector's result. In single mode the
        // slot takes the one picked path from the result Intent.
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK) {
            SPUtils.getInstance().put("is_edit_user_icon", true);
            ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("select_result");
            if (icon_position == 10) {
                mSelect.clear();
                // Selector output replaces the list, the trailing empty entry is re-added when
                // under nine, and the same list becomes the MeBean's background pictures before
                // upload.
                mSelect.addAll(stringArrayListExtra);
                if (mSelect.size() < 9) {
                    mSelect.add("");
                }
                adapter.notifyDataSetChanged();
                mPersonInfo.setBackground_picture(mSelect);
                uploadImage(mSelect);
            } else {
                if (stringArrayListExtra != null && !stringArrayListExtra.isEmpty()) {
                    mSelect.set(icon_position, stringArrayListExtra.get(0));
                    uploadImage(mSelect);
                }
            }

        }
        if (resultCode == Constant.REQUEST_EDIT_NICKNAME) {
            String nickname = data.getStringExtra("nickname");
            mPersonInfo.setNickname(nickname);
            mDataBinding.setMeBean(mPersonInfo);

        }
        if (resultCode == Constant.REQUEST_EDIT_SIGNATURE) {
            String signature = data.getStringExtra("signature");
            // An empty signature is stored and shown as the fixed not-set text.
            if(TextUtils.isEmpty(signature))
                signature = "未设置签名";
            mPersonInfo.setSignature(signature);
            mDataBinding.setMeBean(mPersonInfo);
            mDataBinding.tvSignature.setText(signature);

        }

    }


    /**
     * Request codes for the image selector, the camera and the preview, matched in
     * onActivityResult.
     */
    private static final int REQUEST_IMAGE = 2;
    private static final int REQUEST_LARGE_IMAGE_CAPTURE = 104;
    private static final int REQUEST_CODE_PREVIEW = 49;

    public void initRecyclerView() {
        // Three columns with 6 dp spacing, holding at most mMaxNum pictures.
        mGridLayoutManager = new GridLayoutManager(mActivity, 3);
        mDataBinding.rvHeadPic.addItemDecoration(new SpaceItemDecoration(UIUtils.dip2Px(mActivity, 6), 3));
        mDataBinding.rvHeadPic.setLayoutManager(mGridLayoutManager);
        // The adapter gets mSelect; its capture callback opens the camera, while the add-pictures
        // listener opens the selector.
        adapter = new NinePicAdapter(mActivity, mSelect, mDataBinding.rvHeadPic, new NinePicAdapter.ClickCapture() {
            @Override
            public void onCaptureCallback() {
                capture();
            }
        });
        adapter.setMaxSize(mMaxNum);
        mDataBinding.rvHeadPic.setAdapter(adapter);
        adapter.setOnAddPicturesListener(() -> pickImage());
    }

    private void capture() {
        L.d("拍照");
        // Camera and both storage permissions are requested together; nothing happens unless all
        // are granted, and permanently denied ones lead to a settings dialog.
        PermissionX.INSTANCE.init(mActivity)
                .permissions(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .onForwardToSettings((scope, deniedList) -> {
                    scope.showForwardToSettingsDialog(deniedList,
                            "您需要去应用程序设置当中手动开启权限",
                            "现在去打开", "取消");
                    return null;
                })
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // When no activity can take the capture Intent, a toast is shown instead.
                        if (captureIntent.resolveActivity(mActivity.getPackageManager()) != null) {
                            try {
                                // The temp file must exist before launch because the camera writes
                                // into it and onActivityResult later reads its path.
                                tempFile = FileUtils.createTmpFile(mActivity);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            if (tempFile != null && tempFile.exists()) {
                                startCameraActivity(captureIntent, tempFile);
                            } else {
                                Toast.makeText(mActivity, R.string.mis_error_image_not_exist, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(mActivity, R.string.mis_msg_no_camera, Toast.LENGTH_SHORT).show();
                        }
                    }
                    return null;
                });
    }


    private void startCameraActivity(Intent cameraIntent, File tempFile) {
        // Below API 24 a file Uri can be handed to the camera app; from 24 on that is refused, so
        // the path is registered in MediaStore and the returned content Uri is passed instead.
        if (Build.VERSION.SDK_INT < 24) {
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
            mActivity.startActivityForResult(cameraIntent, REQUEST_LARGE_IMAGE_CAPTURE);
        } else {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, tempFile.getAbsolutePath());
            Uri uri = mActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            mActivity.startActivityForResult(cameraIntent, REQUEST_LARGE_IMAGE_CAPTURE);
        }
    }

    private Uri imageTranslateUri(int resId) {
        Resources res = mActivity.getResources();
        Uri uri = Uri.parse(
                "android.resource://"
                        + res.getResourcePackageName(resId)
                        + "/"
                        + res.getResourceTypeName(resId)
                        + "/"
                        + res.getResourceEntryName(resId));
        Log.d("spbox", "imageTranslateUri: " + uri.toString());
        return uri;
    }

    /**
     * Date only, e.g. 1 May 1990 formats as "1990-05-01"; this is the form stored on the MeBean.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Same date with time of day, e.g. "1990-05-01 00:00:00"; this is the form edieBirthday
     * receives.
     */
    private String getBirthday(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);

    }

    private void pickImage() {
        MultiImageSelector selector = MultiImageSelector.create(mActivity);
        selector.showCamera(true);
        // Slot 10 means multi selection up to nine images; any other slot picks one.
        if (icon_position == 10) {
            selector.count(mMaxNum);
            selector.multi();
        } else {
            selector.count(1);
            selector.single();
        }

        // The current list, including any trailing empty entry, is passed as the selector's
        // starting selection.
        selector.origin(mSelect);
        selector.start(mActivity, REQUEST_IMAGE);
    }

    /**
     * Uses the popup's third and fourth items for the two sexes and hides the first; picking one
     * updates the MeBean, the server and the label together.
     */
    private void openButtonPopWindow() {
        ButtonMenuPopupWindow pw = new ButtonMenuPopupWindow(mActivity);
        pw.showAtLocation(mDataBinding.getRoot(), Gravity.BOTTOM, 0, 0);
        pw.showOne(false);
        pw.setThreeText(mActivity.getString(R.string.txt_boy));
        pw.setFourText(mActivity.getString(R.string.txt_girl));
        pw.setOnItemThreeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1 and 2 are the same codes that getSexStr maps back to labels.
                mPersonInfo.setSex(1);
                mViewModel.edieSex(1);
                mDataBinding.tvSex.setText(R.string.txt_boy);
                pw.dismiss();
            }
        });

        pw.setOnItemFourListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPersonInfo.setSex(2);
                mViewModel.edieSex(2);
                mDataBinding.tvSex.setText(R.string.txt_girl);
                pw.dismiss();
            }
        });

        pw.setOnItemCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pw.dismiss();
            }
        });
    }

    private void openTimePickerView() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();

        Calendar endDate = Calendar.getInstance();

        //时间选择器
        startDate.set(1900, 0, 1);
        pvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Two forms are kept: date-only on the MeBean for display, and the full timestamp
                // in birthday for the server call.
                birthday = getBirthday(date);
                mPersonInfo.setBirthday(getTime(date));
                mDataBinding.setMeBean(mPersonInfo);
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, selectedDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData runs onTimeSelect first, so birthday is current
                                // before edieBirthday sends it.
                                pvTime.returnData();
                                mViewModel.edieBirthday(birthday);
                                pvTime.dismiss();
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(17)
                .build();

        pvTime.show();
    }

    /**
     * Maps the stored sex code to a label: 1 to boy, 2 to girl, and any other value, e.g. 0, to
     * the not-set text.
     */
    public String getSexStr(int sex) {
        String mSex = mActivity.getString(R.string.txt_not_set);
        switch (sex) {
            case 1:
                mSex = mActivity.getString(R.string.txt_boy);
                break;
            case 2:
                mSex = mActivity.getString(R.string.txt_girl);
                break;
            default:
                break;
        }
        return mSex;
    }

    public void onDestroy() {
        // Pairs with the RxBus registration made in initData.
        RxBus.get().unRegister(this);
    }

    /**
     * Fetches a storage token first and uploads only once it arrives. The loading indicator shown
     * here is hidden again on each outcome of the upload callback.
     */
    private void uploadImage(List<String> data) {
        showLoading();
        mViewModel.getCosToken("item");
        mViewModel.getCosData().observe(mActivity, new Observer<CosBean>() {
            @Override
            public void onChanged(CosBean cosBean) {
                // One token serves this upload only; a later upload observes again.
                mViewModel.getCosData().removeObserver(this);
                // The temporary credentials and their validity window are written to LocalUtils
                // before uploadImgs is called.
                LocalUtils.put("tmpsecretid", cosBean.getCredentials().getTmpSecretId());
                LocalUtils.put("tmpsecretkey", cosBean.getCredentials().getTmpSecretKey());
                LocalUtils.put("starttime", cosBean.getStartTime());
                LocalUtils.put("expiredtime", cosBean.getExpiredTime());
                LocalUtils.put("sessiontoken", cosBean.getCredentials().getSessionToken());

                UploadListImageControl.uploadImgs(data, new UploadListImageControl.UploadCallback() {
                    @Override
                    public void onSuccess(String img1) {

                    }

                    @Override
                    public void onSuccess(List<String> img) {
                        // A null or empty result counts as failure: only the loading indicator is
                        // cleared.
                        if (img==null||img.size() < 1) {
                            L.e("spbox", "上传失败，请重试");
                            BackgroundTasks.getInstance().runOnUiThread(() -> hideLoading());
                            return;
                        }
                        L.d("okhttp", img.get(0).toString());
                        // The first uploaded URL becomes the avatar and the whole list becomes the
                        // background pictures; both go to the server through editAvatars.
                        mPersonInfo.setAvatar(img.get(0));
                        mPersonInfo.setBackground_picture(img);
                        mDataBinding.setMeBean(mPersonInfo);
                        SPUtils.getInstance().put("avatar", mPersonInfo.getAvatar());
                        L.e("spbox", "上传成功");
                        mViewModel.editAvatars(img.get(0), img);
                        SPUtils.getInstance().put("is_edit_user_icon", true);
                        // hideLoading is posted to the UI thread through BackgroundTasks in each
                        // callback branch.
                        BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                L.d("hideLoading2");
                            }
                        });
                    }

                    @Override
                    public void onError(String msg) {
                        BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                L.d("hideLoading3");
                            }
                        });
                        L.e("spbox", "上传失败：" + msg);
                    }
                });
            }
        });
    }

    /**
     * Writes the default user icon drawable as a full-quality PNG into the app's files directory
     * and returns that path. The path is returned even when writing fails, in which case the error
     * is only logged.
     */
    private String saveImage() {
        Bitmap bitmap = ((BitmapDrawable) mActivity.getResources().getDrawable(R.drawable.ic_default_user_icon)).getBitmap();
        String imagePath = mActivity.getFilesDir() + File.separator + "ic_default_user_icon.png";
        try {
            OutputStream os = new FileOutputStream(imagePath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            os.close();
        } catch (Exception e) {
            Log.e("spbox", "", e);
        }
        return imagePath;
    }

}
