/*
 * Fills MainActivity's model and page fields from int extras of its current intent; an absent
 * extra leaves the field's existing value, so defaults and earlier values survive.
 */
package com.example.android.module_main.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be a MainActivity or the cast throws ClassCastException.
    MainActivity substitute = (MainActivity)target;
    substitute.model = substitute.getIntent().getIntExtra("model", substitute.model);
    substitute.page = substitute.getIntent().getIntExtra("page", substitute.page);
  }
}
