/*
 * Keeps feedback form inputs as observable fields and derives whether submitting is allowed. Each
 * input field shares one change callback, so setting any of them reruns checkEnabled, which writes
 * its result into mChcekEnabled. The selectors start at -1 and the strings empty, so submitting
 * starts disabled.
 */
package com.drasarex.asset.ui.feedback

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

class BtnEnabledCheckVM : ViewModel() {
    var checkButton = ObservableField(-1)
    var feedPerson = ObservableField(-1)
    val feedTitle = ObservableField("")
    val feedContent = ObservableField("")
    val staffString = ObservableField("")
    val staffString2 = ObservableField("")
    val orderSn = ObservableField("")
    val orderString = ObservableField("")
    var hintPhone = ObservableField("")
    val turePhone = ObservableField("")
    /**
     * Output only; it has no callback, so writing it never starts another check.
     */
    val mChcekEnabled = ObservableField(false)
    /**
     * Plain value holder for the form inputs, with type and ascription strings that the observable
     * fields lack.
     */
    data class AddFeedData(
        var checkButton: Int = -1,
        var feedPerson: Int = -1,
        var type: String = "",
        var ascription: String = "",
        var staffStyle: String = "",
        var typeString: String = "",
        var feedTitle: String = "",
        var feedContent: String = "",
        var staffString: String = "",
        var staffString2: String = "",
        var orderSn: String = "",
        var orderString: String = "",
        var hintPhone: String = "",
        var turePhone: String = ""
    )

    /**
     * One instance serves all ten fields; the sender is ignored because the whole rule is
     * re-evaluated.
     */
    private val propertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            checkEnabled()
        }
    }

    init {
        checkButton.addOnPropertyChangedCallback(propertyChangedCallback)
        feedPerson.addOnPropertyChangedCallback(propertyChangedCallback)
        feedTitle.addOnPropertyChangedCallback(propertyChangedCallback)
        feedContent.addOnPropertyChangedCallback(propertyChangedCallback)
        staffString.addOnPropertyChangedCallback(propertyChangedCallback)
        staffString2.addOnPropertyChangedCallback(propertyChangedCallback)
        orderSn.addOnPropertyChangedCallback(propertyChangedCallback)
        orderString.addOnPropertyChangedCallback(propertyChangedCallback)
        hintPhone.addOnPropertyChangedCallback(propertyChangedCallback)
        turePhone.addOnPropertyChangedCallback(propertyChangedCallback)
    }

    // Enables the submit button once the fields required by the selected feedback type are filled in
    fun checkEnabled() {
        // Any checkButton value other than 0, 1 or 2, including the initial -1, leaves this false.
        var flag = false
        when (checkButton.get()) {
            0 -> {
                // The !! calls require these fields never be set to null; a null throws here.
                if (feedTitle.get()!!.isNotEmpty() && feedContent.get()!!.isNotEmpty() && staffString.get()!!.isNotEmpty()) {
                    flag = true
                }
            }
            1 -> {
                if (feedTitle.get()!!.isNotEmpty() && feedContent.get()!!.isNotEmpty()) {
                    flag = true
                }
            }
            2 -> {
                // Only feedPerson 0 skips staffString2; with feedPerson 1, title, content and
                // order text filled but staffString2 empty, the result is false.
                if (feedPerson.get() == 0) {
                    if (feedTitle.get()!!.isNotEmpty() && feedContent.get()!!.isNotEmpty() && orderString.get()!!.isNotEmpty()) {
                        flag = true
                    }
                } else {
                    if (feedTitle.get()!!.isNotEmpty() && feedContent.get()!!.isNotEmpty() && orderString.get()!!.isNotEmpty() && staffString2.get()!!.isNotEmpty()) {
                        flag = true
                    }
                }
            }
        }
        // ObservableField notifies listeners only when the new value differs.
        mChcekEnabled.set(flag)
    }
}
