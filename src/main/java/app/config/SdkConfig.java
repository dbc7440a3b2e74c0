package app.config;

/** The event-tracking SDK's settings. */
public final class SdkConfig {
    public Boolean limitAdvertisingIds = Boolean.FALSE;
    public String apiKey;
}
