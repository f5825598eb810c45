/*
 * Command-line driver with three sub-commands: consumer prints the versions it was given, cxf
 * prints the CXF extension declaration, for one version when given, and ssl builds objects from an
 * XML file. For ssl, namespace infos and building definitions are first loaded through
 * ServiceLoader into two static lists that definition() searches for each element. build() creates
 * the target, walks the definition's setters, recurses into matching child elements and converts
 * attribute text in set(); print() then lists the built object's getters. The static lists are
 * filled by each ssl call and never cleared.
 */
package example;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.mule.compatibility.module.cxf.extension.CxfFacadeModuleExtensionModelGenerator;
import org.mule.munit.Consumer;
import org.mule.runtime.api.meta.model.declaration.fluent.ExtensionDeclarer;
import org.mule.runtime.core.api.MuleContext;
import org.mule.runtime.dsl.api.component.AbstractComponentFactory;
import org.mule.runtime.dsl.api.component.AttributeDefinition;
import org.mule.runtime.dsl.api.component.ComponentBuildingDefinition;
import org.mule.runtime.dsl.api.component.ComponentBuildingDefinitionProvider;
import org.mule.runtime.dsl.api.xml.XmlNamespaceInfo;
import org.mule.runtime.dsl.api.xml.XmlNamespaceInfoProvider;
import org.mule.runtime.extension.api.loader.ExtensionLoadingContext;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Plays the host runtime's part for each part of the project, one sub-command a part.
 */
public class Example {

  private static final List<XmlNamespaceInfo> NAMESPACES = new ArrayList<>();
  private static final List<ComponentBuildingDefinition> DEFINITIONS = new ArrayList<>();

  public static void main(String[] args) throws Exception {
    // No argument becomes the empty command, which reaches the usage message and exit code 2.
    String command = args.length > 0 ? args[0] : "";
    switch (command) {
      case "consumer":
        // With only "consumer" the copied range is empty, so no versions are added.
        consumer(Arrays.copyOfRange(args, 1, args.length));
        break;
      case "cxf":
        // A missing version becomes null, which selects the two-argument accept.
        cxf(args.length > 1 ? args[1] : null);
        break;
      case "ssl":
        ssl(new File(args[1]));
        break;
      default:
        System.err.println("usage: consumer [VERSION...] | cxf [VERSION] | ssl FILE");
        System.exit(2);
    }
  }

  private static void consumer(String[] versions) {
    Consumer consumer = new Consumer();
    consumer.getVersions().addAll(Arrays.asList(versions));
    System.out.println(consumer.getVersions());
  }

  private static void cxf(String version) {
    ExtensionDeclarer declarer = new ExtensionDeclarer();
    ExtensionLoadingContext context = new ExtensionLoadingContext() {};
    CxfFacadeModuleExtensionModelGenerator generator = new CxfFacadeModuleExtensionModelGenerator();
    if (version == null) {
      generator.accept(declarer, context);
    } else {
      generator.accept(declarer, context, version);
    }
    System.out.print(declarer.getDeclaration());
  }

  /**
   * Builds each top-level element that a provider defines, as the runtime does, and prints the
   * connector's class and properties. References (factory-ref) are not resolved.
   */
  private static void ssl(File file) throws Exception {
    // Namespace infos must be loaded before any element is matched, since definition() looks only
    // in these lists.
    ServiceLoader.load(XmlNamespaceInfoProvider.class).forEach(provider -> NAMESPACES.addAll(provider.getXmlNamespacesInfo()));
    for (ComponentBuildingDefinitionProvider provider : ServiceLoader.load(ComponentBuildingDefinitionProvider.class)) {
      provider.init();
      DEFINITIONS.addAll(provider.getComponentBuildingDefinitions());
    }
    DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
    // Namespace awareness is what makes getNamespaceURI and getLocalName return values; without it
    // both are null and no element matches a definition.
    documentBuilderFactory.setNamespaceAware(true);
    // Only direct children of the root are built; an element without a definition is skipped.
    for (Element element : children(documentBuilderFactory.newDocumentBuilder().parse(file).getDocumentElement())) {
      ComponentBuildingDefinition definition = definition(element);
      if (definition != null) {
        print(build(element, definition));
      }
    }
  }

  private static List<Element> children(Element element) {
    List<Element> children = new ArrayList<>();
    // Walks siblings and keeps only Element nodes, dropping text, whitespace and comment nodes.
    for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
      if (node instanceof Element) {
        children.add((Element) node);
      }
    }
    return children;
  }

  private static ComponentBuildingDefinition definition(Element element) {
    for (XmlNamespaceInfo namespace : NAMESPACES) {
      // A namespace matches when the element's URI starts with its prefix, so a URI with extra
      // segments after the prefix still matches; the first namespace and first definition in load
      // order win, and null means no match.
      if (element.getNamespaceURI() != null && element.getNamespaceURI().startsWith(namespace.getNamespaceUriPrefix())) {
        for (ComponentBuildingDefinition definition : DEFINITIONS) {
          if (definition.getNamespace().equals(namespace.getNamespace())
              && definition.getIdentifier().equals(element.getLocalName())) {
            return definition;
          }
        }
      }
    }
    return null;
  }

  private static Object build(Element element, ComponentBuildingDefinition definition) throws Exception {
    Object target = create(definition);
    // Setters whose value stays null are not called, so the target keeps its own defaults for
    // absent attributes and children.
    for (Map.Entry<String, AttributeDefinition> setter : definition.getSetterParameterDefinitions().entrySet()) {
      AttributeDefinition attribute = setter.getValue();
      Object value = null;
      if (attribute.getChildType() != null) {
        for (Element child : children(element)) {
          ComponentBuildingDefinition childDefinition = definition(child);
          // Children are matched by the type their definition builds; if several match, the last
          // one built wins.
          if (childDefinition != null && childDefinition.getTypeDefinition().getType() == attribute.getChildType()) {
            value = build(child, childDefinition);
          }
        }
      } else if (!attribute.isReference() && element.hasAttribute(attribute.getParameterName())) {
        value = element.getAttribute(attribute.getParameterName());
      }
      if (value != null) {
        set(target, setter.getKey(), value);
      }
    }
    // A factory result is replaced by its product, so a connector definition yields the connector
    // while a plain holder such as TlsClientKeyStore is returned as is.
    return target instanceof AbstractComponentFactory ? ((AbstractComponentFactory<?>) target).getObject() : target;
  }

  /**
   * Without a factory type the definition's type needs a public no-argument constructor; with one,
   * a MuleContext constructor is tried first and a no-argument one second.
   */
  private static Object create(ComponentBuildingDefinition definition) throws Exception {
    Class<?> factoryType = definition.getObjectFactoryType();
    if (factoryType == null) {
      return definition.getTypeDefinition().getType().getConstructor().newInstance();
    }
    try {
      return factoryType.getConstructor(MuleContext.class).newInstance(new MuleContext() {});
    } catch (NoSuchMethodException e) {
      return factoryType.getConstructor().newInstance();
    }
  }

  private static void set(Object target, String name, Object value) throws Exception {
    // Builds the bean setter name, for example clazz to setClazz and sendBufferSize to
    // setSendBufferSize.
    String setterName = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
    for (Method method : target.getClass().getMethods()) {
      // Takes the first public one-argument method with that name; if several overloads exist,
      // getMethods gives no order to choose by.
      if (method.getName().equals(setterName) && method.getParameterCount() == 1) {
        Class<?> type = method.getParameterTypes()[0];
        // Text for an int parameter becomes an Integer, such as "8192" to 8192, which invoke
        // unboxes; only int and boolean or Boolean are converted, so other types receive the
        // String or built object unchanged.
        if (value instanceof String && type == int.class) {
          value = Integer.valueOf((String) value);
        } else if (value instanceof String && (type == boolean.class || type == Boolean.class)) {
          // Boolean.valueOf yields true only for "true" in any case; any other text, such as
          // "yes", gives false.
          value = Boolean.valueOf((String) value);
        }
        method.invoke(target, value);
        return;
      }
    }
    throw new IllegalArgumentException("No " + setterName + " on " + target.getClass().getName());
  }

  private static void print(Object object) throws Exception {
    Map<String, Object> properties = new TreeMap<>();
    for (Method method : object.getClass().getMethods()) {
      // Strips a leading get or is: getKeyStore gives KeyStore and isKeepAlive gives KeepAlive;
      // names without either prefix stay unchanged and are then skipped.
      String property = method.getName().replaceFirst("^(get|is)", "");
      // Excluding Object's methods keeps getClass out, and requiring no parameters drops setters
      // and other methods with arguments.
      if (method.getParameterCount() == 0 && method.getDeclaringClass() != Object.class
          && !property.equals(method.getName())) {
        // Lower-cases the first letter, so KeyStore is listed as keyStore; the TreeMap then prints
        // the properties alphabetically.
        properties.put(Character.toLowerCase(property.charAt(0)) + property.substring(1), method.invoke(object));
      }
    }
    System.out.println(object.getClass().getName());
    properties.forEach((name, value) -> System.out.println("  " + name + " = " + value));
  }
}
