// Stand-in for the goSell payment SDK (company.tap.gosellapi), which no registry here serves. OrderDetailsActivity.kt
// only names these types; this stand-in never starts a payment and never reports a paid charge:
// the SDK's appearance settings.
package company.tap.gosellapi.open.controllers;

import company.tap.gosellapi.open.enums.AppearanceMode;

public class ThemeObject {
    private static final ThemeObject INSTANCE = new ThemeObject();
    private AppearanceMode appearanceMode;
    private String sdkLanguage;

    public static ThemeObject getInstance() {
        return INSTANCE;
    }

    public ThemeObject setAppearanceMode(AppearanceMode appearanceMode) {
        this.appearanceMode = appearanceMode;
        return this;
    }

    public ThemeObject setSdkLanguage(String sdkLanguage) {
        this.sdkLanguage = sdkLanguage;
        return this;
    }
}
