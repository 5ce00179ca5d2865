/*
 * Turns a numeric points type into the server's string code and sends it through the inherited
 * request helper. _saveJiFenData is passed as the target holder that saveJiFenData exposes
 * read-only.
 */
package com.evdatix.qtt.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evdatix.qtt.mvvm._base.BaseViewModel
import com.evdatix.qtt.mvvm._base.DataEntity
import com.evdatix.qtt.mvvm.model.jifen.SaveJiFenEntity

class JiFenViewModel : BaseViewModel() {

    private val _saveJiFenData by lazy { MutableLiveData<DataEntity<SaveJiFenEntity>>() }
    val saveJiFenData: LiveData<DataEntity<SaveJiFenEntity>>
        get() = _saveJiFenData

    /**
     * 添加积分
     * @param type
     *                 type：1：每日首次登录积分，2：新闻阅读积分，3：健康笔记积分
     * 参数code:
    标识	“login”	签到
    标识	“read”	新闻阅读
    标识	“feedback”	健康笔记
     */
    fun addJiFen(type:Int) {
        // For example, addJiFen(2) sends "read". Any type other than 1, 2 or 3 yields an empty
        // code, and the request is still made.
        val code = when (type) {
            1 -> "login"
            2 -> "read"//新闻阅读
            3 -> "feedback"//健康笔记
            else -> ""
        }
        request(
            "新增积分", _saveJiFenData
        ) {
            apiServer.addJiFenNew(
                "新增积分", code
            )
        }
    }

}
