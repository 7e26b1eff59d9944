package com.dravera.pas.device.utils.ui;

import java.util.HashMap;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.IMessageManager;
import org.eclipse.ui.forms.widgets.ScrolledForm;

/**
 * This class is used as log manager of a view. Messages of WARNING,
 * INFORMATION, or ERROR type are kept per page and displayed in the view's
 * status bar.
 */
public class ErrorManagerMultiPage {

	/** A map for managing view error messages */
	private HashMap<Object, String> _errorMessagesMap = null;

	/** A map for managing view warning messages */
	private HashMap<Object, String> _warningMessagesMap = null;

	/** A map for managing view information messages */
	private HashMap<Object, String> _infoMessagesMap = null;

	/** Message manager for handling messages in the view's status bar */
	private IMessageManager _viewMessageManager;

	private IManagedForm _mform;

	/** Warning type message */
	public static final String WARNING_MESSAGE = "WARNING";

	/** Information type message */
	public static final String INFORMATION_MESSAGE = "INFORMATION";

	/** Error type message */
	public static final String ERROR_MESSAGE = "ERROR";
	
	/** Tab top layer module configuration*/
	private String Tab_TopLevelModuleConfiguration = "Virtual PROFIBUS modules";
	
	/** Tab F-Module Configuration */
	private String Tab_FModuleConfiguration = "F-modules";

	/** Tab Other Settings */
	private String Tab_OtherSettings = "Diagnostics";
 
	/**
	 * Class default constructor.
	 * 
	 * @param mform IManagedForm to build the message
	 */
	public ErrorManagerMultiPage(IManagedForm mform) {
		this._viewMessageManager = mform.getMessageManager();
		this._errorMessagesMap = new HashMap<Object, String>();
		this._warningMessagesMap = new HashMap<Object, String>();
		this._infoMessagesMap = new HashMap<Object, String>();
		this._mform = mform;
	}

	/**
	 * Adds a new error message or warning message, depending on the severity.
	 * 
	 * @param page
	 *            page that caused the error message
	 * @param severity
	 *            message severity (error or warning)
	 * @param text
	 *            error message
	 */
	public void addMessage(String page, int severity, String text) {
		if (severity == IMessageProvider.ERROR) {
			_errorMessagesMap.put(page, text);
			_viewMessageManager.addMessage(ERROR_MESSAGE, text, null, severity);
		} else if (severity == IMessageProvider.WARNING) {
			_warningMessagesMap.put(page, text);
			_viewMessageManager.addMessage(WARNING_MESSAGE, text, null, severity);
		}
	}
	
	/**
	 * Error messages are added at once, but a warning is only shown when a warning is already
	 * stored under the tab key; if page and tab are equal, the new text is shown.
	 */
	public void addMessage(String page, int severity, String text, String tab) {
		if (severity == IMessageProvider.ERROR) {
			_errorMessagesMap.put(page, text);
			_viewMessageManager.addMessage(ERROR_MESSAGE, text, null, severity);
		} else if (severity == IMessageProvider.WARNING) {
			_warningMessagesMap.put(page, text);
			if (_warningMessagesMap.get(tab) != null){
				_viewMessageManager.addMessage(WARNING_MESSAGE, _warningMessagesMap.get(tab), null, severity);
					
			}
        }
	}

	/**
	 * Adds a new information message (no severity is necessary).
	 * 
	 * @param info
	 *            information message
	 */
	public void addInformation(String page, String info) {
		_infoMessagesMap.put(page, info);
		_viewMessageManager.addMessage(INFORMATION_MESSAGE, info, null, IMessageProvider.INFORMATION);
	}

	/**
	 * Removes an information message, a warning or an error message (specified
	 * by severity).
	 * 
	 * @param page
	 *            page that caused the error, warning, or information.
	 * @param severity
	 *            message severity
	 */
	public void removeMessage(String page, int severity) {
		
		// Every status bar message is removed first, whatever the severity, so messages of other
		// pages vanish from the bar while their map entries stay.
		_viewMessageManager.removeMessages();
		if (severity == IMessageProvider.ERROR && !_errorMessagesMap.isEmpty()) {
			_errorMessagesMap.remove(page);
		}
		else if (severity == IMessageProvider.WARNING && !_warningMessagesMap.isEmpty()) {
			_warningMessagesMap.remove(page);
		}else if (severity == IMessageProvider.INFORMATION && !_infoMessagesMap.isEmpty()) {
			_infoMessagesMap.remove(page);
		}
	}
	/**
	 * Removes the messages in the view's status bar and all existing error
	 * messages.
	 */
	public void removeErrorMessages() {
		// Only the error map is cleared; warning and information entries remain and still count in
		// hasWarningMessages and hasInfoMessages.
		_viewMessageManager.removeMessages();
		_errorMessagesMap.clear();
	}

	/**
	 * Remove all existing messages in the view status bar.
	 */
	public void removeAllMessages() {
		_viewMessageManager.removeAllMessages();
		_errorMessagesMap.clear();
		_warningMessagesMap.clear();
		_infoMessagesMap.clear();
	}

	/**
	 * Indicates if currently there exists some error messages in the status bar.
	 * 
	 * @return true if one or more error exists in the status bar
	 */
	public boolean hasErrorMessages() {
		if (_errorMessagesMap.size() > 0)
			return true;
		return false;
	}

	/**
	 * Indicates if currently there exists some warning messages in the status
	 * bar.
	 * 
	 * @return true if one or more warning messages exists in the status bar
	 */
	public boolean hasWarningMessages() {
		if (_warningMessagesMap.size() > 0)
			return true;
		return false;
	}

	/**
	 * Indicates if currently there exists some information messages in the
	 * status bar.
	 * 
	 * @return true if one or more information messages exists in the status bar
	 */
	public boolean hasInfoMessages() {
		if (_infoMessagesMap.size() > 0)
			return true;
		return false;
	}
	
	/**
	 * Shows at most the one stored warning of the given page; the bar is emptied first, so
	 * warnings of other pages are hidden.
	 */
	public void managePageWarnings(String page){
		
		_viewMessageManager.removeMessages();
		if (_warningMessagesMap.size() > 0 && _warningMessagesMap.get(page) != null){
			_viewMessageManager.addMessage(WARNING_MESSAGE, _warningMessagesMap.get(page), null, IMessageProvider.WARNING);
		}
	} 
	
	/**
	 * An information message is always added, with an empty text when the page has no stored
	 * entry.
	 */
	public void managePageInformationMessages(String page){
		String infoText = "";
		
		_viewMessageManager.removeMessages();
		if (_infoMessagesMap.size() > 0 && _infoMessagesMap.get(page) != null){
			infoText = _infoMessagesMap.get(page);
		}
		 _viewMessageManager.addMessage(INFORMATION_MESSAGE, infoText, null, IMessageProvider.INFORMATION);
    } 

	public IManagedForm getManagedForm(){
		return this._mform;
	}

	/**
	 * Takes the ScrolledForm children of the folder, the pages' forms, in page order; other
	 * children, such as the folder's own chevron tool bar, are no page.
	 */
	public void menageSwitchingTabs(CTabFolder tabFolder){
		ScrolledForm f;
		String pageTitle = null;
		int selectedTabIndex = 0;
		int i = 0;
		// the last visible child is taken as the selected tab
		for(Object w : tabFolder.getChildren()){
			if (!(w instanceof ScrolledForm)) continue;
			f = (ScrolledForm)w;
			if (f.isVisible()){
				selectedTabIndex = i;
			}
			i++;
		}
		// Indexes above 2 leave the title null, and managePageWarnings then finds no warning and
		// only clears the bar.
		switch(selectedTabIndex){
		case 0:
			pageTitle = this.Tab_TopLevelModuleConfiguration;
			break;
		case 1:
			pageTitle = this.Tab_FModuleConfiguration;
			break;
		case 2:
			pageTitle = this.Tab_OtherSettings;
			break;
		default:
			;
		}
		this.managePageWarnings(pageTitle);
		
	}
	
	/**
	 * Adds the warning for key whenever any warning is stored, even when key itself has none, so
	 * the text may be null.
	 */
	public void updateWarningMessage(String key){
	if (this.hasWarningMessages()){
		_viewMessageManager.addMessage(WARNING_MESSAGE, _warningMessagesMap.get(key), null, IMessageProvider.WARNING);
	  }
	}
}
