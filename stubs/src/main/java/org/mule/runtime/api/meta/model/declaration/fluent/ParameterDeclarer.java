// Stand-in for the host runtime's API: holds only what this project calls.
package org.mule.runtime.api.meta.model.declaration.fluent;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.api.meta.model.ParameterDslConfiguration;
import org.mule.runtime.api.meta.model.parameter.ParameterRole;

public class ParameterDeclarer extends Declarer<ParameterDeclarer> {

  ParameterDeclarer(Declaration declaration) {
    super(declaration);
  }

  public ParameterDeclarer ofType(MetadataType type) {
    return with("type", type);
  }

  public ParameterDeclarer withExpressionSupport(ExpressionSupport expressionSupport) {
    return with("expressionSupport", expressionSupport);
  }

  public ParameterDeclarer withRole(ParameterRole role) {
    return with("role", role);
  }

  public ParameterDeclarer defaultingTo(Object defaultValue) {
    return with("default", defaultValue);
  }

  public ParameterDeclarer withDsl(ParameterDslConfiguration dslConfiguration) {
    return with("dsl", dslConfiguration);
  }
}
