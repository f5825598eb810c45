/*
 * Checks what the connector factory puts on the connector it returns from getObject(). The first
 * test fills the client, key-store and server holders plus one socket setting and expects each
 * value on the connector under its connector name. The second checks that the TLS factory yields a
 * TlsConnector rather than a plain SslConnector. The third fixes the rule for store types: an
 * explicit type beats clazz, clazz alone is used, and with neither the JDK default type stays.
 */
package org.mule.compatibility.transport.ssl.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.security.KeyStore;

import javax.net.ssl.TrustManagerFactory;

import org.junit.Test;
import org.mule.compatibility.transport.ssl.SslConnector;
import org.mule.compatibility.transport.ssl.TlsConnector;
import org.mule.runtime.core.api.MuleContext;

public class SslConnectorFactoryTest {

  /**
   * An empty anonymous MuleContext; none of the assertions read anything from it.
   */
  private final MuleContext context = new MuleContext() {};

  @Test
  public void buildsAConnectorWithTheTlsSettings() throws Exception {
    TlsClientKeyStore client = new TlsClientKeyStore();
    client.setPath("client.jks");
    client.setStorePassword("clientSecret");
    client.setType("PKCS12");
    TlsKeyStore keyStore = new TlsKeyStore();
    keyStore.setPath("server.jks");
    keyStore.setType("JKS");
    keyStore.setKeyAlias("mule");
    keyStore.setKeyPassword("keySecret");
    keyStore.setStorePassword("storeSecret");
    keyStore.setAlgorithm("PKIX");
    TlsServerTrustStore server = new TlsServerTrustStore();
    server.setPath("trust.jks");
    server.setStorePassword("trustSecret");
    server.setType("JCEKS");
    server.setAlgorithm("SunX509");
    // Any real TrustManagerFactory serves, since only its identity is checked later.
    server.setFactory(TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()));
    server.setExplicitOnly(true);
    server.setRequireClientAuthentication(true);

    SslConnectorFactory factory = new SslConnectorFactory(context);
    factory.setClient(client);
    factory.setKeyStore(keyStore);
    factory.setServer(server);
    factory.setProtocolHandler(new TlsProtocolHandler());
    // One socket setting is set alongside the TLS holders, checking that plain setters and child
    // holders combine on one connector.
    factory.setSendBufferSize(8192);
    SslConnector connector = factory.getObject();

    assertEquals(8192, connector.getSendBufferSize());
    assertEquals("client.jks", connector.getClientKeyStore());
    assertEquals("clientSecret", connector.getClientKeyStorePassword());
    assertEquals("PKCS12", connector.getClientKeyStoreType());
    assertEquals("server.jks", connector.getKeyStore());
    assertEquals("JKS", connector.getKeyStoreType());
    assertEquals("mule", connector.getKeyAlias());
    assertEquals("keySecret", connector.getKeyPassword());
    assertEquals("storeSecret", connector.getKeyStorePassword());
    assertEquals("PKIX", connector.getKeyManagerAlgorithm());
    assertEquals("trust.jks", connector.getTrustStore());
    assertEquals("trustSecret", connector.getTrustStorePassword());
    assertEquals("JCEKS", connector.getTrustStoreType());
    assertEquals("SunX509", connector.getTrustManagerAlgorithm());
    // assertSame, not assertEquals: the factory must pass the trust manager factory by reference.
    assertSame(server.getFactory(), connector.getTrustManagerFactory());
    assertTrue(connector.isExplicitTrustStoreOnly());
    assertTrue(connector.isRequireClientAuthentication());
  }

  @Test
  public void theTlsFactoryBuildsATlsConnector() throws Exception {
    assertEquals(TlsConnector.class, new TlsConnectorFactory(context).getObject().getClass());
  }

  @Test
  public void anExplicitTypeWinsOverClassAndNeitherKeepsTheDefault() throws Exception {
    SslConnectorFactory factory = new SslConnectorFactory(context);
    // getClient() and getKeyStore() return holders the factory already holds, so editing them
    // before getObject() still reaches the connector without calling setClient or setKeyStore.
    factory.getClient().setClazz("PKCS12");
    factory.getClient().setType("JCEKS");
    factory.getKeyStore().setClazz("PKCS12");
    SslConnector connector = factory.getObject();

    assertEquals("JCEKS", connector.getClientKeyStoreType());
    assertEquals("PKCS12", connector.getKeyStoreType());
    // No server holder was touched, so the trust store type must remain the value read at
    // connector construction.
    assertEquals(KeyStore.getDefaultType(), connector.getTrustStoreType());
  }
}
