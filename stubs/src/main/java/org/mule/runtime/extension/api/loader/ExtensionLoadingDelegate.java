// Stand-in for the host runtime's API: holds only what this project calls.
package org.mule.runtime.extension.api.loader;

import org.mule.runtime.api.meta.model.declaration.fluent.ExtensionDeclarer;

public interface ExtensionLoadingDelegate {

  void accept(ExtensionDeclarer extensionDeclarer, ExtensionLoadingContext context);
}
