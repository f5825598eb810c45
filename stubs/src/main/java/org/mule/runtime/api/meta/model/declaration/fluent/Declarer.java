// Stand-in for the host runtime's API: holds only what this project calls.
package org.mule.runtime.api.meta.model.declaration.fluent;

/**
 * Records each call as a property of its declaration.
 */
public abstract class Declarer<T extends Declarer<T>> {

  protected final Declaration declaration;

  protected Declarer(Declaration declaration) {
    this.declaration = declaration;
  }

  public Declaration getDeclaration() {
    return declaration;
  }

  public T describedAs(String description) {
    return with("description", description);
  }

  @SuppressWarnings("unchecked")
  protected T with(String key, Object value) {
    declaration.set(key, value);
    return (T) this;
  }
}
