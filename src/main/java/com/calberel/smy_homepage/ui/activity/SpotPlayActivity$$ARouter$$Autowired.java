/*
 * Copies the "id" string extra from a SpotPlayActivity's launch intent into its id field. inject
 * casts its argument, so it must be given a SpotPlayActivity, and it also stores a
 * SerializationService looked up through ARouter.
 */
package com.calberel.smy_homepage.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SpotPlayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SpotPlayActivity substitute = (SpotPlayActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
