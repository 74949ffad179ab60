/*
 * Collects a feedback title, a description and up to five images, then posts them to the server.
 * Each image picked from the gallery or taken with the camera is uploaded straight away, and the
 * URL the server returns is appended to imgList, which the grid adapter shows. Submitting joins
 * those URLs with commas, sends them with the two text fields, and on success returns result code
 * 8008 and finishes. fileFm holds the camera's target file while the camera activity runs and
 * survives recreation through the saved instance state. Camera and storage permissions are checked
 * before either picker is launched.
 */
package com.bralevo.xiaoyexb.ui.me;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.adapter.PublishPlAdapter;
import com.bralevo.xiaoyexb.api.HomeApi;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.bean.BaseBean;
import com.bralevo.xiaoyexb.bean.UploadImageBean;
import com.bralevo.xiaoyexb.customview.MyGridView;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.bralevo.xiaoyexb.http.Http;
import com.bralevo.xiaoyexb.http.RequestCallBack;
import com.bralevo.xiaoyexb.utils.GsonUtil;
import com.bralevo.xiaoyexb.utils.LogUtils;
import com.bralevo.xiaoyexb.utils.MyClickBq;
import com.bralevo.xiaoyexb.utils.SnackBarUtil;
import com.bralevo.xiaoyexb.utils.StringUtil;
import com.bralevo.xiaoyexb.utils.imageUtil.ImageBitmapUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 建议与反馈
 */
public class FeedBackActivity extends BaseActivity implements MyClickBq {


    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.edt_phone_or_emm)
    EditText edtPhoneOrEmm;
    @BindView(R.id.edt_feedback_content)
    EditText edtFeedbackContent;

    /**
     * Built in init over imgList and notified after every add or remove, so the grid always
     * mirrors the uploaded URLs.
     */
    private PublishPlAdapter zbTypeListAdapter;
    /**
     * Holds server URLs of images that finished uploading, not local paths; submitFeedBack joins
     * them into the request.
     */
    private List<String> imgList;
    /**
     * Non-null only while the add-image sheet is open; each sheet button dismisses it and clears
     * the field.
     */
    private PopupWindow popupWindowDetails;
    /**
     * Request codes for the gallery picker and the camera; onActivityResult chooses its branch by
     * these values, so they must stay distinct.
     */
    public static final int RC_CHOOSE_PHOTO = 3001;             //打开相册
    public static final int CAMERA_RESULT_CODE = 3002;
    private File fileFm; //拍照保存的文件
    @BindView(R.id.grid_view)
    MyGridView gridView;

    @Override
    protected void init() {
        imgList = new ArrayList<>();
        zbTypeListAdapter = new PublishPlAdapter(context, imgList, this);
        gridView.setAdapter(zbTypeListAdapter);
    }

    @OnClick({R.id.rl_add_img, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_add_img:       //添加图片

                // The limit counts only finished uploads, because a URL is added to imgList only
                // when its upload succeeds.
                if (imgList.size() >= 5) {
                    showShort("最多添加5张照片");
                    return;
                }
                showPoolPopwindow();

                break;

            case R.id.tv_submit:       //提交反馈

                if (StringUtil.isEmpty(edtPhoneOrEmm.getText().toString())) {
                    showShort("请输入建议的主题");
                    return;
                }
                if (StringUtil.isEmpty(edtFeedbackContent.getText().toString())) {
                    showShort("请输入您遇到的问题或优化建议");
                    return;
                }

                if (imgList.size() > 5) {
                    showShort("内容图片上传不能超过5张");
                    return;
                }

                // The overlay stays up until one of the submit callbacks calls showContent.
                tipLayout.showLoadingTransparent();
                submitFeedBack();


                break;
        }

    }


    //添加图片
    private void showPoolPopwindow() {
        // Builds a bottom sheet with camera, gallery and cancel options, and dims the activity
        // while it is open.
        View contentView = LayoutInflater.from(this).inflate(R.layout.save_pop, null);
        final TextView tvSave = contentView.findViewById(R.id.tv_save);
        final TextView tvPhoto = contentView.findViewById(R.id.tv_photo);
        final TextView tvCancle = contentView.findViewById(R.id.tv_cancle);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindowDetails != null && popupWindowDetails.isShowing()) {
                    popupWindowDetails.dismiss();
                    popupWindowDetails = null;
                }
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindowDetails != null && popupWindowDetails.isShowing()) {
                    popupWindowDetails.dismiss();
                    popupWindowDetails = null;
                }
                // Returns false after asking for the permission, so the user must tap the option
                // again once it is granted.
                if (!isTakePictures(FeedBackActivity.this)) {
                    Toast.makeText(FeedBackActivity.this, "请打开相机权限后再拍照", Toast.LENGTH_LONG).show();
                    return;
                }
                // *****************调用系统相机拍照******************************
                openSysCamera();
            }
        });
        tvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (popupWindowDetails != null && popupWindowDetails.isShowing()) {
                    popupWindowDetails.dismiss();
                    popupWindowDetails = null;
                }
                if (!isGrantExternalRW(FeedBackActivity.this)) {
                    Toast.makeText(FeedBackActivity.this, "请打开储权限后再打开相册", Toast.LENGTH_LONG).show();
                    return;
                }
                // *****************打开系统相册********************************
                choosePhoto();
            }
        });
        // The final true makes the popup focusable; with the transparent background and
        // outside-touchable set, a tap outside the sheet dismisses it.
        popupWindowDetails = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindowDetails.setTouchable(true);
        popupWindowDetails.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindowDetails.setOutsideTouchable(true);
        popupWindowDetails.setAnimationStyle(R.style.mypopwindow_anim_style);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Dims the whole activity to half opacity; the dismiss listener sets alpha back to 1
        // however the sheet is closed.
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        popupWindowDetails.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        // Registered after showAtLocation, which is fine because it is only called later, on
        // dismissal.
        popupWindowDetails.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case RC_CHOOSE_PHOTO://打开相册
                // Compresses the picked image, writes it to a file and uploads it as the multipart
                // field "file". Any exception while reading, converting or building the part is
                // printed and skipped, so no loading overlay is shown and nothing is uploaded.
                Bitmap headphoto = null;
                try {
                    headphoto = ImageBitmapUtil.getBitmapFormUri(this, data.getData());// 压缩后的图片
                    // This local fileFm shadows the field, so the camera target file is left
                    // untouched.
                    File fileFm = ImageBitmapUtil.bitmapTurnFile(headphoto); //转化file，支持上传
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), fileFm);
                    MultipartBody.Part body =
                            MultipartBody.Part.createFormData("file", fileFm.getName(), requestFile);
                    tipLayout.showLoadingTransparent();

                    uploadImg(body);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case CAMERA_RESULT_CODE://打开相机
                // 取消拍照时文件为空，不上传
                if (resultCode != RESULT_OK) {
                    break;
                }
                // The camera writes the full image into fileFm through EXTRA_OUTPUT, so the result
                // intent is not read. This part is sent as "file".
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), fileFm);
                MultipartBody.Part body =
                        MultipartBody.Part.createFormData("file", fileFm.getName(), requestFile);
                tipLayout.showLoadingTransparent();

                uploadImg(body);
                break;

        }

    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The activity may be destroyed while the camera app is in front; saving the path lets the
        // camera branch of onActivityResult find the file after recreation.
        if (fileFm != null) {
            outState.putString("fileFm", fileFm.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String path = savedInstanceState.getString("fileFm");
        if (path != null) {
            fileFm = new File(path);
        }
    }


    /**
     * 上传图片
     */
    private void uploadImg(MultipartBody.Part body) {
        // Upload result handling: on success the returned URL is appended and the grid redrawn; on
        // failure the overlay is cleared and the server message shown.
        Http.http.createApi(HomeApi.class)
                .uploadImg(body)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<UploadImageBean>() {
                    @Override
                    public void success(UploadImageBean bean, String mag) {
                        LogUtils.e("上传图片成功==>" + GsonUtil.GsonString(bean));
                        tipLayout.showContent();
                        imgList.add(bean.getMap().getUrl());
                        zbTypeListAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showContent();
                        showShort(msg);
                    }
                });


    }


    //相機拍照
    private void openSysCamera() {
        // Creates an empty target file, then asks the camera to write the full-size photo into it
        // through EXTRA_OUTPUT.
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        try {
            fileFm = createOriImageFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If file creation throws, the exception is printed and the camera starts only when fileFm
        // is still non-null.
        if (fileFm != null) {
            Uri imageUri;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri = FileProvider.getUriForFile(this,  getPackageName()+".provider", fileFm);
            }else{
                imageUri = Uri.fromFile(fileFm);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, CAMERA_RESULT_CODE);
        }
    }
    //相冊
    private void choosePhoto() {
        // ACTION_PICK on the external images collection; the chosen image's URI comes back in the
        // result intent's data.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, RC_CHOOSE_PHOTO);
    }


    /**
     * 是否有相机权限
     */
    public boolean isTakePictures(Activity activity) {
        int currentapiVersion = Build.VERSION.SDK_INT;
        // Before API 23 permissions are granted at install, so the check passes without asking.
        if (currentapiVersion >= 23) {
            int hasFinePermission = activity.checkSelfPermission(Manifest.permission.CAMERA);
            if (hasFinePermission != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                SnackBarUtil.show(this, findViewById(R.id.ll_container), "相机权限说明：", "用于拍摄反馈图片");
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * 是否有存储权限
     */
    public boolean isGrantExternalRW(Activity activity) {
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= 23) {
            // Only write access is checked, while both read and write are requested; a denial also
            // shows an explanation snackbar and returns false.
            if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                SnackBarUtil.show(this, findViewById(R.id.ll_container), "相册权限说明：", "用于上传反馈图片");
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }


    // ****************创建临时文件****************************************
    private File createOriImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "HomePic_" + timeStamp;
        // Saves into the app-specific external Pictures directory under OriPicture, creating the
        // folders if they do not exist.
        File storageDir = new File(this.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/OriPicture");
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        // createTempFile appends a random part to the prefix, so two photos taken in the same
        // second still get distinct files.
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        return image;
    }


    /**
     * 提交反馈
     */
    private void submitFeedBack() {
        // Joins URLs with commas and no trailing separator, e.g. ["a","b","c"] becomes "a,b,c";
        // with no images imgUrl stays empty.
        String imgUrl = "";
        for (int i = 0; i < imgList.size(); i++) {
            if (StringUtil.isEmpty(imgUrl)) {
                imgUrl = imgUrl + imgList.get(i);
            } else {
                imgUrl = imgUrl + "," + imgList.get(i);
            }
        }

        // Request fields: memo is the description, title is the subject field, imgUrl is the
        // joined URL string.
        map = new HashMap<>();

        map.put("memo", edtFeedbackContent.getText().toString());
        map.put("title", edtPhoneOrEmm.getText().toString());
        map.put("imgUrl", imgUrl);

        Http.http.createApi(HomeApi.class)
                .postSubmitFeedBack(map)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<BaseBean>() {

                    @Override
                    public void success(BaseBean bean, String mag) {
                        tipLayout.showContent();
                        showShort("提交反馈内容成功");

                        // 8008 is the result code FeedbackListActivity checks to reload its first
                        // page.
                        setResult(8008);
                        finish();


                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showContent();
                        showShort(msg);
                    }
                });

    }


    @Override
    public void myClick(int postion, boolean isCheck) {
        imgList.remove(postion);
        zbTypeListAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_feed_back;
    }
}
