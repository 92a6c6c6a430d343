/*
 * Stand-in for the base error of Unity's ad adapter (its SDK is not served by the registries here):
 * an error code, a description and the arguments the error is reported with, under a domain.
 */
package com.unity3d.scar.adapter.common;

public abstract class m_2 {
    private final c_2 code;
    private final String description;
    private final Object[] errorArguments;

    public m_2(c_2 code, String description, Object... errorArguments) {
        this.code = code;
        this.description = description;
        this.errorArguments = errorArguments;
    }

    public abstract String getDomain();
}
