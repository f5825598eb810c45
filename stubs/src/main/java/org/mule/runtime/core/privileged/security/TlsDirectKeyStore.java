// Stand-in for the host runtime's API: holds only what this project calls.
package org.mule.runtime.core.privileged.security;

import java.io.IOException;

public interface TlsDirectKeyStore {

  void setKeyStore(String name) throws IOException;

  void setKeyStoreType(String keyStoreType);

  void setKeyAlias(String keyAlias);

  void setKeyPassword(String keyPassword);

  void setKeyStorePassword(String storePassword);

  void setKeyManagerAlgorithm(String keyManagerAlgorithm);
}
