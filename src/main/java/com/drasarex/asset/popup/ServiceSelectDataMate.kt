/*
 * Turns a ServiceSelectData into an ordered list of title and item-list entries for a selection
 * popup. SelectDataMap adds one group for each non-null field among country, risks, serivces and
 * hangye, in that fixed order. The groups go into a LinkedHashMap, so entry order follows
 * insertion. hangye is not copied directly; transformHangyeData rebuilds it as a two-level tree.
 */
package com.drasarex.asset.popup

import com.drasarex.asset.bean.SelectDetailData
import com.drasarex.asset.bean.SelectMapData
import com.drasarex.asset.bean.ServiceSelectData

class ServiceSelectDataMate{

    fun SelectDataMap(selectData:ServiceSelectData): ArrayList<Map.Entry<String,ArrayList<SelectDetailData>>> {
        val data = linkedMapOf<String,ArrayList<SelectDetailData>>()
        val entry = arrayListOf<Map.Entry<String,ArrayList<SelectDetailData>>>()
        // A null field adds no entry, while an empty non-null list still adds its title with no
        // items.
        if (selectData.country != null){
            data["选择国家地区"] = arrayListOf()
            for (item in selectData.country.orEmpty()){
                data["选择国家地区"]?.add(item)
            }
        }
        if (selectData.risks != null){
            data["申请体系"] = arrayListOf()
            for (item in selectData.risks.orEmpty()){
                data["申请体系"]?.add(item)
            }
        }
        if (selectData.serivces != null){
            data["专利类型"] = arrayListOf()
            for (item in selectData.serivces.orEmpty()){
                data["专利类型"]?.add(item)
            }
        }
        if (selectData.hangye != null){
            data["选择行业"] = arrayListOf()
            data["选择行业"]?.addAll(transformHangyeData(selectData.hangye))
        }
        // Copying the entries into an ArrayList lets callers index the groups by position.
        entry.addAll(data.entries)
        return entry
    }

    /**
     * For each SelectMapData, builds one node from its id and name, holding three fixed subgroups,
     * each filled from one map in item.lists.
     */
    private fun transformHangyeData(hangye: List<SelectMapData>?):ArrayList<SelectDetailData>{
        val hangyes = arrayListOf<SelectDetailData>()
        if (hangye != null){
            for (item in hangye){
                // A missing key gives a null map, and that group is built with no
                // children.
                val gl = item.lists["gl"] as Map<Int,String>?
                val zy = item.lists["zy"] as Map<Int,String>?
                val hx = item.lists["hx"] as Map<Int,String>?
                val glData = gl?.map {
                    // Each map entry becomes one leaf, in the map's iteration order; for example
                    // {3:"A", 5:"B"} gives two leaves, with 3 and 5 as the second argument.
                    SelectDetailData(arrayListOf(),it.key,0,it.value)
                }?.toMutableList() as ArrayList<SelectDetailData>? ?: arrayListOf()
                val zyData = zy?.map {
                    SelectDetailData(arrayListOf(),it.key,0,it.value)
                }?.toMutableList() as ArrayList<SelectDetailData>? ?: arrayListOf()
                val hxData = hx?.map {
                    SelectDetailData(arrayListOf(),it.key,0,it.value)
                }?.toMutableList() as ArrayList<SelectDetailData>? ?: arrayListOf()
                // The subgroups pass 0 as their second argument, and their order is fixed.
                val hangyeData = arrayListOf<SelectDetailData>(
                    SelectDetailData(glData,0,0,"关联类别"),
                    SelectDetailData(zyData,0,0,"重要类别"),
                    SelectDetailData(hxData,0,0,"包含分类"),
                )
                hangyes.add(SelectDetailData(hangyeData,item.id,0,item.name))
            }

        }
        // Empty when hangye is null or has no items.
        return hangyes
    }





}
