/*
 * Builds the SSL connector. The constructor creates the connector at once, and every property
 * accessor reads or writes straight through to it, so values set by the configuration builder land
 * on the connector before doGetObject runs. doGetObject then applies the TLS settings held by the
 * base class and returns that same instance, so the factory owns one connector for its whole life.
 */
package org.mule.compatibility.transport.ssl.config;

import com.mulesoft.mule.compatibility.core.api.config.ThreadingProfile;
import com.mulesoft.mule.compatibility.core.api.transport.MessageDispatcherFactory;
import com.mulesoft.mule.compatibility.core.transport.ConfigurableKeyedObjectPoolFactory;

import java.util.Map;

import org.mule.compatibility.transport.ssl.SslConnector;
import org.mule.compatibility.transport.tcp.TcpProtocol;
import org.mule.runtime.core.api.MuleContext;
import org.mule.runtime.core.api.retry.policy.RetryPolicyTemplate;

public class SslConnectorFactory extends AbstractConnectorWithTlsFactory<SslConnector> {

  /**
   * Set once in the constructor and never replaced; every accessor below goes to this instance.
   */
  private SslConnector connector;

  public SslConnectorFactory(MuleContext context) {
    // Creates a fresh connector bound to the given context and hands it to the protected
    // constructor.
    this(new SslConnector(context));
  }

  /**
   * For a subclass that builds a connector of its own type.
   */
  protected SslConnectorFactory(SslConnector connector) {
    this.connector = connector;
  }

  @Override
  public SslConnector doGetObject() throws Exception {
    // TLS values are applied here and not in setters because the store holders can still be
    // replaced after construction; calling doGetObject twice reapplies the same non-null values to
    // the same connector and returns it again.
    configureConnectorWithTls(connector);
    return connector;
  }
  /**
   * The factory keeps no copy of the threading profiles, so a get reflects whatever the connector
   * holds, including values it had before any set.
   */
  public ThreadingProfile getDispatcherThreadingProfile() {
    return connector.getDispatcherThreadingProfile();
  }

  public void setDispatcherThreadingProfile(ThreadingProfile dispatcherThreadingProfile) {
    connector.setDispatcherThreadingProfile(dispatcherThreadingProfile);
  }

  public ThreadingProfile getReceiverThreadingProfile() {
    return connector.getReceiverThreadingProfile();
  }

  public void setReceiverThreadingProfile(ThreadingProfile receiverThreadingProfile) {
    connector.setReceiverThreadingProfile(receiverThreadingProfile);
  }

  /**
   * The raw Map is passed on as given; the factory does no checks on its entries.
   */
  public Map getServiceOverrides() {
    return connector.getServiceOverrides();
  }

  public void setServiceOverrides(Map serviceOverrides) {
    connector.setServiceOverrides(serviceOverrides);
  }
  public RetryPolicyTemplate getRetryPolicyTemplate() {
    return connector.getRetryPolicyTemplate();
  }

  public void setRetryPolicyTemplate(RetryPolicyTemplate retryPolicyTemplate) {
    connector.setRetryPolicyTemplate(retryPolicyTemplate);
  }

  /**
   * Buffer sizes and backlog go to the connector as plain int values with no range check in this
   * factory.
   */
  public int getSendBufferSize() {
    return connector.getSendBufferSize();
  }

  public void setSendBufferSize(int bufferSize) {
    connector.setSendBufferSize(bufferSize);
  }

  public int getReceiveBufferSize() {
    return connector.getReceiveBufferSize();
  }

  public void setReceiveBufferSize(int bufferSize) {
    connector.setReceiveBufferSize(bufferSize);
  }

  public int getReceiveBacklog() {
    return connector.getReceiveBacklog();
  }

  public void setReceiveBacklog(int receiveBacklog) {
    connector.setReceiveBacklog(receiveBacklog);
  }

  public boolean isSendTcpNoDelay() {
    return connector.isSendTcpNoDelay();
  }

  public void setSendTcpNoDelay(boolean sendTcpNoDelay) {
    connector.setSendTcpNoDelay(sendTcpNoDelay);
  }

  /**
   * Returns a Boolean object, so a caller that unboxes it must first allow for null.
   */
  public Boolean isReuseAddress() {
    return connector.isReuseAddress();
  }

  public void setReuseAddress(Boolean reuseAddress) {
    connector.setReuseAddress(reuseAddress);
  }

  /**
   * Connection, client and server socket timeouts each forward to the matching connector property;
   * nothing here checks for negative values.
   */
  public void setConnectionTimeout(int timeout) {
    connector.setConnectionTimeout(timeout);
  }

  public int getConnectionTimeout() {
    return connector.getConnectionTimeout();
  }

  public int getClientSoTimeout() {
    return connector.getClientSoTimeout();
  }

  public void setClientSoTimeout(int timeout) {
    connector.setClientSoTimeout(timeout);
  }

  public int getServerSoTimeout() {
    return connector.getServerSoTimeout();
  }

  public void setServerSoTimeout(int timeout) {
    connector.setServerSoTimeout(timeout);
  }

  /**
   * Linger and max-wait values are forwarded unchanged, like the timeouts above.
   */
  public int getSocketSoLinger() {
    return connector.getSocketSoLinger();
  }

  public void setSocketSoLinger(int soLinger) {
    connector.setSocketSoLinger(soLinger);
  }

  public boolean isKeepSendSocketOpen() {
    return connector.isKeepSendSocketOpen();
  }

  public void setKeepSendSocketOpen(boolean keepSendSocketOpen) {
    connector.setKeepSendSocketOpen(keepSendSocketOpen);
  }

  public boolean isKeepAlive() {
    return connector.isKeepAlive();
  }

  public void setKeepAlive(boolean keepAlive) {
    connector.setKeepAlive(keepAlive);
  }

  public int getSocketMaxWait() {
    return connector.getSocketMaxWait();
  }

  public void setSocketMaxWait(int timeout) {
    connector.setSocketMaxWait(timeout);
  }

  /**
   * Boxed like isReuseAddress; unboxing a null result throws NullPointerException.
   */
  public Boolean isFailOnUnresolvedHost() {
    return connector.isFailOnUnresolvedHost();
  }

  public void setFailOnUnresolvedHost(Boolean failOnUnresolvedHost) {
    connector.setFailOnUnresolvedHost(failOnUnresolvedHost);
  }

  public TcpProtocol getTcpProtocol() {
    return connector.getTcpProtocol();
  }

  /**
   * Replaces the connector's protocol object outright; the factory keeps no reference of its own.
   */
  public void setTcpProtocol(TcpProtocol tcpProtocol) {
    connector.setTcpProtocol(tcpProtocol);
  }
  /**
   * The dispatcher factory and pool factory are object references set on the connector as given;
   * no defaults are filled in here.
   */
  public void setDispatcherFactory(MessageDispatcherFactory dispatcherFactory) {
    connector.setDispatcherFactory(dispatcherFactory);
  }

  public MessageDispatcherFactory getDispatcherFactory() {
    return connector.getDispatcherFactory();
  }

  public void setDispatcherPoolFactory(ConfigurableKeyedObjectPoolFactory dispatcherPoolFactory) {
    connector.setDispatcherPoolFactory(dispatcherPoolFactory);
  }

  public ConfigurableKeyedObjectPoolFactory getDispatcherPoolFactory() {
    return connector.getDispatcherPoolFactory();
  }

  /**
   * Write-only: this factory has no getter for dynamic notification.
   */
  public void setDynamicNotification(boolean dynamic) {
    connector.setDynamicNotification(dynamic);
  }

  public void setValidateConnections(boolean validateConnections) {
    connector.setValidateConnections(validateConnections);
  }

  public boolean isValidateConnections() {
    return connector.isValidateConnections();
  }
}
