/*
 * Answers which interface variable an EtherNet/IP module selected in a common viewer can be mapped
 * through. provides claims only operations whose object is a module. getMappableTargetVariables
 * then returns the ICM interface that contains the module's first I/O point.
 */
package com.dravera.pas.ethip.mapping.providers;

import com.dravera.pas.ethip.model.EthipIOPoint;
import com.dravera.pas.ethip.model.EthipModule;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.GetMappableTargetVariablesOperation;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.IMappableTargetVariablesProvider;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.ui.navigator.CommonViewer;

public class EthipMappableTargetVariablesProvider extends AbstractProvider
		implements IMappableTargetVariablesProvider {

	@Override
	public boolean provides(IOperation operation) {
		if (operation instanceof GetMappableTargetVariablesOperation) {
			return EthipPackage.eINSTANCE.getEthipModule().isInstance(
					((GetMappableTargetVariablesOperation) operation).getObject());
		}
		return false;
	}

	@Override
	public List<IMAbstractVariable> getMappableTargetVariables(CommonViewer viewer, Object object) {

		List<IMAbstractVariable> variables = new LinkedList<IMAbstractVariable>();

		// Any other object yields null rather than an empty list; provides does not claim such
		// objects.
		if (EthipPackage.eINSTANCE.getEthipModule().isInstance(object)) {
			EthipModule ethipModule = (EthipModule) object;
			// The module must hold at least one I/O point, and the first one must be an
			// EthipIOPoint; an empty list makes get(0) throw IndexOutOfBoundsException.
			variables.add(((EthipIOPoint) ethipModule.getIoPoints().get(0)).getContainingICMInterface());
			return variables;
		}

		return null;
	}

}
