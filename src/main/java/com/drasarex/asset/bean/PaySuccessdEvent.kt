/*
 * An empty class with no fields, so an instance carries nothing beyond its type.
 */
package com.drasarex.asset.bean

class PaySuccessdEvent
