/*
 * Binds five TextViews of a buildActivity from a view source into its fields and sends every click
 * on them to the target's single onClick(View) through a debouncing listener. bind must run before
 * the fields are used, and unbind clears them again.
 */
package com.tortavio.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortavio.ankangtong.R;

public class buildActivity$$ViewBinder<T extends buildActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source, and the description string
    // names the field and method in that error message.
    view = finder.findRequiredView(source, R.id.urgentCall_tv, "field 'urgentCallTv' and method 'onClick'");
    // castView casts the found View to the field's type, TextView here, and uses the description
    // if the cast fails.
    target.urgentCallTv = finder.castView(view, R.id.urgentCall_tv, "field 'urgentCallTv'");
    // The listener is attached to the found view itself, so the target learns which of the five
    // was clicked from p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.urgentCall_1_tv, "field 'urgentCall1Tv' and method 'onClick'");
    target.urgentCall1Tv = finder.castView(view, R.id.urgentCall_1_tv, "field 'urgentCall1Tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.urgentCall_2_tv, "field 'urgentCall2Tv' and method 'onClick'");
    target.urgentCall2Tv = finder.castView(view, R.id.urgentCall_2_tv, "field 'urgentCall2Tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.urgentCall_3_tv, "field 'urgentCall3Tv' and method 'onClick'");
    target.urgentCall3Tv = finder.castView(view, R.id.urgentCall_3_tv, "field 'urgentCall3Tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same three steps run for each id in turn: look up, assign the field, attach the click
    // forwarder.
    view = finder.findRequiredView(source, R.id.urgentCall_5_tv, "field 'urgentCall5Tv' and method 'onClick'");
    target.urgentCall5Tv = finder.castView(view, R.id.urgentCall_5_tv, "field 'urgentCall5Tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the five field references are nulled; the click listeners set in bind stay on the views
   * and still hold the target.
   */
  @Override public void unbind(T target) {
    target.urgentCallTv = null;
    target.urgentCall1Tv = null;
    target.urgentCall2Tv = null;
    target.urgentCall3Tv = null;
    target.urgentCall5Tv = null;
  }
}
