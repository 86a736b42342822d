/*
 * Class with no fields, so its instances carry no data beyond their type.
 */
package com.drasarex.asset.bean

class AddOrEditBankEvent
