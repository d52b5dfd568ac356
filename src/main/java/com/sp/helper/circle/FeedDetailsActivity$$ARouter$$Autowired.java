/*
 * Fills FeedDetailsActivity's itemsBean field from the "itemsBean" parcelable extra of the
 * launching intent when ARouter injects into the activity, and also fetches ARouter's
 * SerializationService into a field.
 */
package com.sp.helper.circle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sp.provider.bean.DisCoverFeedBean;

public class FeedDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FeedDetailsActivity substitute = (FeedDetailsActivity)target;
    // The extra is read as a Parcelable and cast to ItemsBean; when the intent has no such extra,
    // itemsBean ends up null.
    substitute.itemsBean = (DisCoverFeedBean.ItemsBean) substitute.getIntent().getParcelableExtra("itemsBean");
  }
}
