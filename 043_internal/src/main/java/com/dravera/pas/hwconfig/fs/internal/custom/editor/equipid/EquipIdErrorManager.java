/*
 * Wraps the form's message manager so the editor can add keyed messages to the form head and clear
 * them all at once.
 */
package com.dravera.pas.hwconfig.fs.internal.custom.editor.equipid;

import org.eclipse.ui.forms.IMessageManager;
import org.eclipse.ui.forms.widgets.ScrolledForm;

/**
 * Shows the validation messages of the equipment ID editor's cells in the head of its form.
 */
public class EquipIdErrorManager {

  private final ScrolledForm _form;

  public EquipIdErrorManager(ScrolledForm form) {
    _form = form;
  }

  /**
   * Shows a message.
   *
   * @param message the text
   * @param type the kind of message ({@link org.eclipse.jface.dialogs.IMessageProvider}, 3 = error)
   * @param key identifies the message, so the same problem is shown once
   */
  public void addErrorMessage(String message, int type, Object key) {
    // Calling again with the same key replaces that message instead of adding a second one; no
    // control is given, so the message appears in the form head.
    getMessageManager().addMessage(key, message, null, type);
  }

  /**
   * Removes every message.
   */
  public void clearErrorMessages() {
    getMessageManager().removeAllMessages();
  }

  private IMessageManager getMessageManager() {
    return _form.getMessageManager();
  }
}
