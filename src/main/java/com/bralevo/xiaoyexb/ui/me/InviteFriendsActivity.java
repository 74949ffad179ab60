/*
 * Shows the invitation code and a QR image of the share link, both taken from its starting intent.
 * The QR bitmap is encoded to PNG bytes, which Glide then loads into the image view.
 */
package com.bralevo.xiaoyexb.ui.me;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.utils.QRImageUtil;

import java.io.ByteArrayOutputStream;

/**
 * @desc 邀请好友
 **/
public class InviteFriendsActivity extends BaseActivity {
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_invitation_code)
    TextView tvInvitationCode;

    @Override
    protected int getLayout() {
        return R.layout.activity_invite_friends;
    }

    @Override
    protected void init() {
        String invitationCode=getIntent().getStringExtra("invitationCode");
        String shareUrl=getIntent().getStringExtra("shareUrl");
        tvInvitationCode.setText(invitationCode);
        // If the QR helper returns null, the image view is left empty, while the code text is
        // still set.
        Bitmap bitmap = QRImageUtil.createNobgQRImage(this, shareUrl);
        if (bitmap != null) {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            byte[] byteArray = os.toByteArray();
            Glide.with(this)
                    .load(byteArray)
                    .into(ivQrCode);
        }
    }
}
