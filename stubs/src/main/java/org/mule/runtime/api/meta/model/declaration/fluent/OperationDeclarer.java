// Stand-in for the host runtime's API: holds only what this project calls.
package org.mule.runtime.api.meta.model.declaration.fluent;

public class OperationDeclarer extends Declarer<OperationDeclarer> {

  OperationDeclarer(Declaration declaration) {
    super(declaration);
  }

  public OutputDeclarer withOutput() {
    return new OutputDeclarer(declaration.addChild("output"));
  }

  public OutputDeclarer withOutputAttributes() {
    return new OutputDeclarer(declaration.addChild("outputAttributes"));
  }

  /**
   * Parameters go directly under the operation, unlike the runtime, which keeps a separate default
   * group.
   */
  public ParameterGroupDeclarer onDefaultParameterGroup() {
    return new ParameterGroupDeclarer(declaration);
  }

  public NestedComponentDeclarer withOptionalComponent(String name) {
    return new NestedComponentDeclarer(declaration.addChild("component " + name)).with("required", false);
  }
}
