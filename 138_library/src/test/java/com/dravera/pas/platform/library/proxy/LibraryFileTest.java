/*
 * Builds the model library with the EMF factory, then adds and reads elements through this
 * package's proxy classes, which wrap model elements and hand back the model element behind them.
 * Each resource set maps every extension to the platform's XMI resource factory and registers the
 * library package, so save and load both run through that resource and its options. The save
 * passes the encryption option, and a scan of the raw bytes checks that an element name does not
 * appear as plain text.
 */
package com.dravera.pas.platform.library.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.core.xmi.impl.PlatformXMIResourceWithOptions;
import com.dravera.pas.platform.core.xmi.impl.PlatformXMIResourceWithOptionsFactory;
import com.dravera.pas.platform.library.model.PlatformLibraryFactory;
import com.dravera.pas.platform.library.model.PlatformLibraryPackage;
import com.dravera.pas.platform.library.model.internal.PASMessages;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.util.Collections;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Fills a library with elements, values and a reference, writes it as an encrypted library file,
 * reads the file back and finds the elements again through the library's element proxies.
 */
public class LibraryFileTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * A new resource set is made for saving and again for loading, so the loaded library is read
	 * from the file instead of coming back from a resource still held in memory.
	 */
	private static ResourceSet newResourceSet() {
		ResourceSet resourceSet = new ResourceSetImpl();
		// The "*" key covers every extension, which is needed because the file name "PasLibrary"
		// has none.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new PlatformXMIResourceWithOptionsFactory());
		resourceSet.getPackageRegistry().put(PlatformLibraryPackage.eNS_URI, PlatformLibraryPackage.eINSTANCE);
		return resourceSet;
	}

	@Test
	public void elementsAddedToALibraryFileAreFoundAfterLoading() throws Exception {
		com.dravera.pas.platform.library.model.Library library = PlatformLibraryFactory.eINSTANCE.createLibrary();
		library.setName(PASMessages.Library_TopNode);
		library.setVersion("2.1");
		com.dravera.pas.platform.library.model.LibElement root = PlatformLibraryFactory.eINSTANCE.createLibElement();
		root.setName("rootElement");
		library.getChildren().add(root);

		com.dravera.pas.platform.library.model.ILibElement blocks = root.createChild("Blocks");
		// This call gives the element the id "7", which the path "Blocks/E_STOP|7" matches further
		// down.
		com.dravera.pas.platform.library.model.ILibElement stop = blocks.createChild("E_STOP", "7", new LibString("Emergency stop").getModelDataElement());
		blocks.createChild("Channels", new LibInteger(BigInteger.valueOf(2)).getModelDataElement());
		// "/" is the segment separator in paths such as "Blocks/Channels", so it cannot appear in
		// a name.
		assertNull("a name with a path separator is refused", blocks.createChild("a/b"));
		root.createReference("StopLink", stop);
		assertEquals(1, ((com.dravera.pas.platform.library.model.LibElement) stop).getReferenceCount());

		File file = new File(folder.getRoot(), "PasLibrary");
		Resource saved = newResourceSet().createResource(URI.createFileURI(file.getAbsolutePath()));
		saved.getContents().add(library);
		saved.save(Collections.singletonMap(PlatformXMIResourceWithOptions.OPTION_ENCRYPTION, Boolean.TRUE));
		// ISO-8859-1 maps every byte to one character, so any file content can be scanned for the
		// name.
		assertFalse("the library file is encrypted", new String(Files.readAllBytes(file.toPath()), "ISO-8859-1").contains("E_STOP"));

		Resource loaded = newResourceSet().getResource(URI.createFileURI(file.getAbsolutePath()), true);
		com.dravera.pas.platform.library.model.Library loadedLibrary = (com.dravera.pas.platform.library.model.Library) loaded.getContents().get(0);
		assertEquals(PASMessages.Library_TopNode, loadedLibrary.getName());
		assertEquals("2.1", loadedLibrary.getVersion());

		LibElement rootProxy = new LibElement(loadedLibrary.getRootElement());
		// The lowercase "e_stop" still finds "E_STOP", so the name search ignores case.
		ILibElementList found = rootProxy.findElementsByName("e_stop");
		assertEquals(1, found.size());
		ILibElement foundStop = found.get(0);
		assertEquals("7", foundStop.getId());
		assertEquals("Emergency stop", ((LibString) foundStop.getData()).getValue());
		assertEquals(BigInteger.valueOf(2), ((LibInteger) rootProxy.getFirstElement("Blocks/Channels").getData()).getValue());
		assertEquals("E_STOP", rootProxy.getFirstElement("Blocks/E_STOP|7").getName());
		// Same path with a different id after "|": nothing matches, so null is returned.
		assertNull(rootProxy.getFirstElement("Blocks/E_STOP|8"));

		// the reference still points at the element and keeps it from being deleted
		ILibElement link = rootProxy.getFirstElement("StopLink");
		assertTrue(link instanceof LibReference);
		assertEquals("E_STOP", ((LibReference) link).getReferencedElement().getName());
		assertNotNull(foundStop.getParent());
		assertFalse(((com.dravera.pas.platform.library.model.impl.AbstractLibElementImpl) foundStop.getModelElement()).canDelete());
	}
}
