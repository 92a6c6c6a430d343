/*
 * Data-binding mapper for this module that inherits the base module's mappings and registers the
 * library's base-adapter mapper as its only dependency.
 */
package com.renviren.android.coinidentifier.app.world_currencies;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends com.renviren.android.coinidentifier.app.base.DataBinderMapperImpl {
  private static final SparseIntArray EMPTY_KEYS = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> reg = new ArrayList<DataBinderMapper>(1);
    reg.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return reg;
  }
}
