package com.drasarex.asset.ui.aboutme.contract

import com.google.gson.reflect.TypeToken
import com.drasarex.asset.bean.AgreementContent
import com.drasarex.asset.bean.Request

/**
 * [TypeToken] for the response of [ContractFragment.getAgreementContet]:
 * [Request] wrapping [AgreementContent].
 */
class GetAgreementTypeToken : TypeToken<Request<AgreementContent>>()
