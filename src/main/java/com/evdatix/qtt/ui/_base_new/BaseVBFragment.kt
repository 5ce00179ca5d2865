/*
 * Base fragment that inflates its view through a subclass-supplied ViewBinding. Hooks run in a
 * fixed order: initViewModel in onCreateView, then onCreateViewFinish in onActivityCreated, then
 * initData on the first onResume only. refreshData runs on every onResume after that.
 */
package com.evdatix.qtt.ui._base_new

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.evdatix.qtt.ui._base.BaseLddFragment

abstract class BaseVBFragment<VB : ViewBinding> : BaseLddFragment() {
    protected var TAG: String = ""
    private var _binding: VB? = null
    /**
     * Non-null view of _binding; reading it before onCreateView sets the binding throws
     * NullPointerException.
     */
    val mVB: VB
        get() = _binding!!


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        TAG = this.javaClass.simpleName
        _binding = getViewBinding(inflater, container)
        // Returning null here leaves the fragment without a view.
        if (_binding == null) {
            showToast("ViewBinding 未初始化！")
            return null
        }

        initViewModel()


        return mVB.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        onCreateViewFinish() //View创建完毕
    }

    private var isInit = false
    override fun onResume() {
        super.onResume()
        Log.i(TAG, "=============onResume============")
        // isInit makes initData run once per instance. The first resume calls initData then
        // refreshData; later resumes call only refreshData.
        if (!isInit) {
            initData()
            isInit = true
        }
        refreshData()
    }


    /**
     * attachToRoot defaults to false because the fragment manager attaches the returned root
     * itself.
     */
    protected abstract fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean = false
    ): VB


    /**
     * 在 onActivityCreated 中执行
     * 进行 控件，引用变量 初始化
     */
    protected open fun onCreateViewFinish() {
    }

    protected open fun initViewModel() {
    }

    /**
     * 在 ViewPager中使用 Fragment 切页刷新
     * 在 onResume 中刷新
     */
    protected open fun refreshData() {}

    protected abstract fun initData()

}
