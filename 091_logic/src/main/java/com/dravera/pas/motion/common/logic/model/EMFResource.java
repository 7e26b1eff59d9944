/*
 * Locates, loads and saves the XMI files of a motion project's model. Loading finds the .motion
 * file in the project folder, reads it into a new resource set and checks that its first root is a
 * PMC. Saving chooses the target by whether the object already has a resource and whether it is
 * the project model. Every resource set made here maps all extensions to XMI.
 */
package com.dravera.pas.motion.common.logic.model;

import com.dravera.pas.motion.common.logic.exception.InvalidProjectModelException;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.model.ConfigurationModelPackage;
import com.dravera.pas.motion.common.model.PMC;

import java.io.File;
import java.io.IOException;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

/**
 * Reads and writes the model of a motion project. The project model ({@link PMC}) is stored in
 * <code>&lt;project name&gt;.motion</code> in the project folder, each device in a file of its
 * own below <code>devices/</code> (see {@link EMFUtils#initializeDeviceResourceAndSave}). All files
 * are XMI.
 */
public final class EMFResource {

	/**
	 * Static helpers only.
	 */
	private EMFResource() {
	}

	/**
	 * Saves an object of the project. An object that has a resource is saved there; the project
	 * model without a resource gets the project's <code>.motion</code> file in a new resource set;
	 * any other object gets a file of its own below <code>devices/</code>.
	 * 
	 * @param project the project the object belongs to
	 * @param object the object to save
	 * @throws Exception if the file cannot be created or written
	 */
	public static void saveEMFObject(MotionProject project, EObject object) throws Exception {
		Resource resource = object.eResource();

		// An object that already has a resource is written back to that resource's own file.
		if (resource != null) {
			EMFUtils.saveResource(resource);
		} else if (object instanceof PMC) {
			resource = createResourceSet().createResource(getModelFileURI(project));
			resource.getContents().add(object);
			EMFUtils.saveResource(resource);
		} else {
			// Any other object without a resource is passed to EMFUtils together with the project.
			EMFUtils.initializeDeviceResourceAndSave(project, object);
		}
	}

	/**
	 * Loads the project model of an Eclipse project into a new resource set. The devices the model
	 * refers to are loaded from their files when they are first accessed.
	 * 
	 * @param project the Eclipse project
	 * @return the project model, or null if the project has no <code>.motion</code> file
	 * @throws IOException if the file cannot be read
	 * @throws InvalidProjectModelException if the file holds no motion project model
	 */
	public static PMC loadEObject(IProject project) throws IOException, InvalidProjectModelException {
		// A missing or ambiguous model file reaches callers as a null result rather than an
		// exception.
		File modelFile = findModelFile(project);
		if (modelFile == null) {
			return null;
		}

		// The project model's package must be registered before its file can be read.
		ConfigurationModelPackage.eINSTANCE.getNsURI();

		Resource resource;
		try {
			// true loads the file immediately, so read and parse failures surface inside this try.
			resource = createResourceSet().getResource(URI.createFileURI(modelFile.getAbsolutePath()), true);
		} catch (RuntimeException e) {
			// Parser errors come wrapped in a runtime exception.
			Throwable cause = e.getCause() != null ? e.getCause() : e;
			// An I/O failure keeps its type for the caller; any other cause becomes
			// InvalidProjectModelException carrying the project name.
			if (cause instanceof IOException) {
				throw (IOException) cause;
			}
			throw new InvalidProjectModelException("Cannot read " + modelFile + ": " + cause.getMessage(), project.getName()); //$NON-NLS-1$ //$NON-NLS-2$
		}

		// Only the first root is checked; an empty resource gives null, which fails the instanceof
		// test below.
		EObject root = resource.getContents().isEmpty() ? null : resource.getContents().get(0);
		if (!(root instanceof PMC)) {
			throw new InvalidProjectModelException(modelFile + " holds no motion project model.", project.getName()); //$NON-NLS-1$
		}
		return (PMC) root;
	}

	/**
	 * @return the project's <code>.motion</code> file: the one named after the project, else the
	 *         only one in the project folder; null if there is none
	 */
	private static File findModelFile(IProject project) {
		// getLocation can be null, for example for a project that no longer exists; there is then
		// no folder to search.
		IPath location = project.getLocation();
		if (location == null) {
			return null;
		}

		File folder = location.toFile();
		// For a project named Demo, this is Demo plus the extension constant, in the project
		// folder; this file wins over any other model file.
		File named = new File(folder, project.getName() + MotionProject.MOTIONPROJECT_FILE_EXTENSION);
		if (named.isFile()) {
			return named;
		}

		// listFiles gives null when the folder cannot be listed; with zero or several matching
		// files the choice is ambiguous, and null is returned.
		File[] modelFiles = folder.listFiles((dir, name) -> name.endsWith(MotionProject.MOTIONPROJECT_FILE_EXTENSION));
		if (modelFiles != null && modelFiles.length == 1) {
			return modelFiles[0];
		}
		return null;
	}

	/**
	 * @return the URI of the project's <code>.motion</code> file
	 */
	private static URI getModelFileURI(MotionProject project) {
		// Built from the project's location and name: a project named Demo gives Demo plus the
		// extension in its folder. This is where a project model without a resource is first
		// saved.
		IPath file = project.getEclipseProject().getLocation().append(project.getName() + MotionProject.MOTIONPROJECT_FILE_EXTENSION);
		return URI.createFileURI(file.toOSString());
	}

	/**
	 * @return a resource set that reads and writes every file of the project as XMI
	 */
	private static ResourceSet createResourceSet() {
		ResourceSet resourceSet = new ResourceSetImpl();
		// DEFAULT_EXTENSION is the wildcard key, so .motion files, device files and any other
		// extension all use the XMI factory.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put(Resource.Factory.Registry.DEFAULT_EXTENSION,
				new XMIResourceFactoryImpl());
		return resourceSet;
	}
}
