/*
 * Activity that shows the urgent_salvation_item layout and has ButterKnife fill its five TextView
 * fields and route their clicks to one handler.
 */
package com.tortavio.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortavio.ankangtong.R;

public class buildActivity extends Activity {
  /**
   * The fields are package-private, so the binder in the same package can assign them directly.
   */
  @Bind(R.id.urgentCall_tv) TextView urgentCallTv;
  @Bind(R.id.urgentCall_1_tv) TextView urgentCall1Tv;
  @Bind(R.id.urgentCall_2_tv) TextView urgentCall2Tv;
  @Bind(R.id.urgentCall_3_tv) TextView urgentCall3Tv;
  @Bind(R.id.urgentCall_5_tv) TextView urgentCall5Tv;
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.urgent_salvation_item);
    // Binding has to come after setContentView, because the views are looked up in the content
    // that call installs.
    ButterKnife.bind(this);
  }

  /**
   * All five listed ids arrive here, and the switch picks a case by the clicked view's id.
   */
  @OnClick({ R.id.urgentCall_tv, R.id.urgentCall_1_tv, R.id.urgentCall_2_tv, R.id.urgentCall_3_tv, R.id.urgentCall_5_tv }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.urgentCall_tv:
        break;
      case R.id.urgentCall_1_tv:
        break;
      case R.id.urgentCall_2_tv:
        break;
      case R.id.urgentCall_3_tv:
        break;
      case R.id.urgentCall_5_tv:
        break;
    }
  }
}
