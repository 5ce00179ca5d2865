/*
 * Drives the app's start screens under Robolectric through Driver, which is pointed at StubServer
 * before each test and settled after it. Each test starts one screen, clicks views found by their
 * resource-id names, then checks the next started activity, the last toast or the saved user
 * preferences. The login tests share fill, which picks the first company in the picker dialog and
 * types Driver.USER with a given password. logIn also ticks the agreement box and submits. The
 * badge's expected value is computed from StubServer's task records, so the assertion follows
 * whatever data the server holds.
 */
package com.evdatix.qtt;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evdatix.qtt.ui.PrivateActivity;
import com.evdatix.qtt.ui.activity.LaunchActivity;
import com.evdatix.qtt.ui.activity.LoginActivity;
import com.evdatix.qtt.ui.activity.MainFrameActivity;
import com.evdatix.qtt.utils.sharedpreferences.UserShared;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.viewpager.widget.ViewPager;

import stubserver.StubServer;

import static com.evdatix.qtt.Driver.next;
import static com.evdatix.qtt.Driver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start chain as a user meets it, against the stand-in server. {@link #startAsAUser} is also the
 * program's start command (README): it prints each screen and its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    @Before
    public void setUp() {
        Driver.pointAppAtServer();
    }

    @After
    public void tearDown() {
        Driver.settle();
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T view(Activity a, String id) {
        // Resolves the id name at run time through getIdentifier, so tests can name views as
        // strings. An unknown name yields 0 from getIdentifier instead of failing here.
        return (T) a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()));
    }

    /** Privacy screen → agree → launch → login with the company picker → main frame, its tabs and badges. */
    @Test
    public void startAsAUser() {
        PrivateActivity privacy = Driver.start(PrivateActivity.class);
        view(privacy, "btAgree").performClick();
        // The agree click must persist the consent flag before the launch screen follows.
        assertTrue(UserShared.getIsAgree());
        // The launch screen must come between privacy and login, but its instance is not needed.
        next(LaunchActivity.class);
        LoginActivity login = next(LoginActivity.class);

        MainFrameActivity main = logIn(login, Driver.PASSWORD);
        ViewPager pages = view(main, "vpContent");
        // The loop asserts that clicking entry i selects pager page i, so this array's order must
        // match the pager's page order.
        String[] tabs = {"llItem0", "llItem1", "flItem2", "llItem3", "llItem4"};
        for (int tab = 0; tab < tabs.length; tab++) {
            view(main, tabs[tab]).performClick();
            Driver.show(main);
            assertEquals(tab, pages.getCurrentItem());
        }
        // Expected badge text: the count of tasks assigned to u1 whose status is not done, turned
        // into a string. For example, three open tasks for u1 must make the badge read "3".
        String toDo = "" + StubServer.where("task", t -> "u1".equals(t.get("assigneeId").getAsString())
                && !"done".equals(t.get("status").getAsString())).size();
        TextView badge = view(main, "tvWorkBenchCount");
        // Polled with waitFor rather than asserted once, since the badge may be filled some time
        // after the main frame starts.
        waitFor("the to-do badge", () -> toDo.equals(badge.getText().toString()));

        // a second start logs in by itself from the saved credentials
        Driver.start(LaunchActivity.class);
        next(MainFrameActivity.class);
    }

    @Test
    public void disagreeingClosesThePrivacyScreen() {
        PrivateActivity privacy = Driver.start(PrivateActivity.class);
        view(privacy, "btNoAgree").performClick();
        // Refusing only finishes this screen. The next assertion checks that no other activity was
        // started.
        assertTrue(privacy.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        LoginActivity login = Driver.start(LoginActivity.class);
        fill(login, "wrong-password");
        view(login, "checkbox").performClick();
        view(login, "btnLoginSubmit").performClick();
        // The toast text must be the server's refusal. Afterwards no screen may have opened and no
        // password may have been saved.
        waitFor("the refusal", () -> "账号或密码错误".equals(Driver.lastToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(UserShared.getLoginPassword().isEmpty());
    }

    @Test
    public void uncheckedAgreementStopsTheLogin() {
        LoginActivity login = Driver.start(LoginActivity.class);
        fill(login, Driver.PASSWORD);
        view(login, "btnLoginSubmit").performClick();
        // Asserted right after the click without waiting, so the agreement check must show its
        // toast before any request is made.
        assertEquals("请勾选同意用户协议和隐私政策后再进行登录", Driver.lastToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private MainFrameActivity logIn(LoginActivity login, String password) {
        fill(login, password);
        // Clicks only when unticked, because a click toggles the box and would untick one that is
        // already ticked.
        if (!((android.widget.CheckBox) view(login, "checkbox")).isChecked()) view(login, "checkbox").performClick();
        view(login, "btnLoginSubmit").performClick();
        return next(MainFrameActivity.class);
    }

    private void fill(LoginActivity login, String password) {
        view(login, "llSelectCompany").performClick();
        // The company dialog is polled for, because it is not guaranteed to exist right after the
        // click.
        waitFor("the company picker", () -> login.getSelectCompanyDialog() != null);
        ListView companies = login.getSelectCompanyDialog().getContentView().findViewById(R.id.lv_select_company_list);
        // Picks the first company. The view and id arguments are null and 0, so the list's item
        // listener must not depend on them.
        companies.performItemClick(null, 0, 0);
        ((EditText) view(login, "etLoginAccount")).setText(Driver.USER);
        ((EditText) view(login, "etLoginPassword")).setText(password);
    }
}
