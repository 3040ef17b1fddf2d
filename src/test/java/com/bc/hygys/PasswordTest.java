/*
 * Drives the password screens through the UI and checks the outcome on the server by posting
 * logins directly. The reset path goes from the login screen to the forget-password screen, waits
 * for the SMS code the server records for the phone, then logs in with the new password. The
 * change path walks from the Me tab through basic information to the change screen. The helpers
 * fill and submit these screens and return them, so each test adds only the toasts and server
 * answers it expects.
 */
package com.bc.hygys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bc.hygys.ui.MainActivity;
import com.bc.hygys.ui.maintabs.PersonCenterActivity;
import com.bc.hygys.ui.supplier.ForgetPasswordActivity;
import com.bc.hygys.ui.supplier.LoginActivity;
import com.bc.hygys.ui.supplier.ModifyPwdActivity;
import com.bc.hygys.ui.supplier.PersonInformationActivity;
import com.bc.hygys.util.MD5Util;

import org.junit.Test;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

/** Reset a forgotten password, change the password. */
public class PasswordTest extends AppTest {
	static final String NEW = "654321";

	private static boolean refused(String phone, String password) {
		// A login counts as refused when the answer contains errorId; phone and password are
		// concatenated into the form unencoded.
		return post("supplier/loginV2", "legalPersonMobile=" + phone + "&password=" + password).contains("errorId");
	}

	/**
	 * Returns the same screen so a send can be repeated on it, as after the unknown phone is
	 * refused.
	 */
	private static ForgetPasswordActivity codeSent(ForgetPasswordActivity f, String phone) {
		type(f, R.id.et_phone, phone);
		click(f, R.id.btn_send_code);
		return f;
	}

	// The forget link, an SMS code with its countdown, the signed reset, then a login with the new password.
	@Test
	public void resetFromLoginThenLogInWithNewPassword() {
		LoginActivity login = start(LoginActivity.class);
		click(login, R.id.tv_forget_password);
		ForgetPasswordActivity f = codeSent(next(login, ForgetPasswordActivity.class), PHONE);
		// Waits both for the send button to show a countdown (digits, then 秒后重发) and for the
		// server to hold a code for the phone, which is typed next.
		waitFor(() -> text(f, R.id.btn_send_code).matches("\\d+秒后重发") && server.smsCode(PHONE) != null);
		type(f, R.id.et_code, server.smsCode(PHONE));
		type(f, R.id.et_newpassword, NEW);
		// Each try clears earlier toasts and clicks reset; the condition holds only when that
		// click leaves no toast at once, and the success toast is awaited after it.
		waitFor(() -> {
			ShadowToast.reset();
			click(f, R.id.button_getpassword);
			return toast() == null;
		});
		waitFor(() -> "重置密码成功".equals(toast()));
		assertTrue(f.isFinishing());
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(f);
		type(login, R.id.et_phone, PHONE);
		type(login, R.id.et_password, NEW);
		click(login, R.id.button_login);
		next(login, MainActivity.class);
		// After the reset the old password no longer logs in.
		assertTrue(refused(PHONE, PASSWORD));
	}

	// Rules of the reset: an unknown phone is refused and stops the countdown (a new code can be sent); a wrong code
	// sends nothing; the server refuses a signed reset without the sent code or with a wrong one.
	@Test
	public void resetRefusesUnknownPhoneAndWrongCode() {
		ForgetPasswordActivity f = codeSent(start(ForgetPasswordActivity.class), "13900000000");
		waitFor(() -> "账号不存在".equals(toast()));
		codeSent(f, PHONE);
		waitFor(() -> server.smsCode(PHONE) != null);
		// Picks a code that cannot match the sent one: if 000000 was sent, 111111 is typed,
		// otherwise 000000.
		String wrong = server.smsCode(PHONE).equals("000000") ? "111111" : "000000";
		type(f, R.id.et_code, wrong);
		type(f, R.id.et_newpassword, NEW);
		click(f, R.id.button_getpassword);
		assertEquals("验证码错误", toast());
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(f);
		// The sign is the upper-case MD5 of phone, new password and a fixed suffix, so only the
		// code differs: none, then the wrong one, each gives errorId -5.
		String reset = "legalPersonMobile=" + PHONE + "&newPassword=" + NEW + "&sign="
				+ MD5Util.getMD5String("legalPersonMobile" + PHONE + "newPwd" + NEW + "partner1003").toUpperCase();
		assertEquals("{\"errorId\":-5}", post("supplier/resetPassword", reset));
		assertEquals("{\"errorId\":-5}", post("supplier/resetPassword", reset + "&verifyCode=" + wrong));
		// Neither refused reset changed anything, so the old password still logs in.
		assertFalse(refused(PHONE, PASSWORD));
	}

	/**
	 * Logs in the fixed phone, walks Me, basic data and Change password, fills old, new and
	 * repeated new, and submits.
	 */
	private ModifyPwdActivity modifyPwd(String old) {
		loggedIn(PHONE);
		PersonCenterActivity me = start(PersonCenterActivity.class);
		click(me, R.id.rl_basedata);
		PersonInformationActivity info = next(me, PersonInformationActivity.class);
		click(info, R.id.rlModifyPwd);
		ModifyPwdActivity m = next(info, ModifyPwdActivity.class);
		type(m, R.id.etOldPassword, old);
		type(m, R.id.etNewPassword, NEW);
		type(m, R.id.etNewPasswordAgain, NEW);
		click(m, R.id.btnModifyPassword);
		return m;
	}

	// The Me tab's basic information opens Change password, which the server stores.
	@Test
	public void changePasswordFromMeTab() {
		ModifyPwdActivity m = modifyPwd(PASSWORD);
		waitFor(() -> "密码修改成功".equals(toast()));
		assertTrue(m.isFinishing());
		assertFalse(refused(PHONE, NEW));
		assertTrue(refused(PHONE, PASSWORD));
	}

	// Rules: a wrong old password is refused by the server and changes nothing; an empty repeat of the new one is asked for.
	@Test
	public void changePasswordWithWrongOldOne() {
		ModifyPwdActivity m = modifyPwd("000000");
		waitFor(() -> "密码修改失败".equals(toast()));
		// The screen stays open after the refusal, so it can be submitted again.
		assertFalse(m.isFinishing());
		assertFalse(refused(PHONE, PASSWORD));
		// The empty-repeat toast is checked without waiting, so it appears on the click itself.
		type(m, R.id.etNewPasswordAgain, "");
		click(m, R.id.btnModifyPassword);
		assertEquals("请再次输入新密码", toast());
	}
}
