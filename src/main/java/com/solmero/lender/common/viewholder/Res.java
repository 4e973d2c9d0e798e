package com.solmero.lender.common.viewholder;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field to be bound by ViewInjector to the view with the given id.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Res {
    /**
     * Id of the view to bind; runtime retention lets ViewInjector find the mark by reflection.
     */
    int value();
}
