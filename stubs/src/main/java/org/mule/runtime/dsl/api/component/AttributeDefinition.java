// Stand-in for the host runtime's API: holds only what this project calls.
package org.mule.runtime.dsl.api.component;

/**
 * Where a setter's value comes from: an XML attribute, a reference named by one, or a child element
 * of the given type.
 */
public class AttributeDefinition {

  private String parameterName;
  private boolean reference;
  private Class<?> childType;

  public String getParameterName() {
    return parameterName;
  }

  public boolean isReference() {
    return reference;
  }

  public Class<?> getChildType() {
    return childType;
  }

  public static class Builder {

    private final AttributeDefinition definition = new AttributeDefinition();

    public static Builder fromSimpleParameter(String parameterName) {
      Builder builder = new Builder();
      builder.definition.parameterName = parameterName;
      return builder;
    }

    public static Builder fromSimpleReferenceParameter(String parameterName) {
      Builder builder = fromSimpleParameter(parameterName);
      builder.definition.reference = true;
      return builder;
    }

    public static Builder fromChildConfiguration(Class<?> childType) {
      Builder builder = new Builder();
      builder.definition.childType = childType;
      return builder;
    }

    public AttributeDefinition build() {
      return definition;
    }
  }
}
