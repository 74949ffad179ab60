/*
 * Collects the second step of an activity's setup: title, start and end times, participant number,
 * an optional sign-up fee and one or more uploaded poster images. The request bean arrives from
 * the previous step. On submit each field is checked, then the bean is filled and passed to the
 * next step, started with request code 2100. Poster picks and deletions come back from the grid
 * adapter through myClick. Each pick is uploaded at once, and its returned URL is kept both in
 * imgList and in the comma-joined imgListStr. A 4001 result from the next step closes this screen
 * with 4001 too.
 */
package com.bralevo.xiaoyexb.ui.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.adapter.CreatTwoLoadImgAdapter;
import com.bralevo.xiaoyexb.api.HomeApi;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.bean.CreateActRequestBean;
import com.bralevo.xiaoyexb.bean.UploadImageBean;
import com.bralevo.xiaoyexb.customview.MyClickInterface;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.bralevo.xiaoyexb.http.Http;
import com.bralevo.xiaoyexb.http.RequestCallBack;
import com.bralevo.xiaoyexb.utils.StringUtil;
import com.bralevo.xiaoyexb.utils.TimeUtil;
import com.bralevo.xiaoyexb.utils.imageUtil.ImageBitmapUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CreatActivityTwoAct extends BaseActivity implements MyClickInterface {
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.grid_view)
    GridView gridView;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.iv_is_turn_on)
    ImageView ivIsTurnOn;
    @BindView(R.id.iv_money_coin_name)
    TextView ivMoneyCoinName;
    /**
     * Uploaded poster URLs followed by one null entry. init adds it and every later change keeps
     * it last, so size - 1 is the upload count.
     */
    private List<String> imgList;
    private CreatTwoLoadImgAdapter creatTwoLoadImgAdapter;

    /**
     * Whether the sign-up fee is switched on; the switch image toggles it and submit reads it.
     */
    private boolean isKaiqi = false;

    private CreateActRequestBean createActRequestBean;
    /**
     * Set only when the picker confirms a time, so submit requires an actual choice, not the
     * layout's initial text.
     */
    private boolean isChooseStartTime = false;
    private boolean isChooseEndTime = false;

    @Override
    protected void init() {
        createActRequestBean = (CreateActRequestBean) getIntent().getSerializableExtra("createActRequestBean");
        imgList = new ArrayList<>();
        imgList.add(null);
        creatTwoLoadImgAdapter = new CreatTwoLoadImgAdapter(context, imgList, this);
        gridView.setAdapter(creatTwoLoadImgAdapter);
        // The fee field starts disabled to match isKaiqi being false.
        etMoney.setEnabled(false);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_creat_two;
    }

    @OnClick({R.id.tv_submit, R.id.iv_is_turn_on, R.id.rl_act_start_time, R.id.rl_act_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // The checks run in this order, and the first failure shows a message and returns:
                // title, start time, end time, participant number, fee when switched on, then at
                // least one poster.
                if (StringUtil.isEmpty(etTitle.getText().toString())) {
                    showShort("请输入本次活动的标题");
                    return;
                }

                if (!isChooseStartTime) {
                    showShort("请设置活动开始时间");
                    return;
                }

                if (!isChooseEndTime) {
                    showShort("请设置活动结束时间");
                    return;
                }

                if (StringUtil.isEmpty(etNum.getText().toString())) {
                    showShort("请输入本次活动的人数");
                    return;
                }

                if (isKaiqi) {
                    // isFee is "1" when the fee is on and "2" when it is off.
                    createActRequestBean.setIsFee("1");
                    if (StringUtil.isEmpty(etMoney.getText().toString())) {
                        showShort("请设置报名费用");
                        return;
                    }
                } else {
                    createActRequestBean.setIsFee("2");
                }

                // A size of 1 means only the placeholder is present, so nothing has been uploaded.
                if (imgList.size() <= 1) {
                    showShort("请上传活动海报");
                    return;
                }
                createActRequestBean.setActivityTitle(etTitle.getText().toString());
                createActRequestBean.setStartTime(tvStartTime.getText().toString());
                createActRequestBean.setEndTime(tvEndTime.getText().toString());
                createActRequestBean.setNumber(etNum.getText().toString());
                // The fee text is copied whether or not the fee is on.
                createActRequestBean.setFee(etMoney.getText().toString());
                // This is the comma-joined string built in uploadImg and rebuilt on a delete, not
                // imgList, so the placeholder entry never reaches the request.
                createActRequestBean.setUrl(imgListStr);

                Intent intent = new Intent(CreatActivityTwoAct.this, VreatActivityThreeAct.class);

                intent.putExtra("createActRequestBean", createActRequestBean);
                // The next step's result comes back to onActivityResult under 2100.
                startActivityForResult(intent, 2100);


                break;
            case R.id.rl_act_start_time:
                showTime(1);
                break;
            case R.id.rl_act_end_time:
                showTime(2);
                break;
            case R.id.iv_is_turn_on:
                // Turning the fee off restores the free hint, disables input and shows the coin
                // name. Turning it on enables input and hides the coin name.
                if (isKaiqi) {
                    isKaiqi = false;
                    etMoney.setHint("默认活动免费报名，如需要请开启。");
                    etMoney.setEnabled(false);
                    ivIsTurnOn.setImageResource(R.drawable.close_img);
                    ivMoneyCoinName.setVisibility(View.VISIBLE);
                } else {
                    isKaiqi = true;
                    etMoney.setHint("请设置报名费用");
                    etMoney.setEnabled(true);
                    ivIsTurnOn.setImageResource(R.drawable.kaiqi_img);
                    ivMoneyCoinName.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * chooseType 1 sets the start time and 2 sets the end time. The text formatted by TimeUtil is
     * what submit later copies into the bean.
     */
    public void showTime(int chooseType) {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (chooseType == 1) {
                    isChooseStartTime = true;
                    tvStartTime.setText(TimeUtil.getDateTime(date));
                } else if (chooseType == 2) {
                    isChooseEndTime = true;
                    tvEndTime.setText(TimeUtil.getDateTime(date));
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, true})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确认按钮文字
                .build();
        pvTime.show();
    }


    /**
     * Request code for the gallery pick, matched in onActivityResult.
     */
    public static final int RC_CHOOSE_PHOTO = 3001;

    /**
     * Returns true when storage write permission is held or the platform predates runtime
     * permissions. Otherwise it requests read and write together with code 1 and returns false, so
     * the user has to tap again after granting.
     */
    public boolean isGrantExternalRW(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity.checkSelfPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            activity.requestPermissions(new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, 1);

            return false;
        }

        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            // The picked image is turned into a bitmap, then a file, then a multipart part named
            // "file" with type image/jpg. Any exception in these steps is caught and printed, and
            // then no upload starts.
            case RC_CHOOSE_PHOTO:
                try {
                    Uri uri = data.getData();

                    //这个方法是根据Uri获取Bitmap图片的静态方法
                    Bitmap bitmap = ImageBitmapUtil.getBitmapFormUri(this, uri);
                    File file = ImageBitmapUtil.bitmapTurnFile(bitmap);

                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
                    MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                    tipLayout.showLoadingTransparent();
                    uploadImg(body);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Passes a 4001 from the next step back to the caller and closes; other results keep
            // the form open.
            case 2100:
                if (resultCode == 4001) {
                    setResult(4001);
                    finish();
                }
                break;
        }
    }

    /**
     * Comma-joined poster URLs, sent as the bean's url.
     */
    private String imgListStr;

    private void uploadImg(MultipartBody.Part mf2) {
        Http.http.createApi(HomeApi.class).uploadImg(mf2)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<UploadImageBean>() {
                    @Override
                    public void success(UploadImageBean bean, String msg) {
                        tipLayout.showContent();
                        // The count is taken before the new URL is inserted. With no earlier
                        // uploads the string restarts from this URL; otherwise the URL is
                        // appended, e.g. "a" then "b" gives "a,b".
                        if ((imgList.size() - 1) <= 0) {
                            imgListStr = bean.getMap().getUrl();
                        } else {
                            imgListStr = imgListStr + "," + bean.getMap().getUrl();
                        }

                        // Inserting at size - 1 keeps the placeholder last: [null] becomes [a,
                        // null], then [a, b, null].
                        imgList.add(imgList.size() - 1, bean.getMap().getUrl());
                        creatTwoLoadImgAdapter.notifyDataSetChanged();
                        showShort("上传成功");
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // A failed upload changes neither imgList nor imgListStr.
                        tipLayout.showContent();
                        showShort(msg);
                    }
                });
    }


    /**
     * Opens the gallery for any image type; the result arrives under RC_CHOOSE_PHOTO.
     */
    private void choosePhoto() {
        Intent intentPick = new Intent(Intent.ACTION_PICK, null);
        intentPick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intentPick, RC_CHOOSE_PHOTO);
    }

    @Override
    public void myClick(int position, int type) {
        // Type 1 asks to add a poster and opens the gallery only once storage permission is held;
        // type 2 deletes the poster at position.
        if (type == 1) {
            if (!isGrantExternalRW(this)) {
                showShort("请打开储权限后再打开相册");
            } else {
                choosePhoto();
            }
        } else if (type == 2) {
            imgList.remove(position);
            // The string is rebuilt from every entry except the trailing placeholder. For example,
            // removing index 0 from [a, b, null] leaves [b, null] and "b", and removing the last
            // upload leaves an empty string.
            imgListStr = TextUtils.join(",", imgList.subList(0, imgList.size() - 1));
            creatTwoLoadImgAdapter.notifyDataSetChanged();
        }
    }
}
