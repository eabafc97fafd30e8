/*
 * Gives every subclass screen a fixed startup order. onCreate hides the action bar, calls setView,
 * looks up the shared title view, then calls initWidget and startInvoke, and finally hides the
 * keyboard. On resume it records itself with ActivityManager, and on pause it hides the keyboard.
 * Subclasses also get helpers for the title text, one reused progress dialog, error toasts and
 * switching fragments in a container.
 */
package com.tortavio.base;

import android.app.ActionBar;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ellafen.library.util.MessageUtil;

import com.tortavio.ankangtong.R;
import com.tortavio.entity.ResultBean;
import com.tortavio.util.ActivityManager;

import java.util.List;

/**
 * 自定义的几个方法可以直接用
 *
 */
public abstract class BaseActivity extends FragmentActivity implements
		View.OnClickListener {

	private ActionBar mActionBar;
	private ImageView layoutBack;
	private TextView layoutTitle;
	/**
	 * Created on the first showProgressDialog call and reused after that; until then it is null,
	 * so dismissProgressDialog does nothing.
	 */
	private ProgressDialog progressDialog;

	// 设置layoutId
	public abstract void setView();

	// 初始化控件
	public abstract void initWidget();

	// 应用初始开始
	public abstract void startInvoke();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.v(getClass().getSimpleName(), "onCreate =============");
		super.onCreate(savedInstanceState);
		// getActionBar returns null when the window has no action bar, so hide is only called when
		// one exists.
		mActionBar = getActionBar();
		if (mActionBar != null) {
			mActionBar.hide();
		}
		// setView must set the content view before this lookup; if the layout has no title view,
		// layoutTitle stays null and setTitleText silently does nothing.
		setView();
		layoutTitle = (TextView) findViewById(R.id.common_title_layout_title);
		// initWidget runs before startInvoke, so start logic can use the widgets bound there.
		initWidget();
		startInvoke();
		closeSoftBoard();
		
	}
	
	

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every return to the foreground, so ActivityManager always holds the most
		// recently resumed screen.
		ActivityManager.getInstance().setCurrentActivity(this);
	}

	protected void onPause() {
		super.onPause();
		InputMethodManager imm = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
			// getCurrentFocus is null when no view has focus, and then there is no window token to
			// hide the keyboard from.
			if (this.getCurrentFocus() != null) {
				imm.hideSoftInputFromWindow(this.getCurrentFocus()
						.getApplicationWindowToken(), 0);
			}
		}
	}

	
	/**
	 * 设置标题
	 * @param title
	 */
	public void setTitleText(String title) {
		// A null or empty title leaves the current text unchanged.
		if (layoutTitle != null && !TextUtils.isEmpty(title)) {
			layoutTitle.setText(title);
		}
	}
	
	/**
	 * 设置标题
	 * @param resId
	 */
	public void setTitleText(int resId) {
	
		// -1 means "no title"; any other id goes through getString, which throws
		// Resources.NotFoundException for an unknown id.
		if (resId != -1) {
			setTitleText(getString(resId));
		}
	}

	/**
	 * 提示请稍后...
	 */
	public void showProgressDialog() {
		showProgressDialog(getString(R.string.please_wait));
	}
	/**
	 * 显示进度提示
	 */
	public void showProgressDialog(int resId) {
		showProgressDialog(getString(resId));
	}

	public void showProgressDialog(String msg) {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
		}
		// Every call resets the title and message and makes the dialog non-cancelable, so the back
		// key cannot close it; only dismissProgressDialog can.
		progressDialog.setTitle(null);
		progressDialog.setMessage(msg);
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	public void dismissProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	/**
	 * 服务器请求错误
	 * 
	 * @param statusCode
	 */
	public void httpError(int statusCode) {
		// Every status code shows the same network error text.
		toastPrintShort(this,getString(R.string.network_error));
	}

	/**
	 * 服务器访问错误
	 * 
	 * @param errorCode
	 * @param msg
	 */
	public void apiError(String errorCode, String msg) {
		// Only msg is shown; errorCode does not affect the toast.
		toastPrintShort(this, msg);
	}
	
	/**
	 * 服务器访问错误
	 */
	public void msgError(ResultBean result) throws Exception {
		// Looks up the string resource named "code_" plus the status, e.g. status "1" reads
		// code_1; a missing resource throws, and the exception passes to the caller.
		String reason = getString(result.getResourceId(result.getStatus()));
		toastPrintShort(this, reason);
	}

	/**
	 * 
	 * @param context
	 * @param text
	 */
	protected static void toastPrintShort(Context context, String text) {
		// Both toast helpers end here with the same fixed third argument.
		MessageUtil.toastPrint(context, text, 10);
	}

	protected void toastPrintShort(Context context, int id) {
		toastPrintShort(context, getString(id));
	}

	/**
	 * In one transaction, adds the chosen fragment to the container if it is not added yet, shows
	 * it and hides all the others. For example, with three fragments and position 1, it shows
	 * index 1 and hides 0 and 2. position must be a valid index, or get throws
	 * IndexOutOfBoundsException.
	 */
	protected void addFragmentStack(List<BaseFragment> fragmentList,
			int add2LayoutId, int position) {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		Fragment fragment = fragmentList.get(position);
		if (!fragment.isAdded()) {
			ft.add(add2LayoutId, fragment);
		}
		for (int i = 0; i < fragmentList.size(); i++) {
			if (i == position) {
				ft.show(fragmentList.get(i));
			} else {
				ft.hide(fragmentList.get(i));
			}
		}
		// commit schedules the transaction rather than running it at once, and throws
		// IllegalStateException if called after the activity state was saved.
		ft.commit();
	}

	protected void closeSoftBoard() {
		InputMethodManager imm = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		boolean isOpen = imm.isActive();
		View view = this.getCurrentFocus();
		if (isOpen && view != null) {
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}
	
	protected void closeSoftBoard(EditText editText) {
		InputMethodManager imm = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Unlike the no-argument version, this skips the isActive check and uses the EditText's
		// own window token, so it works even when the EditText has no focus.
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}	

	@Override
	protected void onStart() {
		super.onStart();
	}

}
