/*
 * Connects ModifyInfosActivity's view fields and click handlers to its layout. The constructor
 * finds each required view by id and assigns it to the activity's fields, then attaches click
 * listeners to the avatar, sex and phone rows that call modifyAvatar, modifySex and toModifyPhone.
 * unbind reverses this by clearing the fields and removing the listeners, and it can run only once
 * per binding.
 */
package com.wellaria.beauty4emp.activity.modify;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wellaria.beauty4emp.R;

public class ModifyInfosActivity_ViewBinding<T extends ModifyInfosActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept in fields so unbind can remove their listeners later.
   */
  private View view2131230974;

  private View view2131230997;

  private View view2131230992;

  public ModifyInfosActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change fails here rather than later.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", SimpleDraweeView.class);
    target.mInputNick = Utils.findRequiredViewAsType(source, R.id.input_nick, "field 'mInputNick'", EditText.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mInputPrice = Utils.findRequiredViewAsType(source, R.id.input_price, "field 'mInputPrice'", EditText.class);
    target.mInputIntro = Utils.findRequiredViewAsType(source, R.id.input_intro, "field 'mInputIntro'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_avatar, "method 'modifyAvatar'");
    view2131230974 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyAvatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sex, "method 'modifySex'");
    view2131230997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifySex();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_phone, "method 'toModifyPhone'");
    view2131230992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toModifyPhone();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvAvatar = null;
    target.mInputNick = null;
    target.mTvSex = null;
    target.mTvPhone = null;
    target.mInputPrice = null;
    target.mInputIntro = null;

    view2131230974.setOnClickListener(null);
    view2131230974 = null;
    view2131230997.setOnClickListener(null);
    view2131230997 = null;
    view2131230992.setOnClickListener(null);
    view2131230992 = null;

    this.target = null;
  }
}
