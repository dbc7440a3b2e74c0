package app.activity.listeners;

/** ExitActivity's Hilt injector entry point on the activity component (it has no injected fields). */
public interface ComponentLifecycleHook {
}
