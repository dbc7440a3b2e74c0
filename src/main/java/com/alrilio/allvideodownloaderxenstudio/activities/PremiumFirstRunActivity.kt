/*
 * Shows the subscription layout as a first-run screen. Row taps set a private selectedPlan and
 * redraw the three row backgrounds, and continue hands the chosen SKU to the app-wide billing
 * object. onCreate pads the root view for the system bars, switches to light status-bar icons and
 * immersive mode, and stores itself in instance. The close icon, the store link and the policy
 * link are the only other actions.
 */
package com.alrilio.allvideodownloaderxenstudio.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.languageModule.BaseActivity
import com.alrilio.allvideodownloaderxenstudio.utils.AppClass
import app.binding.SummaryBinding
import billing.ProductCatalog as PurchaseManager

/**
 * First-run subscription screen. The close icon just finishes, and continue starts a purchase
 * without watching for the result.
 */
class PremiumFirstRunActivity : BaseActivity(), View.OnClickListener {
    /**
     * Inflated lazily. setContentView in onCreate is its first access, so every click handler
     * works on the shown views.
     */
    val binding by lazy { SummaryBinding.inflate(layoutInflater) }
    val hostActivity: PremiumFirstRunActivity? = this
    /** The weekly plan's free-trial label, "" when it has none (set by TaskRunnable 17). */
    var freeTrialPeriod: String? = null
    /** The monthly price, truncated to whole units, for the yearly saving. */
    var monthlyPrice = 0
    /**
     * Set to this in onCreate and null before that.
     */
    private var instance: PremiumFirstRunActivity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        // Pad the root view by the system bar insets
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            // Returns the insets without consuming them, so child views can still apply them.
            insets
        }
        // false makes the status-bar icons light, to suit a dark background.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false
        // Hides the status and navigation bars. In sticky immersive mode a swipe shows them only
        // briefly.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        instance = this
        // Waits 500 ms on the main thread before letting totalText scroll inside its own bounds.
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            binding.totalText.movementMethod = ScrollingMovementMethod()
        }, 500)

    }

    /**
     * Index 1 highlights bodyLayout, index 3 highlights summaryLayout, and anything else,
     * including index 2, highlights headerLayout. Unlike PremiumActivity, no solid color is laid
     * over the body drawable.
     */
    private fun updatePlanBackground() {
        if (selectedPlan == PurchaseManager.subscriptionSkus[1]) {
            binding.bodyLayout.setBackgroundResource(R.drawable.bg_selected_background)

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
    /**
     * Initialised at construction, so it already holds index 1 before any click or redraw.
     */
    private var selectedPlan = PurchaseManager.subscriptionSkus[1]
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.img_back -> {
                finish()
            }

            R.id.manage_subscription -> {
                val url = "https://play.google.com/store/account/subscriptions"
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                // If no app can handle the intent, startActivity throws and the empty catch turns
                // the tap into a no-op.
                try {
                    startActivity(i)
                } catch (e: Exception) {

                }

            }

            // The top row sets index 1 and redraws directly.
            R.id.topRectangle -> {
                selectedPlan = PurchaseManager.subscriptionSkus[1]
                updatePlanBackground()
            }

            R.id.weaklyTrial -> {
                selectedPlan = PurchaseManager.subscriptionSkus[2]
                updatePlanBackground()
            }

            R.id.yearlyPlane -> {
                selectedPlan = PurchaseManager.subscriptionSkus[3]
                updatePlanBackground()
            }


            R.id.submitButton -> {
                // Any SKU id containing weekly is replaced by subscriptionSkus[1]. Other ids, for
                // example index 3, are bought as selected. If AppClass.instance or googleBilling
                // is null, nothing starts.
                if (selectedPlan.contains("weekly")) {
                    AppClass.instance?.googleBilling?.launchPurchase(this, PurchaseManager.subscriptionSkus[1])
                } else {
                    Log.d("selectedPlaneSele", "onClick: ${selectedPlan}")
                    AppClass.instance?.googleBilling?.launchPurchase(
                        this, selectedPlan
                    )
                }
            }

            R.id.go_back -> {
            }

            R.id.termsTextView -> {
                // Opens the policy page as a new task. If starting it fails, the exception is only
                // printed.
                try {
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
