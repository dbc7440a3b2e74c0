/*
 * Handles two confirm clicks, chosen by kind. Kind 0 reads two EditText fields boxed in
 * Ref.ObjectRef holders. When both pass the length check, it hands their trimmed text to an
 * ActionHandler and clears the shared AdSizeMapper dialog; otherwise it shows a toast and leaves
 * the dialog open. Any other kind makes one track the player's only override for its track type,
 * may copy that track's label into the parent's labels, and closes the selection dialog.
 */
package app.dialog

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.browser.ActionHandler
import app.network.DownloadUtils
import base.AbstractLogger
import com.google.common.collect.ImmutableList
import com.alrilio.allvideodownloaderxenstudio.R
import engine.MediaPlayerWrapper
import kotlin.jvm.internal.Ref
import app.ads.AdSizeMapper
import playback.Player
import playback.TrackGroup
import playback.TrackOverride
import selection.Parameters
import selection.ParametersBuilder
import util.StringFormat
import tracks.TrackOption
import tracks.TrackSelectionDialog

class ConfirmClickListener :
    View.OnClickListener {
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        kind: Int,
    ) : super() { this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.kind = kind
    }

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val binding = first as Ref.ObjectRef<*>
                val binding1 = second as Ref.ObjectRef<*>
                val callback = third as ActionHandler
                val activity = fourth as FragmentActivity
                // Both fields must pass; if either fails, nothing is handed on and the toast path
                // runs.
                if (StringFormat.textLength(
                        (binding.element as EditText),
                        "getText(...)",
                    ) > 0 && StringFormat.textLength(
                        (binding1.element as EditText),
                        "getText(...)",
                    ) > 0
                ) {
                    callback.invoke(
                        false,
                        (binding.element as EditText).text.toString().trim(),
                        (binding1.element as EditText).text.toString().trim(),
                    )
                    // Dismissing and then nulling the field leaves AdSizeMapper.dialog in the same
                    // state that DialogDismissListener sets when a dialog is dismissed.
                    AdSizeMapper.dialog?.dismiss()
                    AdSizeMapper.dialog = null
                } else {
                    DownloadUtils.showToast(
                        (activity as FragmentActivity)!!,
                        activity.getResources().getString(
                            R.string.msg_nothing_to_save,
                        ),
                    )
                }
            }

            else -> {
                val state = first as TrackSelectionDialog
                val repository = second as Player
                val context = third as TrackGroup
                val shortcut = fourth as TrackOption
                val adapter = repository as AbstractLogger
                // Nothing happens, and the dialog stays open, unless command 29 is reported
                // available.
                if (adapter.isCommandAvailable(29)) {
                    val player = adapter as MediaPlayerWrapper
                    val player_state = player.getParameters()
                    // The builder starts from the current parameters, so every setting except this
                    // track type's override and enabled state carries over.
                    val builder = ParametersBuilder(player_state)

                    val shortcut_item = TrackOverride(
                        context,
                        ImmutableList
                            .of(shortcut.index),
                    )
                    // Clearing every override of this track type before adding the new one leaves
                    // the chosen track as the only override for its type.
                    builder.clearOverridesOfType(shortcut_item.group.trackType)
                    builder.overrides.put(shortcut_item.group, shortcut_item)
                    builder.enableTrackType(shortcut.info.group.trackType)
                    player.setParameters(Parameters(builder))
                    val label = shortcut.label
                    // Only mode 0 writes the label, into slot 1 of the parent holder's labels;
                    // other modes just close the dialog.
                    when (state.mode) {
                        0 -> {
                            val mediaItem = state.parent.holder.labels
                                mediaItem[1] = label
                        }
                    }

                    state.container.dialog.dismiss()
                }
            }
        }
    }
}
