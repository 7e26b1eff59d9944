/*
 * Gives a MappingNode its tree label and icon: the label is one fixed plugin text, and the icon
 * appears only when the project's mapping folder exists, with an overlay when an active project
 * has error-severity markers. Any other object gets null for both.
 */
package com.dravera.pas.platform.interaspect.mapping.project.tree;

import com.dravera.pas.platform.interaspect.mapping.gui.Activator;
import com.dravera.pas.platform.interaspect.mapping.gui.PluginTexts;
import com.dravera.pas.platform.interaspect.services.util.MappingMarkerUtil;

import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * IO Mapping node label provider
 *
 */
public class MappingNodeLabelProvider extends LabelProvider implements ILabelProvider {

    /**
     * {@inheritDoc}
     */
    @Override
    public Image getImage(Object object) {
        Image result = null;
    
        if (object instanceof MappingNode) {
            MappingNode mappingNode = (MappingNode) object;
            // Without the mapping folder the node gets no image at all, not a default one.
            if (mappingNode.getProject().getFolder("src").getFolder("-MAPPING").exists()) {
    
                result = Activator.getDefault().getImageFromRegistry("icons/full/mapping.png");
    
                // Severity is only looked up for active projects, so an inactive project always
                // shows the plain icon.
                if (mappingNode.getProject().isActive()) {
                    int severity = MappingMarkerUtil.getSeverity(mappingNode.getProject());
                    // only errors get an overlay on the node image
                    if (severity == IMarker.SEVERITY_ERROR) {
                        result = Activator.getOverlayedImage(result, severity);
                    }
                }
            }
        }
    
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getText(Object object) {
        String result = null;
        if (object instanceof MappingNode) {
            // Every mapping node shows the same text, whatever its project.
            result = PluginTexts.MappingNodeName_ProjectTree;
        }
    
        return result;
    }

}
