/*
 * Runs the whole path from project component to system library file to project library. The system
 * library is pointed at a temporary folder, one component with a dependency is added twice, and
 * the file is read back with a fresh resource set. Its two elements are then added twice to a
 * free-standing project library. The checks cover duplicates, element order, the copied component
 * and where each dependence refers.
 */
package com.dravera.pas.platform.library.logic.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.lib.model.ComponentLibElement;
import com.dravera.pas.platform.lib.model.LibElementDependence;
import com.dravera.pas.platform.lib.model.Library;
import com.dravera.pas.platform.lib.model.LibraryElement;
import com.dravera.pas.platform.lib.model.PlatformLibFactory;
import com.dravera.pas.platform.model.Component;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.PBaseObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A component of a project with one dependency is put into the system library, the saved system
 * library is read back, and its elements are added to a project library, where they are found
 * once each with their dependency pointing inside the project library.
 */
public class LibraryManagersTest {

	/**
	 * A fresh folder per test holds both the project file and the system library file.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static Component component(String id, String name) {
		Component component = FrameworkFactory.eINSTANCE.createComponent();
		component.setId(id);
		component.setName(name);
		return component;
	}

	/**
	 * A plain XMI factory, independent of the manager's resource set, so what is read back comes
	 * from disk.
	 */
	private static ResourceSet newResourceSet() {
		ResourceSet resourceSet = new ResourceSetImpl();
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		return resourceSet;
	}

	@Test
	public void componentGoesToSystemLibraryAndOnToProjectLibrary() throws Exception {
		// Fails if anything in this JVM has already called LibrariesManager.getInstance, because
		// the location is then refused.
		assertTrue(LibrariesManager.setLibraryLocation(folder.getRoot().getAbsolutePath()));

		// the components of a project, saved in the project's file
		Component sensor = component("sensor", "Light curtain");
		Component valve = component("valve", "Safety valve");
		valve.setDependencies(new Component[] { sensor });
		Resource project = newResourceSet().createResource(URI.createFileURI(new File(folder.getRoot(), "project.xmi").getAbsolutePath()));
		project.getContents().add(sensor);
		project.getContents().add(valve);
		// The components sit in a saved resource, as they would in a project.
		project.save(null);

		new ComponentLibraryElementManager().addToSystemLibrary(valve);
		// adding it again leaves the library as it is
		new ComponentLibraryElementManager().addToSystemLibrary(valve);

		// read the saved system library anew
		File file = new File(folder.getRoot(), "SystemLibrary.lib");
		// The first add built two elements, sensor then valve; the second add was matched by id
		// and still saved the file.
		assertTrue(file.exists());
		// A new resource set reads the file itself, not the manager's in-memory library.
		Resource saved = newResourceSet().getResource(URI.createFileURI(file.getAbsolutePath()), true);
		Library systemLibrary = (Library) saved.getContents().get(0);
		List<PBaseObject> elements = new ArrayList<PBaseObject>(systemLibrary.getChildren());
		// Two, not four: the repeated add created no duplicates.
		assertEquals(2, elements.size());
		// Sensor comes first because a dependency is added before its dependent.
		ComponentLibElement sensorElement = (ComponentLibElement) elements.get(0);
		ComponentLibElement valveElement = (ComponentLibElement) elements.get(1);
		assertEquals("Light curtain", sensorElement.getName());
		assertEquals("Safety valve", valveElement.getName());
		// The element holds a copy of the project's component, with the same name.
		assertEquals("Safety valve", ((Component) valveElement.getChild(Component.class)).getName());
		LibElementDependence dependence = (LibElementDependence) valveElement.getChild(LibElementDependence.class);
		// Inside the saved file, the dependence refers to the file's own sensor element.
		assertSame(sensorElement, dependence.getDependencies().get(0));

		// drop both library elements on a project library, twice
		Library projectLibrary = PlatformLibFactory.eINSTANCE.createLibrary();
		ProjectLibraryManager manager = new ProjectLibraryManager(projectLibrary);
		// The list order, sensor then valve, lets the valve copy's dependence be redirected to the
		// project's sensor copy.
		assertTrue(manager.addToProjectLibrary(elements));
		assertTrue(manager.addToProjectLibrary(valveElement));
		// Still two, because the second add found the valve by its id.
		assertEquals(2, projectLibrary.getChildren().size());

		// The originals are outside the project library, so find matches them by id and returns
		// the project copies.
		LibraryElement valveInProject = LibraryContents.find(projectLibrary, valveElement);
		LibraryElement sensorInProject = LibraryContents.find(projectLibrary, sensorElement);
		assertEquals("Safety valve", valveInProject.getName());
		assertSame(projectLibrary, valveInProject.getParent());
		LibElementDependence projectDependence = (LibElementDependence) valveInProject.getChild(LibElementDependence.class);
		// The dependence now points inside the project library, not at the system library's
		// element.
		assertSame(sensorInProject, projectDependence.getDependencies().get(0));
	}
}
