/*
 * Passed to each rewarded-ad show. When the user earns the reward, it logs the reward's type and
 * amount and reports event 52 through the slot.
 */
package com.telteza.ads;

import com.telteza.BELog;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

final class RewardEarnedListener implements OnUserEarnedRewardListener {
    final RewardedSlot rewardedSlot;

    RewardEarnedListener(RewardedSlot rewardedSlot) {
        this.rewardedSlot = rewardedSlot;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        BELog.d(this.rewardedSlot.getAdTag() + " onUserEarnedReward reward: " + rewardItem.getType() + "  amount: " + rewardItem.getAmount());
        this.rewardedSlot.reportEvent(52);
    }
}
