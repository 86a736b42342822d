/*
 * Wraps one patent as a history entry through the HistoryBean base type.
 */
package com.drasarex.asset.bean

data class HistoryPatentBeanBean(val goods_info: PatentBean) : HistoryBean()
