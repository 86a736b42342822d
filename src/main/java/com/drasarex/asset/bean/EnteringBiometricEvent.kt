/*
 * Has no fields or behaviour, so an instance carries only its type.
 */
package com.drasarex.asset.bean

class EnteringBiometricEvent()
