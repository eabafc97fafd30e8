/*
 * Contract for account operations that take raw EditText inputs and an HttpCallback, where the
 * boolean methods report whether input validation passed. The INPUT_EMPTY enum names which input
 * failed. The two int constants distinguish the purposes of a verification code.
 */
package cn.ellafen.library.dao.IDao;

import android.widget.EditText;

import cn.ellafen.library.net.HttpCallback;

@Deprecated
public interface IBaseUserDao {

	void register(EditText inputAccount, EditText inputPassword, HttpCallback callback);

	boolean login(EditText inputAccount, EditText inputPassword, HttpCallback callback);

	void logout(HttpCallback callback);

	int VERIFY_CODE_TYPE_REGISTER = 1;
	int VERIFY_CODE_TYPE_FORGET_PASSWORD = 2;

	boolean getVerifyCode(EditText inputPhone, int type, HttpCallback callback);

	boolean changePassword(EditText inputOldPassword, EditText inputNewPassword, EditText inputNewPasswordAgain,
			HttpCallback callback);

	public enum INPUT_EMPTY {

		/**
		 * Each kind carries a fixed int from 0 to 7, returned by getValue, that matches its
		 * declaration order.
		 */
		ACCOUNT_INPUT_EMPTY(0), PASSWORD_INPUT_EMPTY(1), PASSWORD_AGAIN_INPUT_EMPTY(2), VERIFY_CODE_AGAIN_INPUT_EMPTY(3), PHONE_FORMAT_WRONG(
				4), PASSWORD_NOT_MATCH(5), PASSWORD_OLD_INPUT_EMPTY(6), PASSWORD_NEW_INPUT_EMPTY(7);

		private INPUT_EMPTY(int i) {
			whichNull = i;
		}

		public int getValue() {
			return whichNull;
		}

		private final int whichNull;

	};
}
