package com.wellanix.framework.viewModel

import androidx.lifecycle.ViewModel

/**
 * ViewModel基类
 */
open class BaseViewModel : ViewModel()
