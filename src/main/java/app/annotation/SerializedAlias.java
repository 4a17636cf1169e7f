/*
 * Runtime-visible annotation with one required serialized name and optional alternate names, which
 * are empty unless set.
 */
package app.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SerializedAlias {
  /** The serialized name. */
  String value();
  /** Alternate names. */
  String[] alternate() default {};
}
