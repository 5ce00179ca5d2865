/*
 * Drives the attendance screens end to end under Robolectric: punching, the holiday case, the
 * statistics pages, and the attendance-address list and editor. setUp first snapshots four
 * StubServer tables as deep copies. It then makes every weekday a workday, drops today's punches,
 * grants location and enables GPS, and logs in. restore puts the snapshots back after each test,
 * so one test's edits do not leak into the next. Tests reach a screen through open, which taps a
 * home-menu entry and takes the next started activity, and they set the position with at before
 * the screen asks for it.
 */
package com.evdatix.qtt.kaoqin;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.evdatix.qtt.Driver;
import com.evdatix.qtt.R;
import com.evdatix.qtt.ui.activity.MainFrameActivity;
import com.evdatix.qtt.ui.activity.chats.SelectLocationActivity;
import com.evdatix.qtt.ui.activity.home.kaoqin.KQTJBuMenDetailActivity;
import com.evdatix.qtt.ui.activity.home.kaoqin.KQTJMyDetailActivity;
import com.evdatix.qtt.ui.activity.home.kaoqin.KaoQinActivity;
import com.evdatix.qtt.ui.activity.home.kaoqin.KaoQinAddressListActivity;
import com.evdatix.qtt.ui.activity.home.kaoqin.KaoQinAddressUpdActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import androidx.viewpager.widget.ViewPager;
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

/**
 * Attendance from the home menu (日常考勤, 考勤地址) against the stand-in server; the position is the
 * location stand-in's setting. The company of these tests works every day; today's punches start empty.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AttendanceTest {
    /**
     * Formatted once as yyyy-MM-dd, for example 2024-05-17, which is the same shape as the date
     * field of signAttend rows, so plain string equality and prefix checks work against it.
     */
    static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    /**
     * Filled in setUp with one deep-copied list per table name; restore empties each live table
     * and re-adds these rows.
     */
    final Map<String, List<JsonObject>> saved = new HashMap<>();
    /**
     * Set by setUp; open taps menu entries inside its decor view.
     */
    MainFrameActivity main;

    @Before
    public void setUp() {
        // Runs before any table is touched or any login happens, so the app's requests go to
        // StubServer.
        Driver.pointAppAtServer();
        // Deep copies are needed because tests change rows in place with addProperty; a list of
        // the same objects would put the changed rows back.
        for (String t : new String[]{"hrSignSet", "hrSignAddress", "signAttend", "users"}) {
            List<JsonObject> copy = new ArrayList<>();
            StubServer.table(t).forEach(o -> copy.add(o.deepCopy()));
            saved.put(t, copy);
        }
        // Listing days 1 to 7 makes today a workday on any weekday, so the punch tests do not
        // depend on the date they run; aDayWithoutConfigurationIsAHoliday overwrites this with an
        // empty value.
        StubServer.table("hrSignSet").forEach(s -> s.addProperty("workDays", "1,2,3,4,5,6,7"));
        // Removes any punch dated today, so todays() only finds rows that the test itself creates.
        StubServer.table("signAttend").removeIf(a -> TODAY.equals(str(a, "date")));
        Context app = RuntimeEnvironment.getApplication();
        // The punch screen needs both the permission and an enabled GPS provider to resolve a fix;
        // the coordinates themselves come from at.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        main = Driver.logIn();
    }

    @After
    public void restore() {
        // Settles before the tables are swapped back, so work still pending from the test runs
        // against the test's own data.
        Driver.settle();
        // Each table is cleared and refilled in place rather than replaced, so the list that
        // StubServer.table hands out stays the same object.
        saved.forEach((t, l) -> {
            StubServer.table(t).clear();
            StubServer.table(t).addAll(l);
        });
    }

    // ---- punching ----

    @Test
    public void punchInAndOutAtTheCompany() {
        at("34.2318", "108.8906", "中国示例市高新区科技路2号"); // ~15 m from 示例科技大厦 (range 300 m)
        KaoQinActivity kq = open("日常考勤", KaoQinActivity.class);
        // Once the fix is within the address range, the sign-in row shows the company address name
        // instead of the street.
        TextView in = view(kq, "tvDaKaSignInAddress");
        waitFor("the fix", () -> "示例科技大厦".contentEquals(in.getText()));
        // Sets a fingerprint that the app classes as a virtual environment; the submit below is
        // refused with a toast and nothing is stored.
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:11/RSR1.201013.001/6903271:userdebug/dev-keys");
        view(kq, "flDaKaSubmit").performClick();
        assertEquals("检测到当前为虚拟环境，禁止使用打卡功能", Driver.lastToast());
        // Without this reset, the real punch that follows would be refused as well.
        ShadowBuild.reset();

        // The returned view is the result popup that appears after the confirmation dialog has
        // been accepted and signInAddress has been stored.
        View result = punch(kq, "tvDaKaSignInAddress", "示例科技大厦", "signInAddress");
        assertEquals("上班签到成功", ((TextView) result.findViewById(R.id.tv_state)).getText().toString());
        // The stored row keeps the latitude exactly as the string passed to at.
        assertEquals("34.2318", str(todays(), "latitude"));
        tap(result, "查看统计");
        // The link in the popup moves the pager to index 1, the statistics page; the tab click
        // below returns to punching so the sign-out row can be used.
        assertEquals(1, ((ViewPager) view(kq, "vpKaoQinList")).getCurrentItem());
        view(kq, "rbKaoQinTabDaKa").performClick();

        punch(kq, "tvDaKaSignOutAddress", "示例科技大厦", "signOutAddress");
        // On this two-punch day the submit is disabled once the sign-out is stored.
        waitFor("the day done", () -> !view(kq, "flDaKaSubmit").isEnabled());
        assertTrue(((TextView) view(kq, "tvDaKaSignInTime")).getText().toString().contains(TODAY));
    }

    @Test
    public void fourPunchDay() {
        // Moving u1 to set ss2 gives a split day, as the rule text checked below shows, so four
        // punch rows appear instead of two.
        StubServer.byId("users", "u1").addProperty("hrSignSetId", "ss2");
        at("34.2251", "108.8812", "中国示例市高新区创业路8号");
        KaoQinActivity kq = open("日常考勤", KaoQinActivity.class);
        TextView rule = view(kq, "tv_rule");
        waitFor("the rule", () -> rule.getText().toString().startsWith("上午 08:30~12:00 下午 14:00~17:30"));
        // rows and fields pair up by index: the i-th row must show the address and the i-th field
        // of today's row must then store it. The order follows the day, because each punch becomes
        // available only after the one before.
        String[] rows = {"tvDaKaSignInAddress", "tvMorningSignOutAddress", "tvAfternoonSignInAddress", "tvDaKaSignOutAddress"};
        String[] fields = {"signInAddress", "signOutAddressMorning", "signInAddressAfternoon", "signOutAddress"};
        for (int i = 0; i < 4; i++) punch(kq, rows[i], "示例研发中心", fields[i]);
        waitFor("the day done", () -> !view(kq, "flDaKaSubmit").isEnabled());
    }

    @Test
    public void aPunchOutsideTheRangeCarriesThePlaceItWasMadeAt() {
        at("34.3000", "108.9500", "中国示例市未央区凤城路9号"); // ~9 km away
        // Outside the range, the offered and stored address is the located street without its
        // leading 中国: 中国示例市未央区凤城路9号 becomes 示例市未央区凤城路9号.
        punch(open("日常考勤", KaoQinActivity.class), "tvDaKaSignInAddress", "示例市未央区凤城路9号", "signInAddress");
    }

    @Test
    public void aDayWithoutConfigurationIsAHoliday() {
        // An empty workDays list leaves today outside every work week, so the screen treats it as
        // a holiday.
        StubServer.table("hrSignSet").forEach(s -> s.addProperty("workDays", ""));
        KaoQinActivity kq = open("日常考勤", KaoQinActivity.class);
        TextView hint = view(kq, "tv_DaKaSubmit");
        waitFor("节假日", () -> "节假日".contentEquals(hint.getText()));
        assertEquals(View.VISIBLE, view(kq, "clDaKaFestivalHint").getVisibility());
        // On a holiday the hint replaces the main punch area.
        assertEquals(View.GONE, view(kq, "svDaKaMain").getVisibility());
        view(kq, "flDaKaSubmit").performClick();
        // Submitting is refused with the location toast, and todays() being null shows that no row
        // was written.
        assertEquals("请先获取定位地址", Driver.lastToast());
        assertEquals(null, todays());
    }

    // ---- statistics ----

    @Test
    public void statisticsCountTheStoredPunches() {
        // A sign-in at 09:31 with signInState 2, the state these checks treat as late, so today
        // counts as a late day.
        StubServer.save("signAttend", JsonParser.parseString("{\"empId\":\"u1\",\"date\":\"" + TODAY + "\",\"signInState\":\"2\",\"signInDate\":\""
                + TODAY + " 09:31:00\",\"signInAddress\":\"示例科技大厦\"}").getAsJsonObject());
        // The yyyy-MM prefix of today, for example 2024-05.
        String month = TODAY.substring(0, 7);
        // Counts u1's late rows from the first of the month through today, seeded rows included,
        // so the expected number follows the seed. compareTo works because ISO dates sort as
        // strings: 2024-05-09 sorts before 2024-05-17.
        long lateDays = StubServer.where("signAttend", a -> "u1".equals(str(a, "empId")) && str(a, "date").startsWith(month)
                && str(a, "date").compareTo(TODAY) <= 0 && "2".equals(str(a, "signInState"))).size();
        KaoQinActivity kq = open("日常考勤", KaoQinActivity.class);
        view(kq, "rbKaoQinTabTongJi").performClick();
        TextView total = view(kq, "tvKqtjMainTotal");
        // The day view's total headcount for the seeded company is 3.
        waitFor("the day's counts", () -> "总人数：3".contentEquals(total.getText()));
        assertEquals("示例科技有限公司", ((TextView) view(kq, "tvKqtjMainDepartment")).getText().toString());

        tap(view(kq, "rvKqtjMainState"), "迟到");
        // screen is used instead of next because the controller is needed to destroy this detail
        // screen afterwards.
        ActivityController<KQTJBuMenDetailActivity> dayScreen = screen(KQTJBuMenDetailActivity.class);
        KQTJBuMenDetailActivity day = dayScreen.get();
        waitFor("the late people", () -> texts(day).contains("张伟"));
        assertTrue(texts(day).contains("迟到 1 人"));
        tap(view(day, "rvKqtjBuMenDetail"), "张伟");
        waitFor("the day's punches", () -> texts(day).contains("上班：09:31:00  示例科技大厦"));
        // Tearing the detail screen down through its lifecycle brings kq back to the front for the
        // month view.
        dayScreen.pause().stop().destroy(); // back

        // The time-type toggle switches the statistics from day to month, and the date label then
        // shows the yyyy-MM value.
        view(kq, "tvKqtjMainTimeType").performClick();
        waitFor("the month", () -> month.contentEquals(((TextView) view(kq, "tvKqtjMainDate")).getText()));
        tap(view(kq, "rvKqtjMainState"), "迟到");
        KQTJBuMenDetailActivity byMonth = next(KQTJBuMenDetailActivity.class);
        // The month listing shows each person's late count as N次, which must equal the count
        // worked out from the table.
        waitFor("the late people of the month", () -> texts(byMonth).contains(lateDays + "次"));
        tap(view(byMonth, "rvKqtjBuMenDetail"), "张伟");
        waitFor("his late days", () -> texts(byMonth).contains("上班：" + TODAY + " 09:31:00  示例科技大厦"));

        view(kq, "rbKqtjMainMy").performClick();
        // The view can be null until the personal page is inflated, which is why the null check
        // comes first.
        waitFor("my month", () -> view(kq, "tvKqtjMyChuQin") != null && ((TextView) view(kq, "tvKqtjMyChuQin")).getText().toString().startsWith("应出勤"));
        tap(view(kq, "rvKqtjMyState"), "迟到");
        KQTJMyDetailActivity mine = next(KQTJMyDetailActivity.class);
        waitFor("my late days", () -> texts(mine).contains("上班：" + TODAY + " 09:31:00  示例科技大厦"));
        // The personal count equals lateDays because that count was taken only over u1's rows.
        assertTrue(texts(mine).contains("迟到 " + lateDays + " 次"));
    }

    // ---- addresses ----

    @Test
    public void searchAndAddAnAddress() {
        // Each copy of sa2 gets a new id and name; the list's first page then holds 10 rows, and
        // loading more reaches the 12 asserted below.
        for (int i = 1; i <= 10; i++) { // ten more: two pages
            JsonObject a = StubServer.byId("hrSignAddress", "sa2").deepCopy();
            a.addProperty("id", "x" + i);
            a.addProperty("address", "外勤点" + i);
            StubServer.table("hrSignAddress").add(a);
        }
        KaoQinAddressListActivity list = open("考勤地址", KaoQinAddressListActivity.class);
        waitFor("the addresses", () -> texts(list).contains("示例研发中心"));
        // A row's text joins name, state, street, range, shift, type and scope with " | ".
        assertTrue(texts(list).contains("示例科技大厦 | 启用 | 示例市高新区科技路1号 | 300 | 标准班 | 总部 | 公共"));
        RecyclerView rows = view(list, "rcv");
        assertEquals(10, rows.getAdapter().getItemCount());
        ((SmartRefreshLayout) view(list, "refreshLayout")).autoLoadMore();
        // Each poll advances the main looper clock by 100 ms, so delayed load-more work gets to
        // run.
        waitFor("the next page", () -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); return rows.getAdapter().getItemCount() == 12; });
        ((EditText) view(list, "et_search")).setText("研发");
        view(list, "tv_search").performClick();
        // Searching 研发 narrows the list to the single matching address.
        waitFor("the search", () -> rows.getAdapter().getItemCount() == 1);
        assertTrue(texts(list).contains("示例研发中心"));

        tap(list.getWindow().getDecorView(), "新增");
        KaoQinAddressUpdActivity upd = next(KaoQinAddressUpdActivity.class);
        // Taken before the save; the new row is appended, so it sits at this index afterwards.
        int before = StubServer.table("hrSignAddress").size();
        at("34.2400", "108.9000", "中国示例市高新区丈八路5号");
        view(upd, "iv_location").performClick();
        // Peeking leaves the intent queued, so next can still start the picker from it, while the
        // peeked intent is kept to match the result back to the request.
        Intent asked = shadowOf(upd).peekNextStartedActivityForResult().intent;
        SelectLocationActivity picker = next(SelectLocationActivity.class);
        RecyclerView places = view(picker, "rvAddress");
        waitFor("the places nearby", () -> places.getChildCount() > 0);
        places.getChildAt(0).performClick();
        view(picker, "tvTitleBarRight").performClick();
        // The picker and the editor are separate Robolectric instances, so the picker's result has
        // to be handed to the editor by hand.
        shadowOf(upd).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The coordinates show as parsed numbers, so 108.9000 appears as 108.9.
        assertTrue(texts(upd).contains("中国示例市高新区丈八路5号 | 108.9 | 34.24")); // the picked place
        String name = "北门考勤点";
        ((EditText) view(upd, "et_address")).setText(name);
        ((EditText) view(upd, "et_range")).setText("150");
        // These wheel indexes reach the stored row as hrSignSet.id ss2, type 3 and roleType 1, and
        // show later as 两段班, 外勤 and 公共.
        pick(upd, "tv_times", 1);
        pick(upd, "tv_type", 2);
        pick(upd, "tv_role", 0);
        view(upd, "btn_role").performClick();
        ((EditText) view(upd, "et_desc")).setText("北门打卡");
        // 北门打卡 is 4 characters, so the counter reads 4/200.
        waitFor("the count", () -> "4/200".contentEquals(((TextView) view(upd, "tv_desc_count")).getText()));
        view(upd, "btn_save").performClick();
        waitFor("the save", () -> upd.isFinishing());
        assertEquals("操作成功", Driver.lastToast());
        assertEquals(before + 1, StubServer.table("hrSignAddress").size());
        JsonObject added = StubServer.table("hrSignAddress").get(before);
        // The six fields are joined into one string, so a single failure shows all of them
        // together.
        assertEquals(name + " 150 ss2 3 1 1", String.join(" ", str(added, "address"), str(added, "addressRange"), str(added, "hrSignSet.id"),
                str(added, "type"), str(added, "roleType"), str(added, "isEnable")));

        KaoQinAddressListActivity again = open("考勤地址", KaoQinAddressListActivity.class);
        waitFor("the first page", () -> texts(again).contains("示例科技大厦")); // a search sent before it comes gets its rows too
        ((EditText) view(again, "et_search")).setText(name);
        view(again, "tv_search").performClick();
        waitFor("the new address", () -> texts(again).contains(name + " | 启用 | "));
        // The range of 150 and the three wheel choices come back from the server in the list row.
        assertTrue(texts(again).contains(" | 150 | 两段班 | 外勤 | 公共"));
    }

    @Test
    public void anAddressNeedsAName() {
        tap(open("考勤地址", KaoQinAddressListActivity.class).getWindow().getDecorView(), "新增");
        KaoQinAddressUpdActivity upd = next(KaoQinAddressUpdActivity.class);
        view(upd, "btn_save").performClick();
        assertEquals("请输入考勤地址名称", Driver.lastToast());
        // The table size matches the snapshot, so the refused save wrote nothing.
        assertEquals(saved.get("hrSignAddress").size(), StubServer.table("hrSignAddress").size());
    }

    @Test
    public void aWiderRangeTakesInTheNextPunch() {
        KaoQinAddressListActivity list = open("考勤地址", KaoQinAddressListActivity.class);
        tap(list.getWindow().getDecorView(), "示例科技大厦");
        KaoQinAddressUpdActivity upd = next(KaoQinAddressUpdActivity.class);
        ((EditText) view(upd, "et_range")).setText("6000");
        view(upd, "btn_save").performClick();
        waitFor("the save", () -> upd.isFinishing());
        // The range is stored as the string typed, not as a number.
        assertEquals("6000", str(StubServer.byId("hrSignAddress", "sa1"), "addressRange"));

        at("34.2700", "108.8907", "中国示例市西郊路1号"); // ~4.3 km north
        KaoQinActivity kq = open("日常考勤", KaoQinActivity.class);
        TextView in = view(kq, "tvDaKaSignInAddress");
        // A 6000 m range covers the 4.3 km distance, so the row shows the company address name
        // instead of the street.
        waitFor("the company address", () -> "示例科技大厦".contentEquals(in.getText()));
    }

    // ---- helpers ----

    <T extends Activity> T open(String menu, Class<T> screen) {
        // Taps the main frame's menu entry with this text, then takes the activity it started.
        tap(main.getWindow().getDecorView(), menu);
        return next(screen);
    }

    /** The screen the app starts next, as the system runs it. */
    static <T extends Activity> ActivityController<T> screen(Class<T> cls) {
        // A one-slot array carries the intent out of the lambda, since locals captured by a lambda
        // must be effectively final; getNextStartedActivity removes the intent from the queue as
        // it returns it.
        Intent[] started = new Intent[1];
        waitFor(cls.getSimpleName(), () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), started[0].getComponent().getClassName());
        // setup drives the new activity through create, start and resume, and the controller is
        // returned so the caller can finish its lifecycle.
        return Robolectric.buildActivity(cls, started[0]).setup();
    }

    /** Waits for the row's fix, punches, confirms the address offered; returns the result popup. */
    static View punch(KaoQinActivity kq, String row, String address, String field) {
        TextView t = view(kq, row);
        waitFor(row + " showing " + address, () -> address.contentEquals(t.getText()));
        view(kq, "flDaKaSubmit").performClick();
        // The latest dialog is the confirmation, whose content text is the address about to be
        // submitted.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(address, ((TextView) confirm.findViewById(R.id.tv_hint_dialog_content)).getText().toString());
        tap(confirm.getWindow().getDecorView(), "确定");
        // Waits for the server row, not the screen, so the punch is known to be stored before the
        // result popup is read.
        waitFor(field + " stored", () -> address.equals(str(todays(), field)));
        waitFor("the result", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Opens the wheel of a field and takes its n-th entry. */
    static void pick(Activity a, String field, int n) {
        view(a, field).performClick();
        // Waits until the wheel dialog is both created and showing before reading its picker.
        waitFor(field + " wheel", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog wheel = ShadowDialog.getLatestDialog();
        ((NumberPicker) wheel.findViewById(R.id.np_selected_wheel)).setValue(n);
        wheel.findViewById(R.id.tv_selected_wheel_confirm).performClick();
    }

    static JsonObject todays() {
        // Returns u1's first row dated today, or null while nothing has been punched.
        return StubServer.where("signAttend", a -> "u1".equals(str(a, "empId")) && TODAY.equals(str(a, "date"))).stream().findFirst().orElse(null);
    }

    static void at(String lat, String lng, String address) {
        // Writes the position that the app reads back from these preferences; it has to be set
        // before a screen asks for its fix.
        RuntimeEnvironment.getApplication().getSharedPreferences("stub_location", 0).edit()
                .putString("lat", lat).putString("lng", lng).putString("address", address).apply();
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T view(Activity a, String id) {
        // Looks up the id by its resource name in the app package, so tests can use names that are
        // not compiled into R.
        return (T) a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()));
    }

    /** Taps the view showing this text (or its nearest clickable parent). */
    static void tap(View root, String text) {
        waitFor("\"" + text + "\"", () -> find(root, text) != null);
        View v = find(root, text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

}
