package com.evdatix.qtt.mvvm._base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.ParameterizedType

/**
 * RecyclerView adapter over a data-binding item. The binding class is the second type argument of
 * the subclass's direct superclass, and each row comes from its static inflate(inflater, parent, false).
 */
abstract class BaseAdapter<T, VB : ViewDataBinding>(val list: MutableList<T>) :
    RecyclerView.Adapter<BaseAdapter.VH<VB>>() {

    class VH<VB : ViewDataBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    private var emptyView: View? = null

    abstract fun convert(itemBinding: VB, bean: T, position: Int)

    /** The view shows while the list is empty, checked on every data change. */
    fun setEmptyView(view: View) {
        emptyView = view
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = showEmpty()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = showEmpty()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = showEmpty()
        })
        showEmpty()
    }

    private fun showEmpty() {
        emptyView?.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH<VB> {
        val cls = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VB>
        val inflate = cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        return VH(inflate.invoke(null, LayoutInflater.from(parent.context), parent, false) as VB)
    }

    override fun onBindViewHolder(holder: VH<VB>, position: Int) {
        convert(holder.binding, list[position], position)
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = list.size
}
