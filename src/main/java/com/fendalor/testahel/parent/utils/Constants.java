package com.fendalor.testahel.parent.utils;

/**
 * Names shared across the app. The COLUMN_ values are Realm field names and must stay equal to the
 * Java field names of the models they query.
 */
public class Constants {
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_IS_ACTIVE = "isActive";
    public static final String COLUMN_IS_CHANGED_LOCALLY = "isChangedLocally";
    public static final String COLUMN_CREATED_AT = "createdAt";
    public static final String COLUMN_UPDATED_AT = "updatedAt";

    // Firebase Realtime Database nodes: parents/announcements holds the announcement status.
    public static final String PARENTS = "parents";
    public static final String ANNOUNCEMENTS = "announcements";
}
