/*
 * Stand-in for the base error of Unity's ad adapter (its SDK is not served by the registries here):
 * an error code, a description and the arguments the error is reported with, under a domain.
 */
package com.unity3d.scar.adapter.common;

public abstract class AdsError {
    private final AdErrorCode code;
    private final String description;
    private final Object[] errorArguments;

    public AdsError(AdErrorCode code, String description, Object... errorArguments) {
        this.code = code;
        this.description = description;
        this.errorArguments = errorArguments;
    }

    public abstract String getDomain();
}
