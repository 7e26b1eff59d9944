/*
 * Wraps one element of the control provider extension point. The constructor creates the
 * contributed model class, and initModel hands a control aspect to that model. If the class
 * attribute is missing or creation fails, the model stays null and initModel does nothing.
 */
package com.dravera.pas.platform.control.logic.internal.controlProvider;

import com.dravera.pas.platform.control.logic.IExtensionIDs;
import com.dravera.pas.platform.control.logic.controlProvider.IControlProviderModel;
import com.dravera.pas.platform.core.utils.ConsoleLogger;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

public class ControlProvider {

	private IControlProviderModel _model = null;

	public ControlProvider(IConfigurationElement conElement) {

		if (conElement.getAttribute(IExtensionIDs.CONTROL_PROVIDER_EXTENSION_POINT_ATTRIBUTE_CLASS) != null) {

			try {
				_model = (IControlProviderModel) conElement.createExecutableExtension(IExtensionIDs.CONTROL_PROVIDER_EXTENSION_POINT_ATTRIBUTE_CLASS);
			} catch (CoreException e) {
				// A CoreException is logged to both loggers and the stack trace, and _model is
				// left null.
				ExceptionLogger.logException(e);
				ConsoleLogger.logError(e);
				e.printStackTrace();
			}

		}
	}

	public void initModel(Object controlAspect) {
		// Both checks are needed because a failed or skipped creation leaves _model null.
		if (_model != null && controlAspect != null) {
			_model.initModel(controlAspect);
		}
	}

}
