/*
 * Base class for the section's input fields: it creates a single-line bordered text field and a
 * message label next to it in the given composite. It registers itself as the field's focus and
 * key listener with empty handlers. set_project stores the project and looks up its network
 * container each time, so both stay paired.
 */
package com.dravera.pas.network.gui.snp.properties;

import com.dravera.pas.network.logic.utils.NetworkGroupUtils;
import com.dravera.pas.network.model.NetworkContainer;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Abstract SnpSectionText
 *
 */
public abstract class ProjectSnpSectionText implements FocusListener,KeyListener {

	private Text _textField;
	private Label _errorMsgLabel;
	private NetworkContainer _networkContainer;
	private IPasProject _project;
	
	public ProjectSnpSectionText(Composite composit, int maxLength){
		
		_textField = new Text(composit, SWT.SINGLE | SWT.BORDER);
		_textField.setLayoutData(new GridData(120, 14));
		// Limits the number of characters, not the value: 60000 allows 5 characters and 2000
		// allows 4.
		_textField.setTextLimit(String.valueOf(maxLength).length());
		_errorMsgLabel = new Label(composit, 8);
		_errorMsgLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		_errorMsgLabel.setForeground(composit.getDisplay().getSystemColor(SWT.COLOR_RED));
		_errorMsgLabel.setBackground(composit.getBackground());
		
		_textField.addFocusListener(this);
		_textField.addKeyListener(this);
	}
	
	/**
	 * Informational messages are always gray; get_errorMsgLabel instead recolors the same label
	 * with the caller's color.
	 */
	public void setInfoMsg(String msg){
		_errorMsgLabel.setForeground(_textField.getDisplay().getSystemColor(SWT.COLOR_GRAY));
		_errorMsgLabel.setText(msg);
	}
	
	public void focusGained(FocusEvent e) {
		// Nothing to do
	}

	public void focusLost(FocusEvent e) {
		// Nothing to do
	}
	
	public void keyPressed(KeyEvent e) {
	}

	public void keyReleased(KeyEvent e) {
	}
	
	public Label get_errorMsgLabel(int color) {
		_errorMsgLabel.setForeground(_textField.getDisplay().getSystemColor(color));
		return _errorMsgLabel;
	}

	public IPasProject get_project() {
		return _project;
	}

	public void set_project(IPasProject _project) {
		this._project = _project;
		// The container is looked up on every call, so it always belongs to the project just set.
		this._networkContainer = NetworkGroupUtils.getNetworkContainer(this._project);
	}

	public Text get_textField() {
		return _textField;
	}

	public void set_textField(Text _textField) {
		this._textField = _textField;
	}

	public NetworkContainer get_networkContainer() {
		return _networkContainer;
	}

	public void set_networkContainer(NetworkContainer _networkContainer) {
		this._networkContainer = _networkContainer;
	}

}
