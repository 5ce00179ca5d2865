/*
 * Exercises the circle feed under Robolectric (paging, likes, comments, replies, post deletion,
 * cover change, publishing, video, notifications and timelines), entered through the menu of the
 * llItem4 tab, checking both the screens and the records StubServer keeps. setUp points the app at
 * the server, grants camera, storage and audio permissions, and deep-copies five circle tables;
 * restore puts those copies back after each test, so posts, likes and messages a test adds or
 * deletes do not reach later tests. Views are found by resource id name or by visible text, then
 * walked up to a clickable or long-clickable ancestor. The main looper is idled by hand after
 * clicks that post work, and waitFor polls for results that arrive asynchronously.
 */
package com.evdatix.qtt.circle;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.evdatix.qtt.Driver;
import com.evdatix.qtt.R;
import com.evdatix.qtt.ui.activity.MainFrameActivity;
import com.evdatix.qtt.ui.activity.chats.SelectLocationActivity;
import com.evdatix.qtt.ui.activity.ciclre.NewMsgActivity;
import com.evdatix.qtt.ui.activity.ciclre.QixunCircleAddActivity;
import com.evdatix.qtt.ui.activity.ciclre.QixunCircleDtlActivity;
import com.evdatix.qtt.ui.activity.ciclre.QixunCircleListActivity;
import com.evdatix.qtt.ui.activity.ciclre.QixunCircleOwnerActivity;
import com.evdatix.qtt.ui.activity.ciclre.QixunCircleVideoFullActivity;
import com.evdatix.qtt.ui.activity.home.meeting.SelectPeopleActivity;
import com.evdatix.qtt.utils.IntentKey;
import com.evdatix.qtt.utils.sharedpreferences.UserShared;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import androidx.recyclerview.widget.RecyclerView;
import stubserver.StubServer;

import static com.evdatix.qtt.Driver.find;
import static com.evdatix.qtt.Driver.next;
import static com.evdatix.qtt.Driver.texts;
import static com.evdatix.qtt.Driver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.StubServer.str;
import static stubserver.StubServer.where;

/** The circle as a logged-in user uses it from the "my" tab, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CircleTest {
    /**
     * Only these tables are snapshotted in setUp and restored after each test.
     */
    private static final String[] TABLES = {"circles", "circleLikes", "circleComments", "circleFeedback", "circleMessage"};
    /**
     * Per-test snapshot keyed by table name, filled in setUp and read back in restore.
     */
    private final Map<String, List<JsonObject>> saved = new HashMap<>();

    @Before
    public void setUp() {
        Driver.pointAppAtServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO");
        // deepCopy matters: keeping the same JsonObject instances would let later in-place edits
        // change the snapshot as well.
        for (String t : TABLES) saved.put(t, StubServer.table(t).stream().map(JsonObject::deepCopy).collect(Collectors.toList()));
    }

    @After
    public void restore() {
        Driver.settle();
        for (String t : TABLES) {
            StubServer.table(t).clear();
            // Puts back the copies saved in setUp, so anything a test added to or removed from
            // these tables is undone for the next test.
            StubServer.table(t).addAll(saved.get(t));
        }
    }

    @Test
    public void feedPagesShowsNewMessagesAndLikes() {
        // Ten extra posts by u3 push the post with that text past the first page, so it appears
        // only after loading more.
        for (int i = 0; i < 10; i++) StubServer.save("circles", post("u3", "王芳", "日常" + i));
        // One unread like (type dz, status 0) addressed to u1 drives the new-message banner, whose
        // count must equal unread() from the server.
        StubServer.save("circleMessage", json("userId", "u1", "fromUserId", "u2", "type", "dz", "status", "0", "circleId", "qc1", "refId", "cl1"));
        QixunCircleListActivity feed = open();
        waitFor("the first page", () -> texts(feed).contains("日常0") && !texts(feed).contains("周末团建圆满结束"));
        waitFor("the banner", () -> view(feed, "ll_newmsg").getVisibility() == View.VISIBLE
                && (unread() + "条新消息").contentEquals(((TextView) view(feed, "tv_msg_count")).getText()));
        ((SmartRefreshLayout) view(feed, "refreshLayout")).autoLoadMore();
        settle(() -> texts(feed).contains("周末团建圆满结束"));

        // The first click adds one like by u1 on qc3 and shows the count 1; the second click on
        // the same button removes it and the label returns to the text it shows with no likes.
        view(row(feed, "本季度销售目标达成！"), "rb_zan").performClick();
        waitFor("the like", () -> likes("qc3") == 1 && "1".contentEquals(((TextView) view(row(feed, "本季度销售目标达成！"), "rb_zan")).getText()));
        view(row(feed, "本季度销售目标达成！"), "rb_zan").performClick();
        waitFor("the unlike", () -> likes("qc3") == 0 && "点赞".contentEquals(((TextView) view(row(feed, "本季度销售目标达成！"), "rb_zan")).getText()));
    }

    @Test
    public void commentReplyCopyAndDelete() {
        // A comment by u2 on a post by another user, used below to check that its long-press menu
        // holds only one item.
        StubServer.save("circleComments", json("circleId", "qc3", "applyId", "u2", "applyUser", "李娜", "content", "同喜", "status", "0"));
        QixunCircleListActivity feed = open();
        waitFor("the feed", () -> row(feed, "本季度销售目标达成！") != null);
        view(row(feed, "本季度销售目标达成！"), "tv_comment").performClick();
        View input = view(feed, "inputLayout");
        assertEquals(View.VISIBLE, input.getVisibility());
        // The face button posts work to the main looper, so idle before looking for the emoji
        // grid; clicking item 0 puts its bracketed emoji code in front of the typed text.
        view(input, "face_btn").performClick();
        idle();
        waitFor("the emoji panel", () -> grid(input) != null);
        grid(input).performItemClick(null, 0, 0);
        EditText text = ((com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout) input).getInputText();
        text.append("恭喜");
        view(input, "send_btn").performClick();
        // Both the feed row and the stored comment must carry the emoji code followed by the typed
        // text.
        waitFor("the comment", () -> row(feed, "[微笑]恭喜") != null && !where("circleComments", c -> "[微笑]恭喜".equals(str(c, "content"))).isEmpty());

        // another's comment on another's post may only be copied; one's own may be deleted
        assertEquals(1, longPress(feed, "同喜").getMenu().size());
        click(longPress(feed, "[微笑]恭喜"), "删除");
        waitFor("the deleted comment", () -> row(feed, "[微笑]恭喜") == null && where("circleComments", c -> "[微笑]恭喜".equals(str(c, "content"))).isEmpty());

        // Tapping another user's comment switches the input to reply mode, which the hint shows by
        // naming that commenter.
        tap(feed, "辛苦了！");
        assertEquals("回复王芳 ", text.getHint().toString());
        text.setText("不辛苦");
        view(input, "send_btn").performClick();
        waitFor("the reply", () -> row(feed, "张伟 回复 王芳") != null);
        JsonObject reply = where("circleFeedback", f -> "不辛苦".equals(str(f, "content"))).get(0);
        // The reply's commentUserId must be u3, the author of the comment that was replied to.
        assertEquals("u3", str(reply, "commentUserId"));
        // Copy must put the reply text on the clipboard, read back here through the activity's
        // clipboard service.
        click(longPress(feed, "不辛苦"), "复制");
        ClipboardManager cm = (ClipboardManager) feed.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("不辛苦", cm.getPrimaryClip().getItemAt(0).getText().toString());
        click(longPress(feed, "不辛苦"), "删除");
        // The reply is looked up again by its id, so the wait checks that this exact record is
        // gone, not merely any record with that text.
        waitFor("the deleted reply", () -> row(feed, "不辛苦") == null && StubServer.byId("circleFeedback", str(reply, "id")) == null);
    }

    @Test
    public void deleteOwnPostAndChangeTheCover() {
        QixunCircleListActivity feed = open();
        waitFor("the feed", () -> row(feed, "本季度销售目标达成！") != null && row(feed, "周末团建圆满结束，感谢大家！") != null);
        // The delete icon is hidden on the other user's post and shown on one's own; deleting qc1
        // needs the confirm button of the dialog.
        assertEquals(View.GONE, view(row(feed, "本季度销售目标达成！"), "iv_del").getVisibility());
        view(row(feed, "周末团建圆满结束，感谢大家！"), "iv_del").performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_hint_dialog_confirm).performClick();
        waitFor("the deleted post", () -> row(feed, "周末团建圆满结束，感谢大家！") == null && StubServer.byId("circles", "qc1") == null);

        // The cover tap opens a list dialog; its first item opens a popup window whose album entry
        // starts the chooser answered below.
        view(feed, "iv_bg").performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        idle();
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        view(picker, "tv_select_icon_dialog_album").performClick();
        answerChooser(feed, image("cover.jpg"));
        // The non-empty check comes first because endsWith with an empty string is always true;
        // then the locally stored cover must end with the server's backgroundImage value.
        waitFor("the new cover", () -> !str(StubServer.byId("users", "u1"), "backgroundImage").isEmpty()
                && UserShared.getUserBgImage().endsWith(str(StubServer.byId("users", "u1"), "backgroundImage")));
    }

    @Test
    public void publishWithPhotosLocationMentionsAndVisibility() {
        QixunCircleListActivity feed = open();
        feed.findViewById(R.id.iv_title_bar_right).performClick();
        QixunCircleAddActivity add = next(QixunCircleAddActivity.class);
        TextView role = view(add, "tv_role");
        waitFor("the visibility choices", () -> "公开".contentEquals(role.getText()));
        // Publishing with no text must be refused with a toast.
        view(add, "tv_title_bar_right").performClick();
        assertEquals("请输入内容", Driver.lastToast());

        RecyclerView media = view(add, "rcv_media");
        // Child 0 of the media list opens the picker; its album entry starts the chooser answered
        // below.
        media.getChildAt(0).findViewById(R.id.imageView).performClick();
        view(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "tv_select_icon_dialog_album").performClick();
        // Ten files are offered but nine must be kept, with no empty entry left in getImageUrls
        // and nine items in the media adapter.
        File[] ten = new File[10];
        for (int i = 0; i < ten.length; i++) ten[i] = image("p" + i + ".jpg");
        answerChooser(add, ten);
        waitFor("nine photos, no more", () -> add.getImageUrls().size() == 9 && !add.getImageUrls().contains("")
                && media.getAdapter().getItemCount() == 9);

        view(add, "ll_location").performClick();
        // The location, mention and visibility steps answer the started-for-result intents
        // directly with receiveResult.
        Intent loc = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(SelectLocationActivity.class.getName(), loc.getComponent().getClassName());
        // The location name has two lines, and only the first line must be stored as position, as
        // asserted below.
        shadowOf(add).receiveResult(loc, Activity.RESULT_OK, new Intent().putExtra(IntentKey.locationName, "示例市会展中心\n示例路1号"));

        view(add, "ll_role").performClick();
        Dialog wheel = ShadowDialog.getLatestDialog();
        ((NumberPicker) wheel.findViewById(R.id.np_selected_wheel)).setValue(1);
        wheel.findViewById(R.id.tv_selected_wheel_confirm).performClick();
        assertEquals("仅好友可见", role.getText().toString());

        view(add, "ll_remind").performClick();
        // The people picker is started by posted work, so the looper is idled before reading the
        // started intent.
        idle();
        Intent people = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(SelectPeopleActivity.class.getName(), people.getComponent().getClassName());
        shadowOf(add).receiveResult(people, Activity.RESULT_OK, new Intent().putExtra("ids", "u2").putExtra("names", "李娜"));

        ((EditText) view(add, "et_content")).setText("新品发布会[鼓掌]");
        view(add, "tv_title_bar_right").performClick();
        waitFor("the post", () -> add.isFinishing());
        JsonObject post = where("circles", c -> "新品发布会[鼓掌]".equals(str(c, "sendContent"))).get(0);
        // photos is one comma-joined string, so nine photos split into nine parts.
        assertEquals(9, str(post, "photos").split(",").length);
        assertEquals("示例市会展中心", str(post, "position"));
        assertEquals("u2", str(post, "remindIds"));
        assertEquals("2", str(post, "isPublic"));
        RecyclerView rows = view(feed, "rv_circle");
        waitFor("the post leading the feed", () -> rows.getChildCount() > 0 && find(rows.getChildAt(0), "新品发布会[鼓掌]") != null);
    }

    @Test
    public void videoPostPlaysFullScreen() throws Exception {
        QixunCircleListActivity feed = open();
        feed.findViewById(R.id.iv_title_bar_right).performClick();
        QixunCircleAddActivity add = next(QixunCircleAddActivity.class);
        waitFor("the visibility choices", () -> "公开".contentEquals(((TextView) view(add, "tv_role")).getText()));
        ((RecyclerView) view(add, "rcv_media")).getChildAt(0).findViewById(R.id.imageView).performClick();
        view(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "tv_select_icon_dialog_album").performClick();
        // Written directly rather than through image(), since image() makes a JPEG; 2048 zero
        // bytes give the chooser an .mp4 file to return.
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[2048]);
        }
        answerChooser(add, clip);
        waitFor("the uploaded video", () -> view(add, "player_container").getVisibility() == View.VISIBLE && !add.getVideoUrl().isEmpty());
        view(add, "tv_title_bar_right").performClick();
        waitFor("the post", () -> add.isFinishing());
        // The first circle with a non-empty video field must hold an .mp4 URL.
        assertTrue(str(where("circles", c -> !str(c, "video").isEmpty()).get(0), "video").endsWith(".mp4"));

        RecyclerView rows = view(feed, "rv_circle");
        waitFor("the video post", () -> rows.getChildCount() > 0 && view(rows.getChildAt(0), "imageView_video") != null);
        view(rows.getChildAt(0), "imageView_video").performClick();
        QixunCircleVideoFullActivity full = next(QixunCircleVideoFullActivity.class);
        // The full-screen activity must receive the video URL in the qxCircleVideo extra.
        assertTrue(full.getIntent().getStringExtra("qxCircleVideo").endsWith(".mp4"));
    }

    @Test
    public void notificationsDetailAndOwnTimeline() {
        // An unread comment message (type pl) to u1 about qc1, so the banner appears.
        StubServer.save("circleMessage", json("userId", "u1", "fromUserId", "u3", "type", "pl", "status", "0", "circleId", "qc1", "refId", "cc1"));
        QixunCircleListActivity feed = open();
        waitFor("the banner", () -> view(feed, "ll_newmsg").getVisibility() == View.VISIBLE);
        view(feed, "ll_newmsg").performClick();
        NewMsgActivity msgs = next(NewMsgActivity.class);
        waitFor("the comment message", () -> texts(msgs).contains("辛苦了！"));
        // Opening the message list must mark the messages read on the server, bringing unread() to
        // zero.
        waitFor("the messages read", () -> unread() == 0);
        tap(msgs, "辛苦了！");
        QixunCircleDtlActivity dtl = next(QixunCircleDtlActivity.class);
        waitFor("the post", () -> texts(dtl).contains("周末团建圆满结束") && texts(dtl).contains("辛苦了！"));

        // The feed activity is still alive under the started screens, so its avatar opens the own
        // timeline.
        view(feed, "iv_personal_info_icon").performClick();
        QixunCircleOwnerActivity own = next(QixunCircleOwnerActivity.class);
        waitFor("my posts", () -> texts(own).contains("我的动态") && texts(own).contains("周末团建圆满结束"));
        // The own timeline must leave out the other user's post, and the friend's timeline below
        // must leave out u1's post.
        assertFalse(texts(own).contains("本季度销售目标达成！"));

        tap(feed, "本季度销售目标达成！");
        QixunCircleDtlActivity hers = next(QixunCircleDtlActivity.class);
        waitFor("her post", () -> texts(hers).contains("本季度销售目标达成！"));
        view(hers, "iv_avatar").performClick();
        QixunCircleOwnerActivity friend = next(QixunCircleOwnerActivity.class);
        waitFor("her posts", () -> texts(friend).contains("好友动态") && texts(friend).contains("本季度销售目标达成！"));
        assertFalse(texts(friend).contains("周末团建圆满结束"));
    }

    // ---- helpers ----

    /** Logs in and opens the circle from the "my" tab's menu entry. */
    private QixunCircleListActivity open() {
        // Every call logs in first, so each test that opens the feed gets the main screen from its
        // own login.
        MainFrameActivity main = Driver.logIn();
        view(main, "llItem4").performClick();
        RecyclerView menu = view(main, "rvMyMenu");
        waitFor("the circle entry", () -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0);
        // The menu entry may not be laid out yet; scrolls one position at a time and idles so rows
        // bind, until the entry text is found or every position has been tried.
        for (int i = 0; i < menu.getAdapter().getItemCount() && find(menu, "启讯圈") == null; i++) {
            menu.scrollToPosition(i);
            idle();
        }
        // tap waits for the entry's text and climbs to its clickable ancestor.
        tap(main, "启讯圈");
        return next(QixunCircleListActivity.class);
    }

    private static JsonObject post(String uid, String name, String text) {
        // A public text post (isPublic 1) with every media, location, mention and official field
        // empty.
        return json("applyId", uid, "applyUser", name, "sendContent", text, "photos", "", "position", "", "video", "", "videoImage", "",
                "remindIds", "", "isPublic", "1", "officialId", "");
    }

    private static int unread() {
        // Counts u1's circle messages with status 0, the unread state the banner count is compared
        // with.
        return where("circleMessage", m -> "u1".equals(str(m, "userId")) && "0".equals(str(m, "status"))).size();
    }

    private static int likes(String circleId) {
        // Counts likes on one circle by u1 only, so likes by other users do not change the result.
        return where("circleLikes", l -> circleId.equals(str(l, "circleId")) && "u1".equals(str(l, "applyId"))).size();
    }

    /** The feed row showing this text, or null. */
    private static View row(Activity a, String text) {
        RecyclerView rows = view(a, "rv_circle");
        // find returns the view holding the text; climbing parents up to the direct child of
        // rv_circle gives the whole row, so callers can look up views such as rb_zan in it; null
        // when the text is not in the feed.
        View v = find(rows, text);
        while (v != null && v.getParent() != rows) v = (View) v.getParent();
        return v;
    }

    private static PopupMenu longPress(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        while (!v.isLongClickable()) v = (View) v.getParent();
        v.performLongClick();
        idle();
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    private static void click(PopupMenu menu, String title) {
        for (int i = 0; i < menu.getMenu().size(); i++) {
            MenuItem item = menu.getMenu().getItem(i);
            // Invokes the menu's click listener directly for each item whose title matches; a
            // title with no match clicks nothing and does not fail.
            if (title.contentEquals(item.getTitle())) shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(item);
        }
        idle();
    }

    /** Answers the system chooser the album stand-in opened with these files. */
    private static void answerChooser(Activity a, File... files) {
        // The chooser is started by posted work, so the looper is idled before reading the started
        // intent.
        idle();
        Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
        // The first file makes the ClipData and the rest are added as items, so the screen
        // receives them all as one multi-item result; files[0] is read, so at least one file is
        // needed.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, data);
    }

    private static File image(String name) {
        // The nanoTime prefix gives each call a new file name, so the ten photos are ten separate
        // files.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), System.nanoTime() + name);
        Driver.jpeg(f);
        return f;
    }

    private static GridView grid(View v) {
        // Depth-first search returning the first GridView under v, or null when there is none.
        if (v instanceof GridView) return (GridView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            GridView g = grid(((ViewGroup) v).getChildAt(i));
            if (g != null) return g;
        }
        return null;
    }

    /** Waits while the clock runs on (the refresh layout animates before it asks for the next page). */
    private static void settle(java.util.function.BooleanSupplier done) {
        waitFor("the next page", () -> {
            // Each poll advances the main looper's clock by 500 ms before checking, so timed work
            // runs across polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return done.getAsBoolean();
        });
    }

    private static void idle() {
        // Runs the tasks due now on the main looper without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(Activity a, String text) {
        waitFor("\"" + text + "\"", () -> find(a.getWindow().getDecorView(), text) != null);
        View v = find(a.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T view(View root, String id) {
        // Looks up the id by name at runtime in the app package, so tests name ids as strings; the
        // unchecked cast means a wrong view type fails as a ClassCastException at the caller.
        return (T) root.findViewById(root.getResources().getIdentifier(id, "id", root.getContext().getPackageName()));
    }

    private static <T extends View> T view(Activity a, String id) {
        return view(a.getWindow().getDecorView(), id);
    }

    private static JsonObject json(String... kv) {
        JsonObject o = new JsonObject();
        // Arguments are key, value pairs; an odd count throws at kv[i + 1].
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }
}
