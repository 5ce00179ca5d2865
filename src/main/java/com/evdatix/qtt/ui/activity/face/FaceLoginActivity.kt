/*
 * Signs a user in by face. Once the preview view has been squared and camera permission granted, a
 * CameraHelper starts the preview, and a repeating 3-second timer clicks the submit button once
 * the helper exists. The submit button asks the helper for a photo, which arrives in onPreview and
 * is decoded, rotated, saved to the cache, compressed with Luban and passed to vm.faceCollect. The
 * view model's finish state re-arms the preview and timer, and its login data is stored in
 * UserShared before TUIKit login opens MainFrameActivity. mIsTakingPhoto is shared by the click
 * handler and the lifecycle callbacks so the camera is not stopped or restarted while a capture is
 * in flight.
 */
package com.evdatix.qtt.ui.activity.face

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.hardware.camera2.CameraDevice
import android.os.Build
import android.os.Handler
import android.util.Log
import android.util.Size
import android.view.ViewTreeObserver
import androidx.lifecycle.Observer
import com.bjtsn.dylan.requestpermission.RequestPermission
import com.bxkj.teacher.v2.ui.test.query.face.help.CameraHelper
import com.bxkj.teacher.v2.ui.test.query.face.help.CameraListener
import com.evdatix.qtt.MyApp
import com.evdatix.qtt.R
import com.evdatix.qtt.mvp.model.entity.FaceLoginModel
import com.evdatix.qtt.mvvm._base.BaseViewModel
import com.evdatix.qtt.thirdpush.OffLineInit
import com.evdatix.qtt.ui._base_new.BaseNewVMActivity
import com.evdatix.qtt.ui.activity.MainFrameActivity
import com.evdatix.qtt.ui.activity.face.utils.PhotoBitmapUtils
import com.evdatix.qtt.ui.activity.face.vm.FaceLoginVM
import com.evdatix.qtt.ui.activity.face.widget.CircleTextureBorderView
import com.evdatix.qtt.ui.activity.face.widget.RoundTextureView
import com.evdatix.qtt.utils.sharedpreferences.UserShared
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.TIMOfflinePushSettings
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.utils.ImageUtil
import kotlinx.android.synthetic.main.v2_fm_face_detect.*
import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.min
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class FaceLoginActivity : BaseNewVMActivity<FaceLoginVM>(), CameraListener {
	private var mCameraHelper: CameraHelper? = null
	/**
	 * Set by the submit click and cleared by setResumePreview; while true, onResume and onPause
	 * leave the camera alone.
	 */
	private var mIsTakingPhoto = false
	/**
	 * Created on the activity's thread; onDestroy clears its pending callbacks.
	 */
	private val mHandler = Handler()

	companion object {
		// Used both as the camera to open and to choose the rotation in onPreview, where "1" maps
		// to 270 degrees.
		private const val CAMERA_ID = "1"
	}

	override fun initData() {
		setTitleName("人脸登录")
		initViews()

		// Starts polling before the camera exists; the runnable reschedules itself until
		// initCamera has set mCameraHelper.
		startCameraDelay()
	}

	/**
	 * Each call queues one runnable 3000 ms ahead: a null helper means another wait, otherwise a
	 * single programmatic click starts a capture without user input.
	 */
	private fun startCameraDelay() {
		mHandler.postDelayed({
			if (mCameraHelper == null) {
				startCameraDelay()
			} else {
				btnSubmit.performClick()
			}
		}, 3000L)
	}

	private fun initViews() {
		// Reaching REQUEST_FINISH re-enables submit and restarts the preview, which also schedules
		// the next automatic capture.
		vm.requestStateEntity.observe(this, Observer<BaseViewModel.RequestStateEntity> {
			if (it.state == BaseViewModel.RequestState.REQUEST_FINISH) {
				btnSubmit.isEnabled = true
				setResumePreview()
			}
		})

		// These setters must run before imLogin, which reads the IM id and signature back from
		// UserShared rather than from the model.
		vm.agreeFriendLiveData.observe(this) { model: FaceLoginModel ->

			UserShared.setUserToken(model.token)
			UserShared.setUserImId(model.imId)
			UserShared.setUserIMsig(model.sign)
			UserShared.setLoginAccount(model.no)
			UserShared.setLoginPassword(model.password)
			imLogin(model)

		}

		border_view.setScanEnabled(true)
		// Disabling the button blocks further photo requests until REQUEST_FINISH or a compression
		// error re-enables it.
		btnSubmit.setOnClickListener {
			mIsTakingPhoto = true
			border_view.setTipsText("提交数据中...", true)
			mCameraHelper?.takePhoto()
			btnSubmit.isEnabled = false
		}

		// Waits for the first real layout so width and height are known; the listener removes
		// itself and runs once.
		round_texture_view.viewTreeObserver.addOnGlobalLayoutListener(object :
			ViewTreeObserver.OnGlobalLayoutListener {
			override fun onGlobalLayout() {
				round_texture_view.viewTreeObserver.removeOnGlobalLayoutListener(this)
				val layoutParams = round_texture_view.layoutParams
				// The shorter side becomes both dimensions, e.g. 720x1000 becomes 720x720, and
				// that size is the circle width given to the border.
				val min = min(round_texture_view.width, round_texture_view.height)
				layoutParams.width = min
				layoutParams.height = min
				round_texture_view.layoutParams = layoutParams
				round_texture_view.turnRound()
				border_view.setCircleTextureWidth(min)
				// Permission is requested only after sizing because initCamera reads these layout
				// params as the preview size.
				RequestPermission(this@FaceLoginActivity)
					.requestPermission(Manifest.permission.CAMERA)
					.setPermissionCheckCallBack(object : RequestPermission.PermissionCheckCallBack {
						override fun onSucceed() {
							initCamera()
						}

						override fun onReject(vararg permission: String) {
							showToast("您拒绝了拍照权限,无法进行人脸采集")
						}

						override fun onRejectAndNoAsk(vararg permission: String) {
							showToast("您拒绝了拍照权限,无法进行人脸采集")
						}
					})
			}
		})
	}

	/**
	 * Stop then start restarts the preview, and startCameraDelay arms another automatic capture 3
	 * s later.
	 */
	fun setResumePreview() {
		mIsTakingPhoto = false
		switchText("请正视前方")
		mCameraHelper?.stop()
		mCameraHelper?.start()
		startCameraDelay()
	}

	override fun onResume() {
		super.onResume()
		if (!mIsTakingPhoto) {
			try {
				mCameraHelper?.start()
			} catch (e: Exception) {
				e.printStackTrace()
			}
		}
	}

	override fun onPause() {
		super.onPause()
		if (!mIsTakingPhoto) {
			mCameraHelper?.stop()
		}
	}

	/**
	 * Dropping pending runnables keeps the polling loop from clicking submit after destruction.
	 */
	override fun onDestroy() {
		super.onDestroy()
		mHandler.removeCallbacksAndMessages(null)
		if (mCameraHelper != null) {
			mCameraHelper?.release()
		}
		border_view?.stop()
	}

	@SuppressLint("MissingPermission", "WrongConstant")
	internal fun initCamera() {
		val builder = CameraHelper.Builder()
			.cameraListener(this)
			.specificCameraId(CAMERA_ID)
			.mContext(mContext)
			.previewOn(round_texture_view)
			.previewViewSize(
				Point(
					round_texture_view.layoutParams.width,
					round_texture_view.layoutParams.height
				)
			)
			.rotation(windowManager?.defaultDisplay?.rotation ?: 0)
		mCameraHelper = builder.build()
		mCameraHelper?.start()

		switchText("请正视前方")
	}

	/**
	 * Height is rescaled from the fixed width to keep the preview's aspect, swapping sides when
	 * the display is rotated by 90 or 270. For width 720 and preview 1280x720, orientation 90
	 * gives 720*1280/720 = 1280, and orientation 0 gives 720*720/1280 = 405.
	 */
	override fun onCameraOpened(cameraDevice: CameraDevice, cameraId: String, previewSize: Size, displayOrientation: Int, isMirror: Boolean) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			runOnUiThread {
				val layoutParams = round_texture_view.layoutParams
				if (displayOrientation % 180 == 0) {
					layoutParams.height = layoutParams.width * previewSize.height / previewSize.width
				} else {
					layoutParams.height = layoutParams.width * previewSize.width / previewSize.height
				}
				round_texture_view.layoutParams = layoutParams
			}
		}
	}

	override fun onCameraClosed() {

	}

	override fun onCameraError(e: Exception) {

	}

	/**
	 * The bytes are decoded as an encoded image, then rotated according to CAMERA_ID before being
	 * saved and compressed.
	 */
	override fun onPreview(byteArray: ByteArray) {
		runOnUiThread { switchText("检测人脸中..", true) }
		val bitmap = bytes2Bimap(byteArray)
		val rotaingImageView = PhotoBitmapUtils.rotaingImageView(
			when (CAMERA_ID) {
				"0" -> 90
				"1" -> 270
				else -> 90
			},
			bitmap
		)

		if (rotaingImageView != null) {
			compressScale(rotaingImageView)
			val f = saveBitmapFile(rotaingImageView)

			if (f != null) {

				Luban.with(mContext).load(f).setCompressListener(object : OnCompressListener {
					override fun onStart() {

					}

					// The uncompressed file is deleted and only Luban's output is uploaded.
					override fun onSuccess(file: File) {
						if (f.exists()) {
							f.delete()
						}
						vm.faceCollect(file)

					}

					// Restores the button and preview so the timer triggers another attempt.
					override fun onError(e: Throwable) {
						runOnUiThread {
							btnSubmit.isEnabled = true
							setResumePreview()
						}
					}

				}).launch()
			}
		}
	}

	/**
	 * Posted to the UI thread so camera callbacks can call it; empty text is ignored.
	 */
	private fun switchText(shadowContent: String, stopAnim: Boolean = false) {
		runOnUiThread {
			if (shadowContent.isNotEmpty()) {
				border_view.setTipsText(shadowContent, stopAnim)
			}
		}
	}

	/**
	 * An empty array returns null without calling the decoder.
	 */
	private fun bytes2Bimap(b: ByteArray): Bitmap? {
		return if (b.isNotEmpty()) {
			BitmapFactory.decodeByteArray(b, 0, b.size)
		} else {
			null
		}
	}


	/**
	 * Encodes to JPEG at quality 100, re-encoding at 80 when the result exceeds 1024 KB, then
	 * derives inSampleSize by truncating the larger side divided by 512.
	 */
	private fun compressScale(image: Bitmap): Bitmap {
		val baos = ByteArrayOutputStream()
		image.compress(Bitmap.CompressFormat.JPEG, 100, baos)
		//判断如果图片大于1M,进行压缩避免在生成图片（BitmapFactory.decodeStream）时溢出
		if ((baos.toByteArray().size / 1024) > 1024) {
			//重置baos即清空baos
			baos.reset()
			//压缩品质
			image.compress(Bitmap.CompressFormat.JPEG, 80, baos)
		}
		//这里压缩不是减少bitmap的内存。而是减少baos的内存 ，因此还需把baos 放入bitmap
		var isBm = ByteArrayInputStream(baos.toByteArray())
		val newOpts = BitmapFactory.Options()
		//开始读入图片，此时把options.inJustDecodeBounds 设回true了
		newOpts.inJustDecodeBounds = true;
		var bitmap = BitmapFactory.decodeStream(isBm, null, newOpts)
		newOpts.inJustDecodeBounds = false
		// For 1920x1080, the width is larger and over 512, so 1920/512 = 3.75 gives a sample size
		// of 3. A square 600x600 matches neither branch and stays at 1.
		val w = newOpts.outWidth
		val h = newOpts.outHeight
		val hh = 512f//这里设置高度

		val ww = 512f//这里设置宽度

		//缩放比，由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
		var be = 1;//be=1表示不缩放
		be = if (w > h && w > ww) {//如果宽度大的话根据宽度固定大小缩放
			(newOpts.outWidth / ww).toInt()
		} else if (w < h && h > hh) {//如果高度高的话根据高度固定大小缩放
			(newOpts.outHeight / hh).toInt()
		} else {
			1
		}
		// Guards against a zero result, since the division truncates.
		if (be <= 0) be = 1//be=1表示不缩放
		newOpts.inSampleSize = be //设置缩放比例
		//重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
		isBm = ByteArrayInputStream(baos.toByteArray())
		bitmap = ImageUtil.compressImage(BitmapFactory.decodeStream(isBm, null, newOpts))
		return bitmap
	}

	/**
	 * Each photo goes to cacheDir/face under a millisecond timestamp name, and an IOException
	 * yields null.
	 */
	private fun saveBitmapFile(bitmap: Bitmap): File? {
		try {

			val faceDir = File(mContext.cacheDir, "face")
			var isSave = faceDir.exists()
			if (!isSave) {
				isSave = faceDir.mkdirs()
			}
			val file = File(faceDir, "avatar${System.currentTimeMillis()}.png")
			if (isSave) {
				BufferedOutputStream(FileOutputStream(file)).use { bos ->
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
					bos.flush()
				}
			}
			return file
		} catch (e: IOException) {
			e.printStackTrace()
			return null
		}
	}


	/**
	 * Logs in with the id and signature stored from the model.
	 */
	private fun imLogin(
		model: FaceLoginModel
	) {

		showLoading()
		// On success, offline push is enabled and MainFrameActivity opens with the model's open,
		// oldLoginIp and oldLoginDate extras, then this screen finishes.
		TUIKit.login(UserShared.getUserImId(), UserShared.getUserIMsig(), object : IUIKitCallBack {
			override fun onSuccess(data: Any?) {
				Log.i("ldd", "====登录======IM，登录成功")
				hideLoading()
				OffLineInit.init(MyApp.getInstance())
				val config = TIMOfflinePushSettings()
				config.isEnabled = true
				TIMManager.getInstance().setOfflinePushSettings(config)
				val intent = Intent(mContext, MainFrameActivity::class.java)
					.putExtra("open", model.open)
					.putExtra("oldLoginIp", model.oldLoginIp)
					.putExtra("oldLoginDate", model.oldLoginDate)
				startActivity(intent)
				finish()


			}

			override fun onError(module: String?, errCode: Int, errMsg: String?) {


				// The error path hides loading, shows a toast and finishes, all on the UI thread.
				runOnUiThread {
					hideLoading()
					Log.i("ldd", "====登录======IM，登录失败, errCode = $errCode, errInfo = $errMsg")
					showToast("登录失败，请重新登录")
					finish()
				}

			}
		})
	}

	override fun getLayoutId(): Int {
		return R.layout.v2_fm_face_detect
	}

	override fun isWantTitleBar(): Boolean {
		return true
	}
}
