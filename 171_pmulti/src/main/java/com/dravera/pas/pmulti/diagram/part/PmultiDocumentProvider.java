package com.dravera.pas.pmulti.diagram.part;

import com.dravera.pas.pmulti.diagram.custom.edit.part.MultiDiagramEditorInput;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.DiagramDocument;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IDocument;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IDocumentProvider;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IElementStateListener;

/**
 * The documents of the multi page editors: the input names a page; its document holds the page's
 * diagram (made from the page, see {@link PmultiDiagramUpdater}) and the project's editing
 * domain. The document has unsaved changes while the page's semantic resource is modified, or
 * after a change outside the resource (the layout of an annotation) was marked. Saving saves the
 * page's resource.
 * 
 * @generated NOT
 */
public class PmultiDocumentProvider implements IDocumentProvider {

	private final Map<Object, DiagramDocument> documents = new HashMap<Object, DiagramDocument>();

	private final Map<Object, Integer> connections = new HashMap<Object, Integer>();

	/** The pages marked dirty by changes outside their resources. */
	private final Set<Page> nonResourceChanges = new HashSet<Page>();

	private final List<IElementStateListener> listeners = new ArrayList<IElementStateListener>();

	private final Map<Resource, AdapterImpl> resourceListeners = new HashMap<Resource, AdapterImpl>();

	public void connect(Object element) throws CoreException {
		Integer count = connections.get(element);
		connections.put(element, count == null ? 1 : count + 1);
		if (documents.containsKey(element)) {
			return;
		}
		if (!(element instanceof MultiDiagramEditorInput)) {
			throw new CoreException(new Status(IStatus.ERROR, PmultiDiagramEditorPlugin.ID, "Not a multi page: " + element)); //$NON-NLS-1$
		}
		PageDefinition pageDef = ((MultiDiagramEditorInput) element).getPageDefinition();
		Resource resource = PmultiDiagramEditorUtil.initializePmultiResources(pageDef, true);
		Page page = pageDef.getPage();
		DiagramDocument document = new DiagramDocument();
		document.setContent(PmultiDiagramUpdater.createDiagram(page));
		document.setEditingDomain(MultiModelUtils.getTransactionalEditingDomain(page));
		documents.put(element, document);
		listenTo(element, resource);
	}

	/**
	 * Tells the listeners when the resource's modified state changes.
	 */
	private void listenTo(final Object element, final Resource resource) {
		if (resource == null || resourceListeners.containsKey(resource)) {
			return;
		}
		resource.setTrackingModification(true);
		AdapterImpl listener = new AdapterImpl() {
			@Override
			public void notifyChanged(Notification msg) {
				if (msg.getFeatureID(Resource.class) == Resource.RESOURCE__IS_MODIFIED) {
					fireDirtyStateChanged(element, canSaveDocument(element));
				}
			}
		};
		resource.eAdapters().add(listener);
		resourceListeners.put(resource, listener);
	}

	public void disconnect(Object element) {
		Integer count = connections.get(element);
		if (count != null && count > 1) {
			connections.put(element, count - 1);
			return;
		}
		connections.remove(element);
		DiagramDocument document = documents.remove(element);
		if (document != null && document.getDiagram() != null) {
			Resource resource = getPageResource(document);
			AdapterImpl listener = resource == null ? null : resourceListeners.remove(resource);
			if (listener != null) {
				resource.eAdapters().remove(listener);
			}
			Object page = document.getDiagram().getElement();
			nonResourceChanges.remove(page);
			PmultiDiagramUpdater.disposeDiagram(document.getDiagram());
		}
	}

	public IDocument getDocument(Object element) {
		return documents.get(element);
	}

	private static Resource getPageResource(DiagramDocument document) {
		return document.getDiagram() == null || document.getDiagram().getElement() == null ? null
				: document.getDiagram().getElement().eResource();
	}

	public boolean canSaveDocument(Object element) {
		DiagramDocument document = documents.get(element);
		if (document == null || document.getDiagram() == null) {
			return false;
		}
		Resource resource = getPageResource(document);
		return (resource != null && resource.isModified()) || nonResourceChanges.contains(document.getDiagram().getElement());
	}

	public void saveDocument(IProgressMonitor monitor, Object element, IDocument document, boolean overwrite)
			throws CoreException {
		DiagramDocument diagramDocument = documents.get(element);
		if (diagramDocument == null) {
			return;
		}
		Resource resource = getPageResource(diagramDocument);
		if (resource != null) {
			try {
				resource.save(Collections.emptyMap());
			} catch (IOException e) {
				throw new CoreException(new Status(IStatus.ERROR, PmultiDiagramEditorPlugin.ID, e.getLocalizedMessage(), e));
			}
		}
		nonResourceChanges.remove(diagramDocument.getDiagram().getElement());
		fireDirtyStateChanged(element, false);
	}

	/**
	 * Marks the editor of the page as having unsaved changes that are not in its resource.
	 */
	public void markEditorDirtyNonResMod(Page page) {
		nonResourceChanges.add(page);
		for (Map.Entry<Object, DiagramDocument> entry : new ArrayList<Map.Entry<Object, DiagramDocument>>(documents.entrySet())) {
			if (entry.getValue().getDiagram() != null && entry.getValue().getDiagram().getElement() == page) {
				fireDirtyStateChanged(entry.getKey(), true);
			}
		}
	}

	public void addElementStateListener(IElementStateListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeElementStateListener(IElementStateListener listener) {
		listeners.remove(listener);
	}

	private void fireDirtyStateChanged(Object element, boolean dirty) {
		for (IElementStateListener listener : new ArrayList<IElementStateListener>(listeners)) {
			listener.elementDirtyStateChanged(element, dirty);
		}
	}
}
