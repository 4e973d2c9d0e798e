package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class (typically an activity) with the route id used for screen tracking.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
@Documented
public @interface ScreenTrack {
    /**
     * Route id of the annotated screen, given as the value or as name.
     */
    String value() default "";

    String name() default "";
}
