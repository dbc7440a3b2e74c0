package handlers

import messages.Message

/** Handles a message delivered to it. */
fun interface ResultHandler {
    fun handle(message: Message)
}
