// Stand-in for the accessor interface that Realm's annotation processor generates for Child; the model implements it
// and the in-memory io.realm stand-in reads the model's fields directly.
package io.realm;

public interface com_fendalor_testahel_parent_data_model_ChildRealmProxyInterface {
    int realmGet$birthDate();
    RealmList realmGet$childBehaviors();
    RealmList realmGet$childGoals();
    RealmList realmGet$childPatches();
    RealmList realmGet$childRewards();
    RealmList realmGet$childSkills();
    long realmGet$createdAt();
    int realmGet$currentPatchNumber();
    String realmGet$id();
    String realmGet$imageUrl();
    int realmGet$isActive();
    int realmGet$isChangedLocally();
    String realmGet$loginId();
    String realmGet$name();
    String realmGet$password();
    int realmGet$score();
    String realmGet$sex();
    long realmGet$updatedAt();
    void realmSet$birthDate(int value);
    void realmSet$childBehaviors(RealmList value);
    void realmSet$childGoals(RealmList value);
    void realmSet$childPatches(RealmList value);
    void realmSet$childRewards(RealmList value);
    void realmSet$childSkills(RealmList value);
    void realmSet$createdAt(long value);
    void realmSet$currentPatchNumber(int value);
    void realmSet$id(String value);
    void realmSet$imageUrl(String value);
    void realmSet$isActive(int value);
    void realmSet$isChangedLocally(int value);
    void realmSet$loginId(String value);
    void realmSet$name(String value);
    void realmSet$password(String value);
    void realmSet$score(int value);
    void realmSet$sex(String value);
    void realmSet$updatedAt(long value);
}
