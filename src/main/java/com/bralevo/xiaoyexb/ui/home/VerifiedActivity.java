/*
 * Runs a real-name identity check. The user enters a name and ID number, then picks front and back
 * ID-card photos from the gallery; each photo is compressed, uploaded and replaced by its server
 * URL. The user then passes a face liveness check through MegLiveManager: submit leads through
 * camera and storage permission checks to a signed biz-token request, SDK pre-detection, detection
 * and a signed verify call, with the activity itself receiving the SDK callbacks. Only when verify
 * returns result code "1000" with ID-card confidence of at least 80 are the four fields posted to
 * the app server, after which the screen opens the activity detail page and finishes with result
 * 4001. The fields uploadType, positivePath, nogativePath and sign carry state between these
 * asynchronous steps.
 */
package com.bralevo.xiaoyexb.ui.home;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.api.HomeApi;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.bean.BaseBean;
import com.bralevo.xiaoyexb.bean.UploadImageBean;
import com.bralevo.xiaoyexb.customview.HttpRequestCallBack;
import com.bralevo.xiaoyexb.customview.HttpRequestManager;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.bralevo.xiaoyexb.http.Http;
import com.bralevo.xiaoyexb.http.RequestCallBack;
import com.bralevo.xiaoyexb.ui.me.CreateActDetailsActivity;
import com.bralevo.xiaoyexb.utils.GenerateSign;
import com.bralevo.xiaoyexb.utils.GsonUtil;
import com.bralevo.xiaoyexb.utils.LogUtils;
import com.bralevo.xiaoyexb.utils.SnackBarUtil;
import com.bralevo.xiaoyexb.utils.StringUtil;
import com.bralevo.xiaoyexb.utils.imageUtil.ImageBitmapUtil;
import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;
import com.megvii.meglive_sdk.manager.MegLiveManager;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements PreCallback (onPreStart, onPreFinish) and DetectCallback (onDetectFinish) so that the
 * SDK reports back to this activity, which is passed as the listener in preDetect.
 */
public class VerifiedActivity extends BaseActivity implements DetectCallback, PreCallback {
    private static final String API_KEY = "YOUR_API_KEY";
    private static final String SECRET = "YOUR_API_SECRET";
    /**
     * Endpoints for the two signed calls: the first returns the biz token that seeds
     * pre-detection, the second checks the detection data tied to that token, which was requested
     * with the entered name and ID number.
     */
    private static final String GET_BIZTOKEN_URL = "https://api.megvii.com/faceid/v3/sdk/get_biz_token";
    private static final String VERIFY_URL = "https://api.megvii.com/faceid/v3/sdk/verify";
    private static final int EXTERNAL_STORAGE_REQ_WRITE_EXTERNAL_STORAGE_CODE = 101;
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 100;
    /**
     * The only action beginDetect handles; buttonType is set to it on submit.
     */
    private static final int ACTION_YY = 1;
    /**
     * Sent alongside every sign so the server knows how the signature was built.
     */
    private static final String SIGN_VERSION = "hmac_sha1";
    /**
     * Request code that routes the gallery result to the compress-and-upload branch of
     * onActivityResult.
     */
    public static final int RC_CHOOSE_PHOTO = 3001;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_num)
    EditText etIdNum;
    @BindView(R.id.ll_zhengmian)
    LinearLayout llZhengmian;
    @BindView(R.id.iv_zhengmian)
    ImageView ivZhengmian;
    @BindView(R.id.ll_fanmian)
    LinearLayout llFanmian;
    @BindView(R.id.iv_fanmian)
    ImageView ivFanmian;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    private ProgressDialog mProgressDialog;
    private MegLiveManager megLiveManager;

    /**
     * Decides which field and preview the next successful upload fills; it is read only when the
     * upload response arrives, so it must still hold the side that was picked at that time.
     */
    private int uploadType; //上传类型(1正面2反面)
    /**
     * Holds the server URL from the upload response, not a local file path; it is empty until an
     * upload succeeds, and submit refuses to go on while it is empty.
     */
    private String positivePath;  //正面图片地址
    private String nogativePath;  //反面图片地址
    private int buttonType;

    @Override
    protected int getLayout() {
        return R.layout.activity_verified;
    }

    @Override
    protected void init() {
        // The dialog is not cancelable, so the user cannot close it during the network and SDK
        // steps; it is closed only through progressDialogDismiss.
        megLiveManager = MegLiveManager.getInstance();
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCancelable(false);

        // The sign covers a window from now to six minutes later, in seconds: at 1,000,000,000 ms
        // the start is 1,000,000 and the expiry is (1,000,000,000 + 360,000) / 1000 = 1,000,360.
        // getBizToken and verify rebuild it right before their calls.
        sign = GenerateSign.appSign(API_KEY, SECRET, System.currentTimeMillis() / 1000, (System.currentTimeMillis() + 6 * 60 * 1000) / 1000);
    }

    private String sign = "";

    @OnClick({R.id.rl_zhengmian, R.id.rl_fanmian, R.id.tv_submit})
    public void onViewClicked(View view) {
        // uploadType is set before the gallery opens so that the picked image, handled later in
        // onActivityResult and uploadImg, lands on the matching side.
        switch (view.getId()) {
            case R.id.rl_zhengmian:
                uploadType = 1;

                if (!isGrantExternalRW(this)) {
                    showShort("请打开储权限后再打开相册");
                    return;
                }

                choosePhoto();
                break;
            case R.id.rl_fanmian:
                uploadType = 2;

                if (!isGrantExternalRW(this)) {
                    showShort("请打开储权限后再打开相册");
                    return;
                }

                choosePhoto();
                break;
            // Checks run in the order name, ID number, front URL, back URL; the first empty one
            // shows its message and stops, so each tap shows only one hint.
            case R.id.tv_submit:
                if (StringUtil.isEmpty(etName.getText().toString())) {
                    showShort("请输入证件上的姓名");
                    return;
                }

                if (StringUtil.isEmpty(etIdNum.getText().toString())) {
                    showShort("请输入证件上的号码");
                    return;
                }

                if (StringUtil.isEmpty(positivePath)) {
                    showShort("请上传证件正面照");
                    return;
                }

                if (StringUtil.isEmpty(nogativePath)) {
                    showShort("请上传证件反面照");
                    return;
                }

                // Kept in a field because the permission chain (requestCameraPerm, then
                // requestWriteExternalPerm) ends in beginDetect(buttonType) rather than receiving
                // the action as an argument.
                buttonType = ACTION_YY;
                requestCameraPerm();
                break;
        }
    }

    private void choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, RC_CHOOSE_PHOTO);
    }

    /**
     * Returns true below Android 6.0 or when write access is already held. Otherwise it asks for
     * read and write storage, shows an explanation snackbar and returns false, so the caller does
     * not open the gallery on that tap.
     */
    public boolean isGrantExternalRW(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity.checkSelfPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, 1);
            SnackBarUtil.show(this, findViewById(R.id.ll_container),
                    "相册权限说明：", "用于上传证件照");
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Turns the picked image into a Bitmap, writes it to a file and wraps it as a
            // multipart part named "file" with type image/jpg. Any exception along the way is
            // caught and printed, and nothing is uploaded.
            case RC_CHOOSE_PHOTO: //相册选择 压缩并上传照片
                try {
                    Bitmap bitmap = ImageBitmapUtil.getBitmapFormUri(this, data.getData());
                    File head_icon = ImageBitmapUtil.bitmapTurnFile(bitmap);
                    RequestBody rf = RequestBody.create(MediaType.parse("image/jpg"), head_icon);
                    MultipartBody.Part part = MultipartBody.Part.createFormData("file", head_icon.getName(), rf);

                    // The transparent loading overlay stays until the success or fail callback in
                    // uploadImg restores the content.
                    tipLayout.showLoadingTransparent();
                    uploadImg(part);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // When the activity started with request code 2100 ends with result 4001, this screen
            // passes 4001 on to its own caller and closes.
            case 2100:
                if (resultCode == 4001) {
                    setResult(4001);
                    finish();
                }
                break;
        }
    }

    /**
     * On success, the response URL goes into positivePath or nogativePath according to uploadType;
     * Glide shows it in the matching preview and the placeholder layout is hidden. On failure,
     * only the server message is shown and the stored path is left as it was.
     */
    private void uploadImg(MultipartBody.Part part) {  //上传证件照
        Http.http.createApi(HomeApi.class)
                .uploadImg(part)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<UploadImageBean>() {
                    @Override
                    public void success(UploadImageBean uploadImageBeanBaseBean, String message) {
                        tipLayout.showContent();
                        showShort("上传成功");

                        if (uploadType == 1) {
                            positivePath = uploadImageBeanBaseBean.getMap().getUrl();

                            Glide.with(context).load(positivePath).into(ivZhengmian);
                            llZhengmian.setVisibility(View.GONE);
                        } else if (uploadType == 2) {
                            nogativePath = uploadImageBeanBaseBean.getMap().getUrl();

                            Glide.with(context).load(nogativePath).into(ivFanmian);
                            llFanmian.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showContent();
                        showShort(msg);
                    }
                });
    }

    /**
     * Permission chain for submit: camera first, then write storage, then beginDetect. Below
     * Android 6.0 it goes straight to detection. When a permission request is made here, the
     * method returns without starting detection.
     */
    private void requestCameraPerm() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
                SnackBarUtil.show(this, findViewById(R.id.ll_container),
                        "相机权限说明：", "用于拍摄证件照");
            } else {
                requestWriteExternalPerm();
            }
        } else {
            beginDetect(buttonType);
        }
    }

    private void requestWriteExternalPerm() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, EXTERNAL_STORAGE_REQ_WRITE_EXTERNAL_STORAGE_CODE);
            } else {
                beginDetect(buttonType);
            }
        } else {
            beginDetect(buttonType);
        }
    }

    /**
     * Only ACTION_YY starts anything; any other type does nothing. It asks for a biz token with
     * comparison type 1, the entered name and ID number, and no comparison image.
     */
    private void beginDetect(int type) {
        switch (type) {
            case ACTION_YY:
                getBizToken("meglive", 1, etName.getText().toString(), etIdNum.getText().toString(), "aaa", null);
                break;
        }
    }

    /**
     * Rebuilds the sign, shows the progress dialog and requests a biz token. On success, the value
     * under "biz_token" feeds preDetect with this activity as the listener; optString yields an
     * empty string rather than throwing when the key is absent. Unparseable JSON or an HTTP
     * failure closes the dialog and shows a message.
     */
    private void getBizToken(String uuid, int comparisonType, String idcardName, String idcardNum, String uniqueId, byte[] comparisonImage) {
        sign = GenerateSign.appSign(API_KEY, SECRET, System.currentTimeMillis() / 1000, (System.currentTimeMillis() + 6 * 60 * 1000) / 1000);
        mProgressDialog.show();
        HttpRequestManager.getInstance().getBizToken(this, GET_BIZTOKEN_URL, sign, SIGN_VERSION, uuid,
                comparisonType, idcardName, idcardNum, uniqueId,
                comparisonImage, new HttpRequestCallBack() {
                    @Override
                    public void onSuccess(String responseBody) {
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody);
                            String bizToken = jsonObject.optString("biz_token");
                            megLiveManager.preDetect(VerifiedActivity.this, bizToken, "zh", "https://api.megvii.com", VerifiedActivity.this);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            progressDialogDismiss();
                            showShort("初始化异常");
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, byte[] responseBody) {
                        progressDialogDismiss();
                        showShort("请填写正确的身份信息");
                        Log.w("onFailure", "statusCode=" + statusCode + ",responseBody" + new String(responseBody));
                    }
                });
    }

    /**
     * Both dialog helpers post through runOnUiThread so they can be called from any thread. The
     * null check covers calls made before init has created the dialog.
     */
    private void progressDialogDismiss() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Despite its name, this shows the progress dialog on the UI thread; it is used when
     * pre-detection starts and before verify.
     */
    private void showDialogDismiss() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mProgressDialog != null) {
                    mProgressDialog.show();
                }
            }
        });
    }

    /**
     * Error code 1000 counts as success, and the SDK's last string is sent to verify as bytes
     * together with the biz token; any other code only shows a message.
     */
    @Override
    public void onDetectFinish(String bizToken, int errorCode, String msg, String s) {
        if (1000 == errorCode) {
            verify(bizToken, s.getBytes());
        } else {
            showShort("识别失败");
        }
    }

    /**
     * Success needs result_code "1000" and verification.idcard.confidence of at least 80: a
     * confidence of 80.0 goes on to actPay, while 79.9 asks the user to repeat the actions. A
     * missing key makes getString or getJSONObject throw, which is caught and printed with no
     * message shown. Both callbacks dismiss the dialog first.
     */
    private void verify(String bizToken, byte[] bytes) {
        sign = GenerateSign.appSign(API_KEY, SECRET, System.currentTimeMillis() / 1000, (System.currentTimeMillis() + 6 * 60 * 1000) / 1000);
        showDialogDismiss();
        HttpRequestManager.getInstance().verify(this, VERIFY_URL, sign, SIGN_VERSION, bizToken, bytes, new HttpRequestCallBack() {
            @Override
            public void onSuccess(String responseBody) {
                progressDialogDismiss();
                try {
                    JSONObject json = new JSONObject(responseBody);
                    String result_code = json.getString("result_code");
                    if (result_code.equals("1000")) {
                        JSONObject person = json.getJSONObject("verification")
                                .getJSONObject("idcard");
                        if (person.getDouble("confidence") >= 80) {
                            tipLayout.showLoadingTransparent();
                            actPay();
                        } else {
                            showShort("识别失败,请按照提示动作重新识别");
                        }
                    } else {
                        showShort("识别失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody) {
                progressDialogDismiss();
                showShort("识别过程异常");
            }
        });
    }

    /**
     * Posts the name, ID number and both uploaded image URLs under the keys name, identityCard,
     * positivePath and nogativePath. On success it opens CreateActDetailsActivity, sets result
     * 4001 and finishes. On failure it clears the overlay and shows the server message, leaving
     * the user on this screen.
     */
    private void actPay() {

        map = new HashMap<>();
        map.put("name", etName.getText().toString());
        map.put("identityCard", etIdNum.getText().toString());
        map.put("positivePath", positivePath);
        map.put("nogativePath", nogativePath);

        Http.http.createApi(HomeApi.class)
                .postShimingRz(map)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<BaseBean>() {
                    @Override
                    public void success(BaseBean baseBean, String message) {
                        LogUtils.e("上传成功==>"+ GsonUtil.GsonString(baseBean));
                        tipLayout.showContent();

                        Intent intent = new Intent(VerifiedActivity.this, CreateActDetailsActivity.class);
                        startActivity(intent);
                        setResult(4001);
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
    public void onPreStart() {
        showDialogDismiss();
    }

    /**
     * Pre-detection code 1000 starts detection with vertical detection type 0. On any other code
     * the dialog closes and nothing more happens, so the user has to tap submit again.
     */
    @Override
    public void onPreFinish(String bizToken, int errorCode, String message) {
        progressDialogDismiss();
        if (1000 == errorCode) {
            megLiveManager.setVerticalDetectionType(0);
            megLiveManager.startDetect(VerifiedActivity.this);
        }
    }
}
