/*
 * Builds a small Ecore model in memory and saves one object with a platform resource. It then
 * reads the file through a CRCInputStream and loads it into a fresh resource set. Finally it saves
 * the loaded model again into a CRCOutputStream and compares the two CRCs.
 */
package com.dravera.pas.platform.core.xmi.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A model saved through the platform resource is read back with its content and IDs, and the
 * two ways the loader checks a file give the same CRC: the CRC of the bytes on disk (stream mode)
 * and the CRC of saving the loaded model again without storing a CRC (full loop mode).
 */
public class PlatformXMIResourceCRCTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void savedModelLoadsBackAndBothCrcChecksAgree() throws Exception {
		// The package is built in code, so the test needs no generated model classes.
		EPackage ePackage = EcoreFactory.eINSTANCE.createEPackage();
		ePackage.setName("blocks");
		ePackage.setNsPrefix("blocks");
		ePackage.setNsURI("http://test/blocks");
		EClass blockClass = EcoreFactory.eINSTANCE.createEClass();
		blockClass.setName("Block");
		EAttribute name = EcoreFactory.eINSTANCE.createEAttribute();
		name.setName("name");
		name.setEType(EcorePackage.Literals.ESTRING);
		blockClass.getEStructuralFeatures().add(name);
		ePackage.getEClassifiers().add(blockClass);

		File file = new File(folder.getRoot(), "model.xmi");
		URI uri = URI.createFileURI(file.getAbsolutePath());

		ResourceSet saveSet = new ResourceSetImpl();
		// The resource comes straight from the factory, not from a registry lookup.
		Resource saved = new PlatformXMIResourceFactoryImpl().createResource(uri);
		saveSet.getResources().add(saved);
		EObject block = EcoreUtil.create(blockClass);
		block.eSet(name, "Emergency stop \u00e4");
		saved.getContents().add(block);
		// The ID is read right after the object is added, before any save, and kept to compare
		// with the loaded object's ID.
		String id = ((XMLResource) saved).getID(block);
		assertNotNull("platform resources give their objects UUIDs", id);
		saved.save(null);

		String crcOnDisk;
		// The whole file must be read before getCRCHex is called, or the CRC would cover only the
		// start of the file.
		try (CRCInputStream in = new CRCInputStream(new FileInputStream(file))) {
			byte[] buffer = new byte[256];
			while (in.read(buffer) != -1) {
				// read to the end so the CRC covers the whole file
			}
			crcOnDisk = in.getCRCHex();
		}

		ResourceSet loadSet = new ResourceSetImpl();
		// Only this set's registry knows the package, so registering it here lets the load resolve
		// the namespace the file was written with.
		loadSet.getPackageRegistry().put(ePackage.getNsURI(), ePackage);
		Resource loaded = new PlatformXMIResourceFactoryImpl().createResource(uri);
		loadSet.getResources().add(loaded);
		Map<Object, Object> loadOptions = new HashMap<Object, Object>();
		// With the CRC check off, the load does not depend on a stored CRC; the test compares the
		// CRCs itself.
		loadOptions.put(PlatformXMILoadImpl.CHECK_CRC, Boolean.FALSE);
		loaded.load(loadOptions);

		EObject loadedBlock = loaded.getContents().get(0);
		// The non-ASCII letter checks that the text survives the encoding on both save and load.
		assertEquals("Emergency stop \u00e4", loadedBlock.eGet(loadedBlock.eClass().getEStructuralFeature("name")));
		assertEquals(id, ((XMLResource) loaded).getID(loadedBlock));

		Map<Object, Object> saveOptions = ((XMLResource) loaded).getDefaultSaveOptions();
		// With SAVE_CRC_NO the save impl writes straight through, so only the test's stream
		// computes a CRC and nothing is stored for the file.
		saveOptions.put(PlatformXMIResourceImpl.OPTION_SAVE_CRC, PlatformXMIResourceImpl.SAVE_CRC_NO);
		// No target stream is given; this stream is used only for the CRC of what is written to
		// it.
		CRCOutputStream resaved = new CRCOutputStream(null);
		loaded.save(resaved, saveOptions);
		// Equal CRCs mean that saving the loaded model again writes the same bytes as the file on
		// disk.
		assertEquals(crcOnDisk, resaved.getHexCRC());
	}
}
