/*
 * Builds safety loop nodes from a property index, a namespace, a node type and a raw value,
 * resolving each index to a property name. A LIB node must be created first: it fills byName and
 * byIndex from its PropertyNode registrations, and any later value or list node whose index is
 * missing there fails with a RuntimeException. create builds CONFIG and LIB nodes itself and
 * passes the other types to createNode, which registers the name and picks the concrete class.
 */
package com.dravera.ssp.xmlmodel.safetyloop.model;

import java.math.BigInteger;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * The NodeFactory is aware of the index of a property node. Thus any node
 * it creates implicitly gets the correct index assigned.
 */
public class NodeFactory {

    private static Logger log = Logger.getLogger(NodeFactory.class);

    /**
     * Both maps hold the same PropertyNode objects: byName is keyed by name text, byIndex by the
     * Integer from the index's int value.
     */
    public Map byName = new HashMap();
    public Map byIndex = new HashMap();

    public int idx = 0;

    public Node create(final int index, final Namespace namespace, final NodeType type, final Object value) {
        Node node = null;

        if (NodeType.CONFIG == type) {
            node = new ConfigNode(namespace, (LibraryNode) ((ConfigNode) value).getLibrary(), (Node)((ConfigNode) value).getTarget());
        }
        else if (NodeType.LIB == type) {

            // A registration with the default Index is stored under key -1, because getIntValue
            // truncates that index to -1.
            for (Iterator it = ((Collection)value).iterator(); it.hasNext();) {
                PropertyNode pn = (PropertyNode)it.next();
                String k1 = pn.getName().toString();
                byName.put(k1, pn);
                byIndex .put(pn.getIndex().getIntValue(), pn);
            }

            node = new LibraryNode((Collection)value, namespace);
        }
        else {
            // The int index is boxed to Integer, so it matches keys from LIB; with "speed"
            // registered at 3, create(3, FS, VALUE_INT16U, 500L) gives an UnsignedShortValue named
            // speed holding 500.
            if (byIndex.containsKey(index)) {

                if (NodeType.VALUE_STRING == type) {
                    // Here the value is an Index naming a second property whose name becomes the
                    // text: with 7 registered as "metres", an Index of 7 gives speed = "metres".
                    if (byIndex.containsKey(((Index)value).getIntValue())) {
                        node = createNode(((PropertyNode)byIndex.get(index)).getName().toString(), namespace, type, ((PropertyNode)byIndex.get(((Index)value).getIntValue())).getName().toString());
                    }
                    else {
                        throw new RuntimeException("BaseLibrary not initialized. Check this!");
                    }
                }
                else {
                    node = createNode(((PropertyNode)byIndex.get(index)).getName().toString(), namespace, type, value);
                }
            }
            else {
                throw new RuntimeException("BaseLibrary not initialized. Check this!");
            }
        }

        return node;
    }

    /**
     * A known name returns its stored index; a new name gets a PropertyNode at idx in both maps
     * and idx advances, so repeated names keep their first index.
     */
    private Index register(final Name name) {

        if (!byName.containsKey(name.toString())) {
            PropertyNode pn = new PropertyNode(name, new Index(idx));
            byName.put(name.toString(), pn);
            byIndex.put(new Integer(idx), pn);
            idx++;
        }

        return ((PropertyNode)byName.get(name.toString())).getIndex();
    }

    /**
     * Each case casts value to its class's type (BigInteger for VALUE_INT64U and VALUE_INT64S,
     * Long for the other scalars), so a mismatched value throws ClassCastException.
     */
    private Node createNode(final String propName, final Namespace namespace, final NodeType type, Object value) {
        Node node  = null;
        Name name  = new Name(propName);
        Index index = register(name);

        switch (type) {
            case LIST:               node = new ListNode          (name, index, namespace, (Collection) value); break;
            case VALUE_STRING:       node = new StringValue       (name, index, namespace, (String) value); break;
            case VALUE_BOOL:         node = new BoolValue         (name, index, namespace, (Long) value); break;

            case VALUE_INT8U:        node = new UnsignedByteValue (name, index, namespace, (Long) value); break;
            case VALUE_INT16U:       node = new UnsignedShortValue(name, index, namespace, (Long) value); break;
            case VALUE_INT32U:       node = new UnsignedIntValue  (name, index, namespace, (Long) value); break;
            case VALUE_INT64U:       node = new UnsignedLongValue (name, index, namespace, (BigInteger) value); break;

            case VALUE_INT8S:        node = new SignedByteValue   (name, index, namespace, (Long) value); break;
            case VALUE_INT16S:       node = new SignedShortValue  (name, index, namespace, (Long) value); break;
            case VALUE_INT32S:       node = new SignedIntValue    (name, index, namespace, (Long) value); break;
            case VALUE_INT64S:       node = new SignedLongValue   (name, index, namespace, (BigInteger) value); break;

            case VALUE_BYTESTREAM:   node = new ByteStreamValue   (name, index, namespace, (byte[]) value); break;

            // Any other type is only logged, and a null node is returned.
            default: {
                log.fatal("Implement that shit!!!!!!!!!!");
            }
        }



        return node;
    }
}
