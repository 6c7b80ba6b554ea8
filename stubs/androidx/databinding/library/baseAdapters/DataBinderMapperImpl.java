// Stands in for androidx.databinding.library.baseAdapters.DataBinderMapperImpl, databinding-adapters' mapper (not served): it maps no layouts.
package androidx.databinding.library.baseAdapters;

public class DataBinderMapperImpl extends androidx.databinding.MergedDataBinderMapper {
}
