// Stand-in for the host runtime's API: holds only what this project calls.
package org.mule.runtime.dsl.api.xml;

public interface XmlNamespaceInfo {

  String getNamespaceUriPrefix();

  String getNamespace();
}
