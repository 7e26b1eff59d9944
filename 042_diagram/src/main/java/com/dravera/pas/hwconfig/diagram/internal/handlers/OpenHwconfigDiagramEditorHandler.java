/*
 * Opens the multi-page editor for a hardware device that is the first element of the current tree
 * selection, then expands that device two levels in the project view. During the expansion, the
 * viewer's comparer is temporarily replaced by one that matches PBaseObjects by id, and the
 * previous comparer is restored afterwards.
 */
package com.dravera.pas.hwconfig.diagram.internal.handlers;

import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorPlugin;
import com.dravera.pas.hwconfig.diagram.internal.utils.HwconfigMultiPageEditorUtils;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PBaseObject;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.IElementComparer;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Handler for opening the Hwconfig Diagram Editor.
 */
public class OpenHwconfigDiagramEditorHandler extends AbstractHandler {
	/**
	 * Logger.
	 */
	public static Logger getLogger() {
		return PlatformCorePlugin
				.getLogger(OpenHwconfigDiagramEditorHandler.class);
	}
	

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// Other selection types do nothing. The selection is logged whenever it is a tree
		// selection, even if its first element is not a hardware device.
		if (HandlerUtil.getCurrentSelection(event) instanceof TreeSelection) {
			TreeSelection selection = (TreeSelection) HandlerUtil
					.getCurrentSelection(event);
			PlatformCorePlugin.getUserActionsLogger().log(
					Level.toLevel("USER_ACTION"),
					"Opening the PSSu Module editor of " + selection);
			if (HwconfigPackage.eINSTANCE.getHardwareDevice().isInstance(
					selection.getFirstElement())) {
				HardwareDevice hardwareDevice = (HardwareDevice) selection.getFirstElement();
				// The editor is opened while the trace message is built, so it opens whether or
				// not trace output is enabled. Its project is looked up from the device through
				// the project manager.
				HwconfigDiagramEditorPlugin
						.getInstance()
						.getLogger()
						.trace(
								"Editor opened? - " + HwconfigMultiPageEditorUtils
										.openMultiPageEditor(PlatformLogicPlugin
												.getProjectManager().getPasProject(
														hardwareDevice), hardwareDevice, true));
				// expand the hardware device by two levels in the project view,
				// matching the elements by their id
				IElementComparer previousComparer = ProjectViewManager.getCommonViewer().getComparer();
				IElementComparer modelComparer = new IElementComparer() {

					@Override
					public boolean equals(Object a, Object b) {
						// Objects that are not both PBaseObjects never compare equal, so during
						// the expansion only elements with an id can be matched.
						if (a instanceof PBaseObject && b instanceof PBaseObject) {
							PBaseObject aPBaseObject = (PBaseObject) a;
							PBaseObject bPBaseObject = (PBaseObject) b;
							if (aPBaseObject.getId().compareTo(bPBaseObject
									.getId())==0) {
								return true;
							} else {
								return false;
							}
						} else {
							return false;
						}
					}

					@Override
					public int hashCode(Object element) {
						// Every element gets the same hash code, which stays consistent with the
						// id-based equals because equality is decided by equals alone.
						return 34;
					}
				};
				ProjectViewManager.getCommonViewer().setComparer(modelComparer);
				ProjectViewManager.getCommonViewer().expandToLevel(hardwareDevice, 2);
				// The previous comparer is restored so that later lookups in the viewer use its
				// original matching.
				ProjectViewManager.getCommonViewer().setComparer(previousComparer);
			}
		}
		return null;
	}
}
