package receivers

/** The extension receiver of a function declaration. */
interface ReceiverParameter
