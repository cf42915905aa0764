/*
 * Child is a Realm-stored, Gson-mapped and Parcelable record of a child: scalar profile fields
 * plus lists of behaviors, rewards, patches, goals and skills. Every public getter and setter goes
 * through a realmGet$ or realmSet$ method that reads or writes the backing field, so all state
 * lives in those fields. Parcelling carries the thirteen scalar fields in one fixed order and
 * leaves out the lists and the selection flag. createNewChlidFromPatch filters another child's
 * lists by patch number into a new Child and totals a score from the kept items.
 */
package com.fendalor.testahel.parent.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_fendalor_testahel_parent_data_model_ChildRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public   class Child extends RealmObject implements Parcelable,
    com_fendalor_testahel_parent_data_model_ChildRealmProxyInterface {
  /**
   * Plain string names for the stored columns. COLUMN_DATE_OF_BIRTH holds "dob", which is the JSON
   * key, not the field name birthDate.
   */
  public   static String TABLE_NAME = "Child";
  public   static String COLUMN_ID = "id";
  public static String COLUMN_NAME = "name";
  public static String COLUMN_LOGIN_ID = "loginId";
  public static String COLUMN_PASSWORD = "password";
  public static String COLUMN_SEX = "sex";
  public static String COLUMN_DATE_OF_BIRTH = "dob";
  public static String COLUMN_IMAGE_URL = "imageUrl";
  public static String COLUMN_CREATED_AT = "createdAt";
  public static String COLUMN_UPDATED_AT = "updatedAt";
  public static String COLUMN_IS_ACTIVE = "isActive";
  public static String COLUMN_IS_CHANGED_LOCALLY = "isChangedLocally";
  public static String COLUMN_CHILD_GOALS = "childGoals";
  public static String COLUMN_CHILD_PATCHES = "childPatches";
  public static String COLUMN_CHILD_SKILLS = "childSkills";
  public static String COLUMN_SCORE = "score";
  public static String COLUMN_CURRENT_PATCH_NUMBER = "currentPatchNumber";

  /**
   * Realm primary key. Gson fills it from the JSON key "uid", not "id".
   */
  @PrimaryKey
  @SerializedName("uid")
  private String id;

  private String name;

  @SerializedName("login_id")
  private String loginId;

  private String password;

  private String sex;

  /**
   * Gson reads the "dob" JSON value into an int, not a date type.
   */
  @SerializedName("dob")
  private int birthDate;

  @SerializedName("image_url")
  private String imageUrl;

  @SerializedName("created_at")
  private long createdAt;

  @SerializedName("updated_at")
  private long updatedAt;


  @SerializedName("is_active")
  private int isActive;

  @SerializedName("current_patch_number")
  private int currentPatchNumber = 1;

  private int score;

  private int isChangedLocally;

  @SerializedName("behaviors")
  private RealmList<ChildBehavior> childBehaviors;

  @SerializedName("rewards")
  private RealmList<ChildReward> childRewards;

  @SerializedName("patches")
  private RealmList<ChildPatches> childPatches;


  @Ignore
  private boolean isSelected;

  public  int getCurrentPatchNumber() {
    return realmGet$currentPatchNumber();
  }

  public void setCurrentPatchNumber(int currentPatchNumber) {
    realmSet$currentPatchNumber(currentPatchNumber);
  }



  public RealmList<ChildPatches> getChildPatches() {
    return realmGet$childPatches();
  }

  public void setChildPatches(RealmList<ChildPatches> childPatches) {
    realmSet$childPatches(childPatches);
  }


  /**
   * The JSON key is "Goals" with a capital G, unlike the other lowercase keys, so a response using
   * "goals" would leave this list unset.
   */
  @SerializedName("Goals")
  private RealmList<ChildGoal> childGoals;

  @SerializedName("skills")
  private RealmList<ChildSkill> childSkills;

  public RealmList<ChildGoal> getChildGoals() {
    return realmGet$childGoals();
  }

  public void setChildGoals(RealmList<ChildGoal> childGoals) {
    realmSet$childGoals(childGoals);
  }

  public Child() {
    // When the instance is a RealmObjectProxy, its object context is injected before the first
    // setter call runs.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    setCurrentPatchNumber(1);
  }

  /**
   * Reads values in exactly the order writeToParcel writes them, so reordering either side shifts
   * every later value. No list is read, so all five lists stay null in the rebuilt child.
   */
  protected Child(Parcel in) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    // This 1 is replaced a few reads later by the patch number taken from the Parcel.
    setCurrentPatchNumber(1);
    realmSet$id(in.readString());
    realmSet$name(in.readString());
    realmSet$loginId(in.readString());
    realmSet$password(in.readString());
    realmSet$sex(in.readString());
    realmSet$birthDate(in.readInt());
    realmSet$score(in.readInt());
    realmSet$currentPatchNumber(in.readInt());
    realmSet$imageUrl(in.readString());
    realmSet$isActive(in.readInt());
    realmSet$isChangedLocally(in.readInt());
    realmSet$updatedAt(in.readLong());
    realmSet$createdAt(in.readLong());
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(realmGet$id());
    dest.writeString(realmGet$name());
    dest.writeString(realmGet$loginId());
    dest.writeString(realmGet$password());
    dest.writeString(realmGet$sex());
    dest.writeInt(realmGet$birthDate());
    dest.writeInt(realmGet$score());
    dest.writeInt(realmGet$currentPatchNumber());
    dest.writeString(realmGet$imageUrl());
    dest.writeInt(realmGet$isActive());
    dest.writeInt(realmGet$isChangedLocally());
    dest.writeLong(realmGet$updatedAt());
    dest.writeLong(realmGet$createdAt());
  }

  @Override
  public int describeContents() {
    // Returns 0 because no file descriptors are written into the Parcel.
    return 0;
  }

  public RealmList<ChildSkill> getChildSkills() {
    return realmGet$childSkills();
  }

  /**
   * Android uses this to rebuild a Child from a Parcel through the protected Parcel constructor.
   * newArray returns an array whose slots are all null.
   */
  public static final Creator<Child> CREATOR = new Creator<Child>() {
    @Override
    public Child createFromParcel(Parcel in) {
      return new Child(in);
    }

    @Override
    public Child[] newArray(int size) {
      return new Child[size];
    }
  };

  public String getId() {
    return realmGet$id();
  }

  public void setId(final String id) {
    realmSet$id(id);
  }

  public String getName() {
    return realmGet$name();
  }

  public void setName(final String name) {
    realmSet$name(name);
  }

  public String getLoginId() {
    return realmGet$loginId();
  }

  public void setLoginId(final String loginId) {
    realmSet$loginId(loginId);
  }

  public String getPassword() {
    return realmGet$password();
  }

  public void setPassword(final String password) {
    realmSet$password(password);
  }

  public String getSex() {
    return realmGet$sex();
  }

  public void setSex(final String sex) {
    realmSet$sex(sex);
  }

  public int getBirthDate() {
    return realmGet$birthDate();
  }

  public void setBirthDate(final int birthDate) {
    realmSet$birthDate(birthDate);
  }

  public int getScore() {
    return realmGet$score();
  }

  public void setScore(final int score) {
    realmSet$score(score);
  }

  public String getImageUrl() {
    return realmGet$imageUrl();
  }

  public void setImageUrl(final String imageUrl) {
    realmSet$imageUrl(imageUrl);
  }

  public long getUpdatedAt() {
    return realmGet$updatedAt();
  }

  public void setUpdatedAt(final long updatedAt) {
    realmSet$updatedAt(updatedAt);
  }

  public long getCreatedAt() {
    return realmGet$createdAt();
  }

  public void setCreatedAt(final long createdAt) {
    realmSet$createdAt(createdAt);
  }

  public int getIsActive() {
    return realmGet$isActive();
  }

  public void setIsActive(final int isActive) {
    realmSet$isActive(isActive);
  }

  public RealmList<ChildBehavior> getChildBehaviors() {
    return realmGet$childBehaviors();
  }

  public void setChildBehaviors(final RealmList<ChildBehavior> childBehaviors) {
    realmSet$childBehaviors(childBehaviors);
  }

  public RealmList<ChildReward> getChildRewards() {
    return realmGet$childRewards();
  }

  public void setChildRewards(final RealmList<ChildReward> childRewards) {
    realmSet$childRewards(childRewards);
  }

  public boolean isSelected() {
    // Reads the field directly, since the ignored flag has no realmGet$/realmSet$ pair.
    return isSelected;
  }

  public void setSelected(final boolean selected) {
    isSelected = selected;
  }


  public int getIsChangedLocally() {
    return realmGet$isChangedLocally();
  }

  public void setIsChangedLocally(int isChangedLocally) {
    realmSet$isChangedLocally(isChangedLocally);
  }

  public void setChildSkills(final RealmList<ChildSkill> childSkills) {
    realmSet$childSkills(childSkills);
  }

  @Override
  public String toString() {
    // Prints every field, including password, and prints the lists through their own toString. A
    // list that was never set prints as "null".
    return "Child{" +
        "id='" + realmGet$id() + '\'' +
        ", name='" + realmGet$name() + '\'' +
        ", loginId='" + realmGet$loginId() + '\'' +
        ", password='" + realmGet$password() + '\'' +
        ", sex='" + realmGet$sex() + '\'' +
        ", birthDate=" + realmGet$birthDate() +
        ", currentPatchNumber=" + realmGet$currentPatchNumber() +
        ", score=" + realmGet$score() +
        ", imageUrl='" + realmGet$imageUrl() + '\'' +
        ", isActive=" + realmGet$isActive() +
        ", isChangedLocally=" + realmGet$isChangedLocally() +
        ", updatedAt=" + realmGet$updatedAt() +
        ", createdAt=" + realmGet$createdAt() +
        ", childBehaviors=" + realmGet$childBehaviors() +
        ", childRewards=" + realmGet$childRewards() +
        ", childPatches=" + realmGet$childPatches() +
        ", childSkills=" + realmGet$childSkills() +
        ", childGoals=" + realmGet$childGoals() +
        ", isSelected=" + isSelected +
        '}';
  }


  // Builds a copy of the child holding only the active items of the given patch, scored by their points.
  public Child createNewChlidFromPatch(Child child, int isActive) {
    // Only the argument child is read, never this. Its behavior, skill, goal and reward lists must
    // be non-null because the loops iterate them directly. childPatches is never looked at.
    RealmList<ChildBehavior> behaviors = new RealmList<>();
    RealmList<ChildSkill> skills = new RealmList<>();
    RealmList<ChildGoal> goals = new RealmList<>();
    RealmList<ChildReward> rewards = new RealmList<>();
    int childScore = 0;
    // The second argument is compared with each item's patch number. A behavior or skill is kept,
    // and its points added, only when it is in that patch and its isActive equals 1.
    for (ChildBehavior behavior : child.getChildBehaviors()) {
      if (isActive == behavior.getPatchNumber() && behavior.getIsActive() == 1) {
        behaviors.add(behavior);

        childScore += behavior.getPoints();

      }
    }
    for (ChildSkill skill : child.getChildSkills()) {
      if (isActive == skill.getPatchNumber() && skill.getIsActive() == 1) {
        skills.add(skill);

        childScore += skill.getPoints();

      }
    }
    // A goal in the patch with isActive 1 is always listed, but its points count only when
    // percentage is exactly 100. For patch 2: active behaviors worth 5 and 3, an active skill
    // worth 2, an active goal at 60% worth 10, another at 100% worth 4, and a reward worth 6 give
    // 5+3+2+4+6 = 20.
    for (ChildGoal goal : child.getChildGoals()) {
      if (isActive == goal.getPatchNumber() && goal.getIsActive() == 1) {
        goals.add(goal);
        if (goal.getPercentage() == 100) {
          childScore += goal.getPoints();
        }
      }
    }
    // Rewards are matched on patch number alone, with no isActive check, and each match always
    // adds its points.
    for (ChildReward childReward : child.getChildRewards()) {
      if (isActive == childReward.getPatchNumber()) {
        rewards.add(childReward);
        childScore += childReward.getPoints();
      }
    }

    // The new child gets id, name, sex, imageUrl and currentPatchNumber from the source. loginId,
    // password, birthDate, the timestamps, isActive, isChangedLocally and childPatches keep their
    // unset defaults. The filtered lists hold the same item objects the source lists contain.
    Child newChild = new Child();
    newChild.setId(child.getId());
    newChild.setScore(childScore);
    newChild.setChildBehaviors(behaviors);
    newChild.setChildGoals(goals);
    newChild.setChildSkills(skills);
    newChild.setImageUrl(child.getImageUrl());
    newChild.setCurrentPatchNumber(child.getCurrentPatchNumber());
    newChild.setName(child.getName());
    newChild.setChildRewards(rewards);
    newChild.setSex(child.getSex());
    return newChild;
  }

  /**
   * The realmGet$ and realmSet$ methods below are the only code that touches the persisted fields.
   * Each one simply returns or assigns its field, and the public accessors above delegate to them.
   */
  @Override
  public int realmGet$birthDate() {
    return birthDate;
  }

  @Override
  public RealmList realmGet$childBehaviors() {
    return childBehaviors;
  }

  @Override
  public RealmList realmGet$childGoals() {
    return childGoals;
  }

  @Override
  public RealmList realmGet$childPatches() {
    return childPatches;
  }

  @Override
  public RealmList realmGet$childRewards() {
    return childRewards;
  }

  @Override
  public RealmList realmGet$childSkills() {
    return childSkills;
  }

  @Override
  public long realmGet$createdAt() {
    return createdAt;
  }

  @Override
  public int realmGet$currentPatchNumber() {
    return currentPatchNumber;
  }

  @Override
  public String realmGet$id() {
    return id;
  }

  @Override
  public String realmGet$imageUrl() {
    return imageUrl;
  }

  @Override
  public int realmGet$isActive() {
    return isActive;
  }

  @Override
  public int realmGet$isChangedLocally() {
    return isChangedLocally;
  }

  @Override
  public String realmGet$loginId() {
    return loginId;
  }

  @Override
  public String realmGet$name() {
    return name;
  }

  @Override
  public String realmGet$password() {
    return password;
  }

  @Override
  public int realmGet$score() {
    return score;
  }

  @Override
  public String realmGet$sex() {
    return sex;
  }

  @Override
  public long realmGet$updatedAt() {
    return updatedAt;
  }

  @Override
  public void realmSet$birthDate(int value) {
    this.birthDate = value;
  }

  @Override
  public void realmSet$childBehaviors(RealmList value) {
    this.childBehaviors = value;
  }

  @Override
  public void realmSet$childGoals(RealmList value) {
    this.childGoals = value;
  }

  @Override
  public void realmSet$childPatches(RealmList value) {
    this.childPatches = value;
  }

  @Override
  public void realmSet$childRewards(RealmList value) {
    this.childRewards = value;
  }

  @Override
  public void realmSet$childSkills(RealmList value) {
    this.childSkills = value;
  }

  @Override
  public void realmSet$createdAt(long value) {
    this.createdAt = value;
  }

  @Override
  public void realmSet$currentPatchNumber(int value) {
    this.currentPatchNumber = value;
  }

  @Override
  public void realmSet$id(String value) {
    this.id = value;
  }

  @Override
  public void realmSet$imageUrl(String value) {
    this.imageUrl = value;
  }

  @Override
  public void realmSet$isActive(int value) {
    this.isActive = value;
  }

  @Override
  public void realmSet$isChangedLocally(int value) {
    this.isChangedLocally = value;
  }

  @Override
  public void realmSet$loginId(String value) {
    this.loginId = value;
  }

  @Override
  public void realmSet$name(String value) {
    this.name = value;
  }

  @Override
  public void realmSet$password(String value) {
    this.password = value;
  }

  @Override
  public void realmSet$score(int value) {
    this.score = value;
  }

  @Override
  public void realmSet$sex(String value) {
    this.sex = value;
  }

  @Override
  public void realmSet$updatedAt(long value) {
    this.updatedAt = value;
  }
}
