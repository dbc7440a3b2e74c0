package listeners

// Called when the user confirms a dialog.
fun interface ConfirmListener {
    fun onConfirm()
}
