/*
 * Robolectric tests of the chat features: the conversation list with pinning and deletion, sending
 * text, emojis and media, reporting and forwarding, group chats, custom emoji management, shared
 * content, links and numbers, and location messages. setUp rebinds the settings helper, logs in
 * through Driver and deletes every IM conversation, because the IM SDK's state survives from test
 * to test. Incoming messages come from send, which logs TUIKit in as another account, sends, then
 * logs back in as the original user. Results are read from the app's views through the static
 * helpers and from the server through StubServer.where.
 */
package com.evdatix.qtt.chat;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evdatix.qtt.Driver;
import com.evdatix.qtt.ui.activity.MainFrameActivity;
import com.evdatix.qtt.ui.activity.chats.ChatActivity;
import com.evdatix.qtt.ui.activity.chats.GroupInfoActivity;
import com.evdatix.qtt.ui.activity.chats.SelectContactsActivity;
import com.evdatix.qtt.utils.sharedpreferences.UserShared;
import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import org.robolectric.shadows.ShadowActivity;

import androidx.recyclerview.widget.RecyclerView;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;

import stubserver.StubServer;

import static com.evdatix.qtt.Driver.next;
import static com.evdatix.qtt.Driver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The conversations tab and the chat screen, against the stand-in server and the IM stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatTest {
    /**
     * The main screen from Driver.logIn, replaced before each test.
     */
    private MainFrameActivity main;

    /** The app's settings helper keeps the first test's application in a static: bind it to this one's. */
    static void freshSettings() {
        // Both fields are reset before init runs; a missing field fails the test with an
        // AssertionError instead of going on with stale settings.
        try {
            for (String f : new String[]{"mSharedPreferences", "mEditor"}) {
                java.lang.reflect.Field field = com.evdatix.qtt.utils.sharedpreferences.SharedPreferencesUtil.class.getDeclaredField(f);
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        com.evdatix.qtt.utils.sharedpreferences.SharedPreferencesUtil.init(RuntimeEnvironment.getApplication(), "user");
    }

    @Before
    public void setUp() {
        // Rebinding comes before login, so no part of the login runs with the helper bound to an
        // earlier application.
        freshSettings();
        Driver.pointAppAtServer();
        main = Driver.logIn();
        // the IM stand-in outlives each test: start with no conversations
        for (TIMConversation c : TIMManager.getInstance().getConversationList()) TIMManager.getInstance().deleteConversation(c.getType(), c.getPeer());
    }

    @After
    public void tearDown() {
        Driver.settle();
    }

    @SuppressWarnings("unchecked")
    /** The view shows the picture it loaded, not the app's empty placeholder. */
    static boolean showsPicture(android.widget.ImageView v) {
        // sameAs compares pixels, not drawable identity; a view still showing a non-bitmap
        // drawable gives false.
        android.graphics.drawable.Drawable shown = v.getDrawable(), empty = v.getContext().getDrawable(com.evdatix.qtt.R.drawable.ic_empty);
        return shown instanceof android.graphics.drawable.BitmapDrawable
                && !((android.graphics.drawable.BitmapDrawable) shown).getBitmap().sameAs(((android.graphics.drawable.BitmapDrawable) empty).getBitmap());
    }

    static <T extends View> T view(View root, String id) {
        // Looks the id up by name in the app's package at run time, so ids from any merged module
        // can be named as strings; the cast is unchecked, so a wrong type fails where the caller
        // uses the result.
        return (T) root.findViewById(root.getResources().getIdentifier(id, "id", root.getContext().getPackageName()));
    }

    static <T extends View> T view(Activity a, String id) {
        // Searches from the window's decor view, so any view in the activity's window can be
        // found.
        return view(a.getWindow().getDecorView(), id);
    }

    /** Another user sends a text (the IM stand-in is switched to that user and back). */
    static void send(String from, TIMConversationType type, String to, String text) {
        // The current IM user, to log back in as once the message is sent.
        String me = TIMManager.getInstance().getLoginUser();
        IUIKitCallBack none = new IUIKitCallBack() {
            public void onSuccess(Object data) {}
            public void onError(String module, int errCode, String errMsg) {}
        };
        TUIKit.login(from, "", none);
        // The wait on getLoginUser makes sure the message goes out under the sender's account.
        Driver.waitFor("login as " + from, () -> from.equals(TIMManager.getInstance().getLoginUser()));
        // A one-element array so the anonymous callback can set the flag.
        boolean[] sent = {false};
        TIMManager.getInstance().getConversation(type, to).sendMessage(MessageInfoUtil.buildTextMessage(text).getTimMessage(), new TIMValueCallBack<TIMMessage>() {
            public void onError(int code, String desc) {}
            public void onSuccess(TIMMessage m) { sent[0] = true; }
        });
        // onError leaves the flag false, so a failed send keeps this wait from passing.
        Driver.waitFor("sent", () -> sent[0]);
        TUIKit.login(me, "", none);
        Driver.waitFor("login back", () -> me.equals(TIMManager.getInstance().getLoginUser()));
    }

    /** The texts shown inside a view. */
    static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        // Depth-first; each visible text is followed by " | ", so a row with texts "A" and "B"
        // gives "A | B | ".
        StringBuilder s = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + " | " : "");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    /** The texts of a list's rows, top first. */
    static String rows(RecyclerView list) {
        StringBuilder s = new StringBuilder();
        // Casts each laid-out child to TextView, so it suits only lists whose row views are
        // TextViews, and it sees only rows laid out.
        for (int i = 0; i < list.getChildCount(); i++) s.append(((TextView) list.getChildAt(i)).getText()).append(" | ");
        return s.toString();
    }

    /** Taps an entry of the popup menu that shows. */
    static void menu(String name) {
        // The latest popup the shadow application recorded, so the step just before must have
        // opened the menu.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = view(pop.getContentView(), "pop_menu_list");
        for (int i = 0; i < list.getCount(); i++)
            if (name.equals(((PopMenuAction) list.getItemAtPosition(i)).getActionName())) {
                list.performItemClick(null, i, i);
                Driver.waitFor("the menu entry " + name, () -> true);
                return;
            }
        // Reached only when no entry has that name.
        throw new AssertionError("no menu entry " + name);
    }

    static TIMConversation conversation(String peer) {
        // The one-to-one conversation with peer for whichever user is logged in.
        return TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer);
    }

    @Test
    public void conversationsTabListsOpensPinsAndDeletes() {
        // Two senders, the second sending twice, so the rows should show unread counts of 2 and 1.
        send("lina", TIMConversationType.C2C, Driver.USER, "下午开会");
        send("wangfang", TIMConversationType.C2C, Driver.USER, "合同已发");
        send("wangfang", TIMConversationType.C2C, Driver.USER, "请查收");
        view(main, "llItem1").performClick();
        // Child 1 of conversationLayout is taken as the row list.
        RecyclerView rows = (RecyclerView) ((ViewGroup) view(main, "conversationLayout")).getChildAt(1);
        // Exactly two rows, most recent first: a name without spaces, the unread count in
        // parentheses, a newline, the last message, then rows' " | ", e.g. "X (2)\n请查收 | Y
        // (1)\n下午开会 | ".
        waitFor("the conversations", () -> rows(rows).matches("\\S+ \\(2\\)\n请查收 \\| \\S+ \\(1\\)\n下午开会 \\| "));
        long unread = 0;
        // The tab badge must equal the sum of unread counts over all IM conversations, here 2 + 1
        // = 3.
        for (TIMConversation c : TIMManager.getInstance().getConversationList()) unread += c.getUnreadMessageNum();
        assertEquals("" + unread, ((TextView) view(main, "tvMessageCount")).getText().toString());
        // Also checks that logging in cached the emoji lists, with the 微笑 entry among them.
        waitFor("the emoji lists cached", () -> !UserShared.getOtherEmojis().isEmpty() && UserShared.getOtherEmojis().contains("微笑"));

        // long-press lina: pin, then delete
        for (int i = 0; i < rows.getChildCount(); i++)
            if (((TextView) rows.getChildAt(i)).getText().toString().endsWith("下午开会")) rows.getChildAt(i).performLongClick();
        menu("置顶聊天");
        // The pinned row moves to the top with the [置顶] mark; (?s) lets .* span the newline in the
        // other row.
        waitFor("lina on top", () -> rows(rows).matches("(?s)\\S+ \\[置顶\\] \\(1\\)\n下午开会 \\| .*"));
        // Row 0 is now the pinned conversation, so this long-press targets it for deletion.
        rows.getChildAt(0).performLongClick();
        menu("删除聊天");
        waitFor("lina gone", () -> !rows(rows).contains("下午开会"));

        // The remaining row is the second sender's conversation; opening it must show its last
        // message.
        rows.getChildAt(0).performClick();
        ChatActivity chat = next(ChatActivity.class);
        assertTrue(Driver.texts(chat), Driver.texts(chat).contains("请查收"));
    }

    static ChatLayout chatLayout(ChatActivity chat) {
        return view(chat, "chatLayout");
    }

    /** Types into the chat's input and taps send. */
    static void type(ChatActivity chat, String text) {
        // The text is set directly and send is clicked; chatSendsTextAndEmojisReportsAndForwards
        // expects empty text to send nothing.
        chatLayout(chat).getInputLayout().getInputText().setText(text);
        chat.findViewById(com.tencent.qcloud.tim.uikit.R.id.send_btn).performClick();
        Driver.waitFor("the send", () -> true);
    }

    /** Long-presses the last message of the chat that shows that text. */
    static void longPress(ChatActivity chat, String shown) {
        RecyclerView list = chatLayout(chat).getMessageLayout();
        // Scans from the newest row upward, so the last message showing the text wins.
        for (int i = list.getChildCount() - 1; i >= 0; i--) {
            // Child 1 of each message row is taken as its content TextView.
            TextView content = (TextView) ((ViewGroup) list.getChildAt(i)).getChildAt(1);
            if (content.getText().toString().equals(shown)) {
                content.performLongClick();
                return;
            }
        }
        throw new AssertionError("no message " + shown + " in " + Driver.texts(chat));
    }

    static String text(TIMMessage m) {
        // A text element gives its text; any other first element is cast to TIMCustomElem and its
        // data decoded as UTF-8, which is how the emoji URL and location JSON are read.
        return m.getElement(0) instanceof TIMTextElem ? ((TIMTextElem) m.getElement(0)).getText()
                : new String(((TIMCustomElem) m.getElement(0)).getData(), StandardCharsets.UTF_8);
    }

    /** Opens the friend's chat from the contacts tab's friends list. */
    ChatActivity chatWithFriend(String name) {
        // llItem3 is the contacts tab, which holds the friends list.
        view(main, "llItem3").performClick();
        tapFriend(main, name);
        return next(ChatActivity.class);
    }

    static void tapFriend(Activity screen, String name) {
        RecyclerView friends = view(screen, "lv_friends_list");
        waitFor("the friends", () -> friends.getChildCount() > 0);
        // Every row with that name is clicked, not only the first.
        for (int i = 0; i < friends.getChildCount(); i++)
            if (name.equals(((TextView) view(friends.getChildAt(i), "tvItemContactsPersonnelName")).getText().toString()))
                friends.getChildAt(i).performClick();
    }

    @Test
    public void chatSendsTextAndEmojisReportsAndForwards() {
        // The group exists before the chat opens, so the forward screen can list it.
        TIMGroupManager.getInstance().createGroup("gsales", "销售群", Arrays.asList(Driver.USER, "lina", "wangfang"));
        ChatActivity chat = chatWithFriend("李娜");
        int before = conversation("lina").getMessages().size();
        // Empty input must add no message: the count stays as before.
        type(chat, "");
        assertEquals(before, conversation("lina").getMessages().size());
        type(chat, "周五前交周报");
        waitFor("the message", () -> "周五前交周报".equals(text(conversation("lina").getLastMsg())));
        assertTrue(Driver.texts(chat).contains("周五前交周报"));
        // The conversation just used comes first in the IM conversation list.
        assertEquals("lina", TIMManager.getInstance().getConversationList().get(0).getPeer());

        // an emoji the typed word suggests, then added to "mine" and sent from the face panel
        chatLayout(chat).getInputLayout().getInputText().setText("微笑");
        // Typing the word raises a popup of suggested emojis.
        waitFor("the suggestion", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        RecyclerView suggested = view(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "rcv_emoji");
        waitFor("the suggested emojis", () -> suggested.getChildCount() > 0);
        // Waits until the first suggestion shows its loaded picture, not the placeholder, before
        // tapping it.
        waitFor("the suggested emoji's picture", () -> showsPicture(view(suggested.getChildAt(0), "iv_emoji")));
        view(suggested.getChildAt(0), "iv_emoji").performClick();
        // The emoji message's custom data is the image URL, here ending in smile.png.
        waitFor("the emoji sent", () -> text(conversation("lina").getLastMsg()).endsWith("smile.png"));
        String url = text(conversation("lina").getLastMsg());
        // An emoji message shows as MessageInfoUtil.EMOJI in the list, so that is the text
        // longPress looks for.
        longPress(chat, MessageInfoUtil.EMOJI);
        menu("添加表情");
        // The server's memes collection must gain an entry for user u1 with this URL.
        waitFor("the emoji in mine", () -> !StubServer.where("memes", m -> url.equals(m.get("memesUrl").getAsString()) && "u1".equals(m.get("userId").getAsString())).isEmpty());
        waitFor("mine refreshed", () -> UserShared.getCustomEmojis().contains(url));
        chat.findViewById(com.tencent.qcloud.tim.uikit.R.id.face_btn).performClick();
        waitFor("the face panel", () -> Driver.texts(chat).contains("表情1"));
        // Child 1 of the input layout holds the face panel, whose child 0 is the grid.
        android.widget.GridView faces = (android.widget.GridView) ((ViewGroup) chatLayout(chat).getInputLayout().getChildAt(1)).getChildAt(0);
        int before2 = conversation("lina").getMessages().size();
        // The second-to-last grid item is taken as the emoji just added; the last one opens
        // management, as customEmojisUploadedAndDeleted uses it.
        faces.performItemClick(null, faces.getCount() - 2, 0);
        // Exactly one more message, and it carries the same URL.
        waitFor("my emoji sent", () -> conversation("lina").getMessages().size() == before2 + 1 && url.equals(text(conversation("lina").getLastMsg())));

        // report and forward the text
        longPress(chat, "周五前交周报");
        menu("举报");
        // Any feedback record whose JSON mentions the text counts as the report.
        waitFor("the report", () -> !StubServer.where("feedback", f -> f.toString().contains("周五前交周报")).isEmpty());
        longPress(chat, "周五前交周报");
        menu("转发");
        // Peeking leaves the started activity recorded for next; the intent is kept so the result
        // can be handed back later.
        Intent pick = shadowOf(chat).peekNextStartedActivityForResult().intent;
        SelectContactsActivity select = next(SelectContactsActivity.class);
        // Advances the clock 300 ms so work the selection screen queued by then has run before its
        // list is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ListView groups = view(select, "lvContactGroupList");
        tapGroup(groups, "gsales");
        // Picking the group finishes the selection screen at once.
        assertTrue(select.isFinishing());
        // Robolectric does not route the result by itself, so the selection screen's result code
        // and data are handed to the chat here.
        shadowOf(chat).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // The forward is confirmed by the app's toast.
        waitFor("the forward", () -> "已发送".equals(Driver.lastToast()));
        assertEquals("周五前交周报", text(TIMManager.getInstance().getConversation(TIMConversationType.Group, "gsales").getLastMsg()));
    }

    /** Taps the first clickable view that holds that text. */
    static void tapText(View root, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches text case-insensitively by containment; with no match,
        // found.get(0) throws.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View v;
        // Climbs from the first match through its parents to the nearest clickable view.
        for (v = found.get(0); !v.isClickable(); v = (View) v.getParent()) { }
        v.performClick();
    }

    static void tapGroup(ListView groups, String id) {
        // Rows hold TIMGroupBaseInfo items, matched by group id; every matching row is clicked.
        waitFor("the groups", () -> groups.getCount() > 0);
        for (int i = 0; i < groups.getCount(); i++)
            if (id.equals(((com.tencent.imsdk.ext.group.TIMGroupBaseInfo) groups.getItemAtPosition(i)).getGroupId())) groups.performItemClick(null, i, i);
    }

    @Test
    public void groupChatAndItsInfo() {
        TIMGroupManager.getInstance().createGroup("gdev", "研发群", Arrays.asList(Driver.USER, "lina"));
        view(main, "llItem3").performClick();
        ListView groups = view(main, "lvContactGroupList");
        // The group list stays collapsed until this switch is tapped.
        view(main, "llContactGroupExpandSwitch").performClick();
        tapGroup(groups, "gdev");
        ChatActivity chat = next(ChatActivity.class);
        // The title shows the group name with its member count, here the 2 members given at
        // creation.
        waitFor("the group title", () -> "研发群(2)".equals(chatLayout(chat).getTitleBar().getMiddleTitle().getText().toString()));
        type(chat, "版本今晚发布");
        waitFor("the group message", () -> "版本今晚发布".equals(text(TIMManager.getInstance().getConversation(TIMConversationType.Group, "gdev").getLastMsg())));

        // The title bar's right group opens the group info screen.
        chatLayout(chat).getTitleBar().getRightGroup().performClick();
        GroupInfoActivity info = next(GroupInfoActivity.class);
        RecyclerView members = view(info, "rvGroupInfo");
        // Two member tiles, one per member given at creation.
        waitFor("the members", () -> Driver.texts(info).contains("研发群(2)") && members.getChildCount() == 2);
        // each member's tile shows its account's name (the company's user with that IM id)
        assertEquals("李娜", ((TextView) view(members.getChildAt(1), "tv_item_group_info_member_name")).getText().toString());
    }

    @Test
    public void messageCentreChatTakesNoInput() {
        // llItem0 is the first tab; the entry is then found by its text inside the view pager.
        view(main, "llItem0").performClick();
        tapText(view(main, "vpContent"), "消息中心");
        ChatActivity chat = next(ChatActivity.class);
        // This chat hides the whole input layout, GONE rather than disabled.
        assertEquals(View.GONE, chatLayout(chat).getInputLayout().getVisibility());
    }

    @Test
    public void customEmojisUploadedAndDeleted() throws Exception {
        // a phone has shared storage (the all-files-access check looks at it)
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("emulated");
        ChatActivity chat = chatWithFriend("李娜");
        chat.findViewById(com.tencent.qcloud.tim.uikit.R.id.face_btn).performClick();
        ViewGroup panel = (ViewGroup) chatLayout(chat).getInputLayout().getChildAt(1);
        waitFor("the face panel", () -> panel.getChildCount() > 0);
        android.widget.GridView faces = (android.widget.GridView) panel.getChildAt(0);
        // The last grid item opens the emoji management screen.
        faces.performItemClick(null, faces.getCount() - 1, 0);
        com.evdatix.qtt.ui.activity.chats.EmojiCusManageActivity manage = next(com.evdatix.qtt.ui.activity.chats.EmojiCusManageActivity.class);
        RecyclerView tiles = view(manage, "rvEmoji");
        waitFor("the tiles", () -> tiles.getChildCount() > 0);
        // Tile count before the upload; it includes the add tile, so the server holds one fewer
        // meme for u1.
        int before = tiles.getChildCount();
        // Tapping the first tile starts the add flow, which first opens a settings screen for
        // storage access.
        view(tiles.getChildAt(0), "imageView").performClick();
        // the storage permission screen, then the album with a picture
        ShadowActivity shadow = shadowOf(manage);
        Intent settings = shadow.getNextStartedActivityForResult().intent;
        // Answering that screen with RESULT_OK lets the app go on to the album.
        shadow.receiveResult(settings, Activity.RESULT_OK, null);
        // The album request starts only after the settings result is handled, hence the wait.
        waitFor("the album", () -> shadow.peekNextStartedActivityForResult() != null);
        Intent album = shadow.getNextStartedActivityForResult().intent;
        java.io.File picture = new java.io.File(manage.getCacheDir(), "thumb.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            // An 8×8 PNG in the cache dir is the picture the album returns.
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadow.receiveResult(album, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        // One more tile; the new emoji sits at index before, after the existing ones.
        waitFor("the upload listed", () -> tiles.getChildCount() == before + 1);
        waitFor("the uploaded emoji's picture", () -> showsPicture(view(tiles.getChildAt(before), "imageView")));
        java.util.List<JsonObject> mine = StubServer.where("memes", m -> "u1".equals(m.get("userId").getAsString()));
        // Before the upload the server held before - 1 memes for u1, so now it holds before.
        assertEquals(before, mine.size());

        TextView edit = view(manage, "tv_title_bar_right");
        // The title bar's right text toggles edit mode; the tile tapped in between is selected,
        // and the second toggle deletes it.
        edit.performClick();
        view(tiles.getChildAt(before), "imageView").performClick();
        edit.performClick();
        waitFor("the delete", () -> tiles.getChildCount() == before);
        // One meme fewer on the server than after the upload.
        assertEquals(before - 1, StubServer.where("memes", m -> "u1".equals(m.get("userId").getAsString())).size());
    }

    @Test
    public void sharedTextAndPictureGoIntoAChosenChat() throws Exception {
        // The shared text ends with a newline, and the check below expects the sent message
        // without it.
        Intent text = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "会议纪要见附件\n");
        // The selection screen is built with the share intent as its launch intent.
        SelectContactsActivity select = org.robolectric.Robolectric.buildActivity(SelectContactsActivity.class, text).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        tapFriend(select, "李娜");
        ChatActivity chat = next(ChatActivity.class);
        waitFor("the shared text sent", () -> "会议纪要见附件".equals(text(conversation("lina").getLastMsg())));
        // another chat opened meanwhile reuses the screen and sends nothing of the share
        ChatActivity.Companion.goChat(chat, "wangfang", "王芳", false);
        // Driver.newIntent delivers the started intent to the existing chat, so the same screen
        // switches peer.
        Driver.newIntent(chat, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        waitFor("the other chat", () -> Driver.texts(chat).contains("王芳"));
        // Waiting for outstanding replies before checking proves the share was not sent again to
        // the new peer.
        Driver.waitForReplies();
        assertTrue(conversation("wangfang").getMessages().isEmpty());

        java.io.File picture = new java.io.File(select.getCacheDir(), "photo.png");
        // Three bytes, not a real image; only the element type of the sent message is checked.
        java.nio.file.Files.write(picture.toPath(), new byte[]{1, 2, 3});
        Intent image = new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, android.net.Uri.fromFile(picture));
        SelectContactsActivity select2 = org.robolectric.Robolectric.buildActivity(SelectContactsActivity.class, image).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        tapFriend(select2, "李娜");
        next(ChatActivity.class);
        waitFor("the shared picture sent", () -> conversation("lina").getLastMsg().getElement(0) instanceof com.tencent.imsdk.TIMImageElem);
    }

    /** The input bar's picture, photo and file: without the permission the app asks for it; with it each is sent. */
    @Test
    public void picturePhotoAndFileFromTheInputBar() throws Exception {
        ChatActivity chat = chatWithFriend("李娜");
        // The more button opens the bar with the picture, photo and file entries; the loop after
        // it empties the chat's record of started-for-result activities, so the next one read
        // belongs to the tap.
        View more = chat.findViewById(com.tencent.qcloud.tim.uikit.R.id.more_btn);
        while (shadowOf(chat).getNextStartedActivityForResult() != null) ;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        java.io.File picture = new java.io.File(chat.getCacheDir(), "p.jpg"), file = new java.io.File(chat.getCacheDir(), "plan.txt");
        java.nio.file.Files.write(picture.toPath(), new byte[]{1});
        java.nio.file.Files.write(file.toPath(), "plan".getBytes(StandardCharsets.UTF_8));
        // Picture and file take the same path: a GET_CONTENT request answered with a file Uri, and
        // the sent message's path must equal the file's.
        for (java.io.File f : new java.io.File[]{picture, file}) {
            more.performClick();
            tapText(chatLayout(chat).getInputLayout(), f == picture ? "图片" : "文件");
            org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(chat).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
            shadowOf(chat).receiveResult(asked.intent, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(f)));
            waitFor("the sent " + f.getName(), () -> f.getPath().equals(path(conversation("lina").getLastMsg())));
        }
        more.performClick();
        tapText(chatLayout(chat).getInputLayout(), "拍照");
        next(com.tencent.qcloud.tim.uikit.component.video.CameraActivity.class);
        // The photo entry opens CameraActivity, and the sent image's path contains camera_.
        waitFor("the sent photo", () -> path(conversation("lina").getLastMsg()).contains("camera_"));
        assertTrue(conversation("lina").getLastMsg().getElement(0) instanceof com.tencent.imsdk.TIMImageElem);

        // With storage read denied, the picture entry must request the permission and start no
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        more.performClick();
        tapText(chatLayout(chat).getInputLayout(), "图片");
        waitFor("the permission request", () -> shadowOf(chat).getLastRequestedPermission() != null);
        assertEquals(android.Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(chat).getLastRequestedPermission().requestedPermissions[0]);
        // Every started-for-result intent left is checked; none may be a GET_CONTENT picker.
        for (org.robolectric.shadows.ShadowActivity.IntentForResult r; (r = shadowOf(chat).getNextStartedActivityForResult()) != null; )
            assertTrue("no picker", !Intent.ACTION_GET_CONTENT.equals(r.intent.getAction()));
    }

    static String path(TIMMessage m) {
        // A null message, or a first element that is neither image nor file, gives "", so the
        // waits can call equals and contains on the result.
        TIMElem e = m == null ? null : m.getElement(0);
        return e instanceof com.tencent.imsdk.TIMImageElem ? ((com.tencent.imsdk.TIMImageElem) e).getPath()
                : e instanceof com.tencent.imsdk.TIMFileElem ? ((com.tencent.imsdk.TIMFileElem) e).getPath() : "";
    }

    /** A link in a received message opens in H5Activity; a number offers the phone menu, whose "拨号" dials it. */
    @Test
    public void linksAndNumbersInAReceivedMessage() {
        send("lina", TIMConversationType.C2C, Driver.USER, "方案见 https://example.com/plan");
        send("lina", TIMConversationType.C2C, Driver.USER, "电话 13900000002");
        ChatActivity chat = chatWithFriend("李娜");
        waitFor("the messages", () -> Driver.texts(chat).contains("电话 13900000002"));
        // Tapping the URL opens H5Activity with the URL in the h5url extra.
        tapText(chatLayout(chat).getMessageLayout(), "https://example.com/plan");
        assertEquals("https://example.com/plan", next(com.evdatix.qtt.ui.activity.webview.H5Activity.class).getIntent().getStringExtra(com.evdatix.qtt.utils.IntentKey.h5url));
        tapText(chatLayout(chat).getMessageLayout(), "电话 13900000002");
        // Item 1 of the dialog a number tap opens is taken as the dial entry.
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000002", dial.getDataString());
    }

    @Test
    public void locationPickedSentAndViewed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // Location permissions and an enabled GPS provider let the pick screen list places nearby.
        shadowOf((android.location.LocationManager) main.getSystemService(android.content.Context.LOCATION_SERVICE)).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        ChatActivity chat = chatWithFriend("李娜");
        // The location entry in the input bar is found by its tag.
        chatLayout(chat).findViewWithTag("location").performClick();
        com.evdatix.qtt.ui.activity.chats.SelectLocationActivity pick = next(com.evdatix.qtt.ui.activity.chats.SelectLocationActivity.class);
        RecyclerView places = view(pick, "rvAddress");
        waitFor("the places nearby", () -> places.getChildCount() > 0);
        // The first place's texts, kept to check the sent address name against.
        String place = texts(places.getChildAt(0));
        places.getChildAt(0).performClick();
        // The title bar's right text confirms the pick.
        view(pick, "tvTitleBarRight").performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // A location message is a custom element whose JSON has a "locat" key; its jsonData object
        // carries addressName and locationPic.
        waitFor("the location sent", () -> conversation("lina").getLastMsg() != null && text(conversation("lina").getLastMsg()).contains("\"locat\""));
        JsonObject sent = com.google.gson.JsonParser.parseString(text(conversation("lina").getLastMsg())).getAsJsonObject().getAsJsonObject("jsonData");
        // The sent address name must appear in the picked row's texts, and the picture URL must
        // lie under /userfiles/.
        assertTrue(place, place.contains(sent.get("addressName").getAsString()));
        assertTrue(sent.get("locationPic").getAsString().contains("/userfiles/"));

        // The chat shows such a message as [位置] followed by the address name.
        String shownText = "[位置] " + sent.get("addressName").getAsString();
        waitFor("the location message", () -> Driver.texts(chat).contains(shownText));
        tapText(chatLayout(chat).getMessageLayout(), shownText);
        com.evdatix.qtt.ui.activity.chats.SelectLocationActivity shown = next(com.evdatix.qtt.ui.activity.chats.SelectLocationActivity.class);
        // Tapping the message opens the location screen again, showing the place and the 查看地址
        // label.
        waitFor("the place shown", () -> Driver.texts(shown).contains(sent.get("addressName").getAsString()) && Driver.texts(shown).contains("查看地址"));
    }
}
