/*
 * A class with no fields or members, so an instance carries only its type.
 */
package com.drasarex.asset.bean

class LogoutEvent()
