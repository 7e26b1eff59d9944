/*
 * Shows an error stack entry's time value, passed through a vendor-supplied formatter when one is
 * registered. A static block finds the formatter once by scanning the vendor display extension
 * point, and every instance shares it. Without a formatter the stored text is shown unchanged. The
 * comparator sorts on the stored value, not on this formatted one.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.onlineStatus.errorStack;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.gui.vendordefinition.AVendorDisplayResourceProvider;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.viewers.TableViewerColumn;

public class ErrorTimeColumnLabelProvider extends SimpleErrorStackColumnLabelProvider
{
	private static AVendorDisplayResourceProvider _vendorDisplayResourceProvider = null;
	static{
		String safetyCardSummarySubExtensionClassName = "safetycardVendorDisplayResourceProviderClass";
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IConfigurationElement[] summarySubExtensions = registry
				.getConfigurationElementsFor("com.dravera.pas.motion.safetycard.common.gui.vendordisplay");
		// The first extension that yields an AVendorDisplayResourceProvider wins, and an extension
		// that fails to load is logged before the scan moves on to the next.
		for (IConfigurationElement summarySubExtension : summarySubExtensions)
		{
			try {
				Object subExtension = summarySubExtension.createExecutableExtension(safetyCardSummarySubExtensionClassName);
				if (subExtension instanceof AVendorDisplayResourceProvider vdrp){
					_vendorDisplayResourceProvider = vdrp;
					break;
				}

			} catch (CoreException ce) {
				MotionLogger.logError(ce);
				ce.printStackTrace();
			}
		}
	}

	public ErrorTimeColumnLabelProvider(TableViewerColumn tableViewerColumn)
	{
		super(SafetyParameterNames.ERROR_STACK_TIME, tableViewerColumn);
	}

	@Override
    public String getText(Object element)
	{
		 // The raw value is an empty string, not null, when the entry has no time.
		 String unformattedTime = super.getText(element);
		 String formattedTime = formatTime(unformattedTime);
		 return formattedTime ;
	}
	
	private String formatTime(String timeStamp)
	{
		if(_vendorDisplayResourceProvider != null)
			return _vendorDisplayResourceProvider.getErroStackFormattedTime(timeStamp);
		
		return timeStamp;
		
	}
	
}
