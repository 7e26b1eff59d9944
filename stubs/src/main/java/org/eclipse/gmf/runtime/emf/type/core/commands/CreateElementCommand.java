// Stand-in for org.eclipse.gmf.runtime.emf.type.core.commands.CreateElementCommand of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.emf.type.core.commands;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;

/**
 * Creates the element of the request's element type in the request's container, under the
 * request's containment feature; the new element becomes the request's new element and the
 * command's result.
 */
public class CreateElementCommand extends AbstractTransactionalCommand {

	private final CreateElementRequest request;

	private EObject newElement;

	public CreateElementCommand(CreateElementRequest request) {
		super(request.getEditingDomain(), request.getElementType() == null ? "Create" //$NON-NLS-1$
				: "Create " + request.getElementType().getDisplayName(), null); //$NON-NLS-1$
		this.request = request;
	}

	public CreateElementRequest getRequest() {
		return request;
	}

	/**
	 * @return the class of the elements the new element is created in
	 */
	protected EClass getEClassToEdit() {
		return getElementToEdit() == null ? null : getElementToEdit().eClass();
	}

	/**
	 * @return the element the new element is created in: the request's container
	 */
	protected EObject getElementToEdit() {
		return request.getContainer();
	}

	/**
	 * @return the class of the element to create: the one of the request's element type
	 */
	protected EClass getElementType() {
		return request.getElementType() == null ? null : request.getElementType().getEClass();
	}

	public EObject getNewElement() {
		return newElement;
	}

	@Override
	public boolean canExecute() {
		return getElementToEdit() != null && getElementType() != null && !getElementType().isAbstract();
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// Only makes the element and adds it to the container; GMF's command then also runs the
		// element type's configure command on it, which this stub never does.
		newElement = doDefaultElementCreation();
		if (newElement == null) {
			return CommandResult.newCancelledCommandResult();
		}
		request.setNewElement(newElement);
		return CommandResult.newOKCommandResult(newElement);
	}

	/**
	 * Makes the element and adds it to the container's containment feature.
	 * 
	 * @return the new element
	 */
	@SuppressWarnings("unchecked")
	protected EObject doDefaultElementCreation() {
		EClass eClass = getElementType();
		EObject container = getElementToEdit();
		EReference feature = request.getContainmentFeature();
		if (eClass == null || container == null || feature == null) {
			return null;
		}
		EObject element = eClass.getEPackage().getEFactoryInstance().create(eClass);
		if (feature.isMany()) {
			((java.util.List<EObject>) container.eGet(feature)).add(element);
		} else {
			container.eSet(feature, element);
		}
		return element;
	}
}
