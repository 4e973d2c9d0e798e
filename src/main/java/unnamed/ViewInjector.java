/*
 * Walks from the target's class up through its superclasses, stopping before Object. It sets each
 * field annotated with Res to root.findViewById of the annotation's value. Fields declared in
 * subclasses and superclasses are both filled, and an id with no matching view sets the field to
 * null.
 */
package unnamed;

import android.view.View;

import com.solmero.lender.common.viewholder.Res;

import java.lang.reflect.Field;

/**
 * Binds the @Res fields of an object, its superclasses included, to views found under a root.
 */
public class ViewInjector {
    public static void inject(Object target, View root) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Res res = field.getAnnotation(Res.class);
                if (res != null) {
                    // setAccessible lets private fields be set; any remaining access failure
                    // becomes an unchecked IllegalStateException.
                    field.setAccessible(true);
                    try {
                        field.set(target, root.findViewById(res.value()));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
