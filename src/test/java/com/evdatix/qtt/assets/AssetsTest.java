/*
 * Exercises the asset-management screens end to end under Robolectric with native graphics. Each
 * test logs in through Driver, clicks views by resource-id name and checks the screens against
 * records read from or written to StubServer. Most flows start at home(), which opens the asset
 * menu tile and waits until the role lookup's reply has been applied. scan() then feeds a JSON
 * code straight into the scanner's ZXingView and passes the scanner's result to the home screen by
 * hand through returnResult. until wraps Driver.waitFor and advances the main looper 20 ms per
 * poll, and on failure it adds the last toast to the message.
 */
package com.evdatix.qtt.assets;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdatix.qtt.Driver;
import com.evdatix.qtt.R;
import com.evdatix.qtt.ui.activity.MainFrameActivity;
import com.evdatix.qtt.ui.activity.home.assets.*;
import com.evdatix.qtt.ui.activity.home.meeting.SelectPeopleActivity;
import com.evdatix.qtt.ui.activity.my.qrcode.NoBusinessQRCodeActivity;
import com.evdatix.qtt.ui.activity.my.qrcode.ScanQRCodeActivity;
import com.evdatix.qtt.widget.dialog.HintDialog;
import com.evdatix.qtt.widget.dialog.HintEditDialog;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.tencent.qcloud.tim.uikit.component.video.CameraActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import stubserver.StubServer;

import static com.evdatix.qtt.Driver.field;
import static com.evdatix.qtt.Driver.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.StubServer.str;

/** Asset management as a logged-in user does it, from the home menu, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AssetsTest {

    @Before
    public void setUp() {
        Driver.pointAppAtServer();
        // Camera, storage and audio permissions are granted up front, so permission checks in the
        // scanner and camera screens pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() {
        Driver.settle();
    }

    /** The home shows the admin tiles; a scanned asset code opens the hub, on the other tile the flow record. */
    @Test
    public void homeScansToHubAndFlowRecord() {
        AssetsManageActivity home = home();
        for (String tile : new String[]{"扫一扫", "个人资产", "流转记录", "资产明细", "资产总览"}) { // zhangwei is an asset admin (role "1")
            // The tile label doubles as the assertion message, so a failure names the missing
            // tile.
            assertTrue(tile, Driver.find(home.getWindow().getDecorView(), tile) != null);
        }
        // ZC0001 is the asset number carried in the scanned code. The wait on the asset's name
        // makes sure the hub has loaded its record.
        AssetsScanResultActivity hub = scan(home, "item_sys", "ZC0001", AssetsScanResultActivity.class);
        until("the asset", () -> Driver.texts(hub).contains("笔记本电脑"));
        AssetsFlowRecordActivity flow = scan(home, "item_lzjl", "ZC0001", AssetsFlowRecordActivity.class);
        // The expected row count is read from StubServer's circulation records for as1 rather than
        // fixed, so the test follows its data.
        long records = StubServer.where("assetsCirculation", c -> "as1".equals(str(c, "assetsDetailsId"))).size();
        // The adapter may not be set when polling starts, hence the null check before counting.
        until("the records", () -> ((RecyclerView) v(flow, "rcv_flow")).getAdapter() != null
                && ((RecyclerView) v(flow, "rcv_flow")).getAdapter().getItemCount() == records);
    }

    /** Pulling the flow record down fetches the records again and shows one added since. */
    @Test
    public void flowRecordRefreshShowsANewRecord() {
        AssetsFlowRecordActivity flow = scan(home(), "item_lzjl", "ZC0001", AssetsFlowRecordActivity.class);
        RecyclerView rows = v(flow, "rcv_flow");
        long records = StubServer.where("assetsCirculation", c -> "as1".equals(str(c, "assetsDetailsId"))).size();
        until("the records", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == records);
        // Added after the first load, so only a refresh can bring it in. The save fills the id and
        // createDate that the code below reads.
        JsonObject added = StubServer.save("assetsCirculation", StubServer.GSON.fromJson(
                "{assetsDetailsId:'as1',status:'6',useForId:'',createById:'u1',circulationDate:'2025-07-01'}", JsonObject.class));
        try {
            ((com.scwang.smart.refresh.layout.SmartRefreshLayout) v(flow, "smartRefreshLayout")).autoRefresh();
            // Both the count and the new record's creation date must appear, so a list that
            // reached the count some other way still fails.
            until("the new record", () -> rows.getAdapter().getItemCount() == records + 1
                    && Driver.texts(flow).contains(str(added, "createDate")));
        } finally {
            // Removing the record in finally keeps as1's circulation count unchanged for later
            // tests, even when the wait fails.
            StubServer.delete("assetsCirculation", str(added, "id"));
        }
    }

    /** The user lina (asset role "0") sees her own tiles only, none of the admin ones. */
    @Test
    public void homeShowsNoAdminTileToLina() {
        // Calls home(user) directly, skipping the wait for visible admin tiles that home() adds
        // and that would never end for this user.
        AssetsManageActivity home = home("lina");
        View screen = home.getWindow().getDecorView();
        assertTrue(Driver.find(screen, "个人资产") != null);
        assertTrue(Driver.find(screen, "流转记录") != null);
        // Checked both ways: no tile with the admin labels is found by text, and each admin tile's
        // view is GONE.
        for (String tile : new String[]{"扫一扫", "资产明细", "资产总览"}) assertNull(tile, Driver.find(screen, tile));
        for (String tile : new String[]{"item_sys", "item_zcmx", "item_zczl"}) assertEquals(tile, View.GONE, v(home, tile).getVisibility());
    }

    @Test
    public void aCodeThatIsNotAnAssetOpensNoHub() {
        AssetsManageActivity home = home();
        // Opens the scanner directly instead of through scan(), because this code must lead to no
        // result for the home screen.
        v(home, "item_sys").performClick();
        ScanQRCodeActivity scanner = next(ScanQRCodeActivity.class);
        // The bsm value differs from the one scan() uses, so the app treats the code as not
        // belonging to any business.
        find(scanner.getWindow().getDecorView(), ZXingView.class).onDecoded("{\"bsm\":\"other\",\"id\":\"x\"}");
        next(NoBusinessQRCodeActivity.class);
        // Unlike in scan(), the scanner stays open instead of finishing with a result.
        assertFalse(scanner.isFinishing());
    }

    /** Return, and scrapping behind the password check. */
    @Test
    public void hubReturnsAndScraps() {
        AssetsManageActivity home = home();
        AssetsScanResultActivity hub = scan(home, "item_sys", "ZC0001", AssetsScanResultActivity.class);
        // Enabled alone is not enough: the asset's name confirms that the hub has loaded before
        // return is tapped.
        until("the return button", () -> v(hub, "btn_gh").isEnabled() && Driver.texts(hub).contains("笔记本电脑"));
        v(hub, "btn_gh").performClick();
        // Return asks for confirmation in the hub's hintDialog, and confirm taps its confirm view.
        confirm(hub);
        // On the server, the returned record must hold status 6 and an empty user id. Both are
        // polled, since the save is asynchronous.
        until("the return", () -> "6".equals(str(asset("as1"), "status")) && str(asset("as1"), "useFor.id").isEmpty());
        until("the hub reloaded", () -> !v(hub, "btn_gh").isEnabled()); // the hub refreshes after the reply: returned, nothing to return

        AssetsScanResultActivity hub3 = scan(home, "item_sys", "ZC0003", AssetsScanResultActivity.class);
        until("the asset", () -> Driver.texts(hub3).contains("办公椅"));
        v(hub3, "fl_bf").performClick();
        // Scrap first asks for the password in the hub's editDialog. Its fields are then typed
        // into directly.
        HintEditDialog password = field(hub3, "editDialog");
        password.etContent.setText("wrong");
        password.tvConfirm.performClick();
        until("the refusal", () -> "密码错误".equals(Driver.lastToast()));
        // A wrong password must not open the scrap question. Only the refusal toast follows.
        assertNull(field(hub3, "hintDialog"));
        password.etContent.setText(Driver.PASSWORD);
        password.tvConfirm.performClick();
        // Only the right password, Driver.PASSWORD, leads to the hintDialog with the scrap
        // question.
        until("the scrap question", () -> field(hub3, "hintDialog") != null);
        confirm(hub3);
        // A scrapped record holds status 4. The personal-assets count in a later test also leaves
        // status 4 out.
        until("the scrap", () -> "4".equals(str(asset("as3"), "status")));
        until("the hub reloaded", () -> !v(hub3, "fl_bf").isEnabled()); // scrapped: nothing left to scrap
    }

    /** Receiving needs a person, picked in SelectPeopleActivity's department tree; it shows its own section only. */
    @Test
    public void receiveWithAPersonFromTheTree() {
        AssetsManageActivity home = home();
        // Opens the operation screen in the mode whose section is ll_ly, as the showsOnly check
        // below confirms.
        AssetsOperationActivity op = operation(home, "ZC0002", "投影仪", "btn_ly");
        showsOnly(op, "ll_ly", "iv_default", "tv_user_name", "tv_date_ly");
        // The receive date starts as today's date, formatted yyyy-MM-dd like today().
        assertEquals(today(), ((TextView) v(op, "tv_date_ly")).getText().toString());
        v(op, "btn_save").performClick();
        // Saving without a person is refused locally with a toast, so it is asserted right away
        // and the server status stays 0.
        assertEquals("请选择使用人", Driver.lastToast());
        assertEquals("0", str(asset("as2"), "status"));

        // The person ticked under the picked department is u2 in department o3. Both must be saved
        // with today's collection date.
        pickPerson(op);
        assertEquals("李娜", ((TextView) v(op, "tv_user_name")).getText().toString());
        v(op, "btn_save").performClick();
        until("the receipt", () -> op.isFinishing() && "操作成功".equals(Driver.lastToast()));
        assertEquals("1", str(asset("as2"), "status"));
        assertEquals("0", str(asset("as2"), "previousStatus")); // the refused save left the old status as it was
        assertEquals("u2", str(asset("as2"), "useFor.id"));
        assertEquals("o3", str(asset("as2"), "departFor.id"));
        assertEquals(today(), str(asset("as2"), "collectionDate"));
    }

    /** Repair shows the person row and its own section, whose unit, place and days it saves;
     *  the repair's return names each empty field. */
    @Test
    public void repairShowsItsOwnSectionAndSaves() {
        AssetsManageActivity home = home();
        AssetsOperationActivity op = operation(home, "ZC0004", "打印机", "btn_sx");
        assertTrue(Driver.texts(op).contains("资产送修"));
        // Repair mode adds the unit, place and days fields to the person row and date.
        showsOnly(op, "ll_sx", "iv_default", "tv_user_name", "tv_date_sx", "et_company", "et_sx_address", "tv_day_sx");
        pickPerson(op);
        v(op, "btn_save").performClick();
        // The first empty field named is the repair unit. The three fields are then filled so the
        // save can go through.
        assertEquals("请输入维修单位", Driver.lastToast());
        ((EditText) v(op, "et_company")).setText("联想服务站");
        ((EditText) v(op, "et_sx_address")).setText("高新区科技路1号");
        ((EditText) v(op, "tv_day_sx")).setText("7");
        v(op, "btn_save").performClick();
        until("the repair", () -> op.isFinishing() && "操作成功".equals(Driver.lastToast()));
        JsonObject printer = asset("as4");
        // A repair is saved as status 5, with the picked person as repairer and the form's unit,
        // address and period copied as typed.
        assertEquals("5", str(printer, "status"));
        assertEquals("u2", str(printer, "repairer.id"));
        assertEquals(today(), str(printer, "maintenanceDate"));
        assertEquals("联想服务站", str(printer, "maintenanceUnit"));
        assertEquals("高新区科技路1号", str(printer, "maintenanceAddress"));
        assertEquals("7", str(printer, "maintenancePeriod"));

        // The same asset under repair now opens the return variant, which shows the repair
        // description and hides the person row.
        AssetsOperationActivity back = operation(home, "ZC0004", "打印机", "btn_gh");
        assertTrue(v(back, "et_sx_gh_desc").isShown() && !v(back, "ll_user").isShown());
        v(back, "btn_save").performClick();
        assertEquals("请输入维修说明", Driver.lastToast());
        ((EditText) v(back, "et_sx_gh_desc")).setText("更换硒鼓");
        v(back, "btn_save").performClick();
        // With a description but no cost, the save is still refused and names the cost next.
        assertEquals("请输入维修费用", Driver.lastToast());
    }

    /** Attribute maintenance (swipe delete, edit, save) and the change screen (department, camera photo, delete, save). */
    @Test
    public void attributesAndChange() throws InterruptedException {
        AssetsManageActivity home = home();
        AssetsScanResultActivity hub = scan(home, "item_sys", "ZC0001", AssetsScanResultActivity.class);
        until("the asset", () -> Driver.texts(hub).contains("笔记本电脑"));
        v(hub, "fl_sxwh").performClick();
        AssetsAttributeManageActivity attrs = next(AssetsAttributeManageActivity.class);
        RecyclerView rows = v(attrs, "rcv");
        // Two attribute rows are expected. The child count counts laid-out rows, which is why
        // until advances the looper.
        until("the attributes", () -> rows.getChildCount() == 2);
        // Deletes the first row through its delete view, clicked directly rather than by swiping.
        rows.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        until("one attribute", () -> rows.getChildCount() == 1);
        ((EditText) rows.getChildAt(0).findViewById(R.id.et_value)).setText("16G");
        v(attrs, "btn_save").performClick();
        // Exactly one attribute value must remain for as1 on the server, holding the edited value.
        until("the attributes saved", () -> StubServer.where("assetsAttrValue", a -> "as1".equals(str(a, "assetsDetails.id")))
                .stream().map(a -> str(a, "attributeName") + "=" + str(a, "attributeVaule")).collect(Collectors.toList()).equals(Collections.singletonList("内存=16G")));
        until("the attributes screen closed", () -> attrs.isFinishing() && "操作成功".equals(Driver.lastToast()));

        // Back on the hub, which stayed open under the attributes screen.
        v(hub, "fl_bg").performClick();
        AssetsChangeActivity change = next(AssetsChangeActivity.class);
        v(change, "tv_department").performClick();
        // The department is chosen in SelectPeopleActivity. pick ticks the row, confirms and hands
        // the result back to the change screen.
        pick(change, "销售部");
        RecyclerView photos = v(change, "rcv_img");
        // A photo is added, deleted and added again, so the photo field checked below must not
        // still hold the deleted one.
        addCameraPhoto(change, photos);
        photos.getChildAt(0).findViewById(R.id.iv_clear).performClick();
        // One child left means only the add cell remains after the delete.
        until("the photo deleted", () -> photos.getChildCount() == 1);
        addCameraPhoto(change, photos);
        Thread.sleep(800); // the app takes a second tap within 800 ms of the attributes' save as a double tap
        v(change, "btn_save").performClick();
        until("the change", () -> "o4".equals(str(asset("as1"), "departOn.id")));
        assertFalse(str(asset("as1"), "status").equals("8"));
        // The saved photo must be one path containing /userfiles/ and no comma, that is, exactly
        // one photo.
        assertTrue(str(asset("as1"), "photo"), str(asset("as1"), "photo").matches("[^,]*/userfiles/[^,]+"));
        until("the change screen closed", () -> change.isFinishing() && "操作成功".equals(Driver.lastToast()));
    }

    /** The overview and the class detail show the stand-in's totals, drawn in the chart view. */
    @Test
    public void overviewAndClassDetail() {
        AssetsManageActivity home = home();
        v(home, "item_zczl").performClick();
        AssetsStatisticsActivity stats = next(AssetsStatisticsActivity.class);
        // Expected text: the count of status-1 assets followed by the label as the screen formats
        // it. For example, two such assets give "2件 | 领用".
        String received = StubServer.where("assets", a -> "1".equals(str(a, "status"))).size() + "件 | 领用";
        until("the totals", () -> Driver.texts(stats).contains(received));
        // Non-null options show that both charts were given data to draw.
        assertTrue(((AAChartView) v(stats, "aa_chart_pie")).getAaOptions() != null);
        assertTrue(((AAChartView) v(stats, "aa_chart_bar")).getAaOptions() != null);
        v(stats, "tv_dtl").performClick();
        AssetsStatisticsDtlActivity dtl = next(AssetsStatisticsDtlActivity.class);
        until("the classes", () -> Driver.texts(dtl).contains("电子设备") && Driver.texts(dtl).contains("投影设备"));
    }

    /** In the class detail, a group collapsed by its header opens again when its arrow is tapped. */
    @Test
    public void classDetailArrowExpandsACollapsedGroup() {
        AssetsManageActivity home = home();
        v(home, "item_zczl").performClick();
        AssetsStatisticsActivity stats = next(AssetsStatisticsActivity.class);
        until("the totals", () -> Driver.texts(stats).contains("领用"));
        v(stats, "tv_dtl").performClick();
        AssetsStatisticsDtlActivity dtl = next(AssetsStatisticsDtlActivity.class);
        RecyclerView groups = v(dtl, "rcv");
        until("the classes", () -> groups.getChildCount() > 0 && Driver.texts(dtl).contains("电子设备"));
        View group = groups.getChildAt(0); // the stand-in's one class of fixed assets, shown expanded
        // Tapping the header collapses the group's item list to GONE. The arrow rb_show must then
        // make it visible again.
        group.findViewById(R.id.ll_type_large).performClick();
        assertEquals(View.GONE, group.findViewById(R.id.rcv_item).getVisibility());
        group.findViewById(R.id.rb_show).performClick();
        assertEquals(View.VISIBLE, group.findViewById(R.id.rcv_item).getVisibility());
    }

    /** Personal assets, the detail list and an asset's maintenance records. */
    @Test
    public void personalAssetsDetailListAndRecords() {
        AssetsManageActivity home = home();
        v(home, "item_grzc").performClick();
        AssetsUserActivity mine = next(AssetsUserActivity.class);
        // My assets: records used by u1 with type 0 and a status other than 4. All their names
        // must show, and tv_user_num must equal their count.
        List<String> names = StubServer.where("assets", a -> "u1".equals(str(a, "useFor.id")) && "0".equals(str(a, "type"))
                && !"4".equals(str(a, "status"))).stream().map(a -> str(a, "assetsId.name")).collect(Collectors.toList());
        until("my assets", () -> ("" + names.size()).equals(((TextView) v(mine, "tv_user_num")).getText().toString())
                && names.stream().allMatch(Driver.texts(mine)::contains));
        ((TextView) v(mine, "et_search")).setText("投影");
        v(mine, "tv_search").performClick();
        until("no match", () -> v(mine, "tv_empty_hint").getVisibility() == View.VISIBLE && names.stream().noneMatch(Driver.texts(mine)::contains));
        filter(mine, 2); // 领用: the search is cleared and my received asset shows again
        until("my received assets", () -> names.stream().allMatch(Driver.texts(mine)::contains));
        filter(mine, 3); // 调拨
        until("no transferred asset", () -> v(mine, "tv_empty_hint").getVisibility() == View.VISIBLE && names.stream().noneMatch(Driver.texts(mine)::contains));
        // Switching the department shows its person's assets. That count uses no type filter, and
        // none of my names may remain.
        v(mine, "tv_change").performClick();
        pick(mine, "研发部");
        until("李娜's assets", () -> "李娜".equals(((TextView) v(mine, "tv_user_name")).getText().toString())
                && ("" + StubServer.where("assets", a -> "u2".equals(str(a, "useFor.id")) && !"4".equals(str(a, "status"))).size())
                .equals(((TextView) v(mine, "tv_user_num")).getText().toString()) && names.stream().noneMatch(Driver.texts(mine)::contains));
        // The home stays under the personal screen, so its detail tile is clicked directly.
        v(home, "item_zcmx").performClick();
        AssetsDtlListActivity list = next(AssetsDtlListActivity.class);
        until("the list", () -> Driver.find(list.getWindow().getDecorView(), "笔记本电脑") != null);
        // The name is a plain text view, so tap climbs to the row that handles clicks.
        tap(Driver.find(list.getWindow().getDecorView(), "笔记本电脑"));
        AssetsDtlInfoActivity info = next(AssetsDtlInfoActivity.class);
        until("the asset", () -> Driver.texts(info).contains("笔记本电脑"));
        ((TabLayout) v(info, "tabLayout")).getTabAt(2).select();
        until("the maintenance record", () -> Driver.texts(info).contains("更换电池"));
    }

    /** SelectPeopleActivity in friends mode (circle mentions) returns the ticked friend. */
    @Test
    public void selectPeopleReturnsAFriend() {
        Driver.logIn();
        // Friends mode is set by the isOnlyFriendsKey extra on the starting intent.
        SelectPeopleActivity people = Driver.show(org.robolectric.Robolectric.buildActivity(SelectPeopleActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), SelectPeopleActivity.class)
                        .putExtra(SelectPeopleActivity.isOnlyFriendsKey, true)).setup().get());
        until("the friends", () -> Driver.find(people.getWindow().getDecorView(), "李娜") != null);
        Driver.find(people.getWindow().getDecorView(), "李娜").performClick();
        v(people, "btn_confirm").performClick();
        // The result intent carries the ticked people's ids and names as string extras.
        assertEquals("u2", shadowOf(people).getResultIntent().getStringExtra("ids"));
        assertEquals("李娜", shadowOf(people).getResultIntent().getStringExtra("names"));
    }

    // ---- helpers ----

    /** Driver.waitFor with the main looper's clock running, so lists get their layout frames. */
    private static void until(String what, java.util.function.BooleanSupplier condition) {
        try {
            Driver.waitFor(what, () -> {
                // Each poll advances the main looper's clock by 20 ms, so delayed messages and
                // layout passes come due between checks.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                return condition.getAsBoolean();
            });
        } catch (AssertionError e) {
            // Most refusals in these flows show as toasts, so the last one is added to the failure
            // message.
            throw new AssertionError(e.getMessage() + " (last toast: " + Driver.lastToast() + ")");
        }
    }

    private static AssetsManageActivity home() {
        AssetsManageActivity home = home(Driver.USER);
        // The admin tiles are expected for the default user, and the scan tile must be visible
        // before any test taps it.
        until("the admin tiles", () -> v(home, "item_sys").getVisibility() == View.VISIBLE);
        return home;
    }

    /** The asset home as this user opens it from the menu, once the reply to its role lookup has been shown. */
    private static AssetsManageActivity home(String user) {
        MainFrameActivity main = Driver.logIn(user);
        until("the menu", () -> Driver.find(main.getWindow().getDecorView(), "资产管理") != null);
        tap(Driver.find(main.getWindow().getDecorView(), "资产管理"));
        AssetsManageActivity home = next(AssetsManageActivity.class);
        // only the role lookup shows the loading dialog here: once created and gone again, its reply has been applied
        until("the role", () -> home.getLoadingDialog() != null);
        // Lets the role reply finish being applied before the home is handed to the test.
        Driver.waitForReplies();
        return home;
    }

    /** Scans the asset into its hub and, once the hub shows it, taps that operation's button. */
    private static AssetsOperationActivity operation(AssetsManageActivity home, String no, String name, String button) {
        AssetsScanResultActivity hub = scan(home, "item_sys", no, AssetsScanResultActivity.class);
        // The tap waits until the button is enabled and the asset is named on the hub, so it acts
        // on the loaded asset.
        until(button, () -> v(hub, button).isEnabled() && Driver.texts(hub).contains(name));
        v(hub, button).performClick();
        return next(AssetsOperationActivity.class);
    }

    /** The operation screen shows the person row, only this one of its five sections, and these fields. */
    private static void showsOnly(AssetsOperationActivity op, String section, String... fields) {
        // Each of the five sections must be shown exactly when it is the chosen one. isShown also
        // requires all ancestors to be visible.
        for (String s : new String[]{"ll_ly", "ll_jy", "ll_db", "ll_sx", "ll_sx_gh"}) assertEquals(s, s.equals(section), v(op, s).isShown());
        assertTrue(v(op, "ll_user").isShown());
        for (String f : fields) assertTrue(f, v(op, f).isShown());
    }

    /** Picks 李娜 (研发部) through the person picker and waits for her photo the app then looks up. */
    private static void pickPerson(AssetsOperationActivity op) {
        v(op, "iv_default").performClick();
        pick(op, "研发部");
        // Waiting for the avatar makes sure the person lookup has finished before the caller
        // saves.
        until("the person's photo", () -> ((ImageView) v(op, "iv_user_avatar")).getDrawable() != null);
    }

    private static String today() {
        // Uses the JVM's default time zone, the same way the dates it is compared with are
        // produced in this test.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static <T extends Activity> T scan(AssetsManageActivity home, String tile, String no, Class<T> opens) {
        v(home, tile).performClick();
        ScanQRCodeActivity scanner = next(ScanQRCodeActivity.class);
        // The decoded text is JSON. Its bsm and businessType mark the code as an asset code, and
        // id carries the asset number.
        find(scanner.getWindow().getDecorView(), ZXingView.class)
                .onDecoded("{\"bsm\":\"qtyt\",\"businessType\":\"appAssets\",\"id\":\"" + no + "\"}");
        // The scanner must have finished. Its result is passed to the home screen, which then
        // opens the screen that the next line waits for.
        returnResult(scanner, home);
        return next(opens);
    }

    /** Ticks the tree row with this label in SelectPeopleActivity and confirms. */
    private static void pick(Activity caller, String label) {
        // Waits for the activity to start, then for the tree to show the label.
        SelectPeopleActivity people = next(SelectPeopleActivity.class);
        until("the tree", () -> Driver.find(people.getWindow().getDecorView(), label) != null);
        View row = Driver.find(people.getWindow().getDecorView(), label);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // The label's ancestors are climbed up to the direct child of the RecyclerView, the row,
        // and its first CheckBox is ticked.
        find(row, CheckBox.class).performClick();
        v(people, "btn_confirm").performClick();
        returnResult(people, caller);
        Driver.show(caller);
    }

    /** Picks the wheel's entry of the status filter. */
    private static void filter(AssetsUserActivity mine, int entry) {
        v(mine, "tv_filter").performClick();
        ((android.widget.NumberPicker) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.np_selected_wheel)).setValue(entry);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_selected_wheel_confirm).performClick();
    }

    private static void addCameraPhoto(AssetsChangeActivity change, RecyclerView photos) {
        // The last child is the add cell, and its image opens the photo dialog.
        int before = photos.getChildCount();
        photos.getChildAt(before - 1).findViewById(R.id.imageView).performClick();
        View dialog = ((com.evdatix.qtt.widget.dialog.SelectPhotoDialog) field(change, "selectPhotoDialog")).getContentView();
        dialog.findViewById(R.id.tv_select_icon_dialog_camera).performClick();
        // The camera screen is only awaited. The list then has to grow by one cell.
        next(CameraActivity.class);
        until("the uploaded photo", () -> photos.getChildCount() == before + 1);
    }

    private static void returnResult(Activity from, Activity to) {
        // Results are passed on only from a finishing activity, so a screen that did not finish
        // fails here.
        assertTrue(from.isFinishing());
        // Replays the result recorded on the finishing activity's shadow into the caller, together
        // with the intent the finishing activity was started with.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    private static void confirm(AssetsScanResultActivity hub) {
        ((HintDialog) field(hub, "hintDialog")).getTvConfirm().performClick();
    }

    private static JsonObject asset(String id) {
        // Reads the record from StubServer on each call, so polls see updates saved by the app.
        return StubServer.byId("assets", id);
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T v(Activity a, String id) {
        // Resolves the id name at run time. An unknown name gives 0 from getIdentifier.
        return (T) a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()));
    }

    static <T extends View> T find(View view, Class<T> type) {
        // Depth-first search in child order, the root included. It returns the first match, or
        // null when no view matches.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T t = find(((ViewGroup) view).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Taps the view, or the nearest ancestor that listens for taps. */
    static void tap(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        // The climb requires such an ancestor, because the walk up past the root cannot end in a
        // View with listeners.
        view.performClick();
    }
}
