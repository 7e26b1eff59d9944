/*
 * Supplies the project tree with one MappingNode under each open project that is not corrupt on
 * disk, and fingerprints the project's mapping contents as a short checksum carried by that node.
 * The generic tree path builds a fresh node on each call with a checksum computed up front, while
 * getChildren(IPasProject) caches one node per project id until dispose(IPasProject) removes it,
 * giving that node a supplier that recomputes the checksum on each use. The checksum also depends
 * on the compare configuration last set, since it decides whether the FS comparison contents are
 * used.
 */
package com.dravera.pas.platform.interaspect.mapping.project.tree;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.gui.compare.actions.CompareActionRegistry;
import com.dravera.pas.platform.gui.compare.internal.project.CompareConfigurationAware;
import com.dravera.pas.platform.gui.internal.providers.IProjectTreeChildrenProvider;
import com.dravera.pas.platform.gui.providers.IPasObjectProvider;
import com.dravera.pas.platform.interaspect.mapping.gui.mappingscompare.MappingsCompareUtilities;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * ContentProvider to charge the MappingNode content (the mapping is open with double click on the node)
 * 
 *
 */
public class MappingNodeContentProvider implements ITreeContentProvider, IProjectTreeChildrenProvider, CompareConfigurationAware {

    /**
     * Set by the compare framework, read at every checksum computation, and null until set.
     */
    private CompareConfiguration _configuration;
    // maps a project id with the root mapping node used to retrieve I/O mapping data
    private Map<String, Collection<Object>> _childNodeMap = new HashMap<>();

    /**
     * Retrieve the children of the target object. This is the MappingNode itself
     */
    @Override
    public Object[] getChildren(Object node) {
        // Tree elements may be provider wrappers, so the underlying object is unwrapped before the
        // type check.
        Object parent = (node instanceof IPasObjectProvider ? ((IPasObjectProvider) node).getPasObject() : node);
        if (parent instanceof IPasProject) {
            IPasProject pasProject = (IPasProject) parent;
            // The cast assumes every IPasProject arriving here is a PasProject; closed or corrupt
            // projects get no mapping node.
            if (pasProject.isEclipseProjectOpen() && !((PasProject) parent).isProjectCorruptOnDisk()) {
                // Computed once and captured, so this node keeps that value even if the mapping
                // changes later.
                String checksum = getChecksum(pasProject);
                return new IPasObjectProvider[] { new MappingNode(pasProject, () -> checksum) };
            }
        }
        return IPasObjectProvider.EMPTY_LIST;
    }

    @Override
    public Object getParent(Object node) {
        return null;
    }

    @Override
    public boolean hasChildren(Object node) {
        // For a project this repeats the open and corrupt checks of getChildren; for an open,
        // intact project the call below builds a node and computes a checksum just to count it.
        if (IPasProject.class.isAssignableFrom(node.getClass())) {
            if (!((IPasProject) node).isEclipseProjectOpen()) {
                return false;
            } else if (((PasProject) node).isProjectCorruptOnDisk()) {
                return false;
            }
        }

        Object[] obj = getChildren(node);
        return (obj == null ? false : obj.length > 0);
    }

    @Override
    public Object[] getElements(Object node) {
        // Root elements are resolved the same way as children.
        return getChildren(node);
    }

    @Override
    public void dispose() {
    }

    @Override
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
    }

    @Override
    public Collection<Object> getChildren(IPasProject pasProject) {
        // Keyed by the model's per-instance id, so the cached node is reused for that id until
        // dispose(IPasProject) removes it.
        String projectId = pasProject.getModel().getIdUniquePerInstance();
        // the children node is not stored in the map, initialize it
        if (!this._childNodeMap.containsKey(projectId)) {
            // Unlike the generic path, the supplier calls getChecksum on each use, so the cached
            // node's checksum follows later edits and configuration changes.
            MappingNode mappingNode = new MappingNode(pasProject, () -> getChecksum(pasProject));
            // the map get the node supposed to be under the project node
            this._childNodeMap.put(projectId, Collections.singleton(mappingNode));
        }
        // look for this project node in the map
        return this._childNodeMap.get(projectId);
    }

    @Override
    public void setCompareConfiguration(CompareConfiguration configuration) {
        _configuration = configuration;
    }

    private String getChecksum(IPasProject pasProject) {
        String mappingContents = MappingsCompareUtilities
                .getMappingContentsForCheckSum(pasProject, CompareActionRegistry.isFSComparison(_configuration));
        try {
            // The uppercase hex digest is cut to its last four characters, e.g. a digest ending in
            // 3f9a gives 3F9A; strings of four characters or fewer are kept whole.
            String checksum = MD5Calculator.toMD5HexStr(mappingContents).toUpperCase();
            if (checksum.length() > 4) {
                checksum = checksum.substring(checksum.length() - 4);
            }
            return checksum;
        } catch (UnsupportedEncodingException e) {
            // UnsupportedEncodingException is checked and cannot leave this method, so it is
            // logged and rethrown unchecked.
            ExceptionLogger.logException(e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public void dispose(IPasProject pasProject) {
        // With the entry gone, the next getChildren(IPasProject) for this id builds a new node.
        String projectId = pasProject.getModel().getIdUniquePerInstance();
        this._childNodeMap.remove(projectId);
    }

}
