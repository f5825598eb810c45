package org.mule.compatibility.transport.ssl.config;

import org.mule.compatibility.transport.ssl.TlsConnector;
import org.mule.runtime.core.api.MuleContext;

/**
 * Builds a TlsConnector for the transport-tls namespace, with the same setters as
 * SslConnectorFactory.
 */
public class TlsConnectorFactory extends SslConnectorFactory {

  public TlsConnectorFactory(MuleContext context) {
    super(new TlsConnector(context));
  }
}
