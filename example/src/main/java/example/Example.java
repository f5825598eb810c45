package example;

import java.util.Arrays;

import org.mule.compatibility.module.cxf.extension.CxfFacadeModuleExtensionModelGenerator;
import org.mule.munit.Consumer;
import org.mule.runtime.api.meta.model.declaration.fluent.ExtensionDeclarer;
import org.mule.runtime.extension.api.loader.ExtensionLoadingContext;

/**
 * Plays the host runtime's part for each part of the project, one sub-command a part.
 */
public class Example {

  public static void main(String[] args) throws Exception {
    String command = args.length > 0 ? args[0] : "";
    switch (command) {
      case "consumer":
        consumer(Arrays.copyOfRange(args, 1, args.length));
        break;
      case "cxf":
        cxf(args.length > 1 ? args[1] : null);
        break;
      default:
        System.err.println("usage: consumer [VERSION...] | cxf [VERSION]");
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
}
