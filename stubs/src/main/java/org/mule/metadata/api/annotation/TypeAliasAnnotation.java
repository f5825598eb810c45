// Stand-in for the host runtime's API: holds only what this project calls.
package org.mule.metadata.api.annotation;

public class TypeAliasAnnotation extends TypeAnnotation {

  public TypeAliasAnnotation(String value) {
    super(value);
  }
}
