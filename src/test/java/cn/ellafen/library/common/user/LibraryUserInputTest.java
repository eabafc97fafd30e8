/*
 * Covers input checking. CommonInputVerifyPresenter reports and focuses the first empty field,
 * then runs added rules in order until one fails. BaseUserDao's login, verify-code and
 * change-password checks toast the first problem found. PasswordUtil switches masking while
 * leaving the cursor at the end. calls collects rule outcomes in the order they happen.
 */
package cn.ellafen.library.common.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.widget.EditText;

import cn.ellafen.library.R;
import cn.ellafen.library.base.LibraryBaseTest;
import cn.ellafen.library.dao.BaseUserDao;
import cn.ellafen.library.presenters.interfaces.MyBaseInterface;
import cn.ellafen.library.util.PasswordUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LibraryUserInputTest {

    private final List<String> calls = new ArrayList<>();

    private EditText field(String text) {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        editText.setText(text);
        return editText;
    }

    /**
     * Builds a rule with a fixed outcome that logs its name with passed or failed.
     */
    private CommonInputVerifyPresenter.VerifyRule rule(final String name, final boolean pass) {
        return new CommonInputVerifyPresenter.VerifyRule() {
            @Override public boolean isPass() { return pass; }
            @Override public void onNotPassRule() { calls.add(name + " failed"); }
            @Override public void onPassRule() { calls.add(name + " passed"); }
        };
    }

    @Test
    public void firstEmptyFieldIsReportedAndFocusedThenRulesRunUntilOneFails() {
        final EditText[] reported = new EditText[1];
        CommonInputVerifyPresenter<CommonIBaseInputVerifyInterface, MyBaseInterface> presenter =
                new CommonInputVerifyPresenter<>(emptyEt -> reported[0] = emptyEt);
        EditText blank = field("  ");
        // Whitespace-only text counts as empty. The last field is empty too, but checking stops at
        // the first empty one.
        assertFalse(presenter.verifyInput(field("a"), blank, field("")));
        assertSame(blank, reported[0]);
        assertTrue(blank.isFocused());

        presenter.addVerifyRule(rule("one", true));
        presenter.addVerifyRule(rule("two", false));
        presenter.addVerifyRule(rule("three", true));
        // Without the leading true the added rules are not run at all, so nothing is logged.
        assertTrue(presenter.verifyInput(field("a")));
        assertTrue(calls.isEmpty());
        // With true the rules run in the order added and stop at two; three never runs.
        assertFalse(presenter.verifyInput(true, field("a")));
        assertEquals(Arrays.asList("one passed", "two failed"), calls);
    }

    private void assertToast(int stringId) {
        assertEquals(RuntimeEnvironment.getApplication().getString(stringId), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void userFormChecksReportTheFirstProblemWithItsToast() {
        // The anonymous subclass with the default view bridge lets toasts show on a real activity.
        BaseUserDao dao = new BaseUserDao(new BaseUserDao.DefaultUserDaoViewBridge(LibraryBaseTest.titleActivity(false))) { };
        // A blank phone is rejected before the password is looked at, giving the phone notice.
        assertFalse(dao.login(field(" "), field(""), null));
        assertToast(R.string.notice_input_phone);
        assertFalse(dao.login(field("13800000000"), field(""), null));
        assertToast(R.string.notice_input_password);
        assertTrue(dao.login(field("13800000000"), field("secret"), null));

        assertFalse(dao.getVerifyCode(field(""), BaseUserDao.VERIFY_CODE_TYPE_REGISTER, null));
        assertTrue(dao.getVerifyCode(field("13800000000"), BaseUserDao.VERIFY_CODE_TYPE_REGISTER, null));

        // The old password is filled, so the empty new one is the first problem.
        assertFalse(dao.changePassword(field("old"), field(""), field(""), null));
        assertToast(R.string.notice_input_new_password);
        // Two different new passwords fail with the mismatch notice.
        assertFalse(dao.changePassword(field("old"), field("new1"), field("new2"), null));
        assertToast(R.string.notice_input_password_not_match);
        assertTrue(dao.changePassword(field("old"), field("new"), field("new"), null));
    }

    @Test
    public void passwordVisibilitySwitchesInputTypeAndKeepsTheCursorAtTheEnd() {
        EditText password = field("abc");
        PasswordUtil.changePasswordVisible(false, password);
        // false hides the text, setting the password variation on a text input.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
        // The cursor sits at 3, the length of abc, after the switch.
        assertEquals(3, password.getSelectionStart());
        PasswordUtil.changePasswordVisible(true, password);
        assertEquals(InputType.TYPE_CLASS_TEXT, password.getInputType());
        assertEquals(3, password.getSelectionEnd());
    }
}
