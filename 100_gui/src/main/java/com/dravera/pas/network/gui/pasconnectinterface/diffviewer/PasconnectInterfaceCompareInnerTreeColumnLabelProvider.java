/*
 * Supplies the icon, text and background colour for one column of the left or the right inner tree
 * of the compare editor. Each tree entry is a ComparableDiffNode, which is unwrapped to the
 * PasconnectInterfaceCompareNode on this provider's side and then to the model object inside it.
 * The type of that object decides the output: the root diff node, a category node per domain, a
 * sub node with a name and value, or a variable. Background colours follow the diff kind of the
 * entry. The colours are fetched in the constructor and the multi-program image is created on
 * first use, and dispose() releases both.
 */
package com.dravera.pas.network.gui.pasconnectinterface.diffviewer;

import com.dravera.pas.network.gui.pasconnectinterface.PasconnectInterfaceMessages;
import com.dravera.pas.network.gui.pasconnectinterface.diffviewer.PasconnectInterfaceCompareEditorInput.ComparableDiffNode;
import com.dravera.pas.network.gui.pasconnectinterface.providers.PasconnectInterfaceBaseLabelProvider;
import com.dravera.pas.network.gui.pasconnectinterface.utils.PasconnectInterfaceImageUtils;
import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar;
import com.dravera.pas.platform.deployment2.logic.pasconnectinterface.PITNodeFactory;
import com.dravera.pas.platform.gui.compare.CompareColors;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.AbstractICMLabelProvider;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link.Domain;

import java.net.URL;

import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.compare.structuremergeviewer.IDiffElement;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

/**
 * This class enhance the tree viewer on the left and on the right of the compare editor with some icons and coloring.
 *
 */
public class PasconnectInterfaceCompareInnerTreeColumnLabelProvider extends ColumnLabelProvider {

	/**
	 * Id of the bundle that holds the icon used for MULTI category nodes.
	 */
	private final static String MULTI_PLUGIN = "com.dravera.pas.pmulti.model"; //$NON-NLS-1$

	/**
	 * For a VALUE column no image is shown, and only sub nodes get text, which is their value;
	 * other columns show names and icons.
	 */
	private final TreeColumnType _columnType;
	/**
	 * Picks the side of each ComparableDiffNode: getLeft() when true, getRight() when false.
	 */
	private final boolean _isLeftTree;

	/**
	 * These three colours are released in dispose(), so the provider must not be used for painting
	 * afterwards.
	 */
	private final Color COLOR_NEW;
	private final Color COLOR_CHANGED;
	private final Color COLOR_SUBELEMENT_DIFFERENT;

	/**
	 * Gives the icons for the interface objects that variable links resolve to.
	 */
	private AbstractICMLabelProvider _abstractICMLabelProvider;

	/**
	 * Null until the first MULTI category is drawn, and null again after dispose().
	 */
	private Image _multiImage;

	/**
	 * The constructor.
	 *
	 * @param cType
	 *            the tree column type
	 * @param isLeft
	 *            states if the tree viewer is left
	 */
	public PasconnectInterfaceCompareInnerTreeColumnLabelProvider(TreeColumnType cType, boolean isLeft) {
		// Colours are taken once here and reused for every cell.
		COLOR_NEW = CompareColors.getColorNew();
		COLOR_CHANGED = CompareColors.getColorChanged();
		COLOR_SUBELEMENT_DIFFERENT = CompareColors.getColorSubElementDifferent();

		this._columnType = cType;
		this._isLeftTree = isLeft;
		_abstractICMLabelProvider = new AbstractICMLabelProvider();
	}

	@Override
	public Image getImage(Object entryElement) {
		// The value column never has an icon.
		if (this._columnType == TreeColumnType.VALUE) {
			return null;
		}

		// Element stays null when the entry is not a ComparableDiffNode or has no node on this
		// side, and then no image is returned.
		Object element = null;
		if (entryElement instanceof ComparableDiffNode) {
			if (this._isLeftTree) {
				element = ((ComparableDiffNode) entryElement).getLeft();
			} else {
				element = ((ComparableDiffNode) entryElement).getRight();
			}
		}

		if (element != null) {
			// Every side is cast to PasconnectInterfaceCompareNode; the model object is taken out
			// so the type checks below test the model type.
			element = ((PasconnectInterfaceCompareNode) element).getNode().getPasObject();
		}

		if (element instanceof PasconnectInterfaceEditorDiffNode) {
			// root element in tree
			return PasconnectInterfaceImageUtils.getPasconnectInterfaceImage();
		} else if (element instanceof PasconnectInterfaceEditorCategoryNode) {
			final Domain domain = ((PasconnectInterfaceEditorCategoryNode) element).getDomain();
			// A category of any other domain falls through to the variable check, fails it and
			// returns null.
			if (domain.equals(Domain.MULTI)) {
				return this.getImageForMultiPrograms();
			} else if (domain.equals(Domain.IEC1131)) {
				// IEC 1131 categories reuse the image of the POUs folder node.
				return PITNodeFactory.createPOUsFolderNode().getImage();
			}
		}

		if (element instanceof PasconnectInterfaceVar) {
			return this.getImageForPasconnectInterfaceVar((PasconnectInterfaceVar) element);
		}

		return null;
	}

	@Override
	public String getText(Object entryElement) {
		// Same left or right unwrapping as getImage.
		Object element = null;
		if (entryElement instanceof ComparableDiffNode) {
			if (this._isLeftTree) {
				element = ((ComparableDiffNode) entryElement).getLeft();
			} else {
				element = ((ComparableDiffNode) entryElement).getRight();
			}
		}

		// Returned when this side has no node, or for a category whose domain is neither MULTI nor
		// IEC1131.
		String text = ""; //$NON-NLS-1$
		if (element != null) {
			element = ((PasconnectInterfaceCompareNode) element).getNode().getPasObject();
			// In the value column a data type sub node shows its value, while the root, categories
			// and variables show empty text.
			if (this._columnType == TreeColumnType.VALUE && !(element instanceof PasconnectInterfaceEditorDiffSubNode)) {
				// only sub elements have values
				return text;
			} else if (this._columnType == TreeColumnType.VALUE && element instanceof PasconnectInterfaceEditorDiffSubNode) {
				return ((PasconnectInterfaceEditorDiffSubNode) element).getValue();
			}

			if (element instanceof PasconnectInterfaceEditorDiffNode) {
				// root element in tree
				return element.toString();
			} else if (element instanceof PasconnectInterfaceEditorCategoryNode) {
				final Domain domain = ((PasconnectInterfaceEditorCategoryNode) element).getDomain();
				if (domain.equals(Domain.MULTI)) {
					text = PasconnectInterfaceMessages.PasconnectInterface_Multi_Programming_Type;
				} else if (domain.equals(Domain.IEC1131)) {
					text = PasconnectInterfaceMessages.PasconnectInterface_1131_Programming_Type;
				}
			} else if (element instanceof PasconnectInterfaceEditorDiffSubNode) {
				text = ((PasconnectInterfaceEditorDiffSubNode) element).getName();
			} else if (element instanceof PasconnectInterfaceVar) {
				final PasconnectInterfaceVar var = (PasconnectInterfaceVar) element;
				// The project, and a new label provider for it, are looked up on each call; the
				// label is the path of the variable's link.
				final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(var);
				final PasconnectInterfaceBaseLabelProvider labelProvider = new PasconnectInterfaceBaseLabelProvider(pasProject);
				return labelProvider.getVariablePathLabel(var.getLink());
			} else {
				// Any other type gets the inherited text, which is the element's toString().
				return super.getText(element);
			}
		}

		return text;
	}

	/**
	 * Resolves the variable's link in its project to an interface object and asks the ICM label
	 * provider for its icon; returns null when the link resolves to no interface.
	 */
	private Image getImageForPasconnectInterfaceVar(PasconnectInterfaceVar pcVar) {
		final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(pcVar);
		final IMInterface var = LinkResolverService.getInstance().resolve(pasProject, pcVar.getLink()).getInterface();

		if (var != null) {
			return _abstractICMLabelProvider.getImage(var);
		}

		return null;
	}

	/**
	 * The Image is created once from the bundle icon, reused on later calls and disposed in
	 * dispose().
	 */
	private Image getImageForMultiPrograms() {
		if (_multiImage == null) {
			final String path = "icons/full/obj16/PASMultiConfiguratorIcon.gif"; //$NON-NLS-1$

			// The icon comes from another bundle, found through its id at run time.
			Bundle bundle = Platform.getBundle(MULTI_PLUGIN);
			URL url = FileLocator.find(bundle, new Path(path), null);
			ImageDescriptor imageDesc = ImageDescriptor.createFromURL(url);

			_multiImage = imageDesc.createImage();
		}
		return _multiImage;
	}

	@Override
	public Color getBackground(Object element) {
		if (element instanceof IDiffElement) {
			// The mask drops the direction bits, leaving NO_CHANGE, ADDITION, DELETION or CHANGE;
			// for example kind RIGHT|ADDITION is 8|1 = 9, and 9 & 3 = 1, which is ADDITION.
			switch (((IDiffElement) element).getKind() & Differencer.CHANGE_TYPE_MASK) {
			case Differencer.ADDITION: // fall through
			// Additions and deletions share one colour.
			case Differencer.DELETION:
				return this.COLOR_NEW;

			case Differencer.CHANGE:
				return this.COLOR_CHANGED;
			default:
				// An entry whose own change type is NO_CHANGE but which has the PSEUDO_CONFLICT
				// bit set gets the sub element colour; for example kind 16 gives 16 & 3 = 0 and 16
				// & 16 != 0.
				if ((((IDiffElement) element).getKind() & Differencer.PSEUDO_CONFLICT) != 0) {
					return this.COLOR_SUBELEMENT_DIFFERENT;
				}
			}
		}
		// Entries that are not diff elements, and unflagged unchanged entries, keep the default
		// background.
		return super.getBackground(element);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.jface.viewers.CellLabelProvider#dispose()
	 */
	@Override
	public void dispose() {
		// The cached image is set back to null, so a later MULTI category would create it again.
		this.disposeColor(this.COLOR_CHANGED);
		this.disposeColor(this.COLOR_NEW);
		this.disposeColor(this.COLOR_SUBELEMENT_DIFFERENT);
		if (_multiImage != null) {
			_multiImage.dispose();
			_multiImage = null;
		}
	}

	private void disposeColor(Color color) {
		// The check keeps a colour from being disposed twice if dispose() runs more than once.
		if (!color.isDisposed()) {
			color.dispose();
			color = null;
		}
	}
}
