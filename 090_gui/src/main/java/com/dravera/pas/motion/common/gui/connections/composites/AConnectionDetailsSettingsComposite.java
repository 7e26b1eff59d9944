package com.dravera.pas.motion.common.gui.connections.composites;

import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;

import java.util.Observer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Adds a single filling details composite, created only by the parent-only constructor; the other
 * constructors build contents through initialise instead.
 */
public abstract class AConnectionDetailsSettingsComposite extends AObservableConnectionSettingsComposite
{
	protected Composite _detailsComposite;
	
	/**
	 * Default constructor for the Visual Editor. Not to be used
	 * through the code, instead use the other constructors.
	 * 
	 * 
	 * @param parent the parent composite
	 */
	public AConnectionDetailsSettingsComposite(Composite parent)
	{
		super(parent);
		createContents();
	}
	
	/**
	 * Constructor to create the composite for default connection settings  
	 * @param parent the parent composite
	 * @param o - the observer of connection settings 
	 */
	public AConnectionDetailsSettingsComposite(Composite parent,Observer o)
	{
		super(parent);
		// Passing no settings makes the subclass fill in defaults.
		initialise(o);
	}
	
	// Constructors
	/**
	 * Constructor which creates the UI components.
	 * 
	 * @param parent the parent composite
	 * @param cs the settings that have to be presented in the composite.
	 * @param o the observer to be notified about modifications in the values.
	 */
	public AConnectionDetailsSettingsComposite(Composite parent, ConnectionSettings cs, Observer o){
	  super(parent);	  
	  initialise(o, cs);
	}
	
	private void createContents()
	{
		
		
		GridLayout gl = new GridLayout(1, false);
		setLayout(gl);
		
		_detailsComposite = new Composite(this, SWT.NONE);
		_detailsComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
	}

}
