/*
 * Validates the inputs for login, verification-code requests and password changes, returning
 * whether the input passed. The first empty or mismatched field is reported through a
 * UserDaoViewBridge. Only the trimmed text is examined; the HttpCallback arguments are not used by
 * these checks, and register and logout have empty bodies. DefaultUserDaoViewBridge turns each
 * report into a short toast, dismisses the activity's progress dialog, focuses the field that
 * failed and shows the soft keyboard.
 */
package cn.ellafen.library.dao;

import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.ellafen.library.R;
import cn.ellafen.library.base.MyBaseActivity;
import cn.ellafen.library.dao.IDao.IBaseUserDao;
import cn.ellafen.library.net.HttpCallback;

@Deprecated
public abstract class BaseUserDao implements IBaseUserDao {

	/**
	 * Receives every validation failure; each check calls it before returning false.
	 */
	private UserDaoViewBridge viewBridge;

	public BaseUserDao(UserDaoViewBridge viewBridge) {
		this.viewBridge = viewBridge;
	}

	@Override
	public void register(EditText inputAccount, EditText inputPassword, HttpCallback callback) {

	}

	/**
	 * 登陆之前的验证
	 *
	 * @param inputAccount
	 *            请输入账号的输入框
	 * @param inputPassword
	 *            请输入密码的输入框
	 * @return true数据验证通过 false 数据没有通过验证
	 */
	@Override
	public boolean login(EditText inputAccount, EditText inputPassword, HttpCallback callback) {
		// The account is checked first. If it is blank, the password is never reported, so the
		// user sees one message at a time. The result is true only when both trimmed values are
		// non-empty.
		boolean result = false;
		String account = inputAccount.getEditableText().toString().trim();
		String password = inputPassword.getEditableText().toString().trim();
		if (TextUtils.isEmpty(account)) {
			viewBridge.showEmpty(IBaseUserDao.INPUT_EMPTY.ACCOUNT_INPUT_EMPTY, inputAccount);
		} else {
			// 手机号格式检查的结果不影响验证
			if (viewBridge.isNeedMatchPhoneFormat()) {
			}
			if (TextUtils.isEmpty(password)) {
				viewBridge.showEmpty(IBaseUserDao.INPUT_EMPTY.PASSWORD_INPUT_EMPTY, inputPassword);
			} else {
				result = true;
			}
		}
		return result;
	}

	@Override
	public void logout(HttpCallback callback) {

	}

	@Override
	public boolean getVerifyCode(EditText inputPhone, int type, HttpCallback callback) {
		boolean result = true;
		// The type argument does not change this check. A blank number is reported with the same
		// ACCOUNT_INPUT_EMPTY kind used for the login account field.
		String phoneNumber = inputPhone.getEditableText().toString().trim();
		if (TextUtils.isEmpty(phoneNumber)) {
			viewBridge.showEmpty(IBaseUserDao.INPUT_EMPTY.ACCOUNT_INPUT_EMPTY, inputPhone);
			result = false;
		}
		return result;
	}

	@Override
	public boolean changePassword(EditText inputOldPassword, EditText inputNewPassword,
			EditText inputNewPasswordAgain, HttpCallback callback) {
		// Checks run in order: old, new, repeat, then equality, and only the first failure is
		// reported. Equality compares trimmed text, so "abc " and "abc" count as matching. A
		// mismatch focuses the repeat field.
		boolean result = false;
		String oldPassword = inputOldPassword.getEditableText().toString().trim();
		String newPassword = inputNewPassword.getEditableText().toString().trim();
		String newPasswordAgain = inputNewPasswordAgain.getEditableText().toString().trim();
		if (TextUtils.isEmpty(oldPassword)) {
			viewBridge.showEmpty(IBaseUserDao.INPUT_EMPTY.PASSWORD_OLD_INPUT_EMPTY, inputOldPassword);
		} else if (TextUtils.isEmpty(newPassword)) {
			viewBridge.showEmpty(IBaseUserDao.INPUT_EMPTY.PASSWORD_NEW_INPUT_EMPTY, inputNewPassword);
		} else if (TextUtils.isEmpty(newPasswordAgain)) {
			viewBridge.showEmpty(IBaseUserDao.INPUT_EMPTY.PASSWORD_AGAIN_INPUT_EMPTY, inputNewPasswordAgain);
		} else if (!newPassword.equals(newPasswordAgain)) {
			viewBridge.showEmpty(IBaseUserDao.INPUT_EMPTY.PASSWORD_NOT_MATCH, inputNewPasswordAgain);
		} else {
			result = true;
		}
		return result;
	}

	/**
	 * Default bridge backed by a MyBaseActivity; it never asks for phone-format matching.
	 */
	public static class DefaultUserDaoViewBridge implements UserDaoViewBridge {

		private InputMethodManager imm;
		private MyBaseActivity activity;

		public DefaultUserDaoViewBridge(MyBaseActivity activity) {
			this.activity = activity;
			// Looked up once here so that every openInput call can reuse it.
			imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		}

		@Override
		public boolean isNeedMatchPhoneFormat() {
			return false;
		}

		@Override
		public void showEmpty(IBaseUserDao.INPUT_EMPTY whichNull, EditText editText) {
			// Every INPUT_EMPTY value has a case, and each maps to its own string resource shown
			// as a short toast.
			switch (whichNull) {
			case ACCOUNT_INPUT_EMPTY:
				activity.toastPrintShort(R.string.notice_input_phone);
				break;
			case PASSWORD_INPUT_EMPTY:
				activity.toastPrintShort(R.string.notice_input_password);
				break;
			case VERIFY_CODE_AGAIN_INPUT_EMPTY:
				activity.toastPrintShort(R.string.notice_input_verify_code);
				break;
			case PASSWORD_AGAIN_INPUT_EMPTY:
				activity.toastPrintShort(R.string.notice_input_password_again);
				break;
			case PASSWORD_NOT_MATCH:
				activity.toastPrintShort(R.string.notice_input_password_not_match);
				break;
			case PASSWORD_OLD_INPUT_EMPTY:
				activity.toastPrintShort(R.string.notice_input_old_password);
				break;
			case PASSWORD_NEW_INPUT_EMPTY:
				activity.toastPrintShort(R.string.notice_input_new_password);
				break;
			case PHONE_FORMAT_WRONG:
				activity.toastPrintShort(R.string.notice_input_phone_format_wrong);
				break;
			}
			// After the message, any progress dialog is closed so the user can edit, and focus and
			// keyboard go to the field that failed.
			viewDismissProgressDialog();
			editText.requestFocusFromTouch();
			openInput(editText);
		}

		@Override
		public void viewShowProgressDialog() {
			activity.showProgressDialog();
		}

		@Override
		public void viewDismissProgressDialog() {
			activity.dismissProgressDialog();
		}

		@Override
		public void openInput(EditText editText) {
			// Flag 0 requests the keyboard with no extra show options.
			imm.showSoftInput(editText, 0);
		}
	}

	/**
	 * UI operations the dao relies on: a phone-format switch, failure display, progress dialog
	 * control and keyboard opening.
	 */
	public interface UserDaoViewBridge {

		boolean isNeedMatchPhoneFormat();

		void showEmpty(IBaseUserDao.INPUT_EMPTY whichNull, EditText editText);

		void viewShowProgressDialog();

		void viewDismissProgressDialog();

		void openInput(EditText editText);
	}
}
