// Stand-in for the host runtime's API: holds only what this project calls.
package org.mule.metadata.api.model;

public enum MetadataFormat {
  JAVA("application/java"), XML("application/xml");

  private final String mimeType;

  MetadataFormat(String mimeType) {
    this.mimeType = mimeType;
  }

  public String getMimeType() {
    return mimeType;
  }
}
