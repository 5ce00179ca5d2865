/*
 * Shows a consent screen before the app continues. The body text gets two coloured, clickable
 * ranges that open the user agreement and the privacy policy in H5Activity. One button just closes
 * the screen. The other records consent, calls MyApp's extracted, starts LaunchActivity and closes
 * this screen.
 */
package com.evdatix.qtt.ui

import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View

import com.evdatix.qtt.MyApp
import com.evdatix.qtt.databinding.AcPrivateBinding
import com.evdatix.qtt.ui._base_new.BaseVBActivity
import com.evdatix.qtt.ui.activity.LaunchActivity
import com.evdatix.qtt.ui.activity.webview.H5Activity
import com.evdatix.qtt.utils.IntentKey
import com.evdatix.qtt.utils.sharedpreferences.UserShared

class PrivateActivity: BaseVBActivity<AcPrivateBinding>() {
    override fun getViewBinding(inflater: LayoutInflater): AcPrivateBinding = AcPrivateBinding.inflate(inflater)
    override fun initData() {
        mVB.llTitleBar.tvTitleBarTitle.text = "欢迎使用示例办公APP"
        val string = "您也可以在设置中关闭以上权限，请在使用示例办公之前查看并同意完整的用户协议和隐私政策。"
        // Both ranges are found with indexOf on the fixed text. The first runs from 用户协议 up to,
        // but not including, the first 和. The second runs from 隐私政策 up to the final 。. If the
        // wording changes so that a marker appears earlier or is missing, the bounds shift or
        // become -1 and setSpan rejects them.
        val pList = SpannableString(string)
        //为第一个关键字添加文本，同时设置文本的文本颜色
        pList.setSpan(ForegroundColorSpan(Color.parseColor("#6058FD")),string.indexOf("用户协议"),string.indexOf("和"),0)
        //为第一个关键字添加点击事件
        pList.setSpan(object :ClickableSpan(){
            // Calling super first keeps the default link styling, such as the underline. The
            // colour is then replaced so the clickable range matches the ForegroundColorSpan
            // colour.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#6058FD")
            }

            override fun onClick(widget: View) {
                // The bundle carries the page title and the document address under IntentKey keys,
                // for H5Activity to load.
                val bundle = baseBundle
                bundle.putString(IntentKey.titleName,"用户协议")
                bundle.putString(IntentKey.h5url,"https://docs.example/protocol/userAgreement.html")
                startActivityCustom(H5Activity::class.java,bundle)
            }
        },string.indexOf("用户协议"),string.indexOf("和"),Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        //为第二个关键字添加文本，同时设置文本的文本颜色
        pList.setSpan(ForegroundColorSpan(Color.parseColor("#6058FD")),string.indexOf("隐私政策"),string.indexOf("。"),0)
        //为第二个关键字添加点击事件
        pList.setSpan(object :ClickableSpan(){
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#6058FD")
            }

            override fun onClick(widget: View) {
                val bundle = baseBundle
                bundle.putString(IntentKey.titleName,"隐私政策")
                bundle.putString(IntentKey.h5url,"https://docs.example/protocol/privacyPolicy.html")
                startActivityCustom(H5Activity::class.java,bundle)
            }
        },string.indexOf("隐私政策"),string.indexOf("。"),Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan
        // objects, so neither range would open its page.
        mVB.tvPrivate.movementMethod = LinkMovementMethod.getInstance()
        mVB.tvPrivate.text = pList//把内容设置到TextView对象中
        mVB.btNoAgree.setOnClickListener {
            finish()
        }
        mVB.btAgree.setOnClickListener {
            // Consent is stored before the app continues. Finishing after starting LaunchActivity
            // removes this screen from the back stack, so pressing back does not return to it.
            UserShared.setIsAgree(true)
            MyApp.getInstance().extracted()
            startActivity(Intent(mContext,LaunchActivity::class.java))
            finish()

        }
    }

}
