// Stand-in for the host runtime's API: holds only what this project calls.
package org.mule.runtime.api.meta.model.declaration.fluent;

public class ConfigurationDeclarer extends Declarer<ConfigurationDeclarer> {

  ConfigurationDeclarer(Declaration declaration) {
    super(declaration);
  }

  public ParameterGroupDeclarer onDefaultParameterGroup() {
    return new ParameterGroupDeclarer(declaration);
  }
}
