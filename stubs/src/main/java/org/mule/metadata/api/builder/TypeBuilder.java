// Stand-in for the host runtime's API: holds only what this project calls.
package org.mule.metadata.api.builder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.mule.metadata.api.annotation.TypeAnnotation;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;

/**
 * One class here serves every kind of type, whereas Mule's metadata API has a TypeBuilder
 * interface with a separate builder per kind.
 */
public class TypeBuilder {

  private final MetadataFormat format;
  private final String kind;
  private final List<String> enumValues = new ArrayList<>();
  private final List<TypeAnnotation> annotations = new ArrayList<>();
  private TypeBuilder itemType;

  public TypeBuilder(MetadataFormat format, String kind) {
    this.format = format;
    this.kind = kind;
  }

  public TypeBuilder with(TypeAnnotation annotation) {
    annotations.add(annotation);
    return this;
  }

  public TypeBuilder enumOf(String... values) {
    enumValues.addAll(Arrays.asList(values));
    return this;
  }

  public TypeBuilder of(TypeBuilder itemType) {
    this.itemType = itemType;
    return this;
  }

  public MetadataType build() {
    return new MetadataType(format, kind, enumValues, itemType == null ? null : itemType.build(), annotations);
  }
}
