// Stand-in for the host runtime's API: holds only what this project calls.
package org.mule.runtime.api.meta.model.declaration.fluent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the declarers were told: a name, the properties in the order they were set, and the
 * children in the order they were declared. Printed as an indented tree.
 */
public class Declaration {

  private final String name;
  private final Map<String, Object> properties = new LinkedHashMap<>();
  private final List<Declaration> children = new ArrayList<>();

  public Declaration(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public Object get(String key) {
    return properties.get(key);
  }

  public List<Declaration> getChildren() {
    return children;
  }

  void set(String key, Object value) {
    properties.put(key, value);
  }

  Declaration addChild(String name) {
    Declaration child = new Declaration(name);
    children.add(child);
    return child;
  }

  @Override
  public String toString() {
    StringBuilder out = new StringBuilder();
    print(out, "");
    return out.toString();
  }

  private void print(StringBuilder out, String indent) {
    out.append(indent).append(name).append('\n');
    properties.forEach((key, value) -> out.append(indent).append("  ").append(key).append(": ").append(value).append('\n'));
    children.forEach(child -> child.print(out, indent + "  "));
  }
}
