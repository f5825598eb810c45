/*
 * Registers how SSL and TLS transport XML elements become objects. init creates one base builder
 * per namespace. getComponentBuildingDefinitions combines those with endpoint and connector
 * builders inherited from the TCP provider. For each namespace it adds outbound, inbound and
 * global endpoints; a connector built through a factory whose client, keyStore, server and
 * protocolHandler setters receive child elements; and four child element definitions that map
 * attributes onto the TLS holder types. init must run first, because the child element definitions
 * start from the builders it creates.
 */
package org.mule.compatibility.transport.ssl.config;

import static org.mule.compatibility.transport.ssl.config.SslTransportXmlNamespaceInfoProvider.SSL_NAMESPACE;
import static org.mule.compatibility.transport.ssl.config.SslTransportXmlNamespaceInfoProvider.TLS_NAMESPACE;
import static org.mule.runtime.dsl.api.component.AttributeDefinition.Builder.fromChildConfiguration;
import static org.mule.runtime.dsl.api.component.AttributeDefinition.Builder.fromSimpleParameter;
import static org.mule.runtime.dsl.api.component.AttributeDefinition.Builder.fromSimpleReferenceParameter;
import static org.mule.runtime.dsl.api.component.TypeDefinition.fromType;

import java.util.ArrayList;
import java.util.List;

import org.mule.compatibility.transport.ssl.SslConnector;
import org.mule.compatibility.transport.ssl.TlsConnector;
import org.mule.compatibility.transport.tcp.config.TcpTransportBuildingDefinitonProvider;
import org.mule.runtime.dsl.api.component.ComponentBuildingDefinition;

public class SslTransportBuildingDefinitonProvider extends TcpTransportBuildingDefinitonProvider {

  /**
   * Null until init runs; shared by all four SSL child element definitions.
   */
  private ComponentBuildingDefinition.Builder baseSslDefinition;
  private ComponentBuildingDefinition.Builder baseTlsDefinition;

  @Override
  public void init() {
    // Only the namespace is set here; each child definition later adds its identifier, setters and
    // type.
    baseSslDefinition = new ComponentBuildingDefinition.Builder().withNamespace(SSL_NAMESPACE);
    baseTlsDefinition = new ComponentBuildingDefinition.Builder().withNamespace(TLS_NAMESPACE);
  }

  @Override
  public List<ComponentBuildingDefinition> getComponentBuildingDefinitions() {
    // The list ends with 16 definitions, eight per namespace, SSL first and then TLS.
    List<ComponentBuildingDefinition> componentBuildingDefinitions = new ArrayList<>();

    componentBuildingDefinitions.add(getOutboundEndpointBuildingDefinitionBuilder().withNamespace(SSL_NAMESPACE).build());
    componentBuildingDefinitions.add(getInboundEndpointBuildingDefinitionBuilder().withNamespace(SSL_NAMESPACE).build());
    componentBuildingDefinitions.add(getEndpointBuildingDefinitionBuilder().withNamespace(SSL_NAMESPACE).build());

    // SslConnectorFactory receives the four child configurations through the setters it inherits
    // from AbstractConnectorWithTlsFactory; configureConnectorWithTls later reads the store values
    // from them.
    componentBuildingDefinitions.add(getBaseTcpConnector()
        .withTypeDefinition(fromType(SslConnector.class))
        .withNamespace(SSL_NAMESPACE)
        .withObjectFactoryType(SslConnectorFactory.class)
        .withSetterParameterDefinition("client", fromChildConfiguration(TlsClientKeyStore.class).build())
        .withSetterParameterDefinition("keyStore",
                                       fromChildConfiguration(TlsKeyStore.class).build())
        .withSetterParameterDefinition("server",
                                       fromChildConfiguration(TlsServerTrustStore.class).build())
        .withSetterParameterDefinition("protocolHandler",
                                       fromChildConfiguration(TlsProtocolHandler.class).build())
        .build());

    // key-store and protocol-handler are the XML element names; the connector definition above
    // binds them to the camel-case setters keyStore and protocolHandler.
    componentBuildingDefinitions.add(withTlsClientKeyStore(baseSslDefinition).withIdentifier("client").build());
    componentBuildingDefinitions.add(withTlsKeyStore(baseSslDefinition).withIdentifier("key-store").build());
    componentBuildingDefinitions.add(withTlsServerTrustStore(baseSslDefinition).withIdentifier("server").build());
    componentBuildingDefinitions
        .add(withTlsProtocolHandler(baseSslDefinition).withIdentifier("protocol-handler").build());

    componentBuildingDefinitions.add(getOutboundEndpointBuildingDefinitionBuilder().withNamespace(TLS_NAMESPACE).build());
    componentBuildingDefinitions.add(getInboundEndpointBuildingDefinitionBuilder().withNamespace(TLS_NAMESPACE).build());
    componentBuildingDefinitions.add(getEndpointBuildingDefinitionBuilder().withNamespace(TLS_NAMESPACE).build());

    // Same shape as the SSL connector, but it builds TlsConnector through TlsConnectorFactory in
    // the TLS namespace.
    componentBuildingDefinitions.add(getBaseTcpConnector()
        .withTypeDefinition(fromType(TlsConnector.class))
        .withNamespace(TLS_NAMESPACE)
        .withObjectFactoryType(TlsConnectorFactory.class)
        .withSetterParameterDefinition("client", fromChildConfiguration(TlsClientKeyStore.class).build())
        .withSetterParameterDefinition("keyStore",
                                       fromChildConfiguration(TlsKeyStore.class).build())
        .withSetterParameterDefinition("server",
                                       fromChildConfiguration(TlsServerTrustStore.class).build())
        .withSetterParameterDefinition("protocolHandler",
                                       fromChildConfiguration(TlsProtocolHandler.class).build())
        .build());

    // The TLS child elements use the same helper mappings as the SSL ones, so the two namespaces
    // accept identical attributes.
    componentBuildingDefinitions.add(withTlsClientKeyStore(baseTlsDefinition).withIdentifier("client").build());
    componentBuildingDefinitions.add(withTlsKeyStore(baseTlsDefinition).withIdentifier("key-store").build());
    componentBuildingDefinitions.add(withTlsServerTrustStore(baseTlsDefinition).withIdentifier("server").build());
    componentBuildingDefinitions.add(withTlsProtocolHandler(baseTlsDefinition).withIdentifier("protocol-handler").build());
    return componentBuildingDefinitions;
  }

  /**
   * The XML attribute named class lands in setter clazz; both class and type may be given, and
   * configureConnectorWithTls then prefers type.
   */
  public static ComponentBuildingDefinition.Builder withTlsClientKeyStore(ComponentBuildingDefinition.Builder definition) {
    return definition
        .withSetterParameterDefinition("path", fromSimpleParameter("path").build())
        .withSetterParameterDefinition("storePassword", fromSimpleParameter("storePassword").build())
        .withSetterParameterDefinition("clazz", fromSimpleParameter("class").build())
        .withSetterParameterDefinition("type", fromSimpleParameter("type").build())
        .withTypeDefinition(fromType(TlsClientKeyStore.class));
  }

  /**
   * Beyond the client attributes this adds keyAlias, keyPassword and algorithm; keyPassword and
   * storePassword are separate attributes that feed setKeyPassword and setKeyStorePassword.
   */
  public static ComponentBuildingDefinition.Builder withTlsKeyStore(ComponentBuildingDefinition.Builder definition) {
    return definition
        .withSetterParameterDefinition("path", fromSimpleParameter("path").build())
        .withSetterParameterDefinition("clazz", fromSimpleParameter("class").build())
        .withSetterParameterDefinition("type", fromSimpleParameter("type").build())
        .withSetterParameterDefinition("keyAlias", fromSimpleParameter("keyAlias").build())
        .withSetterParameterDefinition("keyPassword", fromSimpleParameter("keyPassword").build())
        .withSetterParameterDefinition("storePassword", fromSimpleParameter("storePassword").build())
        .withSetterParameterDefinition("algorithm", fromSimpleParameter("algorithm").build())
        .withTypeDefinition(fromType(TlsKeyStore.class));
  }

  /**
   * factory-ref is declared as a reference parameter, so it names another configured object
   * instead of supplying a literal value; the other attributes are simple parameters.
   */
  public static ComponentBuildingDefinition.Builder withTlsServerTrustStore(ComponentBuildingDefinition.Builder definition) {
    return definition
        .withSetterParameterDefinition("clazz", fromSimpleParameter("class").build())
        .withSetterParameterDefinition("type", fromSimpleParameter("type").build())
        .withSetterParameterDefinition("algorithm", fromSimpleParameter("algorithm").build())
        .withSetterParameterDefinition("factory", fromSimpleReferenceParameter("factory-ref").build())
        .withSetterParameterDefinition("explicitOnly", fromSimpleParameter("explicitOnly").build())
        .withSetterParameterDefinition("requireClientAuthentication",
                                       fromSimpleParameter("requireClientAuthentication").build())
        .withSetterParameterDefinition("path", fromSimpleParameter("path").build())
        .withSetterParameterDefinition("storePassword", fromSimpleParameter("storePassword").build())
        .withTypeDefinition(fromType(TlsServerTrustStore.class));
  }

  /**
   * The protocol handler maps a single attribute, property.
   */
  public static ComponentBuildingDefinition.Builder withTlsProtocolHandler(ComponentBuildingDefinition.Builder definition) {
    return definition
        .withSetterParameterDefinition("property", fromSimpleParameter("property").build())
        .withTypeDefinition(fromType(TlsProtocolHandler.class));
  }

}
