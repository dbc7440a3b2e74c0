package androidx.lifecycle

/** A lifecycle owner. */
typealias B_2 = LifecycleOwner

/** An observable flag that its owner posts to. */
open class L_2 : MutableLiveData<Boolean>()

/** Observable data of any type. */
typealias K_2 = LiveData<*>
