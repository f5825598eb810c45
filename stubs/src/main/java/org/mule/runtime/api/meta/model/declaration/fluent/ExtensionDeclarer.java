// Stand-in for the host runtime's API: holds only what this project calls.
package org.mule.runtime.api.meta.model.declaration.fluent;

import org.mule.runtime.api.meta.Category;
import org.mule.runtime.api.meta.model.XmlDslModel;

/**
 * Calls here only fill a printable Declaration tree, whereas the runtime's ExtensionDeclarer
 * builds an ExtensionDeclaration model.
 */
public class ExtensionDeclarer extends Declarer<ExtensionDeclarer> {

  public ExtensionDeclarer() {
    super(new Declaration("extension"));
  }

  public ExtensionDeclarer named(String name) {
    return with("name", name);
  }

  public ExtensionDeclarer fromVendor(String vendor) {
    return with("vendor", vendor);
  }

  public ExtensionDeclarer onVersion(String version) {
    return with("version", version);
  }

  public ExtensionDeclarer withCategory(Category category) {
    return with("category", category);
  }

  public ExtensionDeclarer withXmlDsl(XmlDslModel xmlDslModel) {
    return with("xmlDsl", xmlDslModel);
  }

  public ConfigurationDeclarer withConfig(String name) {
    return new ConfigurationDeclarer(declaration.addChild("configuration " + name));
  }

  public OperationDeclarer withOperation(String name) {
    return new OperationDeclarer(declaration.addChild("operation " + name));
  }
}
