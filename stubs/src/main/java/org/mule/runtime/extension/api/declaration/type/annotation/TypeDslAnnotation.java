// Stand-in for the host runtime's API: holds only what this project calls.
package org.mule.runtime.extension.api.declaration.type.annotation;

import static java.lang.String.format;

import org.mule.metadata.api.annotation.TypeAnnotation;

public class TypeDslAnnotation extends TypeAnnotation {

  public TypeDslAnnotation(boolean allowInlineDefinition, boolean allowTopLevelDefinition, String substitutionGroup,
                           String baseType) {
    // The four settings are kept only as one string, whereas the runtime's annotation has getters
    // for them.
    super(format("allowInlineDefinition=%s, allowTopLevelDefinition=%s, substitutionGroup=%s, baseType=%s",
                 allowInlineDefinition, allowTopLevelDefinition, substitutionGroup, baseType));
  }
}
