// Stand-in for Firebase Installations (not served): no installation id is registered.
package com.google.firebase.installations;

public class FirebaseInstallations {
    public static void d(FirebaseInstallations installations) {
    }
}
