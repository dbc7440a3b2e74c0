/*
 * Shows the subscription offer, tracks which of three plan rows is selected and starts a purchase
 * for that plan. Row taps change selectedPlan and redraw the rows through updatePlanBackground,
 * other taps open an outside page, and the rest leave the screen. A purchase hands the chosen SKU
 * to the app-wide billing object and then observes PurchaseManager.premiumState, and the screen
 * closes once that value turns true. Every way out follows one rule: when the launching intent
 * carries fromSplash, MainActivity is started first, otherwise the activity only finishes.
 * onCreate sets up a full-screen window with a dark status bar and registers the back-press
 * callback.
 */
package com.alrilio.allvideodownloaderxenstudio.activities

import ads.AdConfig
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.Observer
import app.activity.listeners.PremiumUiUpdater
import app.fragments.callbacks.BackPressedCallback
import com.bumptech.glide.d_2
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.languageModule.BaseActivity
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteConfigViewModel
import com.alrilio.allvideodownloaderxenstudio.utils.AppClass
import app.binding.SummaryBinding
import app.network.AppUtils
import org.koin.android.ext.android.get
import billing.ProductCatalog as PurchaseManager

/**
 * Subscription screen. Plan rows set selectedPlan, continue (submitButton) starts the purchase for it, and
 * the close icon (img_back) leaves the screen. All clicks arrive through onClick.
 */
class PremiumActivity : BaseActivity(), View.OnClickListener{
    /**
     * Inflated lazily on first access, and setContentView in onCreate is that first access, so
     * every click handler works on the views that are on screen.
     */
    val binding by lazy { SummaryBinding.inflate(layoutInflater) }

    /**
     * Starts as subscriptionSkus[1], the plan whose row (bodyLayout) is highlighted by
     * updatePlanBackground. Row clicks replace it with index 1, 2 or 3, and the continue button
     * reads it.
     */
    var selectedPlan: String = PurchaseManager.subscriptionSkus[1]
    var pendingPlan: String? = null
    var pendingCount = 0
    val hostActivity: PremiumActivity? = this
    /**
     * Read-only alias of sharedViewModel. It can be declared first because a getter is evaluated
     * only when it is called.
     */
    val remoteConfig get() = sharedViewModel
    /**
     * Resolved from Koin at construction. Each tap on the close icon asks it for the current ad
     * config.
     */
    private val sharedViewModel: RemoteConfigViewModel = get()
    private val _backPressedCallback = BackPressedCallback(this, 9)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        PremiumUiUpdater(this, 0).run()
        // Hides the status and navigation bars. In sticky immersive mode a swipe shows the bars
        // only briefly and leaves the flags set.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        // Waits 500 ms on the main thread before letting totalText scroll inside its own bounds.
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            binding.totalText.movementMethod = ScrollingMovementMethod()
        }, 500)


        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, added just above, is needed for this fixed dark
        // statusBarColor to take effect.
        window.statusBarColor = Color.parseColor("#0D0E13")
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val decorView = window.decorView
            // Clears only the light-status-bar bit and keeps the immersive flags set above, so the
            // icons are drawn light on the dark bar.
            decorView.systemUiVisibility = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        } else { // Android 11 (API 30) and above
            // From API 30 the status bar is shown through the insets controller instead. A null
            // controller skips this step.
            window.insetsController?.let {
                it.show(WindowInsets.Type.statusBars())
            }
        }
        // The callback is tied to this activity's lifecycle, so the dispatcher drops it when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, _backPressedCallback)
    }

    /**
     * Highlights one row from selectedPlan: index 1 marks bodyLayout and index 3 marks
     * summaryLayout. Any other value, such as index 2 from weaklyTrial, falls through to
     * headerLayout, and the two rows not chosen get the unselected drawable.
     */
    private fun updatePlanBackground() {
        if (selectedPlan == PurchaseManager.subscriptionSkus[1]) {
            binding.bodyLayout.setBackgroundResource(R.drawable.bg_selected_background)
            // setBackgroundColor replaces the drawable set on the line above with a plain color,
            // so the body row shows a solid fill.
            binding.bodyLayout.setBackgroundColor(Color.parseColor("#F6805D"))
            binding.summaryLayout.setBackgroundResource(R.drawable.bg_unselected_background)
            binding.headerLayout.setBackgroundResource(R.drawable.bg_unselected_background)
        } else if (selectedPlan == PurchaseManager.subscriptionSkus[3]) {
            binding.summaryLayout.setBackgroundResource(R.drawable.bg_selected_background)
            binding.bodyLayout.setBackgroundResource(R.drawable.bg_unselected_background)
            binding.headerLayout.setBackgroundResource(R.drawable.bg_unselected_background)
        } else {
            binding.headerLayout.setBackgroundResource(R.drawable.bg_selected_background)
            binding.bodyLayout.setBackgroundResource(R.drawable.bg_unselected_background)
            binding.summaryLayout.setBackgroundResource(R.drawable.bg_unselected_background)
        }
    }

    var selectedPlane: String? = null
    var selectedPosition = 0


    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.img_back -> {

                Log.d("show_premium_inter","premium_inter: "+sharedViewModel.getAdConfig(this).premiumInterstitial.isEnable)
                Log.d("show_premium_inter","premium_inter: "+intent.getBooleanExtra("fromLanguage",false))



                // First-launch path: NOT_FIRST_LAUNCH in StatusSaverPref reads false until true is
                // stored under that key.
                if (!getSharedPreferences("StatusSaverPref", MODE_PRIVATE).getBoolean("NOT_FIRST_LAUNCH", false)) {
                    if (sharedViewModel.getAdConfig(this).premiumInterstitial.isEnable) {
                        // When the premium interstitial is enabled, the shared counter is set to
                        // one below its initial value before the call below.
                        AdConfig.premiumInterClickCount = AdConfig.premiumInterClickInitial - 1
                    }
                    // The lambda passed last holds the same leave-the-screen logic as the else
                    // branch.
                    d_2.o0(
                        this,
                        false,
                        sharedViewModel.getAdConfig(this).premiumInterstitial.isEnable
                    ) {
                        // After a launch from the splash screen, MainActivity is opened before
                        // finishing. Otherwise finishing returns to the screen underneath.
                        if (this.intent.getBooleanExtra("fromSplash", false)) {
                            startActivity(
                                Intent(
                                    this@PremiumActivity,
                                    MainActivity::class.java
                                )
                            )
                            finish()
                        } else {
                            finish()
                        }
                    }
                } else {
                    if (this.intent.getBooleanExtra("fromSplash", false)) {

                        startActivity(
                            Intent(
                                this@PremiumActivity,
                                MainActivity::class.java
                            )
                        )
                        finish()
                    } else {
                        finish()
                    }
                }
            }

            R.id.manage_subscription -> {
                val url = "https://play.google.com/store/account/subscriptions"
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                // If no app can handle the view intent, startActivity throws and the empty catch
                // leaves the tap without effect.
                try {
                    startActivity(i)
                } catch (e: Exception) {

                }

            }

            R.id.topRectangle -> {
                selectedPlan = PurchaseManager.subscriptionSkus[1]
                binding.subtitleText.performClick()
            }

            // Sets index 2 and redraws. updatePlanBackground has no branch of its own for this
            // value, so the header row is highlighted.
            R.id.weaklyTrial -> {
                selectedPlan = PurchaseManager.subscriptionSkus[2]
                updatePlanBackground()
            }

            // Sets index 3, which updatePlanBackground shows on summaryLayout.
            R.id.yearlyPlane -> {
                selectedPlan = PurchaseManager.subscriptionSkus[3]
                updatePlanBackground()
            }

            R.id.subtitle_text -> {
                selectedPlan = PurchaseManager.subscriptionSkus[1]
                binding.subtitleText.performClick()
            }

            R.id.submitButton -> {
                binding.subtitleText.setEnabled(false)
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.subtitleText.setEnabled(true)
                }, 1000)
                // The event is logged before the purchase starts, so it counts taps on continue,
                // not completed purchases.
                AppUtils.logFirebaseEvent(
                    "premium_continue_click_key",
                    "premium_continue_click_value",
                    "premium_continue_click_event"
                )
                // This is a substring test on the SKU id. Any id containing weekly buys
                // subscriptionSkus[1], and every other id, for example subscriptionSkus[3], is
                // bought as selected.
                if (selectedPlan.contains("weekly")) {
                    // Both calls are null-safe, so if AppClass.instance or googleBilling is null
                    // nothing is launched, but the observer below is still attached.
                    AppClass.instance?.googleBilling?.launchPurchase(this, PurchaseManager.subscriptionSkus[1])
                    // Bound to this activity's lifecycle, so it is removed on destroy. If
                    // premiumState already holds true, LiveData delivers it as soon as the
                    // activity is active and the screen closes at once. A false value changes
                    // nothing.
                    PurchaseManager.premiumState.observe(this, Observer { isPremium ->
                        if (isPremium) {
                            if (this.intent.getBooleanExtra("fromSplash", false)) {
                                startActivity(
                                    Intent(
                                        this@PremiumActivity,
                                        MainActivity::class.java
                                    )
                                )
                                finish()
                            } else {

                                finish()
                            }
                        }
                    })
                    Log.d("selectedPlaneSele", "onClick1: ${selectedPlan}")
                } else {
                    Log.d("selectedPlaneSele", "onClick: ${selectedPlan}")
                    AppClass.instance?.googleBilling?.launchPurchase(
                        this, selectedPlan
                    )
                    PurchaseManager.premiumState.observe(this, Observer { isPremium ->
                        if (isPremium) {
                            if (this.intent.getBooleanExtra("fromSplash", false)) {

                                startActivity(
                                    Intent(
                                        this@PremiumActivity,
                                        MainActivity::class.java
                                    )
                                )
                                finish()
                            } else {

                                finish()
                            }
                        }
                    })
                }
            }

            R.id.go_back -> {
            }

            R.id.termsTextView -> {
                try {
                    // Opens the policy page as a new task. If starting it fails, the exception is
                    // only printed.
                    val termsUrl = "https://apps.example/privacy-policy.html"
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(termsUrl))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }


        }
    }
}
