/*
 * Contract for views that need to be told which EditText was found empty during input checks.
 */
package cn.ellafen.library.common.user;

import android.widget.EditText;

import cn.ellafen.library.presenters.interfaces.MyBaseInterface;

public interface CommonIBaseInputVerifyInterface extends MyBaseInterface {

	/**
	 * 用户输入为空时调用回掉，提示用户输入
	 * 
	 * @param emptyEt
	 *            进入为空的输入框
	 */
	void inputEmpty(EditText emptyEt);
}
