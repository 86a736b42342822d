package com.zenvotro.lib_push

/**
 * Resolves [value] through the enum's static `valueOf`, falling back to [default] on failure.
 */
inline fun <reified E : Enum<E>> enumValueOf(value: String, default: E): E {
    // An unknown name makes valueOf throw; the stack trace is printed and default returned.
    return try {
        E::class.java.getMethod("valueOf", String::class.java).invoke(null, value) as E
    } catch (e: Exception) {
        e.printStackTrace()
        default
    }
}
