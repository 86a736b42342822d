/*
 * Restores the conversation title to the partner's name, or to an empty text, when typing ends.
 */
package yz.drasarex.kit.ui.Fragment

import kotlinx.android.synthetic.main.kit_fragment_conversation.*

class ResetNameRunnable(private val fragment: ConversationFragment) : Runnable {

    override fun run() {
        fragment.ac_conversation_name?.text = fragment.mToUserName ?: ""
    }

}
