/*
 * An empty class whose instances carry no data beyond their type.
 */
package com.drasarex.asset.bean

class PayAgreementEvent
