/*
 * Check run before a rename. It refuses when the project or node is missing or the node is stale.
 * Otherwise it collects the POU holding the node plus every other project POU whose dependent POUs
 * include it, and refuses if any of these Programs has a protection status other than NONE. Each
 * refusal shows an error dialog on the active shell if there is one, and is silent otherwise.
 */
package com.dravera.pas.iec1131.gui.refactoring.actions;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;

/**
 * The rules a rename must keep before it starts: the element still exists in the AST, and no POU
 * the rename would change (the POU holding the element and the POUs using that POU) is read or
 * write protected. A refused rename is told to the user, where there is one.
 */
public class RenameRules {

	/**
	 * @param project The project of the element.
	 * @param node The AST node of the element to rename.
	 * @param oldName Its name.
	 * @return true if the rename may go on.
	 */
	public boolean performRenameRules(IPasProject project, TextNode node, String oldName) {
		if (project == null || node == null || Utilities.isNodeStale(node)) {
			tell(NLS.bind(ResourceMessages.MSG_RENAME_OBJECT_INVALID, oldName));
			return false;
		}
		POU pou = ProjectNavigation.getPOUfromNode(project.getModel(), node);
		// A node outside any POU has no POU whose protection could block the rename, so the rename
		// goes on.
		if (pou == null) {
			return true;
		}
		Set<POU> affected = new HashSet<POU>();
		affected.add(pou);
		// Dependents are found by asking every POU in the project for its dependent POUs and
		// keeping those that list this one, which costs one query per POU.
		for (POU other : ProjectNavigation.getPOUsFromProject(project.getModel())) {
			if (other != pou && LogicUtils.getDependentPOUs(other).contains(pou)) {
				affected.add(other);
			}
		}
		for (POU affectedPou : affected) {
			// Only Program instances are checked for protection; other POU kinds never block. The
			// first protected POU found ends the check, and because the set is a HashSet, which
			// POU gets named is not fixed.
			if (affectedPou instanceof Program && ((Program) affectedPou).getPouProtectionProperty() != null
					&& ((Program) affectedPou).getPouProtectionProperty().getProtectionStatus() != ProtectionStatus.NONE) {
				tell(NLS.bind(ResourceMessages.MSG_RENAME_READ_WRITE_INSTANCE_PROTECTED, oldName, affectedPou.getName()));
				return false;
			}
		}
		return true;
	}

	private static void tell(String message) {
		Display display = Display.getCurrent();
		// Without a current display or active shell the refusal is not shown, but the false result
		// still stops the rename.
		if (display != null && display.getActiveShell() != null) {
			GUIUtilities.showMessageDialog(display.getActiveShell(), message, SWT.ICON_ERROR,
					new String[] { ResourceMessages.COMMON_MESSAGE_BUTTON_OK });
		}
	}
}
