/*
 * Data-binding mapper for the object detection module that registers no layout ids of its own and
 * lists only the library's base adapters mapper as a dependency.
 */
package com.renviren.android.coinidentifier.app.object_detection;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends com.renviren.android.coinidentifier.app.base.DataBinderMapperImpl {
  private static final SparseIntArray layoutIdMap = new SparseIntArray(0);





  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single mapper added; each call returns a new instance.
    ArrayList<DataBinderMapper> result = new ArrayList<>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

}
