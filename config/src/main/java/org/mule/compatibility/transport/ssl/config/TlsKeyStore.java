/*
 * Holds the key-store element's attributes as strings, all null until set. The factory test maps
 * them onto the connector: path to keyStore, type to keyStoreType (clazz when type is absent),
 * storePassword to keyStorePassword and algorithm to keyManagerAlgorithm, while keyAlias and
 * keyPassword keep their names.
 */
package org.mule.compatibility.transport.ssl.config;

/**
 * The key store that the key-store child element describes.
 */
public class TlsKeyStore {

  private String path;
  private String clazz;
  private String type;
  private String keyAlias;
  private String keyPassword;
  private String storePassword;
  private String algorithm;

  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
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

  public String getKeyAlias() {
    return keyAlias;
  }

  public void setKeyAlias(String keyAlias) {
    this.keyAlias = keyAlias;
  }

  public String getKeyPassword() {
    return keyPassword;
  }

  public void setKeyPassword(String keyPassword) {
    this.keyPassword = keyPassword;
  }

  public String getStorePassword() {
    return storePassword;
  }

  public void setStorePassword(String storePassword) {
    this.storePassword = storePassword;
  }

  public String getAlgorithm() {
    return algorithm;
  }

  public void setAlgorithm(String algorithm) {
    this.algorithm = algorithm;
  }
}
