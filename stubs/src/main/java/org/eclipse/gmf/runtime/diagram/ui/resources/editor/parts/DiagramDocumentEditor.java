// Stand-in for org.eclipse.gmf.runtime.diagram.ui.resources.editor.parts.DiagramDocumentEditor of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.resources.editor.parts;

import org.eclipse.core.commands.operations.IOperationHistoryListener;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.commands.operations.OperationHistoryEvent;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditor;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramEditDomain;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IDiagramDocument;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IDocument;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IDocumentProvider;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IElementStateListener;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * A diagram editor whose diagram comes from a document: the document provider connects the editor
 * input to a diagram document, saves it and tells whether it has unsaved changes.
 */
public abstract class DiagramDocumentEditor extends DiagramEditor {

	private IDocumentProvider documentProvider;

	/** Fires the dirty state of the editor when the document of its input gets or loses changes. */
	private final IElementStateListener elementStateListener = new IElementStateListener() {
		public void elementDirtyStateChanged(Object element, boolean isDirty) {
			if (element != null && element.equals(getEditorInput())) {
				firePropertyChange(PROP_DIRTY);
			}
		}
	};

	/**
	 * Adds the editor's undo context to the operations of the history that change the editor's
	 * model (see {@link #shouldAddUndoContext(IUndoableOperation)}), so that they are undone in the
	 * editor too, and refreshes the dirty state after each operation.
	 */
	private final IOperationHistoryListener historyListener = new IOperationHistoryListener() {
		public void historyNotification(OperationHistoryEvent event) {
			if (event.getEventType() == OperationHistoryEvent.DONE) {
				IUndoableOperation operation = event.getOperation();
				if (operation != null && !operation.hasContext(getUndoContext()) && shouldAddUndoContext(operation)) {
					operation.addContext(getUndoContext());
				}
			}
			if (event.getEventType() == OperationHistoryEvent.DONE || event.getEventType() == OperationHistoryEvent.UNDONE
					|| event.getEventType() == OperationHistoryEvent.REDONE) {
				// an operation run by a job (a device rename) tells the workbench on its UI thread
				if (Display.getCurrent() != null) {
					firePropertyChange(PROP_DIRTY);
				} else {
					Display.getDefault().asyncExec(() -> firePropertyChange(PROP_DIRTY));
				}
			}
		}
	};

	public DiagramDocumentEditor(boolean hasFlyoutPalette) {
		super(hasFlyoutPalette);
	}

	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		setSite(site);
		getEditDomain().setPaletteRoot(getPaletteRoot());
		try {
			doSetInput(input, true);
		} catch (CoreException e) {
			throw new PartInitException(e.getStatus());
		}
		site.getWorkbenchWindow().getSelectionService().addSelectionListener(this);
		OperationHistoryFactory.getOperationHistory().addOperationHistoryListener(historyListener);
		getCommandStack().addCommandStackListener(this);
		initializeActionRegistry();
	}

	/**
	 * Shows the document of the input: connects it through the document provider (releasing the
	 * previous input), names the part after the input and shows its diagram.
	 */
	public void doSetInput(IEditorInput input, boolean releaseEditorContents) throws CoreException {
		IEditorInput oldInput = getEditorInput();
		IDocumentProvider oldProvider = documentProvider;
		setDocumentProvider(input);
		IDocumentProvider provider = getDocumentProvider();
		if (oldProvider != null && oldProvider != provider) {
			oldProvider.removeElementStateListener(elementStateListener);
		}
		if (provider != null && input != null) {
			provider.connect(input);
			provider.addElementStateListener(elementStateListener);
		}
		if (oldProvider != null && oldInput != null && releaseEditorContents && oldInput != input) {
			oldProvider.disconnect(oldInput);
		}
		createEditingDomain();
		setInputWithNotify(input);
		if (input != null) {
			setPartName(input.getName());
		}
		GraphicalViewer viewer = getGraphicalViewer();
		if (viewer != null && viewer.getControl() != null && getDiagram() != null) {
			viewer.setContents(getDiagram());
		}
	}

	@Override
	protected void setInput(IEditorInput input) {
		try {
			doSetInput(input, true);
		} catch (CoreException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * @return the editing domain the diagram is changed through
	 */
	protected TransactionalEditingDomain createEditingDomain() {
		IDiagramDocument document = getDiagramDocument();
		return document == null ? null : document.getEditingDomain();
	}

	public TransactionalEditingDomain getEditingDomain() {
		IDiagramDocument document = getDiagramDocument();
		return document == null ? null : document.getEditingDomain();
	}

	/**
	 * Chooses the document provider of the input.
	 */
	protected void setDocumentProvider(IEditorInput input) {
		documentProvider = getDocumentProvider(input);
	}

	protected void setDocumentProvider(IDocumentProvider provider) {
		documentProvider = provider;
	}

	public IDocumentProvider getDocumentProvider() {
		return documentProvider;
	}

	/**
	 * @return the document provider for the input; by default the one set
	 */
	protected IDocumentProvider getDocumentProvider(IEditorInput input) {
		return documentProvider;
	}

	/**
	 * @return the diagram document of the editor's input, or null
	 */
	public IDiagramDocument getDiagramDocument() {
		if (documentProvider == null || getEditorInput() == null) {
			return null;
		}
		IDocument document = documentProvider.getDocument(getEditorInput());
		return document instanceof IDiagramDocument ? (IDiagramDocument) document : null;
	}

	@Override
	public Diagram getDiagram() {
		IDiagramDocument document = getDiagramDocument();
		if (document != null && document.getDiagram() != null) {
			return document.getDiagram();
		}
		return super.getDiagram();
	}

	/**
	 * @return the descriptor of this editor in the editor registry
	 */
	protected IEditorDescriptor getEditorDescriptor() {
		return PlatformUI.getWorkbench().getEditorRegistry().findEditor(getSite().getId());
	}

	@Override
	public boolean isDirty() {
		return documentProvider != null && getEditorInput() != null && documentProvider.canSaveDocument(getEditorInput());
	}

	@Override
	public void doSave(IProgressMonitor progressMonitor) {
		if (documentProvider == null) {
			return;
		}
		try {
			documentProvider.aboutToChange(getEditorInput());
			documentProvider.saveDocument(progressMonitor, getEditorInput(), getDiagramDocument(), true);
		} catch (CoreException e) {
			// A failed save is thrown on here as an IllegalStateException; GMF's editor catches
			// the CoreException and reports it to the user instead.
			throw new IllegalStateException(e);
		} finally {
			documentProvider.changed(getEditorInput());
		}
		firePropertyChange(PROP_DIRTY);
	}

	/**
	 * @return the undo context of the editor: the one of its command stack
	 */
	protected IUndoContext getUndoContext() {
		return getDiagramEditDomain() == null ? null : getDiagramEditDomain().getDiagramCommandStack().getUndoContext();
	}

	/**
	 * @return whether an operation of the history changes the editor's model, so that it is undone
	 *         in the editor; by default the transactional commands of the editor's editing domain
	 */
	protected boolean shouldAddUndoContext(IUndoableOperation operation) {
		return operation instanceof AbstractTransactionalCommand && getEditingDomain() != null
				&& ((AbstractTransactionalCommand) operation).getEditingDomain() == getEditingDomain();
	}

	/**
	 * Saves the document under another name: diagram documents here are saved where they are.
	 */
	protected void performSaveAs(IProgressMonitor progressMonitor) {
		doSave(progressMonitor);
	}

	@Override
	public void dispose() {
		OperationHistoryFactory.getOperationHistory().removeOperationHistoryListener(historyListener);
		super.dispose();
		if (documentProvider != null && getEditorInput() != null) {
			documentProvider.removeElementStateListener(elementStateListener);
			documentProvider.disconnect(getEditorInput());
		}
	}
}
