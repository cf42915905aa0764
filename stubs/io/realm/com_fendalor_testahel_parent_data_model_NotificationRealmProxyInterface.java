// Stand-in for the accessor interface that Realm's annotation processor generates for Notification; the model implements it
// and the in-memory io.realm stand-in reads the model's fields directly.
package io.realm;

import com.fendalor.testahel.parent.data.model.Payload;

public interface com_fendalor_testahel_parent_data_model_NotificationRealmProxyInterface {
    String realmGet$bodyAr();
    String realmGet$bodyEn();
    long realmGet$createdAt();
    int realmGet$isActive();
    Payload realmGet$payload();
    String realmGet$titleAr();
    String realmGet$titleEn();
    String realmGet$type();
    void realmSet$bodyAr(String bodyAr);
    void realmSet$bodyEn(String bodyEn);
    void realmSet$createdAt(long createdAt);
    void realmSet$isActive(int isActive);
    void realmSet$payload(Payload payload);
    void realmSet$titleAr(String titleAr);
    void realmSet$titleEn(String titleEn);
    void realmSet$type(String type);
}
