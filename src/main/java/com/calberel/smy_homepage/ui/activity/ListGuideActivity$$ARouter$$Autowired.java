/*
 * Injects the route's "id" string extra into ListGuideActivity's id field when inject is called;
 * it is the only value copied, and it is null when the extra is absent.
 */
package com.calberel.smy_homepage.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ListGuideActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ListGuideActivity substitute = (ListGuideActivity)target;
        substitute.id = substitute.getIntent().getStringExtra("id");
    }
}
