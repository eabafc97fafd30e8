/*
 * Connects thirty TextViews in a ScreenFragment's layout to that fragment's fields, and routes
 * each of their clicks to the fragment's single onClick method. bind looks up each resource id in
 * the source view, casts the result to the field's type, stores it on the target and attaches a
 * click listener that forwards the view. unbind later sets the same fields back to null. bind must
 * run once the layout exists, and unbind once the views are no longer used. The only state touched
 * is the target's fields and the listeners on the views.
 */
package com.tortavio.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortavio.ankangtong.R;

/**
 * Typed on T extends ScreenFragment, so one binder serves ScreenFragment and any subclass, writing
 * its package-visible fields and calling its onClick. It keeps no state of its own between bind
 * and unbind.
 */
public class ScreenFragment$$ViewBinder<T extends ScreenFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs thirty find-cast-listen steps in a fixed order. ScreenFragment.onCreateView reaches it
   * through ButterKnife.bind(this, rootView), so source is that root view and every lookup
   * searches only inside it. If any step throws, the fields after it in this order stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener captures target, not view, so
    // reassigning view below does not change what earlier listeners call.
    View view;
    // findRequiredView throws when the id is absent from source, and castView throws when the
    // found view is not a TextView. The quoted field and method names are used only in those error
    // messages, so they must be kept in step if a field is renamed.
    view = finder.findRequiredView(source, R.id.active_caring_pic_1_tv, "field 'activeCaringPic1Tv' and method 'onClick'");
    target.activeCaringPic1Tv = finder.castView(view, R.id.active_caring_pic_1_tv, "field 'activeCaringPic1Tv'");
    // DebouncingOnClickListener drops a click that arrives before an earlier click from any such
    // listener has had its re-enable posted back to the main thread. Two fast taps on different
    // items here therefore produce a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every listener forwards the clicked view itself, so onClick tells the thirty items apart
        // by view.getId() and reads the request key from the view's tag.
        target.onClick(p0);
      }
    });
    // The three picture items share the active_caring_pic_ prefix. onClick handles them apart from
    // all other ids, splitting their tag into a key and a number.
    view = finder.findRequiredView(source, R.id.active_caring_pic_2_tv, "field 'activeCaringPic2Tv' and method 'onClick'");
    target.activeCaringPic2Tv = finder.castView(view, R.id.active_caring_pic_2_tv, "field 'activeCaringPic2Tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.active_caring_pic_3_tv, "field 'activeCaringPic3Tv' and method 'onClick'");
    target.activeCaringPic3Tv = finder.castView(view, R.id.active_caring_pic_3_tv, "field 'activeCaringPic3Tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Health-management group: its ids are bound in the order plain, 2, 1, 3. This is harmless
    // because each lookup and assignment is independent of the others.
    view = finder.findRequiredView(source, R.id.healthy_manage_tv, "field 'healthyManageTv' and method 'onClick'");
    target.healthyManageTv = finder.castView(view, R.id.healthy_manage_tv, "field 'healthyManageTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.healthy_manage_2_tv, "field 'healthyManage2Tv' and method 'onClick'");
    target.healthyManage2Tv = finder.castView(view, R.id.healthy_manage_2_tv, "field 'healthyManage2Tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.healthy_manage_1_tv, "field 'healthyManage1Tv' and method 'onClick'");
    target.healthyManage1Tv = finder.castView(view, R.id.healthy_manage_1_tv, "field 'healthyManage1Tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.healthy_manage_3_tv, "field 'healthyManage3Tv' and method 'onClick'");
    target.healthyManage3Tv = finder.castView(view, R.id.healthy_manage_3_tv, "field 'healthyManage3Tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Urgent-call group of six ids, the unnumbered one first and then 1 to 5. Each goes through
    // the same onClick branch as the health, medical and life items.
    view = finder.findRequiredView(source, R.id.urgentCall_tv, "field 'urgentCallTv' and method 'onClick'");
    target.urgentCallTv = finder.castView(view, R.id.urgentCall_tv, "field 'urgentCallTv'");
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
    view = finder.findRequiredView(source, R.id.urgentCall_4_tv, "field 'urgentCall4Tv' and method 'onClick'");
    target.urgentCall4Tv = finder.castView(view, R.id.urgentCall_4_tv, "field 'urgentCall4Tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.urgentCall_5_tv, "field 'urgentCall5Tv' and method 'onClick'");
    target.urgentCall5Tv = finder.castView(view, R.id.urgentCall_5_tv, "field 'urgentCall5Tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Medical-services group, again one unnumbered id followed by 1 to 5, each with its own field
    // on the target.
    view = finder.findRequiredView(source, R.id.medical_services_tv, "field 'medicalServicesTv' and method 'onClick'");
    target.medicalServicesTv = finder.castView(view, R.id.medical_services_tv, "field 'medicalServicesTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.medical_services_1_tv, "field 'medicalServices1Tv' and method 'onClick'");
    target.medicalServices1Tv = finder.castView(view, R.id.medical_services_1_tv, "field 'medicalServices1Tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.medical_services_2_tv, "field 'medicalServices2Tv' and method 'onClick'");
    target.medicalServices2Tv = finder.castView(view, R.id.medical_services_2_tv, "field 'medicalServices2Tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.medical_services_3_tv, "field 'medicalServices3Tv' and method 'onClick'");
    target.medicalServices3Tv = finder.castView(view, R.id.medical_services_3_tv, "field 'medicalServices3Tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.medical_services_4_tv, "field 'medicalServices4Tv' and method 'onClick'");
    target.medicalServices4Tv = finder.castView(view, R.id.medical_services_4_tv, "field 'medicalServices4Tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.medical_services_5_tv, "field 'medicalServices5Tv' and method 'onClick'");
    target.medicalServices5Tv = finder.castView(view, R.id.medical_services_5_tv, "field 'medicalServices5Tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Life-service group is the largest, with the unnumbered id followed by 1 to 6, so the layout
    // must hold seven views with these ids.
    view = finder.findRequiredView(source, R.id.life_service_tv, "field 'lifeServiceTv' and method 'onClick'");
    target.lifeServiceTv = finder.castView(view, R.id.life_service_tv, "field 'lifeServiceTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.life_service_1_tv, "field 'lifeService1Tv' and method 'onClick'");
    target.lifeService1Tv = finder.castView(view, R.id.life_service_1_tv, "field 'lifeService1Tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.life_service_2_tv, "field 'lifeService2Tv' and method 'onClick'");
    target.lifeService2Tv = finder.castView(view, R.id.life_service_2_tv, "field 'lifeService2Tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.life_service_3_tv, "field 'lifeService3Tv' and method 'onClick'");
    target.lifeService3Tv = finder.castView(view, R.id.life_service_3_tv, "field 'lifeService3Tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.life_service_4_tv, "field 'lifeService4Tv' and method 'onClick'");
    target.lifeService4Tv = finder.castView(view, R.id.life_service_4_tv, "field 'lifeService4Tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.life_service_5_tv, "field 'lifeService5Tv' and method 'onClick'");
    target.lifeService5Tv = finder.castView(view, R.id.life_service_5_tv, "field 'lifeService5Tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.life_service_6_tv, "field 'lifeService6Tv' and method 'onClick'");
    target.lifeService6Tv = finder.castView(view, R.id.life_service_6_tv, "field 'lifeService6Tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The active-caring text items come last. They are separate from the three picture items bound
    // at the top, even though the names share a prefix.
    view = finder.findRequiredView(source, R.id.active_caring_tv, "field 'activeCaringTv' and method 'onClick'");
    target.activeCaringTv = finder.castView(view, R.id.active_caring_tv, "field 'activeCaringTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.active_caring_1_tv, "field 'activeCaring1Tv' and method 'onClick'");
    target.activeCaring1Tv = finder.castView(view, R.id.active_caring_1_tv, "field 'activeCaring1Tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.active_caring_2_tv, "field 'activeCaring2Tv' and method 'onClick'");
    target.activeCaring2Tv = finder.castView(view, R.id.active_caring_2_tv, "field 'activeCaring2Tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.active_caring_3_tv, "field 'activeCaring3Tv' and method 'onClick'");
    target.activeCaring3Tv = finder.castView(view, R.id.active_caring_3_tv, "field 'activeCaring3Tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reached through ButterKnife.unbind(this) in ScreenFragment.onDestroyView. It nulls every one
   * of the thirty fields set by bind, so the fragment no longer holds the destroyed views, but it
   * leaves the click listeners on those views in place.
   */
  @Override public void unbind(T target) {
    // Fields are cleared in the same order bind assigned them. After this the fragment must not
    // read any of them until bind runs again for a new view.
    target.activeCaringPic1Tv = null;
    target.activeCaringPic2Tv = null;
    target.activeCaringPic3Tv = null;
    target.healthyManageTv = null;
    target.healthyManage2Tv = null;
    target.healthyManage1Tv = null;
    target.healthyManage3Tv = null;
    target.urgentCallTv = null;
    target.urgentCall1Tv = null;
    target.urgentCall2Tv = null;
    target.urgentCall3Tv = null;
    target.urgentCall4Tv = null;
    target.urgentCall5Tv = null;
    target.medicalServicesTv = null;
    target.medicalServices1Tv = null;
    target.medicalServices2Tv = null;
    target.medicalServices3Tv = null;
    target.medicalServices4Tv = null;
    target.medicalServices5Tv = null;
    target.lifeServiceTv = null;
    target.lifeService1Tv = null;
    target.lifeService2Tv = null;
    target.lifeService3Tv = null;
    target.lifeService4Tv = null;
    target.lifeService5Tv = null;
    target.lifeService6Tv = null;
    target.activeCaringTv = null;
    target.activeCaring1Tv = null;
    target.activeCaring2Tv = null;
    target.activeCaring3Tv = null;
  }
}
