/*
 * Drives the sign-in and account screens under Robolectric. Each test builds a real activity,
 * types into its inputs through the Screens helpers, and then asserts three things: the resulting
 * toast, whether the screen is finishing, and the account that UserManager now holds. Verification
 * codes are read back from StandIn.server().sentCode for the same phone the screen sent to, so the
 * code must be requested before it can be typed. Some tests first set up an account through
 * StandIn or an API call and then reach a screen through SettingJobsTest.openSettings. The type
 * helper at the end locates an input by its TextInputLayout id, not by the EditText id.
 */
package com.module.discount.ui.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.module.discount.R;
import com.module.discount.Screens;
import com.module.discount.StandIn;
import com.module.discount.data.bean.User;
import com.module.discount.ui.fragments.HomeFragment;
import com.module.discount.ui.fragments.dialog.CreditAgreementDialog;
import com.module.discount.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.common.AppConstants;
import app.common.UserManager;
import app.discount.api.UserApiImpl;
import app.discount.api.WechatLoginService;

import static com.module.discount.Screens.assertToast;
import static com.module.discount.Screens.click;
import static com.module.discount.Screens.latestDialog;
import static com.module.discount.Screens.nextStartedActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A2 sign-in and account (J05-J12) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Test
    public void j05_logInWithSmsCode() {
        // setup() carries the activity through create, start and resume, so its views exist and
        // can be found by id.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String phone = "13700000005";
        type(activity, R.id.phone_number, phone);
        click(activity, R.id.button_password);
        // Sending the code disables the code button while it counts down, and that is checked
        // right after the click.
        assertToast(activity.getString(R.string.link_copy_success));
        assertFalse("code button counts down", activity.findViewById(R.id.button_password).isEnabled());

        // The typed code is whatever the server recorded for this phone, so it only exists once
        // the send click above has run.
        type(activity, R.id.password, StandIn.server().sentCode(phone));
        click(activity, R.id.action_submit);
        // Submitting before the agreement box is checked is refused; ShadowToast is read directly
        // to compare against this exact message.
        assertEquals(activity.getString(R.string.profile_must_submit), ShadowToast.getTextOfLatestToast());
        click(activity, R.id.agreement_checker);
        click(activity, R.id.action_submit);
        assertToast(activity.getString(R.string.profile_update_success));
        // A successful login finishes LoginActivity and leaves the entered phone in UserManager.
        assertTrue(activity.isFinishing());
        assertEquals(phone, UserManager.getInstance().getPhone());
    }

    @Test
    public void j06_logInWithPassword() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The password form sits on the second page of mViewPager; its views appear only after the
        // page is shown, so idleUntil waits for the layout id before any typing.
        activity.mViewPager.setCurrentItem(1);
        StandIn.idleUntil(() -> activity.findViewById(R.id.displayName_InputLayout) != null);
        click(activity, R.id.agreement_checker);
        // StandIn.SHOP_OWNER is entered in this field and read back from UserManager as the phone
        // at the end, so this field takes the phone.
        type(activity, R.id.displayName_InputLayout, StandIn.SHOP_OWNER);
        click(activity, R.id.reset_button);
        // With no password entered, pressing reset_button yields the nickname_invalid toast.
        assertEquals(activity.getString(R.string.nickname_invalid), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.password_InputLayout, "123456");
        click(activity, R.id.reset_button);
        // The login toast is matched by a raw resource id, the same id j07 expects after its
        // WeChat login.
        assertToast(activity.getString(2131755577));
        assertTrue(activity.isFinishing());
        assertEquals(StandIn.SHOP_OWNER, UserManager.getInstance().getPhone());
    }

    @Test
    public void j07_logInWithWechat() {
        // MainActivity is built first and its HomeFragment captured, so the red envelope dialog
        // can be checked on this same fragment instance once main comes back.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        HomeFragment home = Screens.fragment(main.get(), HomeFragment.class);
        Screens.cover(main);
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = login.get();
        click(activity, R.id.btn_login);
        // Without the agreement checked, btn_login is refused with a toast.
        assertEquals(activity.getString(R.string.reservation_cancel), ShadowToast.getTextOfLatestToast());
        click(activity, R.id.agreement_checker);
        click(activity, R.id.btn_login);
        // Robolectric has no WeChat client, so the not-installed toast is expected here; the rest
        // of the flow is driven by handing WXEntryActivity a response directly.
        assertToast(activity.getString(R.string.hint_wechat_not_install));

        // WeChat's answer reaches its entry activity, which hands the code to the login screen.
        SendAuth.Resp resp = new SendAuth.Resp();
        // ERR_OK together with a non-null code is the success response that the entry activity
        // forwards to the login screen.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "j07";
        Screens.cover(login);
        // onResp is called directly on a freshly built entry activity rather than going through
        // the WeChat SDK.
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
        assertToast(activity.getString(2131755577));
        assertTrue(activity.isFinishing());
        // The server derives the union id from the auth code: code "j07" becomes "wxu_j07".
        assertEquals("wxu_j07", UserManager.getInstance().getWxUnionid());
        // The first WeChat login brings Home, under Login, the 50.00 registration red envelope (J20).
        main.restart().resume();
        // Restarting and resuming main lets HomeFragment react to the new login; the test polls
        // until its red envelope dialog exists and is showing.
        assertTrue(StandIn.idleUntil(() -> home.redEnvelopesDialog != null && home.redEnvelopesDialog.isShowing()));
        // The amount text reads "50.0", with one decimal place, not the "50.00" used in the
        // comment above.
        assertEquals("50.0", home.redEnvelopesDialog.mAmountText.getText().toString());
        click(home.redEnvelopesDialog.getDialog().findViewById(R.id.btn_upload));
        assertToast(activity.getString(R.string.red_envelope_send_success));
    }

    @Test
    public void j08_registerAnAccount() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The first options menu item on LoginActivity starts RegisterActivity; the captured
        // Intent is reused to build it, so any extras carry over.
        login.onOptionsItemSelected(shadowOf(login).getOptionsMenu().getItem(0));
        Intent next = nextStartedActivity(login, RegisterActivity.class);
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
        String phone = "13700000008";
        type(activity, R.id.phone_input, phone);
        click(activity, R.id.confirm_code_btn);
        assertToast(activity.getString(R.string.prompt_send_sms));
        type(activity, R.id.code_input, StandIn.server().sentCode(phone));
        // A five-character password is refused at submit, while the seven-character "secret8"
        // typed below is accepted.
        type(activity, R.id.password_input, "12345");
        click(activity, R.id.register_btn);
        assertEquals(activity.getString(R.string.prompt_password_short), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.password_input, "secret8");
        click(activity, R.id.agreement_checker);
        click(activity, R.id.register_btn);
        assertToast(activity.getString(R.string.register_done));
        // A successful registration finishes both RegisterActivity and the LoginActivity that
        // opened it.
        assertTrue(activity.isFinishing() && login.isFinishing());
        assertEquals(phone, UserManager.getInstance().getPhone());
    }

    @Test
    public void j09_readTheLoginAgreement() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView link = activity.mAgreementText;
        assertTrue(link.isShown());
        // a finger on the link part of the text (from index 7)
        float x = link.getTotalPaddingLeft() + link.getLayout().getPrimaryHorizontal(10);
        float y = link.getTotalPaddingTop() + link.getLayout().getLineBaseline(0) - 1;
        // A DOWN followed by an UP at the same point, 10 ms apart, forms a tap on the link span.
        link.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        link.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        // Idling the main looper commits the dialog fragment transaction, so the lookup by the
        // "creditAgreement" tag finds it.
        shadowOf(Looper.getMainLooper()).idle();
        CreditAgreementDialog dialog = (CreditAgreementDialog) activity.getSupportFragmentManager().findFragmentByTag("creditAgreement");
        // The dialog's WebView must have loaded the server's base URL followed by
        // "demo/loginAgreement".
        assertEquals(StandIn.server().baseUrl() + "demo/loginAgreement", shadowOf(dialog.mWebView).getLastLoadedUrl());
        assertFalse(activity.mAgreementChecker.isChecked());
        // The box is unchecked beforehand, so the check proves that pressing agree in the dialog
        // is what checks it on the activity.
        click(dialog.getDialog().findViewById(R.id.dialog_agree));
        assertTrue(activity.mAgreementChecker.isChecked());
    }

    @Test
    public void j10_bindPhoneForWechatUser() {
        // Logging in with WeChat code "j10" gives an account that has no phone yet, which is the
        // state the binding screen is for.
        StandIn.<User>await(o -> new WechatLoginService().loginWithCode("j10", o));
        SettingActivity setting = SettingJobsTest.openSettings();
        click(setting, R.id.phone_binding_view);
        PhoneBindingActivity activity = Robolectric.buildActivity(PhoneBindingActivity.class, nextStartedActivity(setting, PhoneBindingActivity.class)).setup().get();
        String phone = "13700000010";
        click(activity, R.id.btnGetVerifyCode);
        // Asking for a code with the phone field empty is refused before any request is sent.
        assertEquals(activity.getString(R.string.promotion_phone_not_empty), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.tiPhone, phone);
        click(activity, R.id.btnGetVerifyCode);
        assertToast(activity.getString(R.string.promotion_verify_code_sent));
        type(activity, R.id.tiVerifyCode, StandIn.server().sentCode(phone));
        click(activity, R.id.btnSubmitVerifyCode);
        assertToast(activity.getString(R.string.promotion_payment_confirmed));
        assertTrue(activity.isFinishing());
        assertEquals(phone, UserManager.getInstance().getPhone());
        // The phone is checked on the server as well, by fetching the user again, not only in the
        // local UserManager.
        User bound = StandIn.<User>await(o -> new UserApiImpl().fetchUser(UserManager.getInstance().getUserId(), o)).value;
        assertEquals(phone, bound.getPhone());
    }

    @Test
    public void j11_changePassword() {
        String phone = "13700000011";
        // Registering leaves this user as the one whose phone the password screen prefills, and
        // the first assertion below checks that.
        StandIn.register(phone, "old111");
        SettingActivity setting = SettingJobsTest.openSettings();
        click(setting, R.id.password_view);
        PasswordActivity activity = Robolectric.buildActivity(PasswordActivity.class, nextStartedActivity(setting, PasswordActivity.class)).setup().get();
        assertEquals(phone, activity.mPhoneEdit.getText().toString());
        Screens.type(activity.mOriginalPassEdit, "old111");
        Screens.type(activity.mNewPassEdit, "new222");
        // The confirmation "new223" differs from "new222" in its last character, which triggers
        // label_password_different.
        Screens.type(activity.mConfirmPassEdit, "new223");
        click(activity, R.id.btnSubmit);
        assertEquals(activity.getString(R.string.label_password_different), ShadowToast.getTextOfLatestToast());
        Screens.type(activity.mConfirmPassEdit, "new222");
        click(activity, R.id.btnSubmit);
        assertToast(activity.getString(R.string.modify_success));
        assertTrue(activity.isFinishing());
        // A fresh password login through UserApiImpl proves the server stored "new222".
        assertNotNull(StandIn.<User>await(o -> new UserApiImpl().loginByPassword(phone, "new222", o)).value);
    }

    @Test
    public void j12_logOut() {
        StandIn.login(StandIn.SHOP_OWNER);
        SettingActivity activity = SettingJobsTest.openSettings();
        assertEquals(View.VISIBLE, activity.mLogoutBtn.getVisibility());
        click(activity, R.id.logout_btn);
        // Pressing logout only opens a confirmation dialog; the user stays logged in until its
        // positive button is clicked.
        Dialog dialog = latestDialog();
        TextView message = dialog.findViewById(R.id.universal_dialog_message);
        assertEquals(activity.getString(R.string.dialog_logout_confirm_content), message.getText().toString());
        click(dialog.findViewById(R.id.universal_dialog_positive));
        assertFalse(UserManager.getInstance().isLoggedIn());
        // After logout the button is INVISIBLE, not GONE, and the settings screen finishes.
        assertEquals(View.INVISIBLE, activity.mLogoutBtn.getVisibility());
        assertTrue(activity.isFinishing());
    }

    /**
     * The id must belong to a TextInputLayout; the cast throws ClassCastException if it names a
     * plain EditText.
     */
    static void type(Activity activity, int inputLayoutId, String text) {
        EditText edit = ((TextInputLayout) activity.findViewById(inputLayoutId)).getEditText();
        Screens.type(edit, text);
    }
}
