// Stand-in for the host runtime's API: holds only what this project calls.
package org.mule.metadata.api.model;

import java.util.List;

import org.mule.metadata.api.annotation.TypeAnnotation;

/**
 * A type's format and kind (string, boolean, void, any, object, array), with its enum values, item
 * type and annotations.
 */
public class MetadataType {

  private final MetadataFormat format;
  private final String kind;
  private final List<String> enumValues;
  private final MetadataType itemType;
  private final List<TypeAnnotation> annotations;

  public MetadataType(MetadataFormat format, String kind, List<String> enumValues, MetadataType itemType,
                      List<TypeAnnotation> annotations) {
    this.format = format;
    this.kind = kind;
    this.enumValues = enumValues;
    this.itemType = itemType;
    this.annotations = annotations;
  }

  public MetadataFormat getFormat() {
    return format;
  }

  public String getKind() {
    return kind;
  }

  public List<String> getEnumValues() {
    return enumValues;
  }

  public MetadataType getItemType() {
    return itemType;
  }

  @Override
  public String toString() {
    return format + " " + kind + (enumValues.isEmpty() ? "" : " of " + enumValues)
        + (itemType == null ? "" : " of (" + itemType + ")") + (annotations.isEmpty() ? "" : " with " + annotations);
  }
}
