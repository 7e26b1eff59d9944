package com.dravera.pas.motion.safetycard.common.gui.io.editparts;

import com.dravera.pas.motion.common.logic.util.pojo.Message;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.gui.io.Workspace;
import com.dravera.pas.motion.safetycard.common.gui.io.theme.ITheme;
import com.dravera.pas.motion.safetycard.common.logic.validation.util.SafetyCardValidationUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;

import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.dialogs.IMessageProvider;

/**
 * This class represents a {@link SafetyFunction} in the GEF editor.
 * 
 */
public class SafetyFunctionEditPart extends AMotionNodeEditPart {
	
	/**
	 * Creates an instance of this class
	 * 
	 * @param workspace {@link Workspace} instance
	 * @param safetyCard {@link SafetyCard} instance which is represented in this {@link EditPart}
	 * @param safetyFunction {@link SafetyFunction} instance which is represented in this {@link EditPart}
	 * @param theme {@link ITheme} instance. Is responsible for specifying how the elements are presented in this {@link EditPart}
	 */
	public SafetyFunctionEditPart(final Workspace workspace, final SafetyCard safetyCard, final SafetyFunction safetyFunction, final ITheme theme) {
		super(workspace, safetyCard, safetyFunction, theme);
	}

	@Override
	public Object getFunctionType() {
		// The cast holds because the constructor only accepts a SafetyFunction.
		return ((SafetyFunction)getFunction()).getSafetyFunctionType();
	}
	
	@Override
	public Message getTitleAreaDefaultMessage() {
		Message titleAreaMessage = null;
		List<IMarker> markers = SafetyCardValidationUtil.getMarkers(getFunction());
		// Without markers the inherited default message is used.
		if(markers.isEmpty()) {
			titleAreaMessage = super.getTitleAreaDefaultMessage(); 
		}
		else {
			if(markers.size() == 1) {
				IMarker marker = markers.get(0);
				// A marker without a severity attribute is treated as an error.
				int markerSeverity = marker.getAttribute(IMarker.SEVERITY, IMarker.SEVERITY_ERROR);
				titleAreaMessage =  new Message(marker.getAttribute(IMarker.MESSAGE, ""), getMessageType(markerSeverity)); 
			}
			else {
				// With two or more markers, a single generic error text is shown instead of
				// listing each one.
				titleAreaMessage =  new Message(Messages.SafetyCard_Title_Area_Multiple_Errors_Selection, IMessageProvider.ERROR); 
			}
		}
		return titleAreaMessage;
	}
	
	/**
	 * Maps marker severity onto the dialog message type; unknown severities yield NONE.
	 */
	private int getMessageType(final int markerSeverity) {
		int messageType ;
		switch(markerSeverity) {
		case IMarker.SEVERITY_INFO:
			messageType = IMessageProvider.INFORMATION;
			break;
			
		case IMarker.SEVERITY_WARNING:
			messageType = IMessageProvider.WARNING;
			break;
			
		case IMarker.SEVERITY_ERROR:
			messageType = IMessageProvider.ERROR;
			break;
			
		default:
			messageType = IMessageProvider.NONE;
		}
		
		return messageType;
	}
}
