/*
 * Compare action contract that adds device-side capture and single-node actions to ICompareAction.
 */
package com.dravera.pas.device.gui.compare.action;

import com.dravera.pas.platform.gui.compare.actions.ICompareAction;

public interface IDeviceCompareAction extends ICompareAction {

	void setDeviceSides(Object left, Object right);

	void runSingleSideAction(Object node);
	
    boolean isEnabled(Object object);
}
