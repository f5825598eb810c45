// Stand-in for the host runtime's API: holds only what this project calls.
package org.mule.runtime.core.privileged.security;

import java.io.IOException;

import javax.net.ssl.TrustManagerFactory;

public interface TlsDirectTrustStore {

  void setTrustStore(String name) throws IOException;

  void setTrustStorePassword(String trustStorePassword);

  void setTrustStoreType(String trustStoreType);

  void setTrustManagerAlgorithm(String trustManagerAlgorithm);

  void setTrustManagerFactory(TrustManagerFactory trustManagerFactory);

  void setExplicitTrustStoreOnly(boolean explicitTrustStoreOnly);

  void setRequireClientAuthentication(boolean requireClientAuthentication);
}
