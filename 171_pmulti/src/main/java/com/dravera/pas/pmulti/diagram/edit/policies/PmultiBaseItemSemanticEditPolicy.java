package com.dravera.pas.pmulti.diagram.edit.policies;

import com.dravera.pas.pmulti.diagram.part.PmultiPaletteFactory;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.AbstractEditPolicy;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gef.requests.GroupRequest;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.EditCommandRequestWrapper;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The semantic edit policy of the multi diagram's edit parts: turns the creation of an element
 * (the palette's creation tools, the paste's wrapped requests) and the deletion of an edit part
 * into the element requests its subclasses answer with commands.
 * 
 * @generated
 */
public class PmultiBaseItemSemanticEditPolicy extends AbstractEditPolicy {

	/**
	 * @generated NOT
	 */
	@Override
	public Command getCommand(Request request) {
		if (request instanceof EditCommandRequestWrapper) {
			Object semantic = ((EditCommandRequestWrapper) request).getEditCommandRequest();
			if (semantic instanceof CreateRelationshipRequest) {
				return getCreateRelationshipCommand((CreateRelationshipRequest) semantic);
			} else if (semantic instanceof CreateElementRequest) {
				CreateElementRequest create = (CreateElementRequest) semantic;
				if (create.getContainer() == null) {
					create.setContainer(getHostElement());
				}
				return getCreateCommand(create);
			} else if (semantic instanceof DestroyElementRequest) {
				return getDestroyElementCommand((DestroyElementRequest) semantic);
			}
			return null;
		}
		if (RequestConstants.REQ_CREATE.equals(request.getType()) && request instanceof CreateRequest
				&& ((CreateRequest) request).getNewObjectType() instanceof IElementType) {
			CreateRequest create = (CreateRequest) request;
			CreateElementRequest semantic = new CreateElementRequest(getEditingDomain(), getHostElement(),
					(IElementType) create.getNewObjectType());
			Object newObject = create.getNewObject();
			if (newObject instanceof String) {
				semantic.setParameter(PmultiPaletteFactory.NAME_PARAMETER, newObject);
			} else if (newObject instanceof AspectBlock) {
				// the block the drop's wizard made: the block is created of its type, with its name, author and comment
				semantic.setNewElement((AspectBlock) newObject);
				semantic.setParameter(PmultiPaletteFactory.NAME_PARAMETER, ((AspectBlock) newObject).getTypeId());
			} else if (newObject == null) {
				// the wizard was cancelled
				return null;
			}
			return getCreateCommand(semantic);
		}
		if (RequestConstants.REQ_DELETE.equals(request.getType()) && request instanceof GroupRequest) {
			EObject element = getHostElement();
			return element == null ? null : getDestroyElementCommand(new DestroyElementRequest(getEditingDomain(), element));
		}
		return null;
	}

	/**
	 * @generated NOT
	 */
	@Override
	public EditPart getTargetEditPart(Request request) {
		return understandsRequest(request) ? getHost() : null;
	}

	/**
	 * @generated NOT
	 */
	@Override
	public boolean understandsRequest(Request request) {
		return request instanceof EditCommandRequestWrapper
				|| (RequestConstants.REQ_CREATE.equals(request.getType()) && request instanceof CreateRequest
						&& ((CreateRequest) request).getNewObjectType() instanceof IElementType);
	}

	/**
	 * @return the element of the host's view
	 */
	protected EObject getHostElement() {
		Object model = getHost().getModel();
		return model instanceof View ? ((View) model).getElement() : null;
	}

	protected TransactionalEditingDomain getEditingDomain() {
		return getHost() instanceof GraphicalEditPart ? ((GraphicalEditPart) getHost()).getEditingDomain() : null;
	}

	/**
	 * @generated
	 */
	protected Command getCreateCommand(CreateElementRequest req) {
		return null;
	}

	/**
	 * @generated
	 */
	protected Command getCreateRelationshipCommand(CreateRelationshipRequest req) {
		return null;
	}

	/**
	 * @generated
	 */
	protected Command getDestroyElementCommand(DestroyElementRequest req) {
		return null;
	}

	/**
	 * @generated
	 */
	protected Command getMSLWrapper(ICommand cmd) {
		return new ICommandProxy(cmd);
	}
}
