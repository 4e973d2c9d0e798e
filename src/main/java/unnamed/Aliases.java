/*
 * Runtime-visible annotation for types and fields that carries a list of alternative names, which
 * is empty unless given.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(value = {ElementType.TYPE,ElementType.FIELD})
public @interface Aliases {
	String[] names() default {};
}
