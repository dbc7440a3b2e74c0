/*
 * Bundles several single-method Android, media and billing callbacks into one object, and the
 * integer kind picks the branch each callback takes. Page transforms and inset handling resize,
 * fade and pad views. The Guava mapper turns either a Component into its simple class name or a
 * TrackProvider's track groups into an immutable list. Billing updates go to one of two wa entry
 * points. Every method matches kind on its own, so an instance built for one interface still
 * answers the others through their else branches. The companion helper decodes a byte array into a
 * Bitmap and rethrows parse and I/O failures as ImageDecoderException.
 */
package app.dispatch

import android.graphics.Bitmap
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.inmobi.media.wa
import com.alrilio.allvideodownloaderxenstudio.demo.DemoActivity
import com.alrilio.allvideodownloaderxenstudio.demo.InstaDemoActivity
import com.alrilio.allvideodownloaderxenstudio.demo.OnboardingActivity
import com.google.common.collect.ImmutableList as ImmutableSeq
import com.google.common.collect.Lists as ListTransforms
import com.google.common.base.Function as Mapper
import components.Component
import androidx.media3.common.util.ListenerSet.Event as ListenerEvent
import androidx.media3.exoplayer.analytics.AnalyticsListener as LogLevel
import androidx.media3.exoplayer.image.ImageDecoderException as BitmapDecodeException
import androidx.core.view.OnApplyWindowInsetsListener as InsetsListener
import androidx.core.view.WindowInsetsCompat as WindowInsetsData
import androidx.media3.common.ParserException as MalformedDataException
import source.TrackProvider
import source.WindowInsetsListener
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy as TabConfigurer
import com.google.android.material.tabs.TabLayout.Tab as TabEntry
import java.io.IOException

/**
 * Single-method callbacks sharing one class; [kind] selects the behaviour of each callback.
 */
class CallbackDispatcher(@JvmField val kind: Int) :
    Mapper<Any?, Any?>,
    PurchasesUpdatedListener,
    InsetsListener,
    ViewPager2.PageTransformer,
    TabConfigurer,
    ListenerEvent<Any> {

    // The page fades and shrinks vertically as it moves away from the centre.
    override fun transformPage(page: View, position: Float) {
        when (kind) {
            21 -> {
                DemoActivity.INITIAL_PAGE_INDEX
                // Tracing the arithmetic: at |position| 0.5 alpha is 0.75 and scaleY is 0.875, and
                // at |position| 1 alpha falls to 0.25 and scaleY to 0.75. Kind 23 and every other
                // kind run the same formulas, so only the constant read before them differs.
                page.alpha = 1.0f - Math.abs(position) + 0.25f
                page.scaleY = (1.0f - Math.abs(position)) * 0.25f + 0.75f
            }
            23 -> {
                InstaDemoActivity.INITIAL_PAGE_INDEX
                page.alpha = 1.0f - Math.abs(position) + 0.25f
                page.scaleY = (1.0f - Math.abs(position)) * 0.25f + 0.75f
            }
            else -> {
                OnboardingActivity.INITIAL_PAGE_INDEX
                page.alpha = 1.0f - Math.abs(position) + 0.25f
                page.scaleY = (1.0f - Math.abs(position)) * 0.25f + 0.75f
            }
        }
    }

    /**
     * The input is cast to the type the kind expects, so passing anything else throws
     * ClassCastException rather than returning null.
     */
    override fun apply(input: Any?): Any? {
        when (kind) {
            28 -> {
                val component = input as Component
                return component.javaClass.simpleName
            }
            else -> {
                val provider = input as TrackProvider
                val groups = provider.trackGroups.groups
                // Lists.transform only builds a lazy view, and ImmutableList.copyOf runs the
                // mapper once per group and stores the results, so later changes to the groups
                // list do not show up. A null result from the mapper makes copyOf throw
                // NullPointerException.
                return ImmutableSeq.copyOf(ListTransforms.transform(groups, WindowInsetsListener(1)))
            }
        }
    }

    /**
     * Every branch only reads a constant, so the tab's text and icon stay as the layout gave them.
     */
    override fun onConfigureTab(tab: TabEntry, position: Int) {
        when (kind) {
            22 -> { DemoActivity.INITIAL_PAGE_INDEX; Unit }
            24 -> { InstaDemoActivity.INITIAL_PAGE_INDEX; Unit }
            else -> { OnboardingActivity.INITIAL_PAGE_INDEX; Unit }
        }
    }

    /**
     * Every kind casts the listener to LogLevel and calls nothing on it, so the only observable
     * effect is a ClassCastException for a listener of another type.
     */
    override fun invoke(listener: Any) {
        when (kind) {
            0 -> { (listener as LogLevel).javaClass; Unit }
            1 -> { listener as LogLevel; Unit }
            2 -> { listener as LogLevel; Unit }
            3 -> { listener as LogLevel; Unit }
            4 -> { listener as LogLevel; Unit }
            5 -> { listener as LogLevel; Unit }
            6 -> { listener as LogLevel; Unit }
            7 -> { listener as LogLevel; Unit }
            8 -> { listener as LogLevel; Unit }
            9 -> { listener as LogLevel; Unit }
            10 -> { listener as LogLevel; Unit }
            11 -> { listener as LogLevel; Unit }
            12 -> { listener as LogLevel; Unit }
            13 -> { listener as LogLevel; Unit }
            14 -> { listener as LogLevel; Unit }
            15 -> { listener as LogLevel; Unit }
            else -> { listener as LogLevel; Unit }
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsData): WindowInsetsData {
        when (kind) {
            20 -> {
                DemoActivity.INITIAL_PAGE_INDEX
                // The padding copies all four sides of the insets selected by type mask 519,
                // replacing any padding the view had before.
                val bars = insets.getInsets(519)
                view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
                // The insets are returned unconsumed, so they keep propagating to the view's
                // children.
                return insets
            }
            else -> {
                OnboardingActivity.INITIAL_PAGE_INDEX
                val bars = insets.getInsets(519)
                view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
                return insets
            }
        }
    }

    /**
     * purchases may be null and is passed on unchanged. Kind 18 goes to wa.a, and every other kind
     * goes to wa.b.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        when (kind) {
            18 -> wa.a(result, purchases)
            else -> wa.b(result, purchases)
        }
    }

    companion object {
        @JvmStatic
        @Throws(BitmapDecodeException::class)
        fun decodeBitmap(length: Int, data: ByteArray): Bitmap {
            try {
                // The input length is passed alongside the array, and both values are reported if
                // parsing fails.
                return android.support.v4.media.session.b_2.A(length, data)
            } catch (e: MalformedDataException) {
                throw BitmapDecodeException("Could not decode image data with BitmapFactory. (data.length = " + data.size + ", input length = " + length + ")", e)
            } catch (e: IOException) {
                // Any other I/O failure is wrapped without an extra message, keeping the original
                // as the cause.
                throw BitmapDecodeException(e)
            }
        }
    }
}
