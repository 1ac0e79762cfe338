/*
 * Copies the "recycleType" string extra from the launching intent onto a ShopCanRecycleActivity
 * instance. The field keeps its current value when the intent has no extras bundle.
 */
package com.brilano.order.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopCanRecycleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopCanRecycleActivity substitute = (ShopCanRecycleActivity)target;
    // The field's own value is the default for getString, so a missing key leaves it unchanged.
    substitute.recycleType = substitute.getIntent().getExtras() == null ? substitute.recycleType : substitute.getIntent().getExtras().getString("recycleType", substitute.recycleType);
  }
}
