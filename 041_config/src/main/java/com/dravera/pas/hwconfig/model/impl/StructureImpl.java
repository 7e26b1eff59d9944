// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model.impl;

import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.ProcessImage;
import com.dravera.pas.hwconfig.model.Structure;

/**
 * The structured variable of an I/O point: its process image.
 * <p>
 * Its own features are kept by EMF (eGet/eSet on the features of {@link HwconfigPackage}).
 */
public class StructureImpl extends HwconfigIMVariableImpl implements Structure {

	private static final long serialVersionUID = 1L;

	protected StructureImpl() {
		super();
		// Runs after HwconfigIMVariableImpl's constructor so STRUCTURE replaces the class it set.
		eSetClass(HwconfigPackage.Literals.STRUCTURE);
	}

	@Override
	public ProcessImage getProcessImageAny() {
		// The structure's variables are reached through this one ProcessImage, whose four lists
		// are read via getPii, getPio, getStatus and getControl; null when none is set.
		return (ProcessImage) eGet(HwconfigPackage.Literals.STRUCTURE__PROCESS_IMAGE_ANY, true);
	}

	@Override
	public void setProcessImageAny(ProcessImage newValue) {
		eSet(HwconfigPackage.Literals.STRUCTURE__PROCESS_IMAGE_ANY, newValue);
	}
}
