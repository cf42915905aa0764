package com.fendalor.testahel.parent.utils;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Turns a Serializable object into a Base64 string that fits in SharedPreferences, and back.
 */
public class ObjectSerializer {

    public static String serialize(Serializable object) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(object);
        out.close();
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * An empty or null string gives null.
     */
    public static Object deserialize(String string) throws IOException, ClassNotFoundException {
        if (string == null || string.isEmpty()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(string, Base64.NO_WRAP)))) {
            return in.readObject();
        }
    }
}
