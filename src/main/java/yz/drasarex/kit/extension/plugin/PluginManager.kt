/*
 * Holds one shared plugin list seeded with three plugins; addPlugin appends to it and getAllPlugin
 * returns it directly.
 */
package yz.drasarex.kit.extension.plugin

object PluginManager {

    private val allPlugin = arrayListOf<BasePlugin>(
        AlbumPlugin(),
        CameraPlugin(),
        CommonlanguagePlugin()
    )

    fun addPlugin(plugin: BasePlugin) {
        allPlugin.add(plugin)
    }

    fun getAllPlugin(): List<BasePlugin> {
        return allPlugin
    }

}
