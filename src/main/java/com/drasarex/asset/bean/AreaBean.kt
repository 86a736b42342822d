package com.drasarex.asset.bean

/**
 * api/getAreaInfo 的一项（国家/地区及其下属地区），与筛选面板的 FiltrateAreaBean 同形
 */
typealias AreaBean = FiltrateAreaBean
