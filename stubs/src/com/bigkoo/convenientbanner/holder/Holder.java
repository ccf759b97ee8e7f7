// Stand-in for the ConvenientBanner library (com.bigkoo.convenientbanner), which no registry serves here:
// one banner page: makes its view, then fills it with the page's item.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
