// Stand-in for Firebase Remote Config's internal ConfigContainer, the set of values one fetch
// returned. The stand-in FirebaseRemoteConfig fetches nothing, so none is ever filled.
package com.google.firebase.remoteconfig.internal;

public class ConfigContainer {
}
