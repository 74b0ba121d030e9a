/*
 * Runs a remote drive of one device in landscape. onViewReady loads the device's detail and, after
 * an optional password prompt, connect books a session whose answer startSession uses to join the
 * RTC channel and to connect MQTT. Once MQTT is connected and an RTC callback reports a connected
 * state, onConnected marks the session live, reports it and starts the elapsed-time clock and the
 * video stats, both held in running. Touch, slider and click handlers publish JSON commands to the
 * device topic through publish. endDrive or a failure sets ended and releases everything, and
 * ended keeps later callbacks and the back key from repeating that work.
 */
package com.control.yun.ui.control

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import app.helper.CustomerServiceHelper
import app.helper.MMKVHelper
import app.mqtt.MqttClientManager
import app.mqtt.MqttEventListener
import app.network.NetworkManager
import bottomsheet.BottomSheetMenuDialog
import com.control.yun.R
import com.control.yun.base.BaseActivity
import com.control.yun.bean.DeviceBean
import com.control.yun.bean.control.ControlConnectInfoBean
import com.control.yun.databinding.ActivityControlBinding
import com.control.yun.utils.rtc.webrtc.IceServerBean
import com.google.android.material.slider.Slider
import com.sellavan.baseblock.util.App
import com.sellavan.baseblock.util.ToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import network.rx.autoDisposeSingle
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.json.JSONObject
import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoTrack
import request.execute
import rtc.wrapper.JoinChannelOptions
import rtc.wrapper.PeerObserverAdapter
import rtc.wrapper.RTCEngineWrapper
import rtc.wrapper.RTCWrapperConfig
import rtc.wrapper.VideoScaleMode
import ui.input.InputAlertView
import java.util.concurrent.TimeUnit

/**
 * The remote-control screen. buildRTCConnect books the device and answers the stream type, the MQTT
 * broker and topics and the RTC channel; video comes through RTCEngineWrapper (WebRTC: the device's
 * offer and the app's answer travel over MQTT), drive commands go as JSON to the device topic.
 */
class ControlActivity : BaseActivity<ActivityControlBinding>() {

    companion object {
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, deviceId: String?, liveId: String?, roomName: String?, needPassword: Boolean = false, newTask: Boolean = context !is Activity) {
            // These keys are read back as extras in onViewReady, connect and endDrive; roomName is
            // only shown on the end-of-drive detail.
            val intent = Intent(context, ControlActivity::class.java).putExtra("deviceId", deviceId).putExtra("liveId", liveId)
                .putExtra("roomName", roomName).putExtra("needPassword", needPassword)
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK, which is why newTask defaults to that case.
            if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** The cruise slider (0..100): the constant speed sent with every drive command. */
        @JvmStatic
        fun onSliderValueChanged(activity: ControlActivity, slider: Slider, value: Float, fromUser: Boolean) {
            // Only user drags send a command; a value set in code leaves cruise and the device
            // untouched.
            if (fromUser) {
                activity.cruise = value.toInt()
                // drive sends the new cruise together with the current throttle and steer, so a
                // change takes effect even while no button is held.
                activity.drive()
            }
        }

        /** Shown on tvFaultType; reportDeviceFault gets the position + 1. */
        private val faultTypes = listOf("画面异常", "无法操控", "插件故障", "其他")
    }

    private val api get() = NetworkManager.INSTANCE.authApi
    /**
     * Read lazily from the intent extras; every request and report on this screen passes it, even
     * when it is null.
     */
    private val deviceId by lazy { mBundle?.getString("deviceId") }
    /**
     * Set by startSession from the booking answer. Until then publish targets null topics,
     * onConnected returns at once, and endDrive finishes without reporting.
     */
    private var info: ControlConnectInfoBean? = null
    private var device: DeviceBean? = null
    private var rtc: RTCEngineWrapper? = null
    private var mqtt: MqttClientManager? = null
    private val shotCooldown = ProgressAnimator()
    private val switchCooldown = ProgressAnimator()
    private val running = CompositeDisposable()
    /**
     * Set to -1, 0 or 1 by the drive and reverse buttons through hold; steer is set the same way
     * by left and right. drive combines both with cruise.
     */
    private var throttle = 0
    private var steer = 0
    private var cruise = 0
    private var faultType = 0
    /**
     * Stays 0 until onConnected first passes its checks. A nonzero value blocks a second start and
     * is the base of the elapsed-time label.
     */
    private var connectedAt = 0L
    /**
     * Sticky: once any RTC callback reports connected it stays true, because MQTT may come up
     * later.
     */
    private var rtcConnected = false
    /**
     * Set first thing in endDrive. After that, fail, onConnectionLost, onConnected and onDestroy's
     * report skip their work, and back closes the screen.
     */
    private var ended = false

    override fun specialOrientation() = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE

    override fun onViewReady() {
        super.onViewReady()
        listOf(binding.ivPopPage, binding.ivShowExitConfirm, binding.viewAlertDim, binding.btnExit, binding.ivCruise, binding.ivSetting,
            binding.ivFeedback, binding.ivShot, binding.ivSwitch, binding.ivVoice, binding.tvHD, binding.tvSD, binding.tvFaultType,
            binding.btnSaveFeedback, binding.btnCancelFeedback, binding.tvDetailCustomerService).forEach { it.setOnClickListener(this) }
        // Each pair of buttons writes one axis. Releasing one of a pair sets the axis to 0 even
        // while the opposite button is still held.
        hold(binding.ivDrive) { throttle = it }
        hold(binding.ivReverse) { throttle = -it }
        hold(binding.ivLeft) { steer = -it }
        hold(binding.ivRight) { steer = it }
        binding.slideCruise.addOnChangeListener(SliderChangeListener(this))
        // The two switches start from the stored preferences and write straight back to them;
        // drive reads these preferences on each command.
        binding.switchReverseSpeed.isChecked = MMKVHelper.INSTANCE.reverseSpeed
        binding.switchReverseSteering.isChecked = MMKVHelper.INSTANCE.reverseSteering
        binding.switchReverseSpeed.setOnCheckedChangeListener { _, checked -> MMKVHelper.INSTANCE.reverseSpeed = checked }
        binding.switchReverseSteering.setOnCheckedChangeListener { _, checked -> MMKVHelper.INSTANCE.reverseSteering = checked }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Before the drive ends, back toggles the exit alert instead of leaving; after
                // endDrive it closes the screen.
                if (ended) finish() else binding.groupExitAlert.isVisible = !binding.groupExitAlert.isVisible
            }
        })
        // Runs alongside the booking; a response without data leaves the labels as they are.
        api.getDeviceDetail(deviceId).autoDisposeSingle(this).execute(onSuccess = { response ->
            device = response.data?.also {
                binding.tvDeviceName.text = it.deviceName
                binding.tvPower.text = "电量：${it.deviceBattery}%"
                (binding.ivShot.parent.parent as View).isVisible = it.hasShotPlugin
            }
        })
        // With needPassword the booking waits for the dialog; posting to the root delays the
        // prompt until the view is attached.
        if (mBundle?.getBoolean("needPassword") == true) {
            binding.root.post {
                // Outside taps are ignored, so the dialog closes only through its buttons. The
                // positive button books with the typed digits; any other button leaves the screen.
                InputAlertView.Builder(this).setTitle("请输入设备密码").setHint("设备密码").setNumberPasswordInput().setDismissOnOutsideClick(false)
                    .setOnButtonClickListener { dialog, which ->
                        dialog.dismiss()
                        if (which == DialogInterface.BUTTON_POSITIVE) connect(dialog.text.toString()) else finish()
                    }.build().show()
            }
        } else {
            // Without a password prompt the booking starts at once with a null password.
            connect(null)
        }
    }

    /** A refused booking (busy, offline, wrong password, no balance) is toasted and closes the screen. */
    private fun connect(password: String?) {
        // Only a response carrying data starts a session; a call that fails finishes the screen in
        // onFinish.
        api.buildRtcConnect(deviceId, mBundle?.getString("liveId"), password).autoDisposeSingle(this)
            .execute(onSuccess = { it.data?.let(::startSession) }, onFinish = { ok, _ -> if (!ok) finish() })
    }

    private fun startSession(bean: ControlConnectInfoBean) {
        info = bean
        // A null server becomes an empty string; username and credential pass through as they are.
        val iceServers = bean.iceServers.map { IceServerBean(it.server ?: "", it.username, it.credential) }
        // The booking's engine type picks the engine, and the voice button's selected state goes
        // into the join options.
        rtc = RTCEngineWrapper(RTCWrapperConfig(application, rtcHandler)).setEngineType(bean.engineType)
            .join(JoinChannelOptions(bean.token, bean.channelId, bean.account, binding.ivVoice.isSelected, iceServers))
        // MQTT starts right after RTC, and whichever reports connected last is the one that lets
        // onConnected proceed.
        mqtt = MqttClientManager(this, "", mqttListener, 2, null).also {
            // A null broker URL becomes an empty string, and missing credentials pass as a null
            // user and password.
            it.connect(bean.mqtt?.mqttServerUrl ?: "", MqttConnectOptions().apply {
                userName = bean.mqtt?.mqttUsername
                password = bean.mqtt?.mqttPass?.toCharArray()
            }, null)
        }
    }

    private val mqttListener = object : MqttEventListener {
        override fun onConnectSuccess(asyncActionToken: IMqttToken) {
            // appTopic is subscribed with no follow-up. The signal topic's success callback sends
            // join, so join goes out only after the app listens on that topic.
            mqtt?.subscribe(info?.appTopic, 1, null, null, null)
            mqtt?.subscribe(info?.deviceSignalTopic, 1, null, {
                publish(info?.appSignalTopic, JSONObject().put("type", "join").put("channelId", info?.channelId).put("streamType", info?.streamType))
            }, null)
            // Here onConnected still needs an earlier RTC connected state; without one it returns
            // at once.
            onConnected()
        }

        override fun onMessageArrived(topic: String, message: MqttMessage) {
            // Messages from every subscribed topic land here and are told apart only by their type
            // field; other types are ignored.
            val json = JSONObject(String(message.payload))
            when (json.optString("type")) {
                "offer" -> rtc?.setRemoteDescription(json.getString("sdp"))
                "candidate" -> rtc?.addIceCandidate(IceCandidate(json.optString("sdpMid"), json.optInt("sdpMLineIndex"), json.getString("candidate")))
                "status" -> binding.tvPower.text = "电量：${json.optInt("battery")}%"
            }
        }

        // Both MQTT failures end the drive through fail, which shows the toast and ends the drive
        // only once.
        override fun onConnectFailure(asyncActionToken: IMqttToken?, exception: Throwable?) = fail("设备连接失败")
        override fun onSubscribeFailure(topic: String, asyncActionToken: IMqttToken?, e: Throwable?) = fail("设备连接失败")
        // A lost connection only changes the status label; the drive is not ended.
        override fun onConnectionLost(e: Throwable?) {
            if (!ended) binding.tvDeviceStatus.text = "连接断开"
        }

        override fun onSubscribeSuccess(topic: String, asyncActionToken: IMqttToken) {}
        override fun onDeliveryComplete(tok: IMqttDeliveryToken) {}
    }

    private val rtcHandler = object : PeerObserverAdapter() {
        // The local answer to the remote offer goes back on the app signal topic.
        override fun onAnswerCreated(sdp: SessionDescription) {
            publish(info?.appSignalTopic, JSONObject().put("type", "answer").put("sdp", sdp.description))
        }

        // Each local ICE candidate is sent with the same field names that onMessageArrived reads
        // for remote candidates.
        override fun onIceCandidate(iceCandidate: IceCandidate) {
            publish(info?.appSignalTopic, JSONObject().put("type", "candidate").put("sdpMid", iceCandidate.sdpMid)
                .put("sdpMLineIndex", iceCandidate.sdpMLineIndex).put("candidate", iceCandidate.sdp))
        }

        // The track-based path renders into a SurfaceViewRenderer, while the uid path in
        // onUserJoined uses a plain SurfaceView; both post the view work with runOnUiThread.
        override fun onVideoTrack(videoTrack: VideoTrack) = runOnUiThread { showVideo(SurfaceViewRenderer(this@ControlActivity), videoTrack, null) }
        override fun onUserJoined(uid: Int, elapsed: Int) = runOnUiThread { showVideo(SurfaceView(this@ControlActivity), null, uid) }
        override fun onConnectionStateChange(state: PeerConnection.PeerConnectionState) = runOnUiThread {
            if (state == PeerConnection.PeerConnectionState.CONNECTED) onConnected(rtcUp = true)
        }

        // For the engine that reports an integer state, state 3 counts as connected; other states
        // are ignored.
        override fun onConnectionStateChanged(state: Int, reason: Int) = runOnUiThread { if (state == 3) onConnected(rtcUp = true) }
        // fail switches to the UI thread itself, so this callback calls it directly.
        override fun onConnectionTimeout() = fail("连接超时")
    }

    private fun showVideo(view: SurfaceView, track: VideoTrack?, agoraUid: Int?) {
        // Each call adds another view to remoteFrame.
        binding.remoteFrame.addView(view)
        rtc?.attachView(view, track, agoraUid, VideoScaleMode.SCALE_ASPECT_FIT, !App.debuggable)
    }

    /** Video and MQTT are up: the server is told, the drive clock and the video stats run. */
    private fun onConnected(rtcUp: Boolean = false) {
        // A callback that arrives before the booking answer is stored does nothing.
        val info = info ?: return
        rtcConnected = rtcConnected || rtcUp
        // Starts only once, and only when both channels are up and the drive has not ended.
        if (connectedAt > 0 || ended || !rtcConnected || mqtt?.isConnected != true) return
        connectedAt = System.currentTimeMillis()
        binding.viewLoading.isVisible = false
        binding.tvDeviceStatus.text = "已连接"
        api.connectReply(info.channelId).autoDisposeSingle(this).execute()
        api.reportDeviceConnection(deviceId, false, false, null, 1, info.streamType, 1).autoDisposeSingle(this).execute()
        // Kept while the screen is in the background too, until the drive ends (release).
        running.add(Flowable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
            // For example, 125 s after connectedAt the label shows 02:05. Minutes keep counting
            // past 59, so 3600 s shows 60:00.
            val seconds = (System.currentTimeMillis() - connectedAt) / 1000
            binding.tvTime.text = String.format("%02d:%02d", seconds / 60, seconds % 60)
        })
        // Stats from the engine update the label on the main thread. Both this subscription and
        // the clock sit in running, so release stops them.
        rtc?.getStats(1000)?.observeOn(AndroidSchedulers.mainThread())?.subscribe({
            binding.tvVideoStats.text = "${it.width}x${it.height} ${it.fps.toInt()}fps ${it.bitrateKbps.toInt()}kbps"
        }, ErrorConsumer.INSTANCE)?.let(running::add)
    }

    private fun fail(message: String) = runOnUiThread {
        // Only the first failure before the drive ends shows a toast; later failures, and any
        // after endDrive, are dropped.
        if (!ended) {
            ToastUtils.showMessage(message)
            endDrive()
        }
    }

    /**
     * Sends nothing and returns null before startSession and after release has cleared mqtt.
     */
    private fun publish(topic: String?, json: JSONObject) = mqtt?.publish(topic, json, 1, false, null, null, null)

    /** Sets the pressed state while the finger is down; onHold(1) on press, onHold(0) on release, then a drive command. */
    private fun hold(view: View, onHold: (Int) -> Unit) = view.setOnTouchListener { v, event ->
        when (event.actionMasked) {
            // Only down, up and cancel change the state; moves and other events are consumed
            // without sending anything.
            MotionEvent.ACTION_DOWN -> v.isPressed = true
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.isPressed = false
            else -> return@setOnTouchListener true
        }
        // Press gives onHold(1), release or cancel gives onHold(0), and each one sends a full
        // drive command.
        onHold(if (v.isPressed) 1 else 0)
        drive()
        true
    }

    /** Reverse speed swaps forward and back; reverse steering swaps left and right while the car goes backwards. */
    private fun drive() {
        // Example: with reverse speed on, holding drive (throttle 1) sends throttle -1.
        val speed = if (MMKVHelper.INSTANCE.reverseSpeed) -throttle else throttle
        // This uses the speed after the swap. With both switches on and drive and right held,
        // speed is -1 and turn is -1. With reverse steering alone, driving forward keeps turn at
        // 1.
        val turn = if (MMKVHelper.INSTANCE.reverseSteering && speed < 0) -steer else steer
        // cruise goes out with every command, so releasing all buttons still sends the cruise
        // value.
        publish(info?.deviceTopic, JSONObject().put("type", "drive").put("throttle", speed).put("steer", turn).put("cruise", cruise))
    }

    /** A command with a cooldown: refused while the last one's countdown (on label) still runs. */
    private fun cooldown(animator: ProgressAnimator, label: TextView, millis: Long, command: String) {
        // A null subscription (never started) counts as free; while the last countdown runs, a tap
        // sends nothing.
        if (animator.subscription?.isDisposed == false) return
        publish(info?.deviceTopic, JSONObject().put("type", command))
        // The label rounds up to whole seconds, so 1200 ms shows 2; a missing or zero fireInterval
        // shows 0.
        label.text = ((millis + 999) / 1000).toString()
        label.isVisible = true
        animator.startAnimation(100, millis, 200, object : ProgressAnimator.ProgressCallback {
            override fun onProgress(progress: Int) {
                // progress is treated as the percentage of time gone. At 1200 ms and progress 50,
                // 600 ms remain and the label shows 1; at progress 100 it shows 0.
                label.text = ((millis * (100 - progress) / 100 + 999) / 1000).toString()
            }

            override fun onComplete() {
                label.isVisible = false
            }
        })
    }

    private fun quality(hd: Boolean) {
        // Exactly one of the two labels gets the green background.
        binding.tvHD.setBackgroundResource(if (hd) R.drawable.shape_green_rd16 else R.drawable.shape_gray_rd16)
        binding.tvSD.setBackgroundResource(if (hd) R.drawable.shape_gray_rd16 else R.drawable.shape_green_rd16)
        // The device hears of the change over MQTT and the server through updateWebrtcType; the
        // server's result is not used.
        publish(info?.deviceTopic, JSONObject().put("type", "quality").put("value", if (hd) "HD" else "SD"))
        api.updateWebrtcType(info?.channelId, if (hd) "HD" else "SD").autoDisposeSingle(this).subscribe({}, ErrorConsumer.INSTANCE)
    }

    private fun panel(panel: View) {
        // show is computed before the reset, so tapping the icon of the open panel leaves all
        // three panels hidden.
        val show = !panel.isVisible
        listOf(binding.llCruise, binding.llSetting, binding.llFeedback).forEach { it.isVisible = false }
        panel.isVisible = show
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            // Both icons only open the exit alert; only btnExit ends the drive.
            binding.ivPopPage, binding.ivShowExitConfirm -> binding.groupExitAlert.isVisible = true
            binding.viewAlertDim -> binding.groupExitAlert.isVisible = false
            binding.btnExit -> endDrive()
            binding.ivCruise -> panel(binding.llCruise)
            binding.ivSetting -> panel(binding.llSetting)
            binding.ivFeedback -> panel(binding.llFeedback)
            // The shot cooldown uses the device's fireInterval, which is 0 until getDeviceDetail
            // returns.
            binding.ivShot -> cooldown(shotCooldown, binding.tvShotCooldown, (device?.fireInterval ?: 0).toLong(), "shot")
            binding.ivSwitch -> cooldown(switchCooldown, binding.tvSwitchCooldown, 1200, "switch")
            binding.ivVoice -> {
                // Remote audio is muted while the button is unselected and heard while it is
                // selected.
                v.isSelected = !v.isSelected
                rtc?.muteRemoteAudio(!v.isSelected)
            }
            binding.tvHD -> quality(true)
            binding.tvSD -> quality(false)
            binding.tvFaultType -> BottomSheetMenuDialog.Builder<String>(this).setItemsAction(faultTypes) { dialog, index ->
                dialog.dismiss()
                // Stored 1-based so that 0 can mean nothing was chosen, which btnSaveFeedback
                // refuses.
                faultType = index + 1
                binding.tvFaultType.text = faultTypes[index]
            }.show()
            binding.btnSaveFeedback -> if (faultType == 0) ToastUtils.showMessage("请选择故障类型") else {
                // Sends the chosen type and the typed text; the panel closes only on success.
                api.reportDeviceFault(deviceId, faultType, binding.etFeedback.text.toString()).autoDisposeSingle(this)
                    .execute(true, onSuccess = {
                        ToastUtils.showMessage("提交成功")
                        binding.llFeedback.isVisible = false
                    })
            }
            binding.btnCancelFeedback -> binding.llFeedback.isVisible = false
            binding.tvDetailCustomerService -> CustomerServiceHelper.requestService(this, this)
        }
    }

    /** Ends the drive: video and MQTT closed, the server told (it charges the drive), then the drive's detail. */
    private fun endDrive() {
        // Set before anything else, so fail and onConnectionLost do nothing if they fire during
        // the release.
        ended = true
        binding.groupExitAlert.isVisible = false
        // Video, MQTT, the timers and the cooldowns stop before the server is told.
        release()
        // Without a booking answer there is nothing to report, and the screen closes at once.
        val info = info ?: return finish()
        // This is the report onConnected sends with 1, sent here with 2. The detail is requested
        // in onFinish, so it is fetched whether or not this report succeeds.
        api.reportDeviceConnection(deviceId, false, false, null, 1, info.streamType, 2).autoDisposeSingle(this).execute(true, onFinish = { _, _ ->
            api.getDriveHistoryDetail(info.channelId).autoDisposeSingle(this).execute(onSuccess = { response ->
                val detail = response.data ?: return@execute
                binding.tvDetailRoomName.text = "房间：${mBundle?.getString("roomName") ?: ""}"
                binding.tvDetailDeviceName.text = "设备：${detail.deviceName}"
                binding.tvDetailUser.text = "用户：${detail.nickname}"
                binding.tvDetailTime.text = "操控时长：${detail.getTimeForDisplay()}"
                binding.tvDetailPrice.text = "消耗电量：${detail.price}"
                binding.groupDetail.isVisible = true
            })
        })
    }

    private fun release() {
        // Cancels both cooldowns and disposes the clock and stats held in running. It then
        // releases RTC and disconnects MQTT; clearing mqtt turns every later publish into a no-op.
        // Both endDrive and onDestroy call this.
        shotCooldown.cancel()
        switchCooldown.cancel()
        running.clear()
        rtc?.release()
        mqtt?.disconnect()
        mqtt = null
    }

    override fun onDestroy() {
        // Left without the exit button: the device is freed all the same.
        if (!ended) info?.let { api.reportDeviceConnection(deviceId, false, false, null, 1, it.streamType, 2).subscribeOn(Schedulers.io()).subscribe({}, ErrorConsumer.INSTANCE) }
        // Runs even when endDrive has already released everything.
        release()
        super.onDestroy()
    }
}
