/*
 * Empty view model with no members beyond what BaseViewModel provides.
 */
package com.galnovo.hyperlink

import com.galnovo.hyperlink.ui.base.BaseViewModel

import javax.inject.Inject

class MainViewModel @Inject constructor() : BaseViewModel() {

}
