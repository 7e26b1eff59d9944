// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model.impl;

import com.dravera.pas.hwconfig.model.Dimension;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.platform.model.impl.PObjectImpl;

/**
 * The size of a module in mm.
 * <p>
 * Its own features are kept by EMF (eGet/eSet on the features of {@link HwconfigPackage}).
 */
public class DimensionImpl extends PObjectImpl implements Dimension {

	private static final long serialVersionUID = 1L;

	/**
	 * Protected, so instances come from HwconfigFactoryImpl.createDimension.
	 */
	protected DimensionImpl() {
		super();
		// eSetClass after super() fixes DIMENSION as the instance's class for the width, height
		// and depth features.
		eSetClass(HwconfigPackage.Literals.DIMENSION);
	}

	@Override
	public double getWidth() {
		// The Double from eGet is unboxed, so the feature must never hold null when read; the same
		// holds for height and depth.
		return (Double) eGet(HwconfigPackage.Literals.DIMENSION__WIDTH, true);
	}

	@Override
	public void setWidth(double newValue) {
		// The double is autoboxed for eSet with no range check, so zero, negative or NaN values
		// are stored as given.
		eSet(HwconfigPackage.Literals.DIMENSION__WIDTH, newValue);
	}

	@Override
	public double getHeight() {
		// Height is a feature of its own, read the same way as the width.
		return (Double) eGet(HwconfigPackage.Literals.DIMENSION__HEIGHT, true);
	}

	@Override
	public void setHeight(double newValue) {
		eSet(HwconfigPackage.Literals.DIMENSION__HEIGHT, newValue);
	}

	@Override
	public double getDepth() {
		// Depth is read like width and height; the three values are independent and none is
		// derived from another.
		return (Double) eGet(HwconfigPackage.Literals.DIMENSION__DEPTH, true);
	}

	@Override
	public void setDepth(double newValue) {
		eSet(HwconfigPackage.Literals.DIMENSION__DEPTH, newValue);
	}
}
