/*
 * Runtime-visible annotation naming a class and carrying a nullSafe flag that defaults to true.
 */
package app.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NullSafeBinding {
  Class value();
  boolean nullSafe() default true;
}
