// Stand-in for Firebase Remote Config's interop RolloutsStateSubscriber, told of rollout changes.
package com.google.firebase.remoteconfig.interop.rollouts;

public interface RolloutsStateSubscriber {
}
