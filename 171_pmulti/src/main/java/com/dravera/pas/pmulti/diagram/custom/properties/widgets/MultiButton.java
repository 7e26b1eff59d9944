/*
 * SWT Button that turns every user selection into a command run. The factory set through
 * setExecuteCommandOnSelection is asked for a new command on each click. The command gets the
 * checked state under "SelectedValue" and the button under "SourceWidget", then is executed.
 * Colours come from MultiComposite, and the text colour follows the enabled state.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.widgets;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.PropertyCommandFactory;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * Button of the property sheet; once a command factory is set, each user selection runs a new
 * command with the button's selection state as its selected value and the button as its source
 * widget.
 */
public class MultiButton extends Button implements SelectionListener {

	private static Logger _logger = PlatformCorePlugin.getLogger(MultiButton.class);

	/**
	 * Stays null until setExecuteCommandOnSelection is called; while it is null, selections run no
	 * command.
	 */
	private PropertyCommandFactory _factory = null;

	public MultiButton(Composite parent, int style) {
		super(parent, style);
		setBackground(MultiComposite.DEFAULT_BACKGROUND_COLOR);
		setForeground(MultiComposite.DEFAULT_ENABLE_COLOR);
		// The button listens to itself, so widgetSelected runs for its own selections only.
		addSelectionListener(this);
	}

	public void setExecuteCommandOnSelection(PropertyCommandFactory factory) {
		_factory = factory;
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// Greys the text out when the button is disabled; the background stays white.
		setForeground(enabled ? MultiComposite.DEFAULT_ENABLE_COLOR : MultiComposite.DEFAULT_DISABLE_COLOR);
	}

	@Override
	public void widgetSelected(SelectionEvent event) {
		if (_factory != null) {
			try {
				// A fresh command per click, so each change is a separate command; no state
				// carries over from the last click.
				AbstractMultiTransactionalCommand command = _factory.create();
				// For a check box, getSelection is the state after the click: checking an
				// unchecked box passes TRUE.
				command.addParameter("SelectedValue", Boolean.valueOf(getSelection()));
				command.addParameter("SourceWidget", this);
				command.executeCommand();
			} catch (ExecutionException e) {
				ExceptionLogger.logException(e);
				_logger.error("Unable to execute command.");
				throw new RuntimeException(e);
			}
		}
	}

	@Override
	public void widgetDefaultSelected(SelectionEvent event) {
		// Do nothing
	}

	@Override
	protected void checkSubclass() {
		// subclassing the button is intended
	}
}
