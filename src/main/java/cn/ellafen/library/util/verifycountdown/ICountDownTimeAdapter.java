package cn.ellafen.library.util.verifycountdown;

/**
 * T must be String or Integer (a string resource id); RemainTime handles no other type.
 */
public interface ICountDownTimeAdapter<T> {

    /** the total length of count down time in future */
    long millisInFuture();

    /** the interval to perform count down in ms*/
    long countDownInterval();

    /** true,全局计算, false,每一个TextView独立计算*/
    boolean isGlobalCount();

    /**
     * Receives the remaining seconds as its single format argument.
     */
    T countDownRunningText();

    T countDownCompleteText();

    T countDownNotStartText();

}
