// Stand-in for the Realm database library (io.realm), whose native engine cannot load on this JVM: one in-memory
// store shared by every Realm instance. Stored objects are the model instances themselves (changes made to them are
// kept; a query hands them out with their @Ignore fields at a new instance's values), upserted by their @PrimaryKey field; linked objects and list elements go to their own tables; results of
// queries are refreshed after each commit and their listeners are called on the main looper.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public class Realm implements java.io.Closeable {

    static final Object LOCK = new Object();
    private static final Map<Class<?>, List<Object>> TABLES = new HashMap<>();
    private static final Set<Object> MANAGED = Collections.newSetFromMap(new IdentityHashMap<>());
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();
    private static final List<WeakReference<RealmResults<?>>> LIVE = new ArrayList<>();
    /** Results with listeners stay reachable while their Realm is open, as in Realm. */
    static final Set<RealmResults<?>> WATCHED = Collections.newSetFromMap(new IdentityHashMap<>());
    private static final ReentrantLock WRITE = new ReentrantLock();
    private static Handler mainHandler;

    private volatile boolean closed;

    public interface Transaction {
        void execute(Realm realm);
    }

    public static void init(Context context) {
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    @Override
    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    public void beginTransaction() {
        if (!WRITE.isHeldByCurrentThread())
            WRITE.lock();
    }

    /** Moves objects newly put into stored lists or links into their tables, then refreshes every open result. */
    public void commitTransaction() {
        List<RealmResults<?>> live = new ArrayList<>();
        synchronized (LOCK) {
            Map<Object, Object> seen = new IdentityHashMap<>();
            for (List<Object> table : new ArrayList<>(TABLES.values()))
                for (Object row : new ArrayList<>(table))
                    manage(row, seen);
            for (Iterator<WeakReference<RealmResults<?>>> it = LIVE.iterator(); it.hasNext(); ) {
                RealmResults<?> results = it.next().get();
                if (results == null || !results.isValid()) {
                    it.remove();
                    WATCHED.remove(results);
                } else live.add(results);
            }
        }
        while (WRITE.isHeldByCurrentThread())
            WRITE.unlock();
        for (RealmResults<?> results : live)
            results.onCommit();
    }

    /** Runs the block in a transaction; if it throws, the tables get back the rows they had before. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        Map<Class<?>, List<Object>> before = new HashMap<>();
        synchronized (LOCK) {
            for (Map.Entry<Class<?>, List<Object>> e : TABLES.entrySet())
                before.put(e.getKey(), new ArrayList<>(e.getValue()));
        }
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            synchronized (LOCK) {
                TABLES.clear();
                TABLES.putAll(before);
                MANAGED.clear();
                for (List<Object> table : TABLES.values())
                    MANAGED.addAll(table);
            }
            while (WRITE.isHeldByCurrentThread())
                WRITE.unlock();
            throw e;
        }
        commitTransaction();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, () -> table(clazz));
    }

    public void insertOrUpdate(RealmModel object) {
        synchronized (LOCK) {
            manage(object, new IdentityHashMap<>());
        }
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        synchronized (LOCK) {
            Map<Object, Object> seen = new IdentityHashMap<>();
            for (RealmModel object : objects)
                manage(object, seen);
        }
    }

    /** An unmanaged copy of a stored object; its links and list elements are copied too. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E object) {
        synchronized (LOCK) {
            return (E) copy(object, new IdentityHashMap<>());
        }
    }

    public void delete(Class<? extends RealmModel> clazz) {
        synchronized (LOCK) {
            List<Object> table = table(clazz);
            Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
            gone.addAll(table);
            table.clear();
            MANAGED.removeAll(gone);
            unlink(gone);
        }
    }

    public void deleteAll() {
        synchronized (LOCK) {
            TABLES.clear();
            MANAGED.clear();
        }
    }

    static void remove(Object object) {
        synchronized (LOCK) {
            if (!MANAGED.remove(object))
                return;
            table(object.getClass()).removeIf(row -> row == object);
            Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
            gone.add(object);
            unlink(gone);
        }
    }

    static List<Object> table(Class<?> clazz) {
        return TABLES.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    static void track(RealmResults<?> results) {
        synchronized (LOCK) {
            LIVE.add(new WeakReference<>(results));
        }
    }

    static synchronized void post(Runnable runnable) {
        if (mainHandler == null)
            mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(runnable);
    }

    /**
     * Returns the stored instance for the object: the object itself if it is stored, else the stored row with the
     * same primary key (overwritten with the object's values) or a new stored copy. Links and list elements are
     * stored the same way; list fields of stored objects are never null.
     */
    @SuppressWarnings("unchecked")
    private static Object manage(Object object, Map<Object, Object> seen) {
        if (object == null)
            return null;
        Object done = seen.get(object);
        if (done != null)
            return done;
        Class<?> clazz = object.getClass();
        Object target = object;
        if (!MANAGED.contains(object)) {
            List<Object> table = table(clazz);
            Field key = primaryKey(clazz);
            target = null;
            if (key != null)
                for (Object row : table)
                    if (Objects.equals(get(key, row), get(key, object))) {
                        target = row;
                        break;
                    }
            if (target == null) {
                target = newInstance(clazz);
                table.add(target);
                MANAGED.add(target);
            }
        }
        seen.put(object, target);
        for (Field field : fields(clazz)) {
            Object value = get(field, object);
            if (value instanceof RealmModel) {
                value = manage(value, seen);
            } else if (value instanceof RealmList || (value == null && field.getType() == RealmList.class)) {
                List<Object> items = new ArrayList<>();
                if (value != null)
                    for (Object item : (List<Object>) value)
                        items.add(item instanceof RealmModel ? manage(item, seen) : item);
                RealmList<Object> list = (RealmList<Object>) get(field, target);
                if (list == null)
                    list = new RealmList<>();
                list.clear();
                list.addAll(items);
                value = list;
            }
            set(field, target, value);
        }
        return target;
    }

    @SuppressWarnings("unchecked")
    private static Object copy(Object object, Map<Object, Object> seen) {
        if (!(object instanceof RealmModel))
            return object;
        Object done = seen.get(object);
        if (done != null)
            return done;
        Object copy = newInstance(object.getClass());
        seen.put(object, copy);
        for (Field field : fields(object.getClass())) {
            Object value = get(field, object);
            if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object item : (List<Object>) value)
                    list.add(copy(item, seen));
                value = list;
            } else {
                value = copy(value, seen);
            }
            set(field, copy, value);
        }
        return copy;
    }

    /** Drops deleted rows from the links and lists of the stored objects. */
    private static void unlink(Set<Object> gone) {
        for (List<Object> table : TABLES.values())
            for (Object row : table)
                for (Field field : fields(row.getClass())) {
                    Object value = get(field, row);
                    if (value != null && gone.contains(value))
                        set(field, row, null);
                    else if (value instanceof RealmList)
                        ((RealmList<?>) value).removeIf(gone::contains);
                }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz))
            if (field.isAnnotationPresent(PrimaryKey.class))
                return field;
        return null;
    }

    /** The stored fields: instance fields that are neither transient nor @Ignore, up to RealmObject. */
    static List<Field> fields(Class<?> clazz) {
        synchronized (FIELDS) {
            List<Field> fields = FIELDS.get(clazz);
            if (fields == null) {
                fields = new ArrayList<>();
                for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass())
                    for (Field field : c.getDeclaredFields()) {
                        int mod = field.getModifiers();
                        if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isAnnotationPresent(Ignore.class))
                            continue;
                        field.setAccessible(true);
                        fields.add(field);
                    }
                FIELDS.put(clazz, fields);
            }
            return fields;
        }
    }

    /**
     * Gives the row's @Ignore fields the values a new instance has, as on the fresh object Realm hands out from a
     * query: those fields are kept only on the object the app holds, never in the database.
     */
    static <T> T fresh(T row) {
        if (row == null)
            return null;
        Object blank = null;
        for (Class<?> c = row.getClass(); c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass())
            for (Field field : c.getDeclaredFields())
                if (field.isAnnotationPresent(Ignore.class) && !Modifier.isStatic(field.getModifiers())) {
                    if (blank == null)
                        blank = newInstance(row.getClass());
                    field.setAccessible(true);
                    set(field, row, get(field, blank));
                }
        return row;
    }

    private static Object newInstance(Class<?> clazz) {
        try {
            java.lang.reflect.Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + clazz.getName(), e);
        }
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
