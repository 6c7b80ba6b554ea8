/*
 * Abstract data-binding base for its layout that adds no members and passes the binding component,
 * root view and count of watched fields straight to ViewDataBinding.
 */
package com.obsadex.drivingtest.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ConfigurationSelectionLeftTagBinding extends ViewDataBinding {
  @SuppressWarnings("unused")
  protected ConfigurationSelectionLeftTagBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
