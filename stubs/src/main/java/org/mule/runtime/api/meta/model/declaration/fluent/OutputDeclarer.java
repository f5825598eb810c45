// Stand-in for the host runtime's API: holds only what this project calls.
package org.mule.runtime.api.meta.model.declaration.fluent;

import org.mule.metadata.api.model.MetadataType;

public class OutputDeclarer extends Declarer<OutputDeclarer> {

  OutputDeclarer(Declaration declaration) {
    super(declaration);
  }

  public OutputDeclarer ofType(MetadataType type) {
    return with("type", type);
  }
}
