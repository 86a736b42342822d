package yz.drasarex.im

/**
 * GENERAL connects only when not already connected.
 */
enum class IMConnect {
    GENERAL,

    /** Drops the current socket and reconnects. */
    NEW
}
