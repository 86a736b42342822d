/*
 * Keeps the push registration ID and the push-allowed flag as preferences in one PushConfig file.
 */
package com.drasarex.asset.application

import com.wellanix.framework.util.preference

object PushConfig {
    private var pushFileName = "PushConfig"

    var pushRegistrationID: String by preference("pushRegistrationID", "", pushFileName)

    var pushAllow: Boolean by preference("pushAllow", true, pushFileName)
}
