/*
 * An InterfaceDevice that also carries a list of DISOnlineData entries from the common model
 * package.
 */
package com.dravera.pas.motion.safetycard.common.model.dis;

import com.dravera.pas.motion.common.model.DISOnlineData;
import com.dravera.pas.motion.common.model.InterfaceDevice;

import org.eclipse.emf.common.util.EList;

public interface SafetyCardInterfaceDevice extends InterfaceDevice {

	EList<DISOnlineData> getOnlineData();

}
