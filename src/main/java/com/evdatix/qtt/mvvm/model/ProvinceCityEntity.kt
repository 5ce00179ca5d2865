/*
 * Recursive name tree; an entity with an empty children list is a leaf.
 */
package com.evdatix.qtt.mvvm.model

data class ProvinceCityEntity(
        val name: String,
        val children: List<ProvinceCityEntity>
)
