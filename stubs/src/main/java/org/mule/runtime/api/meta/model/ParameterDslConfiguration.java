// Stand-in for the host runtime's API: holds only what this project calls.
package org.mule.runtime.api.meta.model;

import static java.lang.String.format;

/**
 * Every flag starts false in this stub, while the public Mule class starts inline definition and
 * references as allowed (true) and top-level definition as false.
 */
public class ParameterDslConfiguration {

  private boolean allowsInlineDefinition;
  private boolean allowsReferences;
  private boolean allowTopLevelDefinition;

  public static Builder builder() {
    return new Builder();
  }

  public boolean allowsInlineDefinition() {
    return allowsInlineDefinition;
  }

  public boolean allowsReferences() {
    return allowsReferences;
  }

  public boolean allowTopLevelDefinition() {
    return allowTopLevelDefinition;
  }

  @Override
  public String toString() {
    return format("allowsInlineDefinition=%s, allowsReferences=%s, allowTopLevelDefinition=%s", allowsInlineDefinition,
                  allowsReferences, allowTopLevelDefinition);
  }

  public static class Builder {

    private final ParameterDslConfiguration configuration = new ParameterDslConfiguration();

    public Builder allowsInlineDefinition(boolean allowsInlineDefinition) {
      configuration.allowsInlineDefinition = allowsInlineDefinition;
      return this;
    }

    public Builder allowsReferences(boolean allowsReferences) {
      configuration.allowsReferences = allowsReferences;
      return this;
    }

    public Builder allowTopLevelDefinition(boolean allowTopLevelDefinition) {
      configuration.allowTopLevelDefinition = allowTopLevelDefinition;
      return this;
    }

    public ParameterDslConfiguration build() {
      return configuration;
    }
  }
}
