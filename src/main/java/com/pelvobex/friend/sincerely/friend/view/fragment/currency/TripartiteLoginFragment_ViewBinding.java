/*
 * Binds six views of a TripartiteLoginFragment layout to the fragment's fields and clears them
 * later. The constructor looks up each id under the given root view and stores the cast view on
 * the fragment. unbind sets the same fields to null and detaches this binding from the fragment.
 */
package com.pelvobex.friend.sincerely.friend.view.fragment.currency;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.friend.sincerely.friend.R;

public class TripartiteLoginFragment_ViewBinding implements Unbinder {
  private TripartiteLoginFragment target;

  @UiThread
  public TripartiteLoginFragment_ViewBinding(TripartiteLoginFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is missing under source or the
    // view has another class, so binding stops at the first bad id.
    target.tvIncludeLoginTipsGo = Utils.findRequiredViewAsType(source, R.id.tv_include_login_tips_go, "field 'tvIncludeLoginTipsGo'", TextView.class);
    target.llTripartiteLoginPhone = Utils.findRequiredViewAsType(source, R.id.ll_tripartite_login_phone, "field 'llTripartiteLoginPhone'", LinearLayout.class);
    target.llTripartiteLoginWx = Utils.findRequiredViewAsType(source, R.id.ll_tripartite_login_wx, "field 'llTripartiteLoginWx'", LinearLayout.class);
    target.llTripartiteLoginXinlang = Utils.findRequiredViewAsType(source, R.id.ll_tripartite_login_xinlang, "field 'llTripartiteLoginXinlang'", LinearLayout.class);
    target.tvAgreementUser = Utils.findRequiredViewAsType(source, R.id.tv_agreement_user, "field 'tvAgreementUser'", TextView.class);
    target.tvAgreementPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_agreement_privacy, "field 'tvAgreementPrivacy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripartiteLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind throw at the check above.
    this.target = null;

    target.tvIncludeLoginTipsGo = null;
    target.llTripartiteLoginPhone = null;
    target.llTripartiteLoginWx = null;
    target.llTripartiteLoginXinlang = null;
    target.tvAgreementUser = null;
    target.tvAgreementPrivacy = null;
  }
}
