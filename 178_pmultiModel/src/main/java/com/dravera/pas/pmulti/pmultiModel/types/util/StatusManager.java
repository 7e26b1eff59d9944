/*
 * Singleton that hands out Eclipse statuses tagged with this plug-in's id: one shared OK status,
 * new multi-statuses to collect results in, and error statuses whose code is the ordinal of a
 * StatusType.
 */
package com.dravera.pas.pmulti.pmultiModel.types.util;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;

/**
 * Creates the statuses that block type updates and their validation report. Every status carries
 * this bundle's id and the code of its {@link StatusType}.
 */
public class StatusManager
{
	public static final String PLUGIN_ID = "com.dravera.pas.pmulti.pmultiModel"; //$NON-NLS-1$

	/**
	 * Kind of an error status; its ordinal is the status code and its text the default message.
	 */
	public enum StatusType
	{
		/**
		 * Codes are ordinals, so inserting or reordering constants changes the code attached to
		 * every status of the types that follow.
		 */
		VALIDATE_ERROR("The change is not valid for this block."), //$NON-NLS-1$
		PROJECT_NOT_ACTIVE("The project is not active."), //$NON-NLS-1$
		UNKNOWN_INTERFACE("The block has no interface of this name."), //$NON-NLS-1$
		UNKNOWN_PARAMETER("The block has no parameter of this name."), //$NON-NLS-1$
		NAME_IN_USE("The name is already used on this block."), //$NON-NLS-1$
		NO_TYPE("The block has no type."); //$NON-NLS-1$

		private final String message;

		private StatusType(String message)
		{
			this.message = message;
		}

		public String getMessage()
		{
			return message;
		}
	}

	private static final StatusManager INSTANCE = new StatusManager();

	/**
	 * Created once and shared by all callers, with an empty message.
	 */
	private final IStatus okStatus = new Status(IStatus.OK, PLUGIN_ID, ""); //$NON-NLS-1$

	private StatusManager()
	{
	}

	public static StatusManager getInstance()
	{
		return INSTANCE;
	}

	public IStatus getOKStatus()
	{
		return okStatus;
	}

	/**
	 * A new, empty multi-status whose severity becomes the worst of what is merged into it.
	 */
	public MultiStatus createOKMultiStatus()
	{
		// A new object on every call, because merging children into a MultiStatus changes that
		// object.
		return new MultiStatus(PLUGIN_ID, IStatus.OK, "", null); //$NON-NLS-1$
	}

	public IStatus createErrorStatus(StatusType type)
	{
		return createErrorStatus(type, type.getMessage());
	}

	public IStatus createErrorStatus(StatusType type, String message)
	{
		// Always ERROR severity with no exception attached; the message given here may differ from
		// the type's default text.
		return new Status(IStatus.ERROR, PLUGIN_ID, type.ordinal(), message, null);
	}
}
