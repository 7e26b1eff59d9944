/*
 * Callback that receives a list of deployable units through pouResourceChange.
 */
package com.dravera.pas.platform.gui.util;

import com.dravera.pas.platform.deployment.model.IDeployableUnit;

import java.util.List;

public interface POUBlockListener {

	public void pouResourceChange(List<IDeployableUnit> resources);
}
