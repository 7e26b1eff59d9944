package com.dravera.pas.motion.safetycard.common.logic.extension;

/**
 * Informs safety card models and projects about errors occurring in the model
 * logic layers.
 */
public interface LogicUserNotifier
{
	/**
	 * Implementations are contributed through this extension point id.
	 */
	public static final String EXTENSION_POINT_ID = "com.dravera.pas.motion.safetycard.common.UserLogicNotifier"; //$NON-NLS-1$

	public enum MSG_TYPE
	{
		ERROR, INFO, WARNING
	}

	/**
	 * ASYNC lets the caller continue while the message is shown, and SYNC waits until the user
	 * responds.
	 */
	public enum BLOCKING_BEHAVIOR
	{
		/** this call will block until the user interacts with the dialog **/
		SYNC,
		/** this call will NOT block and the message is displayed asynchronous **/
		ASYNC
	}

	/**
	 * Notify the user about some problems in the safety card model.
	 */
	void notifyUserOfFailureWithMessage(String message, BLOCKING_BEHAVIOR blockingBehavior, MSG_TYPE msgType);

}
