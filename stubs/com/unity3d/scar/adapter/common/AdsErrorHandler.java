/* Stand-in for the error handler of Unity's ad adapter: where its errors go. */
package com.unity3d.scar.adapter.common;

public interface AdsErrorHandler<T> {
    void handleError(T error);
}
