/*
 * Shows the member's avatar and name taken from the launching intent and lets the user change
 * either one. A new avatar takes three steps: the storage-permission check, the system image
 * picker, then onActivityResult, which turns the chosen image into a file and uploads it. The URL
 * returned by the upload is then sent in a second request that saves it as the avatar. A new name
 * comes from a dialog and goes out in one request. Each path shows a transparent loading state,
 * ends with showContent when its last request succeeds or any request fails, and posts
 * MessageEvent(1) on the default EventBus on success.
 */
package com.bralevo.xiaoyexb.ui.me;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.api.HomeApi;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.base.MessageEvent;
import com.bralevo.xiaoyexb.bean.BaseBean;
import com.bralevo.xiaoyexb.bean.UploadImageBean;
import com.bralevo.xiaoyexb.customview.CircleImageView;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.bralevo.xiaoyexb.customview.UserNameDialog;
import com.bralevo.xiaoyexb.http.Http;
import com.bralevo.xiaoyexb.http.RequestCallBack;
import com.bralevo.xiaoyexb.utils.GsonUtil;
import com.bralevo.xiaoyexb.utils.LogUtils;
import com.bralevo.xiaoyexb.utils.SnackBarUtil;
import com.bralevo.xiaoyexb.utils.imageUtil.ImageBitmapUtil;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class UserInfoActivity extends BaseActivity {


  @BindView(R.id.iv_user)
  CircleImageView ivUser;
  @BindView(R.id.tipLayout)
  TipLayout tipLayout;
  @BindView(R.id.tv_user_name)
  TextView tvUserName;
  private UserNameDialog userNameDialog;

  @Override
  protected int getLayout() {
    return R.layout.activity_user_info;
  }

  @Override
  protected void init() {
    String avatar = getIntent().getStringExtra("memberAvatar");
    // A missing memberName extra gives null, which setText shows as empty text.
    String name = getIntent().getStringExtra("memberName");
    Glide.with(context).load(avatar).into(ivUser);
    tvUserName.setText(name);
  }

  /**
   * Returns true at once below API 23, or when write access is already granted. Otherwise it shows
   * an explanation snackbar, requests read and write storage with request code 1, and returns
   * false, so the current click does not open the picker.
   */
  @TargetApi(23)
  public boolean isGrantExternalRW(Activity activity) {

    // The check looks at write access alone, while the request below asks for read and write
    // together.
    if (Build.VERSION.SDK_INT >= 23 && activity.checkSelfPermission(
      Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
      SnackBarUtil.show(this, findViewById(R.id.rl_update_img), "相册权限说明：", "用于上传头像");
      activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
      return false;
    } else {
      return true;
    }
  }

  /**
   * Ties the picker launch to its result in onActivityResult; results with any other request code
   * are ignored there.
   */
  public static final int RC_CHOOSE_PHOTO = 3001;

  private void choosePhoto() {

    // ACTION_PICK on the external images collection opens a gallery picker limited to images, and
    // the chosen item comes back as a content URI in the result intent.
    Intent intent = new Intent(Intent.ACTION_PICK, null);
    intent.setDataAndType(MediaStore.
      Images.Media.EXTERNAL_CONTENT_URI, "image/*");
    startActivityForResult(intent, RC_CHOOSE_PHOTO);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // On cancel, data is null, so the exception lands in the catch below and nothing is
    // uploaded. Only a picked image that cannot be read shows a message.
    if (requestCode == RC_CHOOSE_PHOTO) {
      try {
        Bitmap bitmap = ImageBitmapUtil.getBitmapFormUri(this, data.getData());
        // The bitmap is written to a file because the multipart part is built from a File; the
        // server receives it under the form field named file, with the file's own name.
        final File file = ImageBitmapUtil.bitmapTurnFile(bitmap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        // Loading is shown only once the file is ready, so a read failure never leaves the screen
        // stuck in the loading state.
        tipLayout.showLoadingTransparent();
        uploadImg(body);
      }
      catch (Exception e) {
        e.printStackTrace();
        if (resultCode == RESULT_OK) {
          showShort("图片读取失败");
        }
      }
    }
  }

  @OnClick({R.id.rl_update_img, R.id.rl_update_name}) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.rl_update_img:
        // When permission is missing, the system request dialog from isGrantExternalRW is already
        // on screen and this toast appears alongside it.
        if (isGrantExternalRW(this)) {
          choosePhoto();
        }
        else {
          showShort("请打开储权限后再打开相册");
        }


        break;
      case R.id.rl_update_name:
        showUpdateNameDialog();
        break;
    }
  }

  /**
   * Dismisses any earlier dialog and creates a fresh one on every call, so this method never
   * leaves two name dialogs showing.
   */
  public void showUpdateNameDialog() {
    if (userNameDialog != null) {
      userNameDialog.dismiss();
    }

    userNameDialog = new UserNameDialog(context) {
      @Override
      public void ok(String name) {
        super.ok(name);
        if (userNameDialog != null) {
          userNameDialog.dismiss();
        }
        // The dialog closes first, then the loading state covers the screen until a callback of
        // updateUserNmae restores the content.
        tipLayout.showLoadingTransparent();
        updateUserNmae(name);
      }

      @Override
      public void no() {
        super.no();
        if (userNameDialog != null) {
          userNameDialog.dismiss();
        }
      }
    };
    userNameDialog.show();
  }

  private void uploadImg(MultipartBody.Part body) {
    Http.http.createApi(HomeApi.class).uploadImg(body).compose(applySchedulers())
                                                      .subscribe(new RequestCallBack<UploadImageBean>() {
                                                        @Override
                                                        public void success(UploadImageBean data, String successMsg) {
                                                          LogUtils.e("上传图片成功==>" + GsonUtil.GsonString(data));
                                                          updateUserImg(data.getMap().getUrl());

                                                        }

                                                        @Override
                                                        public void fail(int errorCode, String errorMsg) {
                                                          tipLayout.showContent();
                                                          showShort(errorMsg);
                                                        }
                                                      });
  }

  private void updateUserImg(String url) {
    // map is an inherited field that gets a new HashMap for each request, so the avatar and name
    // requests never share parameters.
    map = new HashMap<>();
    map.put("imgUrl", url);

    Http.http.createApi(HomeApi.class).updateUserImg(map).compose(applySchedulers())
                                                         .subscribe(new RequestCallBack<BaseBean>() {
                                                           @Override
                                                           public void success(BaseBean data, String successMsg) {
                                                             tipLayout.showContent();
                                                             showShort("修改头像成功");
                                                             // The image is reloaded from the saved URL only
                                                             // after the server confirms, and the event tells
                                                             // EventBus subscribers that the profile changed.
                                                             Glide.with(context).load(url).into(ivUser);
                                                             EventBus.getDefault().post(new MessageEvent(1));

                                                           }

                                                           @Override
                                                           public void fail(int errorCode, String errorMsg) {
                                                             tipLayout.showContent();
                                                             showShort(errorMsg);
                                                           }
                                                         });
  }

  private void updateUserNmae(String name) {
    map = new HashMap<>();
    map.put("nickName", name);

    Http.http.createApi(HomeApi.class).updateUserName(map).compose(applySchedulers())
                                                          .subscribe(new RequestCallBack<BaseBean>() {
                                                            @Override
                                                            public void success(BaseBean data, String successMsg) {
                                                              tipLayout.showContent();
                                                              showShort("修改昵称成功");
                                                              // The label is set from the local name only on
                                                              // success, so a failed request leaves the old name
                                                              // on screen.
                                                              tvUserName.setText(name);
                                                              EventBus.getDefault().post(new MessageEvent(1));
                                                            }

                                                            @Override
                                                            public void fail(int errorCode, String errorMsg) {
                                                              tipLayout.showContent();
                                                              showShort(errorMsg);
                                                            }
                                                          });
  }
}
