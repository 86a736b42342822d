/*
 * Declares a class with no members, so only its type tells instances apart.
 */
package com.drasarex.asset.bean

class LoginFailEvent
