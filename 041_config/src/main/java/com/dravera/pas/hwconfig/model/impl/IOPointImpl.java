// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model.impl;

import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.platform.model.impl.PObjectImpl;
import org.eclipse.emf.common.util.EList;

/**
 * An input, output or communication point of a module.
 * <p>
 * Its own features are kept by EMF (eGet/eSet on the features of {@link HwconfigPackage}).
 */
public abstract class IOPointImpl extends PObjectImpl implements IOPoint {

	/**
	 * Fixed serialization version; it must stay unchanged for previously serialized instances to
	 * load.
	 */
	private static final long serialVersionUID = 1L;

	protected IOPointImpl() {
		super();
		// Sets IO_POINT as the class. InputImpl's constructor calls eSetClass again after this
		// one, and the last call wins, so an InputImpl ends up reporting INPUT.
		eSetClass(HwconfigPackage.Literals.IO_POINT);
	}

	@SuppressWarnings("unchecked")
	@Override
	public EList<Structure> getStructures() {
		// Returns the live structures list, so edits through it change this point in the model.
		return (EList<Structure>) eGet(HwconfigPackage.Literals.IO_POINT__STRUCTURES, true);
	}

	@Override
	public boolean isInternal() {
		// The getter unboxes, so a non-null Boolean must be stored under this feature.
		return (Boolean) eGet(HwconfigPackage.Literals.IO_POINT__INTERNAL, true);
	}

	@Override
	public void setInternal(boolean newValue) {
		eSet(HwconfigPackage.Literals.IO_POINT__INTERNAL, newValue);
	}

	@Override
	public String getClamp() {
		return (String) eGet(HwconfigPackage.Literals.IO_POINT__CLAMP, true);
	}

	@Override
	public void setClamp(String newValue) {
		eSet(HwconfigPackage.Literals.IO_POINT__CLAMP, newValue);
	}
}
