/*
 * Opens a local file in another app through a VIEW intent. openFile turns the File into a content
 * URI from Android N up (or a plain file URI below that) and maps its extension to a MIME type
 * through SUFFIXES. PDF and Office types go straight to the WPS activity when that package is
 * installed; otherwise a toast is shown and the app market listing is opened, with a browser page
 * as the fallback. Every other type goes to whichever app handles its MIME type. Each
 * startActivity call uses the application context from MyApp.getApp().
 */
package com.evdatix.qtt.ui.activity.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.core.content.FileProvider
import com.evdatix.qtt.MyApp
import java.io.File

class FileUtils {

    /**
     * Everything lives in the companion object, so callers use FileUtils.openFile(file) without
     * creating an instance.
     */
    companion object {

        //文件打开
        fun openFile(path: File) {
            val intent = Intent(Intent.ACTION_VIEW)
            // Android requires NEW_TASK when an activity is started from a non-activity context,
            // such as the application context used here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // These grant flags let the receiving app open the content URI, which it could not
            // read without them.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)

            // From Android N the file is shared as a content URI under the authority
            // "<packageName>.fileProvider"; that authority must match the provider declared in the
            // manifest. Older versions pass a plain file URI.
            val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // FileProvider throws IllegalArgumentException when the file lies outside the
                // paths configured for this authority.
                FileProvider.getUriForFile(
                    MyApp.getApp(), MyApp.getApp().packageName + ".fileProvider",
                    path
                )
            } else {
                Uri.fromFile(path)
            }

            // Example: "report.docx" maps to application/vnd.ms-word, which contains
            // "vnd.ms-word", so this branch is taken. This branch sets only the data, with no MIME
            // type, because the target activity is named explicitly.
            if (isNeedWPSOpen(path)) {
                if (isInstallWPS()) {
                    intent.setClassName(
                        "cn.wps.moffice_eng",
                        "cn.wps.moffice.documentmanager.PreStartActivity2"
                    )
                    intent.data = uri
                    MyApp.getApp().startActivity(intent)
                } else {
                    Toast.makeText(MyApp.getApp(), "请下载安装WPS", Toast.LENGTH_LONG).show()
                    // The toast and the market redirect happen together; the file itself is not
                    // opened on this path.
                    downloadWPS()
                }
            } else {
                // Nothing here catches ActivityNotFoundException, so if no app handles the MIME
                // type the exception reaches the caller.
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                //设置intent的data和Type属性。
                intent.setDataAndType(
                    uri,
                    getMIMEType(path)
                )
                MyApp.getApp().startActivity(intent)
            }
        }

        private fun downloadWPS() {
            //前往应用市场
            openApplicationMarket("cn.wps.moffice_eng")
        }

        private fun openApplicationMarket(packageName: String) {
            // startActivity throws when no app handles the market: scheme, and the catch then
            // opens a web download page instead.
            try {
                val str =
                    "market://details?id=$packageName"
                val localIntent = Intent(Intent.ACTION_VIEW)
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                localIntent.data = Uri.parse(str)
                MyApp.getApp().startActivity(localIntent)
            } catch (e: Exception) {
                //没有应用市场，通过浏览器跳转到下载页
                e.printStackTrace()
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.data = Uri.parse("https://a.myapp.com/o/simple.jsp?pkgname=cn.wps.moffice_eng&g_f=992084")
                MyApp.getApp().startActivity(intent)
            }
        }

        //是否安装WPS
        private fun isInstallWPS(): Boolean {
            return isInstall(MyApp.getApp(), "cn.wps.moffice_eng")
        }

        //判断是否需要wps打开
        private fun isNeedWPSOpen(path: File): Boolean {
            val keys = getMIMEType(path)
            return keys.contains("pdf") ||
                    keys.contains("vnd.ms-powerpoint") ||
                    keys.contains("vnd.ms-word") ||
                    keys.contains("vnd.ms-excel")
        }

        //android获取一个用于打开Word文件的intent
        private fun getWordFileIntent(filePath: String): Intent {
            val file = File(filePath)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Here the FileProvider URI is used from Android O, while openFile switches at N.
            val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                FileProvider.getUriForFile(
                    MyApp.getApp(), MyApp.getApp().packageName + ".fileProvider",
                    File("$file")
                )
            } else {
                Uri.fromFile(File("$file"))
            }

            val keys = getMIMEType(file)

            // Unlike isNeedWPSOpen, this check also sends plain text and HTML to WPS.
            if (keys.contains("pdf") ||
                keys.contains("vnd.ms-powerpoint") ||
                keys.contains("vnd.ms-word") ||
                keys.contains("vnd.ms-excel") ||
                keys.contains("text/plain") ||
                keys.contains("text/html")//txt和html也优先用WPS打开
            ) {
                if (isInstallWPS()) {
                    //wps
                    intent.setClassName(
                        "cn.wps.moffice_eng",
                        "cn.wps.moffice.documentmanager.PreStartActivity2"
                    )
                    intent.data = uri
                } else {
                    //系统
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    // The system fallback sets the MIME type so Android can pick a matching
                    // viewer.
                    intent.setDataAndType(uri, keys)
                }
            } else {
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.setDataAndType(uri, keys)
            }
            // The intent is only returned, not started; the caller must call startActivity with
            // it.
            return intent
        }

        private fun getMIMEType(file: File): String {
            var type = "*/*"
            val fileName = file.name
            //最后一个.后的内容就是文件后缀名，没有.时取整个文件名
            val index = fileName.lastIndexOf(".")
            val fileType = fileName.substring(index + 1, fileName.length).lowercase()
            // The docx, pptx and xlsx suffixes map to the older Office types, so the substring
            // checks in isNeedWPSOpen and getWordFileIntent catch them too.
            for ((key, value) in SUFFIXES) {
                if (key == fileType) {
                    type = value
                    break
                }
            }
            return type
        }

        private fun isInstall(context: Context, packageName: String): Boolean {
            var b = false
            val packageManager = context.packageManager
            // The result is false unless a package name in the list equals the given one, ignoring
            // case.
            val packageInfoList = packageManager.getInstalledPackages(0)
            for (i in packageInfoList.indices) {
                if (packageInfoList[i].packageName.equals(packageName, ignoreCase = true)) {
                    b = true
                    break
                }
            }
            return b
        }

        //常用的文件后缀名
        private val SUFFIXES = mapOf(
            "pdf" to "application/pdf",
            "ppt" to "application/vnd.ms-powerpoint",
            "pptx" to "application/vnd.ms-powerpoint",
            "doc" to "application/vnd.ms-word",
            "docx" to "application/vnd.ms-word",
            "xls" to "application/vnd.ms-excel",
            "xlsx" to "application/vnd.ms-excel",
            "txt" to "text/plain",
            "htm" to "text/html",
            "html" to "text/html",
            "jpg" to "image/*",
            "bmp" to "image/*",
            "jpeg" to "image/*",
            "png" to "image/*",
            "gif" to "image/*",
            "mp3" to "audio/*",
            "mid" to "audio/*",
            "ogg" to "audio/*",
            "m4a" to "audio/*",
            "xmf" to "audio/*",
            "wav" to "audio/*",
            "3gp" to "video/*",
            "mp4" to "video/*",
            "apk" to "application/vnd.android.package-archive"
        )

    }

}
