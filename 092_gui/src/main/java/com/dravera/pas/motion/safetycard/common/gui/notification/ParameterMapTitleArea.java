/*
 * Shows the validation state of a ParameterMapHolder model in a title area. When the model is a
 * ParameterMapHolder, a UI-synced adapter is attached so that each model change re-runs
 * displayDefaultMessage. That method collects the model's markers and shows one of three things:
 * the single marker's message, the multiple-errors text, or the base class default message when
 * there are no markers. dispose detaches the adapter again.
 */
package com.dravera.pas.motion.safetycard.common.gui.notification;

import com.dravera.pas.motion.common.gui.adapter.UISyncedModelChangeAdapter;
import com.dravera.pas.motion.common.gui.composites.notification.TitleArea;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.validation.util.SafetyCardValidationUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.ParameterMapHolder;

import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Composite;

public class ParameterMapTitleArea extends TitleArea
{
	private EObject _model;
	/**
	 * Text shown when more than one marker exists. Both constructors assign it, and the
	 * four-argument one passes this same default.
	 */
	private String _multipleErrorMessage = Messages.Editor_Title_Area_Multiple_Errors;

	/**
	 *adapter used to process further changes of the model
	 */
	private final UISyncedModelChangeAdapter modelAdapter = new UISyncedModelChangeAdapter(UISyncedModelChangeAdapter.SuperCallType.MANUAL)
	{

		/*
		 * (non-Javadoc)
		 * @see com.dravera.pas.motion.common.gui.adapter.UISyncedModelChangeAdapter#handleNotifyChanged(org.eclipse.emf.common.notify.Notification)
		 */
		@Override
		public void handleNotifyChanged(Notification notification)
		{
			// Any notification triggers a full recompute from the current markers; the
			// notification's content is not inspected.
			displayDefaultMessage();
		}
	};

	public ParameterMapTitleArea(final Composite parent, final int numLinesToDisplay, final String defaultMessage, String multipleErrorMessage, EObject model)
	{
		super(parent, numLinesToDisplay, defaultMessage);

		_multipleErrorMessage = multipleErrorMessage;
		_model = model;

		// Only ParameterMapHolder models are listened to, because only those are queried for
		// markers in displayDefaultMessage.
		if (_model instanceof ParameterMapHolder)
		{
			_model.eAdapters().add(modelAdapter);
		}

		// Shows markers that already exist at construction time, without waiting for a model
		// change.
		displayDefaultMessage();
	}

	public ParameterMapTitleArea(final Composite parent, final int numLinesToDisplay, final String defaultMessage, EObject model) {
		this(parent, numLinesToDisplay, defaultMessage,Messages.Editor_Title_Area_Multiple_Errors,model);
	}

	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.motion.common.gui.composites.notification.TitleArea#displayDefaultMessage()
	 */
	@Override
	public void displayDefaultMessage()
	{
		// Stays empty for models that are not ParameterMapHolders and for zero markers, which
		// leads to the base default message.
		String errorMessage = "";

		if (_model instanceof ParameterMapHolder)
		{
			List<IMarker> allSFErrorsList = SafetyCardValidationUtil.getMarkersEObject((ParameterMapHolder) _model);
			errorMessage = getErrorMessage(allSFErrorsList);
		}

		// A non-empty result is shown as an error; otherwise the base class shows its default
		// message.
		if (!errorMessage.isEmpty())
		{
			displayError(errorMessage);
		}
		else
		{
			super.displayDefaultMessage();
		}
	}

	@SuppressWarnings("boxing")
	protected String getErrorMessage(List<IMarker> allSFErrorsList)
	{
		int numberOfMarkers = allSFErrorsList.size();

		String result = "";

		// Example: one marker gives its MESSAGE attribute, three markers give
		// _multipleErrorMessage, and zero markers leave the empty string.
		if (numberOfMarkers == 1)
		{
			IMarker error = allSFErrorsList.get(0);
			result = "?"; //$NON-NLS-1$

			try
			{
				result = (String) error.getAttribute(IMarker.MESSAGE);
			}
			catch (CoreException e)
			{
				// A failed attribute read is logged and replaced by a generic text, so the user
				// still sees an error instead of the default message.
				MotionLogger.logError(e);
				result = "An internal error has occured.\nFailed to validate project.";
			}
		}
		else if (numberOfMarkers > 1)
		{
			result = _multipleErrorMessage;
		}
		return result;
	}

	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.motion.common.gui.composites.notification.TitleArea#dispose()
	 */
	@Override
	public void dispose()
	{
		super.dispose();
		// Removing the adapter from a model it was never added to (one that is not a
		// ParameterMapHolder) just leaves the adapter list unchanged.
		if (_model != null)
		{
			_model.eAdapters().remove(modelAdapter);
		}
	}

}
