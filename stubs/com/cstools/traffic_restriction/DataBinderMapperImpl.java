// Stands in for com.cstools.traffic_restriction.DataBinderMapperImpl, the traffic-restriction tool module's mapper (not in this repository): it maps no layouts.
package com.cstools.traffic_restriction;

public class DataBinderMapperImpl extends androidx.databinding.MergedDataBinderMapper {
}
