package app.core

/** Delivers one audio event posted on [dispatcher]'s handler; kind 9 is an audio track set up. */
class AudioEventRunnable(private val dispatcher: EventDispatcher, private val data: AudioEventData, private val kind: Int) : Runnable {
    override fun run() = data.deliver.run()
}
