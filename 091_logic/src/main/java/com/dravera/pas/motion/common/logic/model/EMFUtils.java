/*
 * Saves the motion model in two forms: project and device files through plain EMF resource saves,
 * and the runtime XML for the safety card through an in-memory save that is then written to disk
 * in one step. initializeDeviceResourceAndSave places an object that has no resource into the
 * project's resource set, using a path built by getDeviceFileURI and getFileName, and then hands
 * it to saveResource, which uses getSaveOptions. The runtime export never puts the caller's object
 * into its throwaway resource, so the edited model is not moved. All members are static and no
 * mutable state is shared; option maps are built fresh on every call.
 */
package com.dravera.pas.motion.common.logic.model;

import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.util.FileDirectoryUtilities;
import com.dravera.pas.motion.common.model.MotionDevice;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

/**
 * Helpers for saving the motion model and for writing the runtime XML that is exchanged with the
 * safety card.
 * <p>
 * Project files (the project's <code>.motion</code> file and the device files below
 * <code>devices/</code>) are written with {@link #getSaveOptions()}. The runtime XML is written in
 * {@link #getRuntimeXMLCharset()}, the single-byte charset the card understands; text the user
 * enters for the card is checked with {@link #canEncodeInRuntimeXML(String)}.
 */
public final class EMFUtils {

	/** Encoding of the project files. */
	private static final String PROJECT_FILE_ENCODING = "UTF-8"; //$NON-NLS-1$

	/** The charset of the runtime XML: one byte per character, as the card reads it. */
	private static final Charset RUNTIME_XML_CHARSET = StandardCharsets.ISO_8859_1;

	/**
	 * Private so that the class is used only through its static methods.
	 */
	private EMFUtils() {
	}

	/**
	 * @return the options to save project resources with; a new map on every call
	 */
	public static Map<String, Object> getSaveOptions() {
		// A new map on every call keeps one caller's additions out of another caller's save.
		Map<String, Object> options = new HashMap<String, Object>();
		options.put(XMLResource.OPTION_ENCODING, PROJECT_FILE_ENCODING);
		options.put(XMLResource.OPTION_FORMATTED, Boolean.TRUE);
		return options;
	}

	/**
	 * @return the options to save runtime XML with; a new, modifiable map on every call, so callers
	 *         can add their resource handler and meta data
	 */
	public static Map<Object, Object> getRuntimeXMLSaveOptions() {
		Map<Object, Object> options = new HashMap<Object, Object>();
		// The canonical name ("ISO-8859-1") is what EMF writes and declares as the XML encoding;
		// it must agree with RUNTIME_XML_CHARSET, or the checks made by canEncodeInRuntimeXML
		// would not hold for the written file.
		options.put(XMLResource.OPTION_ENCODING, RUNTIME_XML_CHARSET.name());
		// Formatted output puts every element on a line of its own; the resource handlers fix up
		// the saved XML line by line.
		options.put(XMLResource.OPTION_FORMATTED, Boolean.TRUE);
		return options;
	}

	/**
	 * @return the charset the runtime XML is encoded in
	 */
	public static Charset getRuntimeXMLCharset() {
		return RUNTIME_XML_CHARSET;
	}

	/**
	 * @param text text that is to be written into the runtime XML, may be null
	 * @return true if every character of the text can be encoded in the runtime XML charset
	 */
	public static boolean canEncodeInRuntimeXML(String text) {
		// Null counts as encodable, so optional fields that were left unset pass the check.
		if (text == null) {
			return true;
		}
		// A new encoder is made on every call because CharsetEncoder instances keep state and are
		// not meant to be shared between threads; "é" (U+00E9) passes, while the euro sign
		// (U+20AC) lies outside ISO-8859-1 and fails.
		return RUNTIME_XML_CHARSET.newEncoder().canEncode(text);
	}

	/**
	 * @param options save or load options, may be null
	 * @return the encoding given by {@link XMLResource#OPTION_ENCODING}, or the encoding an XML
	 *         resource uses when the option is absent
	 */
	public static String getEncodingFromOption(Map<?, ?> options) {
		Object encoding = null;
		if (options != null) {
			encoding = options.get(XMLResource.OPTION_ENCODING);
		}
		// The instanceof test also covers a missing key and a non-String value, and both fall back
		// to the default below.
		if (encoding instanceof String) {
			return (String) encoding;
		}
		// A throwaway resource is created only to read the encoding EMF uses when no option is
		// given.
		return new XMLResourceImpl().getEncoding();
	}

	/**
	 * Writes the model object as runtime XML to a file, using {@link #getRuntimeXMLSaveOptions()}.
	 * 
	 * @see #exportRuntimeXMLToFile(EObject, String, String, Map)
	 */
	public static void exportRuntimeXMLToFile(EObject root, String filePath, String extension) throws IOException {
		exportRuntimeXMLToFile(root, filePath, extension, getRuntimeXMLSaveOptions());
	}

	/**
	 * Writes the model object as runtime XML to a file. The XML is first written to memory, so
	 * that resource handlers given in the options can rewrite it in their post-save step, and then
	 * to the file in one piece.
	 * 
	 * @param root the root object of the XML; the object is copied, so it stays in its resource
	 *            or container
	 * @param filePath path of the file; the extension is appended when the path does not end with
	 *            it
	 * @param extension the file extension including the dot, for example ".xml"
	 * @param options the save options
	 * @throws IOException if saving or writing fails
	 */
	public static void exportRuntimeXMLToFile(EObject root, String filePath, String extension, Map<?, ?> options)
			throws IOException {
		String path = filePath;
		// The comparison ignores case: "out.XML" with ".xml" stays as it is, while "out" becomes
		// "out.xml". A null extension leaves the path unchanged, but filePath itself must not be
		// null.
		if (extension != null && !path.toLowerCase().endsWith(extension.toLowerCase())) {
			path = path + extension;
		}

		// Adding the original object to another resource would take it out of its current resource
		// or container; the copy leaves the model untouched.
		EObject content = EcoreUtil.copy(root);

		// The URI only names the resource; the save below goes to a stream and writes nothing
		// through it.
		XMLResource resource = new XMLResourceImpl(URI.createFileURI(path));
		resource.getContents().add(content);

		ByteArrayOutputStream xml = new ByteArrayOutputStream();
		// Saving to memory first means that a failing save throws before the file is touched, so
		// an existing file keeps its old content.
		resource.save(xml, options);

		File file = new File(path);
		File parent = file.getAbsoluteFile().getParentFile();
		// Missing parent folders are created, an existing parent is left alone, and a failed
		// creation aborts before anything is written.
		if (parent != null && !parent.exists() && !parent.mkdirs()) {
			throw new IOException("Cannot create the folder " + parent); //$NON-NLS-1$
		}
		// Files.write creates the file or truncates an existing one, then writes all the bytes.
		Files.write(file.toPath(), xml.toByteArray());
	}

	/**
	 * Saves a resource with the project save options.
	 * 
	 * @param resource the resource to save
	 * @throws ExecutionException if there is no resource or saving fails
	 */
	public static void saveResource(Resource resource) throws ExecutionException {
		// Rejecting null here gives the caller an ExecutionException instead of a
		// NullPointerException from inside save.
		if (resource == null) {
			throw new ExecutionException("There is no resource to save."); //$NON-NLS-1$
		}
		try {
			resource.save(getSaveOptions());
		} catch (IOException e) {
			// The IOException is wrapped so that callers handle a single exception type, and the
			// URI in the message names the file.
			throw new ExecutionException("Failed to save " + resource.getURI() + ": " + e.getMessage(), e); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * Makes the workspace see the files written below the project.
	 * 
	 * @param project the project to refresh
	 * @throws ExecutionException if refreshing fails
	 */
	public static void refreshWorkspaceProject(IProject project) throws ExecutionException {
		// A null or deleted project is skipped silently, since there is nothing to refresh.
		if (project != null && project.exists()) {
			try {
				// Files written through java.io or EMF file URIs are unknown to the workspace
				// until this refresh; DEPTH_INFINITE reaches the device files in subfolders.
				project.refreshLocal(IResource.DEPTH_INFINITE, new NullProgressMonitor());
			} catch (CoreException e) {
				throw new ExecutionException("Failed to refresh project " + project.getName(), e); //$NON-NLS-1$
			}
		}
	}

	/**
	 * Saves an object of the project in a file of its own. An object without a resource gets one
	 * in the project's resource set, at <code>devices/&lt;name&gt;.device</code> below the project
	 * folder (the name of a {@link MotionDevice} is its device name); an object that already has a
	 * resource is saved there.
	 * 
	 * @param project the project the object belongs to
	 * @param object the object to save
	 * @throws ExecutionException if the file cannot be created or written
	 */
	public static void initializeDeviceResourceAndSave(MotionProject project, EObject object) throws ExecutionException {
		// An object that already has a resource is saved in place, whatever its file is called.
		Resource resource = object.eResource();

		if (resource == null) {
			URI uri = getDeviceFileURI(project, object);
			// Precondition: the project model must already sit in a resource. Using that
			// resource's set keeps references between the project file and the device files within
			// one resource set.
			ResourceSet resourceSet = project.getModel().eResource().getResourceSet();

			// false means the set is only searched for an already created or loaded resource; the
			// file is not loaded from disk.
			resource = resourceSet.getResource(uri, false);
			if (resource == null) {
				resource = resourceSet.createResource(uri);
			} else if (!resource.getContents().isEmpty()) {
				throw new ExecutionException("The file " + uri.toFileString() + " already holds another object."); //$NON-NLS-1$ //$NON-NLS-2$
			}
			resource.getContents().add(object);
		}

		saveResource(resource);
	}

	/**
	 * @return the URI of the file an object of the project is stored in
	 */
	private static URI getDeviceFileURI(MotionProject project, EObject object) {
		// getLocation is the project's folder in the local file system, so the result is a file
		// URI, not a platform resource URI.
		IPath location = project.getEclipseProject().getLocation();
		// For a project at /ws/p and a device named "Axis1", this gives /ws/p, then the folder
		// constant, then "Axis1" followed by the extension constant.
		IPath file = location.append(FileDirectoryUtilities.MOTIONDEVICE_FOLDERNAME)
				.append(getFileName(object) + FileDirectoryUtilities.MOTIONDEVICE_FILE_EXTENSION);
		return URI.createFileURI(file.toOSString());
	}

	/**
	 * @return the device name of a device, the name attribute of other named objects, else the
	 *         name of the object's class
	 */
	private static String getFileName(EObject object) {
		String name = null;
		// Devices are named through getName, not through the reflective lookup below.
		if (object instanceof MotionDevice) {
			name = ((MotionDevice) object).getName();
		} else {
			// The lookup goes by feature name, so any model class that has a "name" attribute is
			// handled; a reference called "name" fails the EAttribute test and is ignored.
			EStructuralFeature nameFeature = object.eClass().getEStructuralFeature("name"); //$NON-NLS-1$
			if (nameFeature instanceof EAttribute && object.eGet(nameFeature) != null) {
				name = object.eGet(nameFeature).toString();
			}
		}
		// An empty or missing name falls back to the class name. Two unnamed objects of one class
		// therefore share a file name, which initializeDeviceResourceAndSave rejects once the
		// first one is stored.
		if (name == null || name.isEmpty()) {
			name = object.eClass().getName();
		}
		return name;
	}
}
