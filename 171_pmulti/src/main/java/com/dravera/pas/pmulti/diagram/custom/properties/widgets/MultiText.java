/*
 * Text field that validates while the user types and runs its command on commit. Modifications
 * made while the field has focus feed the text to the set command and validate it. Enter or loss
 * of focus then executes the same command, but only if the text differs from the last committed
 * one. setText from the model also counts as committed, so refreshing the field never triggers a
 * command.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.widgets;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * Text field of the property sheet. Once a command is set, each modification hands the text to
 * the command and lets it validate (its warning label follows the typing); the command runs when
 * the user presses Enter or leaves the field with a changed text.
 */
public class MultiText extends Text {

	private static Logger _logger = PlatformCorePlugin.getLogger(MultiText.class);

	/**
	 * One command instance is reused for every edit, unlike MultiButton, which makes a new one per
	 * click.
	 */
	private AbstractMultiTransactionalCommand _command = null;

	/** Text the field had when the command last ran (or when it was set from the model). */
	private String _committedText = "";

	public MultiText(Composite parent, int style) {
		super(parent, style);
		setBackground(MultiComposite.DEFAULT_BACKGROUND_COLOR);
		setForeground(MultiComposite.DEFAULT_ENABLE_COLOR);
		addModifyListener(e -> {
			// The focus check limits validation to typing by the user; a setText from the model,
			// made while the field is not focused, does not validate.
			if (_command != null && isFocusControl()) {
				_command.setSelectedValue(getText());
				_command.addParameter("SourceWidget", MultiText.this);
				_command.validate();
			}
		});
		// DefaultSelection is SWT's event for Enter in a single-line text.
		addListener(SWT.DefaultSelection, e -> commit());
		addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				commit();
			}
		});
	}

	public void setExecuteCommandOnModification(AbstractMultiTransactionalCommand command) {
		_command = command;
	}

	@Override
	public void setText(String text) {
		super.setText(text);
		// Keeps the committed text in step with the model, so a field refreshed from the model
		// counts as unchanged.
		_committedText = text;
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		setForeground(enabled ? MultiComposite.DEFAULT_ENABLE_COLOR : MultiComposite.DEFAULT_DISABLE_COLOR);
	}

	private void commit() {
		// Enter followed by leaving the field commits only once. After typing "5" and pressing
		// Enter, _committedText is "5", so the focus loss finds no change and returns.
		if (_command == null || isDisposed() || getText().equals(_committedText)) {
			return;
		}
		// Recorded before executing, so if execution throws, the same text is still treated as
		// committed and is not retried on the next focus loss.
		_committedText = getText();
		try {
			_command.setSelectedValue(getText());
			_command.addParameter("SourceWidget", this);
			_command.executeCommand();
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			_logger.error("Unable to execute command.");
			throw new RuntimeException(e);
		}
	}

	@Override
	protected void checkSubclass() {
		// subclassing the text field is intended
	}
}
