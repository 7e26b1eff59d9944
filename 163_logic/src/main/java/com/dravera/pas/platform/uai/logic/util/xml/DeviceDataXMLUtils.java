/*
 * Converts in both directions between device XML responses and the in-memory model of groups,
 * elements, commands and entities. Parsing walks the element children of the document root and
 * passes each one to the recursive addChildren, which builds nested Group objects. Along the way,
 * addEntity collects Entity records into the device configuration and setProjectName sets its
 * project name. Writing goes the other way: addXMLElement turns a Group tree into group, element
 * and command nodes under a universal_access_response root, and the result is written to a file or
 * a string. Every model object comes from the one shared static factory, and caught exceptions are
 * logged and turned into placeholder groups or default return values.
 */
package com.dravera.pas.platform.uai.logic.util.xml;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.uai.model.Command;
import com.dravera.pas.platform.uai.model.Element;
import com.dravera.pas.platform.uai.model.Entity;
import com.dravera.pas.platform.uai.model.Group;
import com.dravera.pas.platform.uai.model.ModelFactory;
import com.dravera.pas.platform.uai.model.UAIDeviceConfiguration;
import com.dravera.pas.platform.uai.model.impl.ModelFactoryImpl;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.validation.Schema;

import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.SAXException;

public class DeviceDataXMLUtils extends XMLUtils {

	/**
	 * Shared by every method here to create configurations, groups, elements, commands and
	 * entities.
	 */
	static ModelFactory factory = new ModelFactoryImpl();

	/**
	 * Builds a configuration whose device info is one Group named after the device. When input is
	 * null, fails the schema check or cannot be parsed, that group instead holds a single
	 * placeholder element. On a parser-configuration or I/O failure, the configuration is returned
	 * with only its name set. When calledCommand is given, it becomes the parent of placeholder
	 * groups and is left out of the parsed command lists.
	 */
	public static UAIDeviceConfiguration parseDeviceConfigurationFromXML(
			InputStream input, String deviceName, Command calledCommand) {
		UAIDeviceConfiguration deviceConfig = null;
		try {
			deviceConfig = factory.createUAIDeviceConfiguration();
			deviceConfig.setName(deviceName);
			// A null stream means no answer, so the "No device communication" placeholder is
			// returned without any parse.
			if (input == null) {
				deviceConfig.setDeviceInfo(createUnreachableXMLGroup(input,
						deviceName, calledCommand));
				return deviceConfig;
			}
			try {
				Document doc = createXMLDoc(input);
				Bundle plugin = Platform
						.getBundle("com.dravera.pas.platform.uai.logic");
				Schema schema = null;
				// When the bundle is not found, schema stays null and is passed that way to
				// belongsToSchema.
				if (plugin != null) {
					URL entry = plugin.getEntry("/schema/uai.xsd");
					schema = createSchema(entry);
				}
				// A response that fails the check is replaced by a placeholder carrying its raw
				// text, and none of the parsed tree is kept.
				if (!belongsToSchema(schema, input)) {
					Group invalidXMLGroup = createInvalidXMLGroup(input,
							deviceName, calledCommand);
					deviceConfig.setDeviceInfo(invalidXMLGroup);
					return deviceConfig;
				}
				Group device = factory.createGroup();
				device.setName(deviceName);
				// Empty by default; it is overwritten only if addChildren meets a ProjectInfo node
				// that holds a Project Name element.
				deviceConfig.setDeviceProjectName("");
				NodeList nodes = doc.getDocumentElement().getChildNodes();
				// Text and whitespace children of the root are skipped. A
				// universal_access_response child is flattened into device, while group, element
				// and command children are added under it.
				for (int i = 0; i < nodes.getLength(); i++) {
					if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE) {
						if (nodes.item(i).getNodeName()
								.equalsIgnoreCase("universal_access_response")) {
							addChildren(device, nodes.item(i), calledCommand,
									deviceConfig);
						}
						if (nodes.item(i).getNodeName()
								.equalsIgnoreCase("group")
								|| nodes.item(i).getNodeName()
										.equalsIgnoreCase("element")
								|| nodes.item(i).getNodeName()
										.equalsIgnoreCase("command")) {
							// A node named Entity or EntityList is recorded as entity data and is
							// still added to the tree below, so it appears in both places.
							if (nodes
									.item(i)
									.getAttributes()
									.getNamedItem("name")
									.getTextContent()
									.equalsIgnoreCase("Entity")
									|| nodes.item(i)
											.getAttributes()
											.getNamedItem("name")
											.getTextContent()
											.equalsIgnoreCase("EntityList")) {
								addEntity(deviceConfig, nodes.item(i));
							}

							addChildren(device, nodes.item(i), calledCommand,
									deviceConfig);
						}
					}
				}
				deviceConfig.setDeviceInfo(device);
				return deviceConfig;
			} catch (SAXException e) {
				// On a parse error, the placeholder group becomes the device info and control
				// falls through to return the configuration.
				ExceptionLogger.logException(e);
				System.out.println(input.toString());
				e.printStackTrace();
				Group problemGroup = createInvalidXMLGroup(input, deviceName,
						calledCommand);
				deviceConfig.setDeviceInfo(problemGroup);
			}

		} catch (ParserConfigurationException e) {
			ExceptionLogger.logException(e);
			System.out.println("Parser not configured: " + e.getMessage());
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		return deviceConfig;
	}

	/**
	 * Reads a saved file back into a Group named after the file. No configuration or called
	 * command is passed to addChildren, so no entities or project name are collected and every
	 * command is kept. Command nodes directly under the root are not read, but commands nested in
	 * groups are. Returns null for a null file, and on a failure returns the group as far as it
	 * was filled.
	 */
	public static Group parseGroupFromXMLOffline(File file) {
		Group device = null;
		try {
			device = factory.createGroup();
			if (file == null) {
				return null;
			}
			try {
				StringBuffer fileData = new StringBuffer();
				BufferedReader reader = new BufferedReader(
						new FileReader(file));
				char[] buf = new char[1024];
				int numRead = 0;
				// The file is read in 1024-character chunks, and only the first numRead characters
				// of each chunk are appended, so a short final read adds no stale characters.
				while ((numRead = reader.read(buf)) != -1) {
					String readData = String.valueOf(buf, 0, numRead);
					fileData.append(readData);
					buf = new char[1024];
				}
				reader.close();
				// The collected text is turned back into UTF-8 bytes so that createXMLDoc can take
				// it as a stream.
				InputStream stringStream = new ByteArrayInputStream(
						fileData.toString().getBytes("UTF-8"));
				Document doc = createXMLDoc(stringStream);
				device.setName(file.getName());

				NodeList nodes = doc.getDocumentElement().getChildNodes();

				for (int i = 0; i < nodes.getLength(); i++) {

					if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE) {
						if (nodes.item(i).getNodeName()
								.equalsIgnoreCase("universal_access_response")) {
							addChildren(device, nodes.item(i), null, null);
						}
						if (nodes.item(i).getNodeName()
								.equalsIgnoreCase("group")
								|| nodes.item(i).getNodeName()
										.equalsIgnoreCase("element")) {
							addChildren(device, nodes.item(i), null, null);
						}
					}
				}

			} catch (SAXException e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
			}

		} catch (ParserConfigurationException e) {
			ExceptionLogger.logException(e);
			System.out.println("Parser not configured: " + e.getMessage());
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		return device;
	}

	/**
	 * With the null input passed by its caller, no reader is made, so the single "No device
	 * communication" element gets an empty value. The group is parented to the called command's
	 * group when a command is given.
	 */
	private static Group createUnreachableXMLGroup(InputStream input,
			String deviceName, Command calledCommand) throws IOException {
		Group invalidXML = factory.createGroup();
		invalidXML.setName(deviceName);
		if (calledCommand != null) {
			invalidXML.setParent(calledCommand.getParentGroup());
		}
		Element invalidXMLString = factory.createElement();
		invalidXMLString.setName("No device communication");
		if (input != null && input.markSupported()) {
			input.reset();
		}
		BufferedReader reader = input == null ? null : new BufferedReader(
				new InputStreamReader(input));
		StringBuilder sb = new StringBuilder();
		String line = null;
		try {
			// Lines are joined without their line breaks.
			while (reader != null && (line = reader.readLine()) != null) {
				sb.append(line);
			}
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		invalidXMLString.setValue(sb.toString());
		invalidXML.setElements(new ArrayList<Element>());
		invalidXML.getElements().add(invalidXMLString);
		return invalidXML;
	}

	/**
	 * Holds one "Invalid XML Returned" element carrying the raw text of the stream. When the
	 * stream does not support marks, the group gets a name and a parent but no elements list at
	 * all.
	 */
	private static Group createInvalidXMLGroup(InputStream input,
			String deviceName, Command calledCommand) throws IOException {
		Group invalidXML = factory.createGroup();
		invalidXML.setName(deviceName);
		if (calledCommand != null) {
			invalidXML.setParent(calledCommand.getParentGroup());
		}
		Element invalidXMLString = factory.createElement();
		invalidXMLString.setName("Invalid XML Returned");
		if (input.markSupported()) {
			// Rewinds to the stream's mark so the raw text can be read again after the parse. An
			// IOException from reset is not caught here and reaches the caller.
			input.reset();
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					input));
			StringBuilder sb = new StringBuilder();
			String line = null;
			try {
				while ((line = reader.readLine()) != null) {
					sb.append(line);
				}
			} catch (IOException e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
			}
			invalidXMLString.setValue(sb.toString());
			invalidXML.setElements(new ArrayList<Element>());
			invalidXML.getElements().add(invalidXMLString);
		}
		return invalidXML;

	}

	/**
	 * Writes the group as indented XML, as a single group node under a universal_access_response
	 * root, which is the shape parseGroupFromXMLOffline reads back. Returns null if the parser or
	 * transformer cannot be set up. Once the File object exists, it is returned even if the
	 * transform fails.
	 */
	public static File writeGroupToXMLFile(Group group, String filePath) {
		File file = null;
		try {

			DocumentBuilderFactory dbfac = DocumentBuilderFactory.newInstance();
			DocumentBuilder docBuilder = dbfac.newDocumentBuilder();
			Document doc = docBuilder.newDocument();
			org.w3c.dom.Element root = doc
					.createElement("universal_access_response");

			doc.appendChild(root);
			addXMLElement(group, root);
			TransformerFactory transfac = TransformerFactory.newInstance();
			Transformer trans = transfac.newTransformer();
			trans.setOutputProperty(OutputKeys.INDENT, "yes");

			String filename = filePath;
			file = new File(filename);
			Result result = new StreamResult(file);
			DOMSource source = new DOMSource(doc);
			trans.transform(source, result);
		} catch (TransformerConfigurationException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} catch (TransformerException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		return file;
	}

	/**
	 * Builds the same tree as writeGroupToXMLFile but without indentation, returns it as a string
	 * and also prints it to standard output. An empty string is returned on failure.
	 */
	public static String writeGroupToXMLString(Group group) {
		String xmlString = "";
		try {
			DocumentBuilderFactory dbfac = DocumentBuilderFactory.newInstance();
			DocumentBuilder docBuilder = dbfac.newDocumentBuilder();
			Document doc = docBuilder.newDocument();
			org.w3c.dom.Element root = doc
					.createElement("universal_access_response");
			doc.appendChild(root);
			addXMLElement(group, root);
			TransformerFactory transfac = TransformerFactory.newInstance();

			Transformer trans = transfac.newTransformer();
			StringWriter sw = new StringWriter();
			Result result = new StreamResult(sw);
			DOMSource source = new DOMSource(doc);
			trans.transform(source, result);
			xmlString = sw.toString();
			System.out.println("Here's the xml:\n\n" + xmlString);
		} catch (TransformerConfigurationException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} catch (TransformerException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		return xmlString;
	}

	/**
	 * A node with any name other than EntityList becomes one Entity, appended to the
	 * configuration's list, which is created on first use. Each element child whose name attribute
	 * matches one of six known fields sets that field from its text. Other children are ignored, a
	 * later duplicate overwrites an earlier one, and the entity is added even if no field matched.
	 */
	private static void addEntity(UAIDeviceConfiguration deviceConfig,
			Node node) {
		if (!node
				.getAttributes()
				.getNamedItem("name")
				.getTextContent()
				.equalsIgnoreCase("EntityList")) {
			if (deviceConfig.getEntities() == null) {
				deviceConfig.setEntities(new ArrayList<Entity>());
			}
			ArrayList<Entity> entities = deviceConfig.getEntities();
			Entity entity = factory.createEntity();
			for (int i = 0; i < node.getChildNodes().getLength(); i++) {
				Node childNode = node.getChildNodes().item(i);
				if (childNode.getNodeType() == Node.ELEMENT_NODE
						&& childNode.getNodeName().equalsIgnoreCase("element")) {
					if (childNode.getAttributes() != null) {
						if (childNode
								.getAttributes()
								.getNamedItem("name")
								.getTextContent()
								.equalsIgnoreCase("LogicalId")) {
							entity.setLogicalId(childNode.getTextContent());
						} else if (childNode.getAttributes().getNamedItem("name")
								.getTextContent()
								.equalsIgnoreCase("ProcessName")) {
							entity.setProcessName(childNode.getTextContent());
						} else if (childNode.getAttributes().getNamedItem("name")
								.getTextContent()
								.equalsIgnoreCase("PhysicalId")) {
							entity.setPhysicalId(childNode.getTextContent());
						} else if (childNode.getAttributes().getNamedItem("name")
								.getTextContent().equalsIgnoreCase("TypeId")) {
							entity.setTypeId(childNode.getTextContent());
						} else if (childNode.getAttributes().getNamedItem("name")
								.getTextContent()
								.equalsIgnoreCase("ProcessState")) {
							entity.setProcessState(childNode.getTextContent());
						} else if (childNode.getAttributes().getNamedItem("name")
								.getTextContent()
								.equalsIgnoreCase("SystemEntityState")) {
							entity.setSystemEntityState(childNode
									.getTextContent());
						}
					}
				}

			}
			entities.add(entity);
		} else {
			if (node.hasChildNodes()) {
				for (int i = 0; i < node.getChildNodes().getLength(); i++) {
					// Child names are not checked here, so any element under an EntityList is read
					// as an entity, and a nested EntityList is recursed into again.
					if (node.getChildNodes().item(i).getNodeType() == Node.ELEMENT_NODE) {
						addEntity(deviceConfig, node.getChildNodes().item(i));
					}
				}
			}
		}
	}

	/**
	 * Looks only at direct element children of the node. If several are named Project Name, the
	 * last one wins; if none is, the earlier project name is left unchanged.
	 */
	private static void setProjectName(UAIDeviceConfiguration deviceConfig,
			Node node) {
		String projectName = "";
		if (node.hasChildNodes()) {
			for (int i = 0; i < node.getChildNodes().getLength(); i++) {
				Node childNode = node.getChildNodes().item(i);
				if (childNode.getNodeType() == Node.ELEMENT_NODE
						&& childNode.getNodeName().equalsIgnoreCase("element")) {

					if (childNode.getAttributes().getNamedItem("name") != null) {
						if (childNode
								.getAttributes()
								.getNamedItem("name")
								.getTextContent()
								.equalsIgnoreCase("Project Name")) {
							projectName = childNode.getTextContent();
							deviceConfig.setDeviceProjectName(projectName);
						}
					}
				}
			}
		}
	}

	/**
	 * A Group becomes a group node whose subgroups, elements and commands follow in that order,
	 * each added recursively. An Element becomes an element node with its value as text, and a
	 * Command becomes an empty command node with five attributes. Any other object adds nothing.
	 */
	private static void addXMLElement(Object object, org.w3c.dom.Element element) {
		if (object instanceof Group) {
			org.w3c.dom.Element child = element.getOwnerDocument()
					.createElement("group");
			child.setAttribute("name", ((Group) object).getName());
			element.appendChild(child);
			if (((Group) object).getGroups() != null) {
				for (int i = 0; i < ((Group) object).getGroups().size(); i++) {

					addXMLElement(((Group) object).getGroups().get(i), child);
				}
			}
			if (((Group) object).getElements() != null) {
				for (int i = 0; i < ((Group) object).getElements().size(); i++) {
					addXMLElement(((Group) object).getElements().get(i), child);
				}
			}
			if (((Group) object).getCommands() != null) {
				for (int i = 0; i < ((Group) object).getCommands().size(); i++) {
					addXMLElement(((Group) object).getCommands().get(i), child);
				}
			}
		}
		if (object instanceof Element) {
			org.w3c.dom.Element child = element.getOwnerDocument()
					.createElement("element");
			child.setAttribute("name", ((Element) object).getName());
			Text text = child.getOwnerDocument().createTextNode(
					((Element) object).getValue());

			child.appendChild(text);
			element.appendChild(child);

		}
		if (object instanceof Command) {
			org.w3c.dom.Element child = element.getOwnerDocument()
					.createElement("command");

			child.setAttribute("name", ((Command) object).getName());
			child.setAttribute("entity", ((Command) object).getEntity());
			child.setAttribute("id", ((Command) object).getId());
			child.setAttribute("parameter", ((Command) object).getParameter());
			child.setAttribute("type", ((Command) object).getType());
			element.appendChild(child);
		}

	}

	/**
	 * Adds the model form of node to branch. Non-element nodes are skipped. Each group is filled
	 * with its children before it is appended to branch, and elements and commands go into
	 * branch's own lists, which are created on first use.
	 */
	private static void addChildren(Group branch, Node node,
			Command calledCommand, UAIDeviceConfiguration deviceConfig) {
		if (node.getNodeType() == Node.ELEMENT_NODE) {

			// A nested "universal_access_response" has no name; its children are added to the
			// branch itself.
			if (node.getNodeName().equalsIgnoreCase("universal_access_response")) {
				for (int i = 0; i < node.getChildNodes().getLength(); i++) {
					addChildren(branch, node.getChildNodes().item(i), calledCommand,
							deviceConfig);
				}
				return;
			}

			// A ProjectInfo node also supplies the project name, but only when a configuration is
			// passed, and it is still added to the tree like any other node.
			if (deviceConfig != null
					&& node.getAttributes().getNamedItem("name")
							.getTextContent().equalsIgnoreCase("ProjectInfo")) {
				setProjectName(deviceConfig, node);
			}

			if (node.getNodeName().equalsIgnoreCase("group")) {
				Group group = factory.createGroup();
				group.setName(node.getAttributes().getNamedItem("name")
						.getTextContent());
				if (branch.getGroups() == null) {
					branch.setGroups(new ArrayList<Group>());
				}
				if (node.hasChildNodes()) {
					for (int i = 0; i < node.getChildNodes().getLength(); i++) {
						addChildren(group, node.getChildNodes().item(i),
								calledCommand, deviceConfig);
					}
				}
				branch.getGroups().add(group);
			} else if (node.getNodeName().equalsIgnoreCase("element")) {
				Element element = factory.createElement();
				element.setName(node.getAttributes().getNamedItem("name")
						.getTextContent());
				element.setValue(node.getTextContent());
				// The CRC arrives as a decimal number and is shown as hex
				if (element.getName().startsWith("Device FS CRC")) {
					if (element.getValue() != null) {
						try {
							String crc = element.getValue();
							// For example, a value of 255 becomes FF, and -1 becomes sixteen F
							// digits because negative values come out in 64-bit two's-complement
							// form. A value that is not a decimal long is logged and kept as it
							// was.
							long checksum = Long.parseLong(crc);
							String hexCRC = Long.toHexString(checksum)
									.toUpperCase();
							element.setValue(hexCRC);
						} catch (NumberFormatException nfe) {
							ExceptionLogger.logException(nfe);
						}
					}
				}
				if (branch.getElements() == null) {
					branch.setElements(new ArrayList<Element>());
				}
				branch.getElements().add(element);
			} else if (node.getNodeName().equalsIgnoreCase("command")) {
				Command command = factory.createCommand();
				// Links each parsed command to the command whose response contained it; the link
				// is null when parsing offline.
				command.setParentCommand(calledCommand);
				command.setName(node.getAttributes().getNamedItem("name")
						.getTextContent());
				command.setId(node.getAttributes().getNamedItem("id")
						.getTextContent());
				command.setEntity(node.getAttributes().getNamedItem("entity")
						.getTextContent());
				command.setParameter(node.getAttributes()
						.getNamedItem("parameter").getTextContent());
				command.setType(node.getAttributes().getNamedItem("type")
						.getTextContent());
				// The parent group is set before the filter below, so it is set even on a command
				// that is then not added.
				command.setParentGroup(branch);

				// When a called command is given, the command matching it by name, id and entity,
				// ignoring case, is left out of branch. A difference in any one of the three keeps
				// the command.
				if (calledCommand != null) {
					if (!command.getName().equalsIgnoreCase(
							calledCommand.getName())
							|| !command.getId().equalsIgnoreCase(
									calledCommand.getId())
							|| !command.getEntity().equalsIgnoreCase(
									calledCommand.getEntity())) {
						if (branch.getCommands() == null) {
							branch.setCommands(new ArrayList<Command>());
						}
						branch.getCommands().add(command);
					}
				} else {
					if (branch.getCommands() == null) {
						branch.setCommands(new ArrayList<Command>());
					}
					branch.getCommands().add(command);
				}

			}
		}
	}

}
