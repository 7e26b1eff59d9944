package com.dravera.pas.platform.interaspect.interfaceModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.logicaladdress.mapping.model.AgreeMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.MappingFactory;
import com.dravera.pas.platform.logicaladdress.mapping.model.MappingsContainer;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.io.File;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Builds an interface model root and a mapping container (plain and agree mappings between
 * logical addresses), saves each as XMI and loads it back.
 */
public class InterfaceAndMappingModelXmiTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static ResourceSet newResourceSet() {
		ResourceSet resourceSet = new ResourceSetImpl();
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		return resourceSet;
	}

	private EObject saveAndLoad(EObject root, String fileName) throws Exception {
		URI uri = URI.createFileURI(new File(folder.getRoot(), fileName).getAbsolutePath());
		Resource out = newResourceSet().createResource(uri);
		out.getContents().add(root);
		out.save(null);
		Resource in = newResourceSet().getResource(uri, true);
		assertEquals(1, in.getContents().size());
		return in.getContents().get(0);
	}

	@Test
	public void interfaceAndMappingModelsSaveToXmiAndLoadBack() throws Exception {
		InterfaceModelRoot root = InterfaceModelFactory.eINSTANCE.createInterfaceModelRoot();
		root.setId("root-1");
		root.setInterfaceName("Conveyor");
		root.setDisplayName("Conveyor belt");
		root.setAspectID(7);
		root.setSafetytype(Safetytype.SAFEANDSTANDARD);
		root.setInLibrary(true);

		InterfaceModelRoot loadedRoot = (InterfaceModelRoot) saveAndLoad(root, "interfaces.xmi");
		assertEquals("root-1", loadedRoot.getId());
		assertEquals("Conveyor", loadedRoot.getInterfaceName());
		assertEquals("Conveyor belt", loadedRoot.getDisplayName());
		assertEquals(7, loadedRoot.getAspectID());
		assertEquals(Safetytype.SAFEANDSTANDARD, loadedRoot.getSafetytype());
		assertTrue(loadedRoot.isInLibrary());

		MappingFactory mappingFactory = MappingFactory.eINSTANCE;
		MappingsContainer container = mappingFactory.createMappingsContainer();
		Mapping mapping = mappingFactory.createMapping();
		mapping.setOne(new Link("IEC1131:Main/Start:BOOL"));
		mapping.setTwo(new Link("HW:Device1/Input0:BOOL"));
		container.getMappings().add(mapping);
		AgreeMapping agree = mappingFactory.createAgreeMapping();
		agree.setStandard(new Link("IEC1131:Main/Stop:BOOL"));
		agree.setSafe(new Link("IEC1131:Main/SafeStop:SAFEBOOL"));
		agree.setFsOut(new Link("HW:Device1/FsOut0:SAFEBOOL"));
		agree.setLed(new Link("HW:Device1/Led0:BOOL"));
		container.getAgreeMappings().add(agree);

		MappingsContainer loadedContainer = (MappingsContainer) saveAndLoad(container, "mappings.xmi");
		assertEquals(1, loadedContainer.getMappings().size());
		Mapping loadedMapping = loadedContainer.getMappings().get(0);
		assertEquals(new Link("IEC1131:Main/Start:BOOL"), loadedMapping.getOne());
		assertEquals(new Link("HW:Device1/Input0:BOOL"), loadedMapping.getTwo());
		assertEquals(1, loadedContainer.getAgreeMappings().size());
		AgreeMapping loadedAgree = loadedContainer.getAgreeMappings().get(0);
		assertEquals(new Link("IEC1131:Main/Stop:BOOL"), loadedAgree.getStandard());
		assertEquals(new Link("IEC1131:Main/SafeStop:SAFEBOOL"), loadedAgree.getSafe());
		assertEquals(new Link("HW:Device1/FsOut0:SAFEBOOL"), loadedAgree.getFsOut());
		assertEquals(new Link("HW:Device1/Led0:BOOL"), loadedAgree.getLed());
		// The LED is not one of the links an agree mapping connects
		assertEquals(3, loadedAgree.getLinks().size());
	}
}
