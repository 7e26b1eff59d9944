/*
 * Reads the content that follows the header. readContent checks the stated content length against
 * the root size, maps the header's endianess to a ByteOrder, and deserializes the config block
 * into the ConfigNode kept in deserialized. checkLength must run first because it consumes the
 * length and id fields that come before the config length. addNode separately copies a Node tree
 * into NodeValue lists, typically below rootDescriptor.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.parser;

import com.dravera.ssp.xmlmodel.safetyloop.LoggerConfig;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.common.DataType;
import com.dravera.ssp.xmlmodel.safetyloop.common.values.NodeValue;
import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueType;
import com.dravera.ssp.xmlmodel.safetyloop.model.ConfigNode;
import com.dravera.ssp.xmlmodel.safetyloop.model.Node;
import com.dravera.ssp.xmlmodel.safetyloop.model.NodeFactory;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IReader;

import java.nio.ByteOrder;
import java.util.Collection;

import org.apache.log4j.Logger;

public abstract class ContentReader extends BaseBinReader
{
	private static Logger log = Logger.getLogger(LoggerConfig.class);

	public static Logger getLog() {
		return log;
	}
	
	protected ConfigNode deserialized;

	// ----------------------------------------------------------------------------

	public ContentReader(IReader reader) throws SafetyloopException {
		super(reader);
	}

	// ----------------------------------------------------------------------------

	protected NodeValue rootDescriptor = new NodeValue(ValueType.NODE_VALUE, 0, "intialiser", "st");

	/**
	 * Recurses depth-first: a node with children becomes a NODE_LIST sized by its child count, and
	 * its children are appended into it in iteration order. A leaf becomes a NODE_VALUE carrying
	 * the node's value. Both kinds take the node's name and scope value.
	 */
	public void addNode(Node node, NodeValue dstNode) {
		if (node.getChildren().size() != 0) {
        	NodeValue n = new NodeValue(ValueType.NODE_LIST, node.getChildren().size(), node.getName(), node.getScope().getValue());
        	dstNode.getListItems().add(n);
			for (Node c : (Collection<Node>) node.getChildren()) {
				addNode(c, n);
			}
		} else {
			// if no child node add the node as a value
			NodeValue n = new NodeValue(ValueType.NODE_VALUE, node.getValue(), node.getName(), node.getScope().getValue());
			
			dstNode.getListItems().add(n);
		}

	}

	// ----------------------------------------------------------------------------

	public void checkLength() throws SafetyloopException {
		long fsize = reader.readUnsignedInt();
		// After the read, the index minus the field size is the offset of the length field, so
		// real_len is everything from that field to the end. For example, a field at offset 200 in
		// a 1000-byte binary must hold 800.
		long real_len = super.getRootInfo().getSize() - (reader.getIndex() - DataType.INT32U.getSize());
		if (fsize != real_len) {
			throw new SafetyloopException("read content length: " + fsize + " differ from real length: " + real_len + "!");
		}

		log.trace(fsize);

		// The id after the length field is read only to move the reader on to the config length;
		// its value is dropped.
		reader.readId();
	}

	// ----------------------------------------------------------------------------

	public NodeValue getRootDescriptor()
	{
		return (rootDescriptor);
	}

	// ----------------------------------------------------------------------------

	@Override
	public void readContent() throws SafetyloopException {
		checkLength();

		// set correct endianess
		ByteOrder b = null;
		// readHeaderInfo only counts 0 or 1 as valid endianess values; this maps them to the byte
		// order the deserializer needs, and anything else throws.
		if (reader.getEndianess() == 0) {
			b = ByteOrder.BIG_ENDIAN;
		} else if (reader.getEndianess() == 1) {
			b = ByteOrder.LITTLE_ENDIAN;
		} else
			throw new SafetyloopException("unknown endianes: " + reader.getEndianess());

		// Read the config.
		int configLen = (int) reader.readUnsignedInt();
		// Reduce length by the size of the length field already read.
		configLen -= DataType.INT32U.getSize();

		// readBytes consumes exactly the remaining config bytes, so a stated length of 100 takes
		// 100 minus the field size.
		NodeDeserializer deserializer = new NodeDeserializer(new NodeFactory(),
				reader.readBytes(configLen), b);
		deserialized = (ConfigNode) deserializer.readNode();

		// A result that is not a ConfigNode fails at the cast instead, and BaseBinReader.read
		// wraps that failure too.
		if (null == deserialized) {
			throw new SafetyloopException("Error deserializing binary file");
		}
	}
	
}
