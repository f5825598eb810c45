// Stand-in for the host runtime's API: holds only what this project calls.
package org.mule.metadata.api.builder;

import org.mule.metadata.api.model.MetadataFormat;

/**
 * Hands out a new type builder of its format on each call.
 */
public class BaseTypeBuilder {

  private final MetadataFormat format;

  private BaseTypeBuilder(MetadataFormat format) {
    this.format = format;
  }

  public static BaseTypeBuilder create(MetadataFormat format) {
    return new BaseTypeBuilder(format);
  }

  public TypeBuilder anyType() {
    return new TypeBuilder(format, "any");
  }

  public TypeBuilder objectType() {
    return new TypeBuilder(format, "object");
  }

  public TypeBuilder stringType() {
    return new TypeBuilder(format, "string");
  }

  public TypeBuilder arrayType() {
    return new TypeBuilder(format, "array");
  }
}
