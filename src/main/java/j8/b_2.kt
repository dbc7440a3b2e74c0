package j8

/** Identifies a class (kotlin-reflect's class id); the app's code only passes it around. */
class b_2
