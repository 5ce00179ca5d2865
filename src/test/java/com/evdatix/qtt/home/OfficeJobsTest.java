/*
 * Robolectric tests walk a logged-in user through meetings, exams and the network disk, reusing
 * HomeJobsTest's tap and showing. They check both the screens and the records StubServer holds.
 * Tests that change records first set the state they need; for example, runningExam makes exam ep1
 * open around now and drops the user's results. Robolectric does not run started services or
 * picker results by itself. So started collects the intent the app sent, the tests build
 * UpLoadService or DownloadService with it, and picker results are handed back with receiveResult.
 */
package com.evdatix.qtt.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.evdatix.photoselect.activity.PhotoListActivity;
import com.evdatix.photoselect.activity.FileListActivity;
import com.evdatix.photoselect.entity.MediaData;
import com.evdatix.qtt.component.service.DownloadService;
import com.evdatix.qtt.component.service.UpLoadService;
import com.evdatix.qtt.ui.activity.home.meeting.ApplyMeetActivity;
import com.evdatix.qtt.ui.activity.home.meeting.SelectPeopleActivity;
import com.evdatix.qtt.ui.activity.home.network_disk.NetWorkDiskMoveToDirActivity;
import com.evdatix.qtt.ui.activity.home.network_disk.NetWorkDiskTransmitActivity;
import com.evdatix.qtt.utils.file.FileUtil;
import com.evdatix.qtt.widget.dialog.SelectedWheelDialog;

import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import android.widget.PopupWindow;

import com.evdatix.qtt.Driver;
import com.evdatix.qtt.R;
import com.evdatix.qtt.ui.activity.MainFrameActivity;
import com.evdatix.qtt.ui.activity.home.kaoshi.KaoShiListActivity;
import com.evdatix.qtt.ui.activity.home.kaoshi.KaoShiTiInfoActivity;
import com.evdatix.qtt.mvp.model.entity.kaoshi.KaoShiTiInfoModel;
import com.evdatix.qtt.ui.activity.home.meeting.MeetingDetailActivity;
import com.evdatix.qtt.ui.activity.home.meeting.MeetingListActivity;
import com.evdatix.qtt.ui.activity.home.network_disk.NetWorkDiskListActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import com.evdatix.qtt.widget.dialog.HintDialog;

import stubserver.StubServer;

import static com.evdatix.qtt.Driver.next;
import static com.evdatix.qtt.Driver.waitFor;
import static com.evdatix.qtt.home.HomeJobsTest.showing;
import static com.evdatix.qtt.home.HomeJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.StubServer.str;

/** Meetings, exams and the network disk, as a logged-in user meets them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OfficeJobsTest {
    MainFrameActivity main;

    @Before
    public void setUp() {
        Driver.pointAppAtServer();
        main = Driver.logIn();
    }

    @After
    public void tearDown() {
        Driver.settle();
    }

    /**
     * The most recent popup window shown in the app; after a tap opens a second popup, calling it
     * again returns the new one, which the folder editor steps rely on.
     */
    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** From the meeting centre, a waiting meeting approved and signed in, the minutes of a held one read. */
    @Test
    public void meetingsListDetailApproveSignInAndMinutes() {
        // mt2 is made a waiting meeting (status 0) with no sign-ins, and mt1 gets an empty reads
        // list, so the approve, sign-in and read buttons all have something to do.
        StubServer.byId("meeting", "mt2").addProperty("status", "0");
        StubServer.byId("meeting", "mt2").add("signs", new com.google.gson.JsonArray());
        StubServer.byId("meeting", "mt1").add("reads", new com.google.gson.JsonArray());
        tap(main, "会议中心");
        MeetingListActivity list = next(MeetingListActivity.class);
        tap(list, "新产品评审会");
        MeetingDetailActivity detail = next(MeetingDetailActivity.class);
        showing(detail, "李娜");
        // Approval sets mt2's status to 1 on StubServer, after which the detail screen is expected
        // to show the sign-in button.
        detail.findViewById(R.id.tvMeetingDetailApprove).performClick();
        waitFor("the approval", () -> "1".equals(str(StubServer.byId("meeting", "mt2"), "status")));
        waitFor("the sign-in button", () -> detail.findViewById(R.id.tvMeetingDetailSignIn).isShown());
        detail.findViewById(R.id.tvMeetingDetailSignIn).performClick();
        // All three must hold together: the record lists u1, the toast matches, and the sign-in
        // button is hidden.
        waitFor("the sign-in", () -> StubServer.byId("meeting", "mt2").get("signs").toString().contains("u1")
                && "签到成功".equals(Driver.lastToast()) && !detail.findViewById(R.id.tvMeetingDetailSignIn).isShown());

        // list is the meeting list opened earlier; tapping it again opens the held meeting's
        // detail.
        tap(list, "年终工作总结会");
        MeetingDetailActivity done = next(MeetingDetailActivity.class);
        waitFor("the read button", () -> done.findViewById(R.id.tvMeetingDetailRead).isShown());
        done.findViewById(R.id.tvMeetingDetailRead).performClick();
        waitFor("the minutes read", () -> StubServer.byId("meeting", "mt1").get("reads").toString().contains("u1")
                && "已阅".equals(Driver.lastToast()) && !done.findViewById(R.id.tvMeetingDetailRead).isShown());
    }

    /** The list's states, an exam taken with two of four questions answered, marked by the stand-in, then reviewed. */
    @Test
    public void examTakenMarkedAndReviewed() {
        // Kept so the review part can end the exam and change an option on this same paper record.
        JsonObject paper = runningExam();
        tap(main, "考试系统");
        KaoShiListActivity list = next(KaoShiListActivity.class);
        showing(list, "新员工入职考试 | 未开始");
        showing(list, "信息安全知识考试 | 进行中");
        tap(list, "去答题");
        KaoShiTiInfoActivity exam = next(KaoShiTiInfoActivity.class);
        // Answers the first question, then Next moves to the second, a multi-choice one where two
        // options are tapped; the last two questions stay unanswered.
        tap(exam, "大小写字母、数字与符号组合");
        exam.findViewById(R.id.tvKaoShiTiInfoNext).performClick();
        tap(exam, "不点击其中链接");
        tap(exam, "报告信息部门");
        exam.findViewById(R.id.tvKaoShiTiInfoJiaoJuan).performClick();
        HintDialog confirm = (HintDialog) ShadowDialog.getLatestDialog();
        // Four questions minus the two answered leaves two, hence 还有2题未答.
        assertEquals("还有2题未答，确定交卷？", confirm.getTvContent().getText().toString());
        confirm.getTvConfirm().performClick();
        waitFor("the submission", () -> "交卷成功".equals(Driver.lastToast()));
        JsonObject result = StubServer.where("examResult", r -> "ep1".equals(str(r, "paperId")) && "u1".equals(str(r, "userId"))).get(0);
        // 50 is the score for both answers being right: the second question is worth 30, as the
        // review shows, so the first is worth 20.
        assertEquals(50, result.get("objectivesScore").getAsInt());
        assertTrue(exam.isFinishing());

        // marked and ended: the taken exam can be reviewed, with the chosen options marked (an option whose id the
        // chosen "a21,a22" hold as text is not)
        result.addProperty("readStatus", "0");
        // With readStatus 0 and an end time in the past, the list is expected to show the exam as
        // 已考 with a 查看 button.
        paper.addProperty("endTime", "2001-01-01 00:00:00");
        JsonObject optionC = paper.getAsJsonArray("questionList").get(1).getAsJsonObject().getAsJsonArray("answerList").get(2).getAsJsonObject();
        optionC.addProperty("id", "a2");
        // A fresh list screen is started because the first one loaded the exam while it was still
        // running.
        KaoShiListActivity again = Driver.start(KaoShiListActivity.class);
        showing(again, "已考");
        tap(again, "查看");
        KaoShiTiInfoActivity review = next(KaoShiTiInfoActivity.class);
        showing(review, "收到可疑邮件时应当？ (30分) | A : | 不点击其中链接 | B : | 报告信息部门 | C : | 转发给同事确认 | AB");
        // near finds the selected mark in the same row as the option's text.
        assertEquals(View.VISIBLE, near(review, "报告信息部门", R.id.iv_item_kao_shi_ti_info_select_selected).getVisibility());
        assertEquals(View.GONE, near(review, "转发给同事确认", R.id.iv_item_kao_shi_ti_info_select_selected).getVisibility());
        // Puts option C's id back to a23 so the paper matches its earlier state.
        optionC.addProperty("id", "a23");
    }

    /** A multi-choice answer with both right options and a wrong one is not marked right: the app hands in 20, not 50. */
    @Test
    public void multiChoiceAnswerWithAWrongOptionIsNotMarkedRight() {
        KaoShiTiInfoActivity exam = openRunningExam();
        tap(exam, "大小写字母、数字与符号组合");
        exam.findViewById(R.id.tvKaoShiTiInfoNext).performClick();
        tap(exam, "不点击其中链接");
        tap(exam, "报告信息部门");
        // A third, wrong option makes the multi-choice answer wrong, so only the first question's
        // 20 counts.
        tap(exam, "转发给同事确认");
        exam.findViewById(R.id.tvKaoShiTiInfoJiaoJuan).performClick();
        ((HintDialog) ShadowDialog.getLatestDialog()).getTvConfirm().performClick();
        waitFor("the submission", () -> "交卷成功".equals(Driver.lastToast()));
        // listTi and mapResult are private fields of the activity; mapResult is keyed by question
        // index into listTi.
        List<KaoShiTiInfoModel.Ti> questions = Driver.field(exam, "listTi");
        Map<Integer, KaoShiTiInfoModel.DaTiResult> answers = Driver.field(exam, "mapResult");
        // Sums the scores of the questions marked right: 20 from question one and nothing from
        // question two.
        assertEquals(20, answers.entrySet().stream().filter(a -> a.getValue().getDaTiIsRight())
                .mapToInt(a -> questions.get(a.getKey()).getScore()).sum());
    }

    /** An unanswered exam is sent as it is after the warning, scoring nothing. */
    @Test
    public void unansweredExamIsSubmittedAfterTheWarning() {
        KaoShiTiInfoActivity exam = openRunningExam();
        showing(exam, "下列哪种密码最安全？");
        exam.findViewById(R.id.tvKaoShiTiInfoJiaoJuan).performClick();
        HintDialog confirm = (HintDialog) ShadowDialog.getLatestDialog();
        // No question was answered, so all four are reported as remaining.
        assertEquals("还有4题未答，确定交卷？", confirm.getTvContent().getText().toString());
        confirm.getTvConfirm().performClick();
        waitFor("the submission", () -> "交卷成功".equals(Driver.lastToast()));
        // Any u1 result will do, because runningExam removed the earlier ones, leaving only the
        // one just handed in.
        assertEquals(0, StubServer.where("examResult", r -> "u1".equals(str(r, "userId"))).get(0).get("objectivesScore").getAsInt());
    }

    /** The running exam, opened from the home menu's exam list to answer. */
    private KaoShiTiInfoActivity openRunningExam() {
        // Resets ep1 before the list loads, so the list shows it running with 去答题.
        runningExam();
        tap(main, "考试系统");
        tap(next(KaoShiListActivity.class), "去答题");
        return next(KaoShiTiInfoActivity.class);
    }

    /** The information-security exam open now and not yet taken by the user. */
    static JsonObject runningExam() {
        JsonObject paper = StubServer.byId("examPaper", "ep1");
        // A start in the past and an end far ahead keep the exam running whenever the test runs.
        paper.addProperty("startTime", "2000-01-01 00:00:00");
        paper.addProperty("endTime", "2999-01-01 00:00:00");
        // Removes every u1 result, so the exam counts as not yet taken.
        StubServer.table("examResult").removeIf(r -> "u1".equals(str(r, "userId")));
        return paper;
    }

    /** A meeting applied for with a room, discipline and people picked, which then shows in the list. */
    @Test
    public void appliedMeetingShowsInTheList() {
        ApplyMeetActivity apply = Driver.start(ApplyMeetActivity.class);
        ((EditText) apply.findViewById(R.id.et_title)).setText("季度复盘会");
        pickTime(apply, R.id.tv_start_time, 2031, 3, 3, 9);
        // End hour 8 comes before start hour 9 on the same day, to provoke the refusal toast.
        pickTime(apply, R.id.tv_end_time, 2031, 3, 3, 8);
        apply.findViewById(R.id.rb_qrcode).performClick();
        ((CheckBox) apply.findViewById(R.id.cb_app)).setChecked(true);
        apply.findViewById(R.id.tv_room).performClick();
        wheel("一号会议室");
        apply.findViewById(R.id.tv_discipline).performClick();
        wheel("准时参会");
        apply.findViewById(R.id.tv_minutes_people).performClick();
        // pick hands the chosen person back; 研发部 here and 销售部 next are expected to be saved as u2
        // and u3.
        pick(apply, "研发部");
        apply.findViewById(R.id.tv_select_people).performClick();
        pick(apply, "销售部");
        apply.findViewById(R.id.btn_apply).performClick();
        // Checked without waiting, so the refusal must come straight from the click.
        assertEquals("结束时间不能早于开始时间", Driver.lastToast());

        pickTime(apply, R.id.tv_end_time, 2031, 3, 3, 11);
        apply.findViewById(R.id.tv_room).performClick();
        wheel("一号会议室");
        apply.findViewById(R.id.btn_apply).performClick();
        waitFor("the application", () -> "申请成功".equals(Driver.lastToast()));
        JsonObject m = StubServer.where("meeting", x -> "季度复盘会".equals(str(x, "title"))).get(0);
        // One string compares the room, the minutes taker and the attendees at once: mr1 u2 u3.
        assertEquals("mr1 u2 u3", str(m, "meetingRoom.id") + " " + str(m, "sumaryUser.id") + " " + str(m, "personnel"));
        tap(main, "会议中心");
        showing(next(MeetingListActivity.class), "季度复盘会 | 待审批");
    }

    /**
     * Works like pickDate with five pickers in one row: year, month, day, hour and minute, with
     * minute always 0; for example, 2031, 3, 3, 9 sets the row to 2031 3 3 9 0.
     */
    static void pickTime(android.app.Activity a, int field, int y, int mo, int d, int h) {
        a.findViewById(field).performClick();
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup row = (ViewGroup) HomeJobsTest.find(dialog, NumberPicker.class).getParent();
        int[] v = {y, mo, d, h, 0};
        for (int i = 0; i < v.length; i++) ((NumberPicker) row.getChildAt(i)).setValue(v[i]);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    static void wheel(String choice) {
        SelectedWheelDialog[] w = new SelectedWheelDialog[1];
        // The lambda keeps the matching dialog in w[0] as a side effect; an array is used because
        // a lambda cannot assign a local variable, and the != null part only captures the dialog.
        waitFor("the wheel", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof SelectedWheelDialog && d.isShowing()
                && (w[0] = (SelectedWheelDialog) d) != null));
        SelectedWheelDialog d = w[0];
        NumberPicker np = d.findViewById(R.id.np_selected_wheel);
        // Value i is shown as getDisplayedValues()[i - min], so the loop compares each label and
        // sets the value whose label matches; with no match, the wheel keeps its current value.
        for (int i = np.getMinValue(); i <= np.getMaxValue(); i++)
            if (choice.equals(np.getDisplayedValues()[i - np.getMinValue()])) np.setValue(i);
        d.findViewById(R.id.tv_selected_wheel_confirm).performClick();
    }

    /** Ticks the tree row with this label in SelectPeopleActivity, confirms and hands the result back. */
    static void pick(android.app.Activity caller, String label) {
        // SelectPeopleActivity is the screen the preceding click opened for result.
        SelectPeopleActivity people = next(SelectPeopleActivity.class);
        waitFor("the tree", () -> Driver.find(people.getWindow().getDecorView(), label) != null);
        View row = Driver.find(people.getWindow().getDecorView(), label);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        ArrayDeque<View> q = new ArrayDeque<>(java.util.Collections.singleton(row));
        // Breadth-first search inside the row; the loop stops with the row's first CheckBox at the
        // head of the queue.
        while (!(q.peek() instanceof CheckBox)) {
            View v = q.poll();
            if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) q.add(((ViewGroup) v).getChildAt(i));
        }
        q.peek().performClick();
        people.findViewById(R.id.btn_confirm).performClick();
        // Hands the people screen's result back; receiveResult matches the intent to the caller's
        // startActivityForResult to recover its request code.
        shadowOf(caller).receiveResult(people.getIntent(), shadowOf(people).getResultCode(), shadowOf(people).getResultIntent());
    }

    /** Folders in "mine": create (an empty name refused), rename, delete. */
    @Test
    public void diskFolders() {
        NetWorkDiskListActivity disk = mine();
        // The title bar's right button opens the add popup.
        disk.findViewById(R.id.iv_title_bar_right).performClick();
        tap(popup().getContentView(), "新建文件夹");
        PopupWindow edit = popup();
        // Confirming with an empty name must be refused with 请输入名称.
        edit.getContentView().findViewById(R.id.tv_hint_edit_dialog_confirm).performClick();
        assertEquals("请输入名称", Driver.lastToast());
        ((EditText) edit.getContentView().findViewById(R.id.et_hint_edit_dialog_content)).setText("项目文档");
        edit.getContentView().findViewById(R.id.tv_hint_edit_dialog_confirm).performClick();
        showing(disk, "项目文档");
        // Holds the folder record so the rename and deletion can be checked on it; my_u1 is the
        // parent id of the user's own files.
        JsonObject folder = StubServer.where("diskFile", f -> "项目文档".equals(str(f, "value")) && "my_u1".equals(str(f, "pId"))).get(0);

        longTap(disk, "项目文档");
        tap(popup().getContentView(), "重命名");
        edit = popup();
        ((EditText) edit.getContentView().findViewById(R.id.et_hint_edit_dialog_content)).setText("项目资料");
        edit.getContentView().findViewById(R.id.tv_hint_edit_dialog_confirm).performClick();
        showing(disk, "项目资料");
        assertEquals("项目资料", str(folder, "value"));

        longTap(disk, "项目资料");
        tap(popup().getContentView(), "删除");
        ((HintDialog) ShadowDialog.getLatestDialog()).getTvConfirm().performClick();
        // Waits until the record is gone from StubServer and the row has left the list.
        waitFor("the deletion", () -> StubServer.byId("diskFile", str(folder, "id")) == null
                && Driver.find(disk.getWindow().getDecorView(), "项目资料") == null);
    }

    /** A photo uploaded through UpLoadService, listed in the transfer list, downloaded through DownloadService, moved into a folder. */
    @Test
    public void diskUploadDownloadAndMove() throws Exception {
        NetWorkDiskListActivity disk = mine();
        // The photo's contents are plain text bytes; only its length is compared after the
        // download.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "合影.jpg");
        Files.write(photo.toPath(), "JPEG-bytes".getBytes());
        // pickToUpload returns the UpLoadService intent, which is run only after the transfer list
        // has shown the file as queued.
        Intent upload = pickToUpload(disk, "上传图片/视频", PhotoListActivity.class, PhotoListActivity.SELECT_PHOTO, photo);
        disk.findViewById(R.id.iv_title_bar_right1).performClick();
        NetWorkDiskTransmitActivity transfers = next(NetWorkDiskTransmitActivity.class);
        tap(transfers, "上传列表");
        showing(transfers, "合影.jpg");
        // Builds the service with the app's intent and runs one start command with flags 0 and
        // start id 1.
        Robolectric.buildService(UpLoadService.class, upload).create().startCommand(0, 1);
        waitFor("the upload", () -> !StubServer.where("diskFile", f -> "合影.jpg".equals(str(f, "value"))).isEmpty());
        JsonObject file = StubServer.where("diskFile", f -> "合影.jpg".equals(str(f, "value"))).get(0);
        assertEquals("my_u1", str(file, "pId"));

        // Switches to tab 0 and back to tab 2 so the list of the user's files is shown again with
        // the uploaded photo.
        disk.findViewById(R.id.flTab0).performClick();
        disk.findViewById(R.id.flTab2).performClick();
        longTap(disk, "合影.jpg");
        near(disk, "合影.jpg", R.id.tvDownload).performClick();
        // A hint dialog may come up before the download starts; it is confirmed only when it is
        // showing.
        if (ShadowDialog.getLatestDialog() instanceof HintDialog && ShadowDialog.getLatestDialog().isShowing())
            ((HintDialog) ShadowDialog.getLatestDialog()).getTvConfirm().performClick();
        Robolectric.buildService(DownloadService.class, started(DownloadService.class)).create().startCommand(0, 1);
        File got = new File(FileUtil.downloadNetWorkDiskFileDir + "合影.jpg");
        // The download is complete when the file in downloadNetWorkDiskFileDir has as many bytes
        // as the photo written above.
        waitFor("the download", () -> got.length() == photo.length());

        longTap(disk, "合影.jpg");
        near(disk, "合影.jpg", R.id.tvMove).performClick();
        NetWorkDiskMoveToDirActivity move = next(NetWorkDiskMoveToDirActivity.class);
        tap(move, "个人资料");
        move.findViewById(R.id.btn_network_disk_move_submit).performClick();
        // df3 is expected to be the id of 个人资料, the folder chosen in the move screen.
        waitFor("the move", () -> "df3".equals(str(file, "pId")) && "移动成功".equals(Driver.lastToast()) && move.isFinishing());
    }

    /** A document picked to upload is queued, listed and uploaded; the upload list, left for the download tab, follows it. */
    @Test
    public void diskUploadsAPickedDocument() throws Exception {
        NetWorkDiskListActivity disk = mine();
        File document = new File(RuntimeEnvironment.getApplication().getCacheDir(), "方案.pdf");
        Files.write(document.toPath(), "PDF-bytes".getBytes());
        Intent upload = pickToUpload(disk, "上传文档", FileListActivity.class, FileListActivity.SELECT_FILE, document);
        waitFor("the queued toast", () -> "已添加到上传列表中".equals(Driver.lastToast()));
        disk.findViewById(R.id.iv_title_bar_right1).performClick();
        NetWorkDiskTransmitActivity transfers = next(NetWorkDiskTransmitActivity.class);
        tap(transfers, "上传列表");
        // The upload fragment's view is searched directly, so its rows can be checked after
        // switching to the download tab.
        View uploads = ((androidx.fragment.app.Fragment) Driver.field(transfers, "fragmentUpLoad")).getView();
        waitFor("the upload row", () -> Driver.find(uploads, "方案.pdf") != null);
        // Switches to the download tab before the upload runs, so the upload list must drop the
        // finished row while it is not shown.
        transfers.findViewById(R.id.flTab0).performClick();
        Robolectric.buildService(UpLoadService.class, upload).create().startCommand(0, 1);
        waitFor("the upload", () -> !StubServer.where("diskFile", f -> "方案.pdf".equals(str(f, "value"))).isEmpty()
                && Driver.find(uploads, "方案.pdf") == null);

        transfers.finish();
        Driver.close(transfers);
        // Once the transfer screen is closed, no TransmitBroadcastReceiver may stay registered
        // with the application.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .noneMatch(r -> r.broadcastReceiver instanceof NetWorkDiskTransmitActivity.TransmitBroadcastReceiver));
    }

    /** Picks the file in the picker that the add menu's entry opens; returns the upload service's intent the app starts. */
    static Intent pickToUpload(NetWorkDiskListActivity disk, String entry, Class<?> pickerType, int resultCode, File file) {
        // Grants write-storage first, so the entry can go on to open the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        disk.findViewById(R.id.iv_title_bar_right).performClick();
        tap(popup().getContentView(), entry);
        if (ShadowDialog.getLatestDialog() instanceof HintDialog && ShadowDialog.getLatestDialog().isShowing())
            ((HintDialog) ShadowDialog.getLatestDialog()).getTvConfirm().performClick();
        Intent picker;
        // Skips any other activities started for result until reaching the one of pickerType.
        do picker = shadowOf(disk).getNextStartedActivityForResult().intent;
        while (!pickerType.getName().equals(picker.getComponent().getClassName()));
        ArrayList<MediaData> picked = new ArrayList<>();
        // The size is passed as the decimal string of the file's byte length.
        picked.add(new MediaData(file.getPath(), file.getName(), "" + file.length()));
        // The result code is the picker's own constant, SELECT_PHOTO or SELECT_FILE, and the files
        // travel in the listMedia extra.
        shadowOf(disk).receiveResult(picker, resultCode, new Intent().putParcelableArrayListExtra("listMedia", picked));
        return started(UpLoadService.class);
    }

    /**
     * Opens the network disk and waits for 制度文件 to load. It then switches to tab 2, the user's own
     * files, and waits for 个人资料 before returning.
     */
    NetWorkDiskListActivity mine() {
        tap(main, "网盘中心");
        NetWorkDiskListActivity disk = next(NetWorkDiskListActivity.class);
        showing(disk, "制度文件");
        disk.findViewById(R.id.flTab2).performClick();
        showing(disk, "个人资料");
        return disk;
    }

    /** The view with this id on the same page as the text (each tab's page has its own). */
    static View near(android.app.Activity a, String text, int id) {
        // Climbs from the text until an ancestor contains the id, so with one such view per tab
        // page, the one beside this text is returned.
        View v = Driver.find(a.getWindow().getDecorView(), text);
        while (v.findViewById(id) == null) v = (View) v.getParent();
        return v.findViewById(id);
    }

    static void longTap(android.app.Activity a, String text) {
        // Waits for the text to appear, then climbs to the nearest long-clickable ancestor, the
        // same way tap looks for a click listener.
        showing(a, text);
        View v = Driver.find(a.getWindow().getDecorView(), text);
        while (!v.isLongClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performLongClick();
    }

    /** The intent of the service the app starts. */
    static Intent started(Class<? extends android.app.Service> type) {
        Intent[] started = new Intent[1];
        // getNextStartedService takes each started intent in turn, so services of other types
        // started earlier are passed over until one of this type appears.
        waitFor(type.getSimpleName() + " started", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                && type.getName().equals(started[0].getComponent().getClassName()));
        return started[0];
    }
}
