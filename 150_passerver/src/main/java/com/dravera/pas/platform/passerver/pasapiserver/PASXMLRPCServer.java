package com.dravera.pas.platform.passerver.pasapiserver;

import redstone.xmlrpc.XmlRpcServer;

/**
 * The XML-RPC server of the PAS API: reads a method call, invokes the named method of the
 * handler registered under the call's prefix ("PASAPI.openProject" calls openProject of the
 * "PASAPI" handler) and writes the answer.
 */
public class PASXMLRPCServer extends XmlRpcServer {
}
