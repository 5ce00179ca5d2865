/*
 * An envelope whose list sits at the top level as list.
 */
package com.evdatix.qtt.mvvm._base

class EmojiListEntity<T>(val list: MutableList<T>) : BaseEntity()
