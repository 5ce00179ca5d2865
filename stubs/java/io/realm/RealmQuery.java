// Stand-in for Realm's RealmQuery: filters stored objects by field value. Conditions in a row
// must all hold; or() starts another group, any group may hold.
package io.realm;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class RealmQuery<E> {
    private interface Cond {
        boolean test(Object o);
    }

    private final Class<E> clazz;
    private final List<E> source;
    private final List<E> table;
    private final List<List<Cond>> groups = new ArrayList<>();

    RealmQuery(Class<E> clazz, List<E> source) {
        this(clazz, source, source);
    }

    RealmQuery(Class<E> clazz, List<E> source, List<E> table) {
        this.clazz = clazz;
        this.source = new ArrayList<>(source);
        this.table = table;
        groups.add(new ArrayList<>());
    }

    private RealmQuery<E> add(Cond c) {
        groups.get(groups.size() - 1).add(c);
        return this;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return add(o -> {
            Object v = read(o, field);
            return value == null ? v == null : value.equals(v);
        });
    }

    public RealmQuery<E> notEqualTo(String field, String value) {
        return add(o -> {
            Object v = read(o, field);
            return value == null ? v != null : !value.equals(v);
        });
    }

    /** '*' matches any run of characters, '?' one character. */
    public RealmQuery<E> like(String field, String value) {
        StringBuilder re = new StringBuilder();
        for (String part : value.split("(?=[*?])|(?<=[*?])")) {
            re.append(part.equals("*") ? ".*" : part.equals("?") ? "." : Pattern.quote(part));
        }
        Pattern p = Pattern.compile(re.toString(), Pattern.DOTALL);
        return add(o -> {
            Object v = read(o, field);
            return v != null && p.matcher(v.toString()).matches();
        });
    }

    public RealmQuery<E> or() {
        groups.add(new ArrayList<>());
        return this;
    }

    /**
     * The returned list is fixed when this runs, so later saves or deletes do not show in it;
     * Realm's own results stay live and follow changes to the store.
     */
    public RealmResults<E> findAll() {
        List<E> out = new ArrayList<>();
        for (E o : source) {
            for (List<Cond> g : groups) {
                boolean all = true;
                for (Cond c : g) {
                    if (!c.test(o)) {
                        all = false;
                        break;
                    }
                }
                if (all) {
                    out.add(o);
                    break;
                }
            }
        }
        return new RealmResults<>(clazz, out, table);
    }

    /** Reads a field through its realmGet$ accessor where the model has one, else the field. */
    static Object read(Object o, String field) {
        try {
            // A field that no model has fails only when an object is tested, so an empty source
            // raises nothing; Realm rejects an unknown field as soon as the condition is added.
            Method m = o.getClass().getMethod("realmGet$" + field);
            return m.invoke(o);
        } catch (NoSuchMethodException e) {
            for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
                try {
                    Field f = c.getDeclaredField(field);
                    f.setAccessible(true);
                    return f.get(o);
                } catch (NoSuchFieldException ignored) {
                } catch (IllegalAccessException ex) {
                    throw new IllegalStateException(ex);
                }
            }
            throw new IllegalArgumentException("No field " + field + " in " + o.getClass());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
