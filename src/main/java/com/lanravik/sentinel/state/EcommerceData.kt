/*
 * Fixed pick-lists for visitor entry: four e-commerce entries built once and shared, and a list of
 * 35 two-letter codes made anew on each call.
 */
package com.lanravik.sentinel.state

import com.lanravik.network.model.EcommerceListResponse
import com.lanravik.sentinel.R

/**
 * Four fixed entries; each leaves icon at its default.
 */
private val ecommerceList = listOf(EcommerceListResponse("FLPKT", "Flipkart", drawableId = R.drawable.flipkart), EcommerceListResponse("AMAZN", "Amazon", drawableId = R.drawable.amazon), EcommerceListResponse("MYTA", "Myntra", drawableId = R.drawable.myntra), EcommerceListResponse("SWGY", "Swiggy", drawableId = R.drawable.swiggy))

/**
 * Each call builds a new anonymous ArrayList subclass filled in its init block, so a caller may
 * add to or remove from its list without others seeing it.
 */
fun geStateList(): ArrayList<String> = object : ArrayList<String>() {
    init {
        add("AP")
        add("AR")
        add("BR")
        add("CG")
        add("CH")
        add("DD")
        add("DL")
        add("DN")
        add("GA")
        add("GJ")
        add("HP")
        add("HR")
        add("JH")
        add("JK")
        add("KA")
        add("KL")
        add("LD")
        add("MH")
        add("ML")
        add("MN")
        add("MP")
        add("MZ")
        add("NL")
        add("OD")
        add("OR")
        add("PB")
        add("PY")
        add("RJ")
        add("SK")
        add("TN")
        add("TS")
        add("TR")
        add("UP")
        add("UK")
        add("WB")
    }
}

/**
 * Returns the one shared list built when the file loads.
 */
fun getEcommerceList(): List<EcommerceListResponse> = ecommerceList
