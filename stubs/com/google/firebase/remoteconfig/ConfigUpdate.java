// Stand-in for Firebase Remote Config's ConfigUpdate: the keys a real-time update changed. The
// stand-in FirebaseRemoteConfig has no real-time connection, so none is ever delivered.
package com.google.firebase.remoteconfig;

public abstract class ConfigUpdate {
}
