/*
 * One-method predicate that takes any object and returns a boolean.
 */
package app.util;

public interface ObjectFilter {
  boolean apply(final Object input);
}
