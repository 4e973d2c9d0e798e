/*
 * Looks up a field or method by name, starting at the object's runtime class and walking up
 * through its superclasses, and makes the member reachable before returning it. setFieldValue is
 * built on findField.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reaches fields and methods an object's class or one of its superclasses declares, whatever
 * their access.
 */
public class ReflectionUtils {
    public static Field findField(Object instance, String name) throws NoSuchFieldException {
        // getDeclaredField sees only members declared in that exact class, so inherited fields are
        // found by climbing; the first match wins, so a subclass field hides a superclass field of
        // the same name.
        for (Class<?> c = instance.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        // Reached once Object has been checked too; a null instance fails earlier at getClass with
        // a NullPointerException.
        throw new NoSuchFieldException(name + " in " + instance.getClass());
    }

    public static Method findMethod(Object instance, String name, Class<?>... parameterTypes)
            throws NoSuchMethodException {
        for (Class<?> c = instance.getClass(); c != null; c = c.getSuperclass()) {
            try {
                // Parameter types must match the declaration exactly; a supertype of a declared
                // parameter does not match.
                Method method = c.getDeclaredMethod(name, parameterTypes);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException e) {
                // look in the superclass
            }
        }
        throw new NoSuchMethodException(name + " in " + instance.getClass());
    }

    public static void setFieldValue(Object instance, String name, Object[] value)
            throws NoSuchFieldException, IllegalAccessException {
        // Field.set throws IllegalArgumentException when the field's type cannot hold an Object
        // array.
        findField(instance, name).set(instance, value);
    }
}
