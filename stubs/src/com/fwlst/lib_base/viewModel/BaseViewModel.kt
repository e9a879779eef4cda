// Stand-in for com.fwlst.lib_base.viewModel.BaseViewModel (lib_base, not served): the base of the app's view models.
package com.fwlst.lib_base.viewModel

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
