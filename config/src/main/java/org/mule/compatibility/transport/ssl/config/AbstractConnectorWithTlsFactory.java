/*
 * Base factory for connectors that need TLS stores. It holds a client key store, a key store, a
 * server trust store and a protocol handler, and the configuration builder can replace each
 * through its setter. A subclass's doGetObject calls configureConnectorWithTls to copy their
 * values onto the connector. Only non-null values are copied, so any setting left unset keeps
 * whatever the connector already had.
 */
package org.mule.compatibility.transport.ssl.config;

import java.io.IOException;

import org.mule.runtime.core.privileged.security.TlsDirectKeyStore;
import org.mule.runtime.core.privileged.security.TlsDirectTrustStore;
import org.mule.runtime.core.privileged.security.TlsIndirectKeyStore;
import org.mule.runtime.dsl.api.component.AbstractComponentFactory;

/**
 * C must accept direct key store, indirect (client) key store and trust store settings, which lets
 * configureConnectorWithTls call every setter on one object.
 */
public abstract class AbstractConnectorWithTlsFactory<C extends TlsDirectKeyStore & TlsIndirectKeyStore & TlsDirectTrustStore>
    extends AbstractComponentFactory<C> {

  /**
   * Each holder starts as an empty instance, so the getters used in configureConnectorWithTls
   * return a holder even when no child element was configured; passing null to a setter would make
   * configureConnectorWithTls throw NullPointerException.
   */
  private TlsClientKeyStore client = new TlsClientKeyStore();
  private TlsKeyStore keyStore = new TlsKeyStore();
  private TlsServerTrustStore server = new TlsServerTrustStore();
  private TlsProtocolHandler protocolHandler = new TlsProtocolHandler();

  @Override
  public abstract C doGetObject() throws Exception;

  /**
   * Every setting goes through its own null check, so one missing value never blocks the others;
   * the method is final so subclasses cannot change which values reach the connector.
   */
  protected final void configureConnectorWithTls(C connector) throws IOException {
    if (getClient().getPath() != null) {
      connector.setClientKeyStore(getClient().getPath());
    }
    if (getClient().getStorePassword() != null) {
      connector.setClientKeyStorePassword(getClient().getStorePassword());
    }
    // type wins over clazz: with type "JKS" and clazz "PKCS12" the connector gets "JKS"; clazz is
    // used only when type is null, and with both null the connector's type is left as it was.
    String clientKeyStoreType = getClient().getType() != null ? getClient().getType() : getClient().getClazz();
    if (clientKeyStoreType != null) {
      connector.setClientKeyStoreType(clientKeyStoreType);
    }

    if (getServer().getPath() != null) {
      connector.setTrustStore(getServer().getPath());
    }
    if (getServer().getStorePassword() != null) {
      connector.setTrustStorePassword(getServer().getStorePassword());
    }
    String trustStoreType = getServer().getType() != null ? getServer().getType() : getServer().getClazz();
    if (trustStoreType != null) {
      connector.setTrustStoreType(trustStoreType);
    }
    if (getServer().getAlgorithm() != null) {
      connector.setTrustManagerAlgorithm(getServer().getAlgorithm());
    }
    if (getServer().getFactory() != null) {
      connector.setTrustManagerFactory(getServer().getFactory());
    }
    // explicitOnly and requireClientAuthentication are compared with null, so they are object
    // values where null means not configured rather than false.
    if (getServer().getExplicitOnly() != null) {
      connector.setExplicitTrustStoreOnly(getServer().getExplicitOnly());
    }
    if (getServer().getRequireClientAuthentication() != null) {
      connector.setRequireClientAuthentication(getServer().getRequireClientAuthentication());
    }
    if (getKeyStore().getPath() != null) {
      connector.setKeyStore(getKeyStore().getPath());
    }
    // Same type-over-clazz rule as for the client and trust stores.
    String keystoreType = getKeyStore().getType() != null ? getKeyStore().getType() : getKeyStore().getClazz();
    if (keystoreType != null) {
      connector.setKeyStoreType(keystoreType);
    }
    if (getKeyStore().getKeyAlias() != null) {
      connector.setKeyAlias(getKeyStore().getKeyAlias());
    }
    if (getKeyStore().getKeyPassword() != null) {
      connector.setKeyPassword(getKeyStore().getKeyPassword());
    }
    if (getKeyStore().getStorePassword() != null) {
      connector.setKeyStorePassword(getKeyStore().getStorePassword());
    }
    if (getKeyStore().getAlgorithm() != null) {
      connector.setKeyManagerAlgorithm(getKeyStore().getAlgorithm());
    }
  }

  public TlsClientKeyStore getClient() {
    return client;
  }

  public void setClient(TlsClientKeyStore client) {
    this.client = client;
  }

  public TlsKeyStore getKeyStore() {
    return keyStore;
  }

  public void setKeyStore(TlsKeyStore keyStore) {
    this.keyStore = keyStore;
  }

  public TlsServerTrustStore getServer() {
    return server;
  }

  public void setServer(TlsServerTrustStore server) {
    this.server = server;
  }

  public TlsProtocolHandler getProtocolHandler() {
    return protocolHandler;
  }

  public void setProtocolHandler(TlsProtocolHandler protocolHandler) {
    this.protocolHandler = protocolHandler;
  }
}
