package com.unity3d.scar.adapter.common;

import ads.AdMetadata;

/**
 * Every error is reported under the domain "GMA". Placement-based factories pass the placement id,
 * query id and message as args, in that order.
 */
public class b_2 extends m_2 {
	public b_2(c_2 errorCode, Object... args) {
		super(errorCode, null, args);
	}

	public b_2(c_2 errorCode, String message, Object... args) {
		super(errorCode, message, args);
	}

	public static b_2 a(AdMetadata placement) {
		String message = String.format("Cannot show ad that is not loaded for placement %s", placement.getPlacementId());
		return new b_2(c_2.AD_NOT_LOADED_ERROR, message, new Object[]{placement.getPlacementId(), placement.getQueryId(), message});
	}

	public static b_2 c(AdMetadata placement, String message) {
		return new b_2(c_2.INTERNAL_LOAD_ERROR, message, new Object[]{placement.getPlacementId(), placement.getQueryId(), message});
	}

	/**
	 * Takes raw ids for callers that have no AdMetadata. The args are placementId, token and
	 * message.
	 */
	public static b_2 f(String placementId, String token, String message) {
		return new b_2(c_2.NO_AD_ERROR, message, new Object[]{placementId, token, message});
	}

	public static b_2 g(AdMetadata placement) {
		String message = String.format("Missing queryInfoMetadata for ad %s", placement.getPlacementId());
		return new b_2(c_2.QUERY_NOT_FOUND_ERROR, message, new Object[]{placement.getPlacementId(), placement.getQueryId(), message});
	}

	public static b_2 d(AdMetadata placement, String message) {
		return new b_2(c_2.INTERNAL_SHOW_ERROR, message, new Object[]{placement.getPlacementId(), placement.getQueryId(), message});
	}

	public static b_2 e(String message) {
		return new b_2(c_2.INTERNAL_SIGNALS_ERROR, message, new Object[]{message});
	}

	/**
	 * Carries only the message, with an empty args array.
	 */
	public static b_2 b(String message) {
		return new b_2(c_2.SCAR_UNSUPPORTED, message, new Object[0]);
	}

	@Override
	public String getDomain() {
		return "GMA";
	}
}
