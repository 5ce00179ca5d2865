/*
 * Holds a single to-do count as an immutable data holder.
 */
package com.evdatix.qtt.mvvm.model

data class MyWorkCountEntity(
        val toDoCount: Int)
