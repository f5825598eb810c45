// Stand-in for the host runtime's API: holds only what this project calls.
package org.mule.runtime.dsl.api.xml;

import java.util.Collection;

public interface XmlNamespaceInfoProvider {

  Collection<XmlNamespaceInfo> getXmlNamespacesInfo();
}
