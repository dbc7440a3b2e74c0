/*
 * Checks how RemoteConfigStore.fromJson fills RemoteAdSettings. Snake_case keys set their
 * camelCase properties, placements and nested objects missing from the JSON keep their defaults,
 * and numbers arrive as Long or Double.
 */
package com.alrilio.allvideodownloaderxenstudio.remote_config

import app.config.RemoteConfigStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RemoteAdSettingsParsingTest {
    /**
     * Each test parses one JSON object straight into RemoteAdSettings.
     */
    private fun parse(json: String) = RemoteConfigStore().fromJson(json, RemoteAdSettings::class.java)

    @Test
    fun placementsAreFilledByTheirConfigKeysAndAnAbsentOneKeepsItsDefault() {
        // Only two placements are given, so every other one must come out at its default.
        val settings = parse(
            """{
              "splash_app_open": {"is_enable": true, "is_reload_on_resum": true, "ad_unit_ids": ["open-1"]},
              "main_interstitial": {"is_enable": true, "layout_type": 3, "ad_unit_ids": ["inter-1", "inter-2"]}
            }"""
        )

        assertTrue(settings.splashAppOpen.isEnable)
        assertTrue(settings.splashAppOpen.isReloadOnResum)
        assertEquals(listOf("open-1"), settings.splashAppOpen.adUnitIds)
        assertTrue(settings.mainInterstitial.isEnable)
        // layout_type arrives as a Long, so 3 is compared with 3L.
        assertEquals(3L, settings.mainInterstitial.layoutType)
        assertEquals(listOf("inter-1", "inter-2"), settings.mainInterstitial.adUnitIds)

        // nativeHome is absent: disabled, with no ad unit ids and no layout type.
        assertFalse(settings.nativeHome.isEnable)
        assertEquals(emptyList<String>(), settings.nativeHome.adUnitIds)
        assertEquals(null, settings.nativeHome.layoutType)
    }

    @Test
    fun nestedObjectsAreReadUnderTheirOwnKeysAndKeepDefaultsForWhatTheyOmit() {
        // Each nested object sets only one field, so the fields it omits show whether defaults
        // survive inside a partly given object.
        val settings = parse(
            """{
              "main_interstitial": {"is_enable": true},
              "event_counters": {"main_interstitial": 4},
              "time_settings": {"splash_timer": 5000},
              "native_styles": {"cta_text_color": "#FFFFFF"},
              "taichi_troas_threshold": 0.25
            }"""
        )

        assertTrue(settings.mainInterstitial.isEnable)
        assertEquals(4L, settings.eventCounters.mainInterstitial)
        assertEquals(5000L, settings.timeSettings.splashTimer)
        // onboardingInterval was not sent, so it keeps its default of 9000 while splashTimer
        // becomes 5000.
        assertEquals(9000L, settings.timeSettings.onboardingInterval)
        assertEquals("#FFFFFF", settings.nativeStyles.ctaTextColor)
        assertEquals("", settings.nativeStyles.backgroundColor)
        // A delta of 0.0 demands exactly 0.25.
        assertEquals(0.25, settings.taichiTroasThreshold, 0.0)
    }
}
