// Stands in for com.chad.library.DataBinderMapperImpl, BaseRecyclerViewAdapterHelper's data binding mapper (absent from the served AAR): it maps no layouts.
package com.chad.library;

public class DataBinderMapperImpl extends androidx.databinding.MergedDataBinderMapper {
}
