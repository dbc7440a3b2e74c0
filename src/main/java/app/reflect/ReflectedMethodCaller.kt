/*
 * Base for callers backed by a reflected Method. It returns the given Kotlin parameter list and
 * takes the return type from method.returnType. Its final overrides fix getMember to null and
 * isDefault to false for every subclass.
 */
package app.reflect

import java.lang.reflect.Member
import java.lang.reflect.Method
import java.lang.reflect.Type
import kotlin.reflect.KParameter

abstract class ReflectedMethodCaller(
    val method: Method,
    private val parameters: List<KParameter>,
) : MethodCaller {
    final override fun getMember(): Member? {
        return null
    }

    final override fun getParameters(): List<KParameter> {
        return parameters
    }

    final override fun getReturnType(): Type {
        return method.returnType
    }

    final override fun isDefault(): Boolean {
        return false
    }
}
