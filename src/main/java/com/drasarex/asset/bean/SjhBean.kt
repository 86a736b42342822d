/*
 * Three top-level maps share one integer bank code as key, turning a code into a Chinese bank
 * name, a background drawable and an icon drawable.
 */
package com.drasarex.asset.bean

import com.drasarex.asset.R

/**
 * Keys skip 8 and 13, so bankName[8] returns null; callers must handle codes outside this set.
 */
val bankName = hashMapOf(
    1 to "农业银行",
    2 to "工商银行",
    3 to "建设银行",
    4 to "邮政储蓄",
    5 to "中国银行",
    6 to "招商银行",
    7 to "交通银行",
    9 to "光大银行",
    10 to "中信银行",
    11 to "平安银行",
    12 to "民生银行",
    14 to "广发银行"
)

/**
 * Must keep the same twelve keys as bankName and bankIcon so a code resolves in all three maps.
 */
val bankbg = hashMapOf(
    1 to R.drawable.bg_zgnyyh,
    2 to R.drawable.bg_zggsyh,
    3 to R.drawable.bg_zgjsyh,
    4 to R.drawable.bg_zgyzcxyh,
    5 to R.drawable.bg_zgyh,
    6 to R.drawable.bg_zgzsyh,
    7 to R.drawable.bg_zgjtyh,
    9 to R.drawable.bg_zggdyh,
    10 to R.drawable.bg_zxyh,
    11 to R.drawable.bg_payh,
    12 to R.drawable.bg_zgmsyh,
    14 to R.drawable.bg_gfyh
)

/**
 * As a top-level mutable HashMap it is shared app-wide, so a put here changes what every caller
 * sees.
 */
val bankIcon = hashMapOf(
    1 to R.drawable.icon_zgnyyh,
    2 to R.drawable.icon_zggsyh,
    3 to R.drawable.icon_zgjsyh,
    4 to R.drawable.icon_zgyzcxyh,
    5 to R.drawable.icon_zgyh,
    6 to R.drawable.icon_zgzsyh,
    7 to R.drawable.icon_zgjtyh,
    9 to R.drawable.icon_zggdyh,
    10 to R.drawable.icon_zxyh,
    11 to R.drawable.icon_payh,
    12 to R.drawable.icon_zgmsyh,
    14 to R.drawable.icon_gfyh
)
