/*
 * Fills ChatMoreActivity's targetId and name fields from the launching intent's string extras with
 * the same keys; extras that are absent leave the fields null.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChatMoreActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes inject is only called with a ChatMoreActivity.
    ChatMoreActivity substitute = (ChatMoreActivity)target;
    substitute.targetId = substitute.getIntent().getStringExtra("targetId");
    substitute.name = substitute.getIntent().getStringExtra("name");
  }
}
