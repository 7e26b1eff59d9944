/*
 * Checks that the diagram updater keeps a notation diagram in step with a hardware device's
 * modules. The test builds a device with one row holding a head module and creates the diagram. It
 * checks each view against its element and against the edit part the factory makes for it. It then
 * adds an I/O module and removes the head module, synchronizing after each change.
 */
package com.dravera.pas.hwconfig.diagram.gmfgen.part;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.HeadModuleEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.HwconfigEditPartFactory;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.IOModuleEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.ModuleContainerEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.ModuleContainerModuleContainerCompartmentEditPart;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HeadModule;
import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.ModuleContainer;

import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;
import org.junit.Test;

/**
 * The hardware configuration diagram shows the device's modules: the diagram made for a device has
 * a node for its row with a compartment holding its head module; an I/O module added to the row
 * (as the palette's tool adds it) gets its node after the head module, with the I/O module's edit
 * part, and a removed module loses its node.
 */
public class HwconfigDiagramUpdaterTest {

	@Test
	public void addedModuleShowsInTheDiagram() {
		HwconfigFactory factory = HwconfigFactory.eINSTANCE;
		HardwareDevice device = factory.createHardwareDevice();
		ModuleContainer row = factory.createModuleContainer();
		device.getDeviceParts().add(row);
		HeadModule head = factory.createHeadModule();
		row.getModules().add(head);

		Diagram diagram = HwconfigDiagramUpdater.createDiagram(device, "PLC_1.hwconfig_notation");
		assertSame(device, diagram.getElement());
		// The diagram is built directly from the model, so right after creation nothing is out of
		// step.
		assertFalse(HwconfigDiagramUpdater.needsSynchronize(diagram));
		HwconfigEditPartFactory factoryOfParts = new HwconfigEditPartFactory();
		View rowView = (View) diagram.getChildren().get(0);
		assertSame(row, rowView.getElement());
		assertTrue(factoryOfParts.createEditPart(null, rowView) instanceof ModuleContainerEditPart);
		// The row's first child is its compartment, and module views sit inside it rather than
		// directly under the row view.
		View compartment = (View) rowView.getChildren().get(0);
		assertTrue(factoryOfParts.createEditPart(null, compartment) instanceof ModuleContainerModuleContainerCompartmentEditPart);
		assertEquals(1, compartment.getChildren().size());
		assertTrue(factoryOfParts.createEditPart(null, (View) compartment.getChildren().get(0)) instanceof HeadModuleEditPart);

		IOModule ioModule = factory.createIOModule();
		row.getModules().add(ioModule);
		// Changing only the model leaves the diagram as it was, and needsSynchronize reports the
		// difference until synchronize runs.
		assertTrue(HwconfigDiagramUpdater.needsSynchronize(diagram));
		HwconfigDiagramUpdater.synchronize(diagram);
		assertEquals(2, compartment.getChildren().size());
		// The new module's view comes second, after the head module, matching its place in the
		// row's module list.
		View moduleView = (View) compartment.getChildren().get(1);
		assertSame(ioModule, moduleView.getElement());
		IOModuleEditPart part = (IOModuleEditPart) factoryOfParts.createEditPart(null, moduleView);
		assertSame(ioModule, part.resolveSemanticElement());

		row.getModules().remove(head);
		HwconfigDiagramUpdater.synchronize(diagram);
		assertEquals(1, compartment.getChildren().size());
		// After the head module is removed, the remaining I/O view is the same object, so
		// synchronize drops stale views and does not rebuild the compartment.
		assertSame(moduleView, compartment.getChildren().get(0));
		assertFalse(HwconfigDiagramUpdater.needsSynchronize(diagram));
	}
}
