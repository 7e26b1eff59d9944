/*
 * Round-trips a two-child library through an XMI file and checks what survives: each kind of
 * library data keeps its class, id, property id and bytes, the property map and the child list
 * still share one loaded object per entry, and a cross reference points at the loaded element. The
 * loaded element is then searched with each search type.
 */
package com.dravera.pas.platform.lib.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.core.utils.Utils;
import com.dravera.pas.platform.lib.model.search.LibSearchData;
import com.dravera.pas.platform.lib.model.search.LibrarySearchTypes;

import java.io.File;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Builds a library with one object of every class of the model, saves it as XMI, loads it back
 * and searches the loaded component for its property values.
 */
public class PlatformLibXmiTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static ResourceSet newResourceSet() {
		ResourceSet resourceSet = new ResourceSetImpl();
		// Maps the lib file extension to the XMI factory, so the resource for Valves.lib is
		// written and parsed as XMI.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("lib", new XMIResourceFactoryImpl());
		return resourceSet;
	}

	/**
	 * Gives each data object an id taken from its property id, so property 3 gets id data3. The
	 * value is stored as the bytes from Utils.toBytes, and the checks after loading decode them
	 * with Utils.toObject.
	 */
	private static <T extends LibraryData> T data(T data, int propertyId, Object value) throws Exception {
		data.setId("data" + propertyId);
		data.setPropertyId(propertyId);
		data.setData(Utils.toBytes(value));
		return data;
	}

	@Test
	public void everyKindSavesToXmiAndLoadsBack() throws Exception {
		PlatformLibFactory factory = PlatformLibFactory.eINSTANCE;
		Date date = new GregorianCalendar(2021, 2, 14).getTime();

		Library library = factory.createLibrary();
		library.setId("lib");
		library.setName("Valves");
		ComponentLibElement element = factory.createComponentLibElement();
		element.setId("element");
		element.setName("Safety valve");
		library.getChildren().add(element);

		// Property ids run from 1 to 6 in array order, and the loop after loading relies on this
		// to find each entry by index.
		LibraryData[] data = {
			data(factory.createStringLibData(), 1, "Safety valve DN50"),
			data(factory.createDateLibData(), 2, date),
			data(factory.createIntegerLibData(), 3, 7),
			data(factory.createDoubleLibData(), 4, 2.5d),
			data(factory.createLongLibData(), 5, 9000000000L),
			data(factory.createFloatLibData(), 6, 1.25f) };
		for (LibraryData libraryData : data) {
			element.addProperty(libraryData);
			// The map holds a second reference to each object that addProperty received, so after
			// loading both places must resolve to one instance.
			element.getPropertyItems().put("property" + libraryData.getPropertyId(), libraryData);
		}

		LibElementDependence dependence = factory.createLibElementDependence();
		dependence.setId("dependence");
		// This must be a plain reference, not containment. Otherwise the element would move out of
		// the library's children, and the child count and order checked after loading would
		// change.
		dependence.getDependencies().add(element);
		library.getChildren().add(dependence);

		URI uri = URI.createFileURI(new File(folder.getRoot(), "Valves.lib").getAbsolutePath());
		Resource saved = newResourceSet().createResource(uri);
		saved.getContents().add(library);
		saved.save(Collections.EMPTY_MAP);

		// A fresh resource set makes getResource load from disk instead of returning the resource
		// saved above, which is why the loaded library must be a different instance.
		Resource loaded = newResourceSet().getResource(uri, true);
		Library loadedLibrary = (Library) loaded.getContents().get(0);
		assertNotSame(library, loadedLibrary);
		assertEquals("Valves", loadedLibrary.getName());
		assertEquals(2, loadedLibrary.getChildren().size());

		ComponentLibElement loadedElement = (ComponentLibElement) loadedLibrary.getChildren().get(0);
		assertEquals("Safety valve", loadedElement.getName());
		assertEquals(6, loadedElement.getPropertyItems().size());
		for (int i = 0; i < data.length; i++) {
			// Keys use i + 1 because property ids start at 1.
			LibraryData loadedData = loadedElement.getPropertyItems().get("property" + (i + 1));
			assertSame(loadedElement.getChildren().get(i), loadedData);
			assertEquals(data[i].eClass(), loadedData.eClass());
			assertEquals(data[i].getId(), loadedData.getId());
			assertEquals(data[i].getPropertyId(), loadedData.getPropertyId());
			// Compares the serialized bytes element by element, because the loaded arrays are new
			// objects.
			assertArrayEquals(data[i].getData(), loadedData.getData());
		}
		assertEquals(date, Utils.toObject(loadedElement.getPropertyItems().get("property2").getData()));
		// The dependence must resolve to the loaded element, not the original one saved above.
		assertSame(loadedElement, ((LibElementDependence) loadedLibrary.getChildren().get(1)).getDependencies().get(0));

		// The loaded component finds its values through the searches of each kind of data.
		assertTrue(loadedElement.search(new LibSearchData[] { new LibSearchData("DN50", LibrarySearchTypes.FullStringMatch, 1) }));
		// The search date carries a time of day while the stored date has none, and the test still
		// expects a match.
		assertTrue(loadedElement.search(new LibSearchData[] { new LibSearchData(new GregorianCalendar(2021, 2, 14, 9, 30).getTime(), LibrarySearchTypes.DateMatch, 2) }));
		assertTrue(loadedElement.search(new LibSearchData[] { new LibSearchData(7, LibrarySearchTypes.IntegerMatch, 3) }));
		assertTrue(loadedElement.search(new LibSearchData[] { new LibSearchData(2.5d, LibrarySearchTypes.FullStringMatch, 4) }));
		// In the base isValid, PropertyMatchOnly needs only the property id to agree, so the null
		// search object is never compared.
		assertTrue(loadedElement.search(new LibSearchData[] { new LibSearchData(null, LibrarySearchTypes.PropertyMatchOnly, 5) }));
		// Property 6 holds 1.25f, so a search for 1.5f must fail.
		assertFalse(loadedElement.search(new LibSearchData[] { new LibSearchData(1.5f, LibrarySearchTypes.FullStringMatch, 6) }));
		// The value 7 lives on property 3, while property 4 holds 2.5, so the same search against
		// id 4 must fail.
		assertFalse(loadedElement.search(new LibSearchData[] { new LibSearchData(7, LibrarySearchTypes.IntegerMatch, 4) }));
	}
}
