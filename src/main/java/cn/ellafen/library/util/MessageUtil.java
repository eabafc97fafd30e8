package cn.ellafen.library.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import java.util.List;

/**
 * Toast ,Dialog util
 */
public class MessageUtil {
    /**
     * One Toast is reused so a new message replaces the one on screen instead of queueing behind
     * it.
     */
    private static Toast mToast;

    public static void toastPrint(Context context, String text, int duration) {
        // Once created, the application context and the first duration are kept, so no Activity is
        // held; later calls only change the text, so a different duration is ignored.
        if (mToast != null) {
            mToast.setText(text);
        } else {
            mToast = Toast.makeText(context.getApplicationContext(), text, duration);
        }
        mToast.show();
    }

    public static void toastPrintShort(Context context, String text) {
        toastPrint(context, text, Toast.LENGTH_SHORT);
    }

    public static void toastPrintShort(Context context, int textRes) {
        // textRes must be a string resource id; getString throws if it does not resolve.
        toastPrint(context, context.getString(textRes), Toast.LENGTH_SHORT);
    }

    /**
     * 显示提示信息对话框（只有确定）
     *
     * @param context 操作的Activity
     * @param message 提示信息
     */
    public static void showMessage(Activity context, String message) {
        showMessage(context, message, false);
    }

    /**
     * 显示提示信息对话框（只有确定）
     *
     * @param context      操作的Activity
     * @param message      提示信息
     * @param isNeedFinish 点击确定之后是否需要将context finish
     */
    public static void showMessage(final Activity context, String message, final boolean isNeedFinish) {

        // The dialog is shown only when this Activity is at the top of the task; otherwise the
        // message is dropped without notice.
        if (isTaskTopActivity(context)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            // Not cancelable, so the back key cannot close it and the only way out is the button,
            // which also runs the finish step.
            builder.setCancelable(false);
            builder.setTitle(null);
            builder.setMessage(message);

            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (isNeedFinish) {
                        context.finish();
                    }
                }
            });
            builder.create().show();
        }
    }

    /**
     * 指定Activity是否位于堆栈顶部
     *
     * @param context Activity
     * @return true:栈顶，false:不在栈顶
     */
    public static boolean isTaskTopActivity(Context context) {

        // A null context counts as not on top, so showMessage does nothing.
        if (context == null)
            return false;

        // Any non-Activity context throws ClassCastException here.
        String activityClassName = ((Activity) context).getClass().getName();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasksInfo = activityManager.getRunningTasks(1);
        // Compares class names only, so another instance of the same Activity class on top also
        // counts as true.
        return tasksInfo.size() > 0 && activityClassName.equals(tasksInfo.get(0).topActivity.getClassName());
    }

}
