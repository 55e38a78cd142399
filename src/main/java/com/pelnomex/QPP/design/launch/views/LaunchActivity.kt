/*
 * Runs the cold launch: each onStart waits up to three seconds for a link from DeepLinkSource,
 * falling back to the launch intent's own data string. It writes a non-empty link into the intent
 * and passes the intent through the app-link parser and process mapper on a computation thread,
 * with results going to the link presenter on the main thread. showOwnerStatus then picks the next
 * screen by owner status. A security-check result comes back through onActivityResult, which
 * stores the code on the intent.
 */
package com.pelnomex.QPP.design.launch.views

import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import androidx.core.net.toUri
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

import app.applink.AppLinkIntentParser
import app.applink.AppLinkProcessMapper
import app.applink.AppLinkStatusSubscriber
import app.state.ScanStateHolder

import com.pelnomex.QPP.R
import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber
import com.pelnomex.QPP.connection.sockets.ServerHelper
import com.pelnomex.QPP.connection.sockets.SocketHelper
import com.pelnomex.QPP.database.bean.user.Owner
import com.pelnomex.QPP.design.basic.views.extend.activites.AppLinkProcessActivity
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity
import com.pelnomex.QPP.design.launch.presenters.LaunchPresenter
import com.pelnomex.QPP.design.login.LoginParentActivity
import com.pelnomex.QPP.design.security.CheckSecurityCodeActivity
import com.pelnomex.QPP.design.welcome.WelcomeActivity
import com.pelnomex.QPP.enums.LoadingStyle
import com.pelnomex.QPP.exceptions.DexException
import com.pelnomex.QPP.utils.DeepLinkSource

import launch.LaunchView

import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function

import io.reactivex.BackpressureStrategy
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.operators.flowable.FlowableOnErrorReturn
import io.reactivex.internal.operators.flowable.FlowableTimeoutTimed

import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * 应用冷启动起始Activity
 */
class LaunchActivity : ConnectConsoleActivity<LaunchPresenter>(), LaunchView {

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    override fun getContentLayoutId(): Int = R.layout.activity_launch

    override fun getStatusBarColor(): Int = Color.TRANSPARENT

    override fun shouldShowTitle(): Boolean = false

    override fun onContentCreated(savedInstanceState: Bundle?) {
        super.onContentCreated(savedInstanceState)
        showLoadingStyle(
            LoadingStyle.ONLY_TRANSPARENT_MASK
        )
    }

    override fun onPreCreate(savedInstanceState: Bundle?) {
        super.onPreCreate(savedInstanceState)
        // The AndroidX splash screen has to be installed before the content view is set, so it
        // goes in the pre-create hook rather than in onContentCreated.
        installSplashScreen()
    }

    /**
     * Returning false tells the base class that this screen does take part in app-link processing.
     */
    override fun isNotAppLinkProcess(): Boolean = false

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // onStart reads `intent`, so without replacing it a link delivered to the running activity
        // would be ignored and the old intent processed again.
        setIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        val intent = intent
        // Receives the resolved link on the main thread; a null or empty link leaves the intent's
        // data as it was, and any other link overwrites it.
        val processObtainer = object : SimpleSubscriber<String>() {
            override fun onSuccess(link: String?) {
                val hasIntent = DEFAULT_INDEX
                val launchActivity: LaunchActivity = this@LaunchActivity
                val newIntent = launchActivity.intent
                link.takeIf {
                    it.isNullOrEmpty().not()
                }?.let {
                    newIntent.data = it.toUri()
                }
                val presenter = launchActivity.presenter as LaunchPresenter
                val appLinkPresenter = presenter.linkPresenter
                // Loading is shown before the pipeline starts; AppLinkStatusSubscriber receives
                // the outcome.
                appLinkPresenter.showViewLoading()
                val intentFlowable = Flowable.just(newIntent)
                val bufferSize = Flowable.bufferSize()
                // Both flatMaps report errors at once (delayErrors false) and use the default
                // buffer size for concurrency and prefetch; parsing and mapping run on a
                // computation thread, and the status subscriber is called on the main thread.
                intentFlowable.flatMap(AppLinkIntentParser(appLinkPresenter), false, bufferSize, bufferSize)
                    .flatMap(AppLinkProcessMapper(appLinkPresenter), false, bufferSize, bufferSize)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        AppLinkStatusSubscriber(
                            appLinkPresenter
                        )
                    )
            }
        }
        // BUFFER keeps every link the source emits even if downstream is slow; emissions move to a
        // new thread before the timeout is applied.
        val source = Flowable
            .create(
                // 获取深度链接的地址
                DeepLinkSource(),
                BackpressureStrategy.BUFFER
            )
            .observeOn(Schedulers.newThread())
        val unit = TimeUnit.MILLISECONDS
        val scheduler: Scheduler = Schedulers.computation()
        // These are the same null checks the public timeout operator makes, repeated here because
        // the internal operator class is built directly.
        ObjectHelper.requireNonNull(unit, "timeUnit is null")
        ObjectHelper.requireNonNull(scheduler, "scheduler is null")
        // 设置最大等待时间 (3 s, AppsFlyer's own wait for a deep link); then the launch intent's own link
        val timed = FlowableTimeoutTimed(source, 3000L, unit, scheduler, null)
        // Any error from the source, not only the timeout, becomes the data string of the intent
        // captured at the start of onStart.
        FlowableOnErrorReturn(timed, Function<Throwable, String> { intent.dataString.orEmpty() })
            .observeOn(
                // 设置接受回调的线程，这里在主线程，界面才可以变化
                AndroidSchedulers.mainThread()
            )
            .subscribe(
                processObtainer
            )
    }

    /**
     * The app lock's check (10002): its code goes on the launch intent, where the next status check
     * reads it (SecurityCodeStatusMapper), and the login that the join put off for the code (-99995)
     * runs now, as a join's ack runs it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every other request code goes to the base class unchanged.
        if (requestCode != 10002) {
            super.onActivityResult(requestCode, resultCode, data)
            return
        }
        val code = data?.getStringExtra("security_code")
        // A cancelled check or a missing code does nothing.
        if (resultCode == RESULT_OK && !code.isNullOrEmpty()) {
            verifySecurityCode(code)
            // The ack is replayed only while the socket is connected and the server is not yet
            // online, so an existing online session is not logged in again.
            if (SocketHelper.getInstance().manager.isConnected && ServerHelper.getInstance().loginStatus != ServerHelper.LoginStatus.ONLINE) {
                (presenter as LaunchPresenter).linkPresenter.onAck(ServerHelper.getInstance().session)
            }
        }
    }

    override fun verifySecurityCode(securityCode: String) {
        // putExtra overwrites any code stored by an earlier check.
        intent.putExtra(
            "security_code",
            securityCode
        )
    }

    override fun showOwnerStatus(status: Owner.Status) {
        when (status) {
            Owner.Status.ON_SIGN_IN -> LoginParentActivity.start(this)
            Owner.Status.ON_USING_BUT_DATA_CLEAR,
            Owner.Status.ON_WELCOME_PAGE -> {
                // NEW_TASK with CLEAR_TASK makes the welcome screen the only activity in a fresh
                // task, which finishes this one.
                startActivity(
                    Intent(this, WelcomeActivity::class.java).addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                    ).addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                )
            }
            // Request code 10002 routes the result back to onActivityResult; CLEAR_TOP with
            // SINGLE_TOP reuses an open check screen instead of stacking a second one.
            Owner.Status.ON_SECURITY_VERIFY -> startActivityForResult(
                Intent(this, CheckSecurityCodeActivity::class.java).addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                ).addFlags(
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                ).addFlags(
                    Intent.FLAG_ACTIVITY_NO_ANIMATION
                ), 10002
            )
            // Both this status and ON_SIGNATURE_FAILED pass the current intent and
            // ScanStateHolder's link info to the app-link processing screen.
            Owner.Status.ON_USING -> AppLinkProcessActivity.startFromAppLink(
                this,
                intent,
                ScanStateHolder.getInstance().appLinkInfo
            )
            Owner.Status.ON_SIGNATURE_FAILED -> AppLinkProcessActivity.startFromAppLink(
                this,
                intent,
                ScanStateHolder.getInstance().appLinkInfo
            )
            else -> {
            }
        }
    }

    /**
     * Errors reported to this view are dropped.
     */
    override fun handleError(exception: DexException) {}
}
