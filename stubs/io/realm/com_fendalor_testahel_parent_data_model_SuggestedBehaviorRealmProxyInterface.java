// Stand-in for the accessor interface that Realm's annotation processor generates for SuggestedBehavior; the model implements it
// and the in-memory io.realm stand-in reads the model's fields directly.
package io.realm;

public interface com_fendalor_testahel_parent_data_model_SuggestedBehaviorRealmProxyInterface {
    String realmGet$categoryId();
    long realmGet$createdAt();
    String realmGet$id();
    int realmGet$isActive();
    int realmGet$isChangedLocally();
    String realmGet$nameAr();
    String realmGet$nameEn();
    String realmGet$type();
    long realmGet$updatedAt();
    void realmSet$categoryId(String categoryId);
    void realmSet$createdAt(long createdAt);
    void realmSet$id(String id);
    void realmSet$isActive(int isActive);
    void realmSet$isChangedLocally(int isChangedLocally);
    void realmSet$nameAr(String nameAr);
    void realmSet$nameEn(String nameEn);
    void realmSet$type(String type);
    void realmSet$updatedAt(long updatedAt);
}
