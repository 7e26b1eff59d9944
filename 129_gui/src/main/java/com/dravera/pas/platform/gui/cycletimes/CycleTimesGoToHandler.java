/*
 * Handles the cycle-time Go To command. It takes the first element of the current structured
 * selection as a CycleTimeInfo and asks the cycle-time service, looked up through
 * PASServicePlugin, to go to that entry's source.
 */
package com.dravera.pas.platform.gui.cycletimes;

import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.cycletimes.CycleTimeInfo;
import com.dravera.pas.services.core.logic.cycletimes.IPasCycleTimeService;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.handlers.HandlerUtil;

public class CycleTimesGoToHandler extends AbstractHandler {
	/**
	 * The constructor.
	 */
	public CycleTimesGoToHandler() {
		super();
	}
	/**
	 * Executes command CycleTime Go To.
	 * 
	 * @param event
	 * @return
	 * @throws ExecutionException
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException {
		ISelection sel = HandlerUtil.getCurrentSelection(event);
		// For any other kind of selection the command does nothing; in every case it returns null.
		if(sel instanceof StructuredSelection){
			CycleTimeInfo info = (CycleTimeInfo) ((StructuredSelection)sel).getFirstElement();
			IPasCycleTimeService service = (IPasCycleTimeService) PASServicePlugin
			.getPASService(IPasCycleTimeService.class);
			service.goToCycleTimeSource(info);
		}
			
		return null;
	}
}
