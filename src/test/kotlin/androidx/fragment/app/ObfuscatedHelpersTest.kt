/*
 * Robolectric tests of U_2, an activity-result contract whose int argument picks its kind. Kind 3
 * requests one permission through the multiple-permissions action, kind 4 launches a given intent,
 * and kind 1 picks visual media and returns URIs. Each test feeds parseResult made-up result codes
 * and data, and the first two also check createIntent.
 */
package androidx.fragment.app

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ObfuscatedHelpersTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun permissionKindAsksForThePermissionAndReadsTheGrant() {
        // The single permission string travels as a one-element EXTRA_PERMISSIONS array.
        val contract = U_2<String, Boolean>(3)
        val intent = contract.createIntent(context, "android.permission.POST_NOTIFICATIONS")
        assertEquals(ActivityResultContracts.RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS, intent.action)
        assertEquals(
            listOf("android.permission.POST_NOTIFICATIONS"),
            intent.getStringArrayExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS)!!.toList(),
        )

        // Builds the Intent a permission request returns, holding a grant-results array with one
        // entry.
        fun answer(grant: Int) = Intent().putExtra(
            ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS, intArrayOf(grant),
        )
        assertTrue(contract.parseResult(Activity.RESULT_OK, answer(PackageManager.PERMISSION_GRANTED)))
        assertFalse(contract.parseResult(Activity.RESULT_OK, answer(PackageManager.PERMISSION_DENIED)))
        // A cancelled request with null data counts as denied instead of throwing.
        assertFalse(contract.parseResult(Activity.RESULT_CANCELED, null))
    }

    @Test
    fun activityKindStartsTheGivenIntentAndHandsBackCodeAndData() {
        val contract = U_2<Intent, ActivityResult>(4)
        val settings = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        // Kind 4 hands back the very Intent passed in, so its action and extras reach the launcher
        // untouched.
        assertSame(settings, contract.createIntent(context, settings))

        val data = Intent().putExtra("k", "v")
        // 1111 is an arbitrary code. It and the data come back unchanged, so kind 4 does not
        // filter on RESULT_OK.
        val result = contract.parseResult(1111, data)
        assertEquals(1111, result.resultCode)
        assertEquals("v", result.data!!.getStringExtra("k"))
    }

    @Test
    fun pickKindReturnsEveryPickedUriAndNothingWhenCancelled() {
        val contract = U_2<PickVisualMediaRequest, List<Uri>>(1)
        val first = Uri.parse("content://media/1")
        val second = Uri.parse("content://media/2")
        val data = Intent().apply {
            // With two clip items, the result keeps both URIs in clip order.
            clipData = ClipData.newRawUri(null, first).apply { addItem(ClipData.Item(second)) }
        }
        assertEquals(listOf(first, second), contract.parseResult(Activity.RESULT_OK, data))
        // Cancelled with null data gives an empty list rather than null.
        assertEquals(emptyList<Uri>(), contract.parseResult(Activity.RESULT_CANCELED, null))
    }
}
