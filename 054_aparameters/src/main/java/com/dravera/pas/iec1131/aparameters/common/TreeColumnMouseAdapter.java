/*
 * Opens a popup editor when one column of an SWT tree is double-clicked, then writes the edited
 * value back. mouseDoubleClick goes on only if the controller is enabled, the source is a Tree, an
 * item is hit, the click lies in the configured column and the item data is of the controller's
 * type. It then asks the controller for a WidgetValue and passes it to a shared visitor-based
 * factory, which picks the widget from the value's runtime class. The popup's result and its
 * apply-to-all-in-group flag go to the controller's setValue, and a null result at any step ends
 * the edit.
 */
package com.dravera.pas.iec1131.aparameters.common;

import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.hal.debug.adapter.model.values.BoolValue;
import com.dravera.pas.hal.debug.adapter.model.values.DateTimeValue;
import com.dravera.pas.hal.debug.adapter.model.values.DateValue;
import com.dravera.pas.hal.debug.adapter.model.values.StringValue;
import com.dravera.pas.hal.debug.adapter.model.values.TimeOfDayValue;
import com.dravera.pas.hal.debug.adapter.model.values.TimeValue;
import com.dravera.pas.hal.debug.adapter.model.values.visitor.ValuesVisitor;
import com.dravera.pas.iec1131.aparameters.common.widgets.BoolWidget;
import com.dravera.pas.iec1131.aparameters.common.widgets.DateAndTimeWidget;
import com.dravera.pas.iec1131.aparameters.common.widgets.DateWidget;
import com.dravera.pas.iec1131.aparameters.common.widgets.TextWidget;
import com.dravera.pas.iec1131.aparameters.common.widgets.TimeOfDayWidget;
import com.dravera.pas.iec1131.aparameters.common.widgets.TimeWidget;
import com.dravera.pas.iec1131.aparameters.common.widgets.ValueWidget;

import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class TreeColumnMouseAdapter<T> extends MouseAdapter
{
	/**
	 * Static, so one factory and its per-call fields are shared by all adapters; createWidget
	 * resets those fields on every call before visiting.
	 */
	private static final WidgetFactory WIDGET_FACTORY = new WidgetFactory();
	private final IWidgetValueController<T> _widgetValueController;
	private final Shell _shell;
	private final int _columnIndex;

	public TreeColumnMouseAdapter(final IWidgetValueController<T> widgetValueController, final Shell shell, final int columnIndex)
	{
		_widgetValueController = widgetValueController;
		_shell = shell;
		_columnIndex = columnIndex;
	}

	@Override
	public void mouseDoubleClick(final MouseEvent e)
	{
		if (!_widgetValueController.isEnabled()) {
			return;
		}

		Object source = e.getSource();
		if (!(source instanceof Tree)) {
			return;
		}

		Tree tree = (Tree) source;
		// Looks the item up by the click point in tree coordinates; a click on empty space returns
		// null and ends the edit.
		TreeItem treeItem = tree.getItem(new Point(e.x, e.y));
		if (treeItem == null) {
			return;
		}

		// The column's cell bounds limit editing to this column, so a double-click on another cell
		// of the same row fails the contains check.
		Rectangle r = treeItem.getBounds(_columnIndex);
		if (!r.contains(e.x, e.y)) {
			return;
		}

		// Converts the cell's top-left corner to display coordinates so the popup can be placed
		// over the cell.
		Point location = tree.toDisplay(r.x, r.y);
		// Type check runs before the unchecked cast below, so rows whose data is of another class
		// are skipped instead of failing the cast.
		if (!_widgetValueController.getTypeClass().isAssignableFrom(treeItem.getData().getClass())) {
			return;
		}

		@SuppressWarnings("unchecked")
		T data = (T) treeItem.getData();
		WidgetValue widgetValue = _widgetValueController.getWidgetValue(data);

		// A null WidgetValue from the controller means the row is not editable.
		if (widgetValue == null) {
			return;
		}

		boolean isContainedInGroup = _widgetValueController.isContainedInGroup(data);

		ValueWidget<? extends AValue> widget = WIDGET_FACTORY.createWidget(_shell, location, widgetValue, isContainedInGroup);
		// Null when no visit method matched the value's class, or when a string value has a widget
		// type other than TEXT or REAL.
		if (widget == null) {
			return;
		}

		AValue result = widget.open();
		// A null result from open is taken as no change, and setValue is not called.
		if (result == null) {
			return;
		}

		// Read after open returns, so it holds the widget's group setting at the moment it closed.
		boolean setValueToAllInGroup = widget.isApplyToAllInGroup();
		_widgetValueController.setValue(data, result, setValueToAllInGroup);
	}

	/**
	 * apply dispatches to the visit method for the value's runtime class; that method stores the
	 * new widget in _widget for createWidget to return.
	 */
	private static final class WidgetFactory extends ValuesVisitor
	{
		private Shell _shell;
		private Point _location;
		private IWidgetValueValidator _validator;
		private WidgetType _widgetType;
		private ValueWidget<? extends AValue> _widget;
		private boolean _isContainedInGroup;

		public ValueWidget<? extends AValue> createWidget(final Shell shell, final Point location, final WidgetValue widgetValue, final boolean isContainedInGroup)
		{
			_shell = shell;
			_location = location;
			_validator = widgetValue.getValidator();
			_widgetType = widgetValue.getWidgetType();
			// Reset so that a value type with no visit override returns null rather than the
			// widget from the previous call.
			_widget = null;
			_isContainedInGroup = isContainedInGroup;

			widgetValue.getValue().apply(this);
			return _widget;
		}

		@Override
		public void visitBoolValue(final BoolValue node)
		{
			_widget = new BoolWidget(_shell, _location, _validator, node);
			_widget.setIsContainedInGroup(_isContainedInGroup);
		}

		@Override
		public void visitDateTimeValue(final DateTimeValue node)
		{
			_widget = new DateAndTimeWidget(_shell, _location, _validator, node);
			_widget.setIsContainedInGroup(_isContainedInGroup);
		}

		@Override
		public void visitDateValue(final DateValue node)
		{
			_widget = new DateWidget(_shell, _location, _validator, node);
			_widget.setIsContainedInGroup(_isContainedInGroup);
		}

		@Override
		public void visitStringValue(final StringValue node)
		{
			int numChars;
			// String values serve two widget types: TEXT passes 10 and REAL passes 11 as
			// TextWidget's character count. Any other type returns early and leaves _widget null.
			switch (_widgetType) {
				case TEXT:
					numChars = 10;
					break;

				case REAL:
					numChars = 11;
					break;

				default:
					return;
			}

			_widget = new TextWidget(_shell, _location, _validator, node, numChars);
			_widget.setIsContainedInGroup(_isContainedInGroup);
		}

		@Override
		public void visitTimeOfDayValue(final TimeOfDayValue node)
		{
			_widget = new TimeOfDayWidget(_shell, _location, _validator, node);
			_widget.setIsContainedInGroup(_isContainedInGroup);
		}

		@Override
		public void visitTimeValue(final TimeValue node)
		{
			_widget = new TimeWidget(_shell, _location, _validator, node);
			_widget.setIsContainedInGroup(_isContainedInGroup);
		}
	}
}
