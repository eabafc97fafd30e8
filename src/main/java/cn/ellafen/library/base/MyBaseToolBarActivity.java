/*
 * AppCompat activity base whose onCreate runs the subclass setView, looks up an optional title
 * view and Toolbar, configures the Toolbar when present, then calls initWidget and startInvoke.
 * Titles set through setTitle also go to the title view, and menus are inflated only when a
 * subclass enables them.
 */
package cn.ellafen.library.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import cn.ellafen.library.R;

/**
 * ToolBar界面的基类
 */
public abstract class MyBaseToolBarActivity extends AppCompatActivity {

    protected TextView titleView;
    protected Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must set the content view, otherwise both lookups below return null.
        setView();
        titleView = (TextView) findViewById(R.id.title);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Without a toolbar in the layout, no action bar setup happens.
        if (toolbar != null) {
            setupToolBar();
        }
        initWidget();
        startInvoke();
    }

    //初始化ToolBar
    protected void setupToolBar() {
        // getSupportActionBar below relies on this call having installed the toolbar as the action
        // bar.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The built-in title is hidden, so titles appear only through titleView.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    //初始化View，相当于是onCreateView中inflate的xml
    public abstract void setView();

    //初始化控件
    public abstract void initWidget();

    //开始初始化
    public abstract void startInvoke();

    //设置ToolBar之内的Title
    protected void setMyTitle(CharSequence title) {
        if (this.titleView != null) {
            titleView.setText(title);
        }
    }

    //设置ToolBar之外的宽泛Title
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Keeps the window title and the in-toolbar titleView in step.
        setMyTitle(title);
    }

    //设置ToolBar之内的Title
    protected void setMyTitle(int titleId) {
        setMyTitle(getString(titleId));
    }



    //ToolBar上的Menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A subclass returning true must also override createMenu with a real menu resource,
        // because the default 0 is passed straight to inflate.
        if (setMenuEnable()) {
            getMenuInflater().inflate(createMenu(), menu);
        }
        // Returning the same flag means the menu is only shown when it was inflated.
        return setMenuEnable();
    }


    //如果子类用到了ToolBar上边的Menu
    protected int createMenu() {
        return 0;
    }

    //是否启用ToolBar上边的Menu，默认是不启用的。
    protected boolean setMenuEnable() {
        // Menus are off by default, so onCreateOptionsMenu returns false and shows no menu.
        return false;
    }
}
