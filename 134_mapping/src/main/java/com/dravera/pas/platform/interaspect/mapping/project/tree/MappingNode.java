package com.dravera.pas.platform.interaspect.mapping.project.tree;

import com.dravera.pas.platform.gui.providers.ChecksummedObjectProvider;
import com.dravera.pas.platform.interaspect.interfaceModel.WorkbenchAdapter;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.impl.PlatformResourceMapping;

import java.util.function.Supplier;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.mapping.ResourceMapping;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.ui.model.IWorkbenchAdapter;

/**
 * PasObject representing the mapping node
 *
 */
public class MappingNode extends ChecksummedObjectProvider implements IAdaptable {

    private IPasProject _project;

    /**
     * Create Mapping Node
     *
     * @param project
     * @param checksumSupplier
     *            Callback to provide the {@link MappingNode}'s checksum
     *
     */
    public MappingNode(IPasProject project, Supplier<String> checksumSupplier) {
        // The checksum supplier is set right after the super call, so it is in place before
        // anything else reads it.
        super(null, 80, null);
        setChecksumSupplier(checksumSupplier);

        // Runs after the super call, so a null project is rejected only once the base object is
        // already built.
        Assert.isNotNull(project);
        this._project = project;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getPasObject() {
        // The node is its own PAS object, so adapters below wrap the node itself.
        return this;
    }

    /**
     * Returns the project, this action node is to be displayed in the project tree
     * for
     *
     * @return the {@link IPasProject}
     */
    public IPasProject getProject() {
        return _project;
    }

    @Override
    public Object getAdapter(Class adapter) {
        // For IResource and ResourceMapping, null is returned when the project is inactive, and
        // also for any other adapter type.
        if (adapter == IPasProject.class)
            return getProject();
        else if (adapter == IResource.class) {
            if (getProject() != null && getProject().isActive()) {
                // here the mapping package resource is returned, which is the place where the
                // mapping file resides
                return getProject().getFolder("src").getFolder("-MAPPING");
            }
        } else if (adapter == ResourceMapping.class) {
            if (getProject() != null && getProject().isActive()) {
                // This folder path must match the one in the IResource branch and in
                // MappingNodeLabelProvider.getImage.
                IFolder folder = getProject().getFolder("src").getFolder("-MAPPING");

                return new PlatformResourceMapping(getPasObject(), folder);
            }
        } else if (adapter == IWorkbenchAdapter.class) {
            return new WorkbenchAdapter(getPasObject()) {
                @Override
                public String getLabel(Object o) {
                    // the label comes from the node's label provider
                    return new MappingNodeLabelProvider().getText(MappingNode.this);
                }
            };
        }

        return null;
    }
}
