// Stand-in for the host runtime's API: holds only what this project calls.
package org.mule.runtime.dsl.api.component;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * How to build the object for one XML element: its namespace and name, its type, the factory that
 * builds it and where each setter's value comes from.
 */
public class ComponentBuildingDefinition {

  private String namespace;
  private String identifier;
  private TypeDefinition typeDefinition;
  private Class<?> objectFactoryType;
  private final Map<String, AttributeDefinition> setterParameterDefinitions = new LinkedHashMap<>();

  public String getNamespace() {
    return namespace;
  }

  public String getIdentifier() {
    return identifier;
  }

  public TypeDefinition getTypeDefinition() {
    return typeDefinition;
  }

  public Class<?> getObjectFactoryType() {
    return objectFactoryType;
  }

  public Map<String, AttributeDefinition> getSetterParameterDefinitions() {
    return setterParameterDefinitions;
  }

  /**
   * Each with method returns a new builder, so a builder shared by several definitions never
   * changes.
   */
  public static class Builder {

    private final ComponentBuildingDefinition definition = new ComponentBuildingDefinition();

    public Builder withNamespace(String namespace) {
      return copy(copy -> copy.namespace = namespace);
    }

    public Builder withIdentifier(String identifier) {
      return copy(copy -> copy.identifier = identifier);
    }

    public Builder withTypeDefinition(TypeDefinition typeDefinition) {
      return copy(copy -> copy.typeDefinition = typeDefinition);
    }

    public Builder withObjectFactoryType(Class<?> objectFactoryType) {
      return copy(copy -> copy.objectFactoryType = objectFactoryType);
    }

    public Builder withSetterParameterDefinition(String setterName, AttributeDefinition attributeDefinition) {
      return copy(copy -> copy.setterParameterDefinitions.put(setterName, attributeDefinition));
    }

    public ComponentBuildingDefinition build() {
      return copy(copy -> {
      }).definition;
    }

    private Builder copy(Consumer<ComponentBuildingDefinition> change) {
      Builder builder = new Builder();
      builder.definition.namespace = definition.namespace;
      builder.definition.identifier = definition.identifier;
      builder.definition.typeDefinition = definition.typeDefinition;
      builder.definition.objectFactoryType = definition.objectFactoryType;
      builder.definition.setterParameterDefinitions.putAll(definition.setterParameterDefinitions);
      change.accept(builder.definition);
      return builder;
    }
  }
}
