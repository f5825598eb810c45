// Stand-in for the host runtime's API: holds only what this project calls.
package org.mule.runtime.api.meta.model.declaration.fluent;

/**
 * The default group: its parameters are declared as children of the group's owner.
 */
public class ParameterGroupDeclarer {

  private final Declaration owner;

  ParameterGroupDeclarer(Declaration owner) {
    this.owner = owner;
  }

  public ParameterDeclarer withRequiredParameter(String name) {
    return new ParameterDeclarer(owner.addChild("parameter " + name)).with("required", true);
  }

  public ParameterDeclarer withOptionalParameter(String name) {
    return new ParameterDeclarer(owner.addChild("parameter " + name)).with("required", false);
  }
}
