/*
 * Runs the "my" tab's jobs under Robolectric as u1: the card bag, invoice e-mails, feedback, QR
 * scanning, profile and logout, points and version check, password reset and forced change, and
 * work logs. menu logs in on first use, taps a row of the my-tab list, and takes the next started
 * activity. Most checks read the StubServer rows that the app's requests change. After each test
 * only the forced-password flag and u1's password are reset; a test that empties a table refills
 * it itself. Helpers find views by resource name, answer popups, wheel dialogs and gallery
 * intents, and build encrypted QR texts.
 */
package com.evdatix.qtt.my;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.evdatix.qtt.Driver;
import com.evdatix.qtt.mvp.model.entity.LogByCalendarModel;
import com.evdatix.qtt.mvp.model.network.AppConstant;
import com.evdatix.qtt.ui.activity.LaunchActivity;
import com.evdatix.qtt.ui.activity.LoginActivity;
import com.evdatix.qtt.ui.activity.MainFrameActivity;
import com.evdatix.qtt.ui.activity.home.meeting.MeetingDetailActivity;
import com.evdatix.qtt.ui.activity.my.CustomerServiceActivity;
import com.evdatix.qtt.ui.activity.my.InvoiceActivity;
import com.evdatix.qtt.ui.activity.my.UserInfoActivity;
import com.evdatix.qtt.ui.activity.my.card_bag.CardDetailActivity;
import com.evdatix.qtt.ui.activity.my.card_bag.IDCardEditActivity;
import com.evdatix.qtt.ui.activity.my.card_bag.MyCardActivity;
import com.evdatix.qtt.ui.activity.my.feedback.FeedBackActivity;
import com.evdatix.qtt.ui.activity.my.feedback.FeedBackDetailsActivity;
import com.evdatix.qtt.ui.activity.my.feedback.FeedBackListActivity;
import com.evdatix.qtt.ui.activity.my.jifen.JiFenPaiHangActivity;
import com.evdatix.qtt.ui.activity.my.log.LogEditActivity;
import com.evdatix.qtt.ui.activity.my.log.LogManageActivity;
import com.evdatix.qtt.ui.activity.my.qrcode.NoBusinessQRCodeActivity;
import com.evdatix.qtt.ui.activity.my.qrcode.ScanQRCodeActivity;
import com.evdatix.qtt.ui.activity.my.setting.AboutUsActivity;
import com.evdatix.qtt.ui.activity.my.setting.ForgetPasswordActivity;
import com.evdatix.qtt.ui.activity.my.setting.UpdatePasswordActivity;
import com.evdatix.qtt.ui.activity.webview.H5DataActivity;
import com.evdatix.qtt.ui.adapter.my.LogByCalendarAdapter;
import com.evdatix.qtt.utils.file.PhotoUtil;
import com.evdatix.qtt.utils.sharedpreferences.UserShared;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import androidx.recyclerview.widget.RecyclerView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;
import stubserver.StubServer;

import static com.evdatix.qtt.Driver.find;
import static com.evdatix.qtt.Driver.next;
import static com.evdatix.qtt.Driver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.StubServer.byId;
import static stubserver.StubServer.str;
import static stubserver.StubServer.where;

/** The "my" tab's jobs as a logged-in user does them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyJobsTest {
    /**
     * Null until logIn runs; menu checks this to log in only once per test.
     */
    private MainFrameActivity main;
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    @Before
    public void setUp() {
        Driver.pointAppAtServer();
        // Grants camera, storage and microphone permissions up front, as the avatar, card photo,
        // feedback photo and voice steps need them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO");
    }

    @After
    public void restore() {
        Driver.settle();
        // Undoes what forgottenAndForcedPasswordChange changes, even when that test fails partway.
        StubServer.seed.getAsJsonObject("config").addProperty("isUpdatePassword", "0");
        me().addProperty("password", Driver.PASSWORD);
    }

    /** The logged-in user as the stand-in holds it. */
    private static JsonObject me() {
        // Returns the live row, so reads made after a request see the app's changes.
        return byId("users", "u1");
    }

    // ---- jobs ----

    @Test
    public void cardBagAddShowAndDeleteAnIdCard() {
        // The title bar's right icon opens a popup listing the card kinds.
        MyCardActivity bag = menu("我的卡包", MyCardActivity.class);
        view(bag, "iv_title_bar_right").performClick();
        tap(popup(), "身份证");
        IDCardEditActivity edit = next(IDCardEditActivity.class);
        // Each pair is a picture frame id and the activity field that receives the uploaded file's
        // path; the back side uses the camera-sized photo, so the compression path runs too.
        for (String[] side : new String[][]{{"flZhengPic", "idCardZhengUrl"}, {"flFanPic", "idCardFanUrl"}}) {
            view(edit, side[0]).performClick();
            view(popup(), "tv_select_icon_dialog_album").performClick();
            pick(edit, "flFanPic".equals(side[0]));
            // The field stays empty until the upload reply arrives.
            waitFor("the upload of " + side[0], () -> !Driver.<String>field(edit, side[1]).isEmpty());
        }
        String[][] fields = {{"etName", "张伟"}, {"etNum", "110101199001011234"}, {"etDateOfBirth", "19900101"},
                {"etAddress", "示例市科技路1号"}, {"etQianFaJiGuan", "示例市公安局"}, {"etYouXiaoQi", "20200101-20400101"}};
        for (String[] f : fields) ((EditText) view(edit, f[0])).setText(f[1]);
        view(edit, "btnSubmit").performClick();
        waitFor("the saved card", () -> edit.isFinishing());
        JsonObject card = where("cards", c -> "u1".equals(str(c, "userId"))).get(0);
        assertEquals("110101199001011234", str(card, "number"));
        // Both uploaded sides are stored under a card_bag path.
        assertTrue(str(card, "homePage").contains("card_bag") && str(card, "reverseSide").contains("card_bag"));

        bag = menu("我的卡包", MyCardActivity.class);
        tapRow(view(bag, "rvCardBagList"), "身份证");
        CardDetailActivity detail = next(CardDetailActivity.class);
        // Eighteen asterisks stand in for the 18-digit number until 显示 is tapped.
        waitFor("the masked number", () -> Driver.texts(detail).contains("******************"));
        assertFalse(Driver.texts(detail).contains("110101199001011234"));
        tap(detail, "显示");
        assertTrue(Driver.texts(detail).contains("110101199001011234"));
        view(detail, "btnCardDetailDelete").performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits for both the closed screen and the emptied table, so the delete request has
        // reached the server.
        waitFor("the deleted card", () -> detail.isFinishing() && StubServer.table("cards").isEmpty());
    }

    @Test
    public void invoiceHeadersAndEmails() {
        InvoiceActivity inv = menu("发票抬头", InvoiceActivity.class);
        tap(inv, "复制");
        // The copy button puts the header text, tax number included, on the clipboard.
        assertTrue(clipboard().contains("税号：91000000MA00000001"));
        // The user's existing e-mail list; added addresses are appended to it after a comma.
        String mine = str(me(), "email");
        tap(inv, "+ 添加邮箱");
        confirm("bad@");
        // A malformed address is refused with a toast before any request is sent.
        assertEquals("邮箱格式不正确", Driver.lastToast());
        confirm("li@example.com");
        waitFor("the added e-mail", () -> str(me(), "email").equals(mine + ",li@example.com"));
        tap(inv, "li@example.com");
        // In the row's option dialog, item 0 copies, item 1 edits and item 2 deletes, as the steps
        // here use them.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        confirm("wang@example.com");
        waitFor("the edited e-mail", () -> str(me(), "email").equals(mine + ",wang@example.com"));
        tap(inv, "wang@example.com");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        waitFor("the deleted e-mail", () -> str(me(), "email").equals(mine));
        tap(inv, mine);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Copying a single address leaves only that address on the clipboard.
        assertEquals(mine, clipboard());
    }

    @Test
    public void feedbackFromCustomerService() {
        CustomerServiceActivity cs = menu("客服中心", CustomerServiceActivity.class);
        waitFor("the service contacts", () -> Driver.texts(cs).contains("IT支持-李娜"));
        tap(cs, "意见反馈");
        FeedBackActivity fb = next(FeedBackActivity.class);
        EditText text = view(fb, "etFeedBackContent");
        text.setText("太慢了");
        view(fb, "btnFeedBacksubmit").performClick();
        // 太慢了 has 3 characters, below the 10 that are required.
        assertEquals("反馈内容不少于10个字", Driver.lastToast());
        view(fb, "ivFeedBackVoice").performClick();
        waitFor("the voice input", () -> fb.getVoiceInputDialog().isShowing());
        // Opens and stops voice input only to exercise the dialog; no recognized text is checked.
        fb.getVoiceInputDialog().getTvStop().performClick();

        GridView photos = view(fb, "gvFeedBackPhoto");
        // Clicking the first grid cell brings up the picture-source popup.
        photos.performItemClick(null, 0, 0);
        view(popup(), "tv_select_icon_dialog_camera").performClick();
        Intent camera = shadowOf(fb).getNextStartedActivityForResult().intent;
        // Writes a JPEG to the path the app handed to the camera; the result carries no data,
        // because the photo is read from that file.
        Driver.jpeg(new File(PhotoUtil.photoCameraPath));
        shadowOf(fb).receiveResult(camera, Activity.RESULT_OK, null);
        // This text has 14 characters, which clears the minimum.
        text.setText("希望考勤页面能显示本周的汇总");
        view(fb, "btnFeedBacksubmit").performClick();
        waitFor("the sent feedback", () -> fb.isFinishing());
        JsonObject sent = where("feedback", f -> "希望考勤页面能显示本周的汇总".equals(str(f, "context"))).get(0);
        assertTrue(str(sent, "photos").contains("feedback"));
        // A submitted feedback earns a points entry dated today.
        waitFor("the feedback points", () -> !where("integral", i -> "u1".equals(str(i, "userId"))
                && "feedback".equals(str(i, "code")) && str(i, "createDate").startsWith(TODAY)).isEmpty());

        tap(cs, "意见反馈");
        tap(next(FeedBackActivity.class), "我的反馈");
        FeedBackListActivity list = next(FeedBackListActivity.class);
        // An older seeded feedback that already has a reply.
        tapRow(view(list, "rvMyList"), "希望增加深色模式");
        FeedBackDetailsActivity details = next(FeedBackDetailsActivity.class);
        waitFor("the reply", () -> Driver.texts(details).contains("感谢建议，已列入后续版本计划。"));
    }

    @Test
    public void feedbackWhileNoTypeLoaded() {
        // The rows are copied out before the table is emptied, and the finally block puts them
        // back, since restore does not.
        List<JsonObject> types = new ArrayList<>(StubServer.table("feedbackTypes"));
        StubServer.table("feedbackTypes").clear();
        try {
            tap(menu("客服中心", CustomerServiceActivity.class), "意见反馈");
            FeedBackActivity fb = next(FeedBackActivity.class);
            // Waits for the replies so that the empty type list has arrived before submitting.
            Driver.waitForReplies();
            ((EditText) view(fb, "etFeedBackContent")).setText("希望考勤页面能显示本周的汇总");
            view(fb, "btnFeedBacksubmit").performClick();
            assertEquals("请选择反馈类型", Driver.lastToast());
            assertFalse(fb.isFinishing());
        } finally {
            StubServer.table("feedbackTypes").addAll(types);
        }
    }

    @Test
    public void scanCodes() throws Exception {
        ScanQRCodeActivity scan = menu("扫一扫", ScanQRCodeActivity.class);
        ((ZXingView) view(scan, "mZXingView")).onDecoded(code("{\"bsm\":\"qtyt\",\"businessType\":\"loginQrcode\",\"id\":\"web-7\"}"));
        waitFor("the web login", () -> "扫码登录成功".equals(Driver.lastToast()) && scan.isFinishing());
        assertEquals("u1", str(byId("qrLogins", "web-7"), "userId"));

        ((ZXingView) view(menu("扫一扫", ScanQRCodeActivity.class), "mZXingView"))
                .onDecoded(code("{\"bsm\":\"qtyt\",\"businessType\":\"meetingQR\",\"id\":\"mt1\",\"signKey\":\"wrong-key\"}"));
        MeetingDetailActivity refused = next(MeetingDetailActivity.class);
        waitFor("the meeting's detail after a refused sign-in", () -> Driver.texts(refused).contains("年终工作总结会"));

        ZXingView meeting = view(menu("扫一扫", ScanQRCodeActivity.class), "mZXingView");
        meeting.onDecoded(code("{\"bsm\":\"qtyt\",\"businessType\":\"meetingQR\",\"id\":\"mt1\",\"signKey\":\"mt1-key\"}"));
        next(MeetingDetailActivity.class);
        // signs holds quoted user ids, so the check looks for "u1" with its quotes.
        waitFor("the meeting sign-in", () -> str(byId("meeting", "mt1"), "signs").contains("\"u1\""));

        ((ZXingView) view(menu("扫一扫", ScanQRCodeActivity.class), "mZXingView")).onDecoded("just some text");
        assertTrue(Driver.texts(next(NoBusinessQRCodeActivity.class)).contains("just some text"));

        // With isNoEncrypt set, the screen reads the JSON unencrypted; it is built directly, not
        // through the menu, and an appAssets code returns result code 80000 with the id as the
        // extra no.
        Intent fromAssets = new Intent(RuntimeEnvironment.getApplication(), ScanQRCodeActivity.class).putExtra("isNoEncrypt", true);
        ScanQRCodeActivity asset = Robolectric.buildActivity(ScanQRCodeActivity.class, fromAssets).setup().get();
        ((ZXingView) view(asset, "mZXingView")).onDecoded("{\"bsm\":\"qtyt\",\"businessType\":\"appAssets\",\"id\":\"as1\"}");
        assertEquals(80000, shadowOf(asset).getResultCode());
        assertEquals("as1", shadowOf(asset).getResultIntent().getStringExtra("no"));
        ScanQRCodeActivity plain = Robolectric.buildActivity(ScanQRCodeActivity.class, fromAssets).setup().get();
        ((ZXingView) view(plain, "mZXingView")).onDecoded("just some text");
        assertTrue(Driver.texts(next(NoBusinessQRCodeActivity.class)).contains("just some text"));
    }

    @Test
    public void profileEditAvatarAndLogout() {
        // Logs in directly, since the header being checked lives on the main frame.
        logIn();
        waitFor("the header", () -> "张伟".contentEquals(((TextView) view(main, "tvMyUserName")).getText()));
        view(main, "llMyUserInfo").performClick();
        UserInfoActivity info = next(UserInfoActivity.class);
        waitFor("the profile", () -> Driver.texts(info).contains("部门：综合管理部"));
        view(info, "iv_personal_info_sign_edit").performClick();
        confirm("新的一天");
        waitFor("the new signature", () -> "新的一天".equals(str(me(), "sign")) && Driver.texts(info).contains("新的一天"));
        view(info, "iv_personal_info_icon").performClick();
        view(popup(), "tv_select_icon_dialog_album").performClick();
        pick(info);
        waitFor("the avatar upload", () -> str(me(), "photo").startsWith("/userfiles/avatar/"));
        // The stored head picture must end with the path the server saved.
        waitFor("the shown avatar", () -> UserShared.getHeadPic().endsWith(str(me(), "photo")));
        view(info, "tv_user_info_login_out").performClick();
        next(LoginActivity.class);
        // Logging out marks the token as failed, and the login screen is shown.
        assertTrue(UserShared.getIsTokenFailure());
    }

    @Test
    public void pointsAboutCacheAndVersion() {
        logIn();
        // Logging in earns a points entry dated today.
        waitFor("the login points", () -> !where("integral", i -> "u1".equals(str(i, "userId"))
                && "login".equals(str(i, "code")) && str(i, "createDate").startsWith(TODAY)).isEmpty());
        view(main, "llItem0").performClick();
        // The count is taken before opening the news item, so the wait below can see it grow.
        int read = where("integral", i -> "read".equals(str(i, "code"))).size();
        tapRow(view(main, "rvNews"), "端午节放假安排");
        next(H5DataActivity.class);
        waitFor("the reading points", () -> where("integral", i -> "read".equals(str(i, "code"))).size() > read);

        // Switches back to the my tab, whose header shows the points entry once it loads.
        view(main, "llItem4").performClick();
        waitFor("the points in the header", () -> view(main, "llMyJiFen").getVisibility() == View.VISIBLE);
        view(main, "llMyJiFen").performClick();
        JiFenPaiHangActivity points = next(JiFenPaiHangActivity.class);
        waitFor("the ranking", () -> Driver.texts(points).contains("王芳"));
        tap(points, "规则");
        waitFor("the rules", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("新闻阅读：每次1分"));
        tap(points, "积分明细");
        waitFor("the entries", () -> Driver.texts(points).contains("新闻阅读"));

        AboutUsActivity about = menu("关于我们", AboutUsActivity.class);
        waitFor("the company", () -> Driver.texts(about).contains("电话：400-000-0000"));
        // The menu rows are tapped on the main frame's list while the about screen is running.
        tapRow(view(main, "rvMyMenu"), "清除缓存");
        assertEquals("清除成功", Driver.lastToast());
        tapRow(view(main, "rvMyMenu"), "检查版本");
        waitFor("the version reply", () -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "当前已是最新版本") != null);
        // A version number of 999 is above the app's own, so a newer version is offered; it is set
        // back to 0 at the end.
        StubServer.seed.getAsJsonObject("version").addProperty("versionNumber", 999);
        tapRow(view(main, "rvMyMenu"), "检查版本");
        waitFor("the newer version offered", () -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发现新版本V1.0.0") != null);
        StubServer.seed.getAsJsonObject("version").addProperty("versionNumber", 0);
    }

    @Test
    public void forgottenAndForcedPasswordChange() throws InterruptedException {
        // Makes the server demand a password change at the next login.
        StubServer.seed.getAsJsonObject("config").addProperty("isUpdatePassword", "1");
        // With the agreement accepted, the launch goes straight to the login screen.
        UserShared.setIsAgree(true);
        Driver.start(LaunchActivity.class);
        LoginActivity login = next(LoginActivity.class);
        // Records when the login screen appeared, for the wait before logging in.
        long shown = System.currentTimeMillis();
        tap(login, "忘记密码？");
        ForgetPasswordActivity forget = next(ForgetPasswordActivity.class);
        ((EditText) view(forget, "et_forget_password_phone")).setText("13800000001");
        view(forget, "btn_forget_password_get_verifycode").performClick();
        waitFor("the SMS code", () -> byId("smsCodes", "13800000001") != null);
        String code = str(byId("smsCodes", "13800000001"), "code");
        ((EditText) view(forget, "et_forget_password_verify_code")).setText(code.equals("000000") ? "111111" : "000000");
        ((EditText) view(forget, "et_forget_password_new_password")).setText("123456");
        ((EditText) view(forget, "et_forget_password_verify_new_password")).setText("123456");
        view(forget, "btn_forget_password_submit").performClick();
        waitFor("the refusal", () -> "验证码错误".equals(Driver.lastToast()));
        ((EditText) view(forget, "et_forget_password_verify_code")).setText(code);
        view(forget, "btn_forget_password_submit").performClick();
        // The table keeps the password as typed, so the reset can be checked directly.
        waitFor("the reset", () -> forget.isFinishing() && "123456".equals(str(me(), "password")));

        // the login screen re-logs in with the saved account 1 s after it shows: let that pass while none is saved
        Thread.sleep(Math.max(0, shown + 1500 - System.currentTimeMillis()));
        // Logs in with the reset password; the forced-change flag then leads to the update screen.
        fillLogin(login, "123456");
        UpdatePasswordActivity update = next(UpdatePasswordActivity.class);
        // The old password is wrong on purpose, and the new one puts the account back to
        // Driver.PASSWORD.
        String[][] wrong = {{"etUpdatePasswordOld", "654321"}, {"etUpdatePasswordNew", Driver.PASSWORD}, {"etUpdatePasswordVerify", Driver.PASSWORD}};
        for (String[] f : wrong) ((EditText) view(update, f[0])).setText(f[1]);
        view(update, "btnUpdatePasswordSubmit").performClick();
        waitFor("the refusal", () -> "原密码错误".equals(Driver.lastToast()));
        ((EditText) view(update, "etUpdatePasswordOld")).setText("123456");
        view(update, "btnUpdatePasswordSubmit").performClick();
        waitFor("the new password", () -> Driver.PASSWORD.equals(str(me(), "password")));
        next(LoginActivity.class);
        // The saved login password has been updated to the new one.
        assertEquals(Driver.PASSWORD, UserShared.getLoginPassword());
        next(MainFrameActivity.class); // the login screen's own re-login takes the new password
    }

    @Test
    public void workLogWriteAndDepartmentLogs() {
        LogManageActivity logs = menu("我的日志", LogManageActivity.class);
        view(logs, "ivTitleBarRight").performClick();
        LogEditActivity edit = next(LogEditActivity.class);
        ((EditText) view(edit, "etLogEditWorklog")).setText("整理本月报销单据");
        ((EditText) view(edit, "etLogEditPlan")).setText("提交报销");
        view(edit, "btnLogEditSubmit").performClick();
        waitFor("the saved log", () -> edit.isFinishing());
        // A new log is stored with today's date as its worklogTime.
        assertEquals(TODAY, str(where("worklogs", w -> "整理本月报销单据".equals(str(w, "worklog"))).get(0), "worklogTime"));
        // A log from another user, which shows up only in the department view.
        StubServer.save("worklogs", json("userId", "u2", "worklogTime", TODAY, "worklog", "修复打卡定位问题", "tomorrowPlan", "回归测试"));

        LogManageActivity again = menu("我的日志", LogManageActivity.class);
        // The map of days that have logs is keyed by yyyy-MM-dd, so today's key must be present.
        waitFor("the day's log", () -> Driver.texts(again).contains("整理本月报销单据") && LogManageActivity.Companion.getMapLogExist().containsKey(TODAY));
        // The personal view leaves out other users' logs.
        assertFalse(Driver.texts(again).contains("修复打卡定位问题"));
        tap(again, "部门日志");
        tap(popup(), "研发部");
        waitFor("the department's log", () -> Driver.texts(again).contains("修复打卡定位问题"));
    }

    @Test
    public void workLogCalendarAcrossTheYearEnd() {
        LogManageActivity logs = menu("我的日志", LogManageActivity.class);
        RecyclerView calendar = view(logs, "rvLogManageCalendar");
        // 25 months hold two year ends, whatever today is; of two Decembers in a row at least one pads into January
        for (int m = 0; m < 25; m++) {
            String shown = ((TextView) view(logs, "tvLogManageMonth")).getText().toString();
            List<LogByCalendarModel> cells = ((LogByCalendarAdapter) calendar.getAdapter()).getList();
            // The index of the first cell inside the shown month; any cells before it are padding
            // from the previous month.
            int first = cells.indexOf(cells.stream().filter(LogByCalendarModel::isTheSameMonth).findFirst().get());
            LocalDate day1 = LocalDate.parse(cells.get(first).getDate());
            // Every cell i must be day1 plus (i − first) days; for example with first 3 and day1
            // 2024-05-01, cell 0 is 2024-04-28. This catches gaps across month and year ends.
            for (int i = 0; i < cells.size(); i++)
                assertEquals("cell " + i + " of " + shown, day1.plusDays(i - first).toString(), cells.get(i).getDate());
            view(logs, "tvLogManageNext").performClick();
        }
    }

    // ---- helpers ----

    private void logIn() {
        main = Driver.logIn();
        // llItem4 opens the my tab; the menu adapter fills in only after its data arrives.
        view(main, "llItem4").performClick();
        RecyclerView menu = view(main, "rvMyMenu");
        waitFor("the my menu", () -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0);
    }

    /** Taps the my-tab menu row of that appMark (logging in first if needed) and starts the screen it opens. */
    private <T extends Activity> T menu(String mark, Class<T> screen) {
        // Logs in lazily, so a test calling menu several times logs in only once.
        if (main == null) logIn();
        tapRow(view(main, "rvMyMenu"), mark);
        return next(screen);
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T view(View root, String id) {
        // Resolves the id by name relative to root, so views inside popups and dialogs can be
        // found too.
        return (T) root.findViewById(root.getResources().getIdentifier(id, "id", root.getContext().getPackageName()));
    }

    static <T extends View> T view(Activity a, String id) {
        return view(a.getWindow().getDecorView(), id);
    }

    static View popup() {
        // Waits until some popup window exists, then returns the latest one's content.
        waitFor("a popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    /** Taps the view showing this text (or its nearest clickable parent). */
    static void tap(View root, String text) {
        waitFor("\"" + text + "\"", () -> find(root, text) != null);
        View v = find(root, text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        // Runs the main looper's queued work, so whatever the click posted has happened before the
        // caller goes on.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Scrolls the list row by row until a row shows this text, then taps it. */
    static void tapRow(RecyclerView list, String text) {
        // Waits for the first rows before scanning, since the list fills asynchronously.
        waitFor("rows in the list", () -> list.getAdapter().getItemCount() > 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling and idling bind the row at i, because find only sees rows that are
            // attached to the list.
            list.scrollToPosition(i);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            if (find(list, text) != null) {
                tap(list, text);
                return;
            }
        }
        // Fails when no position ever showed the text.
        throw new AssertionError("no row shows " + text);
    }

    /** Types into the shown edit popup and confirms. */
    static void confirm(String text) {
        View p = popup();
        ((EditText) view(p, "et_hint_edit_dialog_content")).setText(text);
        view(p, "tv_hint_edit_dialog_confirm").performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Answers the gallery the screen opened with a new picture. */
    static void pick(Activity a) {
        pick(a, false);
    }

    /** Answers the album with a small picture, or with a camera-sized photo that the app compresses first. */
    static void pick(Activity a, boolean photo) {
        // Takes the intent the screen started for a result, removing it from the queue, to answer
        // it below.
        Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;
        // nanoTime keeps each picked file's name distinct within a run.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick" + System.nanoTime() + ".jpg");
        if (photo) Driver.photo(f);
        else Driver.jpeg(f);
        // Answers with RESULT_OK and the file's Uri as data, the way a gallery returns a chosen
        // picture.
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the text of the first item of the primary clip.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** A QR code text as the company's codes are made: AES of the JSON with the app's key, in Base64. */
    static String code(String json) throws Exception {
        // Encrypts the JSON's UTF-8 bytes with AES in ECB mode with PKCS5 padding under the key's
        // UTF-8 bytes; the key must come to 16, 24 or 32 bytes, or init throws. The result is
        // encoded in standard Base64.
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AppConstant.QR_AES_KEY.getBytes("UTF-8"), "AES"));
        return Base64.getEncoder().encodeToString(c.doFinal(json.getBytes("UTF-8")));
    }

    static JsonObject json(String... kv) {
        JsonObject o = new JsonObject();
        // Reads the arguments as key-value pairs; an odd count throws when the last key has no
        // value.
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    private void fillLogin(LoginActivity login, String password) {
        view(login, "llSelectCompany").performClick();
        waitFor("the company picker", () -> login.getSelectCompanyDialog() != null);
        // Selects the first company in the picker's list.
        ListView companies = login.getSelectCompanyDialog().getContentView().findViewById(com.evdatix.qtt.R.id.lv_select_company_list);
        companies.performItemClick(null, 0, 0);
        ((EditText) view(login, "etLoginAccount")).setText(Driver.USER);
        ((EditText) view(login, "etLoginPassword")).setText(password);
        // Ticks the checkbox only if it is not already ticked, since a click toggles it.
        if (!((android.widget.CheckBox) view(login, "checkbox")).isChecked()) view(login, "checkbox").performClick();
        view(login, "btnLoginSubmit").performClick();
    }
}
