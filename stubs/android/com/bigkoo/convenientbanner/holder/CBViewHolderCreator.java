// Replaces ConvenientBanner's CBViewHolderCreator (library not served by any registry here; written from the app's
// calls).
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    H createHolder();
}
