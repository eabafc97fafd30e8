/*
 * Holds one process-wide instance that remembers the current BaseActivity through a weak
 * reference, so callers can look it up without keeping it alive.
 */
package com.tortavio.util;

import com.tortavio.base.BaseActivity;

import java.lang.ref.WeakReference;

public class ActivityManager {
    private ActivityManager() {
    }

    private static ActivityManager sInstance = new ActivityManager();

    public static ActivityManager getInstance() {
        return sInstance;
    }




    /**
     * Null until setCurrentActivity is first called; afterwards get() returns null once the
     * activity has been collected, and getCurrentActivity passes that null through.
     */
    private WeakReference<BaseActivity> sCurrentActivityWeakRef;

    // 得到当前的activity
    public BaseActivity getCurrentActivity() {
        BaseActivity currentActivity = null;
        if (sCurrentActivityWeakRef != null) {
            currentActivity = sCurrentActivityWeakRef.get();
        }
        return currentActivity;
    }

    // 设置当前的activity
    public void setCurrentActivity(BaseActivity activity) {
        sCurrentActivityWeakRef = new WeakReference<BaseActivity>(activity);
    }
}
