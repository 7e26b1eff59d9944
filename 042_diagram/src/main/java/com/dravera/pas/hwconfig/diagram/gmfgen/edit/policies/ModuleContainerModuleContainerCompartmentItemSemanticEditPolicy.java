package com.dravera.pas.hwconfig.diagram.gmfgen.edit.policies;

import com.dravera.pas.hwconfig.config.HwconfigConfigItem;
import com.dravera.pas.hwconfig.diagram.internal.edit.helpers.ModuleContainerEditHelperAdvice;
import com.dravera.pas.hwconfig.diagram.internal.services.palette.HwconfigDynamicPaletteFactory;
import com.dravera.pas.hwconfig.logic.util.HwconfigModelLogicUtils;
import com.dravera.pas.hwconfig.logic.util.ModuleSetupHelper;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;

import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ContainerEditPolicy;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateUnspecifiedTypeRequest;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;

/**
 * Creates the modules of the palette in a module container: the module of the request's catalogue
 * entry is made, put where it is dropped (before the first module right of the drop point), set up
 * in the configuration, and then the container's advice runs (the bits of an I/O module, the rows
 * of extension modules, the refresh of the configuration).
 * 
 * @generated NOT
 */
public class ModuleContainerModuleContainerCompartmentItemSemanticEditPolicy extends ContainerEditPolicy {

	@Override
	public EditPart getTargetEditPart(Request request) {
		return RequestConstants.REQ_CREATE.equals(request.getType()) ? getHost() : null;
	}

	@Override
	protected Command getCreateCommand(CreateRequest request) {
		if (!(request instanceof CreateUnspecifiedTypeRequest)) {
			return null;
		}
		final IElementType elementType = ((CreateUnspecifiedTypeRequest) request).getElementType();
		Map<?, ?> extendedData = request.getExtendedData();
		final Object item = extendedData == null ? null : extendedData.get(HwconfigDynamicPaletteFactory.MODULE_KEY);
		final ModuleContainer container = (ModuleContainer) ((IGraphicalEditPart) getHost()).resolveSemanticElement();
		TransactionalEditingDomain domain = ((org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart) getHost())
				.getEditingDomain();
		if (!(item instanceof HwconfigConfigItem) || container == null || domain == null || elementType == null
				|| elementType.getEClass() == null || elementType.getEClass().isAbstract()) {
			return null;
		}
		final int index = getIndex(request.getLocation());
		final CreateElementRequest createRequest = new CreateElementRequest(domain, container, elementType);
		ICommand command = new AbstractTransactionalCommand(domain, "Create Module", null) { //$NON-NLS-1$
			@Override
			protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException {
				Module module = ModuleSetupHelper.getInstance().createModule(((HwconfigConfigItem) item).getName());
				container.getModules().add(Math.min(index, container.getModules().size()), module);
				HwconfigModelLogicUtils.getInstance().setupModule(module, container);
				createRequest.setNewElement(module);
				ICommand after = new ModuleContainerEditHelperAdvice().getAfterEditCommand(createRequest);
				if (after != null && after.canExecute()) {
					after.execute(monitor, info);
				}
				return CommandResult.newOKCommandResult(module);
			}
		};
		return new ICommandProxy(command);
	}

	/**
	 * @return the position in the container of a module dropped at the point (absolute
	 *         coordinates): before the first module whose figure's middle is right of it
	 */
	private int getIndex(Point location) {
		List<?> children = getHost().getChildren();
		if (location == null) {
			return children.size();
		}
		for (int i = 0; i < children.size(); i++) {
			GraphicalEditPart child = (GraphicalEditPart) children.get(i);
			Rectangle bounds = child.getFigure().getBounds().getCopy();
			child.getFigure().translateToAbsolute(bounds);
			if (location.x < bounds.x + bounds.width / 2) {
				return i;
			}
		}
		return children.size();
	}
}
