package org.mule.compatibility.transport.ssl;

import org.mule.runtime.core.api.MuleContext;

/**
 * The connector of the transport-tls namespace.
 */
public class TlsConnector extends SslConnector {

  public TlsConnector(MuleContext muleContext) {
    super(muleContext);
  }
}
