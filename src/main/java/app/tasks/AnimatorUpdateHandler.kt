/*
 * Forwards each ValueAnimator frame to a target chosen by kind. Kind 1 scrolls a TabLayout
 * horizontally to the animated Int, and kind 2 redraws a ShimmerDrawable. Kinds 0 and 3 pass the
 * animated Float on to a bottom sheet behavior or a text input layout. Any other kind updates a
 * BadgeView.
 */
package app.tasks

import android.animation.ValueAnimator
import com.facebook.shimmer.ShimmerDrawable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import nl.joery.animatedbottombar.BadgeView

class AnimatorUpdateHandler(
    val target: Any,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val progress = animation.animatedValue as Float
                val sheetBackground = (target as BottomSheetBehavior<*>).i
                sheetBackground?.m(progress)
            }

            1 -> (target as TabLayout).scrollTo(animation.animatedValue as Int, 0)
            2 -> (target as ShimmerDrawable).invalidateSelf()
            3 -> (target as TextInputLayout).v0_3.k(animation.animatedValue as Float)
            else -> {
                val badge = target as BadgeView
                // With scaleLayout set, alpha and scale are left as they are, but requestLayout
                // and postInvalidate still run on every frame.
                if (!badge.scaleLayout) {
                    // ordinal 1 animates the scale, ordinal 2 the alpha
                    when (badge.animationType.ordinal) {
                        2 -> {
                            badge.alpha = badge.d!!.animatedValue as Float
                        }

                        1 -> {
                            badge.scaleX = badge.d!!.animatedValue as Float
                            badge.scaleY = badge.d!!.animatedValue as Float
                        }

                        else -> {}
                    }
                }
                badge.requestLayout()
                badge.postInvalidate()
            }
        }
    }
}
