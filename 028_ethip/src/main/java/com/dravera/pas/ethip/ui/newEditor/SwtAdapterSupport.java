/*
 * Resolves Tags in one bucket to SWT and JFace widgets and wraps them as data-binding observables,
 * viewers, selection providers, form page tab visibility and newly built widgets. Each observe
 * method caches its result in a map keyed by the calling method's name and the Tag instance.
 * Repeat calls for the same tag therefore get the same observable. Different observe methods on
 * one tag still get separate observables. A Grid with a backing observable list gets a selection
 * provider that maps grid rows back to list elements.
 */
package com.dravera.pas.ethip.ui.newEditor;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.databinding.observable.IObservable;
import org.eclipse.core.databinding.observable.list.IObservableList;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.core.databinding.observable.value.WritableValue;
import org.eclipse.core.databinding.property.value.DelegatingValueProperty;
import org.eclipse.core.databinding.property.value.IValueProperty;
import org.eclipse.jface.databinding.swt.SWTObservables;
import org.eclipse.jface.databinding.swt.WidgetProperties;
import org.eclipse.jface.databinding.swt.WidgetValueProperty;
import org.eclipse.jface.databinding.viewers.ObservableListContentProvider;
import org.eclipse.jface.viewers.ContentViewer;
import org.eclipse.jface.viewers.IPostSelectionProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.editor.IFormPage;

public class SwtAdapterSupport implements UiAdapterSupport {

	/**
	 * Passed to every Tag lookup and returned by getID, so all lookups resolve within this one
	 * bucket.
	 */
	private Integer bucket;
	
	@Override
	public Integer getID() {
		return this.bucket;
	}
	
	public SwtAdapterSupport(Integer bucket) {
		super();
		this.bucket = bucket;
	}

	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(SwtAdapterSupport.class);
	}
	
	private class Key
	{
		/**
		 * Frame 0 is getStackTrace and frame 1 is this constructor, so frame 2 is the method that
		 * called new Key, such as observeItems or observe.
		 */
		private String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
		private Tag tag;
		
		Key(Tag tag)
		{
			this.tag = tag;
		}
		
		@Override
		public boolean equals(Object o)
		{
			// Keys match only when built in the same method and for the identical Tag instance,
			// since tags are compared by reference.
			Key key2 = (Key)o;
			if(key2.methodName.equals(this.methodName) && key2.tag == this.tag)
			{
				return true;
			}
			return false;			
		}
		
		@Override
		public int hashCode()
		{
			return this.tag.hashCode()*16 + this.methodName.hashCode();
		}
	}
	/**
	 * Entries are never removed, so each cached observable lives as long as this adapter.
	 */
	private Map<Key, IObservable> mymap = new HashMap<Key, IObservable>();
	
	@Deprecated
	public Control getControl(Tag tag) {
		return this.getTaggedControl(tag);
	}
	
	private Control getTaggedControl(Tag tag) {
		return tag.getTaggedObject(bucket, Control.class);
	}
	
	private Viewer getTaggedViewer(Tag tag) {
		// The tagged object must be a ContentViewer, or this cast throws ClassCastException.
		return (ContentViewer)tag.getTaggedObject(bucket, Viewer.class);
	}

	private FormPage getTaggedFormPage(Tag tag) {		
		return tag.getTaggedObject(bucket, FormPage.class);
	}

    public IObservableList observeItems(final Tag tag) {
    	Key key = new Key(tag);
    	IObservable o = mymap.get(key);
    	// Built on the first request for this tag and reused afterwards.
    	if(o == null) {
    		o = WidgetProperties.items().observe(getTaggedControl(tag));
    		mymap.put(key, o);
    	}  	
        return (IObservableList) o;
    }

    public IObservableValue observeItemSelection(Tag tag) {
    	Key key = new Key(tag);
    	IObservable o = mymap.get(key);
    	if(o == null) {
    		Control c = getTaggedControl(tag);
    		// A Nebula Grid uses GridSelectionProperty; every other control uses the standard SWT
    		// selection observable.
    		if(c instanceof Grid) {
    			o = observeGridSelection((Grid)c);
    		}
    		else {
    			o = SWTObservables.observeSelection(c);
    		}
    		mymap.put(key, o);
    	}
        return (IObservableValue) o;
    }

    private class GridSelectionProperty extends WidgetValueProperty
    {
		GridSelectionProperty() {
			super(SWT.Selection);
		}

		public Object getValueType()
        {
        	return String.class;
        }
    	/**
    	 * The value is the first selected GridItem, or null when nothing is selected.
    	 */
    	protected Object doGetValue(Object source)
    	{
    		Grid g2 = (Grid)source;
    		if(g2.getSelection().length > 0)
    		{
    			return g2.getSelection()[0];
    		}
    		return null;
    	}
		/**
		 * Writes are ignored, so the observable only reflects the grid's selection.
		 */
		protected void doSetValue(Object source, Object value) {
			// read-only: setting the grid selection is not supported
		}		
    }
    
    private IObservable observeGridSelection(final Grid g) {
    	IObservable o = new DelegatingValueProperty() {
			@Override
			protected IValueProperty doGetDelegate(Object source) {
				// Each source gets its own property instance.
				return new GridSelectionProperty();
			}        				
		}.observe(g);
        return o;
    }

	public IObservableValue observe(Tag tag) {
    	Key key = new Key(tag);
		IObservable o = mymap.get(key);
    	if(o == null) {
    		Control c = getTaggedControl(tag);
    		if(c != null 
    				) 
    		{
    			if(c instanceof Button) {
    				// Check and radio buttons expose their boolean selection; push buttons get a
    				// standalone false Boolean value that is not linked to the widget.
    				if(((c.getStyle() & SWT.CHECK) != 0) || (c.getStyle() & SWT.RADIO) != 0) {
    					o = WidgetProperties.selection().observe(c);
    				}
    				else {
    					o = new WritableValue(false, Boolean.class);
    				}				
    			}
    			else if(c instanceof Text) {
    				// Text controls update on every Modify event, so the value changes with each
    				// keystroke.
    				o = WidgetProperties.text(SWT.Modify).observe(c);
    			}
    			else {  
    				o = WidgetProperties.text().observe(c);
    			}
    		}
    		else {
    			// since no widget exists for this tag
    			o = (IObservableValue) tag.getTaggedObject(bucket);
    		}
    		mymap.put(key, o);
    	}
        return (IObservableValue)o;
    }

    public IObservableValue observeItemEnablement(Tag tag) {
    	Key key = new Key(tag);
    	IObservable o = mymap.get(key);
    	if(o == null) {
    		o = WidgetProperties.enabled().observe(getTaggedControl(tag));
    		mymap.put(key, o);
    	}  	
        return (IObservableValue) o;
    }

	@Override
	public void bindToListViewer(Tag tag, IObservableList src) {
		ListViewer viewer = (ListViewer)getTaggedViewer(tag);
        // JFace requires the content provider to be set before the input; the list then drives the
        // viewer's contents.
        viewer.setContentProvider(new ObservableListContentProvider());
        viewer.setInput(src);
		
	}

	public Viewer viewer(Tag tag) {
		return getTaggedViewer(tag);
	}

	public void setPageVisibility(Tag tag, boolean visible) {
		// The tagged page must be a FormPage whose control sits directly in a CTabFolder.
		IFormPage page = (IFormPage)getTaggedFormPage(tag);
		if(page.getPartControl().isDisposed()) {
			getLogger().error("Page control is disposed for page '" + page.getTitle() + "'");
			return;
		}
		
		// find the matching CTabItem 
		CTabFolder tabFolder = (CTabFolder)page.getPartControl().getParent();
		CTabItem matchedItem = null;
		for(CTabItem item : tabFolder.getItems()) {
			if(page.getPartControl() == item.getControl()) {
				matchedItem = item;
				break;
			}
		}
		
		// change the visibility
		if(!visible) {
			if(matchedItem != null) {
				if(!matchedItem.isDisposed()) {
					// Until a tab is first hidden, each tab's position is its page's index; that
					// index is kept on the tab so that a page shown again finds its place.
					for(CTabItem other : tabFolder.getItems()) {
						if(other.getData() == null) {
							other.setData(Integer.valueOf(tabFolder.indexOf(other)));
						}
					}
					matchedItem.dispose();
				}
				else {
					getLogger().error("Tab already disposed for page '" + page.getTitle() + "'");					
				}
			}
			else {
				getLogger().error("Tab not found for page '" + page.getTitle() + "'");
			}
		}
		else {
			// A tab is only created when no live tab shows this page, so a second show is logged
			// and ignored.
			if(matchedItem == null || matchedItem.isDisposed() == true) {
				// The tab is inserted again after the tabs of pages with a lower index so that tab
				// order stays as it was.
				int insertIndex = 0;
				// Example: pages 0, 1 and 2 are stamped 0, 1 and 2; hiding page 1 leaves stamps 0
				// and 2; showing it again counts one lower stamp and inserts at position 1.
				for(CTabItem other : tabFolder.getItems()) {
					if(other.getData() instanceof Integer && ((Integer)other.getData()).intValue() < page.getIndex()) {
						insertIndex++;
					}
				}
				CTabItem item = new CTabItem(tabFolder, SWT.NONE, insertIndex);
				// The new tab is stamped with its page index so that later inserts count it.
				item.setData(Integer.valueOf(page.getIndex()));
				item.setControl(page.getPartControl());		
				item.setText(page.getTitle());
			}
			else {
				getLogger().error("Tab already exists for page '" + page.getTitle() + "'");
			}
		}
	}

	public ISelectionProvider selectionProvider(Tag tag) {
		// A tagged viewer takes priority; the grid path below is used only when the lookup gives
		// null.
		ISelectionProvider selectionProvider = (ISelectionProvider)getTaggedViewer(tag);
		if(selectionProvider != null)
		{
			return selectionProvider;
		}

		IObservableList backingData = getModelObservableList(tag);
		Control c = getControl(tag);
		// Without a viewer, only a Grid can supply selections; other controls yield null.
		if((c instanceof Grid) == false)
		{
			return null;
		}
		
		final Grid g = (Grid)c;
		return new IPostSelectionProvider() { 

			// Here this is the anonymous provider, which is reported as the source of every event.
			ISelectionProvider source = this;
			private SelectionListener postDelegate;
			private SelectionListener preDelegate;
			
			// maps a grid row to its backing element, skipping preceding rows whose first column is empty
			private final ISelection gridItem2Selection(GridItem gridItem) {
				final List<Object> list = new ArrayList<Object>();
				Integer index = Integer.valueOf(g.getIndexOfItem(gridItem));
				// Example: if row 4 is selected and rows 1 and 3 have an empty first column, the
				// index drops to 2 and backingData element 2 is selected.
				for(int i=index.intValue()-1; i>=0; i--)
				{
					GridItem visitedItem = g.getItem(i);
					int col = 0;
					boolean moreCols = true;
					while(moreCols)
					{
						try
						{
							if(visitedItem.getText(col++).length() == 0)
							{
								index--;
								break;
							}
							moreCols=false;
						}
						catch(IndexOutOfBoundsException e)
						{
							moreCols=false;
						}
					}
				}
				// An index outside the backing list throws IndexOutOfBoundsException.
				Object selectedObject = backingData.get(index.intValue());
				list.add(selectedObject);
				// The result is a one-element selection over the element found.
				ISelection selection = new IStructuredSelection() {

					public boolean isEmpty() {
						return list.size() <= 0;
					}

					public Object getFirstElement() {
						if(isEmpty())
						{
							return null;
						}
						return list.get(0);
					}

					@SuppressWarnings("rawtypes")
					public Iterator iterator() {
						return list.iterator();
					}

					public int size() {
						return list.size();
					}

					public Object[] toArray() {
						return list.toArray();
					}

					@SuppressWarnings("rawtypes")
					public List toList() {
						return list;
					}
				};
				return selection;
			}
			public void addSelectionChangedListener(final ISelectionChangedListener listener) {
				// Each add overwrites preDelegate, so only the latest delegate is remembered.
				g.addSelectionListener(preDelegate = new SelectionListener() {
					public void widgetSelected(SelectionEvent e) {
						GridItem gridItem = (GridItem)e.item;
						listener.selectionChanged(new SelectionChangedEvent(source, gridItem2Selection(gridItem)));
					}

					public void widgetDefaultSelected(SelectionEvent e) {						
					}});				
			}
			public ISelection getSelection() {
				// Returns null rather than an empty selection when no row is selected.
				GridItem items [] = g.getSelection();
				if(items.length > 0)
				{
					return gridItem2Selection(items[0]);
				}
				return null;
			}
			public void removeSelectionChangedListener(ISelectionChangedListener listener) {
				// The argument is not used; this detaches whichever delegate was added last.
				g.removeSelectionListener(preDelegate);
				
			}
			public void setSelection(ISelection selection) {
				throw new UnsupportedOperationException("Cannot set selection for Profisafe grid");				
			}
			public void addPostSelectionChangedListener(final ISelectionChangedListener listener) {
				// Post listeners fire on the same widgetSelected event as ordinary listeners.
				g.addSelectionListener(postDelegate = new SelectionListener() {
					public void widgetSelected(SelectionEvent e) {
						GridItem gridItem = (GridItem)e.item;
						listener.selectionChanged(new SelectionChangedEvent(source, gridItem2Selection(gridItem)));
					}

					public void widgetDefaultSelected(SelectionEvent e) {						
					}});				
			}
			public void removePostSelectionChangedListener(ISelectionChangedListener listener) {
				g.removeSelectionListener(postDelegate);
			}};
	}
	
	private IObservableList getModelObservableList(Tag tag)		
	{
		return (IObservableList)tag.getTaggedObject(bucket, IObservableList.class);
	}

	@Override
	public Tag createWidget(Tag recipeTag, String diagnosticName) {
		WidgetRecipe recipe = (WidgetRecipe)recipeTag.getTaggedObject(bucket, WidgetRecipe.class);
		// The diagnostic name is set as the recipe's text before cooking, so the built control
		// carries it; the result is then wrapped in a new Tag in this bucket.
		recipe.setText(diagnosticName);		
		Control c = (Control)recipe.cook();
		Tag t = new Tag(bucket, c);
		return t;
	}
}
