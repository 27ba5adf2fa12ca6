/*
 * Copies the launching intent's "id" string extra into the target MapGuideActivity's id field when
 * injected, after looking up the router's serialization service.
 */
package com.calberel.smy_homepage.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MapGuideActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MapGuideActivity substitute = (MapGuideActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
