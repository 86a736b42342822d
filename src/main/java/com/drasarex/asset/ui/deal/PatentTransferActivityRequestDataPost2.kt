/*
 * Identity function from String to String, shared through the single INSTANCE field rather than
 * created per use.
 */
package com.drasarex.asset.ui.deal

class `PatentTransferActivity$requestData$$inlined$post$2` : Function1<String, String> {
    override fun invoke(it: String) = it

    companion object {
        @JvmField
        val INSTANCE = `PatentTransferActivity$requestData$$inlined$post$2`()
    }
}
