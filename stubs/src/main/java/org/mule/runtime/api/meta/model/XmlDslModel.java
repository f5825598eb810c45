// Stand-in for the host runtime's API: holds only what this project calls.
package org.mule.runtime.api.meta.model;

import static java.lang.String.format;

/**
 * Only schema version and location can be read back here; the runtime's XmlDslModel also has
 * getters for prefix, namespace and XSD file name.
 */
public class XmlDslModel {

  private String prefix;
  private String xsdFileName;
  private String schemaVersion;
  private String schemaLocation;
  private String namespace;

  public static Builder builder() {
    return new Builder();
  }

  public String getSchemaVersion() {
    return schemaVersion;
  }

  public String getSchemaLocation() {
    return schemaLocation;
  }

  @Override
  public String toString() {
    return format("prefix=%s, xsdFileName=%s, schemaVersion=%s, schemaLocation=%s, namespace=%s", prefix, xsdFileName,
                  schemaVersion, schemaLocation, namespace);
  }

  public static class Builder {

    private final XmlDslModel model = new XmlDslModel();

    public Builder setPrefix(String prefix) {
      model.prefix = prefix;
      return this;
    }

    public Builder setXsdFileName(String xsdFileName) {
      model.xsdFileName = xsdFileName;
      return this;
    }

    public Builder setSchemaVersion(String schemaVersion) {
      model.schemaVersion = schemaVersion;
      return this;
    }

    public Builder setSchemaLocation(String schemaLocation) {
      model.schemaLocation = schemaLocation;
      return this;
    }

    public Builder setNamespace(String namespace) {
      model.namespace = namespace;
      return this;
    }

    public XmlDslModel build() {
      return model;
    }
  }
}
