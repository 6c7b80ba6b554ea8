// Stands in for com.cstools.bmi_calculator.DataBinderMapperImpl, the BMI tool module's mapper (not in this repository): it maps no layouts.
package com.cstools.bmi_calculator;

public class DataBinderMapperImpl extends androidx.databinding.MergedDataBinderMapper {
}
