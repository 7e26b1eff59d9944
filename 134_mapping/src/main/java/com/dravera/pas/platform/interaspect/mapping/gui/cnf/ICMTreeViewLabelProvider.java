/*
 * Gives connection nodes an icon showing whether the mapping is a PASConnect one and, in an active
 * project, the severity of its markers. The node's text names the link on the far side of the
 * connection. Other elements fall back to the plain LabelProvider text and image.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.cnf;

import com.dravera.pas.platform.interaspect.mapping.gui.Activator;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * This class is the LabelProvider for the ConnectionNavigator-TreeViewers. It
 * provides the images and texts for every node in the tree.
 * 
 */
public class ICMTreeViewLabelProvider extends LabelProvider {
	@Override
	public Image getImage(Object element) {
		Image image;
		if (element instanceof ConnectionNodeWrapper) {
			ConnectionNodeWrapper connectionNodeWrapper = (ConnectionNodeWrapper) element;
			// The mapper comes from the node's project and is needed in both branches to tell
			// PASConnect mappings apart.
			IMapper mapper = MapperFactory.getMapper(((ConnectionNodeWrapper) element).getProject());
			// Only an active project gets the severity overlay; in an inactive one the same
			// mapping shows the plain image whatever its severity.
			if (connectionNodeWrapper.getProject().isActive()) {
				int severity = connectionNodeWrapper.getSeverity();
				if (mapper.isMappingPASConnect(((ConnectionNodeWrapper) element).getMapping()))
					image = Activator.getOverlayedPASconnectConnectionImage(severity);
				else
					image = Activator.getOverlayedConnectionImage(severity);
			} else {
				if (mapper.isMappingPASConnect(((ConnectionNodeWrapper) element).getMapping()))
					image = Activator.getPASconnectConnectionImage();
				else
					image = Activator.getConnectionImage();
			}
		} else
			image = super.getImage(element);
		return image;
	}

	@Override
	public String getText(Object element) {
		if (element instanceof ConnectionNodeWrapper) {
			ConnectionNodeWrapper connectionNodeWrapper = (ConnectionNodeWrapper) element;
			IPasProject project = connectionNodeWrapper.getProject();
			Link oppositeLink = connectionNodeWrapper.getOppositeLink();
			LinkResolverService service = LinkResolverService.getInstance();
			// The text names the opposite link rather than the parent softIO, resolved in the
			// GEN_NAMESPACE_NAME display format.
			return service.getDisplayableFormat(project, ILinkResolver.DisplayFormat.GEN_NAMESPACE_NAME, oppositeLink);
			
		} else
			return super.getText(element);
	}
}
