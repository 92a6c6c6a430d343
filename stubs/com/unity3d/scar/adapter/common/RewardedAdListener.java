/* Stand-in for the rewarded ad listener of Unity's ad adapter; the adapter hands it on and calls none of it. */
package com.unity3d.scar.adapter.common;

public interface RewardedAdListener {
}
