package com.dravera.pas.motion.common.gui.utils;

import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.NetworkNode;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.ui.navigator.CommonNavigator;

/**
 * Static helpers that pull a single model object from the first element of a selection.
 */
public class PropertyTesterUtils
{

   /**
    * Tries to extract the first selected motion device from the project tree.
    * 
    * Returns null on problems
    */
   public static MotionDevice getFirstSelectedDeviceFromProjectTree()
   {
      MotionDevice selectedMotionDevice = null;
      CommonNavigator navigator = GUIUtils.getCommonNavigator();
      if ( navigator != null )
      {
         // Only tree selections are handled; any other selection type yields null.
         ISelection selection = navigator.getCommonViewer().getSelection();
         if ( selection instanceof TreeSelection )
         {
            TreeSelection treeSelection = ( TreeSelection )selection;
            selectedMotionDevice = getDeviceFromSelection( treeSelection );
         }
      }
      return selectedMotionDevice;
   }
   
   /**
    * Tries to extract the first selected EObject from the project tree.
    * 
    * Returns null on problems
    */
   public static EObject getFirstSelectedItemProjectTree()
   {
      EObject selectedEObject = null;
      CommonNavigator navigator = GUIUtils.getCommonNavigator();
      if ( navigator != null )
      {
         ISelection selection = navigator.getCommonViewer().getSelection();
         if ( selection instanceof TreeSelection )
         {
            TreeSelection treeSelection = ( TreeSelection )selection;
            selectedEObject = getEObjectFromSelection( treeSelection );
         }
      }
      return selectedEObject;
   }

   /**
    * Tries to extract the first MotionDevice which is part of an IStructuredSelection
    * 
    * Returns null on problems
    */
   public static MotionDevice getDeviceFromSelection( IStructuredSelection structSelection )
   {
      MotionDevice device = null;
      if ( ( structSelection != null ) && ( !structSelection.isEmpty() ) )
      {
         Object selection = structSelection.getFirstElement();
         // A network node is mapped to its device; the result can still be null if the node has no
         // device.
         if ( selection instanceof NetworkNode )
         {
            NetworkNode node = ( NetworkNode )selection;
            device = node.getDevice();
         }
         else if ( selection instanceof MotionDevice )
         {
            device = ( MotionDevice )selection;
         }
      }
      return device;
   }
   
   /**
    * Tries to extract the first EObject which is part of an IStructuredSelection
    * 
    * Returns null on problems
    */
   public static EObject getEObjectFromSelection( IStructuredSelection structSelection )
   {
      EObject eObject = null;
      if ( ( structSelection != null ) && ( !structSelection.isEmpty() ) )
      {
         Object selection = structSelection.getFirstElement();
         if ( selection instanceof EObject)
         {
            eObject = (EObject)selection;
         }
      }
      return eObject;
   }

   /**
    * Extracts the first object of the receiver list if it is of the expected class; when acceptOnlyOneListElement is
    * true, only when the list consists of only one element
    * 
    */
   public static Object getFirstReceiverFromList( Object receiver, Class< ? > expectedClass, boolean acceptOnlyOneListElement )
   {
      Object firstReceiver = null;
      if ( receiver == null )
      {
         // nothing, no motion device selected
      }
      else if ( ( receiver instanceof List ) && ( !( ( List< ? > )receiver ).isEmpty() ) )
      {
         List< Object > receivers = ( List< Object > )receiver;
         Object rcv1 = null;
         // With acceptOnlyOneListElement set, a list of two or more elements yields null.
         if ( !acceptOnlyOneListElement || ( receivers.size() <= 1 ) )
         {
            rcv1 = receivers.get( 0 );
         }
         if ( ( rcv1 != null ) && ( expectedClass.isAssignableFrom( rcv1.getClass() ) ) )
         {
            firstReceiver = rcv1;
         }
      }
      return firstReceiver;
   }

}
