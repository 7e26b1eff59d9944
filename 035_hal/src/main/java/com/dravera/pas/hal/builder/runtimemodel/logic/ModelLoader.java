/*
 * Each instance manages one LD code section file inside a transactional editing domain. The order
 * of use is: loadModel, or getModel, which calls it, to find or create the file's resource in the
 * shared resource set; then, for an empty file, createInitialModelAndSaveToResource; save writes
 * any changes back. removeResource and dispose take the resource out of the set again.
 * writeEncryptionToXMIFile is separate: it rewrites any LD or SFC file encrypted, through a
 * resource of its own that is never added to the set.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldPackage;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderCreationFactory;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SfcPackage;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.xmi.impl.LDXMIResourceImpl;
import com.dravera.pas.platform.core.xmi.impl.PlatformXMIResourceWithOptions;
import com.dravera.pas.platform.core.xmi.impl.SFCXMIFactoryImpl;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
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

/**
 * Loads the ladder diagram of an LD POU's code section file into the project's editing domain
 * (a resource of the shared resource set, reused when another editor already loaded the file),
 * gives a new file its first model and saves the model back.
 */
public class ModelLoader {

	private static final String UTF_8 = "UTF-8"; //$NON-NLS-1$

	private static Logger logger = null;

	/**
	 * Together with _file, set to null by dispose.
	 */
	private TransactionalEditingDomain _editingDomain;
	private IFile _file;
	private final String _sectionName;
	private final String _pouId;
	/**
	 * Null until loadModel runs; after that it may be a resource that another editor loaded.
	 */
	private Resource _resource;

	/**
	 * @param editingDomain the editing domain whose resource set holds the diagram
	 * @param file the code section file of the POU
	 * @param sectionName the editor section of the file
	 * @param pouId the id of the POU
	 */
	public ModelLoader(TransactionalEditingDomain editingDomain, IFile file, String sectionName, String pouId) {
		_editingDomain = editingDomain;
		_file = file;
		_sectionName = sectionName;
		_pouId = pouId;
	}

	private static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(ModelLoader.class);
		}
		return logger;
	}

	/**
	 * Finds or creates the file's resource and loads it unless it is loaded already. An empty file
	 * leaves the resource empty.
	 */
	public void loadModel() {
		URI uri = getURI(_file);
		// Looks the file up by URI without loading it, so that a resource an editor already holds
		// is shared rather than loaded a second time.
		_resource = _editingDomain.getResourceSet().getResource(uri, false);
		if (_resource == null) {
			// Initialises the LD metamodel before the first resource of this kind is created.
			LldPackage.eINSTANCE.getNsURI();
			_resource = new LDXMIResourceImpl(uri);
			// Added to the shared set so that later lookups, by editors or by removeResource, find
			// it.
			_editingDomain.getResourceSet().getResources().add(_resource);
		}
		// An already loaded resource is not read again, and an empty or missing file is not parsed
		// at all, which leaves the resource empty for isResourceEmpty to report.
		if (!_resource.isLoaded() && isFileFilled()) {
			Map<Object, Object> options = new HashMap<Object, Object>();
			options.put(XMLResource.OPTION_ENCODING, UTF_8);
			try {
				_resource.load(options);
			} catch (IOException e) {
				// The load failure is rethrown unchecked, with the section, the POU and the URI in
				// the message.
				throw new IllegalStateException(new StringBuilder("Failed to load the ").append(_sectionName)
						.append(" of POU ").append(_pouId).append(": ").append(uri).toString(), e);
			}
		}
	}

	private boolean isFileFilled() {
		// getLocation is null for a file with no local location; otherwise the size of the file on
		// disk decides.
		return _file.exists() && _file.getLocation() != null && _file.getLocation().toFile().length() > 0;
	}

	/**
	 * @return true when the file holds no model yet
	 */
	public boolean isResourceEmpty() {
		// Also true before loadModel has run.
		return _resource == null || _resource.getContents().isEmpty();
	}

	/**
	 * Gives a new file its first model, one empty rung from the power rail to the ground rail, and
	 * writes it.
	 */
	public void createInitialModelAndSaveToResource() throws IOException {
		final LadderDiagram diagram = LadderCreationFactory.createLadderDiagram();
		final Rung rung = LadderCreationFactory.createRung();
		diagram.getRungs().add(rung);
		final PowerRail powerRail = LadderCreationFactory.createPowerRail();
		final GroundRail groundRail = LadderCreationFactory.createGroundRail();
		rung.setPowerRail(powerRail);
		// Output 0 of the power rail is wired to input 0 of the ground rail, so the single rung
		// holds no elements yet.
		LadderModelUtil.connectOut(powerRail, 0, groundRail, 0);
		// loadModel must have run first; the resource is copied into a final local so the
		// anonymous operation can use it.
		final Resource resource = _resource;
		// Changes to a transactional editing domain's resources have to run inside its
		// transaction; this operation does so without recording an undo step.
		NoUndoEMFOperation operation = new NoUndoEMFOperation(_editingDomain, "Initial ladder diagram") { //$NON-NLS-1$
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				// the nodes of a rung are roots of the resource beside the diagram
				resource.getContents().add(diagram);
				resource.getContents().add(groundRail);
				return Status.OK_STATUS;
			}
		};
		try {
			operation.execute(null, null);
		} catch (ExecutionException e) {
			// Wrapped as IOException so that callers deal with a single failure type, the one save
			// also throws.
			throw new IOException(e);
		}
		// The file is written only once the model is in the resource.
		save();
	}

	/**
	 * @return the diagram of the file, loading it first when needed; null when the file holds none
	 */
	public LadderDiagram getModel() {
		// Loads lazily; the result can still be null when the file was empty.
		if (_resource == null) {
			loadModel();
		}
		for (EObject content : _resource.getContents()) {
			if (content instanceof LadderDiagram) {
				return (LadderDiagram) content;
			}
		}
		return null;
	}

	/**
	 * Writes the model to the file.
	 */
	public void save() throws IOException {
		Map<Object, Object> options = new HashMap<Object, Object>();
		options.put(XMLResource.OPTION_ENCODING, UTF_8);
		// Needs a resource from loadModel; it is written back to the file the resource was created
		// for.
		_resource.save(options);
	}

	public IFile getFile() {
		return _file;
	}

	/**
	 * Takes the resource out of the resource set, so the next load reads the file again.
	 */
	public void removeResource() {
		// Looks the resource up by URI instead of using _resource, so it removes whichever
		// resource the set holds for the file, even one loaded elsewhere. _resource itself is kept
		// as it is.
		Resource resource = _editingDomain.getResourceSet().getResource(getURI(_file), false);
		_editingDomain.getResourceSet().getResources().remove(resource);
	}

	/**
	 * Takes the resource out of the resource set; the loader is not used after this.
	 */
	public void dispose() {
		// Once the fields are cleared, a second call finds _resource null and leaves the set
		// alone.
		if (_resource != null) {
			_editingDomain.getResourceSet().getResources().remove(_resource);
		}
		_resource = null;
		_editingDomain = null;
		_file = null;
	}

	/**
	 * Writes the diagram file of the POU (LD or SFC code section, XMI) again encrypted, as the
	 * files of read protected POUs are kept. A file already encrypted is read decrypted first.
	 */
	public static void writeEncryptionToXMIFile(POU pou, IFile file) {
		URI uri = getURI(file);
		Resource resource;
		// Only SFC gets the SFC resource; every other language is treated as LD.
		if (pou.getLanguage() == POULanguage.SFC) {
			SfcPackage.eINSTANCE.getNsURI();
			resource = new SFCXMIFactoryImpl().createResource(uri);
		} else {
			LldPackage.eINSTANCE.getNsURI();
			resource = new LDXMIResourceImpl(uri);
		}
		Map<Object, Object> options = new HashMap<Object, Object>();
		options.put(XMLResource.OPTION_ENCODING, UTF_8);
		try {
			// The first load uses the options without encryption, and encryption is added only for
			// the save that follows, using the same map.
			resource.load(options);
			options.put(PlatformXMIResourceWithOptions.OPTION_ENCRYPTION, Boolean.TRUE);
			resource.save(options);
			// Refreshes the workspace's view of the file, which EMF has written directly.
			file.refreshLocal(IFile.DEPTH_ZERO, null);
		} catch (IOException | CoreException e) {
			getLogger().error("Failed to encrypt " + file.getFullPath(), e); //$NON-NLS-1$
			// The failure is logged with the file's path and then rethrown unchecked.
			throw new IllegalStateException(e);
		}
	}

	private static URI getURI(IFile file) {
		// A platform resource URI built from the file's workspace path, with its segments encoded,
		// which is the key under which the shared resource set finds the file's resource.
		return URI.createPlatformResourceURI(file.getFullPath().toString(), true);
	}
}
