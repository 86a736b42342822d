package yz.drasarex.kit.extension

/**
 * Fired before the container changes; closing passes false and an empty key.
 */
interface ExtensionChangeListener {
    /**
     * Extension容器变化回调
     *
     * @param isOldVisibility 原容器可见性
     * @param isNewVisibility 容器新的可见性
     * @param visibilityKey   显示的key
     */
    fun onExtensionChange(isOldVisibility: Boolean, isNewVisibility: Boolean, visibilityKey: String)
}
