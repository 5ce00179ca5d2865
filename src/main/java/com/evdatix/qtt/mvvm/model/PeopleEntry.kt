/*
 * Wraps tree data as a list of untyped maps. The nested classes model two levels of child lists,
 * but treeData does not use them.
 */
package com.evdatix.qtt.mvvm.model

import com.evdatix.qtt.mvvm._base.BaseEntity

data class PeopleEntry(
    val treeData: List<Map<String, Any>>
) : BaseEntity() {
    data class Children(
        val children: List<Children_2>
    ) {
        data class Children_2(
            val children: List<Map<String, Any>>
        ) {
            // Prints under the enclosing class's name
            override fun toString(): String {
                return "Children(children=$children)"
            }
        }
    }
}
