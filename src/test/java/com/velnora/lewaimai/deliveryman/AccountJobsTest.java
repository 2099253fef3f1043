/*
 * Drives the app's account screens in Robolectric against the in-process fake server from
 * ServerTestBase. Each test logs in through shared preferences, taps real views, waits for
 * asynchronous results, and then checks both the UI and the rider record the server keeps. The
 * FileProvider cache is cleared around every test so file roots do not carry over. The rider2
 * helpers chain: personal info, then the verification or phone-binding form with its code already
 * requested.
 */
package com.velnora.lewaimai.deliveryman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.tencent.cos.xml.CosXmlService;
import com.velnora.lewaimai.deliveryman.function.AllTimeFragment;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.function.BindPhoneActivity;
import com.velnora.lewaimai.deliveryman.function.DeleteAccountActivity;
import com.velnora.lewaimai.deliveryman.function.PersonInfoActivity;
import com.velnora.lewaimai.deliveryman.function.RenzhengActivity;
import com.velnora.lewaimai.deliveryman.function.takeout.TakeOutToRobbedFragment2;
import com.velnora.lewaimai.deliveryman.service.LocationService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

/** The mine tab's account rows: avatar, personal info, real-name verification, phone binding, account deletion. */
public class AccountJobsTest extends ServerTestBase {

    /**
     * Reads the server's stored record, not the app's copy, so assertions prove the change reached
     * the server. rider returns null once the account is deleted.
     */
    private JsonObject profile(String username) {
        return server.rider(username).getAsJsonObject("profile");
    }

    /** Home's mine tab, its profile loaded. */
    private static View mineTab(HomeActivity home) throws Exception {
        // The mine tab is clicked only after the profile has loaded, so its fields can fill in.
        await(() -> home.getUserInfo() != null);
        home.findViewById(R.id.rb_mine).performClick();
        // A one-slot array lets the lambda hand the found view back, since captured locals must be
        // effectively final.
        View[] tab = new View[1];
        await(() -> {
            for (Fragment page : home.getSupportFragmentManager().getFragments()) {
                if (page instanceof AllTimeFragment && page.getView() != null) {
                    tab[0] = page.getView();
                }
            }
            // A non-empty shop name shows the profile has been rendered, not just the fragment
            // created.
            return tab[0] != null && text(tab[0], R.id.tv_shop_name).length() > 0;
        });
        return tab[0];
    }

    /** FileProvider keeps a test's data folder in a static map, which would outlive the test. */
    @Before
    @After
    public void forgetFileProviderRoots() throws Exception {
        // Reaches FileProvider's private static cache by reflection. Running before and after each
        // test means no test sees another's folder paths.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void avatarFromTheMineTabIsCroppedUploadedAndKeptByTheServer() throws Exception {
        loggedIn(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ImageView avatar = mineTab(home).findViewById(R.id.iv_shop_logo);
        // The avatar starts empty, so a picture appearing later can only come from this upload.
        assertNull(avatar.getDrawable());
        avatar.performClick();

        takePhotoAndCrop(home);

        await(() -> "照片设置成功".equals(ShadowToast.getTextOfLatestToast()));
        awaitPicture(avatar, null);
        String pic = profile("rider1").get("pic").getAsString();
        // The stored path is checked for its upload folder and jpg suffix, and then below for a
        // real file in the storage directory.
        assertTrue(pic, pic.startsWith("/upload_files/image/") && pic.endsWith(".jpg"));
        assertTrue(new File(CosXmlService.storageDir(), "YOUR_BUCKET_NAME-YOUR_APPID" + pic).isFile());
    }

    @Test
    public void personalInfoShowsWhatTheServerHoldsAndItsPhotoRowChangesTheAvatar() throws Exception {
        loggedIn(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        mineTab(home).findViewById(R.id.ll_go_info).performClick();
        PersonInfoActivity info = open(PersonInfoActivity.class, shadowOf(home).getNextStartedActivity());

        await(() -> "138****0001".equals(text(info, R.id.tv_phone)));
        assertEquals("张*", text(info, R.id.tv_name_info));
        // A rider who is verified and has a bound phone cannot reopen these rows.
        assertFalse(info.findViewById(R.id.ll_true_name).isEnabled());
        assertFalse(info.findViewById(R.id.ll_phone).isEnabled());

        info.findViewById(R.id.ll_photo).performClick();
        takePhotoAndCrop(info);
        await(() -> "照片设置成功".equals(ShadowToast.getTextOfLatestToast()));
        awaitPicture(info.findViewById(R.id.iv_photo), null);
        assertTrue(new File(CosXmlService.storageDir(), "YOUR_BUCKET_NAME-YOUR_APPID" + profile("rider1").get("pic").getAsString()).isFile());
    }

    /**
     * Kept so the phone-binding test can pause and resume personal info, which refreshes it from
     * the server.
     */
    private ActivityController<PersonInfoActivity> infoScreen;

    /** Rider2 (not verified, no phone bound) logged in, with the camera allowed, on personal info. */
    private PersonInfoActivity rider2sPersonalInfo() throws Exception {
        loggedIn(Manifest.permission.CAMERA).putString("username", "rider2")
                .putString("password", "C4AF561A4336CE26D41717BD85B2A9EE").putBoolean("isWork", false).commit();
        infoScreen = Robolectric.buildActivity(PersonInfoActivity.class).setup();
        PersonInfoActivity info = infoScreen.get();
        // This prompt in the name row shows rider2 is unverified, and it also means the screen has
        // loaded.
        await(() -> "去认证".equals(text(info, R.id.tv_name_info)));
        return info;
    }

    private static RenzhengActivity verification(PersonInfoActivity info) throws Exception {
        info.findViewById(R.id.ll_true_name).performClick();
        RenzhengActivity form = open(RenzhengActivity.class, shadowOf(info).getNextStartedActivity());
        // The form fills in rider2's phone from the server, which is also where the SMS code is
        // sent later.
        await(() -> "13800000002".equals(text(form, R.id.et_phone)));
        ((EditText) form.findViewById(R.id.et_name)).setText("李四");
        ((EditText) form.findViewById(R.id.et_no)).setText("11010519491231002X");
        return form;
    }

    @Test
    public void verificationWithPhotosAndTheSmsCodeVerifiesTheRiderAndOpensTheTakeoutTab() throws Exception {
        RenzhengActivity form = verification(rider2sPersonalInfo());
        for (int slot : new int[]{R.id.fl_card_front, R.id.fl_card_back, R.id.fl_hand}) {
            form.findViewById(slot).performClick();
            takePhotoAndCrop(form);
        }
        form.findViewById(R.id.tv_get_code).performClick();
        await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) form.findViewById(R.id.et_code)).setText(smsCode("1002", "13800000002"));
        // The visible close icon on the hand photo shows its upload finished before submitting.
        await(() -> form.findViewById(R.id.iv_close_hand).getVisibility() == View.VISIBLE);
        form.findViewById(R.id.tv_goset).performClick();

        await(form::isFinishing);
        JsonObject identity = profile("rider2").getAsJsonObject("identify_info");
        // check_status moves from "0" before submission to "2" after it.
        assertEquals("2", profile("rider2").get("check_status").getAsString());
        assertEquals("李*", profile("rider2").get("real_name_show").getAsString());
        assertEquals("1949-12-31", identity.get("birth_day").getAsString());
        assertTrue(new File(CosXmlService.storageDir(), "YOUR_BUCKET_NAME-YOUR_APPID" + identity.get("id_card_hand").getAsString()).isFile());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The takeout tab's unverified banner must hide once the server holds the verification.
        View unverified = takeoutPage(home, TakeOutToRobbedFragment2.class).getView().findViewById(R.id.ll_weirenzheng);
        await(() -> unverified.getVisibility() == View.GONE);
    }

    @Test
    public void verificationWithoutThePhotosShowsThePromptAndSendsNothing() throws Exception {
        RenzhengActivity form = verification(rider2sPersonalInfo());
        // A snapshot of the server's request count. Equal counts afterwards prove the form sent
        // nothing.
        int handled = server.handled();
        form.findViewById(R.id.tv_goset).performClick();
        ShadowLooper.idleMainLooper(); // ButterKnife takes taps again

        assertEquals("请上传身份证照片！", ShadowToast.getTextOfLatestToast());
        assertEquals(handled, server.handled());
        assertEquals("0", profile("rider2").get("check_status").getAsString());
    }

    /** Rider2's phone binding, a code sent to the typed number. */
    private static BindPhoneActivity phoneBinding(PersonInfoActivity info) throws Exception {
        info.findViewById(R.id.ll_phone).performClick();
        BindPhoneActivity binding = open(BindPhoneActivity.class, shadowOf(info).getNextStartedActivity());
        ((EditText) binding.findViewById(R.id.et_phone)).setText("13900000099");
        binding.findViewById(R.id.tv_get_code).performClick();
        await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        return binding;
    }

    @Test
    public void phoneIsBoundWithTheSmsCodeAndShownOnPersonalInfo() throws Exception {
        PersonInfoActivity info = rider2sPersonalInfo();
        BindPhoneActivity binding = phoneBinding(info);
        ((EditText) binding.findViewById(R.id.et_code)).setText(smsCode("1002", "13900000099"));
        binding.findViewById(R.id.tv_goset).performClick();

        await(binding::isFinishing);
        assertEquals("绑定成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000099", profile("rider2").get("phone").getAsString());
        // Resuming personal info makes it reload the profile and show the new masked number.
        infoScreen.pause().resume(); // back on personal info
        await(() -> "139****0099".equals(text(info, R.id.tv_phone)));
        assertFalse(info.findViewById(R.id.ll_phone).isEnabled());
    }

    @Test
    public void wrongSmsCodeShowsTheServersMessageAndBindsNothing() throws Exception {
        BindPhoneActivity binding = phoneBinding(rider2sPersonalInfo());
        ((EditText) binding.findViewById(R.id.et_code)).setText("000000".equals(smsCode("1002", "13900000099")) ? "111111" : "000000");
        binding.findViewById(R.id.tv_goset).performClick();

        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(binding.isFinishing());
        // The failed attempt leaves the binding flag at "0".
        assertEquals("0", profile("rider2").get("is_bind_phone").getAsString());
    }

    @Test
    public void deletedAccountLogsOutStopsLocationAndCannotLogInAgain() throws Exception {
        loggedIn().commit();
        PersonInfoActivity info = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        info.findViewById(R.id.ll_delete).performClick();
        DeleteAccountActivity deletion = open(DeleteAccountActivity.class, shadowOf(info).getNextStartedActivity());
        assertEquals("确定要注销rider1账号吗？", text(deletion, R.id.tv_name));
        deletion.findViewById(R.id.ll_delete).performClick();
        // Deletion needs a second confirmation in a dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();

        await(deletion::isFinishing);
        // Logging out on deletion stops the location service and clears the saved password.
        assertEquals(LocationService.class.getName(), shadowOf(deletion).getNextStoppedService().getComponent().getClassName());
        assertNull(BaseApplication.getPreferences().getString("password", null));
        LoginActivity login = open(LoginActivity.class, shadowOf(deletion).getNextStartedActivity());
        ((EditText) login.findViewById(R.id.login_password)).setText("rider123");
        login.findViewById(R.id.iv_xieyi).performClick();
        login.findViewById(R.id.login_btn).performClick();
        await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.rider("rider1"));
    }
}
