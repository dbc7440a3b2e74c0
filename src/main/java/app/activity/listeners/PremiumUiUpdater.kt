/*
 * Fills the premium purchase screen from ProductCatalog data when kind is 0; any other kind only
 * re-enables subtitleText. Kind 0 sends clicks to the activity, reads the SKUs at indexes 1, 2 and
 * 3 (logged as weekly, monthly and yearly), turns micro-unit amounts into decimals and writes them
 * into the binding. State passes through the activity: the weekly step sets pendingPlan, which
 * drives visibility and the weekly label, and the monthly step sets pendingCount, which the yearly
 * percentage divides by. The three steps must stay in this order, and a language interstitial may
 * be requested at the end.
 */
package app.activity.listeners

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import app.network.StorageKeys
import billing.ProductCatalog
import com.alrilio.allvideodownloaderxenstudio.activities.PremiumActivity
import metadata.PrefKey
import util.StringFormat

class PremiumUiUpdater(
    val activity: PremiumActivity,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val binding = activity.binding
                val builder = StringBuilder("initUi: ")
                StringFormat.append(activity.selectedPlan, builder, "selectedPlane")
                // Every clickable part of the layout sends its clicks to the activity, so the
                // activity must implement View.OnClickListener.
                binding.image.setOnClickListener(activity)
                binding.subtitleText.setOnClickListener(activity)
                binding.bodyLayout.setOnClickListener(activity)
                binding.headerLayout.setOnClickListener(activity)
                binding.summaryLayout.setOnClickListener(activity)
                binding.subtitleText.setOnClickListener(activity)
                binding.totalText.setOnClickListener(activity)
                binding.titleText.setOnClickListener(activity)
                binding.footerLayout.setOnClickListener(activity)
                // A TextView only scrolls as a marquee while it is selected, so these texts are
                // marked selected here.
                binding.titleText.isSelected = true
                binding.valueText.isSelected = true
                binding.noteText.isSelected = true
                binding.labelText.isSelected = true
                val builder1 = StringBuilder("getProductDetailWeekly1: ")
                val d = ProductCatalog.subscriptionSkus
                val u = ProductCatalog.getProductDetailWithTrial(d[1])
                Log.d("getProductDetail", builder1.append(u?.second).toString())
                // A null result for the weekly SKU skips the whole weekly block and leaves
                // pendingPlan and the weekly texts as they were.
                val u1 = ProductCatalog.getProductDetailWithTrial(d[1])
                if (u1 != null) {
                    val o = u1.second
                    val sequence: CharSequence? = o
                    // When the period code is null or empty, pendingPlan keeps its earlier value
                    // and only the price texts below are updated.
                    if (sequence != null && sequence.length != 0) {
                        val s: String? = o
                        val string: String?
                        if (s != null) {
                            // Known ISO 8601 period codes map to string resources. Any other code,
                            // such as P7D, falls back to the activity's selectedPlan.
                            string = when (s) {
                                "P1D" -> activity.hostActivity!!.resources.getString(2132017154)
                                "P1W" -> activity.hostActivity!!.resources.getString(2132017162)
                                "P2D" -> activity.hostActivity!!.resources.getString(2132017156)
                                "P3D" -> activity.hostActivity!!.resources.getString(2132017158)
                                "P5D" -> activity.hostActivity!!.resources.getString(2132017160)
                                else -> activity.selectedPlan
                            }
                        } else {
                            string = activity.selectedPlan
                        }
                        activity.pendingPlan = string
                    }
                    // These four lines share one test. A non-empty pendingPlan shows footerLayout
                    // and timeText, and it hides bodyLayout and group while keeping their space.
                    // The values are the View constants 0 visible, 4 invisible and 8 gone.
                    binding.footerLayout.visibility = if (activity.pendingPlan != "" && activity.pendingPlan != null) 0 else 8
                    binding.bodyLayout.visibility = if (activity.pendingPlan != "" && activity.pendingPlan != null) 4 else 0
                    binding.group.visibility = if (activity.pendingPlan != "" && activity.pendingPlan != null) 4 else 0
                    binding.timeText.visibility = if (activity.pendingPlan != "" && activity.pendingPlan != null) 0 else 4
                    val price = u1.first
                    val longValue = price.toLong()
                    Log.d("getProductDetail", "getProductDetailWeekly: " + u1)
                    // The amount is treated as micro-units, so dividing by one million turns
                    // 1990000 into 1.99. The result is a Double and prints as 1.99 or 2.0, not
                    // padded to two decimals.
                    val d3 = longValue / 1E06
                    val c = u1.third
                    val statusText = binding.statusText
                    val builder2 = StringBuilder()
                    builder2.append(c)
                    builder2.append(' ')
                    // statusText becomes the third value, a space and the amount, for example "USD
                    // 1.99".
                    statusText.text = builder2.append(d3).toString()
                    val dateText = binding.dateText
                    val s1: String
                    // The label starts with pendingPlan, or with a string resource when
                    // pendingPlan is null, followed by the currency text and the amount, for
                    // example "<plan> USD 1.99/week".
                    if (activity.pendingPlan != null) {
                        s1 = activity.pendingPlan + " " + c + " " + d3 + "/week"
                    } else {
                        val builder5 = StringBuilder()
                        val string = activity.hostActivity?.resources?.getString(2132018027)
                        s1 = builder5.append(string).append(' ').append(c).append(' ').append(d3).append("/week")
                            .toString()
                    }
                    dateText.text = s1
                    price.toLong()
                }
                // The monthly SKU comes from getPriceInfo; the pair holds the micro amount, then
                // the text shown before the amount in detailText.
                val pair = ProductCatalog.getPriceInfo(d[2])
                if (pair != null) {
                    val first = pair.first
                    val longValue = first.toLong()
                    Log.d("getProductDetail", "getProductDetailMonthly: " + pair)
                    val d3 = longValue / 1E06
                    val second = pair.second
                    binding.detailText.text = second + " " + d3
                    // pendingCount keeps only the whole part of the monthly amount, so 4.99
                    // becomes 4. The yearly percentage below divides by it.
                    activity.pendingCount = d3.toInt()
                    first.toLong()
                }
                Log.d("getProductDetail", "getProductDetailYearly: " + ProductCatalog.findTrialPhase(d[3]))
                // The yearly triple holds the micro amount, a period code and the prefix text for
                // codeText.
                val u3 = ProductCatalog.findTrialPhase(d[3])
                if (u3 != null) {
                    val c = u3.third
                    val a1 = u3.first
                    val o = u3.second
                    val sequence: CharSequence? = o
                    if (sequence != null && sequence.length != 0) {
                        val s: String? = o
                        // The period is matched here but does not change the yearly texts
                        if (s != null) {
                            when (s) {
                                "P1D" -> {}
                                "P1W" -> {}
                                "P2D" -> {}
                                "P3D" -> {}
                                "P5D" -> {}
                            }
                        }
                        Log.d("getProductDetail", "getProductDetailYearly: " + u3)
                        val number = a1
                        val longValue = number.toLong()
                        // Yearly texts are only written for a positive amount; a zero or negative
                        // value leaves codeText and amountText unchanged.
                        if (longValue > 0L) {
                            val d4 = longValue / 1E06
                            val s1 = c
                            binding.codeText.text = s1 + " " + d4
                            // Compares the yearly amount with twelve times the truncated monthly
                            // amount: 29.99 / (4 * 12) * 100 = 62.48, shown as 62 after toInt. If
                            // pendingCount is still 0, the Double division gives Infinity and
                            // toInt turns it into Int.MAX_VALUE.
                            val i1 = (d4 / (activity.pendingCount * 12) * 100).toInt()
                            val o1 = binding.amountText
                            o1.text = activity.hostActivity!!.resources.getString(2132017802) + " " + i1 + " %"
                        }
                        number.toLong()
                    } else {
                        // For an empty period code the yearly output is the same, except that the
                        // percent sign follows the number without a space.
                        val number = a1
                        val longValue = number.toLong()
                        if (longValue > 0L) {
                            val d3 = longValue / 1E06
                            val s = c
                            binding.codeText.text = s + " " + d3
                            val i1 = (d3 / (activity.pendingCount * 12) * 100).toInt()
                            val o1 = binding.amountText
                            o1.text = activity.hostActivity!!.resources.getString(2132017802) + " " + i1 + "%"
                        }
                        number.toLong()
                    }
                }
                val context: Context = activity.hostActivity!!
                // The ad is only considered when an active network has Wi-Fi, cellular or Ethernet
                // transport (constants 1, 0 and 3).
                val manager = context.getSystemService("connectivity") as ConnectivityManager
                val activeNetwork = manager.activeNetwork
                if (activeNetwork != null) {
                    val networkCapabilities: NetworkCapabilities? = manager.getNetworkCapabilities(activeNetwork)
                    if (networkCapabilities != null && (networkCapabilities.hasTransport(1)
                                || networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(3))) {
                        val languageInterstitial = activity.remoteConfig.getAdConfig(activity.hostActivity)
                            .languageInterstitial
                        // The request also needs the config entry to exist and be enabled, and
                        // NOT_FIRST_LAUNCH must not yet be stored as true.
                        if (languageInterstitial != null && languageInterstitial.isEnable) {
                            val context1: Context = activity.hostActivity!!
                            val a1: PrefKey = StorageKeys.searchHistoryStore
                            if (!context1.getSharedPreferences("StatusSaverPref", 0)
                                    .getBoolean("NOT_FIRST_LAUNCH", false)) {
                                // The config is read again for its unit IDs, which are passed with
                                // two AdFailedAction callbacks to d_2.S.
                                com.bumptech.glide.d_2.S(
                                    activity,
                                    AdFailedAction(1),
                                    AdFailedAction(2),
                                    activity.remoteConfig.getAdConfig(activity.hostActivity)
                                        .languageInterstitial.adUnitIds
                                )
                            }
                        }
                    }
                }
            }
            else -> {
                activity.binding.subtitleText.isEnabled = true
            }
        }
    }
}
