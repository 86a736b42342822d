/*
 * An empty class with no members; its instances carry no data and compare by identity.
 */
package com.drasarex.asset.bean

class ClickCancelSettingPassWordPop
