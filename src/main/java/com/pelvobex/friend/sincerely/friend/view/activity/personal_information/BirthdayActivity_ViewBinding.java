/*
 * Attaches the five view fields of a BirthdayActivity to views looked up by ID and releases them
 * again. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any root it is given. Every lookup is required, so a missing ID or a
 * view of the wrong type fails as soon as binding runs, and the quoted field description is used
 * in that error.
 */
package com.pelvobex.friend.sincerely.friend.view.activity.personal_information;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.friend.sincerely.friend.R;

public class BirthdayActivity_ViewBinding implements Unbinder {
  private BirthdayActivity target;

  public BirthdayActivity_ViewBinding(BirthdayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BirthdayActivity_ViewBinding(BirthdayActivity target, View source) {
    this.target = target;

    target.llTitleBarBack = Utils.findRequiredViewAsType(source, R.id.ll_title_bar_back, "field 'llTitleBarBack'", LinearLayout.class);
    target.tvTitleBarText = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBarText'", TextView.class);
    target.tvChoiceBirthdayTitle = Utils.findRequiredViewAsType(source, R.id.tv_choice_birthday_title, "field 'tvChoiceBirthdayTitle'", TextView.class);
    target.etChoiceBirthdayInput = Utils.findRequiredViewAsType(source, R.id.et_choice_birthday_input, "field 'etChoiceBirthdayInput'", TextView.class);
    target.tvChoiceBirthdayNext = Utils.findRequiredViewAsType(source, R.id.tv_choice_birthday_next, "field 'tvChoiceBirthdayNext'", TextView.class);
  }

  @Override
  public void unbind() {
    BirthdayActivity target = this.target;
    // Unbinding works only once, because target is cleared on the first call, and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the released views be collected even while the activity object is
    // still referenced.
    target.llTitleBarBack = null;
    target.tvTitleBarText = null;
    target.tvChoiceBirthdayTitle = null;
    target.etChoiceBirthdayInput = null;
    target.tvChoiceBirthdayNext = null;
  }
}
