package cn.ellafen.library;

import android.widget.TextView;

import cn.ellafen.library.base.MyBaseActivity;
import cn.ellafen.library.util.SpUtil;
import cn.ellafen.library.util.TimeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's example of the library used by a caller (mvn test -Dtest=LibraryExample): a
 * title-bar screen that remembers how long the last session took.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryExample {

    public static class SessionActivity extends MyBaseActivity {
        @Override public void setView() { setContentView(R.layout.common_title_layout); }
        @Override public void initWidget() { }
        @Override public void startInvoke() {
            // startInvoke runs after setView, so the title view exists here.
            setTitleText("上次会话");
            // 3725000 ms is 1 h 2 min 5 s. The stored string is whatever TimeUtil formats it to.
            SpUtil.writeString(this, "last_session", TimeUtil.formatTimeMills2String(3725000));
        }
    }

    @Test
    public void run() {
        // setup drives create, start and resume, so startInvoke has already set the title and
        // saved the time.
        SessionActivity activity = Robolectric.buildActivity(SessionActivity.class).setup().get();
        TextView title = (TextView) activity.findViewById(R.id.common_title_layout_title);
        // Prints the title then the saved time; nothing is asserted.
        System.out.println(title.getText() + ": " + SpUtil.readString(activity, "last_session"));
    }
}
