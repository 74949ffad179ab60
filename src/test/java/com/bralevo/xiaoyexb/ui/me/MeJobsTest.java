/*
 * Drives the Me tab and the screens it opens through Robolectric against the test server inherited
 * from AppTest, then checks what the screens show and what the server stores. Most tests log in as
 * user 1 and open the tab through meTab. Image checks run two ways: shows waits for Glide and
 * reads the address it loaded, and served fetches the server's copy of an upload and samples its
 * colour. Gallery picks are answered with temporary one-colour PNGs from picture, passed through
 * pick. Lists are counted with one row taken off for the footer the list adds.
 */
package com.bralevo.xiaoyexb.ui.me;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralevo.xiaoyexb.AppTest;
import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.base.MainActivity;
import com.bralevo.xiaoyexb.base.MessageEvent;
import com.bralevo.xiaoyexb.base.MyApplication;
import com.bralevo.xiaoyexb.bean.FkListBean;
import com.bralevo.xiaoyexb.ui.login.LoginActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab: its header, the login prompt, logging out, the profile, inviting, settings, feedback, about, help, wallet. */
public class MeJobsTest extends AppTest {
    /**
     * Both storage permissions are granted or denied together, because the gallery paths below
     * check for them as a pair.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Starts MainActivity as the launcher would, then taps the Me tab; the tab lives inside the
     * same activity, so that activity is what the tests query and follow from.
     */
    private MainActivity meTab() {
        MainActivity main = launch(MainActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        click(main.findViewById(R.id.ll_me));
        return main;
    }

    /**
     * The Robolectric application, whose shadow grants and denies permissions and holds the latest
     * popup window.
     */
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The address Glide loaded into the image view, once the image shows. */
    private Object shows(ImageView view) throws Exception {
        // Glide loads off the main thread, so this keeps settling for up to five seconds until a
        // drawable appears; the assertion then fails the test if none ever shows.
        for (long until = System.currentTimeMillis() + 5000; view.getDrawable() == null && System.currentTimeMillis() < until; ) settle();
        assertNotNull(view.getDrawable());
        // Glide keeps its request on the view under its custom-target tag id, and reflection reads
        // the request's private model field, the URL the load was started with.
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    private static boolean near(int a, int b) {
        // Compares blue, green and red in turn (shifts 0, 8 and 16) and allows up to 24 per
        // channel, because PNG re-encoding or scaling on the server may shift colours slightly;
        // for example 0x2060e0 against 0x1f62dc differs by 1, 2 and 4, so the two count as near.
        for (int shift = 0; shift <= 16; shift += 8) if (Math.abs((a >> shift & 255) - (b >> shift & 255)) > 24) return false;
        return true;
    }

    /** A small one-colour picture in the "gallery". */
    private static File picture(int rgb) throws Exception {
        // A 24 by 16 solid-colour image, big enough that sampling pixel (2,2) in served lands
        // inside it.
        BufferedImage img = new BufferedImage(24, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 24; x++) for (int y = 0; y < 16; y++) img.setRGB(x, y, rgb);
        // Each call makes a new temporary file, deleted when the JVM exits, so several picks in
        // one test never overwrite one another.
        File file = File.createTempFile("pick", ".png");
        file.deleteOnExit();
        ImageIO.write(img, "png", file);
        return file;
    }

    /** Answers the screen's gallery pick as Android does. */
    private void pick(Activity screen, File file) {
        // Pops the intent the screen started for a result; asserting ACTION_PICK proves the
        // gallery, and not a permission request, was asked for.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Delivers RESULT_OK with the file's URI as data, the way a gallery app returns a chosen
        // picture, then settles so any upload and UI update finish.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        settle();
    }

    private int served(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // Reads the image the server serves at the URL and masks off alpha, so the value
            // compares with the 24-bit colours passed to picture.
            return ImageIO.read(in).getRGB(2, 2) & 0xffffff;
        }
    }

    @Test
    public void meHeaderShowsTheProfile() throws Exception {
        // User 1's profile on the test server carries this nickname and the avatar path
        // files/avatar.png.
        login(1);
        MainActivity main = meTab();
        assertEquals("小明家长", text(main, R.id.tv_user_name));
        // The header must load the avatar from the server's base URL joined with the stored
        // relative path.
        assertEquals(server.baseUrl() + "files/avatar.png", shows((ImageView) main.findViewById(R.id.iv_user)));
    }

    @Test
    public void meHeaderRefreshesOnEventOne() {
        login(1);
        MainActivity main = meTab();
        // Changes the name only on the server, so the header can show it only if event code 1
        // makes the tab fetch the profile again.
        server.store.user(1).nickName = "小明妈妈";
        EventBus.getDefault().post(new MessageEvent(1));
        settle();
        assertEquals("小明妈妈", text(main, R.id.tv_user_name));
    }

    @Test
    public void loggedOutTapsPromptToLogIn() {
        // No login call, so every Me action below should meet the login prompt.
        MainActivity main = launch(MainActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        click(main.findViewById(R.id.tv_query_info));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("尚未登录，请前往登录!", text(prompt.getWindow().getDecorView(), R.id.tv_neirong));
        click(prompt.findViewById(R.id.tv_no));
        assertFalse(prompt.isShowing());
        click(main.findViewById(R.id.ll_me));
        // Each of these nine items is tapped while logged out; each must open the same prompt,
        // which is cancelled again before the next tap.
        int[] items = {R.id.ll_qianbao, R.id.rl_yaoqin, R.id.rl_user_info, R.id.rl_set, R.id.rl_lgout, R.id.rl_help, R.id.rl_fankui, R.id.rl_on, R.id.rl_create_act_xq};
        for (int item : items) {
            click(main.findViewById(item));
            prompt = ShadowDialog.getLatestDialog();
            assertTrue(prompt.isShowing());
            assertEquals("尚未登录，请前往登录!", text(prompt.getWindow().getDecorView(), R.id.tv_neirong));
            click(prompt.findViewById(R.id.tv_no));
        }
        // Cancelling never starts a screen, so nothing is queued after all nine items.
        assertNull(shadowOf(main).getNextStartedActivity());
        // Confirming the prompt instead finishes the main screen and opens LoginActivity.
        click(main.findViewById(R.id.rl_set));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logOutClearsTheTokenAndOpensLogin() {
        login(1);
        MainActivity main = meTab();
        // Logging out asks for confirmation first; the token is cleared only after tv_ok.
        click(main.findViewById(R.id.rl_lgout));
        assertEquals("确定退出登录吗？", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_neirong));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertNull(MyApplication.getToken());
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changeTheAvatarFromTheGallery() throws Exception {
        login(1);
        MainActivity main = meTab();
        click(main.findViewById(R.id.rl_user_info));
        UserInfoActivity info = follow(main, UserInfoActivity.class);
        assertEquals("小明家长", text(info, R.id.tv_user_name));
        // Permission is granted before the tap, so the avatar row opens the gallery directly.
        shadowOf(app()).grantPermissions(STORAGE);
        click(info.findViewById(R.id.rl_update_img));
        pick(info, picture(0x2060e0));
        assertEquals("修改头像成功", toast());
        String avatar = server.store.user(1).avatar;
        assertTrue(avatar, avatar.startsWith("files/"));
        // The stored avatar is relative, so the base URL is put in front; the served pixel must be
        // near the blue that was picked, which shows the bytes really reached the server.
        assertTrue(near(served(server.baseUrl() + avatar), 0x2060e0));
        assertEquals(server.baseUrl() + avatar, shows((ImageView) info.findViewById(R.id.iv_user)));
        // The Me header updates as well as the profile screen.
        assertEquals(server.baseUrl() + avatar, shows((ImageView) main.findViewById(R.id.iv_user)));
    }

    // Without storage permission no gallery opens
    @Test
    public void avatarNeedsStoragePermission() {
        login(1);
        shadowOf(app()).denyPermissions(STORAGE);
        // The profile screen is launched directly with the extras it reads, an empty avatar among
        // them.
        UserInfoActivity info = launch(UserInfoActivity.class, new Intent().putExtra("memberName", "小明家长").putExtra("memberAvatar", ""));
        click(info.findViewById(R.id.rl_update_img));
        assertEquals("请打开储权限后再打开相册", toast());
        // Denial shows a toast and starts the platform's permission request intent.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(info).getNextStartedActivityForResult().intent.getAction());
        // Nothing else was queued after the permission request, which shows the gallery was never
        // opened.
        assertNull(shadowOf(info).getNextStartedActivityForResult());
    }

    @Test
    public void changeTheNickname() {
        login(1);
        MainActivity main = meTab();
        click(main.findViewById(R.id.rl_user_info));
        UserInfoActivity info = follow(main, UserInfoActivity.class);
        click(info.findViewById(R.id.rl_update_name));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("");
        click(dialog.findViewById(R.id.tv_ok));
        assertEquals("昵称不能为空", toast());
        assertEquals("小明家长", text(info, R.id.tv_user_name));
        click(info.findViewById(R.id.rl_update_name));
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("小明爸爸");
        click(dialog.findViewById(R.id.tv_ok));
        // A valid name closes the dialog and is then seen in three places: the profile screen, the
        // server's record and the Me header.
        assertFalse(dialog.isShowing());
        assertEquals("修改昵称成功", toast());
        assertEquals("小明爸爸", text(info, R.id.tv_user_name));
        assertEquals("小明爸爸", server.store.user(1).nickName);
        assertEquals("小明爸爸", text(main, R.id.tv_user_name));
    }

    @Test
    public void inviteFriendsShowsTheCodeAndAQrCodeOfTheShareUrl() throws Exception {
        login(1);
        MainActivity main = meTab();
        click(main.findViewById(R.id.rl_yaoqin));
        InviteFriendsActivity invite = follow(main, InviteFriendsActivity.class);
        assertEquals("YQ0001", text(invite, R.id.tv_invitation_code));
        ImageView view = invite.findViewById(R.id.iv_qr_code);
        // Waits until the QR image is drawn before its bitmap is read.
        shows(view);
        Bitmap qr = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // Pixels with alpha below 128 count as white, so a transparent background reads as the
        // light side of the code; for example 0x00000000 has alpha 0 and becomes 0xffffffff.
        for (int i = 0; i < px.length; i++) if (px[i] >>> 24 < 128) px[i] = 0xffffffff; // on the page's white
        // The pixels are binarized and decoded with ZXing, so the test checks the share URL the
        // code holds and not just that a picture exists.
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText();
        assertEquals(server.baseUrl() + "invite?code=YQ0001", decoded);
    }

    @Test
    public void settingsLeadToThePhoneAndPasswordChanges() {
        login(1);
        MainActivity main = meTab();
        click(main.findViewById(R.id.rl_set));
        SetActivity set = follow(main, SetActivity.class);
        click(set.findViewById(R.id.rl_update_phone));
        Intent phone = shadowOf(set).getNextStartedActivity();
        // The phone change screen gets the stored mobile under memberMobile, while the password
        // screen gets it under phone, together with type "2".
        assertEquals("com.bralevo.xiaoyexb.ui.login.UpPhoneSenCodeActivity", phone.getComponent().getClassName());
        assertEquals("13800000001", phone.getStringExtra("memberMobile"));
        click(set.findViewById(R.id.rl_update_login_pwd));
        Intent pwd = shadowOf(set).getNextStartedActivity();
        assertEquals("com.bralevo.xiaoyexb.ui.login.SafetySendCodeActivity", pwd.getComponent().getClassName());
        assertEquals("13800000001", pwd.getStringExtra("phone"));
        assertEquals("2", pwd.getStringExtra("type"));
    }

    @Test
    public void aboutUsShowsTheServicePhoneAndVersion() {
        login(1);
        MainActivity main = meTab();
        // The About row's first child carries its label, which is checked before it is tapped.
        assertEquals("关于我们", ((TextView) ((ViewGroup) main.findViewById(R.id.rl_on)).getChildAt(0)).getText().toString());
        click(main.findViewById(R.id.rl_on));
        AboutUsActivity about = follow(main, AboutUsActivity.class);
        assertEquals("400-800-1234", text(about, R.id.tv_phone));
        assertEquals("V1.0", text(about, R.id.tv_version));
    }

    // The Me placeholders, and the wallet run as Android would start it
    @Test
    public void placeholdersAndWallet() {
        login(1);
        MainActivity main = meTab();
        // These three Me items only toast; ShadowToast.reset before each click clears earlier
        // toasts, so every item must raise its own.
        for (int item : new int[]{R.id.ll_qianbao, R.id.rl_create_act_xq, R.id.rl_help}) {
            ShadowToast.reset();
            click(main.findViewById(item));
            assertEquals("功能暂未开放", toast());
        }
        // The wallet is started by explicit intent, not from the Me tab, whose wallet item only
        // toasts.
        WalletActivity wallet = launch(WalletActivity.class, new Intent(app(), WalletActivity.class));
        for (int item : new int[]{R.id.tv_tixian, R.id.ll_my_red_envelope}) {
            ShadowToast.reset();
            click(wallet.findViewById(item));
            assertEquals("暂无可提现零钱", toast());
        }
        click(wallet.findViewById(R.id.ll_gift_certificate));
        GiftCertificate gifts = follow(wallet, GiftCertificate.class);
        // Taking one off for the footer leaves zero gift certificates for user 1.
        assertEquals(0, ((RecyclerView) gifts.findViewById(R.id.rv_list)).getAdapter().getItemCount() - 1);
    }

    @Test
    public void giftCertificateDetailsShowFourRows() {
        GiftCertificateDetalisAct details = launch(GiftCertificateDetalisAct.class, new Intent(app(), GiftCertificateDetalisAct.class));
        // Launched without login; four detail rows plus the footer.
        assertEquals(4, ((RecyclerView) details.findViewById(R.id.rv_list)).getAdapter().getItemCount() - 1);
    }

    @Test
    public void helpCenterListsTheServersArticlesAndExpandsATappedOne() {
        HelpCenterActivity help = launch(HelpCenterActivity.class, new Intent(app(), HelpCenterActivity.class));
        RecyclerView list = help.findViewById(R.id.rv_list);
        // Nine help articles plus the footer row.
        assertEquals(9, list.getAdapter().getItemCount() - 1);
        // Position 1 is the second article; the row is looked up again after the click because the
        // list may rebind it.
        View row = list.getLayoutManager().findViewByPosition(1);
        assertEquals("如何请假？", text(row, R.id.tv_title));
        assertFalse(row.findViewById(R.id.tv_content).isShown());
        click(row);
        row = list.getLayoutManager().findViewByPosition(1);
        assertTrue(onScreen(row.findViewById(R.id.tv_content)));
        assertEquals("进入孩子的运动数据页，点击“请假”，选择日期并填写原因。", text(row, R.id.tv_content));
        // The first article stays collapsed, so tapping one row does not open the others.
        assertFalse(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_content).isShown());
        // Scrolling to the end and waiting a second gives the footer the chance to load more; the
        // count stays nine.
        dragToEnd(list);
        idleFor(1000); // the footer would ask for more a second later: the list came whole
        assertEquals(9, list.getAdapter().getItemCount() - 1);
    }

    @Test
    public void feedbackListPagesToItsEnd() {
        login(1);
        MainActivity main = meTab();
        click(main.findViewById(R.id.rl_fankui));
        FeedbackListActivity feedback = follow(main, FeedbackListActivity.class);
        RecyclerView list = feedback.findViewById(R.id.rv_list);
        // The first page holds ten of user 1's twelve items.
        assertEquals(10, list.getAdapter().getItemCount() - 1);
        assertEquals("希望增加夜间模式", text(row(list, 0), R.id.tv_title));
        assertEquals("待回复", text(row(list, 0), R.id.tv_status));
        assertEquals("打卡定位不准", text(row(list, 1), R.id.tv_title));
        assertEquals("已回复", text(row(list, 1), R.id.tv_status));
        dragToEnd(list);
        idleFor(1000); // the footer asks for the next page a second later
        // The drag and the one-second wait bring the last two items, twelve in all, and row 11 is
        // the last.
        assertEquals(12, list.getAdapter().getItemCount() - 1);
        assertEquals("定位耗电", text(row(list, 11), R.id.tv_title));
        // A further drag at the end loads nothing more, and the empty view stays hidden.
        dragToEnd(list);
        idleFor(1000);
        assertEquals(12, list.getAdapter().getItemCount() - 1);
        assertFalse(feedback.findViewById(R.id.ll_no_data).isShown());
    }

    // A user without feedback sees the empty view; once they add 11 items, the list pages to all 11
    @Test
    public void emptyFeedbackListShowsNoDataThenPagesWhatIsAdded() {
        // User 4 has no feedback on the server.
        login(4);
        FeedbackListActivity feedback = launch(FeedbackListActivity.class, new Intent(app(), FeedbackListActivity.class));
        assertTrue(onScreen(feedback.findViewById(R.id.ll_no_data)));
        RecyclerView list = feedback.findViewById(R.id.rv_list);
        assertEquals(0, list.getAdapter().getItemCount() - 1);
        for (int i = 1; i <= 11; i++) {
            click(feedback.findViewById(R.id.rl_fk_right_img));
            // peek leaves the form's intent queued so follow can still take it, and keeps it so
            // the form's result can be handed back to the list.
            Intent form = shadowOf(feedback).peekNextStartedActivityForResult().intent;
            FeedBackActivity submit = follow(feedback, FeedBackActivity.class);
            type(submit, R.id.edt_phone_or_emm, "建议" + i);
            type(submit, R.id.edt_feedback_content, "内容" + i);
            click(submit.findViewById(R.id.tv_submit));
            // Passes the form's result code back to the list as Android would when the form
            // finishes, with no data intent.
            shadowOf(feedback).receiveResult(form, shadowOf(submit).getResultCode(), null);
            settle();
        }
        // Eleven items were added but the first page still shows ten; the eleventh comes only with
        // the next page.
        assertEquals(10, list.getAdapter().getItemCount() - 1);
        dragToEnd(list);
        idleFor(1000);
        assertEquals(11, list.getAdapter().getItemCount() - 1);
    }

    @Test
    public void readFeedbackWithAndWithoutAReply() {
        login(1);
        FeedbackListActivity feedback = launch(FeedbackListActivity.class, new Intent(app(), FeedbackListActivity.class));
        RecyclerView list = feedback.findViewById(R.id.rv_list);
        click(row(list, 1).findViewById(R.id.tv_chakan));
        ChakanFeedBackActivity replied = follow(feedback, ChakanFeedBackActivity.class);
        assertEquals("打卡定位不准", text(replied, R.id.tv_zhuti));
        assertEquals("在学校东门打卡时提示不在范围内。", text(replied, R.id.tv_neirong));
        assertEquals("已优化定位范围，感谢反馈。", text(replied, R.id.tv_kf_huifu));
        assertTrue(onScreen(replied.findViewById(R.id.tv_hf_data)));
        // The dates are compared as strings, which orders them by time only while both use the
        // same zero-padded format; the reply must be later than the feedback.
        assertTrue(text(replied, R.id.tv_hf_data).compareTo(text(replied, R.id.tv_fk_data)) > 0);
        // The replied item carries two images in the thread's RecyclerView.
        assertEquals(2, ((RecyclerView) replied.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("继续反馈", text(replied, R.id.tv_submit));
        click(replied.findViewById(R.id.tv_submit));
        assertEquals(FeedBackActivity.class.getName(), shadowOf(replied).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // Tapping "继续反馈" opens a new form for a result and finishes the reply screen.
        assertTrue(replied.isFinishing());

        click(row(list, 0).findViewById(R.id.tv_chakan));
        ChakanFeedBackActivity waiting = follow(feedback, ChakanFeedBackActivity.class);
        assertEquals("客服暂未回复，请耐心等候。", text(waiting, R.id.tv_kf_huifu));
        // Without a reply the reply date row is hidden and the button only closes the screen.
        assertFalse(waiting.findViewById(R.id.ll_hf_data).isShown());
        assertEquals("返回", text(waiting, R.id.tv_submit));
        click(waiting.findViewById(R.id.tv_submit));
        assertTrue(waiting.isFinishing());
    }

    @Test
    public void submitFeedbackWithTwoImages() throws Exception {
        login(1);
        FeedbackListActivity feedback = launch(FeedbackListActivity.class, new Intent(app(), FeedbackListActivity.class));
        click(feedback.findViewById(R.id.rl_fk_right_img));
        Intent form = shadowOf(feedback).peekNextStartedActivityForResult().intent;
        FeedBackActivity submit = follow(feedback, FeedBackActivity.class);
        shadowOf(app()).grantPermissions(STORAGE);
        // Red, then green; the order is checked again against the server's copies once submitted.
        int[] colours = {0xe02020, 0x20a040};
        for (int colour : colours) {
            click(submit.findViewById(R.id.rl_add_img));
            // The add button opens a popup, and its tv_photo choice leads to the gallery pick.
            click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_photo));
            pick(submit, picture(colour));
        }
        assertEquals(2, ((GridView) submit.findViewById(R.id.grid_view)).getAdapter().getCount());
        ((EditText) submit.findViewById(R.id.edt_phone_or_emm)).setText("成绩页面");
        ((EditText) submit.findViewById(R.id.edt_feedback_content)).setText("希望能看到每周的变化。");
        click(submit.findViewById(R.id.tv_submit));
        assertEquals("提交反馈内容成功", toast());
        assertTrue(submit.isFinishing());
        // The form finishes with result code 8008, which the list takes as a cue to refresh.
        assertEquals(8008, shadowOf(submit).getResultCode());

        // The list gets 8008 back, as Android would deliver it, and the new item then shows at the
        // top as awaiting a reply.
        shadowOf(feedback).receiveResult(form, 8008, null);
        settle();
        RecyclerView list = feedback.findViewById(R.id.rv_list);
        assertEquals("成绩页面", text(row(list, 0), R.id.tv_title));
        assertEquals("待回复", text(row(list, 0), R.id.tv_status));
        click(row(list, 0).findViewById(R.id.tv_chakan));
        ChakanFeedBackActivity sent = follow(feedback, ChakanFeedBackActivity.class);
        assertEquals("希望能看到每周的变化。", text(sent, R.id.tv_neirong));
        // The item passed as the bean extra holds its image URLs as one comma-separated string, in
        // the order they were picked.
        String[] urls = ((FkListBean.ListBean) sent.getIntent().getSerializableExtra("bean")).getImgUrl().split(",");
        assertEquals(2, urls.length);
        // Each uploaded image must be served back near the colour picked in that place.
        for (int i = 0; i < 2; i++) assertTrue(near(served(urls[i]), colours[i]));
    }

    // The checks, the five-image limit, a deleted image, and the permissions
    @Test
    public void feedbackFormChecks() throws Exception {
        login(1);
        FeedBackActivity submit = launch(FeedBackActivity.class, new Intent(app(), FeedBackActivity.class));
        click(submit.findViewById(R.id.tv_submit));
        assertEquals("请输入建议的主题", toast());
        ((EditText) submit.findViewById(R.id.edt_phone_or_emm)).setText("成绩页面");
        click(submit.findViewById(R.id.tv_submit));
        assertEquals("请输入您遇到的问题或优化建议", toast());

        // tv_save takes the camera path and tv_photo the gallery path; each checks its own
        // permission and toasts when it is denied.
        shadowOf(app()).denyPermissions(Manifest.permission.CAMERA);
        shadowOf(app()).denyPermissions(STORAGE);
        click(submit.findViewById(R.id.rl_add_img));
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_save));
        assertEquals("请打开相机权限后再拍照", toast());
        click(submit.findViewById(R.id.rl_add_img));
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_photo));
        assertEquals("请打开储权限后再打开相册", toast());

        shadowOf(app()).grantPermissions(STORAGE);
        GridView grid = submit.findViewById(R.id.grid_view);
        for (int i = 0; i < 5; i++) {
            // The denied attempts above queued permission request intents; clearing them lets pick
            // find this round's gallery intent instead of failing its ACTION_PICK check.
            shadowOf(submit).clearNextStartedActivities();
            click(submit.findViewById(R.id.rl_add_img));
            click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_photo));
            // Five distinct greys, from 0x101010 for i = 0 up to 0x505050 for i = 4.
            pick(submit, picture(0x101010 * (i + 1)));
        }
        assertEquals(5, grid.getAdapter().getCount());
        // A sixth add is refused by toast, before any popup or gallery opens.
        click(submit.findViewById(R.id.rl_add_img));
        assertEquals("最多添加5张照片", toast());
        // The grid only creates its child views when measured and laid out; at 300 pixels wide its
        // first cell exists and its clear button can be tapped.
        grid.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        grid.layout(0, 0, 300, grid.getMeasuredHeight());
        // Clearing the first image takes the adapter from five to four.
        click(grid.getChildAt(0).findViewById(R.id.iv_clear));
        assertEquals(4, grid.getAdapter().getCount());
    }
}
