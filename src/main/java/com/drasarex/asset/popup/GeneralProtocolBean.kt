/*
 * Value holder for a protocol's title, subtitle, content and agreement label.
 */
package com.drasarex.asset.popup

data class GeneralProtocolBean (val title: String, val subTitle:String,val content:String,val agreeLable:String)
