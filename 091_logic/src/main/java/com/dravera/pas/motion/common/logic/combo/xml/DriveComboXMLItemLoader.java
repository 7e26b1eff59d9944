package com.dravera.pas.motion.common.logic.combo.xml;

import com.dravera.pas.motion.common.logic.combo.DriveComboBoxItem;
import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.xml.XMLDocumentParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.eclipse.core.runtime.Status;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Loads drive combo box items from an XML document into an item cache.
 */

public class DriveComboXMLItemLoader {

	// Librarys
	protected XPath                      _xPath              = XPathFactory.newInstance().newXPath();

	/**
	 * Compiled as an XPath expression, so it must name the child element that holds an item's text
	 * in the wanted language.
	 */
	protected String                     _xmlLangID;																// translation
	protected IDriveComboBoxXMLItemCache _itemCache;
	protected Document                   _xmlDocument;
	// Main
	private XPathExpression commandExpression;
	private XPathExpression deviceExpression;
	private XPathExpression itemExpression;
	private XPathExpression translationExpression;
	private XPathExpression numSetExpression;
	private XPathExpression minExpression;
	private XPathExpression maxExpression;

	/**
	 * Loads the XML data from the XML document to the internal item cache.
	 * 
	 * @param pluginID
	 * @param xmlFile
	 * @param xmlLangID
	 * @param driveComboBoxXMLItemCache
	 * @param clearCache
	 * @throws XPathExpressionException
	 * @throws SAXException
	 * @throws IOException
	 * @throws ParserConfigurationException
	 */
	public void load(String pluginID, String xmlFile, String xmlLangID, IDriveComboBoxXMLItemCache driveComboBoxXMLItemCache, boolean clearCache)
			throws XPathExpressionException, SAXException, IOException, ParserConfigurationException {
		// Init
		_xmlLangID = xmlLangID;
		// The cache is kept in a field and used by every later step of this load.
		_itemCache = driveComboBoxXMLItemCache;
		// Clear cache
		if (clearCache) {
			// Only when asked; otherwise items from several files or loads add up in the same
			// cache.
			_itemCache.clear();
		}
		// Load
		doLoadXMLItems(pluginID, xmlFile);

	}

	/**
	 * Initializes internal main expressions to reflect the XML
	 * syntax.
	 * 
	 * @throws XPathExpressionException
	 */
	protected void initMainXpressions()
			throws XPathExpressionException {
		commandExpression = _xPath.compile(IDriveComboXML.SEARCHSTRING_COMMANDS);
		deviceExpression = _xPath.compile(IDriveComboXML.NODE_DEVICE);
		itemExpression = _xPath.compile(IDriveComboXML.NODE_ITEM);
		numSetExpression = _xPath.compile(IDriveComboXML.NODE_NUMSET);
		// Compiled per load from the language passed in, so each load can read a different
		// translation child.
		translationExpression = _xPath.compile(_xmlLangID);
		minExpression = _xPath.compile(IDriveComboXML.NODE_NS_MIN);
		maxExpression = _xPath.compile(IDriveComboXML.NODE_NS_MAX);
	}

	/**
	 * Loads the XML data from the XML document to the internal item cache.
	 * 
	 * @param pluginID
	 * @param xmlFile
	 * @throws SAXException
	 * @throws IOException
	 * @throws ParserConfigurationException
	 * @throws XPathExpressionException
	 */
	protected void doLoadXMLItems(String pluginID, String xmlFile)
			throws SAXException, IOException, ParserConfigurationException, XPathExpressionException {
		// Load XML Document and generate commands
		// / Main document
		// /command (amount)
		// > attribute CMD (value)
		// > attribute BIT (value)
		// > attribute TYPE (value)
		_xmlDocument = XMLDocumentParser.parse(pluginID, xmlFile);
		// Init
		initMainXpressions();

		// Extract the node set
		NodeList commandNodes = getCommandNodes();
		// The finally block sets LOADED even when reading throws, so a failed load never leaves
		// the cache in LOADING.
		try {
			// Set state to loading
			_itemCache.setCacheState(IDriveComboBoxXMLItemCache.CacheState.LOADING);
			// Read all
			readCommandNodes(commandNodes);
		} finally {
			// Set state to loaded
			_itemCache.setCacheState(IDriveComboBoxXMLItemCache.CacheState.LOADED);
		}
	}

	/**
	 * Returns the nodes set of commands.
	 * 
	 * @return {@link NodeList}
	 * @throws XPathExpressionException
	 */
	protected NodeList getCommandNodes()
			throws XPathExpressionException {
		// Evaluated from the document root, so only command elements directly under the xml root
		// element are found.
		NodeList commandNodes = (NodeList) commandExpression.evaluate(_xmlDocument, XPathConstants.NODESET);
		return commandNodes;
	}

	/**
	 * Reads all command nodes.
	 * 
	 * @param commandNodes
	 * @throws XPathExpressionException
	 */
	protected void readCommandNodes(NodeList commandNodes)
			throws XPathExpressionException {
		// An empty node list gives no items but still passes the cache through LOADING to LOADED.
		for (int commandIndex = 0; commandIndex < commandNodes.getLength(); commandIndex++) {
			Node node = commandNodes.item(commandIndex);
			// Read device
			// // Search for devices and generate nodelist
			NodeList matchingNodes = getMatchingNodes(node, deviceExpression);
			// Go through devices and generate DriveComboBoxItems
			for (int deviceIndex = 0; deviceIndex < matchingNodes.getLength(); deviceIndex++) {
				// Create
				DriveComboBoxXMLItem driveComboBoxItem = createDriveComboXMLItem(node, matchingNodes.item(deviceIndex));
				// Devices without a type or without any usable items return null and are skipped
				// here.
				if (driveComboBoxItem != null) {
					// Add to cache
					_itemCache.addDriveComboBoxXMLItem(driveComboBoxItem);
				}
			}
		}
	}

	/**
	 * @param commandNode
	 * @param deviceNode
	 * @return {@link DriveComboBoxXMLItem}
	 * @throws XPathExpressionException
	 */
	protected DriveComboBoxXMLItem createDriveComboXMLItem(Node commandNode, Node deviceNode)
			throws XPathExpressionException {
		// Init
		DriveComboBoxXMLItem driveComboBoxXMLItem = null;
		// Extract needed values
		String cmd;
		String commandTypeString;
		String deviceTypeString;
		IDriveComboXML.CommandType commandType;
		Integer bit = IDriveComboXML.DEFAULT_BIT;
		// A command needs both cmd and type; without either, no item is made for any of its
		// devices.
		Node commandCmdAttr = commandNode.getAttributes().getNamedItem(IDriveComboXML.COMMAND_ATTR_CMD);
		Node commandTypeAttr = commandNode.getAttributes().getNamedItem(IDriveComboXML.COMMAND_ATTR_TYPE);
		Node deviceTypeAttr = deviceNode.getAttributes().getNamedItem(IDriveComboXML.DEVICE_ATTR_TYPE);
		Node commandBitAttr = commandNode.getAttributes().getNamedItem(IDriveComboXML.COMMAND_ATTR_BIT);
		// Read values and create object
		if (!(commandCmdAttr == null || commandTypeAttr == null)) {
			// Init
			cmd = commandCmdAttr.getTextContent();
			commandTypeString = commandTypeAttr.getTextContent();
			// The type string is kept raw as well, because it is passed on unchanged to read the
			// device items.
			commandType = DriveComboBoxXMLUtil.getInstance().getCommandType4CommandTypeString(commandTypeString);
			// Bit
			if (commandBitAttr != null) {
				try {
					// Only whole decimal numbers parse, so a bit of "3" gives 3 and "0x3" falls
					// back to DEFAULT_BIT with a warning.
					bit = new Integer(commandBitAttr.getTextContent());
				} catch (NumberFormatException e) {
					bit = IDriveComboXML.DEFAULT_BIT;
					MotionLogger.getLog().log(new Status(Status.WARNING, "com.dravera.pas.motion.common.logic", e.getMessage(), e));
				}
			}
			// Check
			if (deviceTypeAttr != null) {
				deviceTypeString = deviceTypeAttr.getTextContent();
				// Read needed information for the DriveComboBoxItem form the
				// device node
				List<DriveComboBoxItem> driveComboBoxItems = getDeviceComboItems(deviceNode, commandTypeString);
				// Convert to DriveComboBoxXMLItem
				if (driveComboBoxItems != null && !driveComboBoxItems.isEmpty()) {
					// Create
					driveComboBoxXMLItem = new DriveComboBoxXMLItem(deviceTypeString, cmd, commandType, driveComboBoxItems, bit);
				}
			}
		}
		// Null when an attribute is missing or the device yields no items.
		return driveComboBoxXMLItem;
	}

	/**
	 * Returns the {@link DriveComboBoxItem}s of the given device node,
	 * read either from its item nodes or from its numset node.
	 * Returns {@code null} if the device node has neither.
	 * 
	 * @param deviceNode
	 * @param commandTypeString
	 * @return {@link List} < {@link DriveComboBoxItem} >
	 * @throws XPathExpressionException
	 */
	private List<DriveComboBoxItem> getDeviceComboItems(Node deviceNode, String commandTypeString)
			throws XPathExpressionException {
		// Init
		List<DriveComboBoxItem> result = null;
		Node standardNode = null;
		Node numSetNode = null;
		// Search child items
		NodeList itemNodes = getMatchingNodes(deviceNode, itemExpression);
		// Read items
		if (itemNodes.getLength() != 0) {
			// generate standard drivecombobox items
			result = generateStandardComboItems(itemNodes);
		} else {
			// Search for numeric equal
			numSetNode = getFirstMatchingNode(deviceNode, numSetExpression);
			// Numset is read only when the device has no item children, so item children win when
			// both exist.
			if (numSetNode != null) {
				// read and generate
				result = readNumSetNode(numSetNode);
			}
		}
		// Return
		return result;
	}

	/**
	 * Returns all nodes for the given expression.
	 * 
	 * @param parentNode
	 * @param expression
	 * @return {@link NodeList}
	 * @throws XPathExpressionException
	 */
	protected NodeList getMatchingNodes(Node parentNode, XPathExpression expression)
			throws XPathExpressionException {
		// Return
		return (NodeList) expression.evaluate(parentNode, XPathConstants.NODESET);
	}

	/**
	 * Returns the first node for the given expression.
	 * 
	 * @param parentNode
	 * @param expression
	 * @return {@link Node}
	 * @throws XPathExpressionException
	 */
	protected Node getFirstMatchingNode(Node parentNode, XPathExpression expression)
			throws XPathExpressionException {
		// Return
		return (Node) expression.evaluate(parentNode, XPathConstants.NODE);
	}

	/**
	 * Generates a list of DriveComboBoxItems for the given itemNodes.
	 * Item nodes without a value attribute are skipped.
	 * 
	 * @param itemNodes
	 * @return {@link List}<{@link DriveComboBoxItem}>
	 * @throws XPathExpressionException
	 */
	protected List<DriveComboBoxItem> generateStandardComboItems(NodeList itemNodes)
			throws XPathExpressionException {
		// Init
		List<DriveComboBoxItem> result = new ArrayList<DriveComboBoxItem>();
		// Go through all items
		for (int i = 0; i < itemNodes.getLength(); i++) {
			String translation = null;
			Node itemNode = itemNodes.item(i);
			// Create
			DriveComboBoxItem driveComboBoxItem = new DriveComboBoxItem();
			// Read values
			Node itemValueAttr = itemNode.getAttributes().getNamedItem(IDriveComboXML.ITEM_ATTR_VALUE);
			// Read values
			if (itemValueAttr != null) {
				// The raw attribute value becomes the parameter; an empty value is still accepted.
				driveComboBoxItem.setParameter(itemValueAttr.getNodeValue());
				// Read translation
				Node value = getFirstMatchingNode(itemNode, translationExpression);
				// Read values
				if (value != null) {
					translation = value.getTextContent();
				}
				// Check translation
				if (translation == null || translation.isEmpty()) {
					// An absent or empty translation element still yields a visible item with a
					// placeholder text.
					translation = Messages.DriveComboBoxItemProvider_MissingTranslation;
				}
				driveComboBoxItem.setText(translation);
				// Add
				result.add(driveComboBoxItem);
			}
		}
		// May be empty if no item node has a value attribute; the caller then creates no item.
		return result;
	}

	/**
	 * Reads the given numSetNode and returns
	 * the according {@link DriveComboBoxItem} {@link List}.
	 * 
	 * @param numSetNode
	 * @return {@link List} < {@link DriveComboBoxItem} >
	 * @throws XPathExpressionException
	 */
	protected List<DriveComboBoxItem> readNumSetNode(Node numSetNode)
			throws XPathExpressionException {
		// Init
		List<DriveComboBoxItem> result = new ArrayList<DriveComboBoxItem>();
		// Stays false unless min and max both parse and min is not greater than max.
		boolean valid = false;
		Integer min = null;
		Integer max = null;
		// Read wanted values
		Node numSetTypeAttr = null;
		Node minValue = null;
		Node maxValue = null;
		// // Type
		numSetTypeAttr = numSetNode.getAttributes().getNamedItem(IDriveComboXML.NUMSET_ATTR_TYPE);
		// // Min
		minValue = getFirstMatchingNode(numSetNode, minExpression);
		// // Max
		maxValue = getFirstMatchingNode(numSetNode, maxExpression);
		// Check
		if (numSetTypeAttr != null && minValue != null && maxValue != null) {
			// Extract values
			String numSetTypeString = numSetTypeAttr.getTextContent();
			// // Min / Max Values
			String minString = minValue.getTextContent();
			String maxString = maxValue.getTextContent();
			// Check values
			if (minString != null && maxString != null && numSetTypeString != null) {
				// Min / Max value
				try {
					// If min parses but max does not, min keeps its value, yet the pair fails the
					// check below.
					min = new Integer(minString);
					max = new Integer(maxString);
				} catch (NumberFormatException e) {
					MotionLogger.getLog().log(new Status(Status.WARNING, "com.dravera.pas.motion.common.logic", e.getMessage(), e));
				}
				// Check min and max values
				if (min != null && max != null && min.intValue() <= max.intValue()) {
					// For min 5 and max 3 no items are made, and the empty list makes the device
					// be skipped.
					valid = true;
				}
				// Check validity
				if (valid) {
					// Generate numset combo items
					// // Get NumSetType
					IDriveComboXML.NumSetType numSetType = DriveComboBoxXMLUtil.getInstance().getNumSetType4NumSetTypeString(numSetTypeString);
					// // Generate if valid
					result = generateNumSetDriveComboItems(min, max, numSetType);
				}
			}
		}
		// Return
		return result;
	}

	/**
	 * @param min
	 * @param max
	 * @param numSetType
	 * @return {@link List} < {@link DriveComboBoxItem} >
	 */
	protected List<DriveComboBoxItem> generateNumSetDriveComboItems(int min, int max, IDriveComboXML.NumSetType numSetType) {
		// Init
		List<DriveComboBoxItem> result = new ArrayList<DriveComboBoxItem>();
		// Go through all values and generate according DriveComboboxItems
		for (Integer currentNumber = min; currentNumber <= max; currentNumber++) {
			// Range is inclusive: min 1, max 6 with EVEN gives 2, 4, 6; with ODD gives 1, 3, 5.
			boolean addNumber = false;
			switch (numSetType) {
				case EVEN:
					if (currentNumber % 2 == 0) {
						addNumber = true;
					}
					break;
				case ODD:
					// Uses "not zero" because Java's remainder of a negative odd number is -1, so
					// -3 still counts as odd.
					if (currentNumber % 2 != 0) {
						addNumber = true;
					}
					break;
				// UNKNOWN and ALL both reach this branch.
				default:
					// UNKNOWN and ALL add every number
					addNumber = true;
					break;
			}
			// Add number and continue
			if (addNumber) {
				// The number text serves as both parameter and display text, so numset items need
				// no translation.
				DriveComboBoxItem item = new DriveComboBoxItem(currentNumber.toString(), currentNumber.toString());
				result.add(item);
			}
		}
		// Return result
		return result;
	}

}
