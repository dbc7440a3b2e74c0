package billing

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private val Context.premiumStore: DataStore<Preferences> by preferencesDataStore(name = "premium_status")

/**
 * Keeps the last known premium state on the device (AppClass.inAppPurchaseHelper): saved whenever
 * ProductCatalog.premiumState changes, read back as a flow; null until something was saved.
 */
class InAppPurchaseHelper(private val context: Context) {
    private val isPremiumKey = booleanPreferencesKey("is_premium")

    fun getPremiumStatus(): Flow<Boolean?> = context.premiumStore.data.map { it[isPremiumKey] }

    suspend fun savePremiumStatus(isPremium: Boolean) {
        context.premiumStore.edit { it[isPremiumKey] = isPremium }
    }
}
