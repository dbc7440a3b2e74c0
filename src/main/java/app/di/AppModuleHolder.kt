package app.di

import app.dispatch2.MultiActionFunction
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The app's Koin module: MultiActionFunction 24 registers every definition in it. startKoin loads
 * it in AppClass.onCreate (LauncherCallback 0).
 */
object AppModuleHolder {
    val module: Module = module { MultiActionFunction(24).invoke(this) }
}
