/*
 * Request body carrying a list of reward id strings under the rewards field name.
 */
package com.fendalor.testahel.parent.data.model;

import java.util.List;

public class RewardIdsRequest {

    private List<String> rewards;

    public RewardIdsRequest(List<String> rewards) {
        this.rewards = rewards;
    }

}
