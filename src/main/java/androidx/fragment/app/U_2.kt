package androidx.fragment.app

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * The app's activity-result contracts, chosen by [kind]:
 * 1 picks several images or videos (PickVisualMediaRequest in, List<Uri> out),
 * 3 requests one permission (String in, Boolean out),
 * 4 starts an activity for its result (Intent in, ActivityResult out),
 * 5 starts an intent sender for its result (IntentSenderRequest in, ActivityResult out).
 * Where the caller can't infer I and O it names them.
 */
@Suppress("UNCHECKED_CAST")
class U_2<I, O>(val kind: Int) : ActivityResultContract<I, O>() {
    private val contract: ActivityResultContract<Any?, Any?> = when (kind) {
        1 -> ActivityResultContracts.PickMultipleVisualMedia()
        3 -> ActivityResultContracts.RequestPermission()
        4 -> ActivityResultContracts.StartActivityForResult()
        5 -> ActivityResultContracts.StartIntentSenderForResult()
        else -> throw IllegalArgumentException("No contract of kind $kind")
    } as ActivityResultContract<Any?, Any?>

    override fun createIntent(context: Context, input: I): Intent = contract.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): O = contract.parseResult(resultCode, intent) as O

    override fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? =
        contract.getSynchronousResult(context, input) as SynchronousResult<O>?
}
