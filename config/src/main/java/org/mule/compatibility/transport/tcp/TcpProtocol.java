package org.mule.compatibility.transport.tcp;

/**
 * Reads and writes the messages of a TCP connection.
 */
public interface TcpProtocol {
}
