// Stand-in for the accessor interface that Realm's annotation processor generates for Skill; the model implements it
// and the in-memory io.realm stand-in reads the model's fields directly.
package io.realm;

public interface com_fendalor_testahel_parent_data_model_SkillRealmProxyInterface {
    String realmGet$color();
    long realmGet$createdAt();
    String realmGet$id();
    int realmGet$isActive();
    int realmGet$isChangedLocally();
    String realmGet$nameAr();
    String realmGet$nameEn();
    int realmGet$points();
    long realmGet$updatedAt();
    void realmSet$color(String color);
    void realmSet$createdAt(long createdAt);
    void realmSet$id(String id);
    void realmSet$isActive(int isActive);
    void realmSet$isChangedLocally(int isChangedLocally);
    void realmSet$nameAr(String nameAr);
    void realmSet$nameEn(String nameEn);
    void realmSet$points(int points);
    void realmSet$updatedAt(long updatedAt);
}
