/*
 * Checks that three EMF models survive a save to XMI and a load back from files in a temporary
 * folder: the attributes of an interface model root, the links of plain and agree mappings, and a
 * graph of references spread over three resources. Loading always uses a fresh ResourceSet, so
 * every value checked comes from parsing a file, not from objects still in memory. The first two
 * models go through saveAndLoad, one root per file. The three-file graph is saved through one
 * shared ResourceSet; only the connection file is then loaded, and the other two are reached by
 * following references.
 */
package com.dravera.pas.platform.interaspect.interfaceModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.interaspect.connection.model.ConnectionConfiguration;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionFactory;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionModelRoot;
import com.dravera.pas.platform.interaspect.connection.model.IACAgreeConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;
import com.dravera.pas.platform.logicaladdress.mapping.model.AgreeMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.MappingFactory;
import com.dravera.pas.platform.logicaladdress.mapping.model.MappingsContainer;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.io.File;
import java.util.Arrays;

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
 * Builds an interface model root, a mapping container (plain and agree mappings between
 * logical addresses) and an interface connection model (ICM interfaces for domain interfaces,
 * connected in a connection model, in three files), saves each as XMI and loads it back.
 */
public class InterfaceAndMappingModelXmiTest {

	/**
	 * JUnit creates a fresh folder before the test and deletes it afterwards, so the fixed file
	 * names never meet files left by an earlier run.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static ResourceSet newResourceSet() {
		ResourceSet resourceSet = new ResourceSetImpl();
		// The "*" key maps every file extension to the XMI factory, so creating and loading these
		// files never depends on factories registered elsewhere.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		return resourceSet;
	}

	/**
	 * Adding root makes it the content of the new resource. Reading back through a second
	 * ResourceSet forces a real parse of the saved file, and the size check guards the cast each
	 * caller applies to the one returned root.
	 */
	private EObject saveAndLoad(EObject root, String fileName) throws Exception {
		URI uri = URI.createFileURI(new File(folder.getRoot(), fileName).getAbsolutePath());
		Resource out = newResourceSet().createResource(uri);
		out.getContents().add(root);
		out.save(null);
		Resource in = newResourceSet().getResource(uri, true);
		assertEquals(1, in.getContents().size());
		return in.getContents().get(0);
	}

	/**
	 * Built exactly as in saveAndLoad, so the three-file part saves to and later reloads the very
	 * same absolute URIs.
	 */
	private URI fileUri(String fileName) {
		return URI.createFileURI(new File(folder.getRoot(), fileName).getAbsolutePath());
	}

	@Test
	public void interfaceAndMappingModelsSaveToXmiAndLoadBack() throws Exception {
		// Each attribute gets its own distinct value, so an attribute dropped on save or on load
		// shows up as a failed assertion below.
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
		// The assertions below compare a freshly built Link with the loaded one, so they rely on
		// Link equality by value, not by identity.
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

		// Interface connection model: ICM interfaces standing for domain interfaces, connected in a
		// connection model, each in its own file
		ResourceSet resourceSet = newResourceSet();
		// All three resources share one ResourceSet, so that on save a reference from one file to
		// an object in another is written as a reference into that other file.
		Resource domainResource = resourceSet.createResource(fileUri("domain.xmi"));
		Resource icmResource = resourceSet.createResource(fileUri("icm.xmi"));
		Resource connectionResource = resourceSet.createResource(fileUri("connections.xmi"));
		InterfaceModelRoot device = InterfaceModelFactory.eINSTANCE.createInterfaceModelRoot();
		device.setId("device-1");
		device.setInterfaceName("Device1");
		domainResource.getContents().add(device);
		InterfaceModelRoot icm = InterfaceModelFactory.eINSTANCE.createInterfaceModelRoot();
		icmResource.getContents().add(icm);
		ICMInterface deviceInterface = InterfaceModelFactory.eINSTANCE.createICMInterface();
		deviceInterface.setId("icm-1");
		deviceInterface.setInterfaceName("Device1");
		deviceInterface.setAspectID(3);
		deviceInterface.setEditorID("device.editor");
		deviceInterface.setContainedDomainObjectID("device-1");
		deviceInterface.setInput(true);
		icm.getInterfaces().add(deviceInterface);
		// Only the domain side of this link is set here. After reloading, the test expects
		// getContainedDomainObject on the ICM interface to return the device as well, alongside
		// the id text stored above.
		device.setContainingICMInterface(deviceInterface);
		ICMInterface variable = InterfaceModelFactory.eINSTANCE.createICMInterface();
		variable.setId("icm-2");
		variable.setInterfaceName("Main.Start");
		variable.setAspectID(4);
		icm.getInterfaces().add(variable);
		// Standard and safe point at interfaces already held by the ICM root; this agree interface
		// becomes the third entry of that list, at index 2.
		ICMAgreeInterface agreeSide = InterfaceModelFactory.eINSTANCE.createICMAgreeInterface();
		agreeSide.setId("icm-3");
		agreeSide.setStandard(variable);
		agreeSide.setSafe(deviceInterface);
		icm.getInterfaces().add(agreeSide);
		ICMInterface program = InterfaceModelFactory.eINSTANCE.createICMInterface();
		program.setInterfaceName("Main");
		icm.getInterfaces().add(program);
		ICMInterface runtimeProgram = InterfaceModelFactory.eINSTANCE.createICMInterface();
		runtimeProgram.setInterfaceName("Main_1");
		// Only typeRef is set on runtimeProgram. After reloading, program is nonetheless expected
		// to list runtimeProgram among its instances.
		runtimeProgram.setTypeRef(program);
		icm.getInterfaces().add(runtimeProgram);

		ConnectionModelRoot connections = ConnectionFactory.eINSTANCE.createConnectionModelRoot();
		connectionResource.getContents().add(connections);
		IACVarToVarConnection varToVar = ConnectionFactory.eINSTANCE.createIACVarToVarConnection();
		varToVar.setId("conn-1");
		varToVar.setName("Start");
		ConnectionConfiguration configuration = ConnectionFactory.eINSTANCE.createConnectionConfiguration();
		configuration.setCycleTime(10);
		configuration.setTimeout(22);
		varToVar.setConfiguration(configuration);
		// References and their ids are kept as two parallel lists in the same order, icm-2 then
		// icm-1; the reload checks that the id list keeps that order.
		varToVar.getConnectedInterfaces().add(variable);
		varToVar.getConnectedInterfaces().add(deviceInterface);
		varToVar.getConnectedInterfaceIds().add("icm-2");
		varToVar.getConnectedInterfaceIds().add("icm-1");
		varToVar.setLeft(variable);
		varToVar.setRight(deviceInterface);
		connections.getConnections().add(varToVar);
		// The variable's own connection and peer lists are filled by hand as well, and the reload
		// checks that both come back.
		variable.getConnections().add(varToVar);
		variable.getConnectedInterfaces().add(deviceInterface);
		IACAgreeConnection agreeConnection = ConnectionFactory.eINSTANCE.createIACAgreeConnection();
		agreeConnection.setAgreeSide(agreeSide);
		agreeConnection.setFsOutputSide(deviceInterface);
		connections.getConnections().add(agreeConnection);
		// Every resource in the set is saved, not only the connection file. The other files hold
		// the objects its references point at, and without them those references could not be
		// resolved on load.
		for (Resource resource : resourceSet.getResources()) {
			resource.save(null);
		}

		ResourceSet loadedSet = newResourceSet();
		// Only connections.xmi is loaded directly; icm.xmi and domain.xmi are read into loadedSet
		// when the test first follows a reference into them.
		ConnectionModelRoot loadedConnections = (ConnectionModelRoot) loadedSet.getResource(fileUri("connections.xmi"), true).getContents().get(0);
		assertEquals(2, loadedConnections.getConnections().size());
		IACVarToVarConnection loadedVarToVar = (IACVarToVarConnection) loadedConnections.getConnections().get(0);
		assertEquals("Start", loadedVarToVar.getName());
		assertEquals(10, loadedVarToVar.getConfiguration().getCycleTime());
		assertEquals(22, loadedVarToVar.getConfiguration().getTimeout());
		assertEquals(Arrays.asList("icm-2", "icm-1"), loadedVarToVar.getConnectedInterfaceIds());
		// These are expected to be the variable and the device interface, the two interfaces
		// connected in that order before saving.
		ICMInterface loadedVariable = (ICMInterface) loadedVarToVar.getIMInterfaceOne();
		ICMInterface loadedDeviceInterface = (ICMInterface) loadedVarToVar.getIMInterfaceTwo();
		assertEquals("Main.Start", loadedVariable.getInterfaceName());
		// EMF objects compare by identity. These checks pass only if every reference to the same
		// saved object resolves to one single loaded instance.
		assertEquals(loadedVariable, loadedVarToVar.getLeft());
		assertEquals(loadedDeviceInterface, loadedVarToVar.getRight());
		assertEquals(loadedVarToVar, loadedVariable.getConnections().get(0));
		assertEquals(loadedDeviceInterface, loadedVariable.getConnectedInterfaces().get(0));
		assertEquals("device.editor", loadedDeviceInterface.getEditorID());
		assertEquals("device-1", loadedDeviceInterface.getContainedDomainObjectID());
		assertTrue(loadedDeviceInterface.isInput());
		// Reaching the domain object resolves a reference into domain.xmi, whose root must carry
		// the name and the back reference set before saving.
		IMInterface loadedDevice = loadedDeviceInterface.getContainedDomainObject();
		assertEquals("Device1", loadedDevice.getInterfaceName());
		assertEquals(loadedDeviceInterface, loadedDevice.getContainingICMInterface());
		IACAgreeConnection loadedAgreeConnection = (IACAgreeConnection) loadedConnections.getConnections().get(1);
		ICMAgreeInterface loadedAgreeSide = (ICMAgreeInterface) loadedAgreeConnection.getAgreeSide();
		assertEquals(loadedVariable, loadedAgreeSide.getStandard());
		assertEquals(loadedDeviceInterface, loadedAgreeSide.getSafe());
		assertEquals(loadedDeviceInterface, loadedAgreeConnection.getFsOutputSide());
		InterfaceModelRoot loadedIcm = (InterfaceModelRoot) loadedVariable.eContainer();
		// Interfaces were added as deviceInterface, variable, agreeSide, program and
		// runtimeProgram. Index 3 is therefore program, and its first instance is runtimeProgram,
		// named Main_1.
		ICMInterface loadedProgram = (ICMInterface) loadedIcm.getInterfaces().get(3);
		assertEquals("Main_1", loadedProgram.getInstances().get(0).getInterfaceName());
		assertEquals(loadedProgram, loadedProgram.getInstances().get(0).getTypeRef());
		// Releasing the domain object leaves its ICM interface empty
		loadedDevice.setContainingICMInterface(null);
		// Clearing one end of the link is expected to clear the other end too, leaving both sides
		// null.
		assertNull(loadedDeviceInterface.getContainedDomainObject());
		assertNull(loadedDevice.getContainingICMInterface());
	}
}
