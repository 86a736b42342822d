package com.drasarex.asset.bean

//确认丰收
class CollectFruit(
    val collectHandCod: Int,
    val isCollect: Int,
    val msg: String?,
)
