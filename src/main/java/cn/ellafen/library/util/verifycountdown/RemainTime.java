/*
 * Runs a verification-code countdown on a TextView. Each tick disables the view and shows the
 * running text. At the end it enables the view again and shows either the not-started or the
 * completed text. For a global count, the deadline is kept in SpUtil.REMAIN_TIME as absolute epoch
 * milliseconds, so a new instance resumes it; otherwise each instance starts idle.
 */
package cn.ellafen.library.util.verifycountdown;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.widget.TextView;

import cn.ellafen.library.util.SpUtil;

public class RemainTime {
    private CountTime countTime;
    private TextView textView;
    private Context mContext;
    private ICountDownTimeAdapter adapter;

    public RemainTime(Context context, TextView textView, @NonNull ICountDownTimeAdapter adapter) {
        this.adapter = adapter;
        this.textView = textView;
        mContext = context;
        if (adapter.isGlobalCount()) {
            // With nothing stored this reads 0, so the wait is negative. The timer then finishes
            // at once and shows the not-started text.
            long needWaitingTime = SpUtil.readLongSP(context, SpUtil.REMAIN_TIME) - System.currentTimeMillis();
            countTime = new CountTime(needWaitingTime, adapter.countDownInterval());
        } else {
            countTime = new CountTime(0, adapter.countDownInterval());
        }
        countTime.start();
    }

    public void startCountDownTimer() {
        countTime.cancel();
        long nextTime = System.currentTimeMillis() + adapter.millisInFuture();
        SpUtil.writeLongSP(mContext, SpUtil.REMAIN_TIME, nextTime);
        // The length is the full adapter span minus the time between the two clock reads. Ticks
        // here are fixed at 1000 ms.
        countTime = new CountTime(nextTime - System.currentTimeMillis(), 1000);
        countTime.start();
    }

    public void clearCountDownTimer() {
        long nextTime = System.currentTimeMillis();
        SpUtil.writeLongSP(mContext, SpUtil.REMAIN_TIME, nextTime);
        countTime.cancel();
        // A 10 ms run is below the 1000 ms threshold, so onFinish shows the not-started text and
        // enables the view again.
        countTime = new CountTime(10, 1000);
        countTime.start();
    }


    private class CountTime extends CountDownTimer {
        /**
         * Lets onFinish tell a run shorter than 1000 ms, treated as never started, from a
         * completed one.
         */
        private long millisInFuture;

        public CountTime(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.millisInFuture = millisInFuture;
        }


        @Override
        public void onTick(long millisUntilFinished) {
            if (textView.isEnabled()) {
                textView.setEnabled(false);
            }
            if (adapter.countDownRunningText() instanceof String) {
                String s = (String) adapter.countDownRunningText();
                // For example, 59,400 ms left puts 59 in the %1$d slot.
                textView.setText(String.format(s, millisUntilFinished / 1000));
            } else if (adapter.countDownRunningText() instanceof Integer) {
                int s = (int) adapter.countDownRunningText();
                textView.setText(mContext.getString(s, millisUntilFinished / 1000));
            } else {
                new Exception("配置计时过程中的文本不正确").printStackTrace();
            }
        }

        @Override
        public void onFinish() {
            textView.setEnabled(true);
            // The type of the completed text picks the branch, and the not-started text is cast to
            // that same type.
            if (adapter.countDownCompleteText() instanceof String) {
                String s;
                if (millisInFuture < 1000) {
                    s = (String) adapter.countDownNotStartText();
                } else {
                    s = (String) adapter.countDownCompleteText();
                }
                textView.setText(s);
            } else if (adapter.countDownCompleteText() instanceof Integer) {
                int s;
                if (millisInFuture < 1000) {
                    s = (int) adapter.countDownNotStartText();
                } else {
                    s = (int) adapter.countDownCompleteText();
                }
                textView.setText(mContext.getString(s));
            } else {
                new Exception("配置计时完成时的文本不正确").printStackTrace();
            }
            SpUtil.writeLongSP(mContext, SpUtil.REMAIN_TIME, 0);
        }
    }
}
