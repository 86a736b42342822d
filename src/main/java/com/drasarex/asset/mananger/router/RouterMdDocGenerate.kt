/*
 * Reads the same kapt-generated ARouter JSON as the RouterMap generator and writes a Markdown
 * guide for H5 pages that open native screens through window.app.jump. Each route entry gets a
 * heading with its description, its path and class name. A parameter table is added when the entry
 * lists params. The text is built in memory and then written in one step to a fixed absolute path.
 */
package com.drasarex.asset.mananger.router

import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.util.loge
import java.io.File

/**
 * markdown文档自动生成
 */
object RouterMdDocGenerate {
    @JvmStatic
    fun main(args: Array<String>) {
        // The relative path resolves against the working directory, and its backslash separators
        // match Windows.
        val filePathName =
            "${File("").absolutePath}\\app\\build\\generated\\source\\kapt\\debug\\com\\alibaba\\android\\arouter\\docs\\arouter-map-of-app.json"
        val infoFile = File(filePathName)
        if (!infoFile.exists()) {
            loge("请先编译一遍项目，以便生成路由文档")
            return
        }
        try {
            val json = infoFile.readText()
            // Values are parsed loosely as Any, so numbers come back as Double. Each value is
            // later cast to a list of entry maps.
            val data: Map<String, Any> = Gson().fromJson(json, object : TypeToken<Map<String, Any>>() {}.type) ?: return
            val mdText = buildString {
                append("""
                |# H5与原生交互规范之跳转Android界面 #
                |文档更新时间：${TimeUtils.getNowString()}
                |
                |
                |*H5跳转android界面使用window.app.jump方法*：
                |```
                |//无参数，比如跳转到求购店铺界面
                |window.app.jump("/other/askbuy");
                |//有参数，比如跳转到APP里的网页界面
                |window.app.jump("/other/web?url=http://www.site.example")
                |```
                |
                |
            """.trimMargin("|"))
                // Entries appear in the order Gson returns the groups, then the order within each
                // group's list.
                data.values.forEach { values ->
                    (values as List<Map<String, Any?>>).forEach { value ->
                        append("""
                        |
                        |#### <a href="#">${value["description"]}</a>
                        |   * **路由**：`${value["path"]}`
                        |   * **包名全路径**：`${value["className"]}`
                    """.trimMargin("|"))
                        appendln()
                        // Entries without a params key get no table at all, not an empty one.
                        if (value["params"] != null) {
                            append("""
                            |
                            |   * **参数**
                            |      | key        | 值类型  | 是否必传  | 备注   |
                            |      | ---------- | ---- | ----- | ---- |
                        """.trimMargin("|"))
                            appendln()
                            (value["params"] as List<Map<String, Any?>>).forEach { param ->
                                append("      | ${param["key"]}" +
                                        " | ${param["type"]}" +
                                        "  | ${param["required"]}" +
                                        " |  ${param["description"]}  |")
                                appendln()
                            }
                        }
                        // The four line breaks put blank space between entries.
                        appendln()
                        appendln()
                        appendln()
                        appendln()
                    }
                }
            }
            // Fixed drive path; writeText overwrites any earlier copy, and a missing drive ends in
            // the catch below.
            val mapFilePathName = "E://H5与原生交互规范之跳转Android界面.md"
            val mapFile = File(mapFilePathName)
            mapFile.writeText(mdText)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
}
