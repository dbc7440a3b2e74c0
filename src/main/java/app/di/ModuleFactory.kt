/*
 * Maps an integer kind to one construction routine, so one Function2 class can serve as many
 * different two-argument factory functions. Kinds 0 to 2 work on coroutine contexts and have the
 * accumulator-and-element shape that CoroutineContext.fold expects. Every other kind casts its
 * arguments to P9.a_2 and M9.a_2 and returns one app object, such as a logging interceptor, an
 * HTTP client, a Retrofit service, a Room database, a DAO, a repository or a view model. Later
 * kinds call s.a with the class an earlier kind returns, such as HttpLoggingInterceptor,
 * OkHttpClient, Retrofit, SocialDownloadApi and PostMetadataManager, so those kinds form a chain.
 * The kind is fixed when the instance is built, and any value outside 0 to 28 reaches the
 * FileRepository branch.
 */
package app.di

import P9.a
import android.content.Context
import androidx.room.Room
import app.adblock.AdBlocker
import app.adblock.AdDomainSet
import app.api.SocialDownloadApi
import app.config.RemoteConfigStore
import app.data.LocalFileStore
import app.download.store.DownloadStore
import app.fetch.DownloadViewModel2
import app.fetch.PostMetadataManager
import videos.ShortVideoSource
import app.tabs.StorageHelper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.alrilio.allvideodownloaderxenstudio.data_storage.room.AppDatabase
import com.alrilio.allvideodownloaderxenstudio.data_storage.room.DownloadInfoDB
import com.alrilio.allvideodownloaderxenstudio.download_manager.listner.DownloaderListener
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteConfigRepo
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteConfigViewModel
import com.alrilio.allvideodownloaderxenstudio.viewmodels.DataRepository
import com.alrilio.allvideodownloaderxenstudio.viewmodels.DownloadedFilesViewModel
import com.alrilio.allvideodownloaderxenstudio.viewmodels.FileRepository
import com.alrilio.allvideodownloaderxenstudio.viewmodels.MainViewModel
import com.alrilio.allvideodownloaderxenstudio.viewmodels.PrivateFilesViewModel
import com.alrilio.allvideodownloaderxenstudio.viewmodels.ShortVideoRepository
import com.alrilio.allvideodownloaderxenstudio.viewmodels.ShortsViewModel
import java.util.concurrent.TimeUnit
import kotlin.collections.setOf
import kotlin.coroutines.CoroutineContext
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * kind is read on every invoke and never reassigned, so one instance always runs the same branch.
 * Implementing Function2 lets an instance be passed wherever a (Any?, Any?) -> Any? function is
 * expected.
 */
class ModuleFactory(val kind: Int) : Function2<Any?, Any?, Any?> {
	/**
	 * Both parameters are Any? and each branch casts them to the types it needs, so passing the
	 * wrong types compiles but throws at runtime. A null argument also fails, because every cast
	 * here is to a non-null type.
	 */
	override fun invoke(p1: Any?, p2: Any?): Any? {
		// The when is used as an expression, so the last expression of the chosen branch is the
		// value invoke returns.
		return when (kind) {
			// With a Boolean accumulator this has fold's (accumulator, element) -> accumulator
			// shape, so folding any context with it returns the initial Boolean unchanged.
			0 -> {
			 // Keeps the accumulated value and ignores the element
			 val result = p1 as Boolean
			 // The cast's value is never read, but it still throws when p2 is not a
			 // CoroutineContext.Element, so only context elements get through.
			 p2 as CoroutineContext.Element
			 result
			}
			// CoroutineContext.plus merges the element into the context and replaces any element
			// that has the same key. Example: folding a context that holds a dispatcher into one
			// that already holds a different dispatcher leaves only the second dispatcher, so the
			// right-hand side wins on key clashes.
			1 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
			// Performs exactly the same merge as kind 1, so a caller gets identical results from
			// kinds 1 and 2.
			2 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
			// Every branch from here to the end begins with these two casts, so p1 must be a
			// P9.a_2 and p2 an M9.a_2, or the branch throws before it builds anything.
			3 -> { val s = p1 as P9.a_2; val ps = p2 as M9.a_2
			 // The blocked-host set is built here but its result is not kept
			 setOf("doubleclick.net",
			 "adtago.s3.amazonaws.com",
			 "https://adtago.s3.amazonaws.com/fakepage.html",
			 "googlesyndication.com",
			 "adservice.google.com",
			 "admob.com",
			 "ads.yahoo.com",
			 "ads.yieldmanager.com",
			 "advertising.com",
			 "adroll.com",
			 "adsafeprotected.com",
			 "adsrvr.org",
			 "appnexus.com",
			 "contextweb.com",
			 "criteo.com",
			 "fastclick.net",
			 "googleadservices.com",
			 "pubmatic.com",
			 "quantserve.com",
			 "rubiconproject.com",
			 "scorecardresearch.com",
			 "serving-sys.com",
			 "taboola.com",
			 "tradedoubler.com",
			 "zedo.com",
			 "outbrain.com",
			 "moatads.com",
			 "revcontent.com",
			 "mediaplex.com",
			 "adnxs.com",
			 "adsensecustomsearchads.com",
			 "cdn.adtilt.com",
			 "adlightning.com",
			 "clickagy.com",
			 "adbrn.com",
			 "adkernel.com",
			 "gumgum.com",
			 "smartadserver.com",
			 "yieldmo.com",
			 "vidoomy.com",
			 "ads.facebook.com",
			 "connect.facebook.net",
			 "aax.amazon-adsystem.com",
			 "d3pka8pry51mof.cloudfront.net",
			 "ads-twitter.com",
			 "analytics.twitter.com",
			 "casalemedia.com",
			 "media.net",
			 "bluekai.com",
			 "chartbeat.net",
			 "clicktale.net",
			 "bounceexchange.com",
			 "openx.net",
			 "vast.adserver.net",
			 "adap.tv",
			 "spotxchange.com",
			 "brightcove.net",
			 "adobedtm.com",
			 "awin1.com",
			 "viglink.com",
			 "skimlinks.com",
			 "pixel.wp.com",
			 "adtech.de",
			 "doubleverify.com",
			 "tremorhub.com",
			 "adobe.com",
			 "adobetag.com",
			 "analyticsengine.s3.amazonaws.com",
			 "analytics.s3.amazonaws.com",
			 "advice-ads.s3.amazonaws.com",
			 "stats.g.doubleclick.net",
			 "ad.doubleclick.net",
			 "static.doubleclick.net",
			 "m.doubleclick.net",
			 "mediavisor.doubleclick.net",
			 "static.media.net",
			 "media.net",
			 "adservetx.media.net",
			 "pagead2.googlesyndication.com",
			 "pagead2.googleadservices.com",
			 "adservice.google.com",
			 "afs.googlesyndication.com",
			 "ads30.adcolony.com",
			 "adc3-launch.adcolony.com",
			 "vast-adplayer.adcolony.com",
			 "media.adcolony.com",
			 "events.adcolony.com",
			 "ws.adcolony.com",
			 "config.adcolony.com",
			 "cdn.adcolony.com",
			 "analytics.google.com",
			 "ssl.google-analytics.com",
			 "stats.g.doubleclick.net",
			 "googletagmanager.com",
			 "www.googletagmanager.com",
			 "adservice.google.com",
			 "adservice.google.co.in",
			 "adservice.google.co.uk",
			 "doubleclick.net",
			 "www.googlesyndication.com",
			 "pagead2.googlesyndication.com",
			 "tpc.googlesyndication.com",
			 "googleads.g.doubleclick.net",
			 "ads.google.com",
			 "www.googleadservices.com",
			 "www.gstatic.com/ads",
			 "g.doubleclick.net",
			 "ad.doubleclick.net",
			 "click.googleanalytics.com",
			 "google-analytics.com",
			 "google-analytics.com",
			 "mouseflow.com",
			 "cdn.mouseflow.com",
			 "cdn-test.mouseflow.com",
			 "script.mouseflow.com",
			 "o2.mouseflow.com",
			 "ws2.mouseflow.com",
			 "tools.mouseflow.com",
			 "tracking.mouseflow.com",
			 "webservices.mouseflow.com",
			 "luckyorange.com",
			 "www.luckyorange.com",
			 "realtime.luckyorange.com",
			 "ssl.luckyorange.com",
			 "w1.luckyorange.com",
			 "upload.luckyorange.net",
			 "cs.luckyorange.net",
			 "settings.luckyorange.net",
			 "cdn.luckyorange.com",
			 "api.luckyorange.com",
			 "js.luckyorange.com",
			 "logs.luckyorange.com",
			 "storage.luckyorange.com",
			 "socket.luckyorange.com",
			 "stats.luckyorange.com",
			 "adm.hotjar.com",
			 "identify.hotjar.com",
			 "static.hotjar.com",
			 "script.hotjar.com",
			 "surveys.hotjar.com",
			 "careers.hotjar.com",
			 "insights.hotjar.com",
			 "api.hotjar.com",
			 "ws2.hotjar.com",
			 "track.hotjar.com",
			 "metrics.hotjar.com",
			 "stats.wp.com",
			 "freshmarketer.com",
			 "claritybt.freshmarketer.com",
			 "fwtracks.freshmarketer.com",
			 "notify.bugsnag.com",
			 "sessions.bugsnag.com",
			 "api.bugsnag.com",
			 "app.bugsnag.com",
			 "browser.sentry-cdn.com",
			 "app.getsentry.com",
			 "pixel.facebook.com",
			 "an.facebook.com",
			 "ads.linkedin.com",
			 "analytics.pointdrive.linkedin.com",
			 "events.reddit.com",
			 "events.redditmedia.com",
			 "analytics.sg.tiktok.com",
			 "business.api.tiktok.com",
			 "static.ads.twitter.com",
			 "ads.pinterest.com",
			 "log.pinterest.com",
			 "analytics.pinterest.com",
			 "trk.pinterest.com",
			 "ads.youtube.com",
			 "https://adtago.s3.amazonaws.com/fakepage.html",
			 "https://analyticsengine.s3.amazonaws.com/fakepage.html",
			 "https://advice-ads.s3.amazonaws.com/fakepage.html",
			 "https://analytics.s3.amazonaws.com/fakepage.html",
			 "https://pagead2.googlesyndication.com/fakepage.html",
			 "https://adservice.google.com/fakepage.html",
			 "https://afs.googlesyndication.com/fakepage.html",
			 "https://pagead2.googleadservices.com/fakepage.html",
			 "https://stats.g.doubleclick.net/fakepage.html",
			 "https://ad.doubleclick.net/fakepage.html",
			 "https://static.doubleclick.net/fakepage.html",
			 "https://mediavisor.doubleclick.net/fakepage.html",
			 "https://m.doubleclick.net/fakepage.html",
			 "https://ads30.adcolony.com/fakepage.html",
			 "https://events3alt.adcolony.com/fakepage.html",
			 "https://wd.adcolony.com/fakepage.html",
			 "https://static.media.net/fakepage.html",
			 "https://adc3-launch.adcolony.com/fakepage.html",
			 "https://media.net/fakepage.html",
			 "https://adservetx.media.net/fakepage.html",
			 "https://analytics.google.com/fakepage.html",
			 "https://click.googleanalytics.com/fakepage.html",
			 "https://ssl.google-analytics.com/fakepage.html",
			 "https://adm.hotjar.com/fakepage.html",
			 "https://insights.hotjar.com/fakepage.html",
			 "https://script.hotjar.com/fakepage.html",
			 "https://identify.hotjar.com/fakepage.html",
			 "https://surveys.hotjar.com/fakepage.html",
			 "https://google-analytics.com/fakepage.html",
			 "https://events.hotjar.io/fakepage.html",
			 "https://careers.hotjar.com/fakepage.html",
			 "https://gtm.mouseflow.com/fakepage.html",
			 "https://cdn.mouseflow.com/fakepage.html",
			 "https://mouseflow.com/fakepage.html",
			 "https://api.mouseflow.com/fakepage.html",
			 "https://o2.mouseflow.com/fakepage.html",
			 "https://tools.mouseflow.com/fakepage.html",
			 "https://claritybt.freshmarketer.com/fakepage.html",
			 "https://freshmarketer.com/fakepage.html",
			 "https://fwtracks.freshmarketer.com/fakepage.html",
			 "https://luckyorange.com/fakepage.html",
			 "https://api.luckyorange.com/fakepage.html",
			 "https://realtime.luckyorange.com/fakepage.html",
			 "https://w1.luckyorange.com/fakepage.html",
			 "https://cdn.luckyorange.com/fakepage.html",
			 "https://cdn-test.mouseflow.com/fakepage.html",
			 "https://upload.luckyorange.net/fakepage.html",
			 "https://settings.luckyorange.net/fakepage.html",
			 "https://cs.luckyorange.net/fakepage.html",
			 "https://stats.wp.com/fakepage.html",
			 "https://api.bugsnag.com/fakepage.html",
			 "https://app.bugsnag.com/fakepage.html",
			 "https://notify.bugsnag.com/fakepage.html",
			 "https://browser.sentry-cdn.com/fakepage.html",
			 "https://app.getsentry.com/fakepage.html",
			 "https://pixel.facebook.com/fakepage.html",
			 "https://sessions.bugsnag.com/fakepage.html",
			 "https://ads-api.twitter.com/fakepage.html",
			 "https://static.ads-twitter.com/fakepage.html",
			 "https://ads.linkedin.com/fakepage.html",
			 "https://an.facebook.com/fakepage.html",
			 "https://analytics.pointdrive.linkedin.com/fakepage.html",
			 "https://ads.pinterest.com/fakepage.html",
			 "https://log.pinterest.com/fakepage.html",
			 "https://analytics.pinterest.com/fakepage.html",
			 "https://trk.pinterest.com/fakepage.html",
			 "https://events.redditmedia.com/fakepage.html",
			 "https://events.reddit.com/fakepage.html",
			 "https://ads.youtube.com/fakepage.html",
			 "https://ads-api.tiktok.com/fakepage.html",
			 "https://ads-sg.tiktok.com/fakepage.html",
			 "https://analytics.tiktok.com/fakepage.html",
			 "https://business-api.tiktok.com/fakepage.html",
			 "https://analytics-sg.tiktok.com/fakepage.html",
			 "https://ads.tiktok.com/fakepage.html",
			 "https://ads.yahoo.com/fakepage.html",
			 "https://analytics.yahoo.com/fakepage.html",
			 "https://log.byteoversea.com/fakepage.html",
			 "https://udc.yahoo.com/fakepage.html",
			 "https://udcm.yahoo.com/fakepage.html",
			 "https://geo.yahoo.com/fakepage.html",
			 "https://analytics.query.yahoo.com/fakepage.html",
			 "https://partnerads.ysm.yahoo.com/fakepage.html",
			 "https://log.fc.yahoo.com/fakepage.html",
			 "https://gemini.yahoo.com/fakepage.html",
			 "https://adtech.yahooinc.com/fakepage.html",
			 "https://extmaps-api.yandex.net/fakepage.html",
			 "https://metrika.yandex.ru/fakepage.html",
			 "https://offerwall.yandex.net/fakepage.html",
			 "https://appmetrica.yandex.ru/fakepage.html",
			 "https://adfstat.yandex.ru/fakepage.html",
			 "https://auction.unityads.unity3d.com/fakepage.html",
			 "https://adfox.yandex.ru/fakepage.html",
			 "https://webview.unityads.unity3d.com/fakepage.html",
			 "https://config.unityads.unity3d.com/fakepage.html",
			 "https://adserver.unityads.unity3d.com/fakepage.html",
			 "https://iot-eu-logser.realme.com/fakepage.html",
			 "https://iot-logser.realme.com/fakepage.html",
			 "https://bdapi-ads.realmemobile.com/fakepage.html",
			 "https://api.ad.xiaomi.com/fakepage.html",
			 "https://bdapi-in-ads.realmemobile.com/fakepage.html",
			 "https://data.mistat.xiaomi.com/fakepage.html",
			 "https://data.mistat.india.xiaomi.com/fakepage.html",
			 "https://data.mistat.rus.xiaomi.com/fakepage.html",
			 "https://sdkconfig.ad.xiaomi.com/fakepage.html",
			 "https://sdkconfig.ad.intl.xiaomi.com/fakepage.html",
			 "https://tracking.rus.miui.com/fakepage.html",
			 "https://adsfs.oppomobile.com/fakepage.html",
			 "https://adx.ads.oppomobile.com/fakepage.html",
			 "https://data.ads.oppomobile.com/fakepage.html",
			 "https://ck.ads.oppomobile.com/fakepage.html",
			 "https://metrics.data.hicloud.com/fakepage.html",
			 "https://metrics2.data.hicloud.com/fakepage.html",
			 "https://logservice.hicloud.com/fakepage.html",
			 "https://grs.hicloud.com/fakepage.html",
			 "https://logbak.hicloud.com/fakepage.html",
			 "https://logservice1.hicloud.com/fakepage.html",
			 "https://click.oneplus.cn/fakepage.html",
			 "https://samsungads.com/fakepage.html",
			 "https://open.oneplus.net/fakepage.html",
			 "https://nmetrics.samsung.com/fakepage.html",
			 "https://smetrics.samsung.com/fakepage.html",
			 "https://analytics-api.samsunghealthcn.com/fakepage.html",
			 "https://samsung-com.112.2o7.net/fakepage.html",
			 "https://metrics.icloud.com/fakepage.html",
			 "https://metrics.mzstatic.com/fakepage.html",
			 "https://iadsdk.apple.com/fakepage.html",
			 "https://api-adservices.apple.com/fakepage.html",
			 "https://books-analytics-events.apple.com/fakepage.html",
			 "https://weather-analytics-events.apple.com/fakepage.html",
			 "https://notes-analytics-events.apple.com/fakepage.html",
			 "https://events3alt.adcolony.com/fakepage.html",
			 "https://wd.adcolony.com/fakepage.html",
			 "https://events.hotjar.io/fakepage.html",
			 "https://ads-api.twitter.com/fakepage.html",
			 "https://analytics.tiktok.com/fakepage.html",
			 "https://ads-sg.tiktok.com/fakepage.html",
			 "https://business-api.tiktok.com/fakepage.html",
			 "https://log.byteoversea.com/fakepage.html",
			 "https://geo.yahoo.com/fakepage.html",
			 "https://analytics.yahoo.com/fakepage.html",
			 "https://analytics-sg.tiktok.com/fakepage.html",
			 "https://udcm.yahoo.com/fakepage.html",
			 "https://ads-api.tiktok.com/fakepage.html",
			 "https://partnerads.ysm.yahoo.com/fakepage.html",
			 "https://ads.tiktok.com/fakepage.html",
			 "https://gemini.yahoo.com/fakepage.html",
			 "https://udc.yahoo.com/fakepage.html",
			 "https://extmaps-api.yandex.net/fakepage.html",
			 "https://adfstat.yandex.ru/fakepage.html",
			 "https://metrika.yandex.ru/fakepage.html",
			 "https://analytics.query.yahoo.com/fakepage.html",
			 "https://log.fc.yahoo.com/fakepage.html",
			 "https://offerwall.yandex.net/fakepage.html",
			 "https://config.unityads.unity3d.com/fakepage.html",
			 "https://adtech.yahooinc.com/fakepage.html",
			 "https://adfox.yandex.ru/fakepage.html",
			 "https://webview.unityads.unity3d.com/fakepage.html",
			 "https://auction.unityads.unity3d.com/fakepage.html",
			 "https://bdapi-ads.realmemobile.com/fakepage.html",
			 "https://iot-logser.realme.com/fakepage.html",
			 "https://appmetrica.yandex.ru/fakepage.html",
			 "https://iot-eu-logser.realme.com/fakepage.html",
			 "https://data.mistat.xiaomi.com/fakepage.html",
			 "https://api.ad.xiaomi.com/fakepage.html",
			 "https://bdapi-in-ads.realmemobile.com/fakepage.html",
			 "https://tracking.rus.miui.com/fakepage.html",
			 "https://data.mistat.rus.xiaomi.com/fakepage.html",
			 "https://sdkconfig.ad.intl.xiaomi.com/fakepage.html",
			 "https://adserver.unityads.unity3d.com/fakepage.html",
			 "https://data.mistat.india.xiaomi.com/fakepage.html",
			 "https://adsfs.oppomobile.com/fakepage.html",
			 "https://sdkconfig.ad.xiaomi.com/fakepage.html",
			 "https://metrics.data.hicloud.com/fakepage.html",
			 "https://adx.ads.oppomobile.com/fakepage.html",
			 "https://data.ads.oppomobile.com/fakepage.html",
			 "https://logservice.hicloud.com/fakepage.html",
			 "https://grs.hicloud.com/fakepage.html",
			 "https://logservice1.hicloud.com/fakepage.html",
			 "https://ck.ads.oppomobile.com/fakepage.html",
			 "https://logbak.hicloud.com/fakepage.html",
			 "https://click.oneplus.cn/fakepage.html",
			 "https://smetrics.samsung.com/fakepage.html",
			 "https://metrics2.data.hicloud.com/fakepage.html",
			 "https://open.oneplus.net/fakepage.html",
			 "https://nmetrics.samsung.com/fakepage.html",
			 "https://samsung-com.112.2o7.net/fakepage.html",
			 "https://iadsdk.apple.com/fakepage.html",
			 "https://analytics-api.samsunghealthcn.com/fakepage.html",
			 "https://books-analytics-events.apple.com/fakepage.html",
			 "https://metrics.mzstatic.com/fakepage.html",
			 "https://metrics.icloud.com/fakepage.html",
			 "https://weather-analytics-events.apple.com/fakepage.html",
			 "https://api-adservices.apple.com/fakepage.html",
			 "https://notes-analytics-events.apple.com/fakepage.html",
			 "https://samsungads.com/fakepage.html")
			 // Only this expression is the value of kind 3, so each call returns a newly
			 // constructed AdDomainSet(0).
			 AdDomainSet(0) }
			4 -> {
			 val s = p1 as P9.a_2; val ps = p2 as M9.a_2
			 // Each call constructs a new AdBlocker with the argument 0, and no other kind has to
			 // be resolvable first.
			 AdBlocker(0)
			} // adblocker
			5 -> {
			 val s = p1 as P9.a_2; val ps = p2 as M9.a_2
			 val context = com.google.android.play.core.appupdate.b_2.a(s)
			// Room places the file videoDownloader.db in the app's database directory and opens it
			// lazily on the first query, not at build time. Each call returns a new database
			// object. allowMainThreadQueries is not set, so Room throws if a caller queries
			// through this object on the main thread. The file name differs from kind 15's
			// app_database, so the two databases keep separate tables and transactions.
			Room.databaseBuilder(context, DownloadInfoDB::class.java, "videoDownloader.db")
			 .build() 
			} // videoDB
			6 -> { val s = p1 as P9.a_2; val ps = p2 as M9.a_2
			 val context = s.a<Context>(Context::class, null, null)
			 com.bumptech.glide.b_2.b(context).c(context)
			}
			7 -> {
			 val s = p1 as P9.a_2; val ps = p2 as M9.a_2
			val interceptor = HttpLoggingInterceptor()
			// Level.BODY logs request and response lines, headers and full bodies, so every
			// payload that passes through a client using this interceptor is written to the log.
			// Lowering the level here reduces what that client prints.
			interceptor.level = HttpLoggingInterceptor.Level.BODY
			interceptor
			}
			8 -> {
			 val s = p1 as P9.a_2; val ps = p2 as M9.a_2
			// The class passed is HttpLoggingInterceptor, the type that kind 7 builds. The local
			// variable only uses the wider Interceptor type because addInterceptor accepts that
			// type.
			val interceptor = s.a<Interceptor>(HttpLoggingInterceptor::class, null, null)
			// addInterceptor installs it as an application interceptor, which sees each call once
			// and does not see redirects or retries. callTimeout caps the whole call at 120
			// seconds, from DNS and connect through reading the response body, so a response still
			// streaming after two minutes fails with an InterruptedIOException. The separate
			// connect, read and write timeouts keep OkHttp's 10-second defaults.
			OkHttpClient.Builder().addInterceptor(interceptor).callTimeout(2, TimeUnit.MINUTES).build()
			} // client
			9 -> {
			 val s = p1 as P9.a_2; val ps = p2 as M9.a_2
			val client = s.a<OkHttpClient>(OkHttpClient::class, null, null)
			// Retrofit throws IllegalArgumentException unless the base URL ends with a slash.
			// Endpoint paths in SocialDownloadApi resolve relative to it: a path without a leading
			// slash keeps the base path segments, while a path that starts with a slash replaces
			// them. The Gson converter maps JSON bodies to the return types declared on the API
			// methods and throws when it reads malformed JSON.
			Retrofit.Builder()
			 .baseUrl("https://social-download-all-in-one.p.rapidapi.com/v1/social/")
			 .client(client)
			 .addConverterFactory(GsonConverterFactory.create())
			 .build()
			} // retrofit
			10 -> { val s = p1 as P9.a_2; val ps = p2 as M9.a_2
			 val retrofit = s.a<Retrofit>(Retrofit::class, null, null)
			// create returns a runtime proxy that builds each request from the annotations on
			// SocialDownloadApi's methods. It throws IllegalArgumentException if SocialDownloadApi
			// is not an interface.
			retrofit.create(SocialDownloadApi::class.java)
			}
			11 -> { val s = p1 as P9.a_2; val ps = p2 as M9.a_2
			// The only constructor argument is typed SocialDownloadApi, the type kind 10 returns,
			// so this kind sits at the end of the chain that runs through kinds 7 to 10.
			PostMetadataManager(s.a<SocialDownloadApi>(SocialDownloadApi::class, null, null))
			}
			12 -> { val s = p1 as P9.a_2; val ps = p2 as M9.a_2
			 val context = s.a<Context>(Context::class, null, null)
			// RemoteConfigRepo needs only a Context. Kind 14 passes the RemoteConfigRepo type into
			// its view model.
			RemoteConfigRepo(context)
			}
			13 -> {
			val s = p1 as P9.a_2; val ps = p2 as M9.a_2
			// Takes no arguments, so building it needs nothing from s, including the
			// FirebaseRemoteConfig that kind 18 returns.
			RemoteConfigStore() }
			14 -> {
			 val s = p1 as P9.a_2; val ps = p2 as M9.a_2
			RemoteConfigViewModel(s.a<RemoteConfigRepo>(RemoteConfigRepo::class, null, null)) }
			15 -> { val s = p1 as P9.a_2; val ps = p2 as M9.a_2
			 val context = s.a<Context>(Context::class, null, null)
			// A second Room database, kept in its own file named app_database. Like kind 5, each
			// call builds a new database object that opens its file lazily.
			Room.databaseBuilder(context,
			 AppDatabase::class.java,
			 "app_database")
			 .build() 
			} // appDatabase
			16 -> { val s = p1 as P9.a_2; val ps = p2 as M9.a_2
			// The ShortVideoDao comes from AppDatabase, while kind 17's DownloadInfoDao comes from
			// DownloadInfoDB. Moving a DAO to the other database means changing both the database
			// class and the branch that reads it.
			s.a<AppDatabase>(AppDatabase::class, null, null).getShortVideoDao() } // ShortVideoDao
			17 -> { val s = p1 as P9.a_2; val ps = p2 as M9.a_2
			s.a<DownloadInfoDB>(DownloadInfoDB::class, null, null).getDownloadInfoDao() } // DownloadInfoDao
			18 -> { val s = p1 as P9.a_2; val ps = p2 as M9.a_2
			// getInstance returns the Remote Config object of the default Firebase app and throws
			// IllegalStateException if Firebase has not been initialised in the process.
			FirebaseRemoteConfig.getInstance() } // remoteConfig
			19 -> {val s = p1 as P9.a_2; val ps = p2 as M9.a_2
			 val context = com.google.android.play.core.appupdate.b_2.a(s)
			 // Reuses the shared store, creating it on first use
			 var store = DownloadStore.instance
			 // DownloadStore.instance is shared static state, so the store keeps the context from
			 // the first call that creates it. Example: the first kind-19 call builds store X, and
			 // every later call returns X and never uses its own context.
			 if (store == null) {
			  store = DownloadStore(context)
			  DownloadStore.instance = store
			 }
			 store } // download_StoreDb
			20 -> {val s = p1 as P9.a_2; val ps = p2 as M9.a_2
			// The arguments go in constructor order, ShortVideoSource then FirebaseRemoteConfig,
			// and the second is the type kind 18 returns. Kinds 26 and 27 both pass
			// ShortVideoRepository::class to s.a.
			ShortVideoRepository(s.a<ShortVideoSource>(ShortVideoSource::class, null, null), s.a<FirebaseRemoteConfig>(FirebaseRemoteConfig::class, null, null))
			} // shortVideoRepository
			21 -> { val s = p1 as P9.a_2; val ps = p2 as M9.a_2
			// The arguments follow the constructor order Context, LocalFileStore, DownloadStore,
			// and DownloadStore is the type kind 19 returns.
			DataRepository(
		 s.a<Context>(Context::class, null, null),
		 s.a<LocalFileStore>(LocalFileStore::class, null, null),
		 s.a<DownloadStore>(DownloadStore::class, null, null)
			)
			} // dataRepository
			22 -> { val s = p1 as P9.a_2; val ps = p2 as M9.a_2
			val context = com.google.android.play.core.appupdate.b_2.a(s)
			// StorageHelper takes only a context. Kind 26 passes the StorageHelper type to
			// MainViewModel.
			StorageHelper(context) } // storageHelper
			23 -> { val s = p1 as P9.a_2; val ps = p2 as M9.a_2
			// Built from FileRepository, the type that the fall-through branch at the end returns.
			// Kind 24 depends on that same type.
			DownloadedFilesViewModel(s.a<FileRepository>(FileRepository::class, null, null)) } // downloadedFilesViewModel
			24 -> { val s = p1 as P9.a_2; val ps = p2 as M9.a_2
			// Same dependency as kind 23: a FileRepository is the only constructor argument.
			PrivateFilesViewModel(s.a<FileRepository>(FileRepository::class, null, null)) } // privateFilesViewModel
			25 -> { val s = p1 as P9.a_2; val ps = p2 as M9.a_2
			 val api = s.a<PostMetadataManager>(PostMetadataManager::class, null, null)
			// DownloadViewModel2 receives the PostMetadataManager type that kind 11 builds, not
			// the SocialDownloadApi proxy directly.
			DownloadViewModel2(api)
			} // downloaderViewModel
			26 -> { val s = p1 as P9.a_2; val ps = p2 as M9.a_2
			val dataRepository = s.a<DataRepository>(DataRepository::class, null, null)
			val storage = s.a<StorageHelper>(StorageHelper::class, null, null)
			val shorts = s.a<ShortVideoRepository>(ShortVideoRepository::class, null, null)
			// The three values go in constructor order: data repository, storage helper,
			// short-video repository. They have different types, so putting them in the wrong
			// order fails to compile.
			MainViewModel(
			 dataRepository,
			 storage,
			 shorts
			)
			} // mainViewModel
			27 -> { val s = p1 as P9.a_2; val ps = p2 as M9.a_2
			val repository = s.a<ShortVideoRepository>(ShortVideoRepository::class, null, null)
			// This branch does not create a repository. Whether ShortsViewModel and MainViewModel
			// hold one ShortVideoRepository object or two depends on what s.a returns for that
			// class.
			ShortsViewModel(repository)
			} // shortsViewModel
			28 -> {
			 val s = p1 as P9.a_2; val ps = p2 as M9.a_2
			// DownloaderListener takes no arguments, so this kind needs no other kind to be
			// resolvable first.
			DownloaderListener() } // downloaderListener
			else -> { val s = p1 as P9.a_2; val ps = p2 as M9.a_2
			// Reached for every kind outside 0 to 28, for example 29 or -1, so an unexpected kind
			// value returns a new FileRepository and does not throw.
			FileRepository() } // fileRepository
		}
	}
}
