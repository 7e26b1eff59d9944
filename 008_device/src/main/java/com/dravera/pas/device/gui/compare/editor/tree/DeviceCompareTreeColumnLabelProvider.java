/*
 * Supplies the icon, text and background colour for one column of one side of the device compare
 * tree. Each cell resolves its DiffNode to the left or right typed element, depending on which
 * tree this provider serves. The name column shows that element's name and image, and the value
 * column shows its display value. The background follows the diff kind of the node, so both trees
 * colour the same row the same way.
 */
package com.dravera.pas.device.gui.compare.editor.tree;

import com.dravera.pas.device.gui.compare.provider.model.IDeviceCompareElement;
import com.dravera.pas.platform.gui.compare.CompareColors;

import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.structuremergeviewer.DiffNode;
import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.compare.structuremergeviewer.IDiffElement;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

/**
 * ColumnLabelProvider for the DeviceCompareTree
 * Columns: Name and Value
 *
 */
public class DeviceCompareTreeColumnLabelProvider extends ColumnLabelProvider {

	/** Column Type */
	private final TreeColumnType _columnType;

	/** Left/Right Tree */
	private final boolean _isLeftTree;

	/** The new, changed and sub element changed colours */
	private final Color COLOR_NEW = CompareColors.getColorNew();
	private final Color COLOR_CHANGED = CompareColors.getColorChanged();
	private final Color COLOR_SUBELEMENT_DIFFERENT = CompareColors.getColorSubElementDifferent();

	/**
	 * Constructor
	 *
	 * @param cType the column type
	 * @param isLeft left or right tree
	 */
	public DeviceCompareTreeColumnLabelProvider(final TreeColumnType cType, final boolean isLeft) {
		_columnType = cType;
		_isLeftTree = isLeft;
	}

	/**
	 * The icon appears only in the name column, and only when this side's element exists, so a
	 * side without the element shows no icon.
	 */
	@Override
	public Image getImage(Object element) {
		final IDeviceCompareElement diffElement = getDiffElement(element);
		return _columnType == TreeColumnType.NAME && diffElement != null && diffElement.exists() ? diffElement.getImage() : null;
	}

	@Override
	public String getText(Object element) {

		// The empty string stays the result when this side of the node is not an
		// IDeviceCompareElement.
		String result = "";

		final IDeviceCompareElement diffElement = getDiffElement(element);
		if (diffElement != null) {
			if (_columnType == TreeColumnType.NAME) {
				result = diffElement != null ? diffElement.getName() : null;
			}
			else if (_columnType == TreeColumnType.VALUE) {
				result = diffElement == null ? "-" : diffElement.getDisplayValue();
			}
		}
		return result;
	}

	@Override
	public Color getBackground(Object element) {

		if (element instanceof IDiffElement) {
			int kind = ((IDiffElement)element).getKind();
			// The mask drops the direction bits, so a node whose kind is LEFT plus CHANGE reduces
			// to CHANGE and gets the changed colour. An addition and a deletion share one colour.
			switch(kind & Differencer.CHANGE_TYPE_MASK) {
			case Differencer.ADDITION:
			case Differencer.DELETION:
				return COLOR_NEW;
			case Differencer.CHANGE:
				return COLOR_CHANGED;
			default:
				// Nodes with no change of their own but with the pseudo-conflict bit set get the
				// sub-element colour. Any other node keeps the default background.
				if ((((IDiffElement)element).getKind() & Differencer.PSEUDO_CONFLICT) != 0) {
					return COLOR_SUBELEMENT_DIFFERENT;
				}
				break;
			}			
		}
		return super.getBackground(element);
	}
	
	/**
	 * Get the IDeviceCompareElement belonging to the node element
	 *
	 * @param element the node
	 * @return the {@code IDeviceCompareElement}
	 */
	private IDeviceCompareElement getDiffElement(Object element) {

		IDeviceCompareElement result = null;

		if (element instanceof DiffNode) {
			// The side is fixed at construction, so the left and right trees read different halves
			// of the same node.
			final ITypedElement diffElement = _isLeftTree ? ((DiffNode)element).getLeft() : ((DiffNode)element).getRight();
			if (diffElement instanceof IDeviceCompareElement) {
				result = (IDeviceCompareElement)diffElement;
			}
		}
		return result;
	}

	/**
	 * Dispose the color
	 *
	 * @param c the {@code Color}
	 */
	private void disposeColor(Color c) {

		// Colours that are already disposed are skipped, so a second dispose call does not dispose
		// them again.
		if (!c.isDisposed()) {
			c.dispose();
			c = null;
		}
	}

	@Override
	public void dispose() {

		disposeColor(COLOR_CHANGED);
		disposeColor(COLOR_NEW);
		disposeColor(COLOR_SUBELEMENT_DIFFERENT);
	}
}
