// Stand-in for the ConvenientBanner library (com.bigkoo.convenientbanner), which no registry serves here:
// makes a new Holder for each banner page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<VH> {
    VH createHolder();
}
