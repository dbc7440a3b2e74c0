package P9

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/** A Koin scope, which the app's definitions resolve their dependencies from. */
typealias a_2 = Scope

/** Resolves the instance of clazz (under qualifier, with parameters) from this scope. */
fun <T> Scope.a(clazz: KClass<*>, qualifier: Qualifier?, parameters: (() -> ParametersHolder)?): T =
    get(clazz, qualifier, parameters)
