// Stand-in for com.luck.lib.camerax.utils.DensityUtil (LuckSiege camerax, not served): dp to px.
package com.luck.lib.camerax.utils;

import android.content.Context;

public class DensityUtil {
  public static int dip2px(Context context, float dpValue) {
    final float scale = context.getResources().getDisplayMetrics().density;
    return (int) (dpValue * scale + 0.5f);
  }
}
