/*
 * Checks that a POU container and a function block saved in the platform XMI format can be read
 * back in a fresh resource set, with the POU found through the container. The test starts a
 * workspace and makes the project and its two folders. It writes both objects with one resource
 * set and reads the container back with another.
 */
package com.dravera.pas.iec1131.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesFactory;
import com.dravera.pas.platform.core.xmi.impl.PlatformXMIFactoryImpl;
import com.dravera.pas.testsupport.EquinoxWorkspace;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.Collections;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.junit.Test;

/**
 * A POU container and a function block in its own folder below it are written as the project
 * writes its files (platform XMI); the container read again in a new resource set finds the POU
 * in its folder, with its type, language, protection and certification.
 */
public class ProgModelXmiTest {

	@Test
	public void pouIsWrittenAndFoundAgainByItsContainer() throws Exception {
		EquinoxWorkspace.start();
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("IecProject");
		// The project may remain from an earlier test in the same workspace, so it is created only
		// when missing; it is opened either way.
		if (!project.exists()) {
			project.create(null);
		}
		project.open(null);
		project.getFolder("POUs").create(true, true, null);
		// The POU's file goes one folder below the container's, in a folder named like the POU.
		project.getFolder("POUs/Conveyor").create(true, true, null);

		// Writing and reading use separate resource sets, so the read cannot be served by objects
		// still held in memory.
		ResourceSet written = resourceSet();
		POUContainer container = ProgFactory.eINSTANCE.createPOUContainer();
		container.setName("POUs");
		save(written, "IecProject/POUs/POUs.poucontainerxmi", container);
		Program pou = ProgFactory.eINSTANCE.createProgram();
		pou.setName("Conveyor");
		pou.setType(ProgramType.FUNCTION_BLOCK_LITERAL);
		pou.setLanguage(POULanguage.ST);
		POUProtectionProperty protection = SystementitiesFactory.eINSTANCE.createPOUProtectionProperty();
		protection.setProtectionStatus(ProtectionStatus.READ_CERTIFY);
		pou.setPouProtectionProperty(protection);
		CertifyProperty certify = ProgFactory.eINSTANCE.createCertifyProperty();
		certify.setCertifiedBy("Inspector");
		pou.setCertifyProperty(certify);
		// The POU is saved in its own file, not inside the container's resource.
		save(written, "IecProject/POUs/Conveyor/Conveyor.pouxmi", pou);

		ResourceSet read = resourceSet();
		// An editing domain is attached to the read resource set before anything is loaded from
		// it.
		TransactionalEditingDomain.Factory.INSTANCE.createEditingDomain(read);
		POUContainer readContainer = (POUContainer) read
				.getResource(URI.createPlatformResourceURI("IecProject/POUs/POUs.poucontainerxmi", true), true)
				.getContents().get(0);
		// The container must find exactly one child, the POU written above, and each checked value
		// must survive the round trip.
		List<PBaseObject> children = readContainer.loadChildren();
		assertEquals(1, children.size());
		Program readPou = (Program) children.get(0);
		assertEquals("Conveyor", readPou.getName());
		assertEquals(ProgramType.FUNCTION_BLOCK_LITERAL, readPou.getType());
		assertEquals(POULanguage.ST, readPou.getLanguage());
		assertEquals(ProtectionStatus.READ_CERTIFY, readPou.getPouProtectionProperty().getProtectionStatus());
		assertEquals("Inspector", readPou.getCertifyProperty().getCertifiedBy());
		// getFolder must yield the Conveyor folder below POUs; only the end of its path is
		// compared.
		assertTrue(readPou.getFolder().getFullPath().toString().endsWith("POUs/Conveyor"));
	}

	private static ResourceSet resourceSet() {
		ResourceSet resourceSet = new ResourceSetImpl();
		// The "*" key maps every file extension to the platform XMI factory, so both
		// .poucontainerxmi and .pouxmi files use it.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new PlatformXMIFactoryImpl());
		return resourceSet;
	}

	private static void save(ResourceSet resourceSet, String path, PBaseObject object) throws Exception {
		// Each object becomes the sole root of a new resource at its own platform URI and is saved
		// with default options.
		Resource resource = resourceSet.createResource(URI.createPlatformResourceURI(path, true));
		resource.getContents().add(object);
		resource.save(Collections.emptyMap());
	}
}
