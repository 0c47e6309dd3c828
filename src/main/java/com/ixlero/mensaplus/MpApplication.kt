package com.ixlero.mensaplus

import android.app.Application
import app.canteen.convert.CanteenRepository
import app.data.CanteenPreferences
import app.data.LanguageRepository
import com.bumptech.glide.Glide
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import di.appModules
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import logging.LogTree
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import timber.log.Timber

/**
 * MensaPlus应用程序主类
 *
 * 负责初始化应用程序所需的各种服务和组件，包括：
 * - 依赖注入系统（Koin）
 * - 日志系统
 * - 微信SDK
 * - 食堂数据管理
 */
class MpApplication : Application() {

    companion object {
        /** 应用程序单例实例 */
        private var instance: MpApplication? = null
    }

    // 通过Koin获取的仓库实例
    private val repository: CanteenPreferences by inject()

    // 通过Koin获取的仓库实例
    private val canteenService: CanteenRepository by inject()

    private val languageRepository: LanguageRepository by inject()

    /**
     * 应用程序启动时初始化
     *
     * 按顺序初始化各个组件，初始化微信SDK，
     * 并刷新食堂数据
     */
    override fun onCreate() {
        super.onCreate()
        instance = this

        // Set up Koin dependency injection
        startKoin {
            androidLogger()
            androidContext(this@MpApplication)
            modules(appModules())
        }

        // Initialize logging
        initLogging()
        Timber.d("Application's onCreate is called!");

        // 注册错误回调，将异常交给日志记录
        RxJavaPlugins.setErrorHandler { t: Throwable -> Timber.e(t) }

        // 初始化微信SDK
        initWeChatSdk()

        // Initialize the language repository obtained via Koin DI
        languageRepository.initialize()

        // 预初始化图片加载器
        GlobalScope.launch(kotlinx.coroutines.Dispatchers.Main) {
            Glide.get(this@MpApplication).registry
        }

        // 刷新食堂数据（从资源文件）
        refreshCanteensBlocking()
    }

    // --- Helper Methods for Initialization ---

    // Logging setup
    private fun initLogging() {
        Timber.plant(LogTree())
    }

    // Load pre-populated canteens from assets
    private suspend fun loadCanteensFromAssets(removeDeleted: Boolean) {
        withContext(Dispatchers.IO) {
            assets.open("canteens.json").bufferedReader().use {
                canteenService.saveCanteens(it.readText(), removeDeleted)
            }
        }
    }

    // Refresh canteen data based on version
    private suspend fun refreshCanteens() {
        val version = repository.getVersion()
        // Raise this to re-import canteens.json; any install whose stored version is lower reloads
        // it once.
        val newVersion = 96
        if (newVersion > version) {
            // A stored version of 0 marks a first install; upgrades pass removeDeleted = true.
            loadCanteensFromAssets(version != 0)
            // Saved only after loading succeeds, so a failed import is retried on the next start.
            repository.setVersion(newVersion)
        }
    }

    // WeChat SDK setup
    private fun initWeChatSdk() {
        val wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        wxApi.registerApp("YOUR_WECHAT_APP_ID")
    }

    // Refresh canteen data, blocking the calling thread until it finishes
    private fun refreshCanteensBlocking() {
        // Blocks the onCreate thread until the refresh finishes, so canteen data is in place when
        // onCreate returns.
        runBlocking(Dispatchers.IO) {
            refreshCanteens()
        }
    }
}
