/*
 * Instantiates the class of each extension registered at the diagnostic-notifier extension point
 * and calls its newDiagnosticCreated callback. A CoreException from creating any instance is
 * logged and rethrown unchecked, which skips the remaining notifiers.
 */
package com.dravera.pas.diag.creatediagnostic.notifier;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class CreateDiagnosticNotifier {
	public void notifyNewDiagnosticCreated (){
		try {
			IExtensionRegistry registry = Platform.getExtensionRegistry();
			// Without an extension registry there is nothing to notify, so the call does nothing.
			if (registry == null) {
				return;
			}
			IExtensionPoint extensionPoint = registry.getExtensionPoint("com.dravera.pas.diag.ui.creatediagnostic.diagnosticNotifier");
			
			//Simple gefundene Erweiterungen melden
			for(IConfigurationElement currDiagnosticNotifierConfigElem : extensionPoint.getConfigurationElements()){
				// A fresh instance is created on every call.
				IDiagnosticNotifier currDiagnosticNotifier = (IDiagnosticNotifier) currDiagnosticNotifierConfigElem.createExecutableExtension("class"); //$NON-NLS-1$
				
				currDiagnosticNotifier.newDiagnosticCreated();
			}
			
		} catch (CoreException cex) {
			ExceptionLogger.logException(cex);
			throw new RuntimeException(cex);
		}
	}
}
