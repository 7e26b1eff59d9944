// Stand-in for redstone.xmlrpc.XmlRpcArray of the Redstone XML-RPC library (not on Maven Central).
package redstone.xmlrpc;

import java.util.ArrayList;

/**
 * An XML-RPC array as it arrives in a call: a list of its values.
 */
public class XmlRpcArray extends ArrayList<Object>
{
    private static final long serialVersionUID = 1L;
}
