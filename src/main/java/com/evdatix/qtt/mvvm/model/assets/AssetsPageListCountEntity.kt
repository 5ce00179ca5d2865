/*
 * Pairs one page of items with the user's asset totals held in status.
 */
package com.evdatix.qtt.mvvm.model.assets

import com.evdatix.qtt.mvvm._base.BaseEntity

/**
 * 带 count、list、status 的分頁集合数据
 */
data class AssetsPageListCountEntity<T>(
        val page:Page<T>,
        val status: AssetsForUserTotal
): BaseEntity() {

    /**
     * count is its own field, so it can differ from list.size.
     */
    data class Page<T>(
            val count: Int,
            val list: List<T>
    )
}
