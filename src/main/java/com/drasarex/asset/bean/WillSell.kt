/*
 * Holds one sell-listing form: for each of five fields a label, hint, input-type code and entered
 * text, plus the chosen type.
 */
package com.drasarex.asset.bean

/**
 * Number, its hint, all five entered inputs and selectType have defaults, so callers must pass
 * only the remaining labels, hints and input types.
 */
data class WillSell(var name:String,var type:String,var number:String="",var lowParice:String,
                    var phoneNum:String,var nameHint:String,var typeHint:String,var numberHint:String="",
                    var lowPariceHint:String,var phoneNumHint:String,var nameInputType:Int,var typeInputType:Int,
                    var numberInputType:Int,
                    var lowPariceInputType:Int,var phoneNumInputType:Int,var nameInput:String="",var typeInput:String="",
                    var numberInput:String = "",var lowPariceInput:String="",
                    var phoneNumInput:String = "",var selectType:SimpleKeyValue=SimpleKeyValue("","请选择类型"))
