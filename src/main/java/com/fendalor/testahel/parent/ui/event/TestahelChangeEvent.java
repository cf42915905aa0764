/*
 * Holds string channel ids that fragments name in @Subscribe annotations. An instance of the class
 * is the payload those subscribers receive, and it carries no instance data.
 */
package com.fendalor.testahel.parent.ui.event;

public class TestahelChangeEvent {
    public static final String NEW_DEVICE_UPDATED_EVENT = "new_fcm_token";
    public static final String NEW_FCM_TOPIC_SUBSCRIPTION_EVENT = "new_subscription";
    public static final String NETWORK_CHANGE_EVENT = "network_change";
    public static final String UPDATE_PROFILE_EVENT = "update_profile";
    public static final String ADD_DELETE_UPDATE_EVENT = "need_update";
    public static final String UPDATE_LANGUAGE_EVENT = "update_language";
}
