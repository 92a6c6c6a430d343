/*
 * Data-binding mapper for the image identifier module that registers no layout ids of its own.
 * collectDependencies lists the library's base adapters mapper and the base, object detection,
 * purchase and tensor lite module mappers, so their layouts are found through them.
 */
package com.renviren.android.coinidentifier.app.image_identifier;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends com.renviren.android.coinidentifier.app.base.DataBinderMapperImpl {
  private static final SparseIntArray layoutIdMap = new SparseIntArray(0);



  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added; each call returns new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renviren.android.coinidentifier.app.base.DataBinderMapperImpl());
    result.add(new com.renviren.android.coinidentifier.app.object_detection.DataBinderMapperImpl());
    result.add(new com.renviren.android.coinidentifier.app.purchase.DataBinderMapperImpl());
    result.add(new com.renviren.android.coinidentifier.app.tensor_lite.DataBinderMapperImpl());
    return result;
  }

}
