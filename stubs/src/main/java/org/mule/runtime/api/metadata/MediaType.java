// Stand-in for the host runtime's API: holds only what this project calls.
package org.mule.runtime.api.metadata;

public class MediaType {

  public static final MediaType XML = new MediaType("application/xml");

  private final String value;

  private MediaType(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }
}
