// Stand-in for com.fwlst.lib_base.fragment.BaseMvvmFragment (lib_base, not served): the members this app's
// fragments use. Java on purpose: subclasses override initView with View and with View?, which only a
// Java (platform-typed) parameter accepts.
package com.fwlst.lib_base.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import com.fwlst.lib_base.viewModel.BaseViewModel;

public abstract class BaseMvvmFragment<VB extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
  protected VB binding;
  protected Activity mContext;

  /** The data-binding layout to inflate. */
  protected abstract int initLayout();

  /** The BR id of the layout variable. */
  protected abstract int initBR();

  protected abstract void initView(View view, Bundle savedInstanceState);

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mContext = requireActivity();
    binding = DataBindingUtil.inflate(inflater, initLayout(), container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initView(view, savedInstanceState);
  }
}
