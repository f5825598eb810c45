/*
 * Tells the DSL parser which XML namespace prefixes this transport owns. It pairs the ssl prefix
 * with the SSL transport schema URI and transport-tls with the TLS one, returned as an immutable
 * two-item list.
 */
package org.mule.compatibility.transport.ssl.config;

import com.google.common.collect.ImmutableList;

import java.util.Collection;

import org.mule.runtime.dsl.api.xml.XmlNamespaceInfo;
import org.mule.runtime.dsl.api.xml.XmlNamespaceInfoProvider;

public class SslTransportXmlNamespaceInfoProvider implements XmlNamespaceInfoProvider {

  /**
   * The building definitions import these constants, so changing one here changes which elements
   * those definitions match.
   */
  public static final String SSL_NAMESPACE = "ssl";
  public static final String TLS_NAMESPACE = "transport-tls";

  @Override
  public Collection<XmlNamespaceInfo> getXmlNamespacesInfo() {
    return ImmutableList.<XmlNamespaceInfo>builder()
        .add(new XmlNamespaceInfo() {

          @Override
          public String getNamespaceUriPrefix() {
            return "http://www.mulesoft.org/schema/mule/transport/ssl";
          }

          @Override
          public String getNamespace() {
            return SSL_NAMESPACE;
          }
        })
        .add(new XmlNamespaceInfo() {

          @Override
          public String getNamespaceUriPrefix() {
            return "http://www.mulesoft.org/schema/mule/transport/tls";
          }

          @Override
          public String getNamespace() {
            return TLS_NAMESPACE;
          }
        })
        .build();
  }

}
