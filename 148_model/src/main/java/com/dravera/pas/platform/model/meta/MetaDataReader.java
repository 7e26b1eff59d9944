/*
 * Merges every contributed meta data file into one ordered map keyed by object type the first time
 * any query runs, and answers all later questions from that map. readContributedMetaData asks each
 * provider for its file URL, readObjects parses the file into its object elements, and addObjects
 * folds them into the map. A provider or file that fails is logged and skipped, so the others
 * still load. getClassNames reads one file directly and never touches the cached map.
 */
package com.dravera.pas.platform.model.meta;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.model.meta.provider.IMetaDataReaderProvider;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Reads the meta data of the model's object types: where an object may stand, whether it may be
 * copied, and so on.
 * <p>
 * The meta data files come from the {@link IMetaDataReaderProvider}s contributed to the extension
 * point {@value #EXTENSION_POINT_ID} (attribute "class"). A file looks like this:
 *
 * <pre>
 * &lt;objects&gt;
 *   &lt;object type="FolderImpl" structuralFolder="true" copyable="false"
 *           oneInstancePerParent="true" uniqueAtProjectScope="false"&gt;
 *     &lt;parent type="ProjectImpl"/&gt;
 *   &lt;/object&gt;
 * &lt;/objects&gt;
 * </pre>
 *
 * The type of an object is its {@link com.dravera.pas.platform.model.PBaseObject#getObjectType()
 * object type}, which unset is the simple name of its class. A flag left out is false. A type no
 * file describes has no parents and every flag false.
 */
public class MetaDataReader {

	public static final String EXTENSION_POINT_ID = "com.dravera.pas.platform.model.metaDataReaderProvider"; //$NON-NLS-1$

	private static final String OBJECT = "object"; //$NON-NLS-1$
	private static final String PARENT = "parent"; //$NON-NLS-1$
	private static final String TYPE = "type"; //$NON-NLS-1$
	private static final String STRUCTURAL_FOLDER = "structuralFolder"; //$NON-NLS-1$
	private static final String COPYABLE = "copyable"; //$NON-NLS-1$
	private static final String ONE_INSTANCE_PER_PARENT = "oneInstancePerParent"; //$NON-NLS-1$
	private static final String UNIQUE_AT_PROJECT_SCOPE = "uniqueAtProjectScope"; //$NON-NLS-1$

	/**
	 * The reader of the meta data contributed to the extension point.
	 */
	public static final MetaDataReader INSTANCE = new MetaDataReader();

	/**
	 * What one file says about one type.
	 */
	private static final class ObjectMetaData {
		final Set<String> parents = new HashSet<>();
		boolean structuralFolder;
		boolean copyable;
		boolean oneInstancePerParent;
		boolean uniqueAtProjectScope;
	}

	/**
	 * Null until the first query, then kept for the life of the singleton: contributions that
	 * appear later are never read.
	 */
	private Map<String, ObjectMetaData> _objects;

	private MetaDataReader() {
	}

	/**
	 * The object types a meta data file describes, in the order of the file.
	 *
	 * @throws IOException if the file cannot be read
	 */
	public static String[] getClassNames(URL url) throws IOException {
		List<String> names = new ArrayList<>();
		// A null URL gives an empty array; a file that cannot be parsed surfaces as an
		// IOException.
		for (Element object : readObjects(url)) {
			names.add(object.getAttribute(TYPE));
		}
		return names.toArray(new String[names.size()]);
	}

	/**
	 * Whether an object of the child type may stand below one of the parent type.
	 */
	public boolean canBeParent(String childType, String parentType) {
		ObjectMetaData metaData = getObjects().get(childType);
		// Parent types are matched as exact strings, so a supertype of a listed parent does not
		// count.
		return metaData != null && metaData.parents.contains(parentType);
	}

	/**
	 * Whether objects of the type are structural folders, which stand for a part of the project
	 * and are not deleted, copied or renamed like other objects.
	 */
	public boolean isStructuralFolder(String type) {
		ObjectMetaData metaData = getObjects().get(type);
		return metaData != null && metaData.structuralFolder;
	}

	/**
	 * Whether objects of the type may be copied.
	 */
	public boolean canBeCopied(String type) {
		ObjectMetaData metaData = getObjects().get(type);
		return metaData != null && metaData.copyable;
	}

	/**
	 * Whether a parent may hold only one object of the type.
	 */
	public boolean isOneInstancePerParent(String type) {
		ObjectMetaData metaData = getObjects().get(type);
		return metaData != null && metaData.oneInstancePerParent;
	}

	/**
	 * Whether the names of objects of the type must be unique in the whole project rather than
	 * below their parent only.
	 */
	public boolean mustBeUniqueAtProjectScope(String type) {
		ObjectMetaData metaData = getObjects().get(type);
		return metaData != null && metaData.uniqueAtProjectScope;
	}

	/**
	 * All described object types, in the order of the files and of the types in them.
	 */
	public List<String> getObjectTypes() {
		// A copy, so callers may change the list freely. The LinkedHashMap keeps first-seen order,
		// so a type named in two files keeps the place it had in the first.
		return new ArrayList<>(getObjects().keySet());
	}

	private synchronized Map<String, ObjectMetaData> getObjects() {
		// Being synchronized means concurrent first calls still read the contributions only once.
		if (_objects == null) {
			_objects = readContributedMetaData();
		}
		return _objects;
	}

	private static Map<String, ObjectMetaData> readContributedMetaData() {
		Map<String, ObjectMetaData> objects = new LinkedHashMap<>();
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		// Outside a running platform there is no registry. The empty map is cached like any other,
		// so every query then answers false.
		if (registry == null) {
			return objects;
		}
		for (IConfigurationElement element : registry.getConfigurationElementsFor(EXTENSION_POINT_ID)) {
			try {
				// Instantiates the contributed class. A class that is not a provider throws
				// ClassCastException, which is caught below with the other failures.
				IMetaDataReaderProvider provider = (IMetaDataReaderProvider) element.createExecutableExtension("class"); //$NON-NLS-1$
				URL url = provider.getSSPObjectURL();
				if (url != null) {
					addObjects(objects, readObjects(url));
				}
			} catch (CoreException | IOException | ClassCastException e) {
				// Only this contribution is lost; the loop goes on with the next one.
				ExceptionLogger.logException(e);
			}
		}
		return objects;
	}

	private static void addObjects(Map<String, ObjectMetaData> objects, List<Element> elements) {
		for (Element element : elements) {
			String type = element.getAttribute(TYPE);
			// A type described in several files is merged, not replaced. Flags are ORed and
			// parents are unioned. For example, copyable="true" in one file and copyable="false"
			// in another gives copyable true.
			ObjectMetaData metaData = objects.computeIfAbsent(type, t -> new ObjectMetaData());
			metaData.structuralFolder |= Boolean.parseBoolean(element.getAttribute(STRUCTURAL_FOLDER));
			metaData.copyable |= Boolean.parseBoolean(element.getAttribute(COPYABLE));
			metaData.oneInstancePerParent |= Boolean.parseBoolean(element.getAttribute(ONE_INSTANCE_PER_PARENT));
			metaData.uniqueAtProjectScope |= Boolean.parseBoolean(element.getAttribute(UNIQUE_AT_PROJECT_SCOPE));
			// getElementsByTagName searches all descendants, so parent elements nested at any
			// depth below the object count.
			NodeList parents = element.getElementsByTagName(PARENT);
			for (int i = 0; i < parents.getLength(); i++) {
				metaData.parents.add(((Element) parents.item(i)).getAttribute(TYPE));
			}
		}
	}

	private static List<Element> readObjects(URL url) throws IOException {
		if (url == null) {
			return Collections.emptyList();
		}
		try (InputStream in = url.openStream()) {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// With these two features set, a file that declares a DOCTYPE fails to parse and is
			// reported as an IOException.
			factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true); //$NON-NLS-1$
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document document = builder.parse(in);
			// Descendant object elements are returned in document order, which is the order
			// getClassNames and getObjectTypes report.
			NodeList nodes = document.getDocumentElement().getElementsByTagName(OBJECT);
			List<Element> elements = new ArrayList<>();
			for (int i = 0; i < nodes.getLength(); i++) {
				elements.add((Element) nodes.item(i));
			}
			return elements;
		} catch (ParserConfigurationException | SAXException e) {
			// Parser errors are wrapped so callers deal with one exception type, and the message
			// names the file's URL.
			throw new IOException("Cannot read the meta data file " + url, e); //$NON-NLS-1$
		}
	}
}
