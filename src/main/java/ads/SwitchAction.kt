/*
 * Packs many zero-argument actions into one callable, selected by an integer case, and returns
 * each action's result as Any?. Most cases return Unit. Case 10 runs and clears the pending
 * native-ad callback, cases 23 and 24 look up SQLite session methods by reflection, and case 26
 * resolves a DownloadStore from the global Koin container. The reflective cases give null rather
 * than throwing when a lookup fails.
 */
package ads

import app.ads.NativeAdManager
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import android.util.Log
import org.koin.core.context.GlobalContext
import sqlite.SqliteReflection
import app.download.store.DownloadStore
import java.lang.reflect.Method

class SwitchAction(private val case: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (this.case) {
            0 -> Unit
            1 -> Unit
            2 -> Unit
            3 -> Unit
            4 -> Unit
            5 -> Unit
            6 -> Unit
            7 -> Unit
            8 -> Unit
            9 -> Unit
            10 -> {
                try {
                    // The callback runs once and is then cleared along with the pending ad. If it
                    // throws, the two clears are skipped and the error is only logged.
                    NativeAdManager.loadedCallback?.invoke()
                    NativeAdManager.loadedCallback = null
                    NativeAdManager.pendingAd = null
                } catch (e: Exception) {
                    Log.e("NativeAdManager", "Error invoking loaded callback: " + e.message)
                }
                Unit
            }
            11 -> Unit
            12 -> Unit
            13 -> Unit
            14 -> Unit
            15 -> Unit
            16 -> Unit
            17 -> Unit
            18 -> Unit
            19 -> Unit
            20 -> Unit
            21 -> Unit
            22 -> Unit
            23 -> {
                // Hidden SQLiteDatabase method, looked up reflectively; null when unavailable.
                var getThreadSessionMethod: Method? = null
                try {
                    // getDeclaredMethod looks only at methods declared on SQLiteDatabase itself,
                    // and setAccessible lets the method be invoked despite its visibility. Any
                    // Throwable leaves the result null.
                    val declaredMethod = SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession")
                    declaredMethod.isAccessible = true
                    getThreadSessionMethod = declaredMethod
                } catch (th: Throwable) {
                }
                getThreadSessionMethod
            }
            24 -> {
                var mbeginTransactionWithMode: Method? = null
                try {
                    // Builds on the getThreadSession lookup held by SqliteReflection. Its return
                    // type is taken as the session class, on which beginTransaction(int,
                    // SQLiteTransactionListener, int, CancellationSignal) is looked up. A null
                    // method, a missing overload or any Throwable gives null.
                    val getThreadSessionMethod = SqliteReflection.getThreadSessionMethod.value as Method?
                    if (getThreadSessionMethod != null) {
                        val sessionClass = getThreadSessionMethod.returnType
                        if (sessionClass != null) {
                            mbeginTransactionWithMode = sessionClass.getDeclaredMethod(
                                "beginTransaction",
                                Int::class.javaPrimitiveType,
                                SQLiteTransactionListener::class.java,
                                Int::class.javaPrimitiveType,
                                CancellationSignal::class.java
                            )
                        }
                    }
                } catch (th: Throwable) {
                }
                mbeginTransactionWithMode
            }
            25 -> Unit
            26 -> {
                val koinOrNull = GlobalContext.getOrNull()
                // Koin must be started before this case runs; otherwise it throws
                // IllegalStateException instead of returning.
                if (koinOrNull == null) {
                    throw IllegalStateException("KoinApplication has not been started")
                }
                koinOrNull.get<DownloadStore>()
            }
            27 -> Unit
            28 -> Unit
            else -> Unit
        }
    }
}
