package com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctionios;

import com.dravera.pas.motion.safetycard.common.gui.io.FunctionIconFactory;
import com.dravera.pas.motion.safetycard.common.gui.part.components.SafetyCardComponentsContainer;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.logic.util.NamedThreadFactory;
import com.dravera.pas.motion.safetycard.common.model.dis.Connection;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO;
import com.dravera.pas.motion.safetycard.common.model.dis.IOType;
import com.dravera.pas.motion.safetycard.common.model.dis.LogicalFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;

/**
 * Contains a {@link ScrolledComposite} that can hold the images for
 * {@link SafetyFunction}s. If there are more than
 * {@link #MAX_SAFETY_FUNCTION_BEFORE_SCROLL_USED} connections this
 * {@link Composite} will create Arrow Buttons that the user can use to scroll
 * through all the Safety Functions. The {@link SafetyFunction}s are
 * displayed in a horizontal fashion and the width of the scroll area is
 * limited, so images beyond it are cut.
 *
 */
public class SafetyFunctionScrollComposite extends Composite {
	/**
	 * Fixed width hint of the scroll area; icons beyond it are reachable only with the arrow
	 * buttons.
	 */
	private static final int WIDTH_OF_SCROLL = 200; //The width hint of the scroll area
	private static final int SCROLL_RUNNER_DELAY = 50; //The delay between scroll commands when user is holding down the left or right buttons
	private static final int SCROLL_RUNNER_SCROLL_AMOUNT = 5; //The amount of pixels to scroll the container on each tick
	/**
	 * Taken from the default Display when the class loads, so the class must first be used on the
	 * UI thread.
	 */
	private static final Color WHITE = Display.getDefault().getSystemColor(SWT.COLOR_WHITE); 
	/**
	 * Compared with the number of connections, not the number of distinct functions shown.
	 */
	public static final int MAX_SAFETY_FUNCTION_BEFORE_SCROLL_USED = 6;
	public static final String CONNECTION_SEPARATOR = ", ";
	protected Composite _content;
	private final GridLayout _masterLayout;
	protected final SafetyCardComponentsContainer _safetyCardComponentsContainer;
    protected final Map<Label, OpenSafetyFunctionDoubleClickListener> _labelListenerMap;
    protected final IOPortComposite _portComposite;
    
    /**
     * Creates a {@link SafetyFunctionScrollComposite}
     * @param parent the parent {@link Composite} that this compoiste will be added to. 
     * This is needed to set the GridLayout
     * @param safetyCardComponentsContainer 
     * @param alignment
     * @param height
     * @param connArray the {@link Connection}s whose functions are displayed
     * @param portComposite the {@link IOPortComposite} to mark as in use
     */
	public SafetyFunctionScrollComposite(Composite parent,
										 SafetyCardComponentsContainer safetyCardComponentsContainer,
										 int alignment,
										 int height,
										 Connection[] connArray,
										 IOPortComposite portComposite) {
		// Builds the content at once; subclasses that need their own fields set first use the
		// other constructor and call addFunctionContainer themselves.
		this(parent,
			 safetyCardComponentsContainer,
			 alignment,
			 height,
			 portComposite);
		addFunctionContainer(parent, alignment, height, connArray);
	}
    
    public SafetyFunctionScrollComposite(Composite parent,
			 						 SafetyCardComponentsContainer safetyCardComponentsContainer,
			 						 int alignment,
			 						 int height,
			 						 IOPortComposite portComposite) {
		// Requires the parent to have a GridLayout, otherwise the cast throws; the parent's column
		// count is forced to 1.
		super(parent, SWT.NONE);
		GridLayout g = (GridLayout) parent.getLayout();
		g.numColumns = 1;
		_safetyCardComponentsContainer = safetyCardComponentsContainer;
		_portComposite = portComposite;
		_labelListenerMap = new HashMap<Label, OpenSafetyFunctionDoubleClickListener>();
    	_masterLayout = new GridLayout(1, false);
        //This layout exists to make all layout fill the container space without spacing
         _masterLayout.marginHeight = _masterLayout.marginWidth = _masterLayout.verticalSpacing =
        _masterLayout.horizontalSpacing = _masterLayout.marginRight =
        _masterLayout.marginLeft = _masterLayout.marginTop =
        _masterLayout.marginBottom = 0;
         setLayout(_masterLayout);
	}
    
    /**
     * Adds the composite to contain all function images to the {@link SafetyFunctionScrollComposite}.
     * @param parent the {@link SafetyFunctionScrollComposite} containing the Function bar
     * Composite
     * @param alignment the Alignment of the Composite
     * @param height The height of the composite
     * @param connArray The {@link Connection}s whose functions are displayed
     */
    protected void addFunctionContainer(Composite parent,
    								 int alignment,
    								 int height,
    								 Connection[] connArray) {
		//This is the composite we label with functions
		_content = new Composite(this, SWT.NONE);		
		_content.setBackground(WHITE);
        RowLayout layout = new RowLayout();
        layout.wrap=false;
        layout.pack=false;
        layout.type = SWT.HORIZONTAL;
        _content.setLayout(layout);
        GridData layoutData = new GridData(alignment, SWT.CENTER,
                true, true, 1, 1); // default
        // The layout data goes on this composite itself; the content gets its own below.
        setLayoutData(layoutData);
		
		// Scrolling depends on connection count, e.g. 7 connections to the same function still get
		// arrow buttons.
		int length = connArray.length;
		Map<SafetyFunction, List<Connection>> map = generateConnectionMap(connArray);

        //If there are more than MAX_SAFETY_FUNCTION_BEFORE_SCROLL_USED connections create 2 buttons

		if(length > MAX_SAFETY_FUNCTION_BEFORE_SCROLL_USED) {
			createScrollableContainer(parent, alignment, height, map);
		} else {
			createNonScrollableContainer(parent, alignment, height, map);
		}

	}
    
    /**
     * Adds a non scrollable container of {@link SafetyFunction}s to the
     * {@link Composite}
     * @param parent
     * @param alignment The {@link GridData} alignment of the {@link Composite}
     * @param height The height of the {@link Composite}
     * @param connMap The {@link SafetyFunction} to {@link Connection} mapping
     * to add to the container
     */
	public void createNonScrollableContainer(Composite parent, int alignment, int height, 
			Map<SafetyFunction, List<Connection>> connMap) {

		// Used when there are at most MAX_SAFETY_FUNCTION_BEFORE_SCROLL_USED connections; the
		// content stays a direct child with the given height hint.
		GridData layoutData = new GridData(alignment, SWT.CENTER,
				false, true, 1, 1);
		layoutData.heightHint = height;
		_content.setLayoutData(layoutData);

		setSafetyFunctions(connMap);
	}

	/**
	 * Adds a scrollable container of {@link SafetyFunction}s to the
   * {@link Composite}
	 * @param parent
	 * @param alignment The {@link GridData} alignment of the {@link Composite}
   * @param height The height of the {@link Composite}
	 * @param connMap The {@link SafetyFunction} to {@link Connection} mapping
   * to add to the container
	 */
	public void createScrollableContainer(Composite parent, int alignment, int height, 
			Map<SafetyFunction, List<Connection>> connMap) {

		/* This is a composite we use to layout the two buttons and the
		 * scrolled side by side
		 */
		BorderComposite	container = new BorderComposite(SafetyFunctionScrollComposite.this,
												  SWT.NORMAL,
												  WHITE,
												  WHITE);
		// Three columns: left button, scrolled area and right button.
		container.setLayout(new GridLayout(3,false));
		GridData containerLayoutData = new GridData(SWT.FILL,
				SWT.CENTER, true, true, 1, 1);
		containerLayoutData.heightHint = height;
		container.setLayoutData(containerLayoutData);
						//The content Composite becomes a child of the scrolled composite

		final ScrolledComposite sc = new ScrolledComposite(container, SWT.H_SCROLL);
		
		// The content was created as a child of this composite and is reparented into the
		// ScrolledComposite before being set as its content.
		_content.setParent(sc);
		/* Set the parameters for scrolling smoothly */
		
		GridData layoutData = new GridData(SWT.FILL,
										   SWT.CENTER,
										   false,
										   false,
										   1,
										   1);
		// The same GridData instance is shared by the content and the scrolled composite.
		layoutData.heightHint = height * 2;
		layoutData.widthHint = WIDTH_OF_SCROLL;
		_content.setLayoutData(layoutData);
		sc.setLayoutData(layoutData);
		
		sc.setContent(_content);
		sc.setExpandHorizontal(true);
    	sc.setExpandVertical(true);
 
		// Labels must exist before the minimum size is computed below, otherwise the scroll range
		// would be empty.
		setSafetyFunctions(connMap);

		
		//***LEFT AND RIGHT BUTTON
		
		Button scrollLeft = new Button(container, SWT.NORMAL);
		scrollLeft.setText("<"); //$NON-NLS-1$
		
		Button scrollRight = new Button(container, SWT.NORMAL);
		
		scrollRight.setText(">"); //$NON-NLS-1$
		
		// Both buttons are created after the scrolled composite; moving the left one above it puts
		// it in the first grid cell.
		scrollLeft.moveAbove(sc); //Messy way to get button to layout on left side of scrollcomposite,
		//Layout does not work properly.
		
		GridData buttonLayout = new GridData(SWT.CENTER, SWT.TOP, false, false, 1, 1);
		scrollRight.setLayoutData(buttonLayout);
		scrollLeft.setLayoutData(buttonLayout);
								
		// The minimum size is the content's preferred size, which sets how far the view can
		// scroll.
		sc.setMinSize(sc.computeSize(SWT.DEFAULT, SWT.DEFAULT));

		// ***SCROLL LEFT AND RIGHT BUTTON EVENT
		
		scrollLeft.setBackground(WHITE);
		scrollRight.setBackground(WHITE);
		
		// Each listener gets its own button as the one to disable at the end and the other as the
		// one to enable.
		scrollLeft.addMouseListener(new ScrollingMouseListener(sc, - SCROLL_RUNNER_SCROLL_AMOUNT, SCROLL_RUNNER_DELAY, scrollLeft, scrollRight));				
		scrollRight.addMouseListener(new ScrollingMouseListener(sc, SCROLL_RUNNER_SCROLL_AMOUNT, SCROLL_RUNNER_DELAY, scrollRight, scrollLeft));
		
		/*
		 * For right alignment the scrollable composite starts scrolled to the
		 * right side, otherwise it starts on the left side
		 */
		if(alignment == SWT.RIGHT) {
			// Starting at the right end, right scrolling is impossible, so that button starts
			// disabled.
			scrollRight.setEnabled(false);
			//Using a asyncExec ensures that the static GUI is fully laid out before 
			//the scrollbar is scrolled to the right
			Display.getDefault().asyncExec(new Runnable() {
				// Runs after layout; setOrigin clamps Integer.MAX_VALUE to the largest valid
				// origin.
				public void run() {
					//Enter an integer max value to ensure the scroller is moved all the way to the right.
					sc.setOrigin(Integer.MAX_VALUE, 0);
				}
			});
			
		} else {
			scrollLeft.setEnabled(false);
		}
	}
	
   @Override
   public void dispose() {
        // Only labels not yet disposed are touched; removing a listener from a disposed widget
        // would throw.
        _labelListenerMap.entrySet().stream()
        	.filter(e -> !e.getKey().isDisposed()) //Check if the label is disposed; if it isn't, remove the listener
        	.forEach(e -> e.getKey()
        						.removeMouseListener(e.getValue()));
        _labelListenerMap.clear();
        super.dispose();
    }
	
	/**
	 * Reads a {@link Map} of {@link SafetyFunction}s as the key and a {@link Connection}
	 * {@link List} as the value pair. It then iterates the map creating {@link Label}
	 * that are layed out in the content composite. It will also take any
	 * of the {@link Connection}s and add the name of the IO Port to a tooltip for
	 * the label
	 * @param connMap - the {@link Map} of {@link SafetyFunction} keys to List of {@link Connection}s
	 */
	protected void setSafetyFunctions(Map<SafetyFunction, List<Connection>> connMap) {
	    // Marked in use when at least one safety function was found; an empty map clears the
	    // marker.
	    if(_portComposite != null) {
	    	_portComposite.setInUse(connMap.size() > 0);
	    }

		for(Entry<SafetyFunction, List<Connection>> connection : connMap.entrySet()) {
			SafetyFunction safetyFunction = connection.getKey();
			SafetyFunctionType type =
					safetyFunction.getSafetyFunctionType();
			Image image = FunctionIconFactory.
									createIcon(type,
											   FunctionIconFactory.
											   ICON_SIZE.
											   LARGE);
			Label label = new Label(_content, SWT.NONE);
			label.setToolTipText(generateTooltipText(safetyFunction, connection.getValue()));
			label.setImage(image);

       // Without a container no listener is added, so the label doesn't react to double-clicks.
       if(_safetyCardComponentsContainer != null) {
        	OpenSafetyFunctionDoubleClickListener safetylistener = new OpenSafetyFunctionDoubleClickListener(_safetyCardComponentsContainer,
        			safetyFunction.getInformation().getName());

    		label.addMouseListener(safetylistener);
    		_labelListenerMap.put(label, safetylistener);
       }
		}
	}
	
	/**
	 * Direct SafetyFunction connections are grouped by function; for LogicalFunction connections
	 * the safety functions feeding the logic function's inputs are merged in; other function types
	 * are skipped.
	 */
	private Map<SafetyFunction, List<Connection>> generateConnectionMap(Connection[] connArray) {
		
		Map<SafetyFunction, List<Connection>> map = new HashMap<SafetyFunction, List<Connection>>();
	    
		for(int i = 0; i < connArray.length; i++) {
			Function function = connArray[i].getFunction();
			if(function instanceof SafetyFunction) {
				SafetyFunction safetyFunction = (SafetyFunction) function;
				// Lookup by the function itself, the same object as the safetyFunction key.
				List<Connection> list = map.get(function);
				
				if(list == null) {
					list = new ArrayList<Connection>();
					map.put(safetyFunction, list);
				}
				
				list.add(connArray[i]);
			} else if(function instanceof LogicalFunction) {
				LogicalFunction locgicFunction = (LogicalFunction) function;
				Map<SafetyFunction, List<Connection>> safetyFunctionConnectedToLogicFunction = getSafetyFunctionConnectedToLogicFunction(locgicFunction);
				// The map variable is replaced by the merge result, so later iterations build on
				// the merged map.
				map = SafetyCardConfigUtil.mergeMapOfLists(map, safetyFunctionConnectedToLogicFunction);
			}
		}
	    
		return map;
	}
	
	/**
	 * Creates a mapping of {@link Connection}s using the inputs of the {@link LogicalFunction}
	 * as the key to find the match to the {@link SafetyFunction}s.
	 * @param function the {@link LogicalFunction} whose inputs are used
	 * 	to find the Safety Function that connects to it.
	 * @return - a {@link SafetyFunction} keyed map of {@link List}s of
	 * 	{@link Connection}s. The {@link SafetyFunction}s chosen as the keys
	 * 	are the Function that are connected to the inputs of the {@link LogicalFunction}.
	 */
	private Map<SafetyFunction, List<Connection>> getSafetyFunctionConnectedToLogicFunction(LogicalFunction function) {
		// Each input of the logic function is checked against every connection of its card, so the
		// cost is inputs times connections.
		Map<SafetyFunction, List<Connection>> map = new HashMap<SafetyFunction, List<Connection>>();
		SafetyCard safetyCard = SafetyCardConfigUtil.getSafetyCard(function);
		EList<Connection> connections = safetyCard.getConnectionsContainer().getConnections();
		EList<FunctionIO> ios = function.getFunctionIOContainer().getFunctionIOs();
		
		for(FunctionIO io : ios) {
			if(io.getIoType() == IOType.INPUT) {
				for(Connection connection : connections) {
					if(SafetyCardConfigUtil.isConnectedTo(io, connection)) {
						SafetyFunction safetyFunction = 
											SafetyCardConfigUtil.getSafetyFunctionFromConnection(connection);
						// The key comes from getSafetyFunctionFromConnection; its null behavior
						// decides whether a null key can enter the HashMap.
						List<Connection> list = map.get(safetyFunction);
						
						if(list == null) {
							list = new ArrayList<Connection>();
						}
						
						list.add(connection);
						map.put(safetyFunction, list);
					}
				}
			}
		}
		
		return map;
		
	}
	
    /**
     * Fills only the function name; the empty builder passed as a second argument is ignored by
     * the single %s.
     */
    public static String generateTooltipText(SafetyFunction function) {
		final String format = Messages.SafetyCard_Name + ": %s"; //$NON-NLS-1$
		StringBuilder connectionString = new StringBuilder();
		
		return String.format(format, function.getInformation().getName(), connectionString);
    }
    
    /**
     * Generates the tooltip for the IO ports
     * @param function The {@link SafetyFunction} that is connected to the IO Port
     * @param connections The List of {@link Connection} connecting the IO port to the {@link SafetyFunction}
     * @return the tooltip that will apear when the mouse hovers over the IO port
     */
    public static String generateTooltipText(SafetyFunction function,
    									     List<Connection> connections) {
		StringBuilder connectionString = new StringBuilder();
		
		
		// With an empty list the result is just the name line, with no connection part.
		if(!connections.isEmpty()) {
			connectionString.append("\n" + Messages.IO_Association_Connection + ": "); //$NON-NLS-1$ //$NON-NLS-2$
			int i = 0;
			
			for(Connection connection : connections) {
				
				// The separator goes before every entry except the first, e.g. "A, B, C".
				if(i != 0) {
					connectionString.append(CONNECTION_SEPARATOR);
				}
				
				FunctionIO safetyFunctionIO = connection.getFunctionIO();
				// If the other end of a connection is a safety function, its IO name is shown;
				// otherwise the connection's own IO.
				if((connection.getOtherFunction() != null)
						&& (connection.getOtherFunction() instanceof SafetyFunction)) {
					safetyFunctionIO = connection.getOtherFunctionIO();
				}
				
				connectionString.append(safetyFunctionIO.getNameID());
				i++;
			}
		}
			
		return generateTooltipText(function) + connectionString;
    }
    
    /**
     * Listener to handle the ScrollComposite scrolling by clicking the back and forward buttons
     */
    private static class ScrollingMouseListener extends MouseAdapter {
		ScrolledComposite _scrollableComposite;
		int _scrollAmount;
		/**
		 * One single-threaded scheduler per listener; it is shut down when the listener's button is disposed.
		 */
		private final ScheduledExecutorService _scheduler = Executors.newScheduledThreadPool(1,
								new NamedThreadFactory("Safety Function Scroll Composite Scroller"));
		private ScheduledFuture<?> _scrollHandler;
		private final Runnable _scrollSyncRunner;
		private final int _delay;
		final Button _enableWhenMoved;
		final Button _disableCantMoved;
		private static final int LEFT_BUTTON = 1;

		/**
		 * Creates the listener for scrolling the composite.
		 * @param sc the {@link ScrolledComposite} to scroll
		 * @param scrollAmount the amount to scroll on each call from scheduled
		 * 	executor
		 * @param delay the delay between calls
		 * @param disableCantMoved the {@link Button} this listener is
		 * 	registered on; it is disabled when the composite can't be
		 * 	scrolled further in its direction.
		 * @param enableWhenMoved the {@link Button} for the opposite
		 * 	direction; it is enabled whenever the composite is scrolled.
		 */
		public ScrollingMouseListener(ScrolledComposite sc,
				int scrollAmount,
				int delay,
				Button disableCantMoved,
				Button enableWhenMoved) {
			
			_scrollableComposite = sc;
			_scrollAmount = scrollAmount;
			_delay = delay;
			_enableWhenMoved = enableWhenMoved;
			_disableCantMoved = disableCantMoved;
			disableCantMoved.addDisposeListener(event -> _scheduler.shutdownNow());
			
			/* This task scrolls the scrolling container some amount
			 * (_scrollAmount)
			 */
			_scrollSyncRunner = new Runnable() {
			        public void run() {
			        	// Runs on the scheduler thread and uses syncExec, because widgets may only
			        	// be touched on the UI thread.
			        	Display.getDefault().syncExec(new Runnable() {
					        public void run() {
					        	/* A negative new location is clamped to 0
					        	 */
					        	Point origin = _scrollableComposite.getOrigin();
								// Negative amounts scroll left; a result below 0 is clamped to 0.
								int location = origin.x + _scrollAmount;
								_scrollableComposite.setOrigin((location < 0) ? 0: location, origin.y);
								
								/* If the scrolling is forced to stop by the end of
								 * the scrolling container we disable this
								 * button to signal it to the user
								 */
								Point originAfter = _scrollableComposite.getOrigin(); 
								_enableWhenMoved.setEnabled(true);
								
								// If the ScrolledComposite clamped the origin, the end has been
								// reached: this button is disabled and repeating stops; at the
								// left edge after clamping to 0 this also holds only when the sum
								// went negative.
								if (originAfter.x != location) { 
									_disableCantMoved.setEnabled(false);
									cancelScrollRunner();
								}
					        }
			        	});
			        }
			    };
		}
		
		/**
		 * For the left mouse button it will do repeated scrolling by creating
		 * a scheduled executor task
		 */
		@Override
		public void mouseDown(MouseEvent e) {
			// Starts a task only when none is running, so repeated presses do not stack scrolling
			// tasks.
			if (e.button == LEFT_BUTTON && (_scrollHandler == null 
					|| _scrollHandler.isCancelled())) {
				
				// No initial delay, so one click scrolls at once; holding repeats every delay ms.
				_scrollHandler = _scheduler.scheduleAtFixedRate(
									_scrollSyncRunner,
									0,
							    	_delay,
							    	TimeUnit.MILLISECONDS);
				
			}
		}
		
		//If scrolling is on, stop it from scrolling
		public void mouseUp(MouseEvent e) {
			// Stopping only on release of the left button, matching the start condition.
			if (e.button == LEFT_BUTTON && _scrollHandler != null) {
					cancelScrollRunner();
			}
		}
		
		final void cancelScrollRunner() {
			// Also called from the UI thread by the task itself when the end is reached; the
			// handler is non-null there because the task only runs after being scheduled.
			_scrollHandler.cancel(true);
		}
	}
    
    protected static class OpenSafetyFunctionDoubleClickListener extends MouseAdapter {
    	private final SafetyCardComponentsContainer _safetyCardComponentsContainer;
    	private final String _functionName;
    	
    	public OpenSafetyFunctionDoubleClickListener(SafetyCardComponentsContainer sccc,
    			String functionName) {
    		_safetyCardComponentsContainer = sccc;
    		_functionName = functionName;
    	}
    	
    	@Override
    	public void mouseDoubleClick(MouseEvent e) {
            // The container may be null; the double-click then does nothing.
            if(_safetyCardComponentsContainer != null) {
            	_safetyCardComponentsContainer.selectComponent(_functionName);
            }
    	}
    }

    
}
