// Stand-in for the host runtime's API: holds only what this project calls.
package org.mule.runtime.dsl.api.component;

public class TypeDefinition {

  private final Class<?> type;

  private TypeDefinition(Class<?> type) {
    this.type = type;
  }

  public static TypeDefinition fromType(Class<?> type) {
    return new TypeDefinition(type);
  }

  public Class<?> getType() {
    return type;
  }
}
