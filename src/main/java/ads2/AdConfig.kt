package ads2

/**
 * Names of the remote-config switches of one ad module's units; a null name means that unit has no
 * switch.
 */
class AdConfig(
    val interstitialUnitName: String?,
    val bottomBannerUnitName: String?,
    val topBannerUnitName: String?,
    val nativeUnitName: String?
) : AdConfigBase()
