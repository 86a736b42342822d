/*
 * Lets a caller pass a component a refreshed advertisement list whose items are typed Any.
 */
package com.drasarex.asset.ui.serve

interface IAdvertisementRefresh {
    fun refreshAdvertisementData( advertisements: List<Any>)
}
