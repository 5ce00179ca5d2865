/*
 * Keeps an item's ViewBinding next to the root view that RecyclerView holds.
 */
package com.evdatix.qtt.ui._base_new

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class BaseVBRVVH<VB>(val vb: VB, itemView: View) : RecyclerView.ViewHolder(itemView)
