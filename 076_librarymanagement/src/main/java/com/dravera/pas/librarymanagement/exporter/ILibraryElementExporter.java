package com.dravera.pas.librarymanagement.exporter;

import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.platform.model.PVersionObject;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.EObject;

/**
 * Exports model elements as library elements.
 */
public interface ILibraryElementExporter
{

	/**
	 * Supplies the metadata for the element rooted at the given object.
	 */
	public LibraryElementMetadata getLibraryElementMetadata(final PVersionObject root);

	/**
	 * @param element
	 *            a model element that can be exported.
	 * @return the objects to be exported for the element.
	 */
	public Set<PVersionObject> exportLibraryElement(PVersionObject element);

	/**
	 * Returns a list with file contents.
	 */
	public List<String> getSupportingFiles(LibraryElement element, List<EObject> exportAsRootServiceObjects,
			Path pasVersionOfChangableLibrary,
			Map<EObject, EObject> serviceObjectsAsRootServiceObjects, ILibraryLinkTranslator ltrControl);

	/**
	 * @return True if the exported elements have dependencies.
	 */
	public boolean hasDependencies();

	/**
	 * Checks export constraints. Returns a status that can give the reason if
	 * not exportable.
	 */
	public POUExportValidationStatus validate(PVersionObject model);

}
