/*
 * Single-method listener, called without arguments, for a socket reconnection.
 */
package yz.drasarex.kit.interfaces

interface OnSocketReconnectionListener {
    fun onSocketReconnection()
}
