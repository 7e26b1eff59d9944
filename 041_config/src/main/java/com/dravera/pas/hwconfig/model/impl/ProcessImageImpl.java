// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model.impl;

import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.ProcessImage;
import com.dravera.pas.platform.model.impl.PObjectImpl;
import org.eclipse.emf.common.util.EList;

/**
 * The process image variables of a structure: inputs (pii), outputs (pio), status and control.
 * <p>
 * Its own features are kept by EMF (eGet/eSet on the features of {@link HwconfigPackage}).
 */
public class ProcessImageImpl extends PObjectImpl implements ProcessImage {

	private static final long serialVersionUID = 1L;

	protected ProcessImageImpl() {
		super();
		// Sets the class after PObjectImpl's constructor so the four list features below exist on
		// this object.
		eSetClass(HwconfigPackage.Literals.PROCESS_IMAGE);
	}

	@SuppressWarnings("unchecked")
	@Override
	public EList<HwconfigIMVariable> getPii() {
		// EMF returns the feature's own list, empty rather than null when nothing was added;
		// changes to it change the process image.
		return (EList<HwconfigIMVariable>) eGet(HwconfigPackage.Literals.PROCESS_IMAGE__PII, true);
	}

	@SuppressWarnings("unchecked")
	@Override
	public EList<HwconfigIMVariable> getPio() {
		// All four lists hold the same HwconfigIMVariable type, so the list a variable sits in is
		// what tells input, output, status and control apart.
		return (EList<HwconfigIMVariable>) eGet(HwconfigPackage.Literals.PROCESS_IMAGE__PIO, true);
	}

	@SuppressWarnings("unchecked")
	@Override
	public EList<HwconfigIMVariable> getStatus() {
		return (EList<HwconfigIMVariable>) eGet(HwconfigPackage.Literals.PROCESS_IMAGE__STATUS, true);
	}

	@SuppressWarnings("unchecked")
	@Override
	public EList<HwconfigIMVariable> getControl() {
		// Like the other three, never null and live.
		return (EList<HwconfigIMVariable>) eGet(HwconfigPackage.Literals.PROCESS_IMAGE__CONTROL, true);
	}
}
