// Stand-in for redstone.xmlrpc.XmlRpcStruct of the Redstone XML-RPC library (not on Maven Central).
package redstone.xmlrpc;

import java.util.HashMap;

/**
 * An XML-RPC struct as it arrives in a call: its members by name.
 */
public class XmlRpcStruct extends HashMap<String, Object>
{
    private static final long serialVersionUID = 1L;
}
