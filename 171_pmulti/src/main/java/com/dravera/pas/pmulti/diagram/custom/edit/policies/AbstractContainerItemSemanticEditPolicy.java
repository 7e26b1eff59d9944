package com.dravera.pas.pmulti.diagram.custom.edit.policies;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.utils.BlockUpdater;
import com.dravera.pas.pmulti.diagram.custom.utils.PageUpdater;
import com.dravera.pas.pmulti.diagram.custom.validation.AbstractBlockContainerValidationHelper;
import com.dravera.pas.pmulti.diagram.edit.policies.PmultiBaseItemSemanticEditPolicy;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.commands.CreateElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.commands.DestroyElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * @generated
 */
public class AbstractContainerItemSemanticEditPolicy extends
		PmultiBaseItemSemanticEditPolicy {

	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin
					.getLogger(AbstractContainerItemSemanticEditPolicy.class);
		}

		return logger;
	}

	/**
	 * @generated
	 */
	protected Command getCreateCommand(CreateElementRequest req) {

		AbstractContainer container = null;
		if (req.getContainer() instanceof View) {
			container = (AbstractContainer) ((View) req.getContainer())
					.getElement();
		} else {
			container = (AbstractContainer) req.getContainer();
		}

		// check whether page belongs to a readonly project
		if (!MultiUtils.isChildOfWritableProject(container.getPage()))
			return null;

		if(container == null || !MultiModelUtils.checkProtection(container.getPage()))
		{
			IStatus status = AbstractBlockContainerValidationHelper
					.getInstance().validToAddBlock(req);

			if (!status.isOK()) {
				return null;
			}
			if (container.getBlock() != null) {
				return super.getCreateCommand(req);
			}

			if (req.getContainmentFeature() == null) {
				req
						.setContainmentFeature(PmultiPackage.eINSTANCE
								.getAbstractContainer_Block());
			}

			CompoundCommand cmp = new CompoundCommand();

			cmp.add(getMSLWrapper(new CreateBlockCommand(req)));

			return cmp;
		}
		return null;

	}

	/*
	 * Creates a block inside its container and updates the page afterwards.
	 */
	static class CreateBlockCommand extends CreateElementCommand {

		public CreateBlockCommand(CreateElementRequest req) {
			super(req);
			_request = req;
		}

		CreateElementRequest _request = null;

		protected EClass getEClassToEdit() {
			return PmultiPackage.eINSTANCE.getAbstractContainer();
		}

		@Override
		protected IStatus doExecute(IProgressMonitor monitor,
				IAdaptable adaptable) throws ExecutionException {
			IElementType type = this._request.getElementType();

			AbstractContainer container = null;
			if (_request.getContainer() instanceof View) {
				container = (AbstractContainer) ((View) _request
						.getContainer()).getElement();
			} else {
				container = (AbstractContainer) _request.getContainer();
			}
			PlatformCorePlugin
					.getUserActionsLogger()
					.log(Level.toLevel("USER_ACTION"),
							"Creating block " + _request.getParameter("name")
									+ " row " + container.getRow());

			if (type.getDisplayName().equals("CompoundBlock")) {
				// is it paste request

				if (_request.getParameter("PASTE_REQUEST") == null) {
					boolean ret = PmultiGUIUtil.shouldContinueWithAutosave();

					if (ret == false) {
						return Status.CANCEL_STATUS;
					}
				}
			}

			return super.doExecute(monitor, adaptable);

		}

		protected EObject getElementToEdit() {

			EObject container = ((CreateElementRequest) getRequest())
					.getContainer();
			if (container instanceof View) {
				container = ((View) container).getElement();
			}
			return container;
		}

		@Override
		protected EObject doDefaultElementCreation() {

			EObject retObj = super.doDefaultElementCreation();

			PmultiDiagramEditor editor = PmultiDiagramEditor.getCurrent();
			if (editor != null && retObj instanceof AbstractBlock) {
				editor.blockAdded((AbstractBlock) retObj);
			}
			AbstractBlock block = (AbstractBlock) retObj;
			PasMultiProgram program = MultiModelUtils
					.getProgramFromModelObject((AbstractContainer) getElementToEdit());
			boolean ret = BlockUpdater.updateBlockOnCreate(block,program,
					_request);
			if (ret == false)
				return null;

			// update the gui with the block
			PageUpdater.updateRowsForBlock(block, false);

			if (_request.getParameter("PASTE_REQUEST") == null) {

				Display.getCurrent().syncExec(new Runnable() {

					@Override
					public void run() {

						for (IWorkbenchWindow window : PlatformUI
								.getWorkbench().getWorkbenchWindows()) {
							for (IWorkbenchPage page : window.getPages()) {
								for (IEditorReference ref : page
										.getEditorReferences()) {
									if (ref.getPart(true) instanceof IEditorPart) {

										IEditorPart editor = (IEditorPart) ref
												.getPart(true);
										editor.doSave(null);
									}
								}

							}
						}

					}
				});

				Display.getCurrent()
						.asyncExec(new Runnable() {

							@Override
							public void run() {
								PmultiGUIUtil.createBlockCategoryDialog(block);

							}
						});
			}

			return block;

		}

	}

	/**
	 * @generated
	 */
	protected Command getDestroyElementCommand(DestroyElementRequest req) {
		return getMSLWrapper(new DestroyElementCommand(req) {

			protected EObject getElementToDestroy() {
				View view = (View) getHost().getModel();
				EAnnotation annotation = view.getEAnnotation("Shortcut");
				if (annotation != null) {
					return view;
				}
				return super.getElementToDestroy();
			}

		});
	}

	protected Command getCreateRelationshipCommand(CreateRelationshipRequest req) {
		return super.getCreateRelationshipCommand(req);
	}
}
