/*
 * Sets the screen title, then asks for fine location permission and builds the two attendance
 * pages only once the permission callback arrives. The tab RadioGroup stays hidden until then, so
 * tabs never show without pages behind them. The ViewPager and the RadioGroup are kept in step
 * both ways: selecting a page checks the button at the same index, and checking a button moves the
 * pager. toTongJi switches to the second page by checking its button, which goes through that same
 * listener.
 */
package com.evdatix.qtt.ui.activity.home.kaoqin

import android.Manifest
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.evdatix.qtt.R
import com.evdatix.qtt.ui._base.BaseActivity
import com.evdatix.qtt.ui.fragment.homepage.kaoqin.DaKaKaoQinNewFragment
import com.evdatix.qtt.ui.fragment.homepage.kaoqin.KQTJMainFragment
import com.evdatix.qtt.utils.IntentKey
import com.evdatix.qtt.utils.PermissionUtil
import com.evdatix.qtt.utils.gone
import com.evdatix.qtt.utils.visible
import androidx.fragment.app.FragmentPagerAdapter

class KaoQinActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.ac_kaoqin
    override fun isWantTitleBar(): Boolean = true

    override fun initData() {
        // Default title, replaced below when the intent carries a title extra.
        setTitleName("日常考勤")

        val name = intent.getStringExtra(IntentKey.titleName)
        name?.let {
            setTitleName(it)
        }

        var rgKaoQinTab = findViewById<RadioGroup>(R.id.rgKaoQinTab)
        rgKaoQinTab.gone()

        //获取定位权限
        PermissionUtil.init()
            .isDeniedFinish(true)
            .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            .setCallBack(object : PermissionUtil.PermissionCheckCallBack {
                override fun onEnterNextStep() {
                    // If this callback never fires, the pager gets no adapter and the tabs stay
                    // hidden.
                    initFragment()
                }
            })
            .requestPermissions(this)
    }

    private fun initFragment() {
        val dakaFragment = DaKaKaoQinNewFragment()
        val connectFragment = KQTJMainFragment()
        // The list order fixes the page indexes: DaKaKaoQinNewFragment is page 0 and
        // KQTJMainFragment is page 1, which the tab listener below hard-codes.
        val fragmentList = mutableListOf<Fragment>(dakaFragment, connectFragment)


        // Only the visible fragment is resumed. getItem hands back the same two instances held in
        // fragmentList rather than creating new ones.
        findViewById<ViewPager>(R.id.vpKaoQinList).adapter =
            object : FragmentPagerAdapter(
                supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
            ) {
                override fun getCount(): Int = fragmentList.size
                override fun getItem(position: Int) = fragmentList[position]
            }

        findViewById<ViewPager>(R.id.vpKaoQinList).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Assumes the group's child at this index is a RadioButton, so the button order in
                // the layout must match fragmentList.
                val childAt = findViewById<RadioGroup>(R.id.rgKaoQinTab).getChildAt(position)
                (childAt as RadioButton).isChecked = true
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        val rgKaoQinTab = findViewById<RadioGroup>(R.id.rgKaoQinTab)
        rgKaoQinTab.visible()

        // Maps each button id to its page index. Any other id leaves the pager where it is.
        findViewById<RadioGroup>(R.id.rgKaoQinTab).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                findViewById<RadioButton>(R.id.rbKaoQinTabDaKa).id -> {
                    findViewById<ViewPager>(R.id.vpKaoQinList).currentItem = 0
                }
                findViewById<RadioButton>(R.id.rbKaoQinTabTongJi).id -> {
                    findViewById<ViewPager>(R.id.vpKaoQinList).currentItem = 1
                }
            }
        }
    }

    /**
     * Before initFragment runs, no checked-change listener is attached, so this only checks the
     * button and the page does not change.
     */
    fun toTongJi() {
        findViewById<RadioGroup>(R.id.rgKaoQinTab).check(R.id.rbKaoQinTabTongJi)
    }
}
