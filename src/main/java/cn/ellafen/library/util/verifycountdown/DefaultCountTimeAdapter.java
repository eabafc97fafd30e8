/*
 * Supplies a 60-second countdown shared across instances, ticking each second with String texts.
 * The running text's %1$d placeholder gets the remaining whole seconds.
 */
package cn.ellafen.library.util.verifycountdown;

public class DefaultCountTimeAdapter implements ICountDownTimeAdapter<String> {
    @Override
    public long millisInFuture() {
        return 60 * 1000;
    }

    @Override
    public long countDownInterval() {
        return 1000;
    }

    @Override
    public boolean isGlobalCount() {
        return true;
    }

    @Override
    public String countDownRunningText() {
        return "等待%1$d秒";
    }

    @Override
    public String countDownCompleteText() {
        return "再次获取验证码";
    }

    @Override
    public String countDownNotStartText() {
        return "获取验证码";
    }
}
