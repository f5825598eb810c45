// Stand-in for the host runtime's API: holds only what this project calls.
package org.mule.metadata.api.annotation;

public class TypeIdAnnotation extends TypeAnnotation {

  public TypeIdAnnotation(String value) {
    super(value);
  }
}
