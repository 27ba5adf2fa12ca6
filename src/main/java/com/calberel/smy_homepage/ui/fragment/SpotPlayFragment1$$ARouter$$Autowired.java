/*
 * Injector for SpotPlayFragment1: inject casts the target and copies the "id" string from the
 * fragment's arguments bundle into its id field, after looking up the SerializationService through
 * ARouter.
 */
package com.calberel.smy_homepage.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SpotPlayFragment1$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SpotPlayFragment1 substitute = (SpotPlayFragment1)target;
    substitute.id = substitute.getArguments().getString("id");
  }
}
