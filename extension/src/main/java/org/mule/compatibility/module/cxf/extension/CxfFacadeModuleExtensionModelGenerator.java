/*
 * Supplies the concrete version string to the shared CXF model generator, which builds the whole
 * extension declaration.
 */
package org.mule.compatibility.module.cxf.extension;

import org.mule.runtime.api.meta.model.declaration.fluent.ExtensionDeclarer;
import org.mule.runtime.extension.api.loader.ExtensionLoadingContext;

/**
 * Generates the {@link org.mule.runtime.api.meta.model.ExtensionModel} for the CXF module.
 */
public class CxfFacadeModuleExtensionModelGenerator extends CxfModuleExtensionModelGenerator {

  @Override
  public void accept(ExtensionDeclarer extensionDeclarer, ExtensionLoadingContext context) {
    // The same string becomes both the extension version and the XML schema version.
    accept(extensionDeclarer, context, "1.1.2-SNAPSHOT");
  }
}
