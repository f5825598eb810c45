// Stand-in for the host runtime's API: holds only what this project calls.
package org.mule.runtime.dsl.api.component;

public abstract class AbstractComponentFactory<T> {

  public abstract T doGetObject() throws Exception;

  public T getObject() throws Exception {
    return doGetObject();
  }
}
