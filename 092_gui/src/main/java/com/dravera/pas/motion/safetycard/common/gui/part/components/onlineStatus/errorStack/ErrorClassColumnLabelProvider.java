/*
 * Shows an error stack entry's error class in a table column. The entry's error code is read
 * through the superclass and mapped to an ErrorClass by the shared ErrorStackHelper. That class
 * supplies both the cell text (its name) and a matching icon. getText and getImage each repeat the
 * lookup on every call, and because the inherited tooltip calls getText, the tooltip measures the
 * class name rather than the raw code.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.onlineStatus.errorStack;

import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.parser.ErrorClass;
import com.dravera.pas.motion.safetycard.common.logic.parser.ErrorStackHelper;

import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.graphics.Image;
import org.eclipse.wb.swt.ResourceManager;

public class ErrorClassColumnLabelProvider extends SimpleErrorStackColumnLabelProvider
{
	/**
	 * Icons are loaded once, when the class is initialised, and every instance of this provider
	 * shares them.
	 */
	private static final Image FAULT_IMAGE = ResourceManager.getPluginImage("com.dravera.pas.motion.safetycard.common.gui", "images/cards/fault_icon.png"); //$NON-NLS-1$ //$NON-NLS-2$
	private static final Image WARNING_IMAGE = ResourceManager.getPluginImage("com.dravera.pas.motion.safetycard.common.gui", "images/cards/warning_icon.png"); //$NON-NLS-1$ //$NON-NLS-2$
	private static final Image INFO_IMAGE = ResourceManager.getPluginImage("com.dravera.pas.motion.safetycard.common.gui", "images/cards/info_icon.png"); //$NON-NLS-1$ //$NON-NLS-2$
	private static final Image LIMIT_IMAGE = ResourceManager.getPluginImage("com.dravera.pas.motion.safetycard.common.gui", "images/cards/limit_icon.png"); //$NON-NLS-1$ //$NON-NLS-2$
	private static final Image FATAL_IMAGE = ResourceManager.getPluginImage("com.dravera.pas.motion.safetycard.common.gui", "images/cards/fatal_icon.png"); //$NON-NLS-1$ //$NON-NLS-2$

	
	public ErrorClassColumnLabelProvider(TableViewerColumn tableViewerColumn)
	{
		// Binds the inherited value lookup to the error code parameter, so super.getText yields
		// the code, not the class name.
		super(SafetyParameterNames.ERROR_STACK_ERROR_CODE, tableViewerColumn);
	}
	
	private ErrorClass getErrorClass(Object element)
	{
		// Calls the superclass version directly, because this.getText would recurse into the
		// override below.
		String errorCode = super.getText(element);
		ErrorClass errorClass = ErrorStackHelper.getInstance().getErrorClass(errorCode);
		return errorClass;
	}

	@Override
    public String getText(Object element)
	{
		ErrorClass errorClass = getErrorClass(element);
		return errorClass.getName();
	}

	@Override
	public Image getImage(Object element)
	{
		ErrorClass errorClass = getErrorClass(element);
		Image errorIcon = getErrorClassIcon(errorClass);
		return errorIcon;
	}
	
	private Image getErrorClassIcon(ErrorClass errorClass)
	{
		Image image = null;
		switch(errorClass)
		{
		case FAULT:
			image = FAULT_IMAGE;
			break;

		case WARNING:
			image = WARNING_IMAGE;
			break;

		case INFORMATION:
			image = INFO_IMAGE;
			break;

		case LIMIT:
			image = LIMIT_IMAGE;
			break;

		case FATAL:
			image = FATAL_IMAGE;
			break;

		// Any error class without a case here gets no icon, so its cell shows only the name.
		default:
			break;
		}
		return image;
	}



}
