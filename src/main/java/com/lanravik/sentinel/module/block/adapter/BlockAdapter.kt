/*
 * Feeds BlockModel items to NameFilterAdapter, which shows and filters them in R.id.txt_name.
 */
package com.lanravik.sentinel.module.block.adapter

import android.content.Context
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.block.model.BlockModel
import com.lanravik.sentinel.module.common.NameFilterAdapter

/**
 * Block picker: rows show the block name.
 */
class BlockAdapter(context: Context, resource: Int, items: List<BlockModel>) :
    NameFilterAdapter<BlockModel>(context, resource, R.id.txt_name, items) {

    /**
     * A null blockName shows blank and never matches typed text.
     */
    override fun nameOf(item: BlockModel): String? = item.blockName
}
