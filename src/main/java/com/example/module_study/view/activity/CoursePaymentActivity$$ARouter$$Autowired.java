/*
 * Copies the "orderId" string extra from the launching intent into CoursePaymentActivity's orderId
 * field when ARouter runs injection on that activity.
 */
package com.example.module_study.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CoursePaymentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CoursePaymentActivity substitute = (CoursePaymentActivity)target;
    // getStringExtra returns null when the extra is absent, so orderId then stays null and is
    // passed on as null by the order-detail button.
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");    
  }
}
