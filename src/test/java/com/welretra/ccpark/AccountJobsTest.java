/*
 * Robolectric tests that drive the real account screens. Each test starts an activity with helpers
 * inherited from JobTestBase, types into its fields with setText and clicks views. It then checks
 * the next started intent, the latest toast or dialog, the SharedPrefs values and the user record
 * StubServer holds. Server answers arrive asynchronously and are awaited with waitUntil polls,
 * except where idle() must show that nothing arrives. The private helpers at the end chain the
 * repeated steps: opening the profile, entering an edit screen, saving and passing the SMS code.
 */
package com.welretra.ccpark;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.widget.DrawerLayout;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welretra.ccpark.view.activity.BasicInfoActivity;
import com.welretra.ccpark.view.activity.ChangeAddressActivity;
import com.welretra.ccpark.view.activity.ChangeNickActivity;
import com.welretra.ccpark.view.activity.ChangePwdActivity;
import com.welretra.ccpark.view.activity.ChangeSexActivity;
import com.welretra.ccpark.view.activity.ForgetPwdActivity;
import com.welretra.ccpark.view.activity.InvoiceManageActivity;
import com.welretra.ccpark.view.activity.LoginActivity;
import com.welretra.ccpark.view.activity.MainActivityTab;
import com.welretra.ccpark.view.activity.MyCarActivity;
import com.welretra.ccpark.view.activity.MyCollectionActivity;
import com.welretra.ccpark.view.activity.MyCouponActivity;
import com.welretra.ccpark.view.activity.MyMonthCardActivity;
import com.welretra.ccpark.view.activity.MyWalletOneActivity;
import com.welretra.ccpark.view.activity.ParkingRecordActivity;
import com.welretra.ccpark.view.activity.RegistActivity;
import com.welretra.ccpark.view.activity.SetPwdActivity;
import com.welretra.ccpark.view.activity.SetingActivity;
import com.welretra.ccpark.view.activity.SmsCodeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Map;

import library.tools.core.SharedPrefs;
import library.tools.viewWidget.selectAddr.WheelView;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J2-J13: the account jobs, through the real screens against the stand-in server. */
public class AccountJobsTest extends JobTestBase {

    /**
     * The account the server is prepared with; it is used with StubServer.READY_PASSWORD
     * throughout.
     */
    private static final String PHONE = StubServer.READY_PHONE;
    /**
     * The input type a password field has once its eye toggle shows the text.
     */
    private static final int VISIBLE_PASSWORD = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;

    // ---- J2, J3: drawer and exit

    @Test
    public void mineOpensLoginWhenLoggedOutAndTheDrawerWithItsItemsWhenLoggedIn() {
        // While logged out, tapping the mine tab must only start the login screen.
        start(MainActivityTab.class).findViewById(R.id.mine).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        logIn();
        MainActivityTab main = start(MainActivityTab.class);
        // The drawer is reached as the grandparent of its content binding view.
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.leftslideBinding).getParent().getParent();
        main.findViewById(R.id.mine).performClick();
        View screen = main.getWindow().getDecorView();
        // An offscreen canvas the size of the window, drawn into on every poll below.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        waitUntil(() -> {
            screen.draw(canvas); // the frames that run the drawer's slide
            return drawer.isDrawerOpen(Gravity.LEFT);
        });
        assertTrue(texts(main.findViewById(R.id.leftslideBinding)).containsAll(Arrays.asList("停车达人", PHONE, "100")));

        int[] items = {R.id.userInfo, R.id.mWallet, R.id.mMonthCard, R.id.myCoupon, R.id.myCar, R.id.parkRecord,
                R.id.invoiceManage, R.id.myCollection, R.id.set};
        Class<?>[] screens = {BasicInfoActivity.class, MyWalletOneActivity.class, MyMonthCardActivity.class,
                MyCouponActivity.class, MyCarActivity.class, ParkingRecordActivity.class, InvoiceManageActivity.class,
                MyCollectionActivity.class, SetingActivity.class};
        // Expected fromActivity extra for each row, in the order of items and screens; getIntExtra
        // defaults to 0, so a 0 also passes when a screen is started without the extra.
        int[] from = {0, 0, 0, 20, 17, 16, 0, 0, 0};
        for (int i = 0; i < items.length; i++) {
            // Rows are clicked in turn on the same open drawer, and each click's started intent is
            // checked before the next click.
            main.findViewById(items[i]).performClick();
            Intent next = nextStarted();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(from[i], next.getIntExtra("fromActivity", 0));
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsClosesTheApp() {
        MainActivityTab main = start(MainActivityTab.class);
        main.onBackPressed();
        // The first back press only warns with a toast; the second, given right after, finishes
        // the activity.
        assertEquals("再按一次退出程序", lastToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    // ---- J4-J6: log in, register, forgot password

    @Test
    public void logInSavesTokenAndProfileAndOpensMainScreen() {
        LoginActivity login = start(LoginActivity.class);
        // Two attempts that must not bring any server answer: a ten-digit phone, then the ready
        // phone with a five-character password.
        type(login, R.id.phone, "1380013800");
        type(login, R.id.pwd, StubServer.READY_PASSWORD);
        login.findViewById(R.id.login).performClick();
        type(login, R.id.phone, PHONE);
        type(login, R.id.pwd, "12345");
        login.findViewById(R.id.login).performClick();
        idle();
        // After the pause, a null toast shows that neither attempt produced any message.
        assertNull(lastToast());

        type(login, R.id.pwd, "1234567");
        login.findViewById(R.id.login).performClick();
        waitUntil(() -> "用户名或密码有误".equals(lastToast()));
        // A rejected login leaves the token empty.
        assertEquals("", SharedPrefs.getString("token"));

        type(login, R.id.pwd, StubServer.READY_PASSWORD);
        login.findViewById(R.id.login).performClick();
        assertEquals(MainActivityTab.class.getName(), waitForNext().getComponent().getClassName());
        assertTrue(login.isFinishing());
        // Success stores the token with its bearer prefix, the profile's nickname and a positive
        // user id, and it finishes the login screen.
        assertTrue(SharedPrefs.getString("token").startsWith("bearer "));
        assertEquals("停车达人", SharedPrefs.getString("nickname"));
        assertTrue(SharedPrefs.getLong("userId") > 0);
        assertEquals("the password is not kept", "", SharedPrefs.getString("pwd"));
    }

    @Test
    public void registerANewPhoneThenLogInWithIt() {
        String phone = "13900001111";
        RegistActivity regist = start(RegistActivity.class);
        // The ready phone is already registered, so requesting a code must stop with a toast and
        // start nothing.
        type(regist, R.id.phone, PHONE);
        regist.findViewById(R.id.getCode).performClick();
        waitUntil(() -> "该手机号已注册".equals(lastToast()));
        assertNull(nextStarted());

        type(regist, R.id.phone, phone);
        regist.findViewById(R.id.getCode).performClick();
        Intent toCode = waitForNext();
        // The register path passes fromActivity 1 to the code screen and on to the password
        // screen.
        assertEquals(1, toCode.getIntExtra("fromActivity", 0));
        SetPwdActivity setPwd = enterCode(toCode, phone);
        assertEquals(1, setPwd.getIntent().getIntExtra("fromActivity", 0));
        // After two taps on the eye, the field must show plain text.
        setPwd.findViewById(R.id.eyes).performClick();
        setPwd.findViewById(R.id.eyes).performClick();
        assertEquals(VISIBLE_PASSWORD, ((TextView) setPwd.findViewById(R.id.pwd)).getInputType());
        // The password mixes characters that are special in URLs and form bodies; logging in with
        // it later proves it reached the server intact.
        type(setPwd, R.id.pwd, "ab/c?1#%");
        setPwd.findViewById(R.id.sure).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Confirming the success dialog must close both the password screen and the register
        // screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn).performClick(); // "去登录"
        assertTrue(setPwd.isFinishing());
        assertTrue(regist.isFinishing());

        logIn(phone, "ab/c?1#%");
        // Logging in stores the phone that was used.
        assertEquals(phone, SharedPrefs.getString("phone"));
    }

    @Test
    public void forgotPasswordSetsANewOneThatLogsIn() {
        ForgetPwdActivity forget = start(ForgetPwdActivity.class);
        type(forget, R.id.phone, PHONE);
        forget.findViewById(R.id.next).performClick();
        Intent toCode = waitForNext();
        // The -1 default makes this check fail unless 0 is actually sent.
        assertEquals(0, toCode.getIntExtra("fromActivity", -1));
        SetPwdActivity setPwd = enterCode(toCode, PHONE);
        type(setPwd, R.id.pwd, "new/pass%99");
        setPwd.findViewById(R.id.sure).performClick();
        // The forgot-password flow ends without a dialog: the password screen and the starting
        // screen close by themselves.
        waitUntil(setPwd::isFinishing);
        assertTrue(forget.isFinishing());
        logIn(PHONE, "new/pass%99");
    }

    // ---- J7-J11: profile and its edits

    @Test
    public void profileShowsTheStoredAccount() {
        logIn();
        BasicInfoActivity info = profile();
        // These are the values the server holds for the ready account.
        assertEquals("停车达人", text(info, R.id.nickName));
        assertEquals(PHONE, text(info, R.id.phone));
        assertEquals("driver@example.com", text(info, R.id.email));
        assertEquals("北京市东城区王府井大街1号", text(info, R.id.address));
        assertEquals("1990-01-01", text(info, R.id.birthday));
        assertEquals("男", text(info, R.id.sex));
    }

    @Test
    public void nicknameEmailAndBirthdayAreSavedAndShown() {
        logIn();
        // The main screen is started first and kept, so its nickname view can be checked after the
        // edit made on another screen.
        MainActivityTab main = start(MainActivityTab.class);
        BasicInfoActivity info = profile();

        // The nickname, email and birthday rows all open ChangeNickActivity, whose content field
        // holds the value.
        ChangeNickActivity nick = edit(info, R.id.nickLayout, ChangeNickActivity.class);
        type(nick, R.id.content, "夜行车主");
        save(nick);
        assertEquals("夜行车主", text(info, R.id.nickName));
        assertEquals("夜行车主", text(main, R.id.nickname));

        ChangeNickActivity email = edit(info, R.id.emailLayout, ChangeNickActivity.class);
        type(email, R.id.content, "night@example.org");
        save(email);
        assertEquals("night@example.org", text(info, R.id.email));

        ChangeNickActivity birthday = edit(info, R.id.birthdayLayout, ChangeNickActivity.class);
        // For the birthday, tapping the content field opens the date picker, which is the latest
        // dialog.
        birthday.findViewById(R.id.content).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        find(picker.getWindow().getDecorView(), NumberPicker.class).setValue(1985); // the year wheel; month and day stay 01-01
        // Confirming writes the picked date back into the field as yyyy-MM-dd.
        clickText(picker.getWindow().getDecorView(), "确定");
        assertEquals("1985-01-01", text(birthday, R.id.content));
        save(birthday);
        assertEquals("1985-01-01", text(info, R.id.birthday));

        Map<String, Object> user = server.user(PHONE);
        assertEquals("夜行车主", user.get("nickname"));
        assertEquals("night@example.org", user.get("email"));
        // The server stores the birthday with a midnight time part.
        assertEquals("1985-01-01 00:00:00", user.get("birthday"));
    }

    @Test
    public void sexIsSavedAndShown() {
        logIn();
        ChangeSexActivity sex = edit(profile(), R.id.sexLayout, ChangeSexActivity.class);
        sex.findViewById(R.id.women).performClick();
        save(sex);
        // Choosing women is stored on the server as 2 and shown with the women label on a freshly
        // started profile.
        assertEquals(2, server.user(PHONE).get("sex"));
        assertEquals("女", text(profile(), R.id.sex));
    }

    @Test
    public void addressFromTheRegionPickerAndDetailIsSavedAndShown() {
        logIn();
        BasicInfoActivity info = profile();
        ChangeAddressActivity address = edit(info, R.id.addressLayout, ChangeAddressActivity.class);
        address.findViewById(R.id.addressLayout).performClick();
        // The region picker is a popup window; its province, city and district wheels are each set
        // to their second entry.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((WheelView) pop.findViewById(R.id.id_province)).setCurrentItem(1);
        ((WheelView) pop.findViewById(R.id.id_city)).setCurrentItem(1);
        ((WheelView) pop.findViewById(R.id.id_district)).setCurrentItem(1);
        pop.findViewById(R.id.save).performClick();
        // The picked names are joined without separators, and the typed detail is appended
        // directly when the address is saved.
        assertEquals("广东省深圳市南山区", text(address, R.id.address));
        type(address, R.id.addressDetail, "科技园1号");
        save(address);
        assertEquals("广东省深圳市南山区科技园1号", server.user(PHONE).get("address"));
        assertEquals("广东省深圳市南山区科技园1号", text(info, R.id.address));
    }

    /** The test plays the camera, gallery and crop apps by writing their files and handing back their results. */
    @Test
    public void avatarFromCameraOrGalleryIsCroppedUploadedAndSaved() throws Exception {
        logIn();
        BasicInfoActivity info = profile();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Both sources run in turn on the same profile screen; each round taps the avatar row,
        // which is the parent of the image view.
        for (String source : new String[]{"拍照", "从相册选择"}) {
            ((View) info.findViewById(R.id.userImg).getParent()).performClick();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            idle();
            clickText(popup.getContentView(), source);
            Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
            // The bytes differ per source, so the second round's download cannot match an upload
            // left from the first.
            byte[] jpeg = ("JPEG from " + source).getBytes("UTF-8");
            Intent result = null;
            // A camera capture writes to the uri it was given in EXTRA_OUTPUT and returns no data;
            // a gallery pick returns the chosen file's uri as data.
            if (MediaStore.ACTION_IMAGE_CAPTURE.equals(pick.getAction())) {
                write(pick.getParcelableExtra(MediaStore.EXTRA_OUTPUT), jpeg);
            } else {
                assertEquals(Intent.ACTION_PICK, pick.getAction());
                File picked = new File(info.getCacheDir(), "gallery.jpg");
                write(Uri.fromFile(picked), jpeg);
                result = new Intent().setData(Uri.fromFile(picked));
            }
            shadowOf(info).receiveResult(pick, Activity.RESULT_OK, result);
            Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
            // Either source must then lead to a crop request, whose output file is written the
            // same way.
            assertEquals("com.android.camera.action.CROP", crop.getAction());
            write(crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT), jpeg);
            // The previous image pref is kept so the wait below ends only on a new value.
            String before = SharedPrefs.getString("image");
            shadowOf(info).receiveResult(crop, Activity.RESULT_OK, null);
            waitUntil(() -> !SharedPrefs.getString("image").equals(before));
            String url = (String) server.user(PHONE).get("avatarUrl");
            assertEquals(url, SharedPrefs.getString("image"));
            // The server's avatar url must equal the stored pref and must serve exactly the
            // cropped bytes.
            assertArrayEquals(jpeg, new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes());
        }
    }

    // ---- J12, J13: change password, log out

    @Test
    public void changedPasswordMustLogInAgainAndOnlyTheNewOneWorks() {
        logIn();
        BasicInfoActivity info = profile();
        ChangePwdActivity change = edit(info, R.id.changePwdLayout, ChangePwdActivity.class);
        // One tap on the new password's eye must show it as plain text.
        change.findViewById(R.id.eyesNew).performClick();
        assertEquals(VISIBLE_PASSWORD, ((TextView) change.findViewById(R.id.newPwd)).getInputType());
        type(change, R.id.oldPwd, StubServer.READY_PASSWORD);
        type(change, R.id.newPwd, "654321");
        change.findViewById(R.id.save).performClick();
        // Changing the password logs out: the login screen starts, both screens close and the
        // token is cleared.
        assertEquals(LoginActivity.class.getName(), waitForNext().getComponent().getClassName());
        assertTrue(change.isFinishing());
        assertTrue(info.isFinishing());
        assertEquals("", SharedPrefs.getString("token"));

        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.phone, PHONE);
        type(login, R.id.pwd, StubServer.READY_PASSWORD);
        login.findViewById(R.id.login).performClick();
        // The old password now fails with the wrong-credentials toast, and only the new one logs
        // in.
        waitUntil(() -> "用户名或密码有误".equals(lastToast()));
        logIn(PHONE, "654321");
    }

    @Test
    public void logOutClearsPrefsButTheLocationAndOpensLogin() {
        logIn();
        start(MainActivityTab.class);
        waitUntil(() -> SharedPrefs.getString("lng").length() > 0); // the home map's first fix
        // The location pair is read once it exists, to prove that logging out keeps it.
        String lat = SharedPrefs.getString("lat");
        String lng = SharedPrefs.getString("lng");
        BasicInfoActivity info = profile();
        info.findViewById(R.id.loginOut).performClick();
        // The confirmation dialog's sure button carries out the logout.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(info.isFinishing());
        assertEquals("", SharedPrefs.getString("token"));
        assertEquals("", SharedPrefs.getString("nickname"));
        // Account values are cleared: the strings become empty and the user id becomes 0.
        assertEquals(0, SharedPrefs.getLong("userId"));
        assertEquals(lat, SharedPrefs.getString("lat"));
        assertEquals(lng, SharedPrefs.getString("lng"));
    }

    // ---- helpers

    /** The profile screen once the server's answer is shown. */
    private BasicInfoActivity profile() {
        BasicInfoActivity info = start(BasicInfoActivity.class);
        // A non-empty phone field is the sign that the profile data has been bound.
        waitUntil(() -> text(info, R.id.phone).length() > 0);
        return info;
    }

    /** Taps a profile row and opens the screen it starts. */
    private <T extends Activity> T edit(Activity from, int row, Class<T> type) {
        from.findViewById(row).performClick();
        Intent next = nextStarted();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // The screen is started with the intent it was actually sent, so its extras reach it.
        return start(type, next);
    }

    /** Taps the title's save button and waits until the server has answered and the screen closed. */
    private void save(Activity screen) {
        screen.findViewById(R.id.base_right).performClick();
        waitUntil(screen::isFinishing);
    }

    /** Opens the SMS code screen, types the code the phone received and opens the password screen. */
    private SetPwdActivity enterCode(Intent toCode, String phone) {
        assertEquals(SmsCodeActivity.class.getName(), toCode.getComponent().getClassName());
        SmsCodeActivity sms = start(SmsCodeActivity.class, toCode);
        // The code is taken from what the server last sent to that phone.
        type(sms, R.id.smsCode, server.lastSmsCode(phone));
        sms.findViewById(R.id.next).performClick();
        Intent toPwd = waitForNext();
        assertEquals(SetPwdActivity.class.getName(), toPwd.getComponent().getClassName());
        // The password screen must receive the phone as an extra.
        assertEquals(phone, toPwd.getStringExtra("phone"));
        return start(SetPwdActivity.class, toPwd);
    }

    private Intent waitForNext() {
        // A lambda can only read effectively final locals, so the intent found by the poll is kept
        // in a one-element array.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    /** Lets pending work run for a moment (bindings, or an answer that must not come). */
    private void idle() {
        long end = System.currentTimeMillis() + 300;
        // end is fixed before polling, so the wait lasts 300 ms from the call however often the
        // condition runs.
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /**
     * Sets the text through setText, so no key events are generated.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Writes where a camera, gallery or crop app writes: the file behind a file:// or FileProvider ("external") uri. */
    private static void write(Uri uri, byte[] bytes) throws Exception {
        // A file uri gives its path directly; any other uri drops a leading /external/ and is
        // resolved under external storage, so /external/Pictures/a.jpg becomes Pictures/a.jpg
        // there.
        File file = "file".equals(uri.getScheme()) ? new File(uri.getPath())
                : new File(Environment.getExternalStorageDirectory(), uri.getPath().replaceFirst("^/external/", ""));
        // The parent folders may not exist yet in the test's storage.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }
}
