package topics.api

/**
 * A request for the device's ad topics: [adsSdkName] names the calling SDK (empty for the app
 * itself), and [shouldRecordObservation] says whether this call counts as the caller observing
 * the topics.
 */
class TopicsRequest(
    val adsSdkName: String = "",
    val shouldRecordObservation: Boolean = true
)
