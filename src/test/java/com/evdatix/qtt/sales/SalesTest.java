/*
 * Robolectric tests drive the sales screens as a user would: log in, open the sales hub from the
 * main frame, fill forms, then check toasts, screen text and the records that StubServer holds.
 * Each flow runs in order, because `next` picks up the screen that the previous tap started. The
 * static helpers locate views by exact text or hint, climb to the nearest clickable ancestor,
 * click it, then let the screen settle through `Driver.show`. `setUp` prepares the server,
 * permissions and GPS before any screen opens, and `tearDown` settles what is still pending.
 */
package com.evdatix.qtt.sales;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.evdatix.qtt.Driver;
import com.evdatix.qtt.R;
import com.evdatix.qtt.ui.activity.MainFrameActivity;
import com.evdatix.qtt.ui.activity.home.xiaoguan.XiaoGuanActivity;
import com.evdatix.qtt.ui.activity.home.xiaoguan.call_on.CallOnDetailsActivity;
import com.evdatix.qtt.ui.activity.home.xiaoguan.call_on.CallOnDetailsListActivity;
import com.evdatix.qtt.ui.activity.home.xiaoguan.call_on.CallOnListActivity;
import com.evdatix.qtt.ui.activity.home.xiaoguan.client.ClientEditActivity;
import com.evdatix.qtt.ui.activity.home.xiaoguan.project.ProjectDetailsActivity;
import com.evdatix.qtt.ui.activity.home.xiaoguan.project.ProjectListActivity;
import com.evdatix.qtt.ui.activity.home.xiaoguan.call_on.CallOnDetailsNewActivity;
import com.evdatix.qtt.ui.activity.home.xiaoguan.call_on.CallOnListNewActivity;
import com.evdatix.qtt.ui.activity.home.xiaoguan.call_on.CallOnSaveActivity;
import com.evdatix.qtt.ui.activity.home.xiaoguan.project.ProjectDetailsNewActivity;
import com.evdatix.qtt.ui.activity.home.xiaoguan.project.ProjectListNewActivity;
import com.evdatix.qtt.ui.activity.home.xiaoguan.project.ProjectSaveActivity;
import com.evdatix.qtt.utils.IntentKey;
import com.evdatix.qtt.ui.activity.home.xiaoguan.client.ClientDetailActivity;
import com.evdatix.qtt.ui.activity.home.xiaoguan.client.ClientEditNewActivity;
import com.evdatix.qtt.ui.activity.home.xiaoguan.client.ClientListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import static com.evdatix.qtt.Driver.next;
import static com.evdatix.qtt.Driver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sales (clients, visits, project upkeep) from the home menu, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SalesTest {

    @Before
    public void setUp() {
        // This runs before any activity starts, so every request the screens make goes to
        // StubServer.
        Driver.pointAppAtServer();
        // Fine location and audio are granted, and the GPS provider is enabled, so the location
        // fields on the visit and upkeep details can fill without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void tearDown() {
        // Pending work is settled after each test, so late callbacks do not carry over into the
        // next test.
        Driver.settle();
    }

    /** Adds a client through the hub with the error paths of its form, then finds it in the list and its detail. */
    @Test
    public void addAClientAndFindIt() {
        XiaoGuanActivity hub = hub();
        tap(hub, "新增客户");
        ClientEditNewActivity edit = next(ClientEditNewActivity.class);
        // Submitting the empty form must stop at the first check, the missing client name, and
        // show it as a toast.
        tap(edit, "提交");
        assertEquals("请输入客户名称", Driver.lastToast());
        type(edit, "请输入客户名称", "示例中心医院");
        type(edit, "请输入客户地址", "示例市南路1号");
        // Each of these choice fields takes the first entry of its wheel through `pick`.
        for (String field : new String[]{"请选择行业分类", "请选择业务来源", "请选择客户类型", "请选择客户等级", "请选择客户性质"}) pick(edit, field);
        type(edit, "请输入床位数", "500");
        tap(edit, "新增联系人");
        type(edit, "请输入联系人姓名", "孙院长");
        // A three-digit phone number is rejected, and the toast names contact 1.
        type(edit, "请输入联系人电话", "123");
        tap(edit, "提交");
        assertEquals("联系人电话1格式不正确", Driver.lastToast());
        type(edit, "请输入联系人电话", "13900000009");
        type(edit, "请输入联系人邮箱", "sun@");
        tap(edit, "提交");
        assertEquals("联系人邮箱1格式不正确", Driver.lastToast());
        type(edit, "请输入联系人邮箱", "sun@example.com");
        tap(edit, "提交");
        // The form finishes only after a successful save, so waiting on `isFinishing` also waits
        // for the server reply.
        waitFor("the save", edit::isFinishing);
        // Exactly one client with this name whose contacts contain the corrected number must
        // exist, so a duplicate save would fail here.
        assertEquals(1, StubServer.where("crmCustomer", c -> "示例中心医院".equals(StubServer.str(c, "customerName"))
                && StubServer.str(c, "contacts").contains("13900000009")).size());

        // The hub is still alive under the finished form, so the list can be opened from it.
        tap(hub, "客户列表");
        ClientListActivity list = next(ClientListActivity.class);
        see(list, "示例中心医院");
        tap(list, "示例中心医院");
        ClientDetailActivity detail = next(ClientDetailActivity.class);
        see(detail, "孙院长");
        tap(detail, "常用客户");
        waitFor("the frequent mark", () -> "已标记为常用客户".equals(Driver.lastToast()));
        // Marking the client as frequent stores the logged-in user's id `u1` in `alwaysUserIds`.
        assertTrue(StubServer.where("crmCustomer", c -> "示例中心医院".equals(StubServer.str(c, "customerName"))).get(0).get("alwaysUserIds").toString().contains("u1"));

        // a contact's 11-digit number dials, texts and makes a new contact; the e-mail writes
        String[][] actions = {{"13900000009", "拨号", "tel:13900000009"}, {"13900000009", "发短信", "smsto:13900000009"},
                {"13900000009", "创建新的联系人", "vnd.android.cursor.item/person"}, {"sun@example.com", "发邮件", "mailto:sun@example.com"}};
        // For each row, tapping the value opens a popup; the named item is found in it and raised
        // to its clickable parent. The intent it starts is checked by its data URI or, when it has
        // no data (new contact), by its MIME type.
        for (String[] a : actions) {
            tap(detail, a[0]);
            View item = Driver.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), a[1]);
            while (!item.isClickable()) item = (View) item.getParent();
            item.performClick();
            Intent sent = shadowOf(detail).getNextStartedActivity();
            assertEquals(a[2], sent.getData() != null ? sent.getDataString() : sent.getType());
        }
    }


    /** The client list's name search suggests from the mirrored clients, and its filter keeps the intended ones. */
    @Test
    public void searchSuggestionsAndFilterOfTheClientList() {
        XiaoGuanActivity hub = hub();
        tap(hub, "客户列表");
        ClientListActivity list = next(ClientListActivity.class);
        see(list, "示例妇幼保健院");
        // `etContent` is the list's name search field.
        android.widget.EditText name = list.findViewById(com.evdatix.qtt.R.id.etContent);
        // Typing part of a name should pop up suggestions taken from the clients the server holds.
        name.setText("妇幼");
        waitFor("the suggestion", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && Driver.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "示例妇幼保健院") != null);
        Driver.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "示例妇幼保健院").performClick();
        // Choosing the suggestion narrows the list, so the other client must drop out.
        waitFor("the searched client only", () -> Driver.texts(list).contains("示例妇幼保健院") && !Driver.texts(list).contains("示例人民医院"));

        // Clearing the search brings the full list back before the filter is tried.
        name.setText("");
        see(list, "示例人民医院");
        tap(list, "筛选");
        // The filter opens as a dialog, so the wait is on the type of the latest dialog, not on
        // screen text.
        waitFor("the filter", () -> ShadowDialog.getLatestDialog() instanceof com.evdatix.qtt.widget.dialog.ClientFiltrateDialog);
        Driver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "重点意向客户").performClick();
        ShadowDialog.getLatestDialog().findViewById(com.evdatix.qtt.R.id.tv_client_filtrate_confirm).performClick();
        waitFor("the intended client only", () -> Driver.texts(list).contains("示例人民医院") && !Driver.texts(list).contains("示例妇幼保健院"));
    }

    /** Plans a visit (client picked from the list), records it with the location stand-in, comments, then copies the week summary. */
    @Test
    public void planRecordAndSumUpAVisit() {
        XiaoGuanActivity hub = hub();
        tap(hub, "新增拜访");
        CallOnSaveActivity save = next(CallOnSaveActivity.class);
        tap(save, "提交");
        assertEquals("请选择客户", Driver.lastToast());
        // The client comes back as an activity result from the client list.
        pickClient(save, "示例人民医院");
        // The contact field appears only after a client is chosen, since its contacts load for
        // that client.
        waitFor("the contacts", () -> find(save.getWindow().getDecorView(), "请选择联系人", true) != null);
        pick(save, "请选择联系人");
        pick(save, "请选择拜访类型");
        // A years value of 0 keeps both times in the current year.
        time(save, "请选择开始时间", 0);
        time(save, "请选择结束时间", 0);
        type(save, "请输入拜访内容", "演示新版移动护理");
        tap(save, "提交");
        CallOnDetailsNewActivity detail = next(CallOnDetailsNewActivity.class);
        String id = detail.getIntent().getStringExtra(IntentKey.dataId);
        // The saved plan is found by the id in the detail's intent; `cc1` is the contact chosen as
        // the first wheel entry.
        assertEquals("cc1", StubServer.str(StubServer.byId("crmPlan", id), "contactId"));
        // The address text fills only once a location fix arrives.
        waitFor("the location", () -> ((TextView) find(detail.getWindow().getDecorView(), "点击获取位置", true)).length() > 0);
        type(detail, "请输入拜访反馈", "客户同意试用");
        type(detail, "请输入下一步计划", "安排培训");
        tap(detail, "提交");
        // The record is done when the plan's status on the server is "2", the comment box is
        // visible, and the feedback is on screen.
        waitFor("the record", () -> "2".equals(StubServer.str(StubServer.byId("crmPlan", id), "status"))
                && find(detail.getWindow().getDecorView(), "请输入评论", true) != null && Driver.texts(detail).contains("客户同意试用"));
        type(detail, "请输入评论", "好");
        tap(detail, "评论");
        see(detail, "1条评论");

        tap(hub, "拜访列表");
        CallOnListNewActivity list = next(CallOnListNewActivity.class);
        tap(list, "拜访记录");
        see(list, "演示新版移动护理");
        tap(list, "汇总");
        CallOnDetailsListActivity sum = next(CallOnDetailsListActivity.class);
        // The summary button shows only after the summary has loaded.
        waitFor("the week copy", () -> find(sum.getWindow().getDecorView(), "周总结复制", false) != null);
        tap(sum, "周总结复制");
        ClipboardManager clip = (ClipboardManager) sum.getSystemService(Context.CLIPBOARD_SERVICE);
        // The week copy puts the visit content and its feedback on consecutive lines.
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().contains("演示新版移动护理\n客户同意试用"));
    }

    /**
     * A new project upkeep: an end before the start is refused; the saved one shows in the list and its detail,
     * where its maintainer records the visit and then, as head of the maintainer's department, adds the assessment.
     */
    @Test
    public void planAProjectUpkeep() {
        XiaoGuanActivity hub = hub();
        tap(hub, "新增项目维护");
        ProjectSaveActivity save = next(ProjectSaveActivity.class);
        pickClient(save, "示例人民医院");
        waitFor("the contacts", () -> find(save.getWindow().getDecorView(), "请选择联系人", true) != null);
        pick(save, "请选择联系人");
        pick(save, "请选择维护类型");
        pick(save, "请选择维护人");
        pick(save, "请选择其他人员");
        // A start two years ahead and an end one year ahead put the end before the start, which
        // the form refuses with the toast below.
        time(save, "请选择开始时间", 2);
        time(save, "请选择结束时间", 1);
        type(save, "请输入维护内容", "机房巡检");
        tap(save, "提交");
        assertEquals("结束时间不能早于开始时间", Driver.lastToast());
        // Three years ahead is after the start, so this submit saves.
        time(save, "请选择结束时间", 3);
        tap(save, "提交");
        waitFor("the save", save::isFinishing);
        assertEquals(1, StubServer.where("crmProjectDefend", p -> "机房巡检".equals(StubServer.str(p, "defendSituactionContent"))).size());

        tap(hub, "项目维护列表");
        ProjectListNewActivity list = next(ProjectListNewActivity.class);
        see(list, "机房巡检");
        tap(list, "机房巡检");
        ProjectDetailsNewActivity detail = next(ProjectDetailsNewActivity.class);
        see(detail, "机房巡检");

        // the visit record (the location stand-in's fix fills the address)
        waitFor("the location", () -> ((TextView) find(detail.getWindow().getDecorView(), "点击获取位置", true)).length() > 0);
        time(detail, "请选择出发时间", 0);
        time(detail, "请选择完成时间", 0);
        time(detail, "请选择返回时间", 0);
        tap(detail, "软件巡检");
        type(detail, "请输入实际维护内容", "更换备份磁盘");
        tap(detail, "提交");
        // The label and the recorded value appear as consecutive entries in the screen's texts.
        see(detail, "实际维护内容: | 更换备份磁盘");

        // zhangwei heads 综合管理部, the maintainer's department: the assessment entry shows
        see(detail, "添加部门考核");
        tap(detail, "添加部门考核");
        tap(detail, "完成");
        tap(detail, "优");
        type(detail, "请输入考核内容", "巡检到位");
        tap(detail, "提交考核");
        waitFor("the assessment shown", () -> {
            // Each poll idles the main looper for 250 ms so that delayed posts run. The wait ends
            // only when the assessment text shows, the submit button is gone, and no loading
            // dialog is showing.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
            return Driver.texts(detail).contains("巡检到位") && !Driver.texts(detail).contains("提交考核")
                    && (detail.getLoadingDialog() == null || !detail.getLoadingDialog().isShowing());
        });
        // If the check fails, the screen's texts are the failure message.
        assertTrue(Driver.texts(detail), Driver.texts(detail).contains("部门考核 | 完成情况: | 完成 | 工作质量: | 优 | 意见内容: | 巡检到位"));

        // the assessed upkeep stays on the record page
        tap(hub, "项目维护列表");
        ProjectListNewActivity lists = next(ProjectListNewActivity.class);
        tap(lists, "维护记录");
        // `fragmentRecord` is read by field name; `requireView` is called only inside the wait,
        // once the page has built its view.
        androidx.fragment.app.Fragment records = Driver.field(lists, "fragmentRecord");
        waitFor("the assessed upkeep recorded", () -> find(records.requireView(), "机房巡检", false) != null);
    }


    /** The older sales screens open through their own intents and show what the server holds. */
    @Test
    public void olderScreensShowTheServersData() {
        // These screens are opened directly by intent, so only a login is needed, not the hub.
        Driver.logIn();
        shows(CallOnDetailsActivity.class, "cp1", "沟通升级方案");
        shows(ClientEditActivity.class, "cu1", "示例人民医院");
        shows(ProjectDetailsActivity.class, "pd1", "系统巡检");
        shows(CallOnListActivity.class, null, "初次拜访");
        shows(ProjectListActivity.class, null, "系统巡检");
    }

    /** Saving a client in the older edit screen without picking its type again keeps the client's type. */
    @Test
    public void olderClientEditKeepsTheTypeOnSave() {
        Driver.logIn();
        // A deep copy of the shared client is kept, so `finally` can put the original back for the
        // other tests even when an assertion fails.
        JsonObject cu1 = StubServer.byId("crmCustomer", "cu1"), kept = cu1.deepCopy();
        try {
            Activity edit = shows(ClientEditActivity.class, "cu1", "公立医院");
            tap(edit, "修改");
            tap(edit, "完成");
            see(edit, "查看客户信息");
            // The type id must still be "1" after saving without choosing the type again.
            assertEquals("1", StubServer.str(cu1, "customerTypeId"));
            see(edit, "公立医院");
        } finally {
            // The edited object is swapped back by identity (`==`), so only that row is replaced.
            StubServer.table("crmCustomer").replaceAll(c -> c == cu1 ? kept : c);
        }
    }

    /** The older visit list, recreated (a rotation) on its record page, searches that page, which lists records. */
    @Test
    public void olderVisitListSearchesItsRecordsAfterARotation() {
        Driver.logIn();
        // `setup` runs the list through create, start and resume.
        ActivityController<CallOnListActivity> c = Robolectric.buildActivity(CallOnListActivity.class).setup();
        tap(c.get(), "拜访记录");
        see(c.get(), "沟通升级方案");
        // `recreate` rebuilds the activity as a configuration change would, and the search then
        // runs on the new instance.
        CallOnListActivity list = Driver.show(c.recreate().get());
        ((EditText) list.findViewById(R.id.etSearchContent)).setText("示例");
        list.findViewById(R.id.btnSearch).performClick();
        Driver.waitForReplies();
        // A fragment placed by a pager adapter is tagged "android:switcher:" plus the pager's id
        // and the page position; position 1 is the record page.
        View records = list.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vpCallOnList + ":1").requireView();
        assertTrue(Driver.texts(list), find(records, "沟通升级方案", false) != null && find(records, "初次拜访", false) == null);
    }

    /**
     * Opens a screen with `dataId` and `isEdit` set, and waits until it shows the text. A null id
     * is used for the list screens.
     */
    static Activity shows(Class<? extends Activity> screen, String id, String text) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(IntentKey.dataId, id).putExtra(IntentKey.isEdit, true);
        Activity a = Robolectric.buildActivity(screen, i).setup().get();
        see(a, text);
        return Driver.show(a);
    }

    // ---- how a user drives the screens ----

    static XiaoGuanActivity hub() {
        // The main frame may still be loading its menu, so the hub entry is waited for before it
        // is tapped.
        MainFrameActivity main = Driver.logIn();
        waitFor("the sales menu", () -> find(main.getWindow().getDecorView(), "销管系统", false) != null);
        tap(main, "销管系统");
        return next(XiaoGuanActivity.class);
    }

    /** Waits until the screen shows the text. */
    static void see(Activity a, String text) {
        // A failed wait is rethrown with everything the screen shows and the last toast, so the
        // failure shows what was there instead.
        try {
            waitFor(text, () -> Driver.texts(a).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" on " + Driver.texts(a) + " (toast " + Driver.lastToast() + ")");
        }
    }

    /** Taps the text shown (or the nearest clickable view holding it). */
    static void tap(Activity a, String text) {
        // Visible text is tried first and hints second, so a label wins over a field hinting the
        // same words.
        View v = find(a.getWindow().getDecorView(), text, false);
        if (v == null) v = find(a.getWindow().getDecorView(), text, true);
        if (v == null) throw new AssertionError("no \"" + text + "\" on " + Driver.texts(a));
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        View view = v;
        // Some buttons stay disabled while a request runs, so the click waits until the view is
        // enabled.
        waitFor(text + " enabled", view::isEnabled);
        view.performClick();
        Driver.show(a);
    }

    /** Types into the (last shown) field with this hint. */
    static void type(Activity a, String hint, String text) {
        // `find` keeps the last match in tree order, so when a hint repeats (as with added
        // contacts) the newest field is the one typed into.
        View v = find(a.getWindow().getDecorView(), hint, true);
        if (v == null) throw new AssertionError("no field \"" + hint + "\" on " + Driver.texts(a));
        ((EditText) v).setText(text);
    }

    /** Opens a choice field (again while its choices load) and takes the first choice of its wheel. */
    static void pick(Activity a, String hint) {
        TextView field = (TextView) find(a.getWindow().getDecorView(), hint, true);
        View row = field;
        while (!row.isClickable()) row = (View) row.getParent();
        View open = row;
        // Kept in an array so the lambda can change it; it counts the polls that found no wheel
        // dialog.
        int[] n = {0};
        waitFor("a choice for " + hint, () -> {
            // Text in the field means a choice has landed, which ends the wait.
            if (field.length() > 0) return true;
            Dialog d = ShadowDialog.getLatestDialog();
            // The confirm button is looked for only on a showing dialog, so a dialog that was
            // closed earlier is not clicked again.
            View ok = d == null || !d.isShowing() ? null : d.findViewById(R.id.tv_selected_wheel_confirm);
            if (ok != null) ok.performClick();
            else if (n[0]++ % 25 == 0) open.performClick();
            return false;
        });
    }

    /** Opens the client field, picks the client in the list and hands the pick back as the app does. */
    static void pickClient(Activity form, String name) {
        tap(form, "请选择客户");
        Intent[] asked = new Intent[1];
        // `getNextStartedActivity` removes the intent it returns, so it is kept in the array to
        // build the list and to route the result.
        waitFor("the client list", () -> (asked[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        ClientListActivity list = Driver.show(Robolectric.buildActivity(ClientListActivity.class, asked[0]).setup().get());
        see(list, name);
        tap(list, name);
        // Tapping a client must close the list, which is what sets its result.
        assertTrue(list.isFinishing());
        // The list's result code and intent are handed to the form, as the framework would do.
        shadowOf(form).receiveResult(asked[0], shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        Driver.show(form);
    }

    /** Opens a time field and confirms its picker set to the given years ahead of this year. */
    static void time(Activity a, String hint, int years) {
        View v = find(a.getWindow().getDecorView(), hint, true);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        // The click must have opened an alert dialog; the first number picker in it is taken as
        // the year.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        NumberPicker year = (NumberPicker) firstPicker(d.getWindow().getDecorView());
        // With years 2 this sets the current year plus two; any other pickers keep their values.
        year.setValue(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + years);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Driver.show(a);
    }

    /**
     * Searches depth first in child order and returns the first `NumberPicker`, or null if there
     * is none.
     */
    static View firstPicker(View v) {
        if (v instanceof NumberPicker) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View c = firstPicker(((ViewGroup) v).getChildAt(i));
            if (c != null) return c;
        }
        return null;
    }

    /**
     * Subtrees that are not visible are skipped. Later matches overwrite earlier ones, so the last
     * match in tree order is returned.
     */
    static View find(View v, String s, boolean hint) {
        if (v.getVisibility() != View.VISIBLE) return null;
        View found = null;
        // Matching is on the whole text or hint; a missing hint becomes the string "null" through
        // `String.valueOf`.
        if (v instanceof TextView && s.equals(String.valueOf(hint ? ((TextView) v).getHint() : ((TextView) v).getText()))) found = v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View c = find(((ViewGroup) v).getChildAt(i), s, hint);
            if (c != null) found = c;
        }
        return found;
    }
}
