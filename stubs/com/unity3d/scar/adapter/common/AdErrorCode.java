/* Stand-in for the error codes of Unity's ad adapter. */
package com.unity3d.scar.adapter.common;

public enum AdErrorCode {
    AD_NOT_LOADED_ERROR,
    INTERNAL_LOAD_ERROR,
    NO_AD_ERROR,
    QUERY_NOT_FOUND_ERROR,
    INTERNAL_SHOW_ERROR,
    INTERNAL_SIGNALS_ERROR,
    SCAR_UNSUPPORTED
}
