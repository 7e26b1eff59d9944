package com.dravera.pas.hwconfig.diagram.gmfgen.part;

import com.dravera.pas.device.model.utils.DeviceResourceUtils;
import com.dravera.pas.hwconfig.diagram.utils.HwconfigGMFEditorUtils;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.utils.HwconfigWEDUtils;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.DiagramDocument;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IDocument;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IDocumentProvider;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.ui.IFileEditorInput;

/**
 * The documents of the hardware configuration diagram editor. The editor input is the notation
 * file of a device's hardware configuration; the document holds its diagram, whose element is the
 * hardware device of the semantic file beside it. Both files are loaded into the project's resource
 * set and saved together. A notation file that does not exist yet is made from the semantic model.
 * 
 * @generated NOT
 */
public class HwconfigDocumentProvider implements IDocumentProvider {

	private static final class ElementInfo {
		private final DiagramDocument document;

		private final Resource semanticResource;

		private final Resource notationResource;

		private int count;

		ElementInfo(DiagramDocument document, Resource semanticResource, Resource notationResource) {
			this.document = document;
			this.semanticResource = semanticResource;
			this.notationResource = notationResource;
		}
	}

	private final Map<Object, ElementInfo> elementInfos = new HashMap<Object, ElementInfo>();

	@Override
	public void connect(Object element) throws CoreException {
		ElementInfo info = elementInfos.get(element);
		if (info == null) {
			info = createElementInfo(element);
			elementInfos.put(element, info);
		}
		info.count++;
	}

	private ElementInfo createElementInfo(Object element) throws CoreException {
		if (!(element instanceof IFileEditorInput)) {
			throw new CoreException(new Status(IStatus.ERROR, HwconfigDiagramEditorPlugin.ID,
					"Unsupported editor input: " + element)); //$NON-NLS-1$
		}
		final IFile file = ((IFileEditorInput) element).getFile();
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProjectForIResource(file);
		TransactionalEditingDomain domain = HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(file);
		if (pasProject == null || domain == null) {
			throw new CoreException(new Status(IStatus.ERROR, HwconfigDiagramEditorPlugin.ID,
					"The file belongs to no project: " + file.getFullPath())); //$NON-NLS-1$
		}
		URI semanticURI = HwconfigGMFEditorUtils.getRelatedResourceFileURI(file.getFullPath(), true);
		final URI notationURI = HwconfigGMFEditorUtils.getRelatedResourceFileURI(file.getFullPath(), false);
		final Resource semanticResource = DeviceResourceUtils.getResourceLoadingIfNeccessary(semanticURI, pasProject);
		final HardwareDevice hardwareDevice = getHardwareDevice(semanticResource);
		if (hardwareDevice == null) {
			throw new CoreException(new Status(IStatus.ERROR, HwconfigDiagramEditorPlugin.ID,
					"No hardware configuration in " + semanticURI)); //$NON-NLS-1$
		}
		final Resource[] notationResource = new Resource[1];
		final Diagram[] diagram = new Diagram[1];
		if (file.exists()) {
			notationResource[0] = DeviceResourceUtils.getResourceLoadingIfNeccessary(notationURI, pasProject);
		} else {
			notationResource[0] = semanticResource.getResourceSet().getResource(notationURI, false);
		}
		if (notationResource[0] != null) {
			diagram[0] = getDiagram(notationResource[0]);
		}
		if (diagram[0] == null) {
			try {
				new NoUndoEMFOperation(domain, "Create Hardware Configuration Diagram") { //$NON-NLS-1$
					@Override
					protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
						if (notationResource[0] == null) {
							notationResource[0] = hardwareDevice.eResource().getResourceSet().createResource(notationURI);
						}
						diagram[0] = HwconfigDiagramUpdater.createDiagram(hardwareDevice, file.getName());
						notationResource[0].getContents().add(diagram[0]);
						return Status.OK_STATUS;
					}
				}.execute(null, null);
			} catch (ExecutionException e) {
				throw new CoreException(new Status(IStatus.ERROR, HwconfigDiagramEditorPlugin.ID, e.getMessage(), e));
			}
		}
		semanticResource.setTrackingModification(true);
		notationResource[0].setTrackingModification(true);
		DiagramDocument document = new DiagramDocument();
		document.setContent(diagram[0]);
		document.setEditingDomain(domain);
		return new ElementInfo(document, semanticResource, notationResource[0]);
	}

	private static HardwareDevice getHardwareDevice(Resource resource) {
		for (EObject object : resource.getContents()) {
			if (object instanceof HardwareDevice) {
				return (HardwareDevice) object;
			}
		}
		return null;
	}

	private static Diagram getDiagram(Resource resource) {
		for (EObject object : resource.getContents()) {
			if (object instanceof Diagram) {
				return (Diagram) object;
			}
		}
		return null;
	}

	@Override
	public void disconnect(Object element) {
		ElementInfo info = elementInfos.get(element);
		if (info != null && --info.count <= 0) {
			elementInfos.remove(element);
			if (info.semanticResource.isModified()) {
				info.semanticResource.unload();
			}
			if (info.notationResource.isModified()) {
				info.notationResource.unload();
			}
		}
	}

	@Override
	public IDocument getDocument(Object element) {
		ElementInfo info = elementInfos.get(element);
		return info == null ? null : info.document;
	}

	@Override
	public boolean canSaveDocument(Object element) {
		ElementInfo info = elementInfos.get(element);
		return info != null && (info.semanticResource.isModified() || info.notationResource.isModified());
	}

	@Override
	public boolean isDeleted(Object element) {
		if (element instanceof IFileEditorInput) {
			return !((IFileEditorInput) element).getFile().exists();
		}
		return false;
	}

	@Override
	public void saveDocument(IProgressMonitor monitor, Object element, IDocument document, boolean overwrite)
			throws CoreException {
		ElementInfo info = elementInfos.get(element);
		if (info == null) {
			return;
		}
		Map<String, String> options = Collections.singletonMap(XMLResource.OPTION_ENCODING, StandardCharsets.UTF_8.name());
		try {
			info.semanticResource.save(options);
			info.notationResource.save(options);
		} catch (IOException e) {
			throw new CoreException(new Status(IStatus.ERROR, HwconfigDiagramEditorPlugin.ID, e.getMessage(), e));
		}
	}
}
