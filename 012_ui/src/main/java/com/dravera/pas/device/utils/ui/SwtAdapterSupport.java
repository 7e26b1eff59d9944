/*
 * Connects model-side data binding to SWT widgets found through Tag objects, where this adapter's
 * bucket number picks which tagged objects it sees. Each observeX method builds an observable for
 * a tagged control (items, selection, value, enablement, focus or a plain flag) and caches it in
 * mymap under a key made of the tag and the calling method's name, so repeated calls return the
 * same instance. The remaining methods pass warning and error display to a tagged Warner, show or
 * hide a tagged form page's tab in its CTabFolder, and build selection providers and new widgets
 * from tagged viewers, grids and widget recipes.
 */
package com.dravera.pas.device.utils.ui;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.databinding.observable.IObservable;
import org.eclipse.core.databinding.observable.list.IObservableList;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.core.databinding.observable.value.WritableValue;
import org.eclipse.core.databinding.property.value.DelegatingValueProperty;
import org.eclipse.core.databinding.property.value.IValueProperty;
import org.eclipse.jface.databinding.swt.typed.WidgetProperties;
import org.eclipse.jface.databinding.swt.WidgetValueProperty;
import org.eclipse.jface.databinding.viewers.ObservableListContentProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.editor.IFormPage;

/**
 * Implementation of UiAdapterSupport for SWT-based UIs
 *
 */
public class SwtAdapterSupport implements UiAdapterSupport {

	@Override
	public Integer getID() {
		// The bucket is the key this adapter uses into every Tag's per-bucket lists, so two
		// adapters over the same tags each see only their own objects.
		return bucket;
	}

	private Integer bucket;
	
	
	
	public SwtAdapterSupport(Integer bucket) {
		this.bucket = bucket;
	}

	static Logger getLogger() {
		return PlatformCorePlugin.getLogger(SwtAdapterSupport.class);
	}
	
	/**
	 * Cache key made of the tag and the name of the calling method.
	 */
	private class Key {
		
		private String methodName;
		private Tag tag;

		Key(Tag tag) {
			// Index 0 is getStackTrace itself and 1 is this constructor, so 2 is the observeX
			// method that built the key; observeItems and observe on the same tag therefore get
			// separate cache entries.
			this.methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
			this.tag = tag;
		}

		@Override
		public boolean equals(Object o) {
			Key other = (Key) o;
			if (other.methodName.equals(methodName) && other.tag == tag)
				return true;
			
			return false;
		}
		
		@Override
		public int hashCode() {
			// Tag keeps Object's hashCode, so this mixes the tag's identity hash with the method
			// name's hash; with a tag hash of 3 and a name hash of 5 the result is 3 * 16 + 5 =
			// 53.
			return tag.hashCode() * 16 + methodName.hashCode();
		}
		
	}
	
	/**
	 * Holds one observable per tag and calling method for the life of this adapter; entries are
	 * never removed.
	 */
	private Map<Key,IObservable> mymap = new HashMap<Key,IObservable>();
	
	@Deprecated
	public Control getControl(Tag tag) {
		return getTaggedControl(tag);
	}

	public Control getTaggedControl(Tag tag) {
		return tag.getTaggedObject(bucket, Control.class);
	}
	
	public Control getTaggedButtonFromGroup(Tag tag, String displayName) {
		return tag.getTaggedButtonFromGroup(bucket, Control.class, displayName);
	}

	private Viewer getTaggedViewer(Tag tag) {
		return tag.getTaggedObject(bucket, Viewer.class);
	}
	
	private FormPage getTaggedFormPage(Tag tag) {
		return tag.getTaggedObject(bucket, FormPage.class);
	}

	public IObservableList observeItems(Tag tag) {
		Key key = new Key(tag);
		IObservable observable;
		if (null == (observable = mymap.get(key))) {
			mymap.put(key, observable = WidgetProperties.items().observe(getTaggedControl(tag)));
		}
		return (IObservableList) observable;
	}

	public IObservableValue observeItemSelection(Tag tag) {
		Key key = new Key(tag);
		IObservable observable;
		if (null == (observable = mymap.get(key))) {
			Control c = getTaggedControl(tag);
			// A nebula Grid gets a custom single-selection property.
			if (c instanceof Grid) {
				observable = observeGridSelection((Grid) c);
			} else {
				// Any other control falls back to the standard widget selection property.
				observable = WidgetProperties.widgetSelection().observe(c);
				
			}
				mymap.put(key, observable);
		}
		return (IObservableValue) observable;
	}

	private class GridSelectionProperty extends WidgetValueProperty {
		
		GridSelectionProperty() {
			super(SWT.Selection);
		}
		
		@Override
		public Object getValueType() {
			return String.class;
		}
		@Override
		protected Object doGetValue(Object source) {

			// The value is the first selected grid item, or null when nothing is selected.
			Grid g2 = (Grid) source;
			if (g2.getSelection().length > 0) 
				return g2.getSelection()[0];
			else
				return null;

		}

		@Override
		protected void doSetValue(Object source, Object value) {
			
		}
	}

	private IObservable observeGridSelection(Grid g) {
		
		// The delegating property asks for a fresh GridSelectionProperty for each source it
		// observes.
		IValueProperty vp = new DelegatingValueProperty() { 
			
			protected IValueProperty doGetDelegate(Object source) { 
							return new GridSelectionProperty();
			}
		};
		
		return vp.observe(g);
	}
	
		public IObservableValue observe(Tag tag) {
		Key key = new Key(tag);
		IObservable observable;
		if (null == (observable = mymap.get(key))) {
			Control c = getTaggedControl(tag);
			if (null != c) {
				// Only check boxes and radio buttons hold a selection state; any other button gets
				// an ObservableSignal instead.
				if (c instanceof Button) {
					if (((c.getStyle() & SWT.CHECK) != 0) || ((c.getStyle() &SWT.RADIO) != 0) ) { 
						observable = WidgetProperties.widgetSelection().observe(c);
					} else {
						observable = new ObservableSignal();
					}
				} 
				else if (c instanceof Text)
					observable = WidgetProperties.text(SWT.Modify).observe(c);
				else if (c instanceof Spinner)
					observable = WidgetProperties.widgetSelection().observe(c);
				else
					observable = WidgetProperties.text().observe(c);
			} else {
				// When no Control is tagged in this bucket, the tag must carry exactly one object
				// and it must be an IObservableValue, which is used as it stands.
				observable = (IObservableValue) tag.getTaggedObject(bucket);
			}
			mymap.put(key, observable);
		}
		return (IObservableValue) observable;
	}

	public IObservableValue observeItemEnablement(Tag tag) {
		Key key = new Key(tag);
		IObservable observable;
		if (null == (observable = mymap.get(key))) {
			mymap.put(key, observable = WidgetProperties.enabled().observe(getTaggedControl(tag)));
		}
		return (IObservableValue) observable;
	}

	public IObservableValue observeFocus(Tag tag) {
		Key key = new Key(tag);
		IObservable focusObservable;
		if (null == (focusObservable = mymap.get(key))) {
			Control c = getTaggedControl(tag);
			// The WritableValue starts out null and becomes true or false only after the first
			// focus event.
			final WritableValue focused = new WritableValue();
			// The focus listeners are added once, since later calls for this tag return the cached
			// value and skip this branch.
			c.addListener(SWT.FocusIn, new Listener() {
				
				public void handleEvent(Event e) {
					focused.setValue(true);
				}
			});
			c.addListener(SWT.FocusOut, new Listener() {
				
				public void handleEvent(Event e) {
					focused.setValue(false);
				}
			});
			focusObservable = focused;
			mymap.put(key, focusObservable);
		}

		return (IObservableValue) focusObservable;
	}

	public IObservableValue observeFlag(Tag tag) {
		Key key = new Key(tag);
		IObservable observable;
		if (null == (observable = mymap.get(key))) {
			// Flags are not tied to any widget; each tag gets one WritableValue starting at false,
			// shared by every later caller.
			mymap.put(key, observable = new WritableValue());
			((WritableValue)observable).setValue(false);
		}
		return (IObservableValue) observable	;
	}

	public void bindToListViewer(Tag tag, IObservableList src) {
		ListViewer viewer = (ListViewer) getTaggedViewer(tag);
		// The viewer tagged here must be a ListViewer; its content comes from the observable list,
		// so list changes show in the viewer.
		viewer.setContentProvider(new ObservableListContentProvider());
		viewer.setInput(src);
	}

	public Viewer viewer(Tag tag) {
		return getTaggedViewer(tag);
	}
	
	public void showWarning(Tag tag) {
		// Each of the warning methods below needs exactly one Warner tagged in this bucket; Warner
		// decides whether the call reaches the display.
		Warner w = tag.getTaggedObject(bucket, Warner.class);
		w.raise();
	}
	
	public void updateWarning(Tag tag, String tab) {
		Warner w = tag.getTaggedObject(bucket, Warner.class);
		w.update(tab);
	}

	public void showError(Tag tag, String message) {
		Warner w = tag.getTaggedObject(bucket, Warner.class);
		w.raiseError(message);
	}

	public void showWarning(Tag tag, String message) {
		Warner w = tag.getTaggedObject(bucket, Warner.class);
		w.raise(message);
	}
	
	public void showWarningTab(Tag tag, String message, String tab) {
		Warner w = tag.getTaggedObject(bucket, Warner.class);
		w.raiseTab(message,tab);
	}

	public void showAllClear(Tag tag) {
		Warner w = tag.getTaggedObject(bucket, Warner.class);
		w.clear();
	}

	public void showAllClearTab(Tag tag, String tab) {
		Warner w = tag.getTaggedObject(bucket, Warner.class);
		w.clearTab(tab);		
	}

	public void setVisibility(Tag tag, boolean visible) {
		IFormPage page = getTaggedFormPage(tag);
		// A tag naming a form page toggles that page's tab; any other tag toggles its control's
		// visibility.
		if (page != null) {
			setPageVisibility(visible, page);
		} 
		else {
			Control c = getTaggedControl(tag);
			c.setVisible(visible);
		}
	}

	protected void setPageVisibility(boolean visible, IFormPage page) {
		
		// A disposed page control cannot be re-parented into a tab, so the request is logged and
		// dropped.
		if (page.getPartControl().isDisposed()) {
			
			getLogger().warn("Page control is disposed for page '" + page.getTitle() + "'");
			return;
		}
		// The page's control must sit directly in a CTabFolder; its tab is found by matching the
		// item's control.
		CTabFolder tabFolder = (CTabFolder) page.getPartControl().getParent();
		
		CTabItem matchedItem = null;
		for (CTabItem item:tabFolder.getItems()) {
			
			if (page.getPartControl() == item.getControl()) {
				matchedItem = item;
				break;
			}
		}
		
		if(!visible) {
			if (null != matchedItem) {
				// Hiding disposes the CTabItem that holds the page control.
				if (!matchedItem.isDisposed())
					matchedItem.dispose();
				else
					getLogger().warn("Tab already disposed for page '" + page.getTitle() + "'");
			}
			else {
				getLogger().warn("Tab not found for page '" + page.getTitle() + "'");
			}
		}
		
		else {
			// Showing creates a new tab only when none is live for the page; with page index 4 and
			// 2 items in the folder the tab goes in at position 2.
			if (null != matchedItem && !matchedItem.isDisposed())
				getLogger().warn("Tab already exists for page '" + page.getTitle() + "'");
			else {
				// The tab is reinserted at the page index, limited to the
				// current item count.
				CTabItem item = new CTabItem(tabFolder, SWT.NONE, Math.min(page.getIndex(), tabFolder.getItemCount()));
				// The new tab reuses the page's existing part control and title.
				item.setControl(page.getPartControl());
				item.setText(page.getTitle());
				
			}
		}
	}

	public ISelectionProvider selectionProvider(Tag tag) {
		Viewer v = getTaggedViewer(tag);
		// A tagged viewer is already a selection provider and is returned as it stands.
		if (v!= null)
			return v;
		final IObservableList backingData = getModelObservableList(tag);
		Control c = getControl(tag);
		// A Grid is matched by row index against the model list tagged on the same tag; any other
		// control yields null.
		if (c instanceof Grid){
			
			final Grid g = (Grid)c;
			return new ISelectionProvider()
			{
				@Override
				public ISelection getSelection() {
					
					int index = g.getSelectionIndex();
					// With no model list, no selection, or an index beyond the list's size, the
					// selection is empty; row 2 of a 5-element list selects its third element.
					if (backingData != null && index >= 0 && index < backingData.size())
						return new StructuredSelection(backingData.get(index));
					else return StructuredSelection.EMPTY;
					
				}
				
				@Override
				public void setSelection(ISelection selection) {
					
				}
				
				@Override
				public void removeSelectionChangedListener(ISelectionChangedListener listener) {
					
				}
				
				@Override
				public void addSelectionChangedListener(ISelectionChangedListener listener) {
					return;
				}
			};

		}
		return null;

	}
	private IObservableList getModelObservableList(Tag tag) {
		return tag.getTaggedObject(bucket, IObservableList.class);
	}

	public Tag createWidget(Tag recipeTag, String text) {
		// The recipe gets its text before cook builds the widget, and the resulting control is
		// tagged in this adapter's bucket on a new Tag.
		WidgetRecipe recipe = recipeTag.getTaggedObject(bucket, WidgetRecipe.class);
		recipe.setText(text);
		Control c = (Control) recipe.cook();
		Tag t = new Tag(bucket, c);
		return t;
	}
	
}
