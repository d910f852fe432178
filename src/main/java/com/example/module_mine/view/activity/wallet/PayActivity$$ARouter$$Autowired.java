/*
 * Fills PayActivity's payGoodsBean from the launching Intent's serializable extra named
 * payGoodsBean, cast to OrderSummary. The target passed in must be a PayActivity, or the cast
 * throws.
 */
package com.example.module_mine.view.activity.wallet;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.android.lib_common.model.OrderSummary;

public class PayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayActivity substitute = (PayActivity)target;
    // getSerializableExtra returns null when the extra is absent, and the field is then set to
    // null.
    substitute.payGoodsBean = (OrderSummary) substitute.getIntent().getSerializableExtra("payGoodsBean");
  }
}
