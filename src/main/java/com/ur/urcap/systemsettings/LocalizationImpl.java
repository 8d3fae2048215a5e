/*
 * Exposes the platform's localization settings through the Localization API by passing each query
 * on to the injected Settings object. Nothing is cached here, so every call reads the settings as
 * they are at that moment.
 */
package com.ur.urcap.systemsettings;

import com.ur.domain.Settings;
import com.ur.urcap.api.domain.system.localization.Localization;
import com.ur.urcap.api.domain.system.localization.UnitType;
import com.ur.util.logging.Log;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LocalizationImpl implements Localization {

    private Settings settings;

    @Inject
    public LocalizationImpl(Settings settings) {
        this.settings = settings;
    }

    @Override
    public Locale getLocale() {
        return settings.getLanguageLocale();
    }

    public Locale getLocaleForProgrammingLanguage() {
        return settings.getLocaleForProgrammingLanguage();
    }

    public UnitType getUnitType() {
        // Maps the settings unit type to the API enum: METRIC stays METRIC and US becomes
        // IMPERIAL. Any other value is logged as an error and falls back to METRIC instead of
        // throwing.
        switch (settings.getUnitType()) {
            case METRIC:
                return UnitType.METRIC;
            case US:
                return UnitType.IMPERIAL;
            default:
                Log.error("Unknown type:" + settings.getUnitType() + " (using METRIC)");
                return UnitType.METRIC;
        }
    }
}
