/*
 * Fills CulturalDictionaryDetailsActivity's route fields from its launching intent when inject is
 * called on it: the Parcelable "item" as a Knowledge, the "id" string, and the "scenic_id" int.
 * When the "scenic_id" extra is absent, the field keeps its current value, which is 0 unless set.
 */
package com.calberel.smy_homepage.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calberel.smy_basemodule.model.Knowledge;

public class CulturalDictionaryDetailsActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CulturalDictionaryDetailsActivity substitute = (CulturalDictionaryDetailsActivity)target;
        substitute.item = (Knowledge) substitute.getIntent().getParcelableExtra("item");
        substitute.id = substitute.getIntent().getStringExtra("id");
        substitute.scenic_id = substitute.getIntent().getIntExtra("scenic_id", substitute.scenic_id);
    }
}
