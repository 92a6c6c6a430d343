package com.renviren.android.coinidentifier.app.tensor_lite;

/** The data-binding mapper of the tensor_lite module, which has no data-binding layouts. */
public class DataBinderMapperImpl extends com.renviren.android.coinidentifier.app.base.DataBinderMapperImpl {
}
