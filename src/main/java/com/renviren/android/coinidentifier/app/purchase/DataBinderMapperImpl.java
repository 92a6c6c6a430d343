package com.renviren.android.coinidentifier.app.purchase;

/** The data-binding mapper of the purchase module, which has no data-binding layouts. */
public class DataBinderMapperImpl extends com.renviren.android.coinidentifier.app.base.DataBinderMapperImpl {
}
