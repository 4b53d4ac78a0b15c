/*
 * Common ViewModel parent type that the base screens' view-model hooks return.
 */
package com.braredor.common.base

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
