// Stand-in for the LitePal ORM library (org.litepal), which no registry serves: only the members the app uses.
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Column options of a field of a LitePalSupport model.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    /** No two rows may hold the same value in this column. */
    boolean unique() default false;
}
