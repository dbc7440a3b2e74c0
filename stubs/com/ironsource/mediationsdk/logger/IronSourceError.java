// Stand-in for ironSource's IronSourceError (not served).
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
