/*
 * Each call builds a fresh resource set, so calls share no loaded resources or state. save puts
 * the export into a new resource and writes it as UTF-8 XMI. loadEngToolExportModel parses the
 * file itself with a strict DOM parser, then has EMF build the model from that DOM.
 * loadPNEExportModel lets EMF read the file directly. Both loads end in getRoot, which turns a
 * file with the wrong or missing root into an IOException.
 */
package com.dravera.common.engtoolexport.logic;

import com.dravera.common.engtoolexport.common.CommonPackage;
import com.dravera.common.engtoolexport.engtoolexport.EngToolExport;
import com.dravera.common.engtoolexport.engtoolexport.EngtoolexportPackage;
import com.dravera.common.engtoolexport.pneexport.PneExport;
import com.dravera.common.engtoolexport.pneexport.PneexportPackage;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.w3c.dom.Document;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Reads and writes the files of the exchange between the engineering tool and the network editor
 * in the 1.2 format: the engineering tool export that the engineering tool writes into the
 * exchange folder, and the network editor export that the network editor writes back into the
 * output folder below it. Both are XMI files named after the project, with the extension
 * {@value #FILE_EXTENSION}.
 */
public class ResourceUtils {

	/** The shared instance. */
	public static final ResourceUtils INSTANCE = new ResourceUtils();

	/** The extension of the exchange files, upper case as the network editor expects it. */
	public static final String FILE_EXTENSION = "XMI"; //$NON-NLS-1$

	/** The folder below the exchange folder into which the network editor writes its export. */
	public static final String EXPORT_FOLDER_NAME = "PASconnect Output"; //$NON-NLS-1$

	/** The character encoding of the written files. */
	private static final String ENCODING = "UTF-8"; //$NON-NLS-1$

	/**
	 * The constructor is protected rather than private, so a subclass can still be made; other
	 * callers use INSTANCE.
	 */
	protected ResourceUtils() {
	}

	/**
	 * Writes the engineering tool export into the given folder, as the file named after the
	 * export's project with the extension {@value #FILE_EXTENSION}. An existing file of that name is
	 * overwritten. The export is moved into the resource that is saved.
	 *
	 * @param folderPath the folder to write into; it must exist
	 * @param engToolExport the export, with its project set
	 * @throws IOException if the file cannot be written
	 */
	public void save(String folderPath, EngToolExport engToolExport) throws IOException {
		// The project must be set, or the call throws a NullPointerException here. A project named
		// "Line1" in folder "C:/ex" gives "C:/ex/Line1.XMI", and a null name gives "null.XMI".
		File file = new File(folderPath, engToolExport.getEngToolProject().getName() + "." + FILE_EXTENSION); //$NON-NLS-1$
		// The resource set maps every extension to XMI, so the upper-case extension needs no
		// registration of its own.
		Resource resource = createResourceSet().createResource(URI.createFileURI(file.getAbsolutePath()));
		// Saving writes only the resource's contents, so the export has to be added before save is
		// called.
		resource.getContents().add(engToolExport);

		Map<Object, Object> options = new HashMap<Object, Object>();
		// The encoding is both used for the bytes and named in the written XML declaration.
		options.put(XMLResource.OPTION_ENCODING, ENCODING);
		resource.save(options);
	}

	/**
	 * Reads an engineering tool export file. The file is parsed as XML first, so that a damaged
	 * file is told apart from one that cannot be read, and its root element must be an engineering
	 * tool export of this format.
	 *
	 * @param filePath the path of the file
	 * @return the export held by the file
	 * @throws IOException if the file cannot be read or holds no engineering tool export of this
	 *            format
	 * @throws SAXException if the file is no well-formed XML
	 * @throws ParserConfigurationException if no XML parser can be had
	 */
	public EngToolExport loadEngToolExportModel(String filePath) throws IOException, SAXException, ParserConfigurationException {
		File file = new File(filePath);
		// Parsing up front means a malformed file fails with a SAXException before EMF is
		// involved.
		Document document = parse(file);
		// The cast holds because createResourceSet maps every extension to the XMI factory, whose
		// resources are XML resources.
		XMLResource resource = (XMLResource) createResourceSet().createResource(URI.createFileURI(file.getAbsolutePath()));
		// The model is built from the parsed DOM rather than by reading the file a second time.
		resource.load(document, null);
		// The cast cannot fail, because getRoot has already checked that the root is an instance
		// of ENG_TOOL_EXPORT.
		return (EngToolExport) getRoot(resource, EngtoolexportPackage.Literals.ENG_TOOL_EXPORT, filePath);
	}

	/**
	 * Reads a network editor export file.
	 *
	 * @param filePath the path of the file
	 * @return the export held by the file
	 * @throws IOException if the file cannot be read or parsed, or holds no network editor export
	 *            of this format
	 */
	public PneExport loadPNEExportModel(String filePath) throws IOException {
		File file = new File(filePath);
		Resource resource = createResourceSet().createResource(URI.createFileURI(file.getAbsolutePath()));
		// Here EMF reads and parses the file itself, so any parse problem arrives as an
		// IOException rather than a SAXException.
		resource.load(null);
		return (PneExport) getRoot(resource, PneexportPackage.Literals.PNE_EXPORT, filePath);
	}

	/**
	 * Returns the folder into which the network editor writes its export: the folder
	 * {@value #EXPORT_FOLDER_NAME} below the exchange folder.
	 *
	 * @param exchangeFolder the exchange folder
	 * @return the output folder, which need not exist
	 * @throws IOException if the path of the exchange folder cannot be resolved
	 */
	public File getPASconnectExportFolder(File exchangeFolder) throws IOException {
		// Canonicalising resolves "." and ".." and makes the path absolute, so "a/../ex" becomes
		// "<working dir>/ex/PASconnect Output".
		return new File(exchangeFolder.getCanonicalFile(), EXPORT_FOLDER_NAME);
	}

	/**
	 * Parses the file into a namespace aware document; document type declarations are refused, as
	 * the exchange files have none. Errors are thrown rather than printed.
	 */
	private static Document parse(File file) throws IOException, SAXException, ParserConfigurationException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// XMI finds each model package by the namespace URI of its elements, so namespace
		// awareness is required.
		factory.setNamespaceAware(true);
		factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
		// Under the JAXP contract, a parser that lacks this feature makes setFeature throw
		// ParserConfigurationException, which the method passes on.
		factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true); //$NON-NLS-1$
		DocumentBuilder builder = factory.newDocumentBuilder();
		builder.setErrorHandler(new ErrorHandler() {
			@Override
			public void warning(SAXParseException exception) {
				// a warning leaves the document usable
			}

			@Override
			public void error(SAXParseException exception) throws SAXException {
				// Rethrowing aborts the parse, so builder.parse ends with this SAXException.
				throw exception;
			}

			@Override
			public void fatalError(SAXParseException exception) throws SAXException {
				throw exception;
			}
		});
		// An unreadable or missing file surfaces here as an IOException.
		return builder.parse(file);
	}

	/**
	 * Returns the first root object of the loaded resource if it is of the expected class.
	 */
	private static EObject getRoot(Resource resource, EClass rootClass, String filePath) throws IOException {
		EList<EObject> contents = resource.getContents();
		// Only the first root is checked and returned; any further roots in the resource are
		// ignored. isInstance also accepts subclasses of rootClass.
		if (contents.isEmpty() || !rootClass.isInstance(contents.get(0))) {
			// For a load with the wrong root the message reads, for example, "The file a.XMI holds
			// no PneExport of the namespace " followed by that package's nsURI.
			throw new IOException("The file " + filePath + " holds no " + rootClass.getName() + " of the namespace " //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					+ rootClass.getEPackage().getNsURI());
		}
		return contents.get(0);
	}

	/**
	 * Creates a resource set that reads and writes XMI whatever the extension, and that knows the
	 * packages of this format without relying on the global registry.
	 */
	private static ResourceSet createResourceSet() {
		ResourceSet resourceSet = new ResourceSetImpl();
		// The default extension is the wildcard, so files with any extension, including .XMI, are
		// read and written as XMI.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put(Resource.Factory.Registry.DEFAULT_EXTENSION,
				new XMIResourceFactoryImpl());
		EPackage.Registry packages = resourceSet.getPackageRegistry();
		// Reading eINSTANCE also initialises each package, so the class lookups that follow by
		// namespace URI find complete metadata.
		packages.put(CommonPackage.eNS_URI, CommonPackage.eINSTANCE);
		packages.put(EngtoolexportPackage.eNS_URI, EngtoolexportPackage.eINSTANCE);
		packages.put(PneexportPackage.eNS_URI, PneexportPackage.eINSTANCE);
		return resourceSet;
	}
}
