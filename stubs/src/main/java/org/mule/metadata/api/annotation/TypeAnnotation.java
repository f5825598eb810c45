// Stand-in for the host runtime's API: holds only what this project calls.
package org.mule.metadata.api.annotation;

/**
 * An annotation on a type, printed as its class name and value.
 */
public abstract class TypeAnnotation {

  private final Object value;

  protected TypeAnnotation(Object value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "(" + value + ")";
  }
}
