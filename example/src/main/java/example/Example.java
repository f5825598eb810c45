package example;

import java.util.Arrays;

import org.mule.munit.Consumer;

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
      default:
        System.err.println("usage: consumer [VERSION...]");
        System.exit(2);
    }
  }

  private static void consumer(String[] versions) {
    Consumer consumer = new Consumer();
    consumer.getVersions().addAll(Arrays.asList(versions));
    System.out.println(consumer.getVersions());
  }
}
