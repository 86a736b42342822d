/*
 * Builds a lookup from destination class to ARouter route metadata on first use. It loads the app
 * module's generated route root and every group that root lists, then answers per-class queries
 * from that cached map.
 */
package com.drasarex.asset.mananger.dokit.routerLook

import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

object RouterLookUtils {

    /**
     * Shared cache filled only by initRouter and read by every lookup.
     */
    private val router = mutableMapOf<Class<*>, RouteMeta>()
    /**
     * 获取路由 map
     */
    fun getRouterMap(): Map<Class<*>, RouteMeta> {
        // An empty map, including one left by a failed load, triggers another full load on the
        // next call.
        if (router.isEmpty()) {
            initRouter()
        }
        return router
    }

    /**
     * 根据 class 获取路由
     */
    fun getRouterInfo(clazz: Class<*>): RouteMeta? {
        return getRouterMap()[clazz]
    }

    private fun initRouter() {
        try {
            // 获取路由表根
            val clazz = Class.forName("com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$app")
            val root = clazz.newInstance() as IRouteRoot
            // 可以得到路由 group group 的数据
            val map = mutableMapOf<String, Class<out IRouteGroup>>()
            root.loadInto(map)

            // 通过 group 加载对应组里面中所有的路由数据。
            val map2 = mutableMapOf<String, RouteMeta>()
            for (entry in map.entries) {
                val iRouteGroup = entry.value.newInstance()
                iRouteGroup.loadInto(map2)
            }

            for (entry in map2.entries) {
                // Copies the map key into the meta so callers can read the path from the meta
                // alone.
                entry.value.path = entry.key
                // Keyed by destination, so if several paths share one class, the last one iterated
                // wins.
                router[entry.value.destination] = entry.value
            }

        } catch (e: Exception) {
            // Failures are only printed, leaving the map empty or partly filled.
            e.printStackTrace()
        }
    }
}
