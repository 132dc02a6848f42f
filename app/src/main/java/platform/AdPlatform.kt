package platform

/**
 * The ad platforms the app mixes; type is the provider type the ad stack logs and reports, and the
 * suffix of its share key in the "ad_config" preferences ("ads" + type, as in the config's
 * adProviderRatios: adsgdt, adsks, adstaku).
 */
enum class AdPlatform(val type: String) {
    GDT("gdt"),
    KS("ks"),
    TAKU("taku")
}
