/*
 * Field injector for CirclePraiseFragment: inject casts the target and copies the int argument
 * "id" into its public id field.
 */
package com.sp.helper.circle.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * ARouter注入绑定
 */
public class CirclePraiseFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CirclePraiseFragment substitute = (CirclePraiseFragment)target;
    // The target's arguments must not be null; Bundle.getInt returns 0 when "id" is missing.
    substitute.id = substitute.getArguments().getInt("id");
  }
}
