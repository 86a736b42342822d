/*
 * Activity-scoped state for the identity check pages: text fields for the entered details, paths
 * for three card images, and the contract that IdentityCheckActivity sets when it starts up.
 */
package com.drasarex.asset.ui.aboutme.contract

import androidx.databinding.ObservableField
import com.wellanix.framework.viewModel.BaseViewModel
import com.drasarex.asset.bean.ContractBean

class IdentityCheckVM : BaseViewModel() {
    val name=ObservableField<String>()
    val number=ObservableField<String>()
    val bankId=ObservableField<String>()
    val phone=ObservableField<String>()

    val cardPortraitPath = ObservableField<String>()
    val cardEmblemPath = ObservableField<String>()
    val cardHoldPath = ObservableField<String>()

    var contract = ObservableField<ContractBean>()
}
