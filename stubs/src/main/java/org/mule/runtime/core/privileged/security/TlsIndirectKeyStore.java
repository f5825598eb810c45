// Stand-in for the host runtime's API: holds only what this project calls.
package org.mule.runtime.core.privileged.security;

import java.io.IOException;

public interface TlsIndirectKeyStore {

  void setClientKeyStore(String name) throws IOException;

  void setClientKeyStorePassword(String clientKeyStorePassword);

  void setClientKeyStoreType(String clientKeyStoreType);
}
