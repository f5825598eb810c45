/*
 * Runs the CXF facade model generator into a new ExtensionDeclarer and checks the declaration tree
 * it produces. Children are found by names made of a kind, a space and a name, such as operation
 * simpleClient or parameter port. The tests cover the extension's name, version and schema, the
 * order of its two configurations and six operations, each operation's parameters in order, the
 * enums and defaults of payload, soapVersion and enableMuleSoapHeaders, and the DSL rules of
 * features.
 */
package org.mule.compatibility.module.cxf.extension;

import static java.util.Arrays.asList;
import static java.util.stream.Collectors.toList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.meta.model.ParameterDslConfiguration;
import org.mule.runtime.api.meta.model.XmlDslModel;
import org.mule.runtime.api.meta.model.declaration.fluent.Declaration;
import org.mule.runtime.api.meta.model.declaration.fluent.ExtensionDeclarer;
import org.mule.runtime.extension.api.loader.ExtensionLoadingContext;

public class CxfFacadeModuleExtensionModelGeneratorTest {

  private static final List<String> OPERATIONS =
      asList("simpleClient", "jaxwsClient", "proxyClient", "simpleService", "jaxwsService", "proxyService");
  private static final List<String> COMMON =
      asList("soapVersion", "mtomEnabled", "wsdlLocation", "enableMuleSoapHeaders", "configuration-ref", "features");
  private static final List<String> INBOUND =
      asList("bindingId", "port", "namespace", "service", "serviceClass", "validationEnabled");

  /**
   * JUnit 4 makes a new instance for each test method, so each test gets its own freshly generated
   * declaration.
   */
  private final Declaration extension = declare();

  private static Declaration declare() {
    ExtensionDeclarer declarer = new ExtensionDeclarer();
    new CxfFacadeModuleExtensionModelGenerator().accept(declarer, new ExtensionLoadingContext() {});
    return declarer.getDeclaration();
  }

  private static Declaration child(Declaration parent, String name) {
    // Returns the first child with that exact name; a missing one fails with an AssertionError
    // carrying the name, so the failure shows what was looked up.
    return parent.getChildren().stream().filter(c -> c.getName().equals(name)).findFirst()
        .orElseThrow(() -> new AssertionError(name));
  }

  private List<String> parameters(String operation) {
    // Keeps only children named parameter and removes the 10-character prefix "parameter ", so
    // parameter port becomes port; order is kept, so the lists below also check parameter order.
    return child(extension, "operation " + operation).getChildren().stream().map(Declaration::getName)
        .filter(name -> name.startsWith("parameter ")).map(name -> name.substring(10)).collect(toList());
  }

  private static List<String> concat(List<String> first, List<String> second) {
    // Copies into a new ArrayList because lists from asList cannot grow and the constants must
    // stay unchanged.
    List<String> all = new ArrayList<>(first);
    all.addAll(second);
    return all;
  }

  @Test
  public void declaresTheCxfExtension() {
    assertEquals("cxf", extension.get("name"));
    assertEquals("1.1.2-SNAPSHOT", extension.get("version"));
    XmlDslModel xmlDsl = (XmlDslModel) extension.get("xmlDsl");
    assertEquals("http://www.mulesoft.org/schema/mule/cxf/current/mule-cxf.xsd", xmlDsl.getSchemaLocation());
    assertEquals("1.1.2-SNAPSHOT", xmlDsl.getSchemaVersion());

    // The two configurations come before the six operations, in this exact order.
    List<String> expected = new ArrayList<>(asList("configuration configuration", "configuration wsSecurity"));
    OPERATIONS.forEach(operation -> expected.add("operation " + operation));
    assertEquals(expected, extension.getChildren().stream().map(Declaration::getName).collect(toList()));
    // configurationLocation is the one parameter checked for being required.
    assertEquals(true, child(child(extension, "configuration configuration"), "parameter configurationLocation").get("required"));
  }

  @Test
  public void onlyServicesCarryTheInboundAttributes() {
    assertEquals(COMMON, parameters("simpleClient"));
    // Client-only parameters precede the common ones; jaxwsClient adds clientClass and port,
    // proxyClient adds payload and port.
    assertEquals(concat(asList("clientClass", "port"), COMMON), parameters("jaxwsClient"));
    assertEquals(concat(asList("payload", "port"), COMMON), parameters("proxyClient"));
    // Only services carry the inbound parameters, placed before the common ones.
    assertEquals(concat(INBOUND, COMMON), parameters("simpleService"));
    assertEquals(concat(INBOUND, COMMON), parameters("jaxwsService"));
    // proxyService puts payload first, then the inbound parameters, then the common ones.
    assertEquals(concat(concat(asList("payload"), INBOUND), COMMON), parameters("proxyService"));
  }

  @Test
  public void enumsAndDefaults() {
    for (String proxy : asList("proxyClient", "proxyService")) {
      Declaration payload = child(child(extension, "operation " + proxy), "parameter payload");
      // Both proxy operations limit payload to envelope or body and default to body.
      assertEquals(asList("envelope", "body"), ((MetadataType) payload.get("type")).getEnumValues());
      assertEquals("body", payload.get("default"));
    }
    for (String operation : OPERATIONS) {
      // Every operation checks soapVersion limited to 1.1 or 1.2 with default 1.1, and
      // enableMuleSoapHeaders defaulting to true.
      Declaration soapVersion = child(child(extension, "operation " + operation), "parameter soapVersion");
      assertEquals(asList("1.1", "1.2"), ((MetadataType) soapVersion.get("type")).getEnumValues());
      assertEquals("1.1", soapVersion.get("default"));
      assertEquals(true, child(child(extension, "operation " + operation), "parameter enableMuleSoapHeaders").get("default"));
    }
  }

  @Test
  public void featuresIsAnArrayDefinedInlineOnly() {
    Declaration features = child(child(extension, "operation simpleService"), "parameter features");
    // The type's kind must be array, not just any collection of values.
    assertEquals("array", ((MetadataType) features.get("type")).getKind());
    ParameterDslConfiguration dsl = (ParameterDslConfiguration) features.get("dsl");
    // features may only be written inline: neither a reference nor a top-level definition is
    // allowed.
    assertTrue(dsl.allowsInlineDefinition());
    assertFalse(dsl.allowsReferences());
    assertFalse(dsl.allowTopLevelDefinition());
  }
}
