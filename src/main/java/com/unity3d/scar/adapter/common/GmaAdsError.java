/*
 * Builds AdsError values for the GMA adapter, with one static factory per AdErrorCode, each
 * pairing a readable message with an args array that goes to the superclass.
 */
package com.unity3d.scar.adapter.common;

import ads.AdMetadata;

/**
 * Every error is reported under the domain "GMA". Placement-based factories pass the placement id,
 * query id and message as args, in that order.
 */
public class GmaAdsError extends AdsError {
	/**
	 * Leaves the message null, so only the error code and the args reach the superclass.
	 */
	public GmaAdsError(AdErrorCode errorCode, Object... args) {
		super(errorCode, null, args);
	}

	public GmaAdsError(AdErrorCode errorCode, String message, Object... args) {
		super(errorCode, message, args);
	}

	public static GmaAdsError adNotLoaded(AdMetadata placement) {
		// E.g. a placement id of p1 gives "Cannot show ad that is not loaded for placement p1",
		// and the same text then also goes in as the third arg.
		String message = String.format("Cannot show ad that is not loaded for placement %s", placement.getPlacementId());
		// With three arguments the message constructor applies without varargs expansion, so Java
		// picks it, and the Object[] becomes args unchanged.
		return new GmaAdsError(AdErrorCode.AD_NOT_LOADED_ERROR, message, new Object[]{placement.getPlacementId(), placement.getQueryId(), message});
	}

	public static GmaAdsError internalLoadError(AdMetadata placement, String message) {
		return new GmaAdsError(AdErrorCode.INTERNAL_LOAD_ERROR, message, new Object[]{placement.getPlacementId(), placement.getQueryId(), message});
	}

	/**
	 * Takes raw ids for callers that have no AdMetadata. The args are placementId, token and
	 * message.
	 */
	public static GmaAdsError noAdError(String placementId, String token, String message) {
		return new GmaAdsError(AdErrorCode.NO_AD_ERROR, message, new Object[]{placementId, token, message});
	}

	public static GmaAdsError queryNotFound(AdMetadata placement) {
		String message = String.format("Missing queryInfoMetadata for ad %s", placement.getPlacementId());
		return new GmaAdsError(AdErrorCode.QUERY_NOT_FOUND_ERROR, message, new Object[]{placement.getPlacementId(), placement.getQueryId(), message});
	}

	public static GmaAdsError internalShowError(AdMetadata placement, String message) {
		return new GmaAdsError(AdErrorCode.INTERNAL_SHOW_ERROR, message, new Object[]{placement.getPlacementId(), placement.getQueryId(), message});
	}

	/**
	 * There is no placement here, so the args hold just the message.
	 */
	public static GmaAdsError internalSignalsError(String message) {
		return new GmaAdsError(AdErrorCode.INTERNAL_SIGNALS_ERROR, message, new Object[]{message});
	}

	/**
	 * Carries only the message, with an empty args array.
	 */
	public static GmaAdsError unsupported(String message) {
		return new GmaAdsError(AdErrorCode.SCAR_UNSUPPORTED, message, new Object[0]);
	}

	/**
	 * The domain is fixed for every instance, whatever the error code.
	 */
	@Override
	public String getDomain() {
		return "GMA";
	}
}
