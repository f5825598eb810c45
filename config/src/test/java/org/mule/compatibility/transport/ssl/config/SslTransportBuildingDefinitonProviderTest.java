/*
 * Loads the first ComponentBuildingDefinitionProvider found by ServiceLoader, initialises it and
 * checks its definitions. The eight identifiers appear in order for ssl and then for
 * transport-tls, so indexes 0 to 7 belong to ssl and 8 to 15 to transport-tls; index 3 is the ssl
 * connector and 11 the TLS one. It also checks that every namespace name maps to its schema URI
 * prefix, and that the client definition lists its setters in declaration order with clazz read
 * from the class attribute.
 */
package org.mule.compatibility.transport.ssl.config;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

import org.junit.Test;
import org.mule.compatibility.transport.ssl.SslConnector;
import org.mule.compatibility.transport.ssl.TlsConnector;
import org.mule.runtime.dsl.api.component.ComponentBuildingDefinition;
import org.mule.runtime.dsl.api.component.ComponentBuildingDefinitionProvider;
import org.mule.runtime.dsl.api.xml.XmlNamespaceInfo;
import org.mule.runtime.dsl.api.xml.XmlNamespaceInfoProvider;

public class SslTransportBuildingDefinitonProviderTest {

  private static final List<String> IDENTIFIERS = asList("outbound-endpoint", "inbound-endpoint", "endpoint", "connector",
                                                         "client", "key-store", "server", "protocol-handler");

  private static List<ComponentBuildingDefinition> definitions() {
    // Only the first registered provider is used, so the test depends on this one being found
    // first; init() is called before reading definitions, as the example's ssl command also does.
    ComponentBuildingDefinitionProvider provider = ServiceLoader.load(ComponentBuildingDefinitionProvider.class).iterator().next();
    provider.init();
    return provider.getComponentBuildingDefinitions();
  }

  @Test
  public void definesBothNamespaces() {
    List<ComponentBuildingDefinition> definitions = definitions();
    List<String> expected = new ArrayList<>();
    List<String> actual = new ArrayList<>();
    // Lists are compared by position, so reordering the provider's definitions fails even with the
    // same set of identifiers.
    for (String namespace : asList("ssl", "transport-tls")) {
      IDENTIFIERS.forEach(identifier -> expected.add(namespace + ":" + identifier));
    }
    definitions.forEach(definition -> actual.add(definition.getNamespace() + ":" + definition.getIdentifier()));
    assertEquals(expected, actual);

    // Index 3 is ssl:connector, the fourth identifier in the ssl block.
    assertEquals(SslConnector.class, definitions.get(3).getTypeDefinition().getType());
    assertEquals(SslConnectorFactory.class, definitions.get(3).getObjectFactoryType());
    // Index 11 is 8 plus 3, the connector of the transport-tls block.
    assertEquals(TlsConnector.class, definitions.get(11).getTypeDefinition().getType());
    assertEquals(TlsConnectorFactory.class, definitions.get(11).getObjectFactoryType());
    // The child type lets a builder match the client child element to TlsClientKeyStore.
    assertEquals(TlsClientKeyStore.class,
                 definitions.get(11).getSetterParameterDefinitions().get("client").getChildType());
  }

  @Test
  public void mapsTheNamespaceNames() {
    Map<String, String> prefixes = new HashMap<>();
    // Every provider is read; a later one reusing a namespace name would overwrite the earlier
    // prefix in the map.
    for (XmlNamespaceInfoProvider provider : ServiceLoader.load(XmlNamespaceInfoProvider.class)) {
      for (XmlNamespaceInfo info : provider.getXmlNamespacesInfo()) {
        prefixes.put(info.getNamespace(), info.getNamespaceUriPrefix());
      }
    }
    assertEquals("http://www.mulesoft.org/schema/mule/transport/ssl", prefixes.get("ssl"));
    assertEquals("http://www.mulesoft.org/schema/mule/transport/tls", prefixes.get("transport-tls"));
  }

  @Test
  public void theClassAttributeFeedsClazzAndEachChildKeepsItsOwnSetters() {
    ComponentBuildingDefinition client = definitions().get(4);
    // Compares the key order, so the setter map must keep insertion order for this to pass.
    assertEquals(asList("path", "storePassword", "clazz", "type"),
                 new ArrayList<>(client.getSetterParameterDefinitions().keySet()));
    // The setter is clazz while the XML attribute it reads is class.
    assertEquals("class", client.getSetterParameterDefinitions().get("clazz").getParameterName());
    assertEquals(TlsClientKeyStore.class, client.getTypeDefinition().getType());
  }
}
