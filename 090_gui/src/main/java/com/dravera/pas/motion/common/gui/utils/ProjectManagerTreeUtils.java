/*
 * Resolves the project-navigator tree and its selection into tree items, project names and PMC
 * models. Lookups start at getTree, which takes the tree from the common navigator's viewer and
 * also resets its font. Selection helpers then read the tree's selection, and per-item helpers
 * walk parent or child links. Project names are the labels of top-level items, and PMCs come from
 * item data, either directly or through the project manager.
 */
package com.dravera.pas.motion.common.gui.utils;

import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.common.model.PMC;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.wb.swt.SWTResourceManager;

public class ProjectManagerTreeUtils
{

   public static Set< String > getSelectionProjectNames()
   {
      // Each selected item maps to the label of its top-level ancestor; the set merges items of
      // one project into one name, and an empty selection gives an empty set.
      Function< TreeItem, String > functionToGetProjName = new Function< TreeItem, String >()
      {

         @Override
         public String apply( TreeItem t )
         {
            TreeItem rootTreeItem = getRootTreeItem( t );
            return rootTreeItem.getText();
         }
      };
      return Arrays.asList( getAllSelectedTreeItems() ).stream().map( functionToGetProjName ).collect( Collectors.toSet() );
   }

   public static PMC getPMCOfSelectedTreeItem()
   {
      TreeItem selection = getSelectedTreeItem();
      return getPMCForTreeItem( selection );
   }

   private static PMC getPMCForTreeItem( TreeItem treeItem )
   {
      PMC pmc = null;
      if ( treeItem != null )
      {
         Object modelObject = treeItem.getData();
         // A PMC in the item data is returned as is; any other EObject is resolved to its motion
         // project's model; other or missing data leaves the result null.
         if ( ( modelObject != null ) && ( modelObject instanceof PMC ) )
         {
            pmc = ( PMC )modelObject;
         }
         else if ( modelObject instanceof EObject )
         {
            MotionProject mproj = MotionProjectManager.getMotionProject( ( EObject )modelObject );
            pmc = mproj.getModel();
         }
      }
      return pmc;
   }

   public static Set< PMC > getSelectedPMCs()
   {
      Set< PMC > pmcs = new HashSet< PMC >();
      TreeItem[] selectedTreeItms = getAllSelectedTreeItems();
      for ( TreeItem selectedTreeItem : selectedTreeItms )
      {
         PMC pmc = getPMCForTreeItem( selectedTreeItem );
         // Items without a PMC are skipped, and several items of one project add a single PMC.
         if ( pmc != null )
         {
            pmcs.add( pmc );
         }
      }
      return pmcs;
   }

   public static TreeItem[] getAllSelectedTreeItems()
   {
      TreeItem[] treeitems = new TreeItem[ 0 ];
      Tree tree = getTree();
      if ( tree != null )
      {
         treeitems = tree.getSelection();
      }
      return treeitems;
   }

   public static Set< TreeItem > getAllChildTreeItems( Set< TreeItem > collected, TreeItem rootItem )
   {
      // Children are collected depth-first before their parent; the recursion returns the same
      // set, so the set itself carries the result. Items with an empty label are left out, but
      // their children are still visited.
      for ( TreeItem item : rootItem.getItems() )
      {
         collected.addAll( getAllChildTreeItems( collected, item ) );
      }
      if ( !rootItem.getText().isEmpty() )
      {
         collected.add( rootItem );
      }
      return collected;
   }

   public static TreeItem getRootTreeItem( TreeItem item )
   {
      TreeItem rootTreeItem = null;
      TreeItem partentItem = item.getParentItem();
      // Climbs one parent per call until it reaches an item that has no parent item.
      if ( partentItem == null )
      {
         rootTreeItem = item;
      }
      else
      {
         rootTreeItem = getRootTreeItem( partentItem );
      }
      return rootTreeItem;
   }

   public static Tree getTree()
   {
      Tree tree = null;
      CommonNavigator commonNavigator = GUIUtils.getCommonNavigator();
      if ( commonNavigator != null )
      {
         TreeViewer viewer = commonNavigator.getCommonViewer();
         if ( viewer != null )
         {
            // Each call sets the tree font to the active shell's font one point larger, and does
            // so only while a shell is active.
            if ( GUIUtils.getDisplay().getActiveShell() != null )
            {
               FontData fontdata = GUIUtils.getDisplay().getActiveShell().getFont().getFontData()[ 0 ];
               Font font = SWTResourceManager.getFont( fontdata.getName(), fontdata.getHeight() + 1, fontdata.getStyle() );
               viewer.getTree().setFont( font );
            }
            tree = viewer.getTree();
         }
      }

      return tree;
   }

   private static TreeItem getTreeItemForObject( Object object, TreeItem[] items )
   {
      TreeItem deviceItem = null;
      for ( TreeItem treeItem : items )
      {
         // Searches depth-first, checking an item before its children, and stops at the first
         // match; null means no match was found.
         if ( doesTreeItemContainDevice( object, treeItem ) )
         {
            deviceItem = treeItem;
         }
         else
         {
            deviceItem = getTreeItemForObject( object, treeItem.getItems() );
         }
         if ( deviceItem != null )
         {
            break;
         }
      }
      return deviceItem;
   }

   private static boolean doesTreeItemContainDevice( Object object, TreeItem treeItem )
   {
      boolean isContained = false;
      Object obj = treeItem.getData();
      // Compares by reference, so an equal but distinct object does not match.
      if ( object == obj )
      {
         isContained = true;
      }
      return isContained;
   }

   /**
    * Returns the first selected TreeItem.
    * 
    */
   public static TreeItem getSelectedTreeItem()
   {
      TreeItem treeitem = null;
      Tree tree = getTree();
      if ( tree != null )
      {
         TreeItem[] items = tree.getSelection();
         if ( ( items != null ) && ( items.length > 0 ) )
         {
            treeitem = items[ 0 ];
         }
      }
      return treeitem;
   }

   public static TreeItem[] getTreeItems()
   {
      // Unlike getAllSelectedTreeItems, this returns null rather than an empty array when no tree
      // is available.
      TreeItem[] treeItems = null;
      Tree tree = getTree();
      if ( tree != null )
      {
         treeItems = tree.getItems();
      }
      return treeItems;
   }
}
