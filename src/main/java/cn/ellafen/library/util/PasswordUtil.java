/*
 * Switches one or more EditText fields between plain and masked password input.
 */
package cn.ellafen.library.util;

import android.text.InputType;
import android.widget.EditText;

/**
 * 密码可见或不可见的util
 */
public class PasswordUtil {
    /**
     * 改变密码的可见性
     *
     * @param visible   是否将密码可见
     * @param passwords EditText
     */
    public static void changePasswordVisible(boolean visible, EditText... passwords) {
        // An empty varargs array does nothing.
        for (EditText p : passwords) {
            if (visible) {
                p.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                p.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            // Puts the cursor after the last character, so typing goes on at the end.
            p.setSelection(p.getEditableText().length());
        }
    }
}
