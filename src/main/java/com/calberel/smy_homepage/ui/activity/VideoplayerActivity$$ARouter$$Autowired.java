/*
 * Copies the "vod", "pic" and "title" string extras of a VideoplayerActivity's launching intent
 * into its matching fields; inject must run before those fields are read.
 */
package com.calberel.smy_homepage.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoplayerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not a VideoplayerActivity.
    VideoplayerActivity substitute = (VideoplayerActivity)target;
    substitute.vod = substitute.getIntent().getStringExtra("vod");
    substitute.pic = substitute.getIntent().getStringExtra("pic");
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
