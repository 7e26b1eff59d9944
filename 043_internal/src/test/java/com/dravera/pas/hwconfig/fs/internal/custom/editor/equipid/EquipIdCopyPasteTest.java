/*
 * Tests that an input's row, written out as tab-separated text by IOPointObject.toString and
 * parsed back into an EquipIdPasteObject, validates against a second input and yields a command
 * that copies the editable columns onto it and can be undone. It also tests that a 300-character
 * equipment ID fails validation on the EQUIP_ID column alone. setUp builds one device whose module
 * in slot 3 holds both inputs. It puts the device into a resource of a new transactional editing
 * domain, so the paste command runs and undoes on that domain's command stack. Each test starts
 * from fresh objects made by setUp.
 */
package com.dravera.pas.hwconfig.fs.internal.custom.editor.equipid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hwconfig.fs.internal.custom.editor.equipid.EquipIdPasteResultsDialog.Column;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.ModuleMetaData;

import java.util.Collections;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.emf.transaction.Transaction;
import org.eclipse.emf.transaction.TransactionalCommandStack;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.junit.Before;
import org.junit.Test;

/**
 * The equipment ID page's copy and paste of a row: the copied row (the page's clipboard text) of
 * one input, pasted onto another input of the configuration, gives it the equipment ID, location,
 * comment and text; a too long equipment ID is refused and names its column.
 */
public class EquipIdCopyPasteTest {

	/**
	 * The device sits in this domain's resource set, so the paste command can run in a write
	 * transaction and be undone through its command stack.
	 */
	private TransactionalEditingDomain domain;

	/**
	 * Has every pasted column set, so each value that later shows up on the target can only have
	 * come from the paste.
	 */
	private Input source;

	/**
	 * Only its clamp is set, so the equipment ID is still null until a paste is executed.
	 */
	private Input target;

	@Before
	public void setUp() {
		HwconfigFactory factory = HwconfigFactory.eINSTANCE;
		HardwareDevice device = factory.createHardwareDevice();
		ModuleContainer row = factory.createModuleContainer();
		device.getDeviceParts().add(row);
		IOModule module = factory.createIOModule();
		module.setSlotNumber(3);
		ModuleMetaData metaData = factory.createModuleMetaData();
		metaData.setModuleName("PSSu E F 4DI");
		module.setMetaData(metaData);
		row.getModules().add(module);
		source = factory.createInput();
		source.setClamp("X1");
		source.setEquipmentID("-B1");
		source.setLocationDescription("Hall 2");
		source.setComment("door switch");
		source.setDeviceName("Door");
		target = factory.createInput();
		target.setClamp("X2");
		module.getInputs().add(source);
		module.getInputs().add(target);

		domain = TransactionalEditingDomain.Factory.INSTANCE.createEditingDomain();
		// A memory URI; the resource is never saved and only gives the device a place in the
		// domain's resource set.
		Resource resource = new ResourceImpl(URI.createURI("memory:/device.hwconfig_semantic"));
		resource.getContents().add(device);
		domain.getResourceSet().getResources().add(resource);
	}

	/** Splits a copied row as the page's paste does: slot, module and terminal, then the five editable columns. */
	private static EquipIdPasteObject parse(String copiedRow) {
		// Only the first line is split, and the limit -1 keeps empty trailing columns. So the
		// copied row, which ends in a tab, still gives 8 tokens: slot, module name, clamp,
		// equipment ID, location, text, comment and the token after the last tab.
		String[] tokens = copiedRow.split("[\\r\\n]+")[0].split("\\t", -1);
		assertEquals(8, tokens.length);
		return new EquipIdPasteObject(tokens[3], tokens[4], tokens[5], tokens[6], tokens[7]);
	}

	@Test
	public void copiedRowPastesOntoAnotherInput() throws Exception {
		IOPointObject sourceRow = new IOPointObject(source);
		String copied = sourceRow.toString();
		// The copied columns come in this order: slot, module name, clamp, equipment ID, location,
		// text (device name) and comment.
		assertTrue(copied.startsWith("3\tPSSu E F 4DI\tX1\t-B1\tHall 2\tDoor\tdoor switch\t"));

		// Validation is done against the target input, and the target is only changed when the
		// returned command is executed.
		EquipIdPasteObject pasted = new IOPointObject(target).validatePasteObject(parse(copied));
		assertTrue(pasted.getValidationResult().isResult());
		// as the page's paste handler runs it, without EMF Validation's plug-in (no platform here)
		((TransactionalCommandStack) domain.getCommandStack()).execute(pasted.getCommand(),
				Collections.singletonMap(Transaction.OPTION_NO_VALIDATION, Boolean.TRUE));

		assertEquals("-B1", target.getEquipmentID());
		assertEquals("Hall 2", target.getLocationDescription());
		assertEquals("door switch", target.getComment());
		assertEquals("Door", target.getDeviceName());
		// The clamp is not among the pasted columns, so the target keeps its own value.
		assertEquals("X2", target.getClamp());

		// The whole paste was one command, so a single undo puts the target back to its unset
		// equipment ID.
		domain.getCommandStack().undo();
		assertEquals(null, target.getEquipmentID());
	}

	@Test
	public void tooLongEquipmentIdIsRefused() {
		// Builds an equipment ID of 300 characters, which this test expects validation to refuse.
		StringBuilder longId = new StringBuilder();
		for (int i = 0; i < 300; i++) {
			longId.append('A');
		}
		EquipIdPasteObject pasted = new IOPointObject(target)
				.validatePasteObject(new EquipIdPasteObject(longId.toString(), "", "", "", ""));
		assertFalse(pasted.getValidationResult().isResult());
		assertEquals(1, pasted.getColumnsInError().size());
		assertEquals(Column.EQUIP_ID, pasted.getColumnsInError().get(0));
		// A refused paste runs no command, so the target stays untouched.
		assertEquals(null, target.getEquipmentID());
	}
}
