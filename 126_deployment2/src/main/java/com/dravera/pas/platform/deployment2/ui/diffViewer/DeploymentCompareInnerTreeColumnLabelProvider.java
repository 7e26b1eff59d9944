/*
 * Supplies the icon, text and background color for one column of one side of the deployment
 * compare tree. Each instance is fixed to a column type and to the left or right tree. getImage
 * and getText take a ComparableDiffNode row, pick its left or right DeploymentCompareNode, reach
 * the wrapped model object, and choose by that object's runtime type. getBackground looks only at
 * the row's diff kind, so the same row gets the same color on both sides. The three colors are
 * fetched from CompareColors when the provider is built and released in dispose.
 */
package com.dravera.pas.platform.deployment2.ui.diffViewer;

import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeployedNode;
import com.dravera.pas.platform.deployment2.logic.DetatchedDevice;
import com.dravera.pas.platform.deployment2.logic.IDeploymentEditorTargetSelection;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.deployment2.ui.ImageUtils;
import com.dravera.pas.platform.gui.compare.CompareColors;

import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.compare.structuremergeviewer.IDiffElement;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

public class DeploymentCompareInnerTreeColumnLabelProvider extends ColumnLabelProvider {

	/**
	 * Only VALUE is tested directly: that column shows sub-node values and no icons, and any other
	 * type shows names and icons.
	 */
	private final TreeColumnType _columnType;
	/**
	 * True reads getLeft of each row, false reads getRight.
	 */
	private final boolean _isLeftTree;

	private final Color COLOR_NEW = CompareColors.getColorNew();
	private final Color COLOR_CHANGED = CompareColors.getColorChanged();
	private final Color COLOR_SUBELEMENT_DIFFERENT = CompareColors.getColorSubElementDifferent();

	public DeploymentCompareInnerTreeColumnLabelProvider(
			final TreeColumnType cType, final boolean isLeft) {
		_columnType = cType;
		_isLeftTree = isLeft;
	}

	@Override
	public Image getImage(final Object entryElement) {
		if (_columnType == TreeColumnType.VALUE) {
			return null;
		}
		Object element = null;
		// Rows that are not ComparableDiffNode, or whose chosen side is null because the item
		// exists only on the other side, end with a null image.
		if (entryElement instanceof DeploymentCompareEditorInput.ComparableDiffNode) {
			if (_isLeftTree) {
				element = ((DeploymentCompareEditorInput.ComparableDiffNode) entryElement).getLeft();
			} else {
				element = ((DeploymentCompareEditorInput.ComparableDiffNode) entryElement).getRight();
			}
		}
		if (element != null) {
			// The cast requires each side of a ComparableDiffNode to be a DeploymentCompareNode.
			element = ((DeploymentCompareNode) element).getNode()
					.getPasObject();
		}
		if (element instanceof DeploymentEditorDiffNode) {
			return ImageUtils.getImageFromRegistry("/images//obj16/editor.png");
		}
		Image image = null;
		int decorationFlags = 0;
		if (element instanceof Task) {
			image = ((Task) element).getImage();
			// TODO add decoration
		}
		// The checks are independent, so an object that is both a Task and an
		// IDeploymentEditorTargetSelection gets the image from this later check.
		if (element instanceof IDeploymentEditorTargetSelection) {
			image = ((IDeploymentEditorTargetSelection) element).getImage();
		}
		// Sub-nodes return their fixed icon at once and ignore any image set above.
		if (element instanceof DeploymentEditorDiffSubNode) {
			return ImageUtils
					.getImageFromRegistry("/images//obj16/prop_ps.gif");
		}
		if (decorationFlags != 0) {
			image = ImageUtils.markImage(image, decorationFlags);
		}

		return image;
	}

	@Override
	public String getText(final Object entryElement) {
		Object element = null;
		if (entryElement instanceof DeploymentCompareEditorInput.ComparableDiffNode) {
			if (_isLeftTree) {
				element = ((DeploymentCompareEditorInput.ComparableDiffNode) entryElement).getLeft();
			} else {
				element = ((DeploymentCompareEditorInput.ComparableDiffNode) entryElement).getRight();
			}
		}
		// Stays empty when the chosen side is missing, so a row that exists on only one side is
		// blank on the other.
		String text = "";
		if (element != null) {
			element = ((DeploymentCompareNode) element).getNode()
					.getPasObject();
			// In the VALUE column only sub-nodes show text, their value; for example a priority
			// row shows its label in the name column and the priority number here.
			if (_columnType == TreeColumnType.VALUE
					&& !(element instanceof DeploymentEditorDiffSubNode)) {
				return text;
			} else if (_columnType == TreeColumnType.VALUE
					&& element instanceof DeploymentEditorDiffSubNode) {
				return ((DeploymentEditorDiffSubNode) element).getValue();
			}

			// The first matching instanceof wins, so an object of several of these types is named
			// by the earliest branch.
			if (element instanceof DeploymentEditorDiffNode) {
				return element.toString();
			} else if (element instanceof DeploymentEditorDiffSubNode) {
				return ((DeploymentEditorDiffSubNode) element).getName();
			} else if (element instanceof Task) {
				return ((Task) element).getName();
			} else if (element instanceof DeployedNode) {
				return ((DeployedNode) element).getName();
			} else if (element instanceof PLCResource) {
				return ((PLCResource) element).getName();
			} else if (element instanceof DetatchedDevice) {
				return ((DetatchedDevice) element).getName();
			} else if (element instanceof IDeploymentEditorTargetSelection) {
				return ((IDeploymentEditorTargetSelection) element).getName();
			} else if (element instanceof DeploymentEditorPropSubNode) {
				return ((DeploymentEditorPropSubNode) element).getName();
			}
			// Any other type falls back to ColumnLabelProvider, which uses toString.
			return super.getText(element);
		}
		return text;
	}

	@Override
	public Color getBackground(final Object element) {
		if (element instanceof IDiffElement) {
			// The mask drops the direction bits, so an ADDITION from either side and a DELETION
			// all map to COLOR_NEW.
			switch (((IDiffElement) element).getKind() & Differencer.CHANGE_TYPE_MASK) {
			case Differencer.ADDITION:
			case Differencer.DELETION:
				return COLOR_NEW;
			case Differencer.CHANGE:
				return COLOR_CHANGED;
			default:
				// With no change of its own, a row whose kind has bit 0x10 set gets the
				// sub-element color; otherwise control falls to the default background.
				if ((((IDiffElement) element).getKind() & 0x10) != 0) {
					return COLOR_SUBELEMENT_DIFFERENT;
				}
			}
		}
		return super.getBackground(element);
	}

	/**
	 * Checks isDisposed first, so a color that is already released is not disposed again.
	 */
	private void disposeColor(Color color) {
		if (!color.isDisposed()) {
			color.dispose();
			color = null;
		}
	}

	@Override
	public void dispose() {
		disposeColor(COLOR_CHANGED);
		disposeColor(COLOR_NEW);
		disposeColor(COLOR_SUBELEMENT_DIFFERENT);
	}

}
