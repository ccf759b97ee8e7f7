/*
 * Connects PCWorksInfoActivity to its layout. The constructor finds each required view by id,
 * casts it and stores it in the activity's field, then attaches a debouncing click listener to the
 * comment button that calls comment(). unbind() clears every field and the target and detaches the
 * button listener. A second unbind() call throws because target is already null.
 */
package com.wellaria.beauty4emp.activity.personal_center;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellaria.beauty4emp.R;

import net.lanbezo.view.TntMeasureListView;

public class PCWorksInfoActivity_ViewBinding<T extends PCWorksInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the comment button so unbind can remove its listener.
   */
  private View view2131230794;

  public PCWorksInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLvWorks = Utils.findRequiredViewAsType(source, R.id.lv_works, "field 'mLvWorks'", TntMeasureListView.class);
    target.mTvLongDesc = Utils.findRequiredViewAsType(source, R.id.tv_long_desc, "field 'mTvLongDesc'", TextView.class);
    target.mTvTags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'mTvTags'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvCommnetCount = Utils.findRequiredViewAsType(source, R.id.tv_commnet_count, "field 'mTvCommnetCount'", TextView.class);
    target.mTvCollectCount = Utils.findRequiredViewAsType(source, R.id.tv_collect_count, "field 'mTvCollectCount'", TextView.class);
    target.mLvComments = Utils.findRequiredViewAsType(source, R.id.lv_comments, "field 'mLvComments'", TntMeasureListView.class);
    target.mInputComment = Utils.findRequiredViewAsType(source, R.id.input_comment, "field 'mInputComment'", EditText.class);
    // findRequiredView fails with the given description if the layout has no btn_comment view.
    view = Utils.findRequiredView(source, R.id.btn_comment, "method 'comment'");
    view2131230794 = view;
    // DebouncingOnClickListener suppresses clicks arriving in quick succession, so a fast double
    // tap triggers comment() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comment();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLvWorks = null;
    target.mTvLongDesc = null;
    target.mTvTags = null;
    target.mTvDate = null;
    target.mTvCommnetCount = null;
    target.mTvCollectCount = null;
    target.mLvComments = null;
    target.mInputComment = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the unbound activity.
    view2131230794.setOnClickListener(null);
    view2131230794 = null;

    this.target = null;
  }
}
