/*
 * When ARouter injects a DesireDetailsActivity, fills its id field from the launching intent's
 * "id" string extra; the field becomes null if that extra is absent.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DesireDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a DesireDetailsActivity, or the cast throws ClassCastException.
    DesireDetailsActivity substitute = (DesireDetailsActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
