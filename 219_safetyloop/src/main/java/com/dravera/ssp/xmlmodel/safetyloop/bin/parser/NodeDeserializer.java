/*
 * Decodes one node record from a byte array into a Node built by the NodeFactory. readNode reads a
 * header of four ints (total size, namespace ordinal, node type code, node id) through a
 * ByteBuffer in the given byte order, then picks a payload decoder by node type. Nested records,
 * such as list elements and a config's library and name nodes, are copied into their own arrays
 * and decoded by a new NodeDeserializer, so each record's size counts from its own first byte. A
 * length that fails its range check, or an unknown namespace or type, makes readNode return null.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.parser;

import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueType;
import com.dravera.ssp.xmlmodel.safetyloop.model.ConfigNode;
import com.dravera.ssp.xmlmodel.safetyloop.model.Index;
import com.dravera.ssp.xmlmodel.safetyloop.model.LibraryNode;
import com.dravera.ssp.xmlmodel.safetyloop.model.Name;
import com.dravera.ssp.xmlmodel.safetyloop.model.Namespace;
import com.dravera.ssp.xmlmodel.safetyloop.model.Node;
import com.dravera.ssp.xmlmodel.safetyloop.model.NodeFactory;
import com.dravera.ssp.xmlmodel.safetyloop.model.NodeMarker;
import com.dravera.ssp.xmlmodel.safetyloop.model.NodeType;
import com.dravera.ssp.xmlmodel.safetyloop.model.PropertyNode;

import java.math.BigInteger;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * This class is used to deserialize a node from a binary buffer.
 */
public class NodeDeserializer implements NodeMarker {
	private ByteBuffer byteBuffer;
	private byte [] data;
	/**
	 * size, nodeId, nodeType and nodeClass are filled by readHeader and read by readNode, so the
	 * header must be read before the payload.
	 */
	private int size;
	private int nodeId;
	private NodeType nodeType;
	private Namespace nodeClass;
	private ByteOrder byteOrder;
	private NodeFactory factory;
	/**
	 * Constructor of a NodeDeserializer
	 *
	 * @param data
	 */
	public NodeDeserializer(NodeFactory factory, byte[] data, ByteOrder byteOrder){
		this.factory = factory;
		this.byteBuffer = ByteBuffer.wrap(data);
		this.byteBuffer.order(byteOrder);
		// The array is kept next to the buffer because nested records and setBytes copy slices
		// straight out of it by position.
		this.data = data;
		this.byteOrder = byteOrder;
	}

	/**
	  * Reads the header and the contents of a node and creates the node
	  * through the factory. Returns null if the data can't be parsed.
	  *
	  */
	public Node readNode() {
		if (false == readHeader())
			return null;
		Object contents = null;
		switch(nodeType){
		case VALUE_INT8U:
			// Unsigned one- and two-byte values are masked so they come out as 0 to 255 and 0 to
			// 65535.
			contents = (long) (byteBuffer.get() & 0xFF);
			break;
		case VALUE_INT8S:
			contents = (long) (byteBuffer.get());
			break;
		case VALUE_INT16U:
			contents = (long) (byteBuffer.getShort() & 0xFFFF);
			break;
		case VALUE_INT16S:
			contents = (long) (byteBuffer.getShort());
			break;
		case VALUE_INT32U:
		{
			// Built from four unsigned bytes in long arithmetic, so the result stays 0 to
			// 4294967295; byte order is applied by hand because single-byte reads ignore it.
			// Example: big endian FF FF FF FE gives 4294967294.
			long[] value = readUnsignedBytes(4);
			if (this.byteOrder.equals(ByteOrder.BIG_ENDIAN))
		        contents = (value[0] << 24) | (value[1] << 16) | (value[2] << 8) | (value[3] & 0xFF);
		    else
		    	contents = (value[3] << 24) | (value[2] << 16) | (value[1] << 8) | (value[0] & 0xFF);
			break;
		}
		case VALUE_INT32S:
			contents = (long) (byteBuffer.getInt());
			break;
		case VALUE_INT64U:
		{
			// Assembled as 64 bits and converted through Long.toUnsignedString, so values of 2^63
			// and above stay positive; eight 0xFF bytes give 18446744073709551615.
			long[] value = readUnsignedBytes(8);
			if (this.byteOrder.equals(ByteOrder.BIG_ENDIAN))
		        contents = new BigInteger(Long.toUnsignedString((value[0] << 56) | (value[1] << 48) | (value[2] << 40) | (value[3] << 32) | (value[4] << 24) | (value[5] << 16) | (value[6] << 8) | (value[7] & 0xFF)));
		    else
		    	contents = new BigInteger(Long.toUnsignedString((value[7] << 56) | (value[6] << 48) | (value[5] << 40) | (value[4] << 32) | (value[3] << 24) | (value[2] << 16) | (value[1] << 8) | (value[0] & 0xFF)));
			break;
		}
		case VALUE_INT64S:
			contents = BigInteger.valueOf((byteBuffer.getLong()));
			break;
		case LIST:
			contents = readList();
			break;
		case VALUE_STRING:
			// A string node holds only a 4-byte Index, not the characters.
			contents = new Index((byteBuffer.getInt()));
			break;
		case VALUE_BOOL:
			// The raw signed byte is kept; it is not reduced to 0 or 1.
			contents = (long) (byteBuffer.get());
			break;
		case VALUE_BYTESTREAM:
			contents = readByteStream(byteBuffer.remaining());
			break;
		case CONFIG:
			contents = readConfig(byteBuffer.remaining());
			break;
		case LIB:
			contents = readLib(byteBuffer.remaining());
			break;
		default:
			throw new IllegalArgumentException( "BaseNodeType not implemented in deserializer. New type " + nodeType.toString() + " added that's missing here?!? - unable to deserialize" );
		}

		if (null == contents)
			return null;
		Node node = factory.create(nodeId,  nodeClass, nodeType, contents);
		// The stored bytes are the first size bytes of the array, header included.
		node.setBytes(Arrays.copyOfRange(data, 0, size));
		return node;
	}

	@SuppressWarnings("unchecked")
	private List readList(){
		List nodes = new ArrayList();
		// A count of zero or less gives an empty list.
		int nElements = byteBuffer.getInt();

		for (int iElement=0;iElement<nElements;++iElement){
			int nPos = byteBuffer.position();
			// The element's size field is also the size in its own header, since its copy begins
			// at nPos, so the size includes those 4 bytes.
			int nNodeSize = byteBuffer.getInt();
			if (nNodeSize < 0 || nNodeSize > data.length - nPos)
				return null;

			byte[] subData = Arrays.copyOfRange(data, nPos, nPos + nNodeSize);
			final NodeDeserializer nodeReader = new NodeDeserializer(factory, subData, byteOrder);
			Node node = nodeReader.readNode();
			if (null == node)
				return null;
			else
				nodes.add(node);
            // Jumps to the end of the element whatever the nested decoder consumed, keeping the
            // next element's start in step with the sizes.
            byteBuffer.position(nPos+nNodeSize);
		}
		return nodes;
	}

	private boolean readHeader(){
		// Parse the header of this node
		if (byteBuffer.remaining()<12)
			return false;

		size = byteBuffer.getInt();
		// The size may not claim more bytes than the array holds.
		if (size < 0 || size > data.length)
			return false;
		nodeClass = Namespace.fromOrdinal(byteBuffer.getInt());
		if (null == nodeClass)
			return false;
		nodeType = NodeType.fromValue(byteBuffer.getInt());
		if (null == nodeType)
			return false;
		nodeId = byteBuffer.getInt();
		return true;
	}

	private byte[] readByteStream(int remaining) {

		int arraySize = byteBuffer.getInt();
		// The length must fit after its own 4-byte prefix; with 10 bytes remaining at most 6 are
		// allowed.
		if (arraySize < 0 || arraySize > remaining - 4)
			return null;
		byte[] array = new byte[arraySize];
		try {
			byteBuffer.get(array, 0, arraySize);
		}catch (BufferUnderflowException e){
			return null;
		}
		return array;
	}

	private String readFixedString(int length) {

		if (length < 0 || length > byteBuffer.remaining())
			return null;

		byte[] data = new byte[length];

		try {
			byteBuffer.get(data, 0, length);
		}catch (BufferUnderflowException e){
			return null;
		}

		// Bytes are decoded with the platform default charset.
		return new String(data);
	}

	/**
	 * Each byte is masked to 0 to 255 and stored in read order; callers combine them for the byte
	 * order.
	 */
	private long[] readUnsignedBytes(int nBytes)
	{
		long[] value = new long[nBytes];

		for (int i=0;i<nBytes;++i)
		    value[i] = byteBuffer.get() & 0xff;

		return value;
	}

	/**
	 * Maps value node types to value types; LIST, CONFIG and LIB reach the default branch and
	 * throw.
	 */
	public ValueType toDataType(NodeType nodeType)
	{
		ValueType dataType = null;
		switch(nodeType){
		case VALUE_INT64U:
			dataType = ValueType.INT64U;
			break;
		case VALUE_STRING:
			dataType = ValueType.STRING;
			break;
		case VALUE_BYTESTREAM:
			dataType = ValueType.BYTE_ARR;
			break;
		case VALUE_INT8U:
			dataType = ValueType.INT8U;
			break;
		case VALUE_INT8S:
			dataType = ValueType.INT8S;
			break;
		case VALUE_INT16U:
			dataType = ValueType.INT16U;
			break;
		case VALUE_INT16S:
			dataType = ValueType.INT16S;
			break;
		case VALUE_INT32U:
			dataType = ValueType.INT32U;
			break;
		case VALUE_INT32S:
			dataType = ValueType.INT32S;
			break;
		case VALUE_INT64S:
			dataType = ValueType.INT64S;
			break;
		case VALUE_BOOL:
			dataType = ValueType.TBOOL;
			break;
		default:
			throw new IllegalArgumentException( "BaseNodeType not implemented in translateType. New type: " + nodeType.toString() + " added that's missing here?!? - unable to convert!" );
		}
		return dataType;
	}

	// Read first a library node and second a config name node...
	private ConfigNode readConfig(int remaining){

		// Parse the library as a binary
		int startLib = byteBuffer.position();
		// The library record's size counts from startLib, so it includes its own size field, and
		// the nested result is cast to LibraryNode.
		int librarySize = byteBuffer.getInt();
		if (librarySize < 0 || librarySize > remaining)
			return null;
		byte[] libData = Arrays.copyOfRange(data, startLib, startLib + librarySize);
		final NodeDeserializer subLibReader = new NodeDeserializer(factory, libData, byteOrder);
		LibraryNode libraryNode = (LibraryNode) subLibReader.readNode();

		// Parse the settings
		byteBuffer.position(startLib + librarySize);
		int configNameStartPos = byteBuffer.position();
		int configNameSize = byteBuffer.getInt();
		// The config name record must fit in what is left after the library record.
		if (configNameSize < 0 || configNameSize > remaining-librarySize)
			return null;
		byte[] configNameData = Arrays.copyOfRange(data, configNameStartPos, configNameStartPos + configNameSize);
		final NodeDeserializer subConfigNameReader = new NodeDeserializer(factory, configNameData, byteOrder);
		Node configNode = subConfigNameReader.readNode();

        // The config node is always created in the DC namespace.
        return new ConfigNode(Namespace.DC, libraryNode, configNode);
	}

	private Collection readLib(int remaining){
		// Properties follow one after another; the first one that fails makes the whole collection
		// null.
		int nProperties = byteBuffer.getInt();
		Collection properties = new ArrayList<PropertyNode>();
		for (int i = 0; i < nProperties; ++i){
			PropertyNode p = readProperty();
			if (null == p)
				return null;
			properties.add(p);
		}
		return properties;
	}

	/**
	 * Read a single property from the buffer...
	 *
	 * @return the property that was read
	 */
	private PropertyNode readProperty(){
		int nPos = byteBuffer.position();
		int subLength = byteBuffer.getInt();
		// subLength covers the 4-byte length, the 4-byte id and the name bytes, so it must be at
		// least 8; a subLength of 13 leaves a 5-byte name, and reading exactly that many bytes
		// puts the buffer at the next property.
		if (subLength < 8 || subLength > data.length - nPos)
			return null;
		int id = byteBuffer.getInt();
		// Remaining size is the name
		String name = readFixedString(subLength - 8);

		final PropertyNode property = new PropertyNode(new Name(name), new Index(id));
		// The property keeps its raw bytes, from its length field to the end of its name.
		property.setBytes(Arrays.copyOfRange(data, nPos, nPos + subLength));

		return property;
	}
}
