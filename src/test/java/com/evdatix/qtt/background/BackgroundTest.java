/*
 * Robolectric tests of background behaviour: registering push after the privacy agreement and for
 * each phone maker, the tap on a vendor notification, new-message notifications for one-to-one and
 * group chats, and the caller name shown over the screen for an incoming call. Messages from other
 * accounts come from says, which logs the IM SDK in as the sender, sends, then logs back in as
 * Driver.USER, so the app sees them arrive. Outcomes are read from ShadowLog entries, the shadow
 * NotificationManager and the views the shadow WindowManager holds.
 */
package com.evdatix.qtt.background;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.evdatix.qtt.Driver;
import com.evdatix.qtt.MyApp;
import com.evdatix.qtt.R;
import com.evdatix.qtt.thirdpush.OffLineInit;
import com.evdatix.qtt.ui.PrivateActivity;
import com.evdatix.qtt.thirdpush.XiaomiMsgReceiver;
import com.evdatix.qtt.ui.activity.LaunchActivity;
import com.evdatix.qtt.ui.activity.MainFrameActivity;
import com.evdatix.qtt.ui.activity.chats.ChatActivity;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Vendor push, the new-message notification, the caller overlay, MyApp's SDK start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundTest {
    /**
     * The Robolectric application for the running test; every system service, permission grant and
     * started-activity check below goes through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Driver.pointAppAtServer();
    }

    @After
    public void tearDown() {
        Driver.settle();
    }

    /** A fresh install starts no push SDK at app start; agreeing to the privacy terms registers XG. */
    @Test
    public void xgPushRegistersOnceThePrivacyTermsAreAgreed() {
        // The expected log line embeds the current XG token, so the token is read first and the
        // checks look for the line with it.
        String token = XGPushConfig.getToken(app);
        // Draining the main looper first lets any queued start-up work run, so the absence
        // asserted next is not just work still pending.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(logged("TPush", "注册成功，设备token为：" + token));
        PrivateActivity privacy = Driver.start(PrivateActivity.class);
        privacy.findViewById(R.id.btAgree).performClick();
        // Registration runs after the click without blocking it, so waitFor polls the log until
        // the line appears.
        Driver.waitFor("the XG registration", () -> logged("TPush", "注册成功，设备token为：" + token));
    }

    @Test
    public void theBrandsPushRegistersAndItsTokenGoesToIm() {
        String token = XGPushConfig.getToken(app);
        // Each row pairs a Build manufacturer with the bussid the app must log with the token; for
        // "Xiaomi" the wait looks for "bussid=13959，token=" followed by the XG token.
        for (String[] brand : new String[][]{{"HUAWEI", "13960"}, {"Xiaomi", "13959"}, {"OPPO", "15873"}, {"vivo", "15795"}}) {
            ShadowBuild.setManufacturer(brand[0]);
            // Clearing the log for each brand keeps an earlier brand's line from satisfying this
            // brand's wait.
            ShadowLog.clear();
            // Init is called again after every manufacturer change, with the application instance
            // MyApp holds.
            OffLineInit.init(MyApp.getInstance());
            Driver.waitFor(brand[0] + " push", () -> logged("ldd", "bussid=" + brand[1] + "，token=" + token));
        }
        // After the loop, the OPPO pass must have left this notification channel registered.
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("qtt_oppo_push"));
    }

    @Test
    public void tappingAXiaomiNotificationOpensTheApp() {
        // An empty MiPushMessage is enough: the tap must still start LaunchActivity, read from the
        // next activity the shadow application recorded.
        new XiaomiMsgReceiver().onNotificationMessageClicked(app, new MiPushMessage());
        assertEquals(LaunchActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** With lina's chat open, her message shows no notification; wangfang's, from a chat not open, shows one. */
    @Test
    public void aNewMessageFromAChatNotOpenShowsANotification() {
        MainFrameActivity main = Driver.logIn();
        // Opening this chat makes it the one on screen, so its peer's message must not notify
        // while the other sender's must.
        ChatActivity.Companion.goChat(main, "lina", "李娜", false);
        Driver.next(ChatActivity.class);
        says("lina", "好的");
        says("wangfang", "明天的会改到下午");
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // Waits for at least one notification and then asserts exactly one, so a notification for
        // the open chat's message fails the test.
        Driver.waitFor("the notification", () -> shadowOf(notifications).size() > 0);
        assertEquals(1, shadowOf(notifications).size());
        assertTrue(shadowOf(notifications).getAllNotifications().get(0).extras
                .getCharSequence(Notification.EXTRA_TEXT).toString().endsWith("明天的会改到下午"));
    }

    /** A group message's notification shows, after its count, the sender's name and the text. */
    @Test
    public void aGroupMessageNotificationNamesItsSender() {
        Driver.logIn();
        // The logged-in user is a member, so the group message reaches this phone.
        TIMGroupManager.getInstance().createGroup("gteam", "项目群", Arrays.asList(Driver.USER, "lina"));
        says("lina", TIMConversationType.Group, "gteam", "样机到了");
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        Driver.waitFor("the notification", () -> shadowOf(notifications).size() > 0);
        // Only the end is checked: the sender's display name, a full-width colon, then the message
        // text.
        assertTrue(shadowOf(notifications).getAllNotifications().get(0).extras
                .getCharSequence(Notification.EXTRA_TEXT).toString().endsWith("李娜：样机到了"));
    }

    /** The contacts tab mirrors 研发部's members; lina's number ringing shows her name over the screen, an unknown one nothing. */
    @Test
    public void anIncomingCallShowsTheCallerFromTheContactsMirror() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        MainFrameActivity main = Driver.logIn();
        // Opening the contacts tab loads the company tree whose members the caller lookup uses.
        main.findViewById(R.id.llItem3).performClick();
        ListView tree = main.findViewById(R.id.lvContactTreeList);
        Driver.waitFor("the office tree", () -> row(tree, "示例科技有限公司") != null);
        // The top node may already be expanded and a click would collapse it, so it is clicked
        // only when the department row is missing.
        if (row(tree, "研发部") == null) row(tree, "示例科技有限公司").performClick();
        row(tree, "研发部").performClick();
        // Waiting for a member row makes sure the members are loaded before the first call.
        Driver.waitFor("the office's members", () -> row(tree, "李娜") != null);

        // Ringing from a listed member's number shows the name; IDLE removes the window; an
        // unlisted number shows none.
        call(TelephonyManager.CALL_STATE_RINGING, "13800000002");
        assertEquals("李娜", overlayName());
        call(TelephonyManager.CALL_STATE_IDLE, "13800000002");
        assertNull(overlayName());
        call(TelephonyManager.CALL_STATE_RINGING, "13912345678");
        assertNull(overlayName());
    }

    /**
     * Sets the shadow TelephonyManager's state first, then broadcasts the change with the number,
     * then idles the main looper so the receiver has run before the caller looks at windows; a
     * receiver reading the call state thus sees the new one.
     */
    private void call(int state, String number) {
        shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(state);
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first text of the window shown over other apps, or null when none shows. */
    private String overlayName() {
        // Shadow.extract gives the Robolectric shadow, which keeps each view added to the
        // WindowManager.
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(WindowManager.class));
        for (View v : windows.getViews()) {
            // Only a TYPE_APPLICATION_OVERLAY window counts; texts joins with "|", so element 0 of
            // the split is the first visible text, e.g. "A|B|" gives "A", and an overlay with no
            // visible text gives "".
            if (((WindowManager.LayoutParams) v.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) return texts(v).split("\\|")[0];
        }
        return null;
    }

    /** The texts shown in v, each followed by "|". */
    private static String texts(View v) {
        // A hidden or gone subtree adds nothing, so its texts never match.
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder out = new StringBuilder();
        // The instanceof test sits in the loop condition, so a plain non-text View ends the loop
        // at once and yields "".
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
        return out.toString();
    }

    /** The tree row showing name, or null. */
    private static View row(ListView tree, String name) {
        // Each row is built fresh through the adapter with no recycled view, so rows off screen
        // are found too; the view returned belongs to that fresh row, not to one on screen.
        for (int i = 0; i < tree.getAdapter().getCount(); i++) {
            View row = tree.getAdapter().getView(i, null, tree);
            // contains matches part of the text, so the first row whose texts include the name
            // wins.
            if (texts(row).contains(name)) return row.findViewById(R.id.ll_item_contacts_main);
        }
        return null;
    }

    /** from, on their own phone, sends zhangwei a text; this phone is zhangwei's again before it arrives. */
    private static void says(String from, String text) {
        // One-to-one messages are addressed to Driver.USER's own conversation.
        says(from, TIMConversationType.C2C, Driver.USER, text);
    }

    private static void says(String from, TIMConversationType type, String peer, String text) {
        TIMManager im = TIMManager.getInstance();
        // Ok drops every result, so a failed login or send is not reported here; the tests' later
        // waits catch it.
        Ok ok = new Ok();
        im.login(from, "", ok);
        // Idling lets the login callback run before the message is built and sent.
        shadowOf(Looper.getMainLooper()).idle();
        TIMMessage message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        message.addElement(elem);
        im.getConversation(type, peer).sendMessage(message, ok);
        // Logging back in as Driver.USER makes this phone the recipient again, so the app sees the
        // message arrive.
        im.login(Driver.USER, "", ok);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean logged(String tag, String text) {
        // Matches part of any message logged under the tag since the last ShadowLog.clear.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(text));
    }

    /**
     * One no-op type for both the plain and the message-valued IM callbacks, so a single instance
     * serves login and sendMessage.
     */
    private static class Ok implements TIMCallBack, TIMValueCallBack<TIMMessage> {
        public void onSuccess() {
        }

        public void onSuccess(TIMMessage m) {
        }

        public void onError(int code, String desc) {
        }
    }
}
