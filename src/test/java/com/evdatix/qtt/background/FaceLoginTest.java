/*
 * Robolectric tests of face login: setUp turns the company's openFace flag on in StubServer.seed
 * and grants the camera permission, and tearDown sets the flag back to 0 and marks user u1
 * enrolled again, because one test removes that mark from the shared seed. openFaceLogin walks the
 * login screen to FaceLoginActivity and advances the main looper three seconds so the capture
 * runs. The tests then check either that MainFrameActivity opened with the saved credentials, or
 * that the refusal toast showed while nothing else started.
 */
package com.evdatix.qtt.background;

import android.Manifest;
import android.view.View;
import android.widget.ListView;

import com.evdatix.qtt.Driver;
import com.evdatix.qtt.R;
import com.evdatix.qtt.ui.activity.LoginActivity;
import com.evdatix.qtt.ui.activity.MainFrameActivity;
import com.evdatix.qtt.ui.activity.face.FaceLoginActivity;
import com.evdatix.qtt.utils.sharedpreferences.UserShared;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Face login: the company enables it, the camera stand-in hands a frame, the stand-in server knows zhangwei's face. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceLoginTest {

    @Before
    public void setUp() {
        Driver.pointAppAtServer();
        // The seed is shared by every test, so the flag set here is undone in tearDown.
        StubServer.seed.getAsJsonObject("config").addProperty("openFace", 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        Driver.settle();
        StubServer.seed.getAsJsonObject("config").addProperty("openFace", 0);
        // Restores the enrolment mark that aFaceTheServerDoesNotKnowIsRefused removes, so the next
        // test starts enrolled.
        StubServer.byId("users", "u1").addProperty("faceEnrolled", true);
    }

    @Test
    public void theEnrolledFaceLogsIn() {
        openFaceLogin();
        Driver.next(MainFrameActivity.class);
        // A successful face login stores the same account and password a password login would.
        assertEquals(Driver.USER, UserShared.getLoginAccount());
        assertEquals(Driver.PASSWORD, UserShared.getLoginPassword());
    }

    @Test
    public void aFaceTheServerDoesNotKnowIsRefused() {
        // Without the enrolment mark the server finds no matching face.
        StubServer.byId("users", "u1").remove("faceEnrolled");
        FaceLoginActivity face = openFaceLogin();
        Driver.waitFor("the refusal", () -> "未匹配到已录入的人脸".equals(Driver.lastToast()));
        // No next activity, the face screen still open and an empty token together show the
        // refusal left the user logged out.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(face.isFinishing());
        assertTrue(UserShared.getUserToken().isEmpty());
    }

    /** Login screen: company picked, its config shows the face entry, agreement ticked, entry tapped; the screen shoots after 3 s. */
    private FaceLoginActivity openFaceLogin() {
        LoginActivity login = Driver.start(LoginActivity.class);
        login.findViewById(R.id.llSelectCompany).performClick();
        // The picker dialog appears after the click has been handled, so the wait polls its
        // getter.
        Driver.waitFor("the company picker", () -> login.getSelectCompanyDialog() != null);
        ListView companies = login.getSelectCompanyDialog().getContentView().findViewById(R.id.lv_select_company_list);
        // Picking the first company loads its config; with openFace set to 1 the face entry
        // becomes visible.
        companies.performItemClick(null, 0, 0);
        Driver.waitFor("the face entry", () -> login.findViewById(R.id.ll_face).getVisibility() == View.VISIBLE);
        // The agreement checkbox is ticked before the entry is tapped.
        login.findViewById(R.id.checkbox).performClick();
        login.findViewById(R.id.iv_login).performClick();
        FaceLoginActivity face = Driver.next(FaceLoginActivity.class);
        // Advances the main looper's clock 3 s so the delayed capture fires before the caller
        // checks the outcome.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return face;
    }
}
