package com.dravera.pas.network.gui.pasconnectinterface.dialogs;

import com.dravera.pas.platform.gui.treeview.TreeViewLabelProvider;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.AbstractICMLabelProvider;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.pasconnect.IPASconnectVar;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.graphics.Image;

/**
 * {@link TreeViewLabelProvider} that shows PASconnect variable images, chosen by safety type and direction, for the
 * tree nodes whose link is one of the given variables.
 */
public class AddPasconnectVarTreeLabelProvider extends TreeViewLabelProvider {

	private AbstractICMLabelProvider _abstractICMLabelProvider;
	private IPasProject _pasProject;
	private Map<String, IPASconnectVar> _variables;

	/** Save generated image for reuse. */
	private Map<String, Image> _imageCache;

	private final String stKey = "std"; //$NON-NLS-1$
	private final String fsKey = "fs"; //$NON-NLS-1$
	private final String outputKey = "output"; //$NON-NLS-1$
	private final String inputKey = "input"; //$NON-NLS-1$

	/**
	 * @param pasProject
	 *            the project used to resolve links
	 * @param variables
	 *            the PASconnect variables, keyed by their link
	 */
	public AddPasconnectVarTreeLabelProvider(IPasProject pasProject, Map<String, IPASconnectVar> variables) {
		this._pasProject = pasProject;
		_abstractICMLabelProvider = new AbstractICMLabelProvider();
		_imageCache = new HashMap<String, Image>();
		_variables = variables;
	}

	@Override
	public Image getImage(Object object) {
		if (object instanceof IPlatformInstanceTreeNode) {
			IPlatformInstanceTreeNode treeNode = (IPlatformInstanceTreeNode) object;
			Link link = treeNode.getLink();

			if (link != null) {
				// Only links present as keys in the variable map get a PASconnect image; every
				// other node falls back to the default image below.
				if (_variables.keySet().contains(link.toString())) {
					Image image = getImageFromCache(link);
					// A null image means the category's interface could not be resolved, so the
					// default image is used instead.
					if (image != null) {
						return image;
					}
				}
			}
		}
		return super.getImage(object);
	}

	/**
	 * Returns the cached image for the category of the given link, creating and caching it on first use.
	 * 
	 * @param link
	 * @return the image, or null if the link has no interface
	 */
	private Image getImageFromCache(Link link) {
		// The cache is keyed by category, not by link, so all variables sharing a safety type and
		// direction reuse the image resolved for the first of them.
		final String key = getCategory(link);
		if (_imageCache.containsKey(key)) {
			return _imageCache.get(key);
		}

		// new image
		IMInterface imInterface = LinkResolverService.getInstance().resolve(_pasProject, link).getInterface();
		if (imInterface != null) {
			Image image = _abstractICMLabelProvider.getImage(imInterface);
			_imageCache.put(key, image);
			return image;
		} else {
			// A null is cached too, so an unresolvable category is not resolved again; later links
			// of that category then always get the default image.
			_imageCache.put(key, null);
		}
		return null;
	}

	/**
	 * 
	 * @return the image category depending on the safety type and direction of the variable
	 */
	private String getCategory(Link link) {
		StringBuilder key = new StringBuilder();

		// Callers only pass links found in the map, so this lookup never yields null here.
		IPASconnectVar pasConnectVar = _variables.get(link.toString());

		// add safetytype => key entry
		if (!pasConnectVar.getSafetyType().equals(Safetytype.SAFE)) {
			key.append(stKey);
		} else {
			key.append(fsKey);
		}

		// add direction => key entry
		if (pasConnectVar.isInput()) {
			// Example keys: "fs:input", "std:output"; a variable that is neither input nor output
			// gets just "std" or "fs".
			key.append(":").append(inputKey); //$NON-NLS-1$
		} else if (pasConnectVar.isOutput()) {
			key.append(":").append(outputKey); //$NON-NLS-1$
		}

		return key.toString();
	}
}
