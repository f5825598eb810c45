// Stand-in for the host runtime's API: holds only what this project calls.
package org.mule.runtime.api.meta.model.declaration.fluent;

public class NestedComponentDeclarer extends Declarer<NestedComponentDeclarer> {

  NestedComponentDeclarer(Declaration declaration) {
    super(declaration);
  }
}
