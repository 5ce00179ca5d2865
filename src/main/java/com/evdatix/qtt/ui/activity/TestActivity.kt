/*
 * Shows the ac_test layout under a title bar titled 测试.
 */
package com.evdatix.qtt.ui.activity

import com.evdatix.qtt.R
import com.evdatix.qtt.ui._base.BaseActivity

class TestActivity : BaseActivity() {

    override fun isWantTitleBar(): Boolean {
        return true;
    }

    override fun getLayoutId(): Int {
        return R.layout.ac_test
    }

    override fun initData() {
        setTitleName("测试")
    }
}
