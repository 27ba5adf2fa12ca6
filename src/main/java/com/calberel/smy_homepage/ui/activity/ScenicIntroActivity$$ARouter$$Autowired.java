/*
 * Copies the "id" string extra from a ScenicIntroActivity's launching intent into its id field
 * when ARouter injects that activity, after looking up the serialization service.
 */
package com.calberel.smy_homepage.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ScenicIntroActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ScenicIntroActivity substitute = (ScenicIntroActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
