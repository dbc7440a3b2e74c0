package android.support.v4.media.session

import android.graphics.Bitmap
import android.os.Bundle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.media3.common.C
import androidx.media3.datasource.BitmapUtil

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope
import org.koin.viewmodel.resolveViewModel

import java.util.Locale

import kotlin.reflect.KClass

/**
 * A merged static holder: Koin view-model resolution for the screens, plus small helpers of the
 * media code. DownloadInfoDB names it as its type-converter class; none of its columns needs
 * a conversion.
 */
object b_2 {
    /** The view model of [vmClass] kept in [viewModelStore], created by Koin from [scope] when absent. */
    @OptIn(KoinInternalApi::class)
    @JvmStatic
    fun <T : ViewModel> i0(vmClass: KClass<T>, viewModelStore: ViewModelStore, extras: CreationExtras, scope: Scope): T =
        resolveViewModel(vmClass, viewModelStore, null, extras, null, scope, null)

    /** The image in the first [length] bytes of [data], at full size; a ParserException when they hold none. */
    @JvmStatic
    fun A(length: Int, data: ByteArray): Bitmap = BitmapUtil.decode(data, length, null, C.LENGTH_UNSET)

    /** A country code in the invariant upper case. */
    @JvmStatic
    fun n0(countryCode: String): String = countryCode.uppercase(Locale.US)

    /** The bundle with the media library's class loader set, so its parcelables can be read. */
    @JvmStatic
    fun p0(extras: Bundle): Bundle? = MediaSessionCompat.unparcelWithClassLoader(extras)
}
