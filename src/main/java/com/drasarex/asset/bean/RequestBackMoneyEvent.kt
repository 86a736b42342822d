/*
 * An empty class whose instances carry no data, only their type.
 */
package com.drasarex.asset.bean

class RequestBackMoneyEvent
