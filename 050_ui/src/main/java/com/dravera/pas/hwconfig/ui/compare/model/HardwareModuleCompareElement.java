package com.dravera.pas.hwconfig.ui.compare.model;

import com.dravera.pas.device.gui.compare.provider.DeviceAdapterFactoryLabelProvider;
import com.dravera.pas.device.gui.compare.provider.model.DeviceCompareCategory;
import com.dravera.pas.device.gui.compare.provider.model.DeviceCompareElement;
import com.dravera.pas.device.gui.compare.provider.model.IModelReferenceCompareElement;
import com.dravera.pas.hwconfig.model.Module;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * 
 * Special compare element, which refers to a hardware {@link Module}.
 * 
 */
public class HardwareModuleCompareElement extends DeviceCompareElement implements IModelReferenceCompareElement {

	/**
	 * Label provider for this category
	 */
	protected static final ILabelProvider LABEL_PROVIDER = new DeviceAdapterFactoryLabelProvider();

	/**
	 * The module this compare element points to.
	 */
	private final Module _module;


	/**
	 * 
	 * Creates a special compare element containing a reference model element.
	 * 
	 * @param module - the module.
	 * 
	 * @param sourceCategory - the source category.
	 */
	public HardwareModuleCompareElement(final Module module, final DeviceCompareCategory sourceCategory) {
		// The order is shifted by 2 so that modules sort after the entries given lower positions.
		// For example, logical position 0 gives order 2. Passing a null module fails here before
		// any field is set.
		super(LABEL_PROVIDER.getText(module), "-", adjustOrderForGenAndPSSu(module.getLogicalPosition()), sourceCategory, //$NON-NLS-1$
				DeviceCompareElement.NO_FOCUS_PROPERTY);
		// The location keeps the unshifted logical position, unlike the order.
		this.setLocation(module.getLogicalPosition());
		this._module = module;
	}


	/**
	 * @see com.dravera.pas.device.gui.compare.provider.model.DeviceCompareElement#getImage()
	 */
	@Override
	public Image getImage() {
		// The shared static label provider serves every instance for both text and image.
		return LABEL_PROVIDER.getImage(this._module);
	}


	/**
	 * 
	 * Adjusts the position of the order number by incrementing it by the offset of 2.
	 *
	 * @param logicalPos - the logical number
	 *
	 * @return - the adjustet order Position
	 * 
	 */
	private static int adjustOrderForGenAndPSSu(final int logicalPos) {
		// With logical position 3, the order position is 5.
		final int offset = 2;
		return offset + logicalPos;
	}


	/**
	 * 
	 * @return the module
	 */
	public Module getModule() {
		return this._module;
	}


	/**
	 * @see com.dravera.pas.device.gui.compare.provider.model.IModelReferenceCompareElement#getModel()
	 */
	public EObject getModel() {
		return this.getModule();
	}

}
