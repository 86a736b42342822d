/*
 * Fills a RecyclerView with the strings "20" down to "0" as soon as the screen is created. The
 * adapter is built lazily on its first use in onCreate, gets the list through setNewDatas, and is
 * then attached to the RecyclerView with a vertical LinearLayoutManager.
 */
package com.drasarex.asset.ui.serve

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drasarex.asset.R
import com.drasarex.asset.adapter.RecyclerAdapter

class CoordinatorLayoutTestActivity : AppCompatActivity() {

    /**
     * Created on first access, which is the setNewDatas call in onCreate; it starts from an empty
     * mutable list.
     */
    private val apt by lazy {
        object : RecyclerAdapter<String>(R.layout.item_service_brand_centre_detail, mutableListOf()) {
            override fun bindViewHolder(holder: ViewHoder, item: String, position: Int) {

            }
        }
    }
    val dataList = ArrayList<String>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coordinator_layout_test)
        // The range is inclusive and runs downward, so the list holds 21 entries with "20" first
        // and "0" last.
        for (position in 20 downTo 0)
            dataList.add(position.toString())
        apt.setNewDatas(dataList)

        findViewById<RecyclerView>(R.id.rv_test).apply {
            adapter = apt
            layoutManager = LinearLayoutManager(this@CoordinatorLayoutTestActivity)
        }
    }
}
