/*
 * Callback the event log service makes after each handled response.
 */
package com.dravera.pas.diag.ui.errorlog.eventlogservice;

/**
 * Told by the event log service when log events of its subscription have been received.
 */
public interface IEventLogListener {

	void messagesReceived();
}
