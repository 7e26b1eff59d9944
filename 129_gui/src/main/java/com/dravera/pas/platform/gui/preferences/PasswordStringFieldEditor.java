package com.dravera.pas.platform.gui.preferences;

import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.swt.widgets.Composite;

/**
 * This class represents a preference that can be edited in a text field. The
 * value is always a string. In addition to {@link StringFieldEditor} this one
 * is able to validate itself incase the string contains any illegal
 * characters.
 */
public class PasswordStringFieldEditor extends StringFieldEditor {

   /**
    * Never set by the no-argument or width constructors, so valueChanged throws a
    * NullPointerException for editors built with them.
    */
   private IValidator _fieldValidator;
   /**
    * Applied only by the validator constructor; the other constructors leave the text length
    * unlimited.
    */
   private int        PASS_MAX_LEN = 8;

   /**
    * Creates an new empty StringFieldEditor
    */
   public PasswordStringFieldEditor() {
   }

   /**
    * Creates a new PasswordStringFieldEditor with a limited text length
    * @param name
    * @param labelText
    * @param parent
    * @param pValidator
    */
   public PasswordStringFieldEditor(String name, String labelText,
         Composite parent, IValidator pValidator) {
      super(name, labelText, parent);
      _fieldValidator = pValidator;
      // Must follow super, because the text control exists only once the superclass has created
      // its controls.
      getTextControl().setTextLimit(PASS_MAX_LEN);
      // An empty message is set so that no error text from the superclass default shows for this
      // field.
      this.setErrorMessage("");
   }

   /**
    * Creates a string field editor of the given width. Use the method
    * <code>setTextLimit</code> to limit the text.
    * @param name
    *           the name of the preference this field editor works on
    * @param labelText
    *           the label text of the field editor
    * @param width
    *           the width of the text input field in characters, or
    *           <code>UNLIMITED </code>
    * @param parent
    *           the parent of the field editor's control
    */
   public PasswordStringFieldEditor(String name, String labelText, int width,
         Composite parent) {
      super(name, labelText, width, parent);
   }

   /**
    * Creates a string field editor of the given width and height. If the width
    * and height are both <code>UNLIMITED</code> then uses a text field
    * otherwise uses a text area. Use the method <code>setTextLimit</code>
    * to limit the text.
    * @param name
    *           the name of the preference this field editor works on
    * @param labelText
    *           the label text of the field editor
    * @param width
    *           the width of the text input field in characters, or
    *           <code>UNLIMITED </code>
    * @param strategy
    *           either <code>WIDTH</code>, <code>HEIGHT</code>, or
    *           <code>VALIDATE_ON_KEY_STROKE</code> to indicate the
    *           type of width/height limit to be enforced by this field editor
    * @param parent
    *           the parent of the field editor's control
    * @see #WIDTH
    * @see #HEIGHT
    * @see #VALIDATE_ON_KEY_STROKE
    */
   public PasswordStringFieldEditor(String name, String labelText, int width,
         int strategy, Composite parent) {
      super(name, labelText, width, strategy, parent);
   }

   /**
    * (non-Javadoc) Method declared on StringFieldEditor (and FieldEditor).
    */
   @Override
   protected void doLoad() {
      // The text control can be null if the editor's controls were never created.
      if (getTextControl() != null) {
         // Masks typed characters; no stored value is read into the field here.
         getTextControl().setEchoChar('*');
      }
   }

   /**
    * (non-Javadoc) Method declared on StringFieldEditor (and FieldEditor).
    */
   @Override
   protected void doLoadDefault() {
      // all done when we load.
      doLoad();
   }

   /**
    * (non-Javadoc) Method declared on StringFieldEditor (and FieldEditor).
    */
   @Override
   protected boolean checkState() {
      // Always reports an invalid state, so a page holding this editor relies on the validator to
      // decide validity.
      return false;
   }

   /**
    * (non-Javadoc) Method declared on StringFieldEditor (and FieldEditor).
    */
   @Override
   protected void valueChanged() {
      // Every edit defers validation to the owning page, which re-checks all fields together.
      _fieldValidator.validateAllFields();
   }

}
