package com.dravera.pas.platform.usermanagement.gui.usermanager;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.usermanagement.UserGroup;
import com.dravera.pas.platform.usermanagement.logic.controllers.PrivilegeController;
import com.dravera.pas.platform.usermanagement.logic.controllers.ProjectUserManagementController;

import java.util.Map;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TableItem;

/**
 * Supplies the icons and text for the user groups table: the error marker, the row number, the
 * name, the privilege check boxes and the description.
 */
public class InternalGroupsTableLabelProvider implements ITableLabelProvider
{
		/**
		 * Resource paths of the icon files.
		 */
		public static final String CHECKED_ICON = "/icons/checked.gif";
		public static final String UNCHECKED_ICON = "/icons/unchecked.gif";

		/**
		 * These images are created once per provider instance, and dispose below does not release
		 * them.
		 */
		private Image CHECKED_ICON_IMG = new Image(Display.getDefault(), this.getClass().getResourceAsStream( CHECKED_ICON));
		private Image UNCHECKED_ICON_IMG = new Image(Display.getDefault(), this.getClass().getResourceAsStream( UNCHECKED_ICON));
		
		public static final String IMESSAGEERROR_ICON = "/icons/iMessageProviderErrorIcon.png";
		private Image IMESSAGEERROR_ICON_IMG = new Image(Display.getDefault(), this.getClass().getResourceAsStream( IMESSAGEERROR_ICON));
		// The UserGroup table
		private TableViewer _viewer;

		private Map<PObject, String> _errorMap;

		/**
		 * Sole constructor
		 * 
		 * @param tableViewer
		 */
		public InternalGroupsTableLabelProvider(final TableViewer tableViewer, final IPasProject _pasProject)
		{
			this._viewer = tableViewer;
			// The error map is filled once here from the project database; later changes show only
			// after setErrorMap is called.
			this._errorMap = ProjectUserManagementController.validateDatabase(ProjectUserManagementController.getProjectDatabase(_pasProject));
					
		}

		@Override
		public void addListener(final ILabelProviderListener listener)
		{
			// no need to handle this event
		}

		@Override
		public void dispose()
		{

		}

		@Override
		public boolean isLabelProperty(final Object element, final String property)
		{
			return false;
		}

		@Override
		public void removeListener(final ILabelProviderListener listener)
		{

		}

		/**
		 * Returns the element image at the given column index. First column has
		 * an index of 0. Column 0 shows the error indicator, columns 2 to 8 show
		 * whether the group holds the privileges 1001 to 1007.
		 */
		@Override
		public Image getColumnImage(final Object element, final int column)
		{
			final UserGroup userGroup = (UserGroup) element;
			// Columns 2 to 8 map in order to privileges 1001 to 1007, so adding a column shifts
			// this mapping.
			switch (column)
			{
			// ProjectBrowser Error Indicator
			case 0:
			{
				// Determine if there is an error for the selected object
				if (this._errorMap.containsKey(userGroup))
				{
					return IMESSAGEERROR_ICON_IMG;
				}
				return null;
			}
			
			
			case 1:
				return null;
			case 2:

			{
				final boolean hasPrivilege = PrivilegeController.doesPrivilegeExistInGroup(userGroup,
						1001);
				// The check column is always drawn with one of the two icons, and its text stays
				// empty.
				return hasPrivilege ? CHECKED_ICON_IMG : UNCHECKED_ICON_IMG;
			}
			case 3:

			{
				final boolean hasPrivilege = PrivilegeController.doesPrivilegeExistInGroup(userGroup,
						1002);
				return hasPrivilege ? CHECKED_ICON_IMG : UNCHECKED_ICON_IMG;
			}

			case 4:

			{
				final boolean hasPrivilege = PrivilegeController.doesPrivilegeExistInGroup(userGroup,
						1003);
				return hasPrivilege ? CHECKED_ICON_IMG : UNCHECKED_ICON_IMG;
			}

			case 5:

			{
				final boolean hasPrivilege = PrivilegeController.doesPrivilegeExistInGroup(userGroup,
						1004);
				return hasPrivilege ? CHECKED_ICON_IMG : UNCHECKED_ICON_IMG;
			}

			case 6:

			{
				final boolean hasPrivilege = PrivilegeController.doesPrivilegeExistInGroup(userGroup,
						1005);
				return hasPrivilege ? CHECKED_ICON_IMG : UNCHECKED_ICON_IMG;
			}

			case 7:

			{
				final boolean hasPrivilege = PrivilegeController.doesPrivilegeExistInGroup(userGroup,
						1006);
				return hasPrivilege ? CHECKED_ICON_IMG : UNCHECKED_ICON_IMG;
			}

			case 8:

			{
				final boolean hasPrivilege = PrivilegeController.doesPrivilegeExistInGroup(userGroup,
						1007);
				return hasPrivilege ? CHECKED_ICON_IMG : UNCHECKED_ICON_IMG;
			}

			case 9:
				return null;

			default:
				break;
			}
			return null;
		}

		/**
		 * Returns the element text at the given column index. First column has an
		 * index of 0.
		 */
		@Override
		public String getColumnText(final Object element, final int column)
		{
			final UserGroup userGroup = (UserGroup) element;
			switch (column)
			{
			// Index
			case 0:
				// The row number is one-based: the third row, at index 2, shows "3". If the
				// element is not found it also shows "1".
				return (this.getIndexFromTable(this._viewer.getTable().getItems(), element) + 1) + "";

				// Name
			case 1:
				return userGroup.getName();

			case 2:
				// Privilege columns show only their icon, so their text is empty.
				return "";

			case 3:
				return "";

			case 4:
				return "";

			case 5:
				return "";

			case 6:
				return "";

			case 7:
				return "";

			case 8:
				return "";

				// Description
			case 9:
				return userGroup.getDescription();

			default:
				break;
			}
			return "";
		}

		/**
		 * Get the index of the item in the table
		 * 
		 * @return index
		 */
		private int getIndexFromTable(final TableItem[] tableItems, final Object obj)
		{
			int index = 0;

			for (int i = 0; i < tableItems.length; i++)
			{
				if (obj.equals(tableItems[i].getData()))
				{
					// The first item whose data equals the element wins, and 0 is returned when
					// none match.
					index = i;
					break;
				}

			}
			return index;

		}

		/**
		 * Set the error map for the ProjectBrowser
		 * 
		 * @param errorMap
		 */
		public void setErrorMap(final Map<PObject, String> errorMap)
		{
			// A null map is ignored and the previous map is kept, so _errorMap stays non-null if
			// validateDatabase returned a map.
			if (errorMap != null)
			{
				this._errorMap = errorMap;
			}
		}

		/**
		 * Get the current error map
		 * 
		 * @return _errorMap
		 */
		public Map<PObject, String> getErrorMap()
		{
			return this._errorMap;
		}

   
}
