/*
 * Carries out a cross-reference jump into the hardware configuration diagram. isLinkSubDomain
 * accepts only device links in the HW_CONFIG sub-domain. performCrossReferenceGoTo then resolves
 * such a link to a module and selects it. The path runs from the target device to its
 * HardwareDevice, then to the link elements, which are first rewritten from the short PSS67 form
 * when needed. The module instance string is turned into a slot index through SLIDToIndexCache,
 * and that index gives the module in that slot. Finally the multipage editor is opened, and the
 * module's edit part is found in the active editor and selected.
 */
package com.dravera.pas.hwconfig.ui.crossReference;

import com.dravera.pas.device.gui.crossReference.ISubDomainCrossReferenceGoTo;
import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.device.logic.utils.SLIDToIndexCache;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.HardwareDeviceEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditor;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorUtil;
import com.dravera.pas.hwconfig.diagram.internal.editor.HwconfigMultiPageEditor;
import com.dravera.pas.hwconfig.diagram.internal.utils.HwconfigMultiPageEditorUtils;
import com.dravera.pas.hwconfig.logic.logicaladdress.HwconfigLogicalAddressHelper;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.util.HwconfigIP67Util;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.Arrays;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

/**
 * 
 * implements cross-reference goto to instances
 * 
 */
public class HwconfigCrossReferenceGoTo implements ISubDomainCrossReferenceGoTo {

	/**
	 * 
	 * @see com.dravera.pas.device.gui.crossReference.ISubDomainCrossReferenceGoTo#isLinkSubDomain(java.lang.String,
	 *      com.dravera.pas.platform.logicaladdress.model.Link, com.dravera.pas.platform.logic.resources.IPasProject)
	 */
	public boolean isLinkSubDomain(final String refID, final Link link, final IPasProject pasProject) {
		// The test result is returned as true or false with no further checks.
		if (DeviceLinkResolverUtils.isDeviceLinkWithSubDomainOf(link, Link.Domain.HW_CONFIG)) {
			return true;
		}
		return false;
	}


	/**
	 * 
	 * @see com.dravera.pas.device.gui.crossReference.ISubDomainCrossReferenceGoTo#performCrossReferenceGoTo(java.lang.String,
	 *      com.dravera.pas.platform.logicaladdress.model.Link, com.dravera.pas.device.model.device.Device,
	 *      com.dravera.pas.platform.logic.resources.IPasProject)
	 */
	public void performCrossReferenceGoTo(final String refID, final Link link, final Device targetDevice,
			final IPasProject pasProject) {

		// get Hardware Config object from device
		HardwareDevice logicalModel = HwconfigModelUtils.getHardwareDeviceFromParent(targetDevice);

		// Element 1 is inspected below to detect the short PSS67 form.
		Link[] elements = link.getElements();

		// rewire if PSS67 && short format
		if ((elements.length >= 2) && (elements[1].getType().compareTo("pss67") == 0)) { //$NON-NLS-1$
			// The rewrite happens only when there are at least two elements and element 1's type
			// equals "pss67" exactly, since compareTo is case sensitive. This lets getModule read
			// the instance from the original link layout.
			elements = HwconfigIP67Util.rewirePSS67LinkToOriginalLinkFormat(elements, HwconfigIP67Util.PSS67_SHORT_LINK_MASK);
		}

		// get instance and convert to index
		String slid = HwconfigLogicalAddressHelper.getModule(elements).getInstance();
		// The cache is keyed by project name, target device name, the fixed value 3 and the
		// instance string.
		Integer index = SLIDToIndexCache.getInstance().getIndex(pasProject.getName(), targetDevice.getName(),
				3, slid);

		// find module at slot
		EObject eobject = HwconfigModelUtils.getModuleAtSlot(logicalModel, index);

		// open multipageeditor
		HwconfigMultiPageEditorUtils.openMultiPageEditor(pasProject, logicalModel, true);
		// show editpart for module
		IEditorPart editor = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
		// Selection relies on the editor that is active after opening. If a different editor type
		// is active, the editor stays open and nothing is selected.
		if (editor instanceof HwconfigMultiPageEditor) {
			HwconfigDiagramEditor hwconfigEditor = ((HwconfigMultiPageEditor) editor).getHardwareDeviceEditor();
			EditPart matchedEditPart = HwconfigDiagramEditorUtil.findAssociatedEditPart((HardwareDeviceEditPart) hwconfigEditor.getDiagramEditPart(),
					eobject);
			// If no edit part matches the resolved object, the diagram is shown without a
			// selection.
			if (matchedEditPart != null) {
				// Only the single matched edit part is selected.
				HwconfigDiagramEditorUtil.selectElementsInDiagram(hwconfigEditor, Arrays
						.asList(new EditPart[] { matchedEditPart }));
			}

		}

	}

}
