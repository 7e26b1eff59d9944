package com.dravera.pas.iec1131.gui.editor.ld.actions;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.ui.PlatformUI;

/**
 * This utility contains all necessary static methods 
 * that are used during the printing operations of the
 * ladder logic editor
 */
public class PrintUtility
{
	/**
	 * Computes the available printable area on the paper
	 * 
	 * params String pageSize, String pageOrientation
	 * retuns Dimension
	 */
	public static Dimension getPageSize( String pageSize , String pageOrientation )
	{
		// Only "A4" is recognised, matched case-sensitively. Any other size leaves x and y at 0,
		// giving width 0 and height -50.
		Dimension dimension = new Dimension();
		int x = 0;
		int y = 0;
		
		if (pageSize.equals( "A4" )) {
			// Any orientation other than "Portrait" is treated as landscape.
			if (pageOrientation.equals( "Portrait" )){
				/*
				 * Width of the printable area of paper 
				 */
				x = 683;
				/*
				 * Height of the printable area of paper
				 */
				y = 928;
			}
			else{
				/*
				 * Width of the printable area of paper after changing the orientation to landscape
				 */
				x = 1022;
				/*
				 * Height of the printable area of paper after changing the orientation to landscape
				 */
				y = 620;
			}
		}

		/**
		 * Sets the width value and the height value of the printable
		 * area of the page
		 */	
		dimension.setWidth( x );
		// Header and footer are subtracted from the height only. For A4 portrait: 928 - 25 - 25 =
		// 878.
		dimension.setHeight( (y - getFooterHeight()) - getHeaderHeight());
		return dimension;
	}
	
	/**
	 * Gets the page size available for printing by dedicting 
	 * the header size and footer size from the preferred page size.
	 * 
	 * 
	 * @return
	 */
	public static Dimension getPreferredPageSize()
	{
		// Both values come from the workbench preference store. An unset key returns the store's
		// default string, which is not "A4", so the result falls back to the zero-size case.
		String pageBreakFormat = PlatformUI.getPreferenceStore().getString("pageSizePreferences");
		String pageOrientation = PlatformUI.getPreferenceStore().getString("pageOrientation");
		return getPageSize(pageBreakFormat, pageOrientation);
		
	}
	
	/**
	 * Defines the footer height for page
	 * 
	 * @return
	 */
	public static int getFooterHeight()
	{
		return 25;
	}
	
	/**
	 * Defines the header height for page   
	 * 
	 * @return
	 */
	public static int getHeaderHeight()
	{
		return 25;
	}
	
	/**
	 * Computes the available printable area on the paper
	 * 
	 * params String pageSize, String pageOrientation
	 * returns Dimension
	 */
	public static Dimension getReportPageSize( String pageSize , String pageOrientation )
	{
		// Report pages use a taller portrait base (950) and smaller margins (20 + 20). For A4
		// portrait: 950 - 20 - 20 = 910, and for landscape: 620 - 40 = 580.
		Dimension dimension = new Dimension();
		int x = 0;
		int y = 0;
		
		if (pageSize.equals( "A4" )) {
			if (pageOrientation.equals( "Portrait" )){
				/*
				 * Width of the printable area of paper 
				 */
				x = 683;
				/*
				 * Height of the printable area of paper
				 */
				y = 950;
			}
			else{
				/*
				 * Width of the printable area of paper after changing the orientation to landscape
				 */
				x = 1022;
				/*
				 * Height of the printable area of paper after changing the orientation to landscape
				 */
				y = 620;
			}
		}

		/**
		 * Sets the width value and the height value of the printable
		 * area of the page
		 */	
		dimension.setWidth( x );
		dimension.setHeight( (y - getTemplateFooterHeight()) - getTemplateHeaderHeight());
		return dimension;
	}
	
	/**
	 * Defines the footer height for report attach page   
	 * 
	 * @return
	 */
	public static int getTemplateFooterHeight()
	{
		return 20;
	}
	
	/**
	 * Defines the header height for report attach page   
	 * 
	 * @return
	 */
	public static int getTemplateHeaderHeight()
	{
		return 20;
	}
	
	
}
