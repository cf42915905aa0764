/*
 * Request body carrying full Reward objects under the rewards field name.
 */
package com.fendalor.testahel.parent.data.model;

import java.util.List;

public class RewardRequest {

    private List<Reward> rewards;

    public RewardRequest(List<Reward> rewards) {
        this.rewards = rewards;
    }

}
