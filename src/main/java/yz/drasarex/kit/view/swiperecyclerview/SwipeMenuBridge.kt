package yz.drasarex.kit.view.swiperecyclerview

/**
 * 菜单点击时交给监听者: 点的是第几个菜单项, closeMenu 收起菜单。
 */
class SwipeMenuBridge(val position: Int, private val closer: () -> Unit) {
    fun closeMenu() = closer()
}
