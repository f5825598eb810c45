/*
 * Holds the client element's attributes as strings, all null until set, for the connector factory
 * to copy onto the connector. clazz receives the XML class attribute, since a property named class
 * would clash with getClass(); an explicit type takes precedence over it.
 */
package org.mule.compatibility.transport.ssl.config;

/**
 * The client key store that the client child element describes.
 */
public class TlsClientKeyStore {

  private String path;
  private String storePassword;
  private String clazz;
  private String type;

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
}
