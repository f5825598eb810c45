/*
 * Holds the server element's trust store settings for the connector factory. The factory test maps
 * path to trustStore, storePassword to trustStorePassword, type to trustStoreType (clazz as
 * fallback when no type is set), algorithm to trustManagerAlgorithm, factory to
 * trustManagerFactory, and the two flags to explicitTrustStoreOnly and
 * requireClientAuthentication, which it sets to true and expects back as true.
 */
package org.mule.compatibility.transport.ssl.config;

import javax.net.ssl.TrustManagerFactory;

/**
 * The trust store that the server child element describes. The flags are boxed so that an absent
 * attribute stays null.
 */
public class TlsServerTrustStore {

  private String path;
  private String storePassword;
  private String clazz;
  private String type;
  private String algorithm;
  /**
   * Kept as an object rather than a string, and expected on the connector as the same instance.
   */
  private TrustManagerFactory factory;
  private Boolean explicitOnly;
  private Boolean requireClientAuthentication;

  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public String getStorePassword() {
    return storePassword;
  }

  public void setStorePassword(String storePassword) {
    this.storePassword = storePassword;
  }

  public String getClazz() {
    return clazz;
  }

  public void setClazz(String clazz) {
    this.clazz = clazz;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getAlgorithm() {
    return algorithm;
  }

  public void setAlgorithm(String algorithm) {
    this.algorithm = algorithm;
  }

  public TrustManagerFactory getFactory() {
    return factory;
  }

  public void setFactory(TrustManagerFactory factory) {
    this.factory = factory;
  }

  public Boolean getExplicitOnly() {
    return explicitOnly;
  }

  public void setExplicitOnly(Boolean explicitOnly) {
    this.explicitOnly = explicitOnly;
  }

  public Boolean getRequireClientAuthentication() {
    return requireClientAuthentication;
  }

  public void setRequireClientAuthentication(Boolean requireClientAuthentication) {
    this.requireClientAuthentication = requireClientAuthentication;
  }
}
