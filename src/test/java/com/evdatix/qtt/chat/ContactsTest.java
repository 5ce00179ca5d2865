/*
 * Drives the contacts tab of the logged-in main screen under Robolectric and checks both the
 * screens and the records StubServer holds. setUp resets settings, points the app at the server,
 * logs in and clicks llItem3, so every test begins on the tab whose views it looks up by id name.
 * The static helpers find list rows by the text they contain, using ChatTest.texts, and read
 * friend-request records. Both row helpers throw AssertionError when nothing matches, so a missing
 * row fails the test at once instead of yielding null.
 */
package com.evdatix.qtt.chat;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evdatix.qtt.Driver;
import com.evdatix.qtt.MyApp;
import com.evdatix.qtt.mvp.model.entity.ContactsModel;
import com.evdatix.qtt.ui.activity.MainFrameActivity;
import com.evdatix.qtt.ui.activity.chats.ChatActivity;
import com.evdatix.qtt.ui.contact.AddFriendActivity;
import com.evdatix.qtt.ui.contact.NewFriendsActivity;
import com.evdatix.qtt.ui.contact.SearchAddFriendActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import androidx.recyclerview.widget.RecyclerView;
import io.realm.Realm;
import stubserver.StubServer;

import static com.evdatix.qtt.Driver.next;
import static com.evdatix.qtt.Driver.waitFor;
import static com.evdatix.qtt.chat.ChatTest.texts;
import static com.evdatix.qtt.chat.ChatTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The contacts tab, friends and friend requests, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContactsTest {
    /**
     * Main screen from the login in setUp; every test reads its views through it by resource id
     * name.
     */
    private MainFrameActivity main;

    @Before
    public void setUp() {
        ChatTest.freshSettings();
        Driver.pointAppAtServer();
        main = Driver.logIn();
        // Opens the tab whose views (lvContactTreeList, etContactSearch, tv_new_friend_count,
        // lv_friends_list) the tests below look up.
        view(main, "llItem3").performClick();
    }

    @After
    public void tearDown() {
        // Runs after every test, whether it passed or failed.
        Driver.settle();
    }

    /** Taps the row of a list that shows that text. */
    static void tap(android.view.ViewGroup list, String text) {
        // Scans only the children the list currently has laid out, so a row that is not laid out
        // is not found; the first child whose texts contain the string gets the click.
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                return;
            }
        // Reached only when no child matched, so the failure message names the text that was
        // sought.
        throw new AssertionError("no row " + text);
    }

    /**
     * Like tap, but returns the row's inner ll_item_contacts_main view instead of clicking; that
     * inner view is what the tests click to open a tree level.
     */
    static View row(ListView tree, String text) {
        for (int i = 0; i < tree.getChildCount(); i++)
            if (texts(tree.getChildAt(i)).contains(text)) return view(tree.getChildAt(i), "ll_item_contacts_main");
        // The message lists every text in the tree, so a failed lookup shows what was on screen.
        throw new AssertionError("no row " + text + " in " + texts(tree));
    }

    /**
     * Returns the friendMsgs records sent from one user id to another; direction matters, so
     * requests("u1", "u3") and requests("u3", "u1") are different sets.
     */
    static java.util.List<com.google.gson.JsonObject> requests(String from, String to) {
        return StubServer.where("friendMsgs", m -> from.equals(m.get("fromUserId").getAsString()) && to.equals(m.get("toUserId").getAsString()));
    }

    @Test
    public void orgTreeMirrorAndNameSearch() {
        ListView tree = view(main, "lvContactTreeList");
        // Each tree level loads asynchronously, so every click is followed by a wait for the next
        // level's text before going one level deeper.
        waitFor("the org tree", () -> texts(tree).contains("示例科技有限公司"));
        row(tree, "示例科技有限公司").performClick();
        waitFor("the offices", () -> texts(tree).contains("研发部"));
        row(tree, "研发部").performClick();
        waitFor("the office's people", () -> texts(tree).contains("李娜"));
        // Besides the screen, the contact must be saved to the local Realm store; the query
        // expects exactly one ContactsModel with that mobile number, so a duplicate write also
        // fails the wait.
        waitFor("the mirror", () -> Realm.getInstance(MyApp.getRealmConfiguration()).where(ContactsModel.class)
                .equalTo("userMobile", "13800000002").findAll().size() == 1);
        // Clicks the phone view in the person's row; the started activity's data must be the tel:
        // URI of the same number checked in Realm.
        for (int i = 0; i < tree.getChildCount(); i++)
            if (texts(tree.getChildAt(i)).contains("李娜")) view(tree.getChildAt(i), "ll_item_contacts_personnel_tel").performClick();
        assertEquals("tel:13800000002", org.robolectric.Shadows.shadowOf(main).getNextStartedActivity().getDataString());

        // This search narrows as the text changes, with no editor action: one character yields a
        // match, and a name no record holds shows the hint with its empty-state text.
        EditText search = view(main, "etContactSearch");
        search.setText("王");
        waitFor("the match", () -> texts(view(main, "lvContactSearchList")).contains("王芳"));
        search.setText("赵六");
        TextView hint = view(main, "tvContactHint");
        waitFor("the empty state", () -> hint.getVisibility() == View.VISIBLE && "未找到此联系人".equals(hint.getText().toString()));

        // getNextStartedActivity now returns the activity started after the dial intent already
        // taken above, which must be ChatActivity.
        tap(tree, "李娜");
        assertEquals(ChatActivity.class.getName(), org.robolectric.Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchAddAcceptAndDeleteFriends() {
        TextView badge = view(main, "tv_new_friend_count");
        // The badge must already be visible on arrival, which needs a pending request to this user
        // in the server data, the same request accepted further down.
        waitFor("the new-friend badge", () -> badge.getVisibility() == View.VISIBLE);

        view(main, "iv_search_add_friend").performClick();
        SearchAddFriendActivity search = next(SearchAddFriendActivity.class);
        EditText field = view(search, "etContactSearch");
        field.setText("赵六");
        // On this screen setting the text does not search; the search editor action on the field
        // starts it.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the empty state", () -> view(search, "tvContactHint").getVisibility() == View.VISIBLE);
        field.setText("李");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = view(search, "lvContactSearchList");
        waitFor("the match", () -> texts(found).contains("李娜"));
        // Adds the first result; applying for someone who is already a friend must end in a
        // refusal toast.
        view(found.getChildAt(0), "btAdd").performClick();
        AddFriendActivity add = next(AddFriendActivity.class);
        view(add, "bt_apply").performClick();
        waitFor("the refusal", () -> "对方已经是您的好友".equals(Driver.lastToast()));

        field.setText("王芳");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the match", () -> texts(found).contains("王芳"));
        view(found.getChildAt(0), "btAdd").performClick();
        add = next(AddFriendActivity.class);
        view(add, "bt_apply").performClick();
        waitFor("the request", () -> "发送成功".equals(Driver.lastToast()));
        // Exactly one friendMsgs record from u1 to u3 must exist after the request is sent.
        assertEquals(1, requests("u1", "u3").size());
        // A second add screen, started directly and given only the userName extra, checks that a
        // repeat request gets the duplicate toast.
        AddFriendActivity again = Driver.start(AddFriendActivity.class);
        again.getIntent().putExtra("userName", "wangfang");
        view(again, "bt_apply").performClick();
        waitFor("the duplicate refused", () -> "已发送过好友申请，请等待对方验证".equals(Driver.lastToast()));

        // wangfang's own request: accept it, then delete it from the list
        view(main, "rl_new_friends").performClick();
        NewFriendsActivity requests = next(NewFriendsActivity.class);
        RecyclerView rows = view(requests, "lvContactSearchList");
        waitFor("the requests", () -> texts(rows).contains("王芳"));
        // Accepting the first row changes its state text and must leave one friends record
        // mentioning u3.
        view(rows.getChildAt(0), "btAgree").performClick();
        waitFor("accepted", () -> texts(rows).contains("已通过"));
        assertTrue(StubServer.where("friends", f -> f.toString().contains("u3")).size() == 1);
        view(rows.getChildAt(0), "tvDelete").performClick();
        // The wait checks that the server no longer holds any request from u3 to u1.
        waitFor("deleted", () -> requests("u3", "u1").isEmpty());

        // back on the tab, it refreshes
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof com.evdatix.qtt.ui.fragment.main.ContactsFragment) f.onResume();
        RecyclerView friends = view(main, "lv_friends_list");
        waitFor("the new friend listed", () -> texts(friends).contains("王芳"));
    }

    @Test
    public void labelGroupsShowThePeopleTree() {
        view(main, "rl_circle_group").performClick();
        com.evdatix.qtt.ui.contact.CircleGroupListActivity groups = next(com.evdatix.qtt.ui.contact.CircleGroupListActivity.class);
        // Waits for the label group list the server data holds.
        waitFor("the label groups", () -> Driver.texts(groups).contains("hello111"));
        RecyclerView list = (RecyclerView) view(groups, "recyclerView");
        // Expanding the first group fills its ll_tree with the org tree.
        view(list.getChildAt(0), "ll_group").performClick();
        waitFor("the people tree", () -> texts(view(list.getChildAt(0), "ll_tree")).contains("示例科技有限公司"));
        // The title bar's right button must add one item at once, with no wait, so the count is
        // compared synchronously: 3 groups before means 4 after.
        int before = list.getAdapter().getItemCount();
        view(groups, "iv_title_bar_right").performClick();
        assertEquals(before + 1, list.getAdapter().getItemCount());
    }
}
