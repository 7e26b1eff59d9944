/*
 * Builds a project from two resources in a temporary folder, one for the model and one for the
 * device. It changes a drive parameter through an undo context, undoes and redoes it through the
 * global operation history, and renames the drive without undo support. It then saves the device
 * file and reads it into a fresh resource set to check that both changes were persisted.
 */
package com.dravera.pas.motion.common.logic.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.motion.common.logic.model.emfmodifiers.SetMotionDeviceNameModifier;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.model.ConfigurationModelFactory;
import com.dravera.pas.motion.common.model.DeviceType;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.PMC;

import java.io.File;

import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.ObjectUndoContext;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Changes a project's drive through the modifier service as the editors do: a drive parameter is
 * set as an undoable operation, undone and redone through the operation history; the
 * device is renamed without undo; the device file is saved and read back. (The project's
 * transactional editing domain is left out: EMF Transaction runs only inside the OSGi framework,
 * so the model is changed the way objects outside an editing domain are.)
 */
public class EMFResourceModifierTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void changesTheProjectModelWithUndoAndRedo() throws Exception {
		// A project as it lies on disk: the project model and one drive in its device file.
		ResourceSet resourceSet = newResourceSet();
		File projectFolder = folder.newFolder("Line1");
		// The drive lies in a device file of its own, so that this file alone can be saved and
		// checked later.
		Resource deviceResource = resourceSet.createResource(URI.createFileURI(new File(projectFolder, "devices/Axis1.device").getPath()));
		Resource modelResource = resourceSet.createResource(URI.createFileURI(new File(projectFolder, "Line1.motion").getPath()));

		MotionDevice drive = ConfigurationModelFactory.eINSTANCE.createMotionDevice();
		drive.setName("Axis1");
		drive.setDeviceType(DeviceType.PMCPROTEGOD);
		drive.setDriveMotionCapability(ConfigurationModelFactory.eINSTANCE.createDriveMotionCapability());
		deviceResource.getContents().add(drive);

		PMC pmc = ConfigurationModelFactory.eINSTANCE.createPMC();
		pmc.getMotionDevices().add(drive);
		modelResource.getContents().add(pmc);

		MotionProject project = new MotionProject(null, pmc);

		// An editor sets a drive parameter in its undo context.
		ObjectUndoContext editorContext = new ObjectUndoContext(project);
		DriveMotionCapabilityHelper helper = new DriveMotionCapabilityHelper(drive);
		helper.setDriveParameterWithUndoSupport("VBUS", "560", editorContext);
		assertEquals("560", helper.getDriveParameterValue("VBUS"));

		IOperationHistory history = OperationHistoryFactory.getOperationHistory();
		assertTrue(history.canUndo(editorContext));
		history.undo(editorContext, null, null);
		// Undo removes the parameter altogether; it does not restore an empty value.
		assertFalse(helper.driveParameterExists("VBUS"));
		history.redo(editorContext, null, null);
		assertEquals("560", helper.getDriveParameterValue("VBUS"));

		// Changes without undo support leave the editor's history alone.
		assertTrue(EMFResourceModifier.modifyWithoutUndoRedoSupport(new SetMotionDeviceNameModifier(drive, "Feed axis")));
		assertEquals("Feed axis", drive.getName());
		// Exactly one operation, the parameter change, is in the editor's undo history, so the
		// rename added none.
		assertEquals(1, history.getUndoHistory(editorContext).length);

		// The device file holds the changes.
		EMFUtils.saveResource(drive.eResource());
		// A new resource set forces the values to come from the file rather than from the objects
		// still held in memory.
		Resource reloaded = newResourceSet().getResource(deviceResource.getURI(), true);
		MotionDevice savedDrive = (MotionDevice) reloaded.getContents().get(0);
		assertEquals("560", new DriveMotionCapabilityHelper(savedDrive).getDriveParameterValue("VBUS"));
		assertEquals("Feed axis", savedDrive.getName());
		// A parameter that was never set must not appear after saving.
		assertNull(new DriveMotionCapabilityHelper(savedDrive).getDriveParameter("MPOLES"));
	}

	private static ResourceSet newResourceSet() {
		ResourceSet resourceSet = new ResourceSetImpl();
		// Mapping "*" to XMI lets the .device and .motion files load without factories registered
		// by plugins.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		return resourceSet;
	}
}
