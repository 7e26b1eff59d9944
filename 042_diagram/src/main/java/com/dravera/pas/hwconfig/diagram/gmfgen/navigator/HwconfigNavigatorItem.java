package com.dravera.pas.hwconfig.diagram.gmfgen.navigator;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.notation.View;

/**
 * An item of the navigator: a view of a hardware configuration diagram, under its parent (the
 * diagram's file).
 * 
 * @generated
 */
public class HwconfigNavigatorItem implements IAdaptable {

	/**
	 * @generated
	 */
	private final View myView;

	/**
	 * @generated
	 */
	private final Object myParent;

	/**
	 * @generated
	 */
	private final boolean myLeaf;

	/**
	 * @generated
	 */
	public HwconfigNavigatorItem(View view, Object parent, boolean isLeaf) {
		myView = view;
		myParent = parent;
		myLeaf = isLeaf;
	}

	/**
	 * @generated
	 */
	public View getView() {
		return myView;
	}

	/**
	 * @generated
	 */
	public Object getParent() {
		return myParent;
	}

	/**
	 * @generated
	 */
	public boolean isLeaf() {
		return myLeaf;
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> adapter) {
		if (adapter.isInstance(myView)) {
			return (T) myView;
		}
		return null;
	}

	/**
	 * @generated
	 */
	@Override
	public boolean equals(Object obj) {
		return obj instanceof HwconfigNavigatorItem && myView == ((HwconfigNavigatorItem) obj).myView;
	}

	/**
	 * @generated
	 */
	@Override
	public int hashCode() {
		return myView == null ? 0 : myView.hashCode();
	}
}
