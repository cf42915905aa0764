/*
 * Callbacks for a Reward list covering delete, edit and select, each passing the item's position
 * along with the Reward.
 */
package com.fendalor.testahel.parent.ui.listener;

import com.fendalor.testahel.parent.data.model.Reward;

public interface OnRewardListener {

    void onRewardDeleted(int position, Reward reward);

    void onRewardEdited(int position, Reward reward);

    void onRewardSelected(int position, Reward reward);

}
