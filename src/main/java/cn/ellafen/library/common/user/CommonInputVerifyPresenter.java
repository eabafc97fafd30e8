/*
 * Checks that a group of EditText fields hold text after trimming, then can run caller-registered
 * VerifyRule checks, stopping at the first failure. Empty fields are reported to the view through
 * inputVerifyInterface.inputEmpty. Rules report their own outcome through onPassRule or
 * onNotPassRule. Rules are kept in insertion order and run only when verifyInput is called with
 * need2VerifyRules set.
 */
package cn.ellafen.library.common.user;

import android.text.TextUtils;
import android.widget.EditText;

import cn.ellafen.library.presenters.MyBasePresenter;
import cn.ellafen.library.presenters.interfaces.MyBaseInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 登陆注册或忘记密码输入检查
 */
public class CommonInputVerifyPresenter<I extends CommonIBaseInputVerifyInterface, T extends MyBaseInterface> extends MyBasePresenter<T> {

	protected I inputVerifyInterface;
	/**
	 * Stays null until the first addVerifyRule, so removal, clearing and verification all check
	 * for null first.
	 */
	private List<VerifyRule> verifyRules;

	public CommonInputVerifyPresenter(I inputVerifyInterface) {
		this.inputVerifyInterface = inputVerifyInterface;
	}

	public void addVerifyRule(VerifyRule rule) {
		if (null == verifyRules) {
			verifyRules = new ArrayList<>();
		}
		verifyRules.add(rule);
	}

	public void removeVerifyRule(VerifyRule rule) {
		if (null != verifyRules) {
			verifyRules.remove(rule);
		}
	}

	public void clearVerifyRule() {
		if (null != verifyRules) {
			verifyRules.clear();
		}
	}

	/**
	 * Checks only for empty fields and skips any registered rules.
	 */
	public boolean verifyInput(EditText... inputEditText) {
		return verifyInput(false, inputEditText);
	}

	/**
	 * 验证输入数据
	 *
	 * @param need2VerifyRules
	 *            是否需要验证规则数据
	 * @return 所有验证都通过才会返回true，否则返回false
	 */
	public boolean verifyInput(boolean need2VerifyRules, EditText... inputEditText) {
		// Fields are checked in argument order. The first blank one, such as "  " trimmed to "",
		// gets focus and is reported, and later fields are not examined.
		for (EditText editText : inputEditText) {
			String etStr = editText.getEditableText().toString().trim();
			if (TextUtils.isEmpty(etStr)) {
				editText.requestFocus();
				inputVerifyInterface.inputEmpty(editText);
				return false;
			}
		}
		// Rules run only once every field is non-empty. A passing rule is notified before the next
		// one runs, and with no fields given this is the only check.
		if (need2VerifyRules && null != verifyRules && !verifyRules.isEmpty()) {
			for (VerifyRule rule : verifyRules) {
				if (rule.isPass()) {
					rule.onPassRule();
				} else {
					rule.onNotPassRule();
					return false;
				}
			}
		}
		return true;
	}

	public interface VerifyRule {

		/**
		 * 是否通过规则
		 */
		boolean isPass();

		/**
		 * 不通过规则执行方法
		 */
		void onNotPassRule();

		/**
		 * 通过规则执行方法
		 */
		void onPassRule();
	}

}
