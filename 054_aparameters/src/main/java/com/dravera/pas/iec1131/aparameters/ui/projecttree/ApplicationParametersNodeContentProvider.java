/*
 * Supplies the one application-parameters node shown under a project in the project tree.
 * getChildren(Object) unwraps a ChecksummedObjectProvider whose pas object is a project and
 * delegates to getChildren(IPasProject). That method creates and caches one node per project id in
 * _childNodeMap, and dispose(IPasProject) drops the entry again. Each node's checksum supplier
 * reads _configuration lazily. getElements, getParent and hasChildren return only null or false.
 */
package com.dravera.pas.iec1131.aparameters.ui.projecttree;

import com.dravera.pas.iec1131.aparameters.ApplicationParameterUtils;
import com.dravera.pas.platform.gui.compare.actions.CompareActionRegistry;
import com.dravera.pas.platform.gui.compare.internal.project.CompareConfigurationAware;
import com.dravera.pas.platform.gui.internal.providers.IProjectTreeChildrenProvider;
import com.dravera.pas.platform.gui.providers.ChecksummedObjectProvider;
import com.dravera.pas.platform.gui.providers.IPasObjectProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class ApplicationParametersNodeContentProvider implements ITreeContentProvider, IProjectTreeChildrenProvider, CompareConfigurationAware {

	/**
	 * The field is read when a checksum is requested, not when a node is built, so a later
	 * setCompareConfiguration also affects nodes that are already cached.
	 */
	private CompareConfiguration _configuration;

	/**
	 * Keyed by the model's per-instance id. Each value is an immutable singleton collection
	 * holding that project's only node.
	 */
	private Map<String, Collection<Object>> _childNodeMap = new HashMap<>();

	@Override
	public void dispose() {}

	@Override
	public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {}

	@Override
	public Object[] getElements(final Object inputElement) {
		return null;
	}

	@Override
	public Object[] getChildren(final Object parentElement) {
		if (parentElement instanceof ChecksummedObjectProvider) {
			final Object pasObject = ((ChecksummedObjectProvider) parentElement).getPasObject();

			if (pasObject instanceof IPasProject) {
				// The collection holds one node, so it fits the one-element array, and the result
				// is that array containing the node.
				return getChildren((IPasProject) pasObject).toArray(new IPasObjectProvider[1]);
			}
		}

		// Any other parent, including null or a provider not wrapping a project, yields an empty
		// array.
		return new IPasObjectProvider[0];
	}

	@Override
	public Object getParent(final Object element) {
		return null;
	}

	@Override
	public boolean hasChildren(final Object element) {
		return false;
	}

	@Override
	public Collection<Object> getChildren(final IPasProject pasProject) {
		final String projectId = pasProject.getModel().getIdUniquePerInstance();
		// Reusing the cached node keeps one stable object per project across calls until
		// dispose(IPasProject) removes it.
		if(!_childNodeMap.containsKey(projectId)) {
			// The checksum is computed on demand with the compare configuration current at that time
			Supplier<String> checksumSupplier = () ->
					ApplicationParameterUtils.getApplicationParameterModelChecksum(pasProject, CompareActionRegistry.isFSComparison(_configuration));
			ApplicationParametersNode apNode = new ApplicationParametersNode(pasProject, checksumSupplier);
			_childNodeMap.put(projectId, Collections.singleton(apNode));
		}
		return _childNodeMap.get(projectId);
	}

	@Override
	public void setCompareConfiguration(CompareConfiguration configuration) {
		this._configuration = configuration;
	}

    @Override
    public void dispose(IPasProject pasProject) {
        final String projectId = pasProject.getModel().getIdUniquePerInstance();
        // After removal, the next getChildren call for this project builds a fresh node with a new
        // checksum supplier.
        _childNodeMap.remove(projectId);
    }
}
