/*
 * Copies the "orderId" string extra from the launching intent into an OrderDetailActivity's
 * orderId field when the router injects it. A target of any other type fails the cast.
 */
package com.example.module_mine.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderDetailActivity substitute = (OrderDetailActivity) target;
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
  }
}
