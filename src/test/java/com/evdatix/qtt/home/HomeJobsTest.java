/*
 * Robolectric tests drive the logged-in home screen of MainFrameActivity by tapping visible text.
 * They follow each screen the app opens with Driver.next and check the records StubServer holds.
 * Each test starts from setUp, which calls pointAppAtServer before logIn, and tearDown lets
 * pending work settle. OfficeJobsTest imports the static helpers tap, showing and find, so their
 * lookup rules matter to both files: tap clicks the nearest clickable ancestor, and find searches
 * a dialog breadth-first.
 */
package com.evdatix.qtt.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.evdatix.qtt.Driver;
import com.evdatix.qtt.R;
import com.evdatix.qtt.ui.activity.MainFrameActivity;
import com.evdatix.qtt.ui.activity.home.DragMenuSortActivity;
import com.evdatix.qtt.ui.activity.home.JiLiFenActivity;
import com.evdatix.qtt.ui.activity.home.NewsActivity;
import com.evdatix.qtt.ui.activity.home.VerifyPasswordActivity;
import com.evdatix.qtt.ui.activity.webview.H5Activity;
import com.evdatix.qtt.ui.activity.webview.H5DataActivity;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import stubserver.StubServer;

import static com.evdatix.qtt.Driver.next;
import static com.evdatix.qtt.Driver.texts;
import static com.evdatix.qtt.Driver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home page, menu sorting, workbench, news, salary and incentive points, as a logged-in user meets them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeJobsTest {
    /**
     * The main frame returned by logIn; the tests start their taps from it and reach later screens
     * through next.
     */
    MainFrameActivity main;

    @Before
    public void setUp() {
        Driver.pointAppAtServer();
        main = Driver.logIn();
    }

    @After
    public void tearDown() {
        // Runs after each test, whether it passed or failed, so the next test does not start with
        // work still pending from this one.
        Driver.settle();
    }

    /** Taps the view showing this text (or its nearest clickable parent) under root. */
    public static void tap(View root, String text) {
        // Waits until the text is on screen, since it may appear only after an asynchronous load;
        // the quoted text labels the wait in a failure message.
        waitFor("\"" + text + "\"", () -> Driver.find(root, text) != null);
        // Climbs from the view holding the text to the first ancestor with a click listener, so a
        // label inside a list row clicks the row; if no ancestor has one, the topmost view reached
        // is clicked.
        View v = Driver.find(root, text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    public static void tap(Activity a, String text) {
        // Searches the activity's own window only; popups and dialogs have windows of their own,
        // which the tests search through their content views.
        tap(a.getWindow().getDecorView(), text);
    }

    public static void showing(Activity a, String text) {
        try {
            // texts(a) is matched with contains, so a string such as "王芳 | 4 | 张伟 | 3" checks that
            // those labels appear side by side in that order, not just that each is present.
            waitFor("\"" + text + "\"", () -> texts(a).contains(text));
        } catch (AssertionError e) {
            // Rethrows with the activity's name and all the text it shows, so a failure tells
            // which screen was open and what it held.
            throw new AssertionError(e.getMessage() + " on " + a.getClass().getSimpleName() + ": " + texts(a));
        }
    }

    /** The page a web screen shows: its title and the address its web view loaded. */
    static String page(Activity h5) {
        // Takes the first child of the ll_h5_main container as the web view; if that child is not
        // a WebView, the cast throws.
        WebView w = (WebView) ((ViewGroup) h5.findViewById(R.id.ll_h5_main)).getChildAt(0);
        return shadowOf(w).getLastLoadedUrl();
    }

    /** A home menu opens its screen by appMark, another its page in H5Activity with its title. */
    @Test
    public void homeMenusOpenTheirScreensOrTheirPage() {
        // Waits for the menu to load before tapping, so the tap does not race the menu request.
        showing(main, "激励分");
        tap(main, "激励分");
        next(JiLiFenActivity.class);
        tap(main, "通知公告");
        H5Activity h5 = next(H5Activity.class);
        assertTrue(texts(h5).startsWith("通知公告"));
        // The expected address is the server base, the notify path and the token saved at login,
        // so the page must carry the user's own token.
        assertEquals(StubServer.base() + "/h5/notify?token=" + com.evdatix.qtt.utils.sharedpreferences.UserShared.getUserToken(), page(h5));
    }

    /** A menu dragged in DragMenuSortActivity; leaving saves the order and, once the screen is gone, the home page shows it. */
    @Test
    public void sortedMenusAreSavedAndTheHomePageReloadsThem() throws Exception {
        // Clears any saved order, so the home page starts from the server's default order checked
        // next.
        StubServer.byId("users", "u1").remove("menuSort");
        showing(main, "通知公告 | 内部邮箱 | 消息中心");
        tap(main, "排序");
        DragMenuSortActivity sort = next(DragMenuSortActivity.class);
        RecyclerView grid = sort.findViewById(R.id.rvMenu);
        // ItemTouchHelper keeps its callback in the private field mCallback; reflection reaches it
        // so the drag is made by calling onMove directly instead of simulating touches.
        Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
        f.setAccessible(true);
        // The helper is the grid's first item decoration, because attachToRecyclerView registers
        // it as one.
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) f.get(grid.getItemDecorationAt(0));
        // Holders for positions 0 and 2 exist only once the grid has laid out its rows.
        waitFor("the menu grid", () -> grid.findViewHolderForAdapterPosition(2) != null);
        // Moves the first menu to position 2: 通知公告 | 内部邮箱 | 消息中心 becomes 内部邮箱 | 消息中心 | 通知公告, the
        // order the final check expects.
        drag.onMove(grid, grid.findViewHolderForAdapterPosition(0), grid.findViewHolderForAdapterPosition(2));
        // Both down and up are sent because an activity acts on back when the key goes up.
        sort.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        sort.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // a device destroys the screen soon after it finishes, before a reply can come in
        if (!sort.isFinishing()) waitFor("the sort screen closing", sort::isFinishing);
        // The home page is expected to show the new order only after the sort screen is destroyed.
        Driver.close(sort);
        showing(main, "内部邮箱 | 消息中心 | 通知公告");
        // Checks the user record too, so the order must have reached StubServer and not only the
        // screen.
        assertTrue(StubServer.byId("users", "u1").has("menuSort"));
    }

    /** A home news item opens its page and awards reading points; the news list pages and opens links or HTML. */
    @Test
    public void newsPagesOpenAndReadingAwardsPoints() {
        tap(main, "员工健康体检安排");
        next(H5DataActivity.class);
        // Reading points are awarded asynchronously, so the test waits for an integral record with
        // code read.
        waitFor("the reading points", () -> !StubServer.where("integral", i -> "read".equals(StubServer.str(i, "code"))).isEmpty());

        // Fifteen copies of news n1 are added so the list runs past one page: 15 items on the
        // first load and 21 after loading more.
        java.util.List<JsonObject> added = new java.util.ArrayList<>();
        for (int n = 0; n < 15; n++) {
            JsonObject o = StubServer.byId("news", "n1").deepCopy();
            o.remove("id");
            o.addProperty("title", "简讯" + n);
            // Only the first copy gets a toUrl, so 简讯0 opens H5Activity with that address, while
            // an item like 端午节放假安排 opens H5DataActivity.
            o.addProperty("toUrl", n == 0 ? "h5/news0" : "");
            added.add(StubServer.save("news", o));
        }
        try {
            news();
        } finally {
            // Runs in finally so the copies leave the news table even when a check fails.
            StubServer.table("news").removeAll(added);
        }
    }

    private void news() {
        tap(main, "更多");
        NewsActivity news = next(NewsActivity.class);
        RecyclerView list = news.findViewById(R.id.recyclerView);
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 15);
        ((SmartRefreshLayout) news.findViewById(R.id.refreshLayout)).autoLoadMore();
        // After autoLoadMore asks for the next page, the list is expected to grow from 15 to 21
        // items.
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 21);
        // Scrolls to row 15, the first row of the second page, so it is laid out and can be found
        // by its text.
        list.scrollToPosition(15);
        tap(news, "端午节放假安排");
        next(H5DataActivity.class);
        // Scrolls back to the top so 简讯0 is laid out again before it is tapped.
        list.scrollToPosition(0);
        tap(news, "简讯0");
        assertTrue(page(next(H5Activity.class)).contains("h5/news0"));
    }

    /** The workbench's "my work" menu opens its page; a flow form opens the task form of its definition. */
    @Test
    public void workbenchMenusAndFlowForms() {
        // flItem2 switches main to the workbench, whose menus are then found in main's window.
        main.findViewById(R.id.flItem2).performClick();
        tap(main, "我的待办");
        assertTrue(page(next(H5Activity.class)).contains("/h5/todo?token="));
        tap(main, "请假申请");
        String form = page(next(H5Activity.class));
        // The address must hold both the TaskForm path and the definition's /form/leave; the
        // message shows the address when the check fails.
        assertTrue(form, form.contains("/pages/workbench/task/TaskForm?flow=") && form.contains("/form/leave"));
    }

    /** A wrong password is refused by the stand-in; the right one opens the salary page. */
    @Test
    public void salaryOpensOnlyWithTheRightPassword() {
        tap(main, "工资查询");
        VerifyPasswordActivity verify = next(VerifyPasswordActivity.class);
        EditText password = verify.findViewById(R.id.etVerifyPassword);
        password.setText("wrong");
        verify.findViewById(R.id.btnVerifyPassword).performClick();
        waitFor("the refusal", () -> "密码错误".equals(Driver.lastToast()));
        // The wrong password must leave the screen open as well as raise the 密码错误 toast.
        assertTrue(!verify.isFinishing());
        password.setText(Driver.PASSWORD);
        verify.findViewById(R.id.btnVerifyPassword).performClick();
        assertTrue(page(next(H5Activity.class)).contains("/h5/salary?token="));
        // Once the password is accepted, the verify screen finishes itself as the salary page
        // opens.
        assertTrue(verify.isFinishing());
    }

    /** Totals per person for a post type and date range, a row expanded to its records, another post type. */
    @Test
    public void incentivePointsPerPostTypeAndDateRange() {
        tap(main, "激励分");
        JiLiFenActivity points = next(JiLiFenActivity.class);
        // Sets the range from 1 to 31 December 2026, so only points in that range are totalled.
        pickDate(points, R.id.tvJiLiFenStartTime, 2026, 12, 1);
        pickDate(points, R.id.tvJiLiFenEndTime, 2026, 12, 31);
        // Expects the per-person totals in this order: 王芳 with 4, then 张伟 with 3.
        showing(points, "王芳 | 4 | 张伟 | 3");
        tap(points, "张伟");
        showing(points, "组织年度会议");
        points.findViewById(R.id.llJiLiFenType).performClick();
        // The post-type choices live in a dialog's content view, not in the activity's window, so
        // the search starts there.
        tap(points.getSelectSearchTypeDialog().getContentView(), "技术岗");
        showing(points, "李娜 | 3");
    }

    /**
     * Finds any NumberPicker in the dialog and takes its parent as the row, then sets its first
     * three children to year, month and day. The three pickers must therefore be siblings in that
     * order.
     */
    static void pickDate(Activity a, int field, int y, int m, int d) {
        a.findViewById(field).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup row = (ViewGroup) ((NumberPicker) find(dialog, NumberPicker.class)).getParent();
        ((NumberPicker) row.getChildAt(0)).setValue(y);
        ((NumberPicker) row.getChildAt(1)).setValue(m);
        ((NumberPicker) row.getChildAt(2)).setValue(d);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Breadth-first search from the dialog's decor view; it returns the matching view nearest the
     * top, or null when there is none.
     */
    static View find(AlertDialog dialog, Class<?> type) {
        java.util.ArrayDeque<View> q = new java.util.ArrayDeque<>();
        q.add(dialog.getWindow().getDecorView());
        while (!q.isEmpty()) {
            View v = q.poll();
            if (type.isInstance(v)) return v;
            if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) q.add(((ViewGroup) v).getChildAt(i));
        }
        return null;
    }
}
