/*
 * Checks that a platform model project survives a save and reload as XMI across several files. The
 * project is built with one object of each kind, its references are set, and fresh ids are given.
 * Two children go into resources of their own before every resource is saved. A fresh resource set
 * then loads only the project file and resolves the rest, and the test compares structure,
 * attribute values, ids, parent links, cross references and the collector and nested-child
 * queries.
 */
package com.dravera.pas.platform.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.model.visitors.ChildrenByTypeCollector;

import java.io.File;
import java.util.Date;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Builds a project with an object of every kind the platform model defines, keeps some children
 * in files of their own as the platform does, saves everything as XMI and loads it back.
 */
public class PlatformModelXmiTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static ResourceSet newResourceSet() {
		ResourceSet resourceSet = new ResourceSetImpl();
		// The wildcard maps every file extension to XMI, so the platform's own extensions such as
		// .config, .folder and .device_config load without a factory of their own.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		return resourceSet;
	}

	private URI uri(String name) {
		return URI.createFileURI(new File(folder.getRoot(), name).getAbsolutePath());
	}

	@Test
	public void everyKindSavesToXmiAndLoadsBack() throws Exception {
		FrameworkFactory factory = FrameworkFactory.eINSTANCE;
		// A fixed date, so the loaded value can be compared exactly.
		Date created = new Date(1_600_000_000_000L);

		Project project = factory.createProject();
		project.setName("Plant");
		project.setAuthor("Tester");
		project.setVersion(3);
		project.setCreationDate(created);
		project.setLastModificationDate(created);
		ProjectProtection protection = factory.createProjectProtection();
		protection.setAccessLevel(1);
		project.setProjectProtection(protection);

		User user = factory.createUser();
		user.setName("operator");
		project.setUser(user);

		Folder devices = factory.createFolder();
		devices.setName("Devices");
		Component base = factory.createComponent();
		base.setName("Base");
		Component drives = factory.createComponent();
		drives.setName("Drives");
		// A cross reference between siblings; after loading it must point at the loaded Base
		// object, not the original.
		drives.setDependencies(new Component[] { base });
		Application application = factory.createApplication();
		application.setName("Main");
		application.setComment("first line\nsecond line");
		Aspect aspect = factory.createAspect();
		aspect.setName("Diagnostics");
		ParentSideOfReference container = factory.createParentSideOfReference();
		container.setName("Configurations");
		ChildSideOfReference configuration = factory.createChildSideOfReference();
		configuration.setName("Config1");
		configuration.setVersionLabel("1.0");
		// Both sides of the link are set by hand, so the test does not rely on the model keeping
		// them in step.
		configuration.setParentLink(container);
		container.getChildrenLink().add(configuration);
		PObject plain = factory.createPObject();
		plain.setName("Plain");
		PVersionObject versioned = factory.createPVersionObject();
		versioned.setName("Versioned");
		PBaseObject leaf = factory.createPBaseObject();
		leaf.setObjectType("Leaf");

		project.getChildren().add(user);
		project.getChildren().add(devices);
		project.getChildren().add(base);
		project.getChildren().add(drives);
		project.getChildren().add(application);
		project.getChildren().add(aspect);
		project.getChildren().add(container);
		devices.getChildren().add(plain);
		devices.getChildren().add(versioned);
		versioned.getChildren().add(leaf);
		// Gives every object an id; the later lookups by id rely on the ids surviving the save.
		Utils.populateNewIDs(project);

		// The project file holds the project; the devices folder and the configuration have files
		// of their own, the configuration pointing back to its container.
		ResourceSet resourceSet = newResourceSet();
		Resource projectResource = resourceSet.createResource(uri("pasproject.config"));
		projectResource.getContents().add(project);
		// Adding the folder to its own resource's contents puts it in a separate file while it
		// stays a child of the project.
		Resource devicesResource = resourceSet.createResource(uri("devices/devices.folder"));
		devicesResource.getContents().add(devices);
		Resource configurationResource = resourceSet.createResource(uri("Configurations/Config1.device_config"));
		configurationResource.getContents().add(configuration);
		for (Resource resource : resourceSet.getResources()) {
			// Each of the three resources is saved with default options.
			resource.save(null);
		}

		ResourceSet loadSet = newResourceSet();
		Project loaded = (Project) loadSet.getResource(uri("pasproject.config"), true).getContents().get(0);
		// Only the project file is loaded explicitly; resolving everything pulls in the other two
		// files, which the count of three resources checks.
		EcoreUtil.resolveAll(loadSet);

		assertNotSame(project, loaded);
		// EcoreUtil.equals compares the two trees structurally, attribute by attribute and
		// reference by reference.
		assertTrue(EcoreUtil.equals(project, loaded));
		assertEquals(3, loadSet.getResources().size());
		assertEquals("Plant", loaded.getName());
		assertEquals(created, loaded.getCreationDate());
		assertEquals(1, loaded.getProjectProtection().getAccessLevel());
		assertEquals("operator", loaded.getUser().getName());
		// The project never had an object type set, so the loaded object gets one on its own.
		assertEquals("ProjectImpl", loaded.getObjectType());

		Folder loadedDevices = (Folder) loaded.getChild(Folder.class);
		// The folder must come back from its own file, and its project link must still lead to the
		// loaded project.
		assertEquals(uri("devices/devices.folder"), loadedDevices.eResource().getURI());
		assertSame(loaded, loadedDevices.getProject());
		// The leaf sits below the versioned object in the folder's file, so finding it by id shows
		// the lookup crosses the file boundary.
		assertEquals("Leaf", loaded.getChildById(leaf.getId()).getObjectType());
		assertSame(loadedDevices, loaded.getChildById(versioned.getId()).getParent());

		Component loadedDrives = (Component) loaded.getChild("Drives");
		assertArrayEquals(new Component[] { (Component) loaded.getChild("Base") }, loadedDrives.getDependencies());

		ParentSideOfReference loadedContainer = (ParentSideOfReference) loaded.getChild(ParentSideOfReference.class);
		ChildSideOfReference loadedConfiguration = loadedContainer.getChildrenLink().get(0);
		assertEquals(uri("Configurations/Config1.device_config"), loadedConfiguration.eResource().getURI());
		// The configuration must load from its own file and still point back to its container.
		assertSame(loadedContainer, loadedConfiguration.getParentLink());
		// The line break in the comment must survive the XMI round trip.
		assertEquals("first line\nsecond line", ((PVersionObject) loaded.getChild(Application.class)).getComment());

		// With false, the walk does not go below a collected version object, and the project
		// itself is never collected.
		ChildrenByTypeCollector<PVersionObject> collector = new ChildrenByTypeCollector<>(PVersionObject.class, false);
		loaded.accept(collector);
		assertEquals(5, collector.getResult().size());
		// getAllNestedChildren gives one more than the collector; the count depends on which model
		// kinds are version objects.
		assertEquals(6, loaded.getAllNestedChildren(PVersionObject.class).size());
	}
}
