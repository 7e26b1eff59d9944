/*
 * Builds two fixture projects whose controllers differ in a known way and runs them through the
 * device compare as its editor does. The controller builds both roots, the differencer turns them
 * into a tree of DiffNodes, and the PROFINET category is found below the root by its left model.
 * Its children are then checked through the child helper, which finds nodes by element name. Each
 * expected difference and each expected sameness is asserted with its kind and display values.
 */
package com.dravera.pas.profinet.ui.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.gui.compare.DeviceCompareDifferencer;
import com.dravera.pas.device.gui.compare.editor.DeviceCompareController;
import com.dravera.pas.device.gui.compare.provider.model.DeviceCompareCategory;
import com.dravera.pas.device.gui.compare.provider.model.DeviceCompareRoot;
import com.dravera.pas.device.gui.compare.provider.model.IDeviceCompareElement;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.StringFormattingUtils;
import com.dravera.pas.profinet.custom.model.util.ProfinetModelUtils;
import com.dravera.pas.profinet.edit.util.ProfinetEditUtil;
import com.dravera.pas.profinet.model.model.ProfinetDiagnosticEnum;
import com.dravera.pas.profinet.ui.editor.ProfinetTestProject;
import com.dravera.pas.profinet.ui.resources.Messages;
import com.dravera.pas.profinet.ui.resources.ProfinetDiagnosticsTranslationUtil;

import org.eclipse.compare.structuremergeviewer.DiffNode;
import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.compare.structuremergeviewer.IDiffElement;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A controller compared with a changed copy of it (the same controller in another project) shows
 * the PROFINET differences: the device compare finds the PROFINET part through its registered
 * contribution, and the differences the compare editor shows are the changed cycle time and the
 * module only the copy has, and the diagnostic switched on in the copy, while the unchanged module
 * and diagnostics are no difference.
 */
public class ProfinetDeviceCompareTest {

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void theChangedCopyShowsItsPROFINETDifferences() throws Exception {
		// Both projects hold a controller of the same name; the copy gets the same IW module in
		// slot 1, an OB module in slot 2, and a fixed cycle time of 20 instead of automatic
		// calculation.
		ProfinetTestProject original = ProfinetTestProject.create(folder.getRoot(), "Line_A");
		ProfinetEditUtil.addModule(original.configuration, "IW", 1);
		ProfinetTestProject copy = ProfinetTestProject.create(folder.getRoot(), "Line_B");
		ProfinetEditUtil.addModule(copy.configuration, "IW", 1);
		ProfinetEditUtil.addModule(copy.configuration, "OB", 1);
		ProfinetEditUtil.setIsCycleTimeAutoCalculated(copy.configuration, false);
		ProfinetEditUtil.setCycleTime(copy.configuration, "20");
		// The device diagnostic is switched on on both sides so it is no difference; only the
		// module bus diagnostic set below on the copy differs.
		for (ProfinetTestProject side : new ProfinetTestProject[] { original, copy }) {
			ProfinetEditUtil.setProfinetDiagnostic(side.configuration, ProfinetDiagnosticEnum.ENABLE_DIAGNOSTICS_ON_DEVICE.getLiteral(), true);
		}
		ProfinetEditUtil.setProfinetDiagnostic(copy.configuration, ProfinetDiagnosticEnum.ERR_ON_MODULEBUS.getLiteral(), true);
		Device left = ProfinetModelUtils.getDevice(original.configuration);
		Device right = ProfinetModelUtils.getDevice(copy.configuration);

		// as the compare editor's input prepares it: both sides' roots, then their differences
		DeviceCompareController controller = new DeviceCompareController(left, right, false);
		DeviceCompareRoot leftRoot = controller.createLeftRoot();
		DeviceCompareRoot rightRoot = controller.createRightRoot();
		// A two-way comparison with no progress monitor, no data and no ancestor, so only the left
		// and right roots are compared.
		DiffNode root = (DiffNode) new DeviceCompareDifferencer().findDifferences(false, null, null, null, leftRoot, rightRoot);

		DiffNode profinet = null;
		for (IDiffElement child : root.getChildren()) {
			DiffNode node = (DiffNode) child;
			// The category is picked by identity of its left model with the original
			// configuration; an equal but different model would not match.
			if (node.getLeft() instanceof DeviceCompareCategory && ((DeviceCompareCategory) node.getLeft()).getModel() == original.configuration) {
				profinet = node;
			}
		}
		assertNotNull("no PROFINET category in the device compare", profinet);
		assertEquals(copy.configuration, ((DeviceCompareCategory) profinet.getRight()).getModel());
		assertTrue(profinet.hasChildren());
		// A difference anywhere below makes the root itself a change.
		assertTrue(root.getKind() != Differencer.NO_CHANGE);

		// The cycle time element is named by the form label passed through deleteColon, so this
		// name follows that label.
		DiffNode cycleTime = child(profinet, StringFormattingUtils.deleteColon(Messages.ProfinetCycleTime));
		// The kind is masked to its change type so direction bits do not affect the comparison.
		assertEquals(Differencer.CHANGE, cycleTime.getKind() & Differencer.CHANGE_TYPE_MASK);
		// Automatic calculation is shown as Auto on the left, and the fixed time as the plain
		// number on the right.
		assertEquals("Auto", ((IDeviceCompareElement) cycleTime.getLeft()).getDisplayValue());
		assertEquals("20", ((IDeviceCompareElement) cycleTime.getRight()).getDisplayValue());

		DiffNode modules = child(profinet, Messages.ProfinetCompareContentProvider_VIRTUAL_MODULES_LABEL);
		// Module rows are named by slot number, counted from 1 in the order modules were added.
		DiffNode slot1 = child(modules, "1");
		// The same module type in the same slot on both sides gives no change.
		assertEquals(Differencer.NO_CHANGE, slot1.getKind());
		assertEquals("IW", ((IDeviceCompareElement) slot1.getLeft()).getDisplayValue());
		DiffNode slot2 = child(modules, "2");
		assertEquals(Differencer.ADDITION, slot2.getKind() & Differencer.CHANGE_TYPE_MASK);
		// An added element has no left side, which is why child falls back to the right side for
		// the name.
		assertNull(slot2.getLeft());
		assertEquals("OB", ((IDeviceCompareElement) slot2.getRight()).getDisplayValue());

		// each diagnostic is named by its own key: only the one switched on in the copy differs
		DiffNode diagnostics = child(profinet, Messages.ProfinetDiagnosticTabLabel);
		DiffNode moduleBus = child(diagnostics, ProfinetDiagnosticsTranslationUtil.getTranslatedString(ProfinetDiagnosticEnum.ERR_ON_MODULEBUS));
		assertEquals(Differencer.CHANGE, moduleBus.getKind() & Differencer.CHANGE_TYPE_MASK);
		assertEquals("false", ((IDeviceCompareElement) moduleBus.getLeft()).getDisplayValue());
		assertEquals("true", ((IDeviceCompareElement) moduleBus.getRight()).getDisplayValue());
		// A diagnostic switched on in neither project shows as no change.
		assertEquals(Differencer.NO_CHANGE, child(diagnostics, ProfinetDiagnosticsTranslationUtil.getTranslatedString(ProfinetDiagnosticEnum.FORCING_ON_FS)).getKind());
	}

	/**
	 * Returns the first direct child whose left element, or right element when the left is null as
	 * with additions, has the given name. A missing name fails with the parent's name in the
	 * message.
	 */
	private static DiffNode child(DiffNode parent, String name) {
		for (IDiffElement child : parent.getChildren()) {
			DiffNode node = (DiffNode) child;
			IDeviceCompareElement side = (IDeviceCompareElement) (node.getLeft() != null ? node.getLeft() : node.getRight());
			if (name.equals(side.getName())) {
				return node;
			}
		}
		throw new AssertionError("no compare element " + name + " below " + parent.getName());
	}
}
