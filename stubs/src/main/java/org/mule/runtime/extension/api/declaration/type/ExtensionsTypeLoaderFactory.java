// Stand-in for the host runtime's API: holds only what this project calls.
package org.mule.runtime.extension.api.declaration.type;

import org.mule.metadata.api.ClassTypeLoader;
import org.mule.metadata.api.builder.TypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;

public class ExtensionsTypeLoaderFactory {

  public static ExtensionsTypeLoaderFactory getDefault() {
    return new ExtensionsTypeLoaderFactory();
  }

  /**
   * Loads Java types: String as string, Boolean as boolean, Void as void and any other class as
   * object.
   */
  public ClassTypeLoader createTypeLoader() {
    return type -> new TypeBuilder(MetadataFormat.JAVA, type == String.class ? "string"
        : type == Boolean.class || type == boolean.class ? "boolean"
        : type == Void.class || type == void.class ? "void" : "object").build();
  }
}
