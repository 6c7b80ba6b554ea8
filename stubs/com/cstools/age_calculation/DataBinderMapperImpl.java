// Stands in for com.cstools.age_calculation.DataBinderMapperImpl, the age-calculation tool module's mapper (not in this repository): it maps no layouts.
package com.cstools.age_calculation;

public class DataBinderMapperImpl extends androidx.databinding.MergedDataBinderMapper {
}
