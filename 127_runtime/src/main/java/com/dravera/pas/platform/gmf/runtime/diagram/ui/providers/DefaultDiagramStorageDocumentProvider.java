package com.dravera.pas.platform.gmf.runtime.diagram.ui.providers;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.commands.SaveDiagramCommand;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.internal.DiagramUIPlugin;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.internal.DiagramUIStatusCodes;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.l10n.DiagramUIMessages;
import com.dravera.pas.platform.gmf.runtime.emf.core.resources.PStorage;

import java.util.Iterator;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.resources.IStorage;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.DemultiplexingListener;
import org.eclipse.emf.transaction.NotificationFilter;
import org.eclipse.emf.transaction.ResourceSetListener;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gmf.runtime.common.core.util.Log;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.AbstractDocumentProvider;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.DiagramDocument;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IDiagramDocument;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IDiagramDocumentProvider;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IDocument;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.ide.document.FileEditorInputProxy;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.ide.document.StorageDiagramDocumentProvider;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.ide.document.StorageDocumentProvider;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.ide.document.StorageEditorInputProxy;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IStorageEditorInput;

public class DefaultDiagramStorageDocumentProvider
	extends StorageDiagramDocumentProvider
	implements IDiagramDocumentProvider {

	/**
	 * Storage Info that keeps the modification listener of the diagram
	 * document.
	 */
	private class PDBDiagramStorageInfo extends StorageDocumentProvider.StorageInfo {

		/**
		 * Constructs a new <code>StorageInfo</code> for the given document.
		 * 
		 * @param document
		 * @param listener
		 */
		public PDBDiagramStorageInfo(IDocument document, PDBDiagramModificationListener listener) {
			super(document);
			this.fListener = listener;
		}

        PDBDiagramModificationListener fListener;

	}

	/**
	 * Refreshes the document whenever its diagram resource becomes modified. It must be started
	 * and stopped explicitly.
	 */
	public class PDBDiagramModificationListener {

		/**
		 * Change listener on the diagram resource.
		 */
		private ResourceSetListener diagramChangeListener = null;
		

		/**
		 * Create the required change listeners
		 * 
		 * @param documentProvider
		 * @param document
		 */
		public PDBDiagramModificationListener(
			final AbstractDocumentProvider documentProvider,
			final DiagramDocument document) {

			final Diagram diagram = document.getDiagram();

			// Create change listener to listen for changes to the
			// diagram resource
		 editingDomain = TransactionUtil.getEditingDomain(diagram);
		 Resource diagramResource = diagram.eResource();
		 // The filter passes only SET notifications of the isModified feature sent by this
		 // diagram's resource.
		 NotificationFilter diagramResourceModifiedFilter = NotificationFilter
		    .createNotifierFilter(diagramResource).and(
		        NotificationFilter.createEventTypeFilter(Notification.SET));
		 diagramResourceModifiedFilter = diagramResourceModifiedFilter.and(
		    NotificationFilter.createFeatureFilter(Resource.class,
		        Resource.RESOURCE__IS_MODIFIED));

		 // The field is always null at this point in the constructor, so the listener is built
		 // exactly once per instance.
		 if (diagramChangeListener == null) {
		     diagramChangeListener = new DemultiplexingListener(
		        diagramResourceModifiedFilter) {

		    protected void handleNotification(TransactionalEditingDomain domain, Notification notification) {
				
				if (diagram == null)
					return;
				else if (!(notification.getNotifier() instanceof Resource))
					return;
				
				Resource notifierResource = (Resource)notification.getNotifier();
				EList contents = notifierResource.getContents();
				// A resource with no contents has no root to compare, so nothing is refreshed.
				if (contents.isEmpty())
					return;
				Object root = contents.get(0);
				
				// Check to see if the document needs refreshing 
				if (notification.getNewBooleanValue() == true && (notification.getOldBooleanValue() == false)
						&& (root instanceof EObject) && ((EObject)root).eResource() != null
						 && ((EObject)root).eResource().equals(notifierResource)
						 && notifierResource.isLoaded()) {
					// Re-setting the same content makes the document report a content change, so
					// the editor refreshes after the resource flips from unmodified to modified.
					document.setContent(document.getContent());
				}
				}		    
		};
	        }
	    }
	    
	       public void startListening() {
	    	   getEditingDomain().addResourceSetListener(diagramChangeListener);
	       }
	       	       
	       public void stopListening() {
	    	   getEditingDomain().removeResourceSetListener(diagramChangeListener);
	       }

	       protected TransactionalEditingDomain getEditingDomain() {
	    	   return editingDomain;
	       }
	       
	       private TransactionalEditingDomain editingDomain;	
		}

	/**
	 * Creates a new <code>FileEditorInputProxy</code> or
	 * <code>StorageEditorInputProxy</code> for the given input
	 * 
	 * @see AbstractDocumentProvider#createInputWithEditingDomain(IEditorInput,
	 *      TransactionalEditingDomain)
	 * 
     * @param editorInput the editorInput
     * @param domain the TransactionalEditingDomain
     * @return IEditorInput
     */
	
	public IEditorInput createInputWithEditingDomain(
		IEditorInput editorInput,
		TransactionalEditingDomain domain) {
		if (editorInput instanceof IFileEditorInput) {
			IFileEditorInput fileEditorInput = (IFileEditorInput) editorInput;
			return new FileEditorInputProxy(fileEditorInput, domain);
		} else if (editorInput instanceof IStorageEditorInput) {
			return new StorageEditorInputProxy((IStorageEditorInput) editorInput,
				domain);
		}

		// Only file and storage inputs are expected. With assertions disabled, any other input
		// yields null.
		assert false;
		return null;
	}

	/**
	 * Creates the element info for the document and starts listening to
	 * changes of its diagram resource.
	 */
	public ElementInfo createNewElementInfo(IDocument document) {
		// Create a listener that refreshes the document when its diagram resource changes
		PDBDiagramModificationListener diagramListener = new PDBDiagramModificationListener(this, (DiagramDocument)document);
		// The listener is stored in the info so disposeElementInfo can find it later and stop it.
		ElementInfo info = new PDBDiagramStorageInfo(document, diagramListener);
		// Listening starts only after the info exists, so every started listener has an owner that
		// will stop it.
		diagramListener.startListening();
		return info; 
	}
	
	/**
	 * Unload the Diagram resource, then stop the diagram modification listener
	 * 
	 * @see org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.AbstractDocumentProvider#disposeElementInfo(Object,
	 *      ElementInfo)
	 */
	protected void disposeElementInfo(Object element, ElementInfo info) {		
		// The resource is unloaded and the listener stopped only when the content is a Diagram in
		// a diagram document. Otherwise the listener stays registered.
		Object emfRoot = info.fDocument.getContent();
		if (emfRoot instanceof Diagram
			&& info.fDocument instanceof IDiagramDocument) {

            ((IDiagramDocument) info.fDocument).getEditingDomain();
            // get the Diagram
            final Diagram diagram = ((Diagram) emfRoot);

            // unload the resource
            diagram.eResource().unload();
			// stop listening to the diagram resource
			assert(info instanceof PDBDiagramStorageInfo);
			((PDBDiagramStorageInfo) info).fListener.stopListening();
		}
	}
	

	protected void setDocumentContentFromStorage(
		IDocument document,
		IStorage storage)
		throws CoreException {

		// The storage must be a PStorage, or the cast throws ClassCastException.
		PStorage pStorage = (PStorage) storage;
		Resource notationModel = pStorage.getResource();
		if (notationModel != null) {
			Iterator rootContents = notationModel.getContents().iterator();
			if (rootContents.hasNext()) {
				EObject rootElement = (EObject) rootContents.next();
				// A first root that is not a Diagram leaves the document content unchanged without
				// raising an error.
				if (rootElement instanceof Diagram)
					document.setContent(rootElement);
			} else {
				// This is thrown when the resource is empty; a null resource is reported with a
				// different message.
				throw new RuntimeException(
					DiagramUIMessages.Errors_LoadDiagram_NoDiagramInResource);
			}
		} else {
			throw new RuntimeException(
				DiagramUIMessages.Errors_LoadDiagram_CantFindDiagramResorce);
		}
	}
	
	/**
	 * Saves the Diagram resource of a storage input before saving the
	 * document.
	 */
	protected void doSaveDocument(
		IProgressMonitor monitor,
		Object element,
		IDocument document,
		boolean overwrite) throws CoreException {

		// Only storage inputs get an explicit diagram save. Unless that save fails, the superclass
		// save then runs.
		if (element instanceof StorageEditorInputProxy) {
			//	save the Diagram resource
			try {
				// The save runs through the operation history. A failure is logged and
				// reported to the caller as a CoreException.
				IStatus status = OperationHistoryFactory.getOperationHistory().execute(
					new SaveDiagramCommand((Diagram) document
						.getContent()), new NullProgressMonitor(), null);
				// The command logs its own failure and returns it as an error result.
				if (status.getSeverity() == IStatus.ERROR) {
					throw new CoreException(status);
				}
			} catch (ExecutionException e) {
				// Report the execution failure.
                ExceptionLogger.logException(e);
                Log.error(DiagramUIPlugin.getInstance(), DiagramUIStatusCodes.COMMAND_FAILURE,
					"Unable to save diagram", e); 
                throw new CoreException(new Status(IStatus.ERROR,
                    DiagramUIPlugin.getInstance().getBundle().getSymbolicName(),
                    DiagramUIStatusCodes.COMMAND_FAILURE, "Unable to save diagram", e));
			}
		}
		super.doSaveDocument(monitor, element, document, overwrite);
	}
	
}
