package com.dravera.pas.motion.safetycard.common.gui.controls;

import com.dravera.pas.motion.common.logic.titlearea.ITitleArea;
import com.dravera.pas.motion.safetycard.common.logic.part.IBaseComponentController;

import java.util.List;
import java.util.Observable;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Interactive component, which bases on the EMF model.
 *
 * It is used to display the values of boolean parameters like enums.
 * It uses radio buttons to define the two enum values.
 */
public class SafetyRadioField extends ASafetyControl{

	protected Button _radio1;
	protected Button _radio2;
	private String _name2;

	/* inverse radio buttons values when were displayed */
	private boolean _inverse = false;

	/**
	 * The second label is stored before addContents runs, because addContents puts it on the
	 * second radio button.
	 */
	public SafetyRadioField(final Composite parent, final String name, final String name2, final IBaseComponentController controller, final ITitleArea ta, final int emfFeatureID, final String parameter){
		super(parent, name, controller, ta, emfFeatureID, parameter);
		_name2 = name2;
		addContents();
	}

	public SafetyRadioField(final Composite parent, final String name, final String name2, final IBaseComponentController controller, final ITitleArea ta, final String parameter){
		this(parent, name, name2, controller, ta, -1, parameter);
	}

	@Override
	public void setControlEnabled(final boolean enable) {
		// radio buttons stay disabled while the control is read only
		if(_radio1 != null && !_radio1.isDisposed())
			_radio1.setEnabled(enable && !isReadOnly());
		if(_radio2 != null && !_radio2.isDisposed())
			_radio2.setEnabled(enable && !isReadOnly());
	}


	@Override
	public void addContents() {
		GridLayout gridLayout = new GridLayout(1, false/*equal width*/);
		gridLayout.marginWidth=0;
		gridLayout.marginHeight=0;
		setLayout(gridLayout);

		GridData  button1GridData = new GridData(SWT.LEFT, SWT.FILL, true/*grabExcessHorizontalSpace*/,true /*grabExcessVerticalSpace*/);
		GridData  button2GridData = new GridData(SWT.LEFT, SWT.FILL, true/*grabExcessHorizontalSpace*/,true /*grabExcessVerticalSpace*/);

		button1GridData.widthHint = 180;
		button2GridData.widthHint = 180;

		_radio1 = new Button(this, SWT.RADIO | SWT.WRAP);
		_radio1.setText(_displayName);
		_radio1.setLayoutData(button1GridData);
		setButtonHeight(button1GridData, _radio1);

		_radio2 = new Button(this, SWT.RADIO | SWT.WRAP);
		_radio2.setText(_name2);
		_radio2.setLayoutData(button2GridData);
		setButtonHeight(button2GridData, _radio2);

		addListeners();
	}

	/**
	 * Sets a fixed 20 px height hint for one line, then adds 20 px for each extra line the text is
	 * expected to need.
	 */
	private void setButtonHeight(GridData buttonGridData, Button radioButton) {
		final int buttonHeight = 20;
		buttonGridData.heightHint = buttonHeight;

		int radioX = radioButton.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;

		// extra height for each line the wrapped button text needs
		int numberOfLines = radioX / radioButton.getParent().computeSize(SWT.DEFAULT, SWT.DEFAULT).x;

		if(numberOfLines > 0){
			buttonGridData.heightHint += buttonHeight * numberOfLines;
		}
	}

	/**
	 * adds Listener to radio buttons
	 */
	private void addListeners() {
		// Listeners are attached only when both buttons exist and are live, so either both buttons
		// report selections or neither does.
		if( (_radio1 != null) && (!_radio1.isDisposed()) && (_radio2 != null) && (!_radio2.isDisposed())){
			_radio1.addSelectionListener(new RadioSelectionAdapter());
			_radio2.addSelectionListener(new RadioSelectionAdapter());
		}

	}

	public boolean getSelectionOption1(){
		return _radio1.getSelection();
	}

	public boolean getSelectionOption2(){
		return _radio2.getSelection();
	}

	public void setSelectionOption1(boolean selected){
		 _radio1.setSelection(selected);
	}

	public void setSelectionOption2(boolean selected){
		 _radio2.setSelection(selected);
	}

	/**
	 * Returns the selection state of radio1, inverted if inverse is set.
	 * @return true or false
	 */
	@Override
	protected Boolean getValue(){
		// A missing or disposed button counts as false, and that false is still inverted when
		// inverse is set.
		Boolean value = Boolean.FALSE;
		if( (_radio1 != null) && (!_radio1.isDisposed()))
			value = Boolean.valueOf(_radio1.getSelection());

		if(_inverse)
			value = !value;

		return value;
	}


	/**
	 * Returns null, not an empty list.
	 */
	public List<EObject> getModelObjectsToObserve() {
		return null;
	}

	@Override
	public void update(Observable o, Object arg) {
		// does not handle notifications
	}


	// -----------------------------------------------------------------------
	// called to update field
	// -----------------------------------------------------------------------
	@Override
	public void updateFromModel() {
		if(_controller != null){
			// The model value is unboxed by the negation when inverse is set, so a null parameter
			// would throw here.
			Boolean val = (Boolean) _controller.getParameter(_emfFeatureID);
			if(_inverse)
				val = !val;

			if(_radio1 != null && !_radio1.isDisposed() && _radio2 != null && !_radio2.isDisposed()){
				// The first radio button shows the true value and the second shows the false
				// value, after any inversion.
				_radio1.setSelection(Boolean.TRUE.equals(val));
				_radio2.setSelection(Boolean.FALSE.equals(val));
			}
		}
	}

	/**
	 * Adapter class for the radio buttons. User selection of a radio button is handled
	 * by widgetSelected(SelectionEvent e).
	 */
	class RadioSelectionAdapter extends SelectionAdapter {

		@Override
		public void widgetSelected(SelectionEvent e){
			// The default message is restored before the model is written.
			displayDefaultMessage();
			updateModel();
		}
	}

	@Override
	protected boolean validateControl() {
		return true;
	}

	@Override
	protected Control getControl() {
		return this;
	}


	public boolean isInverse() {
		return _inverse;
	}


	public void setInverse(boolean inverse) {
		this._inverse = inverse;
	}


}
