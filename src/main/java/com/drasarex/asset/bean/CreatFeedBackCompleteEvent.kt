/*
 * Declares an empty class; its instances carry no fields or data.
 */
package com.drasarex.asset.bean

class CreatFeedBackCompleteEvent
