/*
 * Holds the protocol-handler element's single property attribute as a string, null until set.
 */
package org.mule.compatibility.transport.ssl.config;

/**
 * The protocol-handler child element.
 */
public class TlsProtocolHandler {

  private String property;

  public String getProperty() {
    return property;
  }

  public void setProperty(String property) {
    this.property = property;
  }
}
