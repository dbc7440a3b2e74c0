package app.onboarding;

/** OnboardingActivity's Hilt injector entry point on the activity component (it has no injected fields). */
public interface ComponentMarker {
}
