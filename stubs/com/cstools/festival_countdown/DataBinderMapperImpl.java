// Stands in for com.cstools.festival_countdown.DataBinderMapperImpl, the festival-countdown tool module's mapper (not in this repository): it maps no layouts.
package com.cstools.festival_countdown;

public class DataBinderMapperImpl extends androidx.databinding.MergedDataBinderMapper {
}
