/*
 * Walks an activity organiser through the create, pay and real-name verification screens against
 * the shared test server. The create steps pass a CreateActRequestBean from screen to screen in
 * the "createActRequestBean" extra; stepOne and stepTwo build that bean directly so each step can
 * run alone, and step three hands on an aId that later screens take. Outcomes are checked on
 * screen and by asking the server through post and held, which read its JSON as maps. Work on the
 * app's own threads is awaited with until, and the system properties that point the location,
 * geocoder and FaceID clients at the test server are cleared after every test.
 */
package com.bralevo.xiaoyexb.ui.home;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralevo.xiaoyexb.AppTest;
import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.bean.ActivityDetailsBean;
import com.bralevo.xiaoyexb.bean.CreateActRequestBean;
import com.bralevo.xiaoyexb.bean.DkPointBean;
import com.bralevo.xiaoyexb.ui.me.CreateActDetailsActivity;
import com.bralevo.xiaoyexb.ui.me.ReleaseActDetailsActivity;
import com.bralevo.xiaoyexb.utils.GsonUtil;
import com.google.gson.Gson;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import stubserver.Billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Organising an activity: the four create steps, the location pick, paying, real-name verification, my created activities. */
public class OrganiseJobsTest extends AppTest {
    /**
     * Parses the end times the server returns, in the same pattern the step beans use, such as
     * 2030-05-01 08:00:00.
     */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /**
     * Runs after each test so a location or service address set by one test never reaches the
     * next.
     */
    @After
    public void clearSettings() {
        System.clearProperty("xiaoyexb.location");
        System.clearProperty("xiaoyexb.geocoder");
        System.clearProperty("xiaoyexb.faceid");
    }

    @Test
    public void pointsShowAsMarkersAndRowsAndGoOnToStepTwo() {
        // Starting from the orientation menu checks that its create entry starts step 1; step 1 is
        // then launched from that started intent.
        OrientationActivity menu = launch(OrientationActivity.class, new Intent());
        click(menu.findViewById(R.id.rl_hd_create));
        CreatActivityAct one = launch(CreatActivityAct.class, next(menu, CreatActivityAct.class));
        // Three points at distinct coordinates, each answered as the location picker would.
        addPoint(one, "学校东门", 39.9087, 116.3975);
        addPoint(one, "操场", 39.9095, 116.399);
        addPoint(one, "图书馆", 39.9101, 116.4012);
        TencentMap map = ((MapView) one.findViewById(R.id.map)).getMap();
        assertEquals(3, map.getMarkers().size());
        assertEquals("已设置3个打卡点，下一步填写活动信息", text(one, R.id.tv_submit));
        RecyclerView rows = one.findViewById(R.id.rc_list);
        // Row 1 holds the second point added; deleting it removes both its marker and its row, and
        // the third point moves up to row 1.
        assertEquals("操场", text(row(rows, 1), R.id.tv_name));
        click(row(rows, 1).findViewById(R.id.tv_delete));
        assertEquals(2, map.getMarkers().size());
        assertEquals("已设置2个打卡点，下一步填写活动信息", text(one, R.id.tv_submit));
        assertEquals("图书馆", text(row(rows, 1), R.id.tv_name));
        click(one.findViewById(R.id.tv_submit));
        // Submitting hands the points on to step 2 as a JSON list inside the bean, not as separate
        // extras.
        CreateActRequestBean bean = (CreateActRequestBean) next(one, CreatActivityTwoAct.class).getSerializableExtra("createActRequestBean");
        List<DkPointBean> points = GsonUtil.GsonToList(bean.getPunchAddress(), DkPointBean.class);
        assertEquals("2", bean.getPunchAddressSize());
        assertEquals("学校东门", points.get(0).getName());
        // Type is read from the last point, which holds 2 once the middle point is gone.
        assertEquals(2, points.get(1).getType());
        // The activity latitude is the midpoint of the remaining points, (39.9087 + 39.9101) / 2,
        // about 39.9094; it is compared as String.valueOf of that double, so the app's arithmetic
        // must give the same digits.
        assertEquals(String.valueOf((39.9087 + 39.9101) / 2), bean.getLatitude());
    }

    @Test
    public void pickALocationByCitySuggestionAndDrag() throws Exception {
        // The location property fixes the picker's current position, and the geocoder property
        // points its lookups at the test server.
        System.setProperty("xiaoyexb.location", "39.9087,116.3975");
        System.setProperty("xiaoyexb.geocoder", server.baseUrl());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        final SearchForActivity search = launch(SearchForActivity.class, new Intent());
        TencentMap map = ((MapView) search.findViewById(R.id.map)).getMap();
        // From that position the camera opens on 39.9087 with a single marker.
        assertEquals(39.9087, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(1, map.getMarkers().size());

        // The city list loads on its own thread, so the tap is repeated until a dialog actually
        // appears.
        until(new Callable<Boolean>() {
            public Boolean call() {
                click(search.findViewById(R.id.ll_location));
                return ShadowDialog.getLatestDialog() != null;
            }
        });
        List<NumberPicker> wheels = wheels(ShadowDialog.getLatestDialog());
        // spin fires each wheel's listener, so turning the first wheel before the second lets the
        // screen react to each change in turn; values 1 then 0 give 杭州市.
        spin(wheels.get(0), 1);
        spin(wheels.get(1), 0);
        submit(ShadowDialog.getLatestDialog(), "确定");
        assertEquals("杭州市", text(search, R.id.tv_location_text));

        ((EditText) search.findViewById(R.id.et_search)).setText("  ");
        // A query of only spaces shows no popup; the null check relies on no popup having been
        // shown earlier in this test.
        click(search.findViewById(R.id.iv_search));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        ((EditText) search.findViewById(R.id.et_search)).setText("湖");
        // 湖 matches a single suggestion, 西湖区.
        click(search.findViewById(R.id.iv_search));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView suggestions = popup.getContentView().findViewById(R.id.rc_list);
        assertEquals(1, suggestions.getAdapter().getItemCount());
        assertEquals("西湖区", text(row(suggestions, 0), R.id.tv_name));
        // Picking it closes the popup and moves the camera to the suggestion's latitude, 30.2593.
        click(row(suggestions, 0));
        assertFalse(popup.isShowing());
        assertEquals(30.2593, map.getCameraPosition().target.latitude, 1e-9);

        // Moving the camera directly, as the end of a drag does, also moves the marker to the new
        // target, so its longitude becomes 120.169.
        map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(30.2425, 120.169), 15f, 0, 0)));
        assertEquals(120.169, map.getMarkers().get(0).getPosition().longitude, 1e-9);
        click(search.findViewById(R.id.tv_submit));
        // The screen finishes only after the geocoder answers off the main thread, so finishing is
        // polled.
        until(new Callable<Boolean>() {
            public Boolean call() {
                return search.isFinishing();
            }
        });
        ShadowActivity result = shadowOf(search);
        // The picker returns result code 2001 with the camera position and the geocoder's address
        // name, the same extras addPoint gives step 1.
        assertEquals(2001, result.getResultCode());
        assertEquals(30.2425, result.getResultIntent().getDoubleExtra("latitude", 0), 1e-9);
        assertEquals(120.169, result.getResultIntent().getDoubleExtra("longitude", 0), 1e-9);
        assertEquals("浙江省杭州市上城区", result.getResultIntent().getStringExtra("name"));
    }

    @Test
    public void detailsAreCheckedInTurnThenGoOnToStepThree() throws Exception {
        login(4);
        // Step 2 starts from stepOne's one-point bean, so step 1 need not run.
        CreatActivityTwoAct two = launch(CreatActivityTwoAct.class, new Intent().putExtra("createActRequestBean", stepOne()));
        View submit = two.findViewById(R.id.tv_submit);
        // Each tap of submit reports only the first missing field, so the checks are passed one at
        // a time in the screen's order: title, start, end, number, fee, poster.
        click(submit);
        assertEquals("请输入本次活动的标题", ShadowToast.getTextOfLatestToast());
        type(two, R.id.et_title, "周末环湖跑");
        click(submit);
        assertEquals("请设置活动开始时间", ShadowToast.getTextOfLatestToast());
        click(two.findViewById(R.id.rl_act_start_time));
        // Confirming the start picker unchanged is enough to set a start time.
        submit(ShadowDialog.getLatestDialog(), "确认");
        click(submit);
        assertEquals("请设置活动结束时间", ShadowToast.getTextOfLatestToast());
        click(two.findViewById(R.id.rl_act_end_time));
        NumberPicker year = wheels(ShadowDialog.getLatestDialog()).get(0);
        // Spinning the year wheel one past its current value puts the end a year later than its
        // default; only that year is compared on the bean below.
        spin(year, year.getValue() + 1);
        submit(ShadowDialog.getLatestDialog(), "确认");
        click(submit);
        assertEquals("请输入本次活动的人数", ShadowToast.getTextOfLatestToast());
        type(two, R.id.et_num, "2");
        // Turning on the fee switch makes the fee required, which is why the fee check appears
        // only after this tap; the bean then carries isFee "1".
        click(two.findViewById(R.id.iv_is_turn_on));
        click(submit);
        assertEquals("请设置报名费用", ShadowToast.getTextOfLatestToast());
        type(two, R.id.et_money, "5");
        click(submit);
        assertEquals("请上传活动海报", ShadowToast.getTextOfLatestToast());
        GridView posters = two.findViewById(R.id.grid_view);
        // Without storage permission the tap only toasts; once it is granted the same tap starts
        // the gallery pick that pickImage answers.
        click(posters.getAdapter().getView(0, null, posters).findViewById(R.id.iv_pj_img));
        assertEquals("请打开储权限后再打开相册", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(posters.getAdapter().getView(0, null, posters).findViewById(R.id.iv_pj_img));
        pickImage(two);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // One uploaded poster gives two grid items; a second upload followed by clearing item 0
        // leaves two again, with the remaining uploaded URL as item 0.
        assertEquals(2, posters.getAdapter().getCount());
        click(posters.getAdapter().getView(1, null, posters).findViewById(R.id.iv_pj_img));
        pickImage(two);
        click(posters.getAdapter().getView(0, null, posters).findViewById(R.id.iv_clear));
        assertEquals(2, posters.getAdapter().getCount());
        String kept = (String) posters.getAdapter().getItem(0);
        click(submit);
        // The bean's poster URL is the file stored on the test server, the one left in the grid.
        CreateActRequestBean bean = (CreateActRequestBean) next(two, VreatActivityThreeAct.class).getSerializableExtra("createActRequestBean");
        assertEquals("周末环湖跑", bean.getActivityTitle());
        assertEquals(text(two, R.id.tv_start_time), bean.getStartTime());
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1), bean.getEndTime().substring(0, 4));
        assertEquals("1", bean.getIsFee());
        assertEquals("5", bean.getFee());
        assertTrue(kept.startsWith(server.baseUrl() + "files/"));
        assertEquals(kept, bean.getUrl());
        // punchAddressSize still comes from stepOne's single point, and number is the 2 typed into
        // et_num.
        assertEquals(Arrays.asList("1", "2"), Arrays.asList(bean.getPunchAddressSize(), bean.getNumber()));
    }

    @Test
    public void couponRewardsAreCheckedThenTheServerStoresTheActivity() {
        login(4);
        VreatActivityThreeAct three = launch(VreatActivityThreeAct.class, new Intent().putExtra("createActRequestBean", stepTwo()));
        // The 8 typed here is what the server later stores as payTotal "8.00".
        type(three, R.id.et_gj_hongbao_money, "8");
        click(three.findViewById(R.id.rl_dk_jl_type));
        // The coupon row of the reward type popup switches the reward to coupons, which the add
        // row below then fills.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rl_lj));
        assertEquals("礼券", text(three, R.id.tv_dk_jiangli_type));
        View add = three.findViewById(R.id.ll_add_dk_lj);
        // The third add is refused with a toast, so two coupon rows is the limit.
        click(add);
        click(add);
        click(add);
        assertEquals("最多添加2个礼券", ShadowToast.getTextOfLatestToast());
        RecyclerView rows = three.findViewById(R.id.rc_list);
        assertEquals(2, rows.getAdapter().getItemCount());
        View submit = three.findViewById(R.id.tv_submit);
        // Names are checked on all rows before any count, so both names are filled before the
        // count toast appears.
        click(submit);
        assertEquals("请输入礼券标题", ShadowToast.getTextOfLatestToast());
        ((EditText) row(rows, 0).findViewById(R.id.et_name)).setText("文具券");
        ((EditText) row(rows, 1).findViewById(R.id.et_name)).setText("饮品券");
        click(submit);
        assertEquals("请输入礼券数量", ShadowToast.getTextOfLatestToast());
        ((EditText) row(rows, 0).findViewById(R.id.et_count)).setText("3");
        ((EditText) row(rows, 1).findViewById(R.id.et_count)).setText("1");
        click(submit);
        // Passing all checks stores the activity on the server, and step 4 starts with its new
        // aId.
        String aId = next(three, CreatActivityFourAct.class).getStringExtra("aId");
        Map<String, Object> stored = held(4, aId);
        assertEquals("周末环湖跑", stored.get("activityTitle"));
        // Coupons are stored as a JSON string of name and couponCount, with counts kept as
        // strings.
        assertEquals("[{\"name\":\"文具券\",\"couponCount\":\"3\"},{\"name\":\"饮品券\",\"couponCount\":\"1\"}]", stored.get("coupon"));
        assertEquals("8.00", stored.get("payTotal"));
        // Gson reads every JSON number as a Double, hence the cast; held reports state 0 for an
        // unpaid activity.
        assertEquals(0.0, (Double) stored.get("state"), 0);
        assertEquals("学校东门", stored.get("point"));
    }

    // The server refuses what the screens do not check (an end before the start) and nothing is created
    @Test
    public void createRefusesReversedTimes() {
        login(4);
        CreateActRequestBean reversed = stepTwo();
        // The end falls a day before the start, which the create screens let through.
        reversed.setEndTime("2030-04-30 08:00:00");
        VreatActivityThreeAct three = launch(VreatActivityThreeAct.class, new Intent().putExtra("createActRequestBean", reversed));
        click(three.findViewById(R.id.tv_submit));
        assertEquals("活动结束时间须晚于开始时间", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(three).getNextStartedActivity());
        // The user's first page of created activities still holds a single entry, so the refused
        // request added nothing.
        assertEquals(1, ((List<?>) post("activity/myActivityList.json", server.store.login(server.store.user(4)), "pageNum=1").get("xyActivityList")).size());
    }

    @Test
    public void reviewShowsTheStoredActivityAndPayingRunsThroughToMyList() {
        login(2);
        // aId 11 is a seeded activity of user 2, so step 4 is shown without the earlier steps.
        CreatActivityFourAct four = launch(CreatActivityFourAct.class, new Intent().putExtra("aId", "11"));
        assertEquals("周末亲子登山", text(four, R.id.tv_title));
        assertEquals("50.00元", text(four, R.id.tv_money));
        assertEquals("2个", text(four, R.id.tv_dk_num));
        assertEquals("礼券", text(four, R.id.tv_dk_type_jl));
        assertEquals("15张", text(row((RecyclerView) four.findViewById(R.id.rc_list), 0), R.id.tv_count));
        // The start time is compared with the server's own value instead of a literal.
        assertEquals(held(2, "11").get("startTime"), text(four, R.id.tv_start_time));
        // The default billing refuses, so paying keeps step 4 open and the state at 0.
        pay(four);
        assertEquals("支付未完成：支付渠道暂不可用，活动仍待支付", ShadowToast.getTextOfLatestToast());
        assertFalse(four.isFinishing());
        assertEquals(0.0, (Double) held(2, "11").get("state"), 0);

        // Swapping server.billing for one that always approves lets the same order be paid; it
        // stays in place for the rest of this test.
        server.billing = new Billing() {
            @Override
            public boolean pay(String orderSn, String amount) {
                return true;
            }
        };
        pay(four);
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        // Confirming the done dialog opens the created list and closes step 4 with result 4001,
        // after which the server's state is 1.
        click(done.findViewById(R.id.tv_ok));
        next(four, CreateActDetailsActivity.class);
        assertEquals(4001, shadowOf(four).getResultCode());
        assertTrue(four.isFinishing());
        assertEquals(1.0, (Double) held(2, "11").get("state"), 0);

        CreatActivityFourAct other = launch(CreatActivityFourAct.class, new Intent().putExtra("aId", "15"));
        pay(other);
        // Declining the dialog on another activity starts nothing, yet step 4 still closes with
        // 4001.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_no));
        assertNull(shadowOf(other).getNextStartedActivity());
        assertEquals(4001, shadowOf(other).getResultCode());
        assertTrue(other.isFinishing());
    }

    // Without real-name verification the server refuses with 4004, verification opens, and its 4001 closes step 4
    @Test
    public void payingUnverifiedOpensVerification() {
        login(4);
        CreatActivityFourAct four = launch(CreatActivityFourAct.class, new Intent().putExtra("aId", "16"));
        // The server refuses with a toast, and step 4 starts VerifiedActivity for a result while
        // the state stays 0.
        pay(four);
        assertEquals("发布活动前请先完成实名认证", ShadowToast.getTextOfLatestToast());
        ShadowActivity.IntentForResult verify = shadowOf(four).getNextStartedActivityForResult();
        assertEquals(VerifiedActivity.class.getName(), verify.intent.getComponent().getClassName());
        assertEquals(0.0, (Double) held(4, "16").get("state"), 0);
        // Handing back result code 4001 as the verification screen would finishes step 4 with the
        // same code.
        shadowOf(four).receiveResult(verify.intent, 4001, null);
        assertTrue(four.isFinishing());
        assertEquals(4001, shadowOf(four).getResultCode());
    }

    @Test
    public void verificationWithLivenessAndFaceIdMarksTheUserVerified() throws Exception {
        login(4);
        final VerifiedActivity verified = launchVerified();
        // An 18-digit ID number passes the FaceID check, unlike the 14-digit one in the refusal
        // test.
        fillVerified(verified, "110101199003071234");
        click(verified.findViewById(R.id.tv_submit));
        // Liveness and FaceID run off the main thread, so finishing is polled.
        until(new Callable<Boolean>() {
            public Boolean call() {
                return verified.isFinishing();
            }
        });
        next(verified, CreateActDetailsActivity.class);
        assertEquals(4001, shadowOf(verified).getResultCode());
        assertTrue(server.store.user(4).verified);
        assertEquals("王小明", server.store.user(4).realName);
        assertEquals("110101199003071234", server.store.user(4).identityCard);
        // The front image is uploaded to the test server and its files/ URL kept as nogativePath.
        assertTrue(server.store.user(4).nogativePath.startsWith(server.baseUrl() + "files/"));
    }

    // Each input check, the album without storage permission, and FaceID refusing a malformed ID number
    @Test
    public void verificationInputChecksAndRefusals() throws Exception {
        login(4);
        VerifiedActivity verified = launchVerified();
        View submit = verified.findViewById(R.id.tv_submit);
        // Checks run in order name, number, front image; the 14-digit number is accepted by the
        // screen itself and only refused later by FaceID.
        click(submit);
        assertEquals("请输入证件上的姓名", ShadowToast.getTextOfLatestToast());
        type(verified, R.id.et_name, "王小明");
        click(submit);
        assertEquals("请输入证件上的号码", ShadowToast.getTextOfLatestToast());
        type(verified, R.id.et_id_num, "11010119900307");
        click(submit);
        assertEquals("请上传证件正面照", ShadowToast.getTextOfLatestToast());
        // With storage denied, tapping the front image toasts and requests the permission, seen as
        // a started REQUEST_PERMISSIONS intent.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(verified.findViewById(R.id.rl_zhengmian));
        assertEquals("请打开储权限后再打开相册", ShadowToast.getTextOfLatestToast());
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(verified).getNextStartedActivityForResult().intent.getAction());
        // fillVerified grants the permissions again and uploads both images, leaving the 14-digit
        // number for FaceID to refuse.
        fillVerified(verified, "11010119900307");
        click(submit);
        until(new Callable<Boolean>() {
            public Boolean call() {
                return "请填写正确的身份信息".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // A refused identity leaves the screen open and the user unverified on the server.
        assertFalse(verified.isFinishing());
        assertFalse(server.store.user(4).verified);
    }

    @Test
    public void myCreatedActivitiesArePagedAndOpenPayOrDetails() {
        login(2);
        CreateActDetailsActivity list = launch(CreateActDetailsActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.rv_list);
        // Expected order and state label of each of user 2's eight activities.
        String[] titles = {"亲子跳绳赛", "寒假健步走", "班级骑行打卡", "冬季长跑挑战", "周末亲子登山", "操场定向越野", "周末亲子徒步", "校园晨跑打卡"};
        String[] states = {"待支付", "已结束", "进行中", "未开始", "待支付", "已结束", "未开始", "进行中"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], text(row(rows, i), R.id.tv_title));
            assertEquals(states[i], text(row(rows, i), R.id.tv_state));
        }
        // Row 1 shows sign-ups against the limit, 3 of 8.
        assertEquals("已报名 3/8", text(row(rows, 1), R.id.tv_num));
        // An unpaid row opens step 4 to pay, aId 15; a running row opens the published details,
        // aId 13.
        click(row(rows, 0));
        assertEquals("15", next(list, CreatActivityFourAct.class).getStringExtra("aId"));
        click(row(rows, 2));
        assertEquals("13", next(list, ReleaseActDetailsActivity.class).getStringExtra("aId"));

        // Relayout and settle so every row is measured before the drag; after the drag to the end
        // and a second of idling, the only new item is a footer at index 8.
        rows.requestLayout();
        settle();
        dragToEnd(rows);
        idleFor(1000);
        // The footer is the ninth item with the end-of-list text in its second child, so the
        // adapter count is eight rows plus one.
        assertEquals("没有更多数据了", ((TextView) ((ViewGroup) row(rows, titles.length)).getChildAt(1)).getText().toString());
        assertEquals(titles.length + 1, rows.getAdapter().getItemCount());
    }

    @Test
    public void publishedActivityShowsEachStateAndItsPoints() {
        login(2);
        // aId 12 has not started, so its countdown row is hidden.
        ReleaseActDetailsActivity soon = launch(ReleaseActDetailsActivity.class, new Intent().putExtra("aId", "12"));
        Map<String, Object> held = held(2, "12");
        assertEquals("冬季长跑挑战", text(soon, R.id.tv_title));
        assertEquals("2", text(soon, R.id.tv_img_sum));
        assertEquals("2", text(soon, R.id.tv_registered_num));
        assertEquals("/30", text(soon, R.id.tv_sum_num));
        assertEquals("红包奖励(¥30)", text(soon, R.id.tv_hd_jiangli_type));
        // The time range is the server's start and end joined by 至.
        assertEquals(held.get("startTime") + "至" + held.get("endTime"), text(soon, R.id.tv_time));
        // Before the end the points label shows their count, 3; for the ended activity it reads
        // 打卡详情 instead.
        assertEquals("打卡地点(3)", text(soon, R.id.tv_dakaaddrs));
        assertFalse(onScreen(soon.findViewById(R.id.rl_huodong_djs)));

        ReleaseActDetailsActivity running = launch(ReleaseActDetailsActivity.class, new Intent().putExtra("aId", "13"));
        assertTrue(onScreen(running.findViewById(R.id.rl_huodong_djs)));
        // Hours to the end are computed here at a slightly different moment and truncated, so a
        // difference of 1 is allowed.
        long hours = Duration.between(LocalDateTime.now(), LocalDateTime.parse((String) held(2, "13").get("endTime"), TIME)).toHours();
        assertEquals(hours, Long.parseLong(text(running, R.id.tv_time_two)), 1);
        assertEquals("2张", text(running, R.id.tv_lj_shuliang));
        // With coupon rewards the coupon count shows and the red packet count row is hidden.
        assertFalse(onScreen(running.findViewById(R.id.rl_hb_shuliang)));
        click(running.findViewById(R.id.tv_chakan));
        Intent points = next(running, CheckInlocationAct.class);
        // The points screen gets the state as the string "2" along with the whole details bean and
        // its two punch points.
        assertEquals("2", points.getStringExtra("state"));
        assertEquals(2, ((ActivityDetailsBean) points.getSerializableExtra("activityDetailsBean")).getMap().getXyPunchClockList().size());

        ReleaseActDetailsActivity ended = launch(ReleaseActDetailsActivity.class, new Intent().putExtra("aId", "14"));
        assertFalse(onScreen(ended.findViewById(R.id.rl_huodong_djs)));
        assertEquals("¥12.5", text(ended, R.id.tv_hb_shuliang));
        assertEquals("¥27.5", text(ended, R.id.tv_hb_yue));
        assertEquals("打卡详情", text(ended, R.id.tv_dakaaddrs));
    }

    /** Answers step 1's request for a point as SearchForActivity does. */
    private void addPoint(Activity one, String name, double lat, double lng) {
        // The tap starts SearchForActivity for a result, which is answered with code 2001, the
        // name and the coordinates; settling then lets the marker and row appear.
        click(one.findViewById(R.id.rl_qun_activity));
        ShadowActivity.IntentForResult pick = shadowOf(one).getNextStartedActivityForResult();
        assertEquals(SearchForActivity.class.getName(), pick.intent.getComponent().getClassName());
        shadowOf(one).receiveResult(pick.intent, 2001, new Intent().putExtra("name", name).putExtra("latitude", lat).putExtra("longitude", lng));
        settle();
    }

    /**
     * Sets the FaceID address to the server's base URL with a trailing slash removed by the regex,
     * before launch so the screen reads it.
     */
    private VerifiedActivity launchVerified() {
        System.setProperty("xiaoyexb.faceid", server.baseUrl().replaceAll("/$", ""));
        return launch(VerifiedActivity.class, new Intent());
    }

    /** Name, ID number and both ID images from the album, camera and storage allowed. */
    private void fillVerified(VerifiedActivity verified, String idNumber) throws Exception {
        // Storage and camera are granted so neither image tap stops at a permission toast.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        type(verified, R.id.et_name, "王小明");
        type(verified, R.id.et_id_num, idNumber);
        click(verified.findViewById(R.id.rl_zhengmian));
        pickImage(verified);
        // Submitting between the two images checks that the back image is required once the front
        // is in place.
        click(verified.findViewById(R.id.tv_submit));
        assertEquals("请上传证件反面照", ShadowToast.getTextOfLatestToast());
        click(verified.findViewById(R.id.rl_fanmian));
        pickImage(verified);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Taps submit, then the pay button in the popup it shows, taken as the app's latest popup.
     */
    private void pay(Activity four) {
        click(four.findViewById(R.id.tv_submit));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_pay));
    }

    /** Step 1's request with one point, as CreatActivityAct hands it on. */
    private static CreateActRequestBean stepOne() {
        // One point numbered 1 with type 1; the bean's latitude and longitude equal that point's,
        // since the midpoint of one point is itself.
        DkPointBean point = new DkPointBean();
        point.setNumber(1);
        point.setName("学校东门");
        point.setLatitude(39.9087);
        point.setLongitude(116.3975);
        point.setType(1);
        CreateActRequestBean bean = new CreateActRequestBean();
        bean.setPunchAddress(GsonUtil.GsonString(Collections.singletonList(point)));
        bean.setPunchAddressSize("1");
        bean.setLatitude("39.9087");
        bean.setLongitude("116.3975");
        return bean;
    }

    /** Step 2's request, as CreatActivityTwoAct hands it on: two people, free, one poster. */
    private CreateActRequestBean stepTwo() {
        // isFee "2" with an empty fee makes it free, against "1" and "5" in the step 2 test; the
        // poster URL names a file on the test server.
        CreateActRequestBean bean = stepOne();
        bean.setActivityTitle("周末环湖跑");
        bean.setStartTime("2030-05-01 08:00:00");
        bean.setEndTime("2030-05-01 11:00:00");
        bean.setNumber("2");
        bean.setIsFee("2");
        bean.setFee("");
        bean.setUrl(server.baseUrl() + "files/activity.png");
        return bean;
    }

    /** Answers the gallery pick the screen started, as Android does: a file Uri of a small image. */
    private void pickImage(Activity screen) throws Exception {
        // Fails unless the screen's latest start-for-result intent is ACTION_PICK.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // The source path is relative to the working directory, so tests run from the folder that
        // holds stubs/server; REPLACE_EXISTING lets repeated picks overwrite the same cache file.
        Files.copy(new File("stubs/server/files/activity.png").toPath(), image.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        settle();
    }

    /** What the server now answers the user about the activity: its details, the state of its row in my created list (0 unpaid), its first point. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> held(int userId, String aId) {
        // Logs the user in on the server directly to get a token, apart from the app's own
        // session.
        String token = server.store.login(server.store.user(userId));
        Map<String, Object> map = (Map<String, Object>) post("activity/addActivityDetails.json", token, "aId=" + aId).get("map");
        Map<String, Object> held = new HashMap<>((Map<String, Object>) map.get("xyActivity"));
        // Only the first page is scanned; ids arrive as Double and are matched through intValue as
        // strings, and state is set only when the activity's row is on that page.
        for (Map<String, Object> row : (List<Map<String, Object>>) post("activity/myActivityList.json", token, "pageNum=1").get("xyActivityList")) {
            if (aId.equals(String.valueOf(((Double) row.get("id")).intValue()))) held.put("state", row.get("state"));
        }
        List<Map<String, Object>> points = (List<Map<String, Object>>) map.get("xyPunchClockList");
        // point is null when the activity has no punch points.
        held.put("point", points.isEmpty() ? null : points.get(0).get("paddress"));
        return held;
    }

    /**
     * Sends a form-encoded POST with the token header and returns the "data" member of the JSON
     * answer, numbers as Double; IO errors become RuntimeException so callers need no throws
     * clause.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> post(String path, String token, String form) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            http.setDoOutput(true);
            http.setRequestProperty("token", token);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            Map<String, Object> answer = new Gson().fromJson(new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8), Map.class);
            return (Map<String, Object>) answer.get("data");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Collects every NumberPicker in the dialog's view tree, depth first, so list order is layout
     * order.
     */
    private static List<NumberPicker> wheels(Dialog dialog) {
        List<NumberPicker> found = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), found);
        return found;
    }

    private static void collect(View v, List<NumberPicker> into) {
        // A NumberPicker is itself a ViewGroup, so the else keeps its inner children out of the
        // list.
        if (v instanceof NumberPicker) into.add((NumberPicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), into);
    }

    /** Turns a wheel as the user does: its listener hears the change. */
    private static void spin(NumberPicker wheel, int value) {
        // NumberPicker.setValue does not notify its listener, so the private listener field is
        // read and called with the old and new values as a real turn would.
        int old = wheel.getValue();
        wheel.setValue(value);
        NumberPicker.OnValueChangeListener listener = ReflectionHelpers.getField(wheel, "mOnValueChangeListener");
        if (listener != null) listener.onValueChange(wheel, old, value);
    }

    /**
     * Clicks the first view in the dialog whose text matches the label; with no match found.get(0)
     * throws.
     */
    private void submit(Dialog dialog, String label) {
        List<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText((ArrayList<View>) found, label, View.FIND_VIEWS_WITH_TEXT);
        click(found.get(0));
    }

    /** Settles until the condition holds: for work on threads of the app's own (outside services, the city loader). */
    private void until(Callable<Boolean> condition) throws Exception {
        // Polls the condition, settling the main looper and sleeping 20 ms between tries, and
        // fails with "timed out" after 10 seconds; a condition already true returns at once
        // without settling.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            settle();
            Thread.sleep(20);
        }
    }
}
