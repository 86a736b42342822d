/*
 * Carries goods fields as mutable nullable properties, all defaulting to null; attributes and tags
 * share the GoodsAttrs element type.
 */
package com.drasarex.asset.bean

class IMGoodsBean (
    var business: String? = null,
    var solesn: String? = null,
    var url: String? = null,
    var image: String? = null,
    var title: String? = null,
    var price: String? = null,
    var attributes: ArrayList<GoodsAttrs>? = null,
    var tags: ArrayList<GoodsAttrs>? = null
)
