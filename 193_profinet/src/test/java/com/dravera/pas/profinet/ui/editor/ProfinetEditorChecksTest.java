/*
 * Runs the editor's checks on a fixture configuration in the order its form uses them: each check
 * first, then the edit it guards. Bytes and virtual slots are used up step by step so every
 * refusal hits a known limit, and the counters are asserted after each edit. The configuration is
 * then saved and read back through a fresh resource set, and modules, datatypes, cycle time and
 * diagnostics are compared with what was set.
 */
package com.dravera.pas.profinet.ui.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.model.preevent.validation.BaseValidator;
import com.dravera.pas.device.model.preevent.validation.BaseValidator.ValidationResult;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.profinet.custom.model.util.ProfinetModelUtils;
import com.dravera.pas.profinet.edit.util.ProfinetEditUtil;
import com.dravera.pas.profinet.model.model.IProfinetModule;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.model.ProfinetDiagnosticEnum;
import com.dravera.pas.profinet.model.model.ProfinetModuleCCA;
import com.dravera.pas.profinet.model.useage.util.ProfinetPreEventValidationUtils;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.List;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The PROFINET editor's checks and edits on a controller's configuration, as its form runs them
 * (isAddModuleAllowed, then the add; the cycle time group's isValidCycleTime, then the set): a
 * module the send bytes left cannot take, more modules than the virtual slots left, an unknown
 * module type and a cycle time that is no number are refused; what is taken is saved and opened
 * again.
 */
public class ProfinetEditorChecksTest {

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void checksRefuseWhatDoesNotFitAndTheConfigurationIsSavedAndOpenedAgain() throws Exception {
		ProfinetTestProject fixture = ProfinetTestProject.create(folder.getRoot(), "Press_Line");
		ProfinetConfiguration configuration = fixture.configuration;

		// an input double word array of 64 takes all 256 send bytes
		assertTrue(ProfinetPreEventValidationUtils.isValidResult(ProfinetPreEventValidationUtils.canAddModuleToConfig(configuration, "IDA64", 1)));
		// Checked first, then added, as the form does.
		ProfinetEditUtil.addModule(configuration, "IDA64", 1);
		// 256 send bytes minus the array's 64 double words of 4 bytes each leaves 0.
		assertEquals(0, ProfinetModelUtils.getSendBytesRemaining(configuration));

		List<ValidationResult> results = ProfinetPreEventValidationUtils.canAddModuleToConfig(configuration, "IB", 1);
		assertFalse(ProfinetPreEventValidationUtils.isValidResult(results));
		// getFirstMessage returns the first message of error severity among the results.
		assertEquals("1 modules IB need 1 send bytes, 0 are left.", ProfinetPreEventValidationUtils.getFirstMessage(results, BaseValidator.Severity.error));
		// output modules take receive bytes, but only 63 virtual slots are left
		assertTrue(ProfinetPreEventValidationUtils.isValidResult(ProfinetPreEventValidationUtils.canAddModuleToConfig(configuration, "OB", 63)));
		assertEquals("64 modules OB do not fit: 63 virtual modules are left.",
				ProfinetPreEventValidationUtils.getFirstMessage(ProfinetPreEventValidationUtils.canAddModuleToConfig(configuration, "OB", 64), BaseValidator.Severity.error));
		// A type name the module list does not know is refused with a message of its own.
		assertEquals("IQ is no PROFINET module type.",
				ProfinetPreEventValidationUtils.getFirstMessage(ProfinetPreEventValidationUtils.canAddModuleToConfig(configuration, "IQ", 1), BaseValidator.Severity.error));
		ProfinetEditUtil.addModule(configuration, "OWA8", 2);
		// The two OWA8 modules use 32 receive bytes between them, 16 each.
		assertEquals(32, ProfinetModelUtils.getReceiveBytesUsed(configuration));
		// 64 slots minus the three modules added so far leaves 61.
		assertEquals(61, ProfinetModelUtils.getModulesRemaining(configuration));

		// A value with characters other than digits fails the check, while auto passes it.
		assertFalse(ProfinetPreEventValidationUtils.isValidResult(ProfinetPreEventValidationUtils.canSetCycleTime(configuration, "12x")));
		assertTrue(ProfinetPreEventValidationUtils.isValidResult(ProfinetPreEventValidationUtils.canSetCycleTime(configuration, "auto")));
		ProfinetEditUtil.setIsCycleTimeAutoCalculated(configuration, false);
		ProfinetEditUtil.setCycleTime(configuration, "20");
		ProfinetEditUtil.setProfinetDiagnostic(configuration, ProfinetDiagnosticEnum.ERR_ON_MODULEBUS.getLiteral(), true);

		// Reading the file back through a new resource set checks what reached the file, not the
		// objects in memory.
		fixture.configurationResource.save(null);
		Resource reopened = new ResourceSetImpl().getResource(fixture.configurationResource.getURI(), true);
		ProfinetConfiguration loaded = (ProfinetConfiguration) reopened.getContents().get(0);
		assertEquals(3, loaded.getModules().size());
		IProfinetModule last = loaded.getModules().get(2);
		assertEquals("OWA8", last.getModuleName());
		// Slots are numbered from 1 in the order modules were added: IDA64 in 1 and the two OWA8
		// in 2 and 3.
		assertEquals(3, last.getSlotNumber());
		ProfinetModuleCCA first = (ProfinetModuleCCA) loaded.getModules().get(0);
		// The array datatype survives the reload as 64 double words with indices 0 to 63.
		assertEquals("ARRAY [0..63] OF DWORD", DatatypeUtilities.getDetailedArrayTypeString((IfaceDataTypeArray) first.getDatapoint().getDatatype(), false));
		assertTrue(first.getDatapoint().isInput());
		// The loaded modules give the same 32 receive bytes as before saving.
		assertEquals(32, ProfinetModelUtils.getReceiveBytesUsed(loaded));
		assertFalse(loaded.isCycleTimeAutoCalculated());
		assertEquals("20", loaded.getCycletime());
		// Diagnostics are indexed by their enum value; only the module bus one was switched on,
		// and the device diagnostic stays off as initialised.
		assertTrue(loaded.getDiagnosticGroup().getProfinetDiagnostics().get(ProfinetDiagnosticEnum.ERR_ON_MODULEBUS.getValue()).isEnabled());
		assertFalse(loaded.getDiagnosticGroup().getProfinetDiagnostics().get(ProfinetDiagnosticEnum.ENABLE_DIAGNOSTICS_ON_DEVICE.getValue()).isEnabled());
	}
}
