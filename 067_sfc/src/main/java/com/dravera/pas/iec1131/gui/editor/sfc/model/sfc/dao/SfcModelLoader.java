package com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.dao;

import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.ActionContainer;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Jump;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Qualifier;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SFCDiagram;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Step;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Transition;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.WithConnections;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.util.SFCCreationFactory;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.util.SfcModelUtil;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.xmi.impl.SFCXMIFactoryImpl;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BooleanSupplier;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Is responsible to load the SFC model from the underlying resource.
 */
public class SfcModelLoader {


	private static Logger _logger = null;

	/**
	 * The editing domain used to access the resource set.
	 */
	private TransactionalEditingDomain _editingDomain;
	/**
	 * The resource this screen is working on.
	 */
	private IFile _resourceFile;

	/**
	 * Will be true if the project is the active project in platform explorer
	 */
	private BooleanSupplier _isProjectActiveSupplier;

	/**
	 * The file resource this screen is working on. Created lazily on first access of the diagram.
	 */
	private Resource _sfcResource;

	private static final String UTF_8 = "UTF-8"; //$NON-NLS-1$

	/**
	 * Constructor.
	 *
	 * @param editingDomain
	 *            the editing domain used to access the resource set. Must not be {@code null}
	 * @param file
	 *            the file this screen is working on. Must not be {@code null}
	 * @param isProjectActiveSupplier
	 *            Must not be {@code null}
	 */
	public SfcModelLoader(final TransactionalEditingDomain editingDomain, final IFile file, final BooleanSupplier isProjectActiveSupplier) {
		_editingDomain= editingDomain;
		_resourceFile= file;
		_isProjectActiveSupplier = isProjectActiveSupplier;
	}

	/**
	 * Return the Logger
	 *
	 * @return Return the Logger
	 */
	public static Logger getLogger() {
		if (_logger == null) {
			// Created lazily and without synchronisation; concurrent first calls may each create a
			// logger.
			_logger = PlatformCorePlugin.getLogger(SfcModelLoader.class);
		}


		return _logger;
	}



	/* **********************The SFC diagram part. ***************************/

	/**
	 * Return the SFCDiagram from the underlying resource.
	 * 
	 * @return the SFCDiagram from the underlying resource.
	 */
	public SFCDiagram getSFCDiagram() {
		// The resource is created and loaded lazily on first access; teardown sets it back to
		// null, so a later call loads it again.
		if (_sfcResource == null) {
			createResourceAndLoadModel();
		}
		// take the first SFCDiagram instance in this resource
		final Optional<SFCDiagram> rcOptional = _sfcResource.getContents().stream().filter(e -> e instanceof SFCDiagram).findFirst().map(e -> (SFCDiagram) e);
		return rcOptional.isPresent() ? rcOptional.get() : null;
	}

	/**
	 * Will create the resource and try to load the model contained in it.
	 */
	private void createResourceAndLoadModel() {
		createResourceFromFileInput();
		loadModel();

		// Empty contents after loading means a new or empty file; a default diagram is then
		// created and saved at once so the file on disk is never left without a model.
		if (_sfcResource.getContents().isEmpty()) {
			// Checked before any model is added, so an inactive project ends in an exception with
			// the resource still empty and nothing written.
			if (!_isProjectActiveSupplier.getAsBoolean()) {
				// don't create a new model for inactive projects, because that would mean writing to disk which is
				// illegal for inactive projects.
				throw new IllegalStateException(
						"Unexpected state: a SFC model cannot be created because the project is inactive and it would be illegal to write to disk for that project."); //$NON-NLS-1$
			}

			// no model existed so far: add the default model and write it to disk
			SfcModelUtil.addEObjectToResourceContents(createDefaultModelInstance(), _sfcResource, _editingDomain);
			saveResource();
		}
	}

	/**
	 * Will try to load the model from the resource.
	 */
	private void loadModel() {
		// A resource shared through the resource set may already be loaded; loading it again is
		// skipped.
		if (!_sfcResource.isLoaded()) {
			try {
				final Map<Object, Object> options = new HashMap<>();
				// Loading is forced to UTF-8 whatever the platform default encoding is.
				options.put(XMLResource.OPTION_ENCODING, UTF_8);
				_sfcResource.load(options);
			} catch (final IOException e) {
				throw new IllegalStateException("Failed to load resource: " + _sfcResource.getURI(), e); //$NON-NLS-1$
			}
		}
	}


	private void createResourceFromFileInput() {
		if (_resourceFile == null) {
			throw new IllegalArgumentException("File can not be null.");
		}
		final URI uri = getURI(_resourceFile);
		// Reuses a resource another editor on the same file already put in the resource set;
		// passing false means nothing is loaded from disk here.
		_sfcResource = _editingDomain.getResourceSet().getResource(uri, false);
		if (_sfcResource == null) {
			final Resource.Factory.Registry resourceFactoryRegistry = _editingDomain.getResourceSet().getResourceFactoryRegistry();
			final Map<String, Object> extensionToFactoryMap = resourceFactoryRegistry.getExtensionToFactoryMap();
			// The SFC XMI factory is registered for the "pou" extension only while createResource
			// runs, so this one resource gets it without changing how other .pou files in the
			// shared resource set are created.
			final String fileExtension = "pou";
			extensionToFactoryMap.put(fileExtension, new SFCXMIFactoryImpl());
			_sfcResource = _editingDomain.getResourceSet().createResource(uri);
			extensionToFactoryMap.remove(fileExtension);
		}
	}

	/**
	 * Will write the resource to disc.
	 */
	public void saveResource() {
		try {
			_sfcResource.save(SfcModelUtil.getSaveOptions());
		} catch (final IOException e) {
			getLogger().error("Error Saving resource to disk : " + _sfcResource.getURI(), e);
			// The error is logged and then rethrown unchecked, so callers still see the failure.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Will create the default model for a new file.
	 *
	 * @return the default model for a new file.
	 */
	private SFCDiagram createDefaultModelInstance() {
		final SFCDiagram sfcDefault = SFCCreationFactory.createSFCDiagram();
		sfcDefault.getChildren().addAll(getDefaultModelChildren());
		return sfcDefault;
	}

	/**
	 * Builds the smallest valid chain: initial step, then a TRUE transition, then a jump back to
	 * the initial step. Links are set in both directions, since each element keeps its own input
	 * and output.
	 */
	public static Collection<? extends WithConnections> getDefaultModelChildren() {
		final Step initStep = SFCCreationFactory.createStep();
		// SFC requires a name for the init step
		initStep.getAssignment().setName("Initial");
		initStep.setInitial(true);
		final ActionContainer ac = SFCCreationFactory.createActionContainer();
		// N is also the qualifier default, so this value is not reported as set.
		ac.setQualifier(Qualifier.N);
		initStep.addActionContainer(ac);
		final Transition transition = SFCCreationFactory.createTransition();
		// SFC requires a transition condition
		transition.getAssignment().setName(Boolean.TRUE.toString().toUpperCase());
		final Jump jump = SFCCreationFactory.createJump();
		// Matches the initStep name
		jump.getAssignment().setName("Initial");

		initStep.setOutput(transition);
		transition.setInput(initStep);
		transition.setOutput(jump);
		jump.setInput(transition);
		return Arrays.asList(initStep, transition, jump);
	}

	/**
	 * Will unregister the screen from the remaining resources.
	 */
	public void teardown() {
		// Taken out of the shared resource set before the fields are cleared; the editing domain
		// is not usable after this call.
		_editingDomain.getResourceSet().getResources().remove(_sfcResource);
		// prevent unintended access if this class is incorrectly reused
		_sfcResource = null;
		_editingDomain = null;
		_resourceFile = null;
	    _isProjectActiveSupplier = null;
	}


	/**
	 * Returns a platform resource URI for the underlying resource of this file editor input
	 *
	 * @param f
	 *            the file used to create the URI
	 * @return a URI from the file.
	 */
	private URI getURI(final IFile f) {
		final String pathName = f.getFullPath().toString();
		return URI.createPlatformResourceURI(pathName, true);
	}

	public IFile getFile() {
		return _resourceFile;
	}

	/**
	 * Set the the file this model refers to
	 *
	 * @param file
	 */
	public void setFile(final IFile file) {
		_resourceFile = file;
	}

	/**
	 * Removes the resource of the underlying file from the ResourceSet.
	 *
	 */
	public void removeResource() {
		// Looks the resource up by URI instead of using the cached field, so it also removes one
		// created by another loader for the same file; an absent resource leaves the list
		// unchanged.
		final URI uri = getURI(_resourceFile);
		final EList<Resource> resources = _editingDomain.getResourceSet().getResources();
		final Resource res = _editingDomain.getResourceSet().getResource(uri, false);
		resources.remove(res);
	}
}
