/*
 * Holds, as plain mutable state, the socket settings of a TCP-based connector together with the
 * client key store, key store and trust store settings of TLS. Nothing is validated or derived:
 * every setter stores its argument unchanged and every getter returns the stored field. The only
 * values not supplied by a caller are the three store types and two algorithms filled in when an
 * instance is created. The setters marked @Override implement the three TLS store interfaces. The
 * socket setters carry the same names as the connector parameters of the TCP building definition,
 * and the example calls setters like these by reflection, turning XML attribute text into int or
 * boolean by parameter type.
 */
package org.mule.compatibility.transport.ssl;

import com.mulesoft.mule.compatibility.core.api.config.ThreadingProfile;
import com.mulesoft.mule.compatibility.core.api.transport.MessageDispatcherFactory;
import com.mulesoft.mule.compatibility.core.transport.ConfigurableKeyedObjectPoolFactory;

import java.security.KeyStore;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.TrustManagerFactory;

import org.mule.compatibility.transport.tcp.TcpProtocol;
import org.mule.runtime.core.api.MuleContext;
import org.mule.runtime.core.api.retry.policy.RetryPolicyTemplate;
import org.mule.runtime.core.privileged.security.TlsDirectKeyStore;
import org.mule.runtime.core.privileged.security.TlsDirectTrustStore;
import org.mule.runtime.core.privileged.security.TlsIndirectKeyStore;

/**
 * The connector of the ssl namespace: its socket settings and its TLS key and trust stores. The
 * store types default to the JDK's key store type and the algorithms to the JDK's defaults.
 */
public class SslConnector implements TlsDirectKeyStore, TlsIndirectKeyStore, TlsDirectTrustStore {

  /**
   * Final and fixed by the constructor; the TLS subclass hands its own context through super.
   */
  private final MuleContext muleContext;
  private ThreadingProfile dispatcherThreadingProfile;
  private ThreadingProfile receiverThreadingProfile;
  /**
   * Raw Map kept by reference, so the getter returns the very instance that was set and a caller's
   * later changes to it show through.
   */
  private Map serviceOverrides;
  private RetryPolicyTemplate retryPolicyTemplate;
  /**
   * The int socket settings start at 0 until set; the example turns an attribute such as
   * sendBufferSize="8192" into 8192 with Integer.valueOf before calling the setter, so non-numeric
   * text fails there with NumberFormatException.
   */
  private int sendBufferSize;
  private int receiveBufferSize;
  private int receiveBacklog;
  private boolean sendTcpNoDelay;
  /**
   * Boxed, so it stays null until set, unlike the primitive flags that start false; unboxing
   * isReuseAddress() before any set throws NullPointerException.
   */
  private Boolean reuseAddress;
  private int connectionTimeout;
  private int clientSoTimeout;
  private int serverSoTimeout;
  private int socketSoLinger;
  private boolean keepSendSocketOpen;
  private boolean keepAlive;
  private int socketMaxWait;
  /**
   * Boxed like reuseAddress: null until set, so callers must handle null before unboxing.
   */
  private Boolean failOnUnresolvedHost;
  private TcpProtocol tcpProtocol;
  private MessageDispatcherFactory dispatcherFactory;
  private ConfigurableKeyedObjectPoolFactory dispatcherPoolFactory;
  /**
   * Write-only in this class, so the example's print, which reads only get and is methods, never
   * lists it.
   */
  private boolean dynamicNotification;
  private boolean validateConnections;
  /**
   * Path of the client key store; the factory test fills it, with its password and type, from the
   * client element's holder.
   */
  private String clientKeyStore;
  private String clientKeyStorePassword;
  /**
   * KeyStore.getDefaultType() is evaluated for each new instance, so it follows the keystore.type
   * security property at that moment; the factory test expects it to survive when no element gives
   * a type or class.
   */
  private String clientKeyStoreType = KeyStore.getDefaultType();
  private String trustStore;
  private String trustStorePassword;
  private String trustStoreType = KeyStore.getDefaultType();
  /**
   * Read from TrustManagerFactory.getDefaultAlgorithm() at construction; the factory test replaces
   * it with the server element's algorithm when one is given.
   */
  private String trustManagerAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
  /**
   * Null unless set; the factory test expects the exact instance held by the server element, not a
   * copy.
   */
  private TrustManagerFactory trustManagerFactory;
  /**
   * Both trust flags start false here, while the server element's holder keeps them as nullable
   * Booleans.
   */
  private boolean explicitTrustStoreOnly;
  private boolean requireClientAuthentication;
  /**
   * The key store fields come from the key-store element; keyPassword protects the entry named by
   * keyAlias and keyStorePassword the store itself, so they are kept apart.
   */
  private String keyStore;
  private String keyStoreType = KeyStore.getDefaultType();
  private String keyAlias;
  private String keyPassword;
  private String keyStorePassword;
  /**
   * KeyManagerFactory.getDefaultAlgorithm() at construction; the factory test overwrites it with
   * the key-store element's algorithm.
   */
  private String keyManagerAlgorithm = KeyManagerFactory.getDefaultAlgorithm();

  /**
   * Only the context is taken; every other setting arrives later through setters, so a new
   * instance has zeros, false flags, null strings and the five defaults.
   */
  public SslConnector(MuleContext muleContext) {
    this.muleContext = muleContext;
  }

  public ThreadingProfile getDispatcherThreadingProfile() {
    return dispatcherThreadingProfile;
  }

  public void setDispatcherThreadingProfile(ThreadingProfile dispatcherThreadingProfile) {
    this.dispatcherThreadingProfile = dispatcherThreadingProfile;
  }

  public ThreadingProfile getReceiverThreadingProfile() {
    return receiverThreadingProfile;
  }

  public void setReceiverThreadingProfile(ThreadingProfile receiverThreadingProfile) {
    this.receiverThreadingProfile = receiverThreadingProfile;
  }

  public Map getServiceOverrides() {
    return serviceOverrides;
  }

  public void setServiceOverrides(Map serviceOverrides) {
    this.serviceOverrides = serviceOverrides;
  }

  public RetryPolicyTemplate getRetryPolicyTemplate() {
    return retryPolicyTemplate;
  }

  public void setRetryPolicyTemplate(RetryPolicyTemplate retryPolicyTemplate) {
    this.retryPolicyTemplate = retryPolicyTemplate;
  }

  public int getSendBufferSize() {
    return sendBufferSize;
  }

  public void setSendBufferSize(int sendBufferSize) {
    this.sendBufferSize = sendBufferSize;
  }

  public int getReceiveBufferSize() {
    return receiveBufferSize;
  }

  public void setReceiveBufferSize(int receiveBufferSize) {
    this.receiveBufferSize = receiveBufferSize;
  }

  public int getReceiveBacklog() {
    return receiveBacklog;
  }

  public void setReceiveBacklog(int receiveBacklog) {
    this.receiveBacklog = receiveBacklog;
  }

  public boolean isSendTcpNoDelay() {
    return sendTcpNoDelay;
  }

  public void setSendTcpNoDelay(boolean sendTcpNoDelay) {
    this.sendTcpNoDelay = sendTcpNoDelay;
  }

  /**
   * Returns the boxed value itself, which may be null; the example's print lists it under
   * reuseAddress because it strips the is prefix.
   */
  public Boolean isReuseAddress() {
    return reuseAddress;
  }

  public void setReuseAddress(Boolean reuseAddress) {
    this.reuseAddress = reuseAddress;
  }

  public int getConnectionTimeout() {
    return connectionTimeout;
  }

  public void setConnectionTimeout(int connectionTimeout) {
    this.connectionTimeout = connectionTimeout;
  }

  public int getClientSoTimeout() {
    return clientSoTimeout;
  }

  public void setClientSoTimeout(int clientSoTimeout) {
    this.clientSoTimeout = clientSoTimeout;
  }

  public int getServerSoTimeout() {
    return serverSoTimeout;
  }

  public void setServerSoTimeout(int serverSoTimeout) {
    this.serverSoTimeout = serverSoTimeout;
  }

  public int getSocketSoLinger() {
    return socketSoLinger;
  }

  public void setSocketSoLinger(int socketSoLinger) {
    this.socketSoLinger = socketSoLinger;
  }

  public boolean isKeepSendSocketOpen() {
    return keepSendSocketOpen;
  }

  public void setKeepSendSocketOpen(boolean keepSendSocketOpen) {
    this.keepSendSocketOpen = keepSendSocketOpen;
  }

  public boolean isKeepAlive() {
    return keepAlive;
  }

  public void setKeepAlive(boolean keepAlive) {
    this.keepAlive = keepAlive;
  }

  public int getSocketMaxWait() {
    return socketMaxWait;
  }

  public void setSocketMaxWait(int socketMaxWait) {
    this.socketMaxWait = socketMaxWait;
  }

  public Boolean isFailOnUnresolvedHost() {
    return failOnUnresolvedHost;
  }

  public void setFailOnUnresolvedHost(Boolean failOnUnresolvedHost) {
    this.failOnUnresolvedHost = failOnUnresolvedHost;
  }

  public TcpProtocol getTcpProtocol() {
    return tcpProtocol;
  }

  public void setTcpProtocol(TcpProtocol tcpProtocol) {
    this.tcpProtocol = tcpProtocol;
  }

  public MessageDispatcherFactory getDispatcherFactory() {
    return dispatcherFactory;
  }

  public void setDispatcherFactory(MessageDispatcherFactory dispatcherFactory) {
    this.dispatcherFactory = dispatcherFactory;
  }

  public ConfigurableKeyedObjectPoolFactory getDispatcherPoolFactory() {
    return dispatcherPoolFactory;
  }

  public void setDispatcherPoolFactory(ConfigurableKeyedObjectPoolFactory dispatcherPoolFactory) {
    this.dispatcherPoolFactory = dispatcherPoolFactory;
  }

  public void setDynamicNotification(boolean dynamicNotification) {
    this.dynamicNotification = dynamicNotification;
  }

  public boolean isValidateConnections() {
    return validateConnections;
  }

  public void setValidateConnections(boolean validateConnections) {
    this.validateConnections = validateConnections;
  }

  public String getClientKeyStore() {
    return clientKeyStore;
  }

  @Override
  public void setClientKeyStore(String clientKeyStore) {
    this.clientKeyStore = clientKeyStore;
  }

  public String getClientKeyStorePassword() {
    return clientKeyStorePassword;
  }

  @Override
  public void setClientKeyStorePassword(String clientKeyStorePassword) {
    this.clientKeyStorePassword = clientKeyStorePassword;
  }

  public String getClientKeyStoreType() {
    return clientKeyStoreType;
  }

  @Override
  public void setClientKeyStoreType(String clientKeyStoreType) {
    // Stores null as given, which replaces the default type rather than restoring it.
    this.clientKeyStoreType = clientKeyStoreType;
  }

  public String getTrustStore() {
    return trustStore;
  }

  @Override
  public void setTrustStore(String trustStore) {
    this.trustStore = trustStore;
  }

  public String getTrustStorePassword() {
    return trustStorePassword;
  }

  @Override
  public void setTrustStorePassword(String trustStorePassword) {
    this.trustStorePassword = trustStorePassword;
  }

  public String getTrustStoreType() {
    return trustStoreType;
  }

  @Override
  public void setTrustStoreType(String trustStoreType) {
    this.trustStoreType = trustStoreType;
  }

  public String getTrustManagerAlgorithm() {
    return trustManagerAlgorithm;
  }

  @Override
  public void setTrustManagerAlgorithm(String trustManagerAlgorithm) {
    this.trustManagerAlgorithm = trustManagerAlgorithm;
  }

  public TrustManagerFactory getTrustManagerFactory() {
    return trustManagerFactory;
  }

  @Override
  public void setTrustManagerFactory(TrustManagerFactory trustManagerFactory) {
    this.trustManagerFactory = trustManagerFactory;
  }

  public boolean isExplicitTrustStoreOnly() {
    return explicitTrustStoreOnly;
  }

  @Override
  public void setExplicitTrustStoreOnly(boolean explicitTrustStoreOnly) {
    this.explicitTrustStoreOnly = explicitTrustStoreOnly;
  }

  public boolean isRequireClientAuthentication() {
    return requireClientAuthentication;
  }

  @Override
  public void setRequireClientAuthentication(boolean requireClientAuthentication) {
    this.requireClientAuthentication = requireClientAuthentication;
  }

  public String getKeyStore() {
    return keyStore;
  }

  @Override
  public void setKeyStore(String keyStore) {
    this.keyStore = keyStore;
  }

  public String getKeyStoreType() {
    return keyStoreType;
  }

  @Override
  public void setKeyStoreType(String keyStoreType) {
    this.keyStoreType = keyStoreType;
  }

  public String getKeyAlias() {
    return keyAlias;
  }

  @Override
  public void setKeyAlias(String keyAlias) {
    this.keyAlias = keyAlias;
  }

  public String getKeyPassword() {
    return keyPassword;
  }

  @Override
  public void setKeyPassword(String keyPassword) {
    this.keyPassword = keyPassword;
  }

  public String getKeyStorePassword() {
    return keyStorePassword;
  }

  @Override
  public void setKeyStorePassword(String keyStorePassword) {
    this.keyStorePassword = keyStorePassword;
  }

  public String getKeyManagerAlgorithm() {
    return keyManagerAlgorithm;
  }

  @Override
  public void setKeyManagerAlgorithm(String keyManagerAlgorithm) {
    this.keyManagerAlgorithm = keyManagerAlgorithm;
  }
}
