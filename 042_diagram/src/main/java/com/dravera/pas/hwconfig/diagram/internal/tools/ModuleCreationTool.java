package com.dravera.pas.hwconfig.diagram.internal.tools;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.config.HwconfigConfigItem;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.AbstractModuleEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.BaseExtensionModuleEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.BaseWirelessModuleEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.HardwareDeviceEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.ModuleContainerEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.ModuleContainerModuleContainerCompartmentEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorPlugin;
import com.dravera.pas.hwconfig.diagram.gmfgen.providers.HwconfigElementTypes;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.ModuleType;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateUnspecifiedTypeRequest;
import org.eclipse.gmf.runtime.diagram.ui.tools.CreationTool;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;

/**
 * Custom implementation for supporting dynamic module creation drag and drop from palette.
 * 
 */
public class ModuleCreationTool extends CreationTool {

	/** The user actions logger. */
	public static Logger getLogger() {
		return PlatformCorePlugin.getUserActionsLogger();
	}

	/** The map containing the extended data. **/
	private Map _extendedData = null;

	/** {@inheritDoc} */
	@Override
	protected void executeCommand(Command command) {
		// The palette entry's config item is stored under the "Module" key; it may be absent here,
		// and logging is then skipped.
		HwconfigConfigItem configItem = (HwconfigConfigItem) getExtendedData().get("Module"); //$NON-NLS-1$	

		EditPart editPart = getTargetEditPart();
		
		if(editPart instanceof ModuleContainerModuleContainerCompartmentEditPart){			
			ModuleContainerModuleContainerCompartmentEditPart mcmccep = (ModuleContainerModuleContainerCompartmentEditPart) editPart;
			ModuleContainer moduleContainer = (ModuleContainer) mcmccep.resolveSemanticElement();

			if(moduleContainer != null){			
				HardwareDevice hwDevice = HwconfigModelUtils.getHardwareDevice(moduleContainer);

				if(hwDevice != null){
					Device device = HwconfigModelUtils.getDevice(hwDevice);
					if(configItem != null && device != null) {
						// Logged only when the target is a module container compartment whose
						// device can be resolved; the command runs either way.
						getLogger().log(Level.toLevel("USER_ACTION"), "Creating module " + configItem.getName() + " on device " + device.getName()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					}
				}
			}
		}
		
		super.executeCommand(command);
	}

	/** {@inheritDoc} */
	@Override
	protected Request createTargetRequest() {
		ModuleType moduleType = null;
		HwconfigConfigItem configItem = (HwconfigConfigItem) getExtendedData().get("Module"); //$NON-NLS-1$
		// Unlike executeCommand, this assumes a "Module" entry is present; without one configItem
		// is null and this line throws.
		moduleType = ModuleType.get(configItem.getType());
		if (moduleType != null) {
			// Module type values map to diagram element types; 6 and anything above 19 fall
			// through to default, log an error and yield no request.
			switch (moduleType.getValue()) {
				case 0:
				case 1:
				case 2:
				case 3:
				case 16:
				case 17:
				case 18:
				case 19:
					return createRequest(HwconfigElementTypes.IOModule_2003);
				case 4:
				case 5:
					return createRequest(HwconfigElementTypes.PowerModule_2002);
				case 7:
				case 8:
				return createRequest(HwconfigElementTypes.BaseExtensionModule_2008);
				case 9:
					return createRequest(HwconfigElementTypes.BaseWirelessModule_2004);
				case 10:
					return createRequest(HwconfigElementTypes.RemoteWirelessModule_2005);
				case 11:
					return createRequest(HwconfigElementTypes.RouterModule_2006);
				case 12:
					return createRequest(HwconfigElementTypes.RouterLinkModule_2007);
				case 13:
					return createRequest(HwconfigElementTypes.HeadModule_2001);
				case 14:
					return createRequest(HwconfigElementTypes.PPSModule_2011);
				case 15:
					return createRequest(HwconfigElementTypes.PDModule_2010);
				default:
					HwconfigDiagramEditorPlugin.getInstance().getLogger()
							.error("Module type of - " + moduleType.toString() + " does not have dynamic element creation support!"); //$NON-NLS-1$ //$NON-NLS-2$
					break;
			}
		}
		return null;
	}

	/**
	 * {@inheritDoc}
	 * Checks if last selected editpart is ModuleContainerModuleContainerCompartmentEditPart.
	 * Sets the created module as last child in the ModuleContainerModuleContainerCompartmentEditPart.
	 * If the new module follows a base wireless or base extension module, it is placed left of that module.
	 * In other case it is placed right of it.
	 */
	@Override
	protected boolean handleDoubleClick(int button) {
		// The first entry of the selection decides where the module is placed; with nothing
		// selected, the first module container of a hardware device diagram is used.
		if ((getCurrentViewer() != null) && (!getCurrentViewer().getSelectedEditParts().isEmpty())) {
			EditPart lastSelectedEditPart = (EditPart) getCurrentViewer().getSelectedEditParts().get(0);
			if (lastSelectedEditPart instanceof ModuleContainerModuleContainerCompartmentEditPart) {
				ModuleContainerModuleContainerCompartmentEditPart compartmentEditPart = (ModuleContainerModuleContainerCompartmentEditPart) lastSelectedEditPart;
				handleDoubleClick(compartmentEditPart);
			} else if (lastSelectedEditPart instanceof ModuleContainerEditPart) {
				// Assumes the container's first child is its module compartment.
				ModuleContainerModuleContainerCompartmentEditPart compartmentEditPart = (ModuleContainerModuleContainerCompartmentEditPart) ((ModuleContainerEditPart) lastSelectedEditPart).getChildren().get(0);
				handleDoubleClick(compartmentEditPart);
			} else if (lastSelectedEditPart instanceof AbstractModuleEditPart) {
				// A selected module's parent is taken to be the compartment, and the new module is
				// placed next to that module.
				ModuleContainerModuleContainerCompartmentEditPart compartmentEditPart = (ModuleContainerModuleContainerCompartmentEditPart) ((AbstractModuleEditPart) lastSelectedEditPart).getParent();
				handleDoubleClick(compartmentEditPart, (AbstractModuleEditPart) lastSelectedEditPart);
			} else {
				HwconfigDiagramEditorPlugin.getInstance().getLogger().warn("Could not determine last selected editpart."); //$NON-NLS-1$
			}
		} else if ((getCurrentViewer() != null) && (getCurrentViewer().getRootEditPart() != null) && (getCurrentViewer().getRootEditPart().getContents() instanceof HardwareDeviceEditPart) && (!getCurrentViewer().getRootEditPart().getContents().getChildren().isEmpty()) && (getCurrentViewer().getRootEditPart().getContents().getChildren().get(0) instanceof ModuleContainerEditPart)) {
			ModuleContainerEditPart moduleContainerEditPart = (ModuleContainerEditPart) getCurrentViewer().getRootEditPart().getContents().getChildren().get(0);
			ModuleContainerModuleContainerCompartmentEditPart compartmentEditPart = (ModuleContainerModuleContainerCompartmentEditPart) moduleContainerEditPart.getChildren().get(0);
			handleDoubleClick(compartmentEditPart);
		}
		// Always reports the double click as handled, even when nothing was created.
		return true;
	}

	/**
	 * Sets the new module as last module on compartmentEditPart.
	 * @param compartmentEditPart
	 */
	private void handleDoubleClick(ModuleContainerModuleContainerCompartmentEditPart compartmentEditPart) {
		/* set the new module on the last position in ModuleContainerModuleContainerCompartmentEditPart */
		if ((!compartmentEditPart.getChildren().isEmpty()) && ((compartmentEditPart.getChildren().get(compartmentEditPart.getChildren().size() - 1)) instanceof AbstractModuleEditPart)) {
			// Appending means positioning after the compartment's last child; an empty
			// compartment, or one whose last child is not a module, gets nothing.
			AbstractModuleEditPart lastEditPart = (AbstractModuleEditPart) compartmentEditPart.getChildren().get(compartmentEditPart.getChildren().size() - 1);
			handleDoubleClick(compartmentEditPart, lastEditPart);
		}
	}

	/**
	 * Sets the new module in compartmentEditPart on position after afterModuleEditPart.
	 * @param compartmentEditPart
	 * @param afterModuleEditPart
	 */
	private void handleDoubleClick(ModuleContainerModuleContainerCompartmentEditPart compartmentEditPart, AbstractModuleEditPart afterModuleEditPart) {
		// Requires the compartment to end in a module, checked again because the two-argument
		// overload is also called directly.
		if ((!compartmentEditPart.getChildren().isEmpty()) && (compartmentEditPart.getChildren().get(compartmentEditPart.getChildren().size() - 1) instanceof AbstractModuleEditPart)) {
			// set the editpart which is creating the new module				
			setTargetEditPart(compartmentEditPart);
			// get the figure of afterModuleEditPart
			Rectangle editpartFigure = new Rectangle(afterModuleEditPart.getFigure().getBounds());
			// transform the afterModuleEditPart figure relative to diagram
			afterModuleEditPart.getFigure().translateToAbsolute(editpartFigure);
			// location right of afterModuleEditPart
			int x = editpartFigure.x + editpartFigure.width + 1;
			// The one-pixel offsets push the drop point just outside the neighbour's absolute
			// bounds, e.g. a module at x=100, width 50 gives x=151.
			int y = editpartFigure.y + 1;
			// Base wireless and base extension modules take the new module on their left, one
			// pixel before their left edge.
			if (afterModuleEditPart instanceof BaseWirelessModuleEditPart || afterModuleEditPart instanceof BaseExtensionModuleEditPart) {
				x = editpartFigure.x - 1;
			}
			// set location for new module creation
			getCreateRequest().setLocation(new Point(x, y));
			// create the new module
			setCurrentCommand(getCommand());
			// The creation is run at once, and the tool then ends, so a double click creates at
			// most one module.
			performCreation(0);
			setState(STATE_TERMINAL);
			handleFinished();
		}
	}

	/* 
	 * (non-Javadoc)
	 * @see org.eclipse.gef.tools.TargetingTool#handleEnteredEditPart()
	 */
	@Override
	protected boolean handleEnteredEditPart() {
		// The request is refreshed on every edit part entered so size and location follow the
		// mouse before a drop.
		updateTargetRequest();
		return true;
	}

	/**
	 * Creates a create request for the given element type.
	 * @param elementType
	 * @return The create request.
	 */
	private CreateUnspecifiedTypeRequest createRequest(IElementType elementType) {
		List elementTypes = new ArrayList();
		elementTypes.add(elementType);
		CreateUnspecifiedTypeRequest request = new CreateUnspecifiedTypeRequest(elementTypes, getPreferencesHint());
		// The request shares this tool's map, so the "Module" config item reaches the creating
		// edit policy.
		request.setExtendedData(getExtendedData());
		return request;
	}

	/**
	 * @return the request that creates the module of this tool's catalogue entry, or null
	 */
	public Request createModuleRequest() {
		return createTargetRequest();
	}

	/**
	 * Getter method for the extended data.
	 * @return The map for the extended data.
	 */
	public Map getExtendedData() {
		// Created lazily so callers and the "Module" lookups never see null before setExtendedData
		// is used.
		if (_extendedData == null) {
			_extendedData = new HashMap();
		}
		return _extendedData;
	}

	/**
	 * Sets the map for the extended data.
	 * @param map The extended data.
	 */
	public void setExtendedData(Map map) {
		_extendedData = map;
	}

	/** {@inheritDoc} */
	@Override
	protected void selectAddedObject(final EditPartViewer viewer, Collection objects) {

		// collect the editparts to select
		final List editparts = new ArrayList();
		Iterator i = objects.iterator();
		while (i.hasNext()) {
			Object object = i.next();
			if (object instanceof IAdaptable) {
				Object editPart = viewer.getEditPartRegistry().get(((IAdaptable) object).getAdapter(View.class));
				if (editPart != null) {
					editparts.add(editPart);
				}
			}
		}

		// A single base extension module is neither selected nor direct edited, because renaming
		// it at once breaks its "add extension module" connection.
		if (!editparts.isEmpty()) {
			// it may cause problems if the concerning editpart changes the name immediately
			// (e.g. with direct editing) because the "add extension module"-connection will be broken afterwards
			if (editparts.size() != 1 || !(editparts.get(0) instanceof BaseExtensionModuleEditPart)) {
				// select editparts
				viewer.setSelection(new StructuredSelection(editparts));
				// special behavior for modules -> start direct editing
				Display.getCurrent().asyncExec(new Runnable() {
					// Runs later on the UI thread, after the new edit part is in place; an edit
					// part deactivated meanwhile is skipped.
					public void run() {
						// Only the first created edit part gets direct editing and is revealed,
						// even when several were selected.
						EditPart editPart = (EditPart) editparts.get(0);
						if (editPart.isActive()) {
							editPart.performRequest(new Request(RequestConstants.REQ_DIRECT_EDIT));
							revealEditPart((EditPart) editparts.get(0));
						}
					}
				});
			}
		}
	}

	/* 
	 * Resets size and location of the create request unless a drag is in progress.
	 * (non-Javadoc)
	 * @see org.eclipse.gef.tools.AbstractTool#updateTargetRequest()
	 */
	@Override
	protected void updateTargetRequest() {
		CreateRequest req = (CreateRequest) getCreateRequest();
		if (!isInState(STATE_DRAG_IN_PROGRESS)) {
			// Outside a drag the size is cleared and the location follows the mouse; during a drag
			// the dragged size and location are left untouched.
			req.setSize(null);
			req.setLocation(getLocation());
		}
	}

}
