/*
 * Runs the library's base classes under Robolectric through small caller subclasses: a title-bar
 * activity, a toolbar activity, an MVP fragment and the base application. The tests check what a
 * user or caller would see. That covers the right view's visibility, the title, the progress
 * dialog and toast, and finishing from the back controls. It also covers the fragment's call
 * order, presenter attach and detach, and the application's image loader and database closing.
 * titleActivity is public so other test classes can borrow a running activity from it.
 */
package cn.ellafen.library.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.ellafen.library.R;
import cn.ellafen.library.database.engine.DatabaseManager;
import cn.ellafen.library.presenters.MyBasePresenter;
import cn.ellafen.library.presenters.interfaces.MyBaseInterface;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LibraryBaseTest {

    /** A caller's title-bar screen; the extra "right" turns the right view on. */
    public static class TitleActivity extends MyBaseActivity {
        @Override public void setView() { setContentView(R.layout.common_title_layout); }
        @Override public void initWidget() { }
        @Override public void startInvoke() { setTitleText("标题"); }
        /**
         * Read from the launching intent, so each test decides whether the right view shows.
         */
        @Override public boolean isRightEnable() { return getIntent().getBooleanExtra("right", false); }
    }

    public static class ToolBarActivity extends MyBaseToolBarActivity {
        @Override public void setView() { setContentView(R.layout.common_toolbar_layout); }
        @Override public void initWidget() { }
        @Override public void startInvoke() { }
    }

    public interface RecorderView extends MyBaseInterface { }

    public static class RecorderPresenter extends MyBasePresenter<RecorderView> {
        /**
         * Exposes mView so the test can watch attach and detach.
         */
        RecorderView view() { return mView; }
    }

    public static class RecorderFragment extends MyMVPBaseFragment<RecorderView, RecorderPresenter> implements RecorderView {
        final List<String> calls = new ArrayList<>();
        @Override public View onCreate(LayoutInflater inflater, ViewGroup container, Bundle state) {
            calls.add("onCreate");
            return new FrameLayout(getActivity());
        }
        @Override public void initWidget(View view) { calls.add("initWidget"); }
        /**
         * Logs true only if the presenter already holds this fragment, showing that attach happens
         * before startInvoke.
         */
        @Override public void startInvoke(View view) { calls.add("startInvoke " + (mPresenter.view() == this)); }
        @Override protected RecorderPresenter createPresenter() { return new RecorderPresenter(); }
    }

    /** Lacks the presenter's view interface. */
    public static class ViewlessFragment extends MyMVPBaseFragment<RecorderView, RecorderPresenter> {
        @Override public View onCreate(LayoutInflater inflater, ViewGroup container, Bundle state) { return new FrameLayout(getActivity()); }
        @Override public void initWidget(View view) { }
        @Override public void startInvoke(View view) { }
        @Override protected RecorderPresenter createPresenter() { return new RecorderPresenter(); }
    }

    public static class App extends MyBaseApplication { }

    public static TitleActivity titleActivity(boolean right) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TitleActivity.class).putExtra("right", right);
        // setup() runs create, start and resume, so the title and right view are in place when the
        // activity is returned.
        return Robolectric.buildActivity(TitleActivity.class, intent).setup().get();
    }

    @Test
    public void titleBarActivityShowsTitleRightViewDialogToastAndGoesBack() {
        // Without the extra the right view is GONE.
        assertEquals(View.GONE, titleActivity(false).findViewById(R.id.common_title_layout_right).getVisibility());
        TitleActivity activity = titleActivity(true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.common_title_layout_right).getVisibility());
        assertEquals("标题", ((TextView) activity.findViewById(R.id.common_title_layout_title)).getText().toString());

        // showProgressDialog returns the dialog it shows, so its state can be asserted directly.
        assertTrue(activity.showProgressDialog().isShowing());
        activity.dismissProgressDialog();
        // The latest dialog is that progress dialog, now dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        activity.toastPrintShort(R.string.notice_input_phone);
        assertEquals(activity.getString(R.string.notice_input_phone), ShadowToast.getTextOfLatestToast());

        // Clicking the back view finishes the activity.
        activity.findViewById(R.id.common_title_layout_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void toolBarActivitySetsActionBarTitleAndUp() {
        ToolBarActivity activity = Robolectric.buildActivity(ToolBarActivity.class).setup().get();
        assertNotNull(activity.getSupportActionBar());
        // setTitle is expected to write into the layout's own title TextView, not only the action
        // bar.
        activity.setTitle("工具栏");
        assertEquals("工具栏", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        ViewGroup toolbar = (ViewGroup) activity.findViewById(R.id.toolbar);
        // The up arrow is an ImageButton child without a known id, so it is found by type and
        // clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fragmentRunsInOrderWithItsPresenterAttachedUntilItsViewGoes() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecorderFragment fragment = new RecorderFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        // Runs the commit now so the lifecycle calls happen before the assertion.
        host.getSupportFragmentManager().executePendingTransactions();
        assertEquals(Arrays.asList("onCreate", "initWidget", "startInvoke true"), fragment.calls);
        // Kept before removal so the presenter can be checked after the fragment lets it go.
        RecorderPresenter presenter = fragment.mPresenter;
        host.getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        // Removing the fragment destroys its view, which detaches the presenter.
        assertNull(presenter.view());

        Fragment viewless = new ViewlessFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, viewless).commit();
        // ViewlessFragment cannot act as the presenter's RecorderView, so attaching fails with
        // IllegalArgumentException when the add is executed.
        assertThrows(IllegalArgumentException.class, () -> host.getSupportFragmentManager().executePendingTransactions());
    }

    @Test
    @Config(application = App.class)
    public void applicationReadiesImageLoaderAndClosesTheDatabaseOnTerminate() {
        // The image loader is set up by the application itself.
        assertTrue(ImageLoader.getInstance().isInited());
        DatabaseManager.init(new SQLiteOpenHelper(RuntimeEnvironment.getApplication(), "app.db", null, 1) {
            @Override public void onCreate(SQLiteDatabase db) { }
            @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { }
        });
        SQLiteDatabase database = DatabaseManager.getDatabase();
        // Both calls share the one open database; the count is now 2, with no release.
        assertSame(database, DatabaseManager.getDatabase());
        // onTerminate must close the database even with two unreleased holders, which a single
        // releaseDatabase would not do.
        RuntimeEnvironment.getApplication().onTerminate();
        assertFalse(database.isOpen());
    }
}
