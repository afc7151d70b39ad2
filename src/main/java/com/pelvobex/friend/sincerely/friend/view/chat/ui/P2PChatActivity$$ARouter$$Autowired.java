/*
 * Fills a P2PChatActivity's fields from the Intent that started it when ARouter injects it.
 * targetId is read as a string extra, and type as an int extra that keeps the field's current
 * value when the extra is absent.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class P2PChatActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    P2PChatActivity substitute = (P2PChatActivity)target;
    substitute.targetId = substitute.getIntent().getStringExtra("targetId");
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
