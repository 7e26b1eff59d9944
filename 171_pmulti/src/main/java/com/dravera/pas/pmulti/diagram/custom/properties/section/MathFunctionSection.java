/*
 * Lets the user pick one of five arithmetic functions for a diagram block through a group of radio
 * buttons. createControls builds the buttons and gives each a command factory that points
 * selection at onRadioButtonSelection. refresh clears every button, then selects the one whose
 * code matches the block's MATH_FUNCTION attribute. On selection the block's function attribute,
 * name and image are rewritten together, live validation runs on the block's page, and the
 * property labels, project navigator and edit part are refreshed. createControls must run before
 * refresh or any selection, since both use the button fields it fills.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.PropertyCommandFactory;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiRadioButton;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.validation.MultiLiveValidator;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class MathFunctionSection extends AbstractSection {

	/**
	 * The five buttons map one-to-one to the function codes ADD, SUB, MUL, DIV and MOD.
	 */
	private MultiRadioButton _addition;
	private MultiRadioButton _substraction;
	private MultiRadioButton _multiplication;
	private MultiRadioButton _divison;
	private MultiRadioButton _moduloDivison;

	/**
	 * Holds the same five buttons and is used only as a membership check, so selection events from
	 * other widgets are ignored.
	 */
	private final List< Button > _radioButtons = new ArrayList<>(); 
	/**
	 * Kept from createControls so that a selection can tell the property sheet that its labels
	 * changed.
	 */
	private TabbedPropertySheetPage _tabbedPropertySheetPage = null;
	
	public MathFunctionSection() {
		super();
	}

	@Override
	public void createControls( Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage ) {
		super.createControls( parent, aTabbedPropertySheetPage );
	
		_tabbedPropertySheetPage = aTabbedPropertySheetPage;
		
		Composite formComposite = getWidgetFactory().createComposite( parent );

		GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout( 1 );
		formComposite.setLayout( layout );
		
		Group mathFunctionsGroup = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(formComposite, PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_Function, 1 );

		this._addition = (MultiRadioButton) MultiWidgetFactory.getInstance().createMultiRadioButton(mathFunctionsGroup, PASmultiMessages.ADDITION );
		// Each factory builds a fresh command for every selection. The string names the public
		// handler method below, so the two must be kept in step.
		this._addition.setExecuteCommandOnSelection( new PropertyCommandFactory() {

			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand( "onRadioButtonSelection" );
			}
		});

		this._substraction = (MultiRadioButton) MultiWidgetFactory.getInstance().createMultiRadioButton(mathFunctionsGroup, PASmultiMessages.SUBTRACTION );
		this._substraction.setExecuteCommandOnSelection( new PropertyCommandFactory() {

			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand( "onRadioButtonSelection" );
			}
		});
		
		this._multiplication = (MultiRadioButton) MultiWidgetFactory.getInstance().createMultiRadioButton(mathFunctionsGroup, PASmultiMessages.MULTIPLICATION  );
		this._multiplication.setExecuteCommandOnSelection( new PropertyCommandFactory() {

			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand( "onRadioButtonSelection" );
			}
		});

		this._divison = (MultiRadioButton) MultiWidgetFactory.getInstance().createMultiRadioButton(mathFunctionsGroup, PASmultiMessages.DIVISON );
		this._divison.setExecuteCommandOnSelection( new PropertyCommandFactory() {

			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand( "onRadioButtonSelection" );
			}
		});
		
		this._moduloDivison = (MultiRadioButton) MultiWidgetFactory.getInstance().createMultiRadioButton(mathFunctionsGroup, PASmultiMessages.MODULO_DIVISON );
		this._moduloDivison.setExecuteCommandOnSelection( new PropertyCommandFactory() {

			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand( "onRadioButtonSelection" );
			}
		});
		
		// The order here has no effect on behaviour, because the list is only searched with
		// contains.
		_radioButtons.add( this._addition );
		_radioButtons.add( this._substraction );
		_radioButtons.add( this._multiplication );
		_radioButtons.add( this._divison );
		_radioButtons.add( this._moduloDivison );
	}

	@Override
	public void refresh() {
		super.refresh();
		
		// Clearing first keeps at most one button selected. It also leaves none selected when the
		// stored code matches none of the five, for example "POW".
		resetRadioButtons();

		final AbstractBlock block = getElement();
		// The attribute holds one of the short codes that updateProperties writes, so both methods
		// must use the same strings.
		final String function = block.getAttributeValue("MATH_FUNCTION");	 //$NON-NLS-1$
		
		if( function.equals("ADD") ) { //$NON-NLS-1$
			this._addition.setSelection( true );
		} else if( function.equals("SUB") ) { //$NON-NLS-1$
			this._substraction.setSelection( true );
		} else if( function.equals("MUL") ) { //$NON-NLS-1$
			this._multiplication.setSelection( true );
		} else if( function.equals("DIV") ) { //$NON-NLS-1$
			this._divison.setSelection( true );
		} else if( function.equals("MOD") ) { //$NON-NLS-1$
			this._moduloDivison.setSelection( true );
		}
	}
	
	private void resetRadioButtons() {
		this._addition.setSelection( false );
		this._substraction.setSelection( false );
		this._multiplication.setSelection( false );
		this._divison.setSelection( false );
		this._moduloDivison.setSelection( false );
	}
	
	/**
	 * srcWidget must be a Button. Anything not in _radioButtons returns early, before the model is
	 * touched.
	 */
	public void onRadioButtonSelection( final Object srcWidget ) {
		Button srcBtn = (Button) srcWidget;

		if( this._radioButtons.contains( srcBtn ) == false ) {
			return;
		}
		
		// Buttons are compared by identity. Each one maps to its code, which is used as both the
		// function and the block name, plus its icon path.
		if( srcBtn == this._addition ) {
			updateProperties( "ADD", "ADD", "icons/wizban/newPalette_plus_24.png" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		} else if( srcBtn == this._substraction ) {
			updateProperties( "SUB", "SUB", "icons/wizban/newPalette_minus_24.png" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		} else if( srcBtn == this._multiplication ) {
			updateProperties( "MUL", "MUL", "icons/wizban/newPalette_multiply_24.png" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		} else if( srcBtn == this._divison ) {
			updateProperties( "DIV", "DIV", "icons/wizban/newPalette_divison_24.png" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		} else if( srcBtn == this._moduloDivison ) {
			updateProperties( "MOD", "MOD", "icons/wizban/newPalette_modulodivison_24.png" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		
		// TODO: Use Case. Test if the dirty flag is set! 
		getElement().setDirtyFlags();
		// Tells the property sheet that labels may have changed, since the block's name was just
		// rewritten.
		_tabbedPropertySheetPage.labelProviderChanged( null );
		
		// The navigator viewer can be null, in which case only the diagram edit part is refreshed.
		CommonViewer commonViewer = ProjectViewManager.getCommonViewer();
		if (commonViewer != null)	
			commonViewer.refresh();
		
		// _editPart is inherited; refreshing it lets the diagram pick up the block's new name and
		// image.
		_editPart.refresh();
	}
	
	/**
	 * Both attribute updates report into one MultiStatus that starts as OK. The merged result is
	 * only printed, so a failed update does not stop the image change or the validation.
	 */
	private void updateProperties(String functionName, String blockName, String imageName ){
		final AbstractBlock block = getElement();
		final TypesController controller = TypesController.getInstance( getElement() );
		final MultiStatus status = StatusManager.getInstance().createOKMultiStatus();

		status.merge( controller.updateAttribute( block, "MATH_FUNCTION", functionName ) );			 //$NON-NLS-1$
		status.merge( controller.updateAttribute( block, "name", blockName ) ); //$NON-NLS-1$
		System.out.println( "[MultiModelRef] MathFunctionSection.updateProperties():" + status ); //$NON-NLS-1$		
		
		// The image path is set directly on the block, outside the TypesController updates above.
		block.setImage( imageName );
		
		// Validation runs on the whole page that holds the block, and it runs after all three
		// changes, so it sees the new function.
		MultiLiveValidator.getSoleInstance().performLiveValidation( block.getPage() );
	}
	
	@Override
	void addListeners() {
		// Nothing to do yet
	}

	@Override
	void removeListeners() {
		// Nothing to do yet
	}
}
