/*
 * Supplies partly configured builders for the endpoint, inbound-endpoint, outbound-endpoint and
 * connector elements that TCP-based transports share. A subclass completes each builder, adding at
 * least its namespace, before building it. Every getter creates a new Builder, so a subclass can
 * call one once per namespace without two namespaces sharing a builder; for the ssl provider the
 * tests expect the same eight identifiers for ssl and then transport-tls.
 */
package org.mule.compatibility.transport.tcp.config;

import static org.mule.runtime.dsl.api.component.AttributeDefinition.Builder.fromSimpleParameter;
import static org.mule.runtime.dsl.api.component.TypeDefinition.fromType;

import com.mulesoft.mule.compatibility.core.api.endpoint.EndpointBuilder;
import com.mulesoft.mule.compatibility.core.api.endpoint.InboundEndpoint;
import com.mulesoft.mule.compatibility.core.api.endpoint.OutboundEndpoint;

import org.mule.runtime.dsl.api.component.ComponentBuildingDefinition;
import org.mule.runtime.dsl.api.component.ComponentBuildingDefinitionProvider;

/**
 * The endpoint and connector definitions shared by the transports built on TCP. They carry no
 * namespace: each transport adds its own.
 */
public abstract class TcpTransportBuildingDefinitonProvider implements ComponentBuildingDefinitionProvider {

  /**
   * Each is both the XML attribute and the connector factory's setter.
   */
  private static final String[] CONNECTOR_PARAMETERS = {"sendBufferSize", "receiveBufferSize", "receiveBacklog",
      "sendTcpNoDelay", "reuseAddress", "connectionTimeout", "clientSoTimeout", "serverSoTimeout", "socketSoLinger",
      "keepSendSocketOpen", "keepAlive", "socketMaxWait", "failOnUnresolvedHost", "validateConnections",
      "dynamicNotification"};

  /**
   * Sets only the identifier and the endpoint interface as type; any object factory is left to the
   * caller.
   */
  protected ComponentBuildingDefinition.Builder getOutboundEndpointBuildingDefinitionBuilder() {
    return new ComponentBuildingDefinition.Builder().withIdentifier("outbound-endpoint")
        .withTypeDefinition(fromType(OutboundEndpoint.class));
  }

  protected ComponentBuildingDefinition.Builder getInboundEndpointBuildingDefinitionBuilder() {
    return new ComponentBuildingDefinition.Builder().withIdentifier("inbound-endpoint")
        .withTypeDefinition(fromType(InboundEndpoint.class));
  }

  protected ComponentBuildingDefinition.Builder getEndpointBuildingDefinitionBuilder() {
    return new ComponentBuildingDefinition.Builder().withIdentifier("endpoint")
        .withTypeDefinition(fromType(EndpointBuilder.class));
  }

  /**
   * Adds one setter definition per connector parameter, each reading the XML attribute of the same
   * name, so sendBufferSize="8192" reaches setSendBufferSize. The result of each call is
   * reassigned, which stays correct whether the builder mutates itself or returns a new one. The
   * type and object factory are left unset; for ssl the tests expect SslConnector built by
   * SslConnectorFactory.
   */
  protected ComponentBuildingDefinition.Builder getBaseTcpConnector() {
    ComponentBuildingDefinition.Builder connector = new ComponentBuildingDefinition.Builder().withIdentifier("connector");
    for (String parameter : CONNECTOR_PARAMETERS) {
      connector = connector.withSetterParameterDefinition(parameter, fromSimpleParameter(parameter).build());
    }
    return connector;
  }
}
