/*
 * Activity base whose onCreate runs a fixed sequence. Subclass setView loads the content first,
 * then optional title bar views are looked up, then initWidget and startInvoke run. The right-hand
 * title text is shown and handed to setRightView only when isRightEnable returns true. The class
 * also holds one reusable progress dialog and short toast helpers.
 */
package cn.ellafen.library.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.ellafen.library.R;
import cn.ellafen.library.util.MessageUtil;

/**
 * 非改进版MVP的Activity
 */
@Deprecated
public abstract class MyBaseActivity extends FragmentActivity implements View.OnClickListener, CommonTitleLayoutRight {

    private ProgressDialog progressDialog;
    //标题栏相关
    protected TextView titleTextView;
    private TextView rightTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must set the content view here, since the title views are looked up right after and stay
        // null otherwise.
        setView();
        //标题栏相关
        titleTextView = (TextView) findViewById(R.id.common_title_layout_title);
        rightTextView = (TextView) findViewById(R.id.common_title_layout_right);
        // Layouts without the right-hand view skip this, and isRightEnable is never consulted.
        if (rightTextView != null) {
            if (this.isRightEnable()) {
                rightTextView.setVisibility(View.VISIBLE);
                setRightView(rightTextView);
            } else {
                rightTextView.setVisibility(View.GONE);
            }
        }
        initWidget();
        startInvoke();
    }

    //初始化View，相当于是onCreateView中inflate的xml
    public abstract void setView();

    //初始化控件
    public abstract void initWidget();

    //开始初始化
    public abstract void startInvoke();

    /**
     * A null title hides the title view instead of clearing its text.
     */
    protected void setTitleText(String title) {
        if (titleTextView != null) {
            if (title != null) {
                titleTextView.setText(title);
            } else {
                titleTextView.setVisibility(View.GONE);
            }
        }
    }

    public ProgressDialog showProgressDialog(String descStr) {
        // Created lazily and reused, so repeated calls update one dialog and dismissProgressDialog
        // closes it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setTitle(null);
        // A null or empty description falls back to the built-in default message.
        progressDialog.setMessage(TextUtils.isEmpty(descStr) ? "\u8bf7\u7a0d\u5019" : descStr);
        progressDialog.setCancelable(true);
        progressDialog.show();
        return progressDialog;
    }

    public ProgressDialog showProgressDialog(int descStr) {
        return showProgressDialog(getString(descStr));
    }

    public ProgressDialog showProgressDialog() {
        return showProgressDialog("");
    }

    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void toastPrintShort(String value) {
        MessageUtil.toastPrint(this, value, Toast.LENGTH_SHORT);
    }

    public void toastPrintShort(int value) {
        MessageUtil.toastPrint(this, getString(value), Toast.LENGTH_SHORT);
    }


    protected void setTitleText(int stringID) {
        setTitleText(getString(stringID));
    }

    /**
     * Returns false by default, so the right-hand text is hidden unless a subclass overrides this.
     */
    @Override
    public boolean isRightEnable() {
        return false;
    }

    @Override
    public void setRightView(TextView textView) {

    }

    @Override
    public void onClick(View v) {
        // Only the back view is handled. A subclass overriding onClick keeps this behaviour only
        // by calling super.
        if (v.getId() == R.id.common_title_layout_back) {
            this.onBackPressed();
        }
    }
}
