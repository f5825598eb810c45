// Stand-in for the host runtime's API: holds only what this project calls.
package org.mule.runtime.extension.api.declaration.type.annotation;

import javax.xml.namespace.QName;

import org.mule.metadata.api.annotation.TypeAnnotation;

public class QNameTypeAnnotation extends TypeAnnotation {

  public QNameTypeAnnotation(QName value) {
    super(value);
  }
}
