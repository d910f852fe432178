/*
 * ARouter service contract for modules that hand out a Fragment.
 */
package com.example.android.lib_common.provider;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface FragmentProvider extends IProvider {
    Fragment getFragment();
}
