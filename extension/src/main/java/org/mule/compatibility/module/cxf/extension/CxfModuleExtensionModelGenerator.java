/*
 * Declares the CXF module's extension model through the fluent declarer API: the extension
 * identity and XML DSL, two configurations, and six operations split into clients and services.
 * The three-argument accept is the entry point: a subclass passes its version, and accept sets the
 * identity, then calls each declare helper in turn with one shared ClassTypeLoader and one
 * JAVA-format BaseTypeBuilder. Each operation helper sets its output and empty output attributes,
 * adds any operation-specific parameters, then layers the shared parameter sets from the configure
 * methods onto the default parameter group. Service operations receive the inbound attributes plus
 * the common ones, while client operations receive only the common ones; every operation receives
 * the common children.
 */
package org.mule.compatibility.module.cxf.extension;

import static java.lang.String.format;
import static org.mule.runtime.api.meta.ExpressionSupport.NOT_SUPPORTED;

import javax.xml.namespace.QName;

import org.mule.metadata.api.ClassTypeLoader;
import org.mule.metadata.api.annotation.TypeAliasAnnotation;
import org.mule.metadata.api.annotation.TypeIdAnnotation;
import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.runtime.api.meta.Category;
import org.mule.runtime.api.meta.model.ParameterDslConfiguration;
import org.mule.runtime.api.meta.model.XmlDslModel;
import org.mule.runtime.api.meta.model.declaration.fluent.ConfigurationDeclarer;
import org.mule.runtime.api.meta.model.declaration.fluent.ExtensionDeclarer;
import org.mule.runtime.api.meta.model.declaration.fluent.OperationDeclarer;
import org.mule.runtime.api.meta.model.declaration.fluent.ParameterGroupDeclarer;
import org.mule.runtime.api.meta.model.parameter.ParameterRole;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.extension.api.declaration.type.ExtensionsTypeLoaderFactory;
import org.mule.runtime.extension.api.declaration.type.annotation.QNameTypeAnnotation;
import org.mule.runtime.extension.api.declaration.type.annotation.TypeDslAnnotation;
import org.mule.runtime.extension.api.loader.ExtensionLoadingContext;
import org.mule.runtime.extension.api.loader.ExtensionLoadingDelegate;
import org.mule.runtime.extension.api.util.ExtensionMetadataTypeUtils;

/**
 * Generates the {@link org.mule.runtime.api.meta.model.ExtensionModel} for the CXF module.
 */
public abstract class CxfModuleExtensionModelGenerator implements ExtensionLoadingDelegate {

  private static final String EXTENSION_DESCRIPTION = "A Mule module for web service connectivity using CXF";
  private static final String VENDOR = "Mulesoft";
  /**
   * Used both as the extension name and as the XML prefix, so the two always match.
   */
  private static final String PREFIX_NAME = "cxf";
  private static final String XSD_FILE_NAME = "mule-cxf.xsd";
  /**
   * Kept apart from SCHEMA_LOCATION so that both the namespace and the schema location can be
   * formed by prefixing it; the namespace is just the two joined together.
   */
  private static final String UNESCAPED_LOCATION_PREFIX = "http://";
  private static final String SCHEMA_LOCATION = "www.mulesoft.org/schema/mule/cxf";
  /**
   * This fixed path segment appears only in the schema location; the declared schema version comes
   * from the version argument instead, so the location string stays the same whatever version is
   * passed.
   */
  private static final String SCHEMA_VERSION = "current";

  /**
   * Entry point for subclasses, which pass their version string. It sets the extension identity
   * and XML DSL, then declares the two configurations followed by the six operations; every helper
   * shares the same type loader, and the operation helpers also share one JAVA-format type
   * builder.
   */
  public void accept(ExtensionDeclarer extensionDeclarer, ExtensionLoadingContext context, String version) {
    // The default extensions type loader, used for every Java-typed parameter (String, Boolean)
    // and for the Void output attributes of each operation.
    ClassTypeLoader typeLoader = ExtensionsTypeLoaderFactory.getDefault().createTypeLoader();

    extensionDeclarer.named(PREFIX_NAME)
        .describedAs(EXTENSION_DESCRIPTION)
        .fromVendor(VENDOR)
        .onVersion(version)
        .withCategory(Category.SELECT)
        .withXmlDsl(XmlDslModel.builder()
            .setPrefix(PREFIX_NAME)
            .setXsdFileName(XSD_FILE_NAME)
            .setSchemaVersion(version)
            .setSchemaLocation(format("%s/%s/%s", UNESCAPED_LOCATION_PREFIX + SCHEMA_LOCATION, SCHEMA_VERSION, XSD_FILE_NAME))
            .setNamespace(UNESCAPED_LOCATION_PREFIX + SCHEMA_LOCATION)
            .build());

    // This JAVA-format builder produces the string enums, the any-type outputs of the simple and
    // JAX-WS services, and the features array; the XML outputs use separate XML-format builders
    // created inline.
    BaseTypeBuilder typeBuilder = BaseTypeBuilder.create(MetadataFormat.JAVA);

    declareConfig(extensionDeclarer, typeLoader);
    declareWsSecurity(extensionDeclarer, typeLoader);
    declareSimpleClient(extensionDeclarer, typeLoader, typeBuilder);
    declareJaxWsClient(extensionDeclarer, typeLoader, typeBuilder);
    declareProxyClient(extensionDeclarer, typeLoader, typeBuilder);
    declareSimpleService(extensionDeclarer, typeLoader, typeBuilder);
    declareJaxWsService(extensionDeclarer, typeLoader, typeBuilder);
    declareProxyService(extensionDeclarer, typeLoader, typeBuilder);
  }

  /**
   * Declares the top-level configuration element; all four parameters take literal values only,
   * since expressions are not supported, and only configurationLocation is required.
   */
  private void declareConfig(ExtensionDeclarer extensionDeclarer, ClassTypeLoader typeLoader) {
    ConfigurationDeclarer cxfConfig = extensionDeclarer.withConfig("configuration");

    ParameterGroupDeclarer parameterGroupDeclarer = cxfConfig.onDefaultParameterGroup();
    parameterGroupDeclarer.withRequiredParameter("configurationLocation")
        .withExpressionSupport(NOT_SUPPORTED)
        .withRole(ParameterRole.BEHAVIOUR)
        .ofType(typeLoader.load(String.class));

    // This parameter declares no default here, unlike the operation parameter of the same name in
    // configureCommonAttributes, which defaults to true.
    parameterGroupDeclarer.withOptionalParameter("enableMuleSoapHeaders")
        .withExpressionSupport(NOT_SUPPORTED)
        .withRole(ParameterRole.BEHAVIOUR)
        .ofType(typeLoader.load(Boolean.class));

    parameterGroupDeclarer.withOptionalParameter("initializeStaticBusInstance")
        .withExpressionSupport(NOT_SUPPORTED)
        .withRole(ParameterRole.BEHAVIOUR)
        .ofType(typeLoader.load(Boolean.class));

    parameterGroupDeclarer.withOptionalParameter("name")
        .withExpressionSupport(NOT_SUPPORTED)
        .withRole(ParameterRole.BEHAVIOUR)
        .ofType(typeLoader.load(String.class));

  }

  /**
   * Declares the wsSecurity configuration with two optional literal string parameters and nothing
   * else.
   */
  private void declareWsSecurity(ExtensionDeclarer extensionDeclarer, ClassTypeLoader typeLoader) {
    ConfigurationDeclarer wsSecConfig = extensionDeclarer.withConfig("wsSecurity")
        .describedAs("Configuration to enable WS-Security");

    ParameterGroupDeclarer parameterGroupDeclarer = wsSecConfig.onDefaultParameterGroup();
    parameterGroupDeclarer.withOptionalParameter("name")
        .withExpressionSupport(NOT_SUPPORTED)
        .withRole(ParameterRole.BEHAVIOUR)
        .ofType(typeLoader.load(String.class));
    parameterGroupDeclarer.withOptionalParameter("ref")
        .withExpressionSupport(NOT_SUPPORTED)
        .withRole(ParameterRole.BEHAVIOUR)
        .ofType(typeLoader.load(String.class));
  }

  /**
   * A service operation whose output is left as any type in JAVA format; it adds no parameters of
   * its own beyond the inbound and common sets.
   */
  private void declareSimpleService(ExtensionDeclarer extensionDeclarer, ClassTypeLoader typeLoader,
                                    BaseTypeBuilder typeBuilder) {
    OperationDeclarer simpleService =  extensionDeclarer.withOperation("simpleService");

    simpleService.withOutput().ofType(typeBuilder.anyType().build());
    // Loading Void.TYPE declares that the operation produces no output attributes; all six
    // operations do the same.
    simpleService.withOutputAttributes().ofType(typeLoader.load(Void.TYPE));

    ParameterGroupDeclarer paramGroup = simpleService.onDefaultParameterGroup();
    // Only the service operations call configureInboundAttributes; the client helpers skip it.
    configureInboundAttributes(paramGroup, typeLoader);
    configureCommonAttributes(paramGroup, typeLoader, typeBuilder);
    configureCommonChildren(simpleService, typeBuilder);
  }

  /**
   * Declared the same way as simpleService; only the operation name differs.
   */
  private void declareJaxWsService(ExtensionDeclarer extensionDeclarer, ClassTypeLoader typeLoader,
                                   BaseTypeBuilder typeBuilder) {
    OperationDeclarer jaxWsService = extensionDeclarer.withOperation("jaxwsService");

    jaxWsService.withOutput().ofType(typeBuilder.anyType().build());
    jaxWsService.withOutputAttributes().ofType(typeLoader.load(Void.TYPE));

    ParameterGroupDeclarer paramGroup = jaxWsService.onDefaultParameterGroup();
    configureInboundAttributes(paramGroup, typeLoader);
    configureCommonAttributes(paramGroup, typeLoader, typeBuilder);
    configureCommonChildren(jaxWsService, typeBuilder);
  }

  private void declareProxyService(ExtensionDeclarer extensionDeclarer, ClassTypeLoader typeLoader,
                                   BaseTypeBuilder typeBuilder) {
    OperationDeclarer proxyService = extensionDeclarer.withOperation("proxyService");

    // Unlike the other two services, the proxy output is an XML-format object type, the same as
    // the three client operations.
    proxyService.withOutput().ofType(BaseTypeBuilder.create(ExtensionMetadataTypeUtils.toMetadataFormat(MediaType.XML))
        .objectType().build());
    proxyService.withOutputAttributes().ofType(typeLoader.load(Void.TYPE));

    ParameterGroupDeclarer paramGroup = proxyService.onDefaultParameterGroup();

    // payload accepts only envelope or body and defaults to body when omitted; proxyClient
    // declares the identical parameter.
    paramGroup.withOptionalParameter("payload")
        .ofType(typeBuilder.stringType().enumOf("envelope", "body").build())
        .withExpressionSupport(NOT_SUPPORTED)
        .withRole(ParameterRole.BEHAVIOUR)
        .defaultingTo("body")
        .describedAs("Whether the whole SOAP Envelope, or just the body contents should be sent when in proxy mode.");
    // This call also contributes the optional port parameter, so the proxy service does not
    // declare port itself.
    configureInboundAttributes(paramGroup, typeLoader);
    configureCommonAttributes(paramGroup, typeLoader, typeBuilder);
    configureCommonChildren(proxyService, typeBuilder);
  }

  /**
   * A client operation with no parameters of its own; its default group holds only the common
   * attributes plus the features parameter added by configureCommonChildren.
   */
  private void declareSimpleClient(ExtensionDeclarer extensionDeclarer, ClassTypeLoader typeLoader,
                                   BaseTypeBuilder typeBuilder) {
    OperationDeclarer simpleClient =  extensionDeclarer.withOperation("simpleClient");

    // The builder is created from the XML media type for this call, so the output type is XML
    // rather than JAVA like the shared builder.
    simpleClient.withOutput().ofType(BaseTypeBuilder.create(ExtensionMetadataTypeUtils.toMetadataFormat(MediaType.XML)).objectType().build());
    simpleClient.withOutputAttributes().ofType(typeLoader.load(Void.TYPE));

    ParameterGroupDeclarer paramGroup = simpleClient.onDefaultParameterGroup();
    configureCommonAttributes(paramGroup, typeLoader, typeBuilder);
    configureCommonChildren(simpleClient, typeBuilder);
  }

  private void declareJaxWsClient(ExtensionDeclarer extensionDeclarer, ClassTypeLoader typeLoader,
                                  BaseTypeBuilder typeBuilder) {
    OperationDeclarer jaxWsClient =  extensionDeclarer.withOperation("jaxwsClient");

    jaxWsClient.withOutput().ofType(BaseTypeBuilder.create(ExtensionMetadataTypeUtils.toMetadataFormat(MediaType.XML)).objectType().build());
    jaxWsClient.withOutputAttributes().ofType(typeLoader.load(Void.TYPE));

    ParameterGroupDeclarer paramGroup = jaxWsClient.onDefaultParameterGroup();

    // clientClass and port are optional literal strings, declared here because clients do not
    // receive the inbound set that supplies port to services.
    paramGroup.withOptionalParameter("clientClass")
        .ofType(typeLoader.load(String.class))
        .withExpressionSupport(NOT_SUPPORTED)
        .withRole(ParameterRole.BEHAVIOUR)
        .describedAs("The name of the client class that CXF generated using CXF's wsdl2java tool. You must use wsdl2java " +
            "if you do not have both the client and the server in the same JVM. Otherwise, this can be " +
            "optional if the endpoint address is the same in both cases.");
    paramGroup.withOptionalParameter("port")
        .ofType(typeLoader.load(String.class))
        .withExpressionSupport(NOT_SUPPORTED)
        .withRole(ParameterRole.BEHAVIOUR)
        .describedAs("The WSDL port you want to use to communicate with the service.");
    configureCommonAttributes(paramGroup, typeLoader, typeBuilder);
    configureCommonChildren(jaxWsClient, typeBuilder);
  }

  /**
   * Combines the proxy payload choice with a port parameter; like the other clients it skips the
   * inbound set.
   */
  private void declareProxyClient(ExtensionDeclarer extensionDeclarer, ClassTypeLoader typeLoader,
                                  BaseTypeBuilder typeBuilder) {
    OperationDeclarer proxyClient =  extensionDeclarer.withOperation("proxyClient");

    proxyClient.withOutput().ofType(BaseTypeBuilder.create(ExtensionMetadataTypeUtils.toMetadataFormat(MediaType.XML)).objectType().build());
    proxyClient.withOutputAttributes().ofType(typeLoader.load(Void.TYPE));

    ParameterGroupDeclarer paramGroup = proxyClient.onDefaultParameterGroup();
    paramGroup.withOptionalParameter("payload")
        .ofType(typeBuilder.stringType().enumOf("envelope", "body").build())
        .withExpressionSupport(NOT_SUPPORTED)
        .withRole(ParameterRole.BEHAVIOUR)
        .defaultingTo("body")
        .describedAs("Whether the whole SOAP Envelope, or just the body contents should be sent when in proxy mode.");
    paramGroup.withOptionalParameter("port")
        .ofType(typeLoader.load(String.class))
        .withExpressionSupport(NOT_SUPPORTED)
        .withRole(ParameterRole.BEHAVIOUR)
        .describedAs("The WSDL port you want to use to communicate with the service.");
    configureCommonAttributes(paramGroup, typeLoader, typeBuilder);
    configureCommonChildren(proxyClient, typeBuilder);
  }

  protected void configureClientAttributes(ParameterGroupDeclarer paramGroup, ClassTypeLoader typeLoader) {
    paramGroup.withOptionalParameter("operation")
        .ofType(typeLoader.load(String.class))
        .withExpressionSupport(NOT_SUPPORTED)
        .withRole(ParameterRole.BEHAVIOUR)
        .describedAs("The operation you want to invoke on the outbound endpoint.");
    paramGroup.withOptionalParameter("serviceClass")
        .ofType(typeLoader.load(String.class))
        .withExpressionSupport(NOT_SUPPORTED)
        .withRole(ParameterRole.BEHAVIOUR)
        .describedAs("The class CXF should use to construct its service model for the client.");
  }

  /**
   * Parameters shared by the three service operations. All six are optional, take literal values
   * only and declare no default here.
   */
  protected void configureInboundAttributes(ParameterGroupDeclarer paramGroup, ClassTypeLoader typeLoader) {
    paramGroup.withOptionalParameter("bindingId")
        .ofType(typeLoader.load(String.class))
        .withExpressionSupport(NOT_SUPPORTED)
        .withRole(ParameterRole.BEHAVIOUR)
        .describedAs("The binding that should be used for this endpoint. It " +
            "defaults to the SOAP binding by default.");
    paramGroup.withOptionalParameter("port")
        .ofType(typeLoader.load(String.class))
        .withExpressionSupport(NOT_SUPPORTED)
        .withRole(ParameterRole.BEHAVIOUR)
        .describedAs("The WSDL port name of your service.");
    paramGroup.withOptionalParameter("namespace")
        .ofType(typeLoader.load(String.class))
        .withExpressionSupport(NOT_SUPPORTED)
        .withRole(ParameterRole.BEHAVIOUR)
        .describedAs("The service namespace.");
    paramGroup.withOptionalParameter("service")
        .ofType(typeLoader.load(String.class))
        .withExpressionSupport(NOT_SUPPORTED)
        .withRole(ParameterRole.BEHAVIOUR)
        .describedAs("The WSDL service name of your service.");
    paramGroup.withOptionalParameter("serviceClass")
        .ofType(typeLoader.load(String.class))
        .withExpressionSupport(NOT_SUPPORTED)
        .withRole(ParameterRole.BEHAVIOUR)
        .describedAs("The class CXF should use to construct its service model. " +
            "This is optional, and by default it will use the implementation class of " +
            "your component, on inbound cxf endpoint. But it is mandatory for " +
            "outbound endpoint when using \"aegis\" frontend.");
    paramGroup.withOptionalParameter("validationEnabled")
        .ofType(typeLoader.load(Boolean.class))
        .withExpressionSupport(NOT_SUPPORTED)
        .withRole(ParameterRole.BEHAVIOUR)
        .describedAs("Whether or not validation should be enabled on this service.\n" +
            "Validation only occurs on inbound server messages.");
  }

  /**
   * Parameters added to every operation. soapVersion and enableMuleSoapHeaders are the only ones
   * with declared defaults, 1.1 and true; the other three declare none.
   */
  protected void configureCommonAttributes(ParameterGroupDeclarer paramGroup, ClassTypeLoader typeLoader, BaseTypeBuilder typeBuilder) {
    paramGroup.withOptionalParameter("soapVersion")
        .ofType(typeBuilder.stringType().enumOf("1.1", "1.2").build())
        .withExpressionSupport(NOT_SUPPORTED)
        .withRole(ParameterRole.BEHAVIOUR)
        .defaultingTo("1.1")
        .describedAs("The soapVersion that is going to be used for this endpoint. The specified version " +
            "is translated into the corresponding bindingId value. This attribute is useful when there's " +
            "need to avoid the creation of the endpoint with the default binding.\n" +
            "In case the bindingId attribute is set this attribute will override it. " +
            "If not set and not specified otherwise CXF defaults to SOAP 1.1 binding");
    paramGroup.withOptionalParameter("mtomEnabled")
        .ofType(typeLoader.load(Boolean.class))
        .withExpressionSupport(NOT_SUPPORTED)
        .withRole(ParameterRole.BEHAVIOUR)
        .describedAs("Whether or not MTOM (attachment support) is enabled for this endpoint.");
    paramGroup.withOptionalParameter("wsdlLocation")
        .ofType(typeLoader.load(String.class))
        .withExpressionSupport(NOT_SUPPORTED)
        .withRole(ParameterRole.BEHAVIOUR)
        .describedAs("The location of the WSDL for your service. If this " +
            "is a server side endpoint it will served to your users.");
    paramGroup.withOptionalParameter("enableMuleSoapHeaders")
        .ofType(typeLoader.load(Boolean.class))
        .withExpressionSupport(NOT_SUPPORTED)
        .withRole(ParameterRole.BEHAVIOUR)
        .defaultingTo(true)
        .describedAs("Whether or not this endpoint should write Mule SOAP headers " +
            "which pass along the correlation and ReplyTo information. " +
            "This is true by default, but the Mule SOAP headers are only " +
            "triggered in situations where there is an existing correlation ID and " +
            "the ReplyTo header is set.");
    paramGroup.withOptionalParameter("configuration-ref")
        .ofType(typeLoader.load(String.class))
        .withExpressionSupport(NOT_SUPPORTED)
        .withRole(ParameterRole.BEHAVIOUR)
        .describedAs("The CXF configuration that should be used.");
  }

  /**
   * Adds the nested content every operation shares: a features parameter and five optional
   * components. It reopens the operation's default parameter group itself, so callers pass only
   * the operation.
   */
  protected void configureCommonChildren(OperationDeclarer operation, BaseTypeBuilder typeBuilder) {
    operation.onDefaultParameterGroup()
        .withOptionalParameter("features")
        .ofType(typeBuilder.arrayType().of(typeBuilder.objectType()
            .with(new TypeDslAnnotation(true, false, "mule:object", "mule:object"))
            .with(new QNameTypeAnnotation(new QName("http://www.mulesoft.org/schema/mule/core", "object", "mule")))
            .with(new TypeIdAnnotation("feature"))
            .with(new TypeAliasAnnotation("feature"))
            ).build()
        )
        .withExpressionSupport(NOT_SUPPORTED)
        .withRole(ParameterRole.BEHAVIOUR)
        .withDsl(ParameterDslConfiguration.builder()
            .allowsInlineDefinition(true)
            .allowsReferences(false)
            .allowTopLevelDefinition(false)
            .build())
        .describedAs("Any CXF features you want to apply to the client/server. See the CXF documentation "
            + "for more information on features.");
    // These five nested components are declared with a name and description only; no parameters or
    // types are attached here.
    operation.withOptionalComponent("abstract-databinding")
        .describedAs("The databinding implementation that should be used. " +
            "By default, this is JAXB for the JAX-WS frontend and Aegis for the simple frontend.");
    operation.withOptionalComponent("inInterceptors")
        .describedAs("Additional incoming interceptors for this service.");
    operation.withOptionalComponent("inFaultInterceptors")
        .describedAs("Additional incoming fault interceptors.");
    operation.withOptionalComponent("outInterceptors")
        .describedAs("Additional outgoing interceptors.");
    operation.withOptionalComponent("outFaultInterceptors")
        .describedAs("Additional outgoing fault interceptors.");
  }

}
