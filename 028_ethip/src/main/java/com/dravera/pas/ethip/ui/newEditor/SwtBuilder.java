/*
 * Builds SWT widget trees from short calls whose loosely typed varargs are sorted by runtime type
 * into parent, style, text, layout, items, layout data and tags. Each add call first tries a
 * FormToolkit factory method matched by name and argument count. Failing that, it uses the control
 * class's own constructor. It then applies text, items, layout, layout data and tags, and records
 * the control in creation order. A stack of composites holds the current container: a control
 * added without a parent goes under the stack top, explicit parents and newly created container
 * composites are pushed, and end() pops one level, so calls must balance like nested blocks.
 * Static helpers build Layout and layout-data objects from attribute objects that each write one
 * public field by reflection, and main prints source text for such attribute classes.
 */
package com.dravera.pas.ethip.ui.newEditor;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Stack;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Layout;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

public class SwtBuilder
{

   /**
    * Fetches the logger from the platform plugin on every call; only trace messages are written
    * through it.
    */
   private static Logger logger()
   {
      return PlatformCorePlugin.getLogger(SwtBuilder.class);
   }

   /*
    * Classes whose FormToolkit factory methods take text and style arguments
    * in addition to the parent.
    */
   private final Set<Class> textControlClasses = new HashSet<Class>(Arrays.asList(
         Label.class, 
         Text.class, 
         Button.class
         ));
   
   /*
    * These controls will not be added to the containment stack when created.
    */
   private final Set<Class> unsuitableParents = new HashSet<Class>(Arrays.asList(
      Combo.class, 
      Table.class, List.class, 
      Grid.class
      ));
   
   /**
    * Every control created by add, in creation order; getNewestControl and Recipe.cook rely on the
    * last element being the control just made.
    */
   private List<Control> controls = new ArrayList<Control>();
   /**
    * Scope key passed unchanged to every Tag.tag call and to getTaggedObject in getViewer, so
    * lookups use the same key the tags were given under.
    */
   private Integer bucket;
   public boolean showDebugBorders = true;
   
   /**
    * The containment stack starts empty, so the first control needs an explicit Composite among
    * its arguments; otherwise lastElement throws NoSuchElementException.
    */
   public SwtBuilder(FormToolkit tk, Integer bucket)
   {
      this.tk = tk;
      this.bucket = bucket;
   }
   
   /**
    * Returns the builder's own list, not a copy, so changes made through it also change what
    * getNewestControl sees.
    */
   public final Collection<Control> getControls()
   {
      return controls;
   }
   
   /**
    * Throws IndexOutOfBoundsException when nothing has been added yet, because size()-1 is then
    * -1.
    */
   public Control getNewestControl()
   {
      return controls.get(controls.size()-1);
   }
   
   /**
    * Records a control without creating it: the parent is fixed now, and each tag receives the
    * recipe under this builder's bucket so the widget can be made later through cook. With an
    * empty stack and no Composite argument, lastElement throws NoSuchElementException here,
    * outside add's exception wrapping.
    */
   public <T extends Control> void addRecipe(Class<T> clz, Object...varargs)
   {
      Recipe recipe = new Recipe(clz, this, varargs);
      // A snapshot of the current container: later add or end calls do not change the parent this
      // recipe will use.
      if (recipe.parent == null)
         recipe.parent = containmentStack.lastElement();
      
      for (Tag tag : recipe.tags)
         tag.tag(bucket, recipe);
   }
   
   /**
    * Holds the sorted arguments for one control so that creation can run at once, through add, or
    * later, through cook; builder is the SwtBuilder whose full add does the work.
    */
   class Recipe implements WidgetRecipe
   {
      private SwtBuilder builder;
      public Class<?> clz;
      /**
       * Each argument goes into one slot by its runtime type, tested in this order: Composite,
       * Integer, String, Layout, Collection, Tag, then exact GridData or RowData. A later argument
       * of the same kind overwrites an earlier one, except tags, which accumulate. Arguments of
       * any other type are ignored, and a null argument throws NullPointerException at getClass().
       * Example: (SWT.BORDER, "Name", gridData) gives style SWT.BORDER, text "Name" and layoutData
       * gridData, with parent left null.
       */
      public <T extends Control> Recipe(Class<T> clz, SwtBuilder builder, Object...varargs)
      {
         this.clz = clz;
         this.builder = builder;
         for (Object arg : varargs)
         {
            logger().trace(" "+arg);
            
            if (Composite.class.isAssignableFrom(arg.getClass()))
               parent = (Composite)arg;
            else if (Integer.class.isAssignableFrom(arg.getClass()) || int.class.isAssignableFrom(arg.getClass()))
               style = (Integer)arg;
            else if (String.class.isAssignableFrom(arg.getClass()))
               text = (String)arg;
            else if (Layout.class.isAssignableFrom(arg.getClass()))
               layout = (Layout)arg;
            else if (Collection.class.isAssignableFrom(arg.getClass()))
               items = (Collection<String>)arg;
            else if (Tag.class.isAssignableFrom(arg.getClass()))
               tags.add((Tag)arg);
            else if (isSupportedLayoutDataClass(arg.getClass()))
               layoutData = arg;
         }
      }
      /**
       * Field initializers run before the constructor body even though they are declared after it,
       * so tags is already an empty list when the loop adds to it, and the other slots start as
       * null.
       */
      public Composite parent = null;
      public String text = null;
      public Integer style = null;
      public Layout layout = null;
      public Collection<String> items = null;
      /**
       * Never null; holds every Tag argument in the order given.
       */
      public List<Tag> tags = new ArrayList<Tag>();
      /**
       * Filled only by an exact GridData or RowData instance, because the check is set membership
       * rather than assignability.
       */
      public Object layoutData = null;
      
      /**
       * Passes the slots to the full add, which pushes parent onto the containment stack whenever
       * it is non-null, as it always is after addRecipe, so the caller needs a matching end().
       * Returns the newest control from the enclosing builder's list.
       */
      @Override
      @SuppressWarnings({"rawtypes", "unchecked"})
      public Object cook()
      {
         this.builder.add(clz, parent, style, text, layout, items, tags, layoutData);
         return getNewestControl();
      }
      /**
       * Replaces the text before cook; it has no effect on a control that already exists.
       */
      @Override
      public void setText(String text)
      {
         this.text = text;
      }
   }

   /**
    * Creates the control at once: Recipe sorts the varargs and cook passes them to the full add.
    * Example: add(Text.class, SWT.BORDER, "abc") creates a Text under the stack top with style
    * SWT.BORDER and text "abc". The cast to T is unchecked and relies on the newest control being
    * an instance of clz.
    */
   public <T extends Control> T add(Class<T> clz, Object... varargs)
   {
      Recipe recipe = new Recipe(clz, this, varargs);
      recipe.cook();
      return (T)getNewestControl();
   }
   
   /**
    * Used only to look up and invoke create<SimpleName> factory methods.
    */
   private FormToolkit tk;
   /**
    * The top element is the default parent; add pushes explicit parents and new container
    * composites, and end pops.
    */
   private Stack<Composite> containmentStack = new Stack<Composite>();

   /**
    * Runs the full creation sequence in a fixed order. First it settles the parent and creates the
    * control. It then sets text, builds a viewer, attaches the control to a Section, sets items,
    * layout, the stack entry and layout data, records the control, and finally tags it. Any
    * exception inside is rethrown as a RuntimeException that wraps it. So reflection failures, a
    * missing setter or a failing constructor all reach callers as one unchecked type.
    */
   public SwtBuilder add(
         @SuppressWarnings("rawtypes") Class clz,
         Composite parent, 
         Integer style, 
         String text,
         Layout layout,
         Collection<String> items, 
         Collection<Tag> tags,
         Object layoutData)
   {
      try
      {
         // Without an explicit parent, the current container is used and not pushed, so the stack
         // depth is unchanged. An explicit parent is pushed and stays current until end(). For
         // example, add(Composite.class, shell) leaves [shell, newComposite] on the stack and
         // needs two end() calls to remove both.
         if (parent == null)
            parent = containmentStack.lastElement();
         else
            containmentStack.push(parent);
         
         Assert.isNotNull(parent);
         
         Control newControl = null;
         Viewer viewer = null;         
         
         // newControl is still null here, so the toolkit is tried first on every call; it yields
         // null when FormToolkit has no matching create method.
         if (newControl == null)
            newControl = (Control)tryToCreateUsingToolkit(clz, parent, style, text);
         
         // This path serves classes without a toolkit factory. The class needs a public
         // (Composite) or (Composite, int) constructor, otherwise the NoSuchMethodException is
         // wrapped and thrown. Reflection unboxes the Integer style into the int parameter.
         if (newControl == null)
         {
            if (style == null)
               newControl = (Control)clz.getConstructor(Composite.class).newInstance(parent);
            else
               newControl = (Control)clz.getConstructor(Composite.class, int.class).newInstance(parent, style);
         }
         
         // Called by reflection, so any class with a public setText(String) works. For Label, Text
         // and Button made through the toolkit, the same text is set a second time. A class
         // without setText fails with a wrapped NoSuchMethodException.
         if (text != null)
            clz.getMethod("setText", String.class).invoke(newControl, text);
         
         // Viewers are made only for List, Table and Combo; the builder keeps no reference to the
         // viewer, which is reachable later only through the tags it is given below.
         if (newControl instanceof org.eclipse.swt.widgets.List)
            viewer = new ListViewer((org.eclipse.swt.widgets.List)newControl);
         else if (newControl instanceof Table)
            viewer = new TableViewer((Table)newControl);
         else if (newControl instanceof Combo)
            viewer = new ComboViewer((Combo)newControl);         

         // A Section shows one client control, so the new control becomes that client. A
         // non-Composite child is refused with a RuntimeException, which the catch below wraps
         // once more.
         if (parent instanceof Section)
         {
            if (Composite.class.isAssignableFrom(clz))
               ((Section)parent).setClient(newControl);
            else
               throw new RuntimeException("In SWT, only a Composite should be the child of a Section");
         }
         
         // The String array is wrapped in an Object[] so that invoke passes it as the single
         // setItems argument instead of spreading its elements as separate arguments; an empty
         // collection sets an empty item list.
         if (items != null)
            clz.getMethod("setItems", String[].class).invoke(newControl, new Object[]{items.toArray(new String[items.size()])});

         // Only Composite (including CTabFolder) has the layout attribute and setLayout() method.
         if (Composite.class.isAssignableFrom(newControl.getClass()))
         {
            // A layout argument given for a control that is not a Composite is dropped without
            // notice.
            if (layout != null)
               ((Composite)newControl).setLayout(layout);
            
            // Combo, Table and Grid are Composites in SWT, so without this check they would become
            // the default parent for the following adds. Matching uses isAssignableFrom, so
            // subclasses of the listed classes are kept off the stack too. Any other composite
            // stays current until a matching end().
            boolean isSuitableParent = true;
            for (Class<? extends Control> unsuitableParent : this.unsuitableParents)
               if (unsuitableParent.isAssignableFrom(newControl.getClass()))
               {
                  isSuitableParent = false;
                  break;
               }

            if (isSuitableParent)
               containmentStack.push((Composite)newControl);
         }
         
         // Applied only after the control exists; the parent's layout reads it when it lays out
         // its children.
         if (layoutData != null)
            newControl.setLayoutData(layoutData);
         
         // Appended before tagging, so getNewestControl already returns this control while the
         // tags run and after add returns.
         controls.add(newControl);
                  
         // Each tag gets the control under this builder's bucket, and also its viewer for List,
         // Table and Combo; getViewer later asks a tag for the Viewer in that bucket. When a tag
         // has a name, the name is stored on the control under the data key "name"; with several
         // named tags, the last one wins.
         for (Tag tag : tags)
         {
            tag.tag(bucket, newControl);
            if (viewer != null)
               tag.tag(bucket, viewer);
            String tagName = Tag.getTagName(tag);
            if (tagName != null)
               newControl.setData("name", tagName);
         }

         // Returns the builder so that calls can be chained, as end() also allows.
         return this;
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
      }
   }

   
   // Invokes the FormToolkit factory method named "create<SimpleName>" with the matching
   // number of arguments; returns null if there is none.
   private <T> T tryToCreateUsingToolkit(Class<T> clz, Composite parent, Integer style, String text) throws IllegalAccessException,
         InvocationTargetException, NoSuchMethodException
   {      
      // The count is 1 for the parent, plus one for text on Label, Text and Button, plus one when
      // a style is present. Those three classes always get a style, SWT.NONE by default, and empty
      // text by default, so they always look for three parameters. Example: Button with no text or
      // style calls createButton(parent, "", SWT.NONE), while Composite looks for one parameter
      // without a style and two with one. These defaults stay local, so add still skips setText
      // when the caller gave no text.
      T newControl = null;
      int creationArgCount = 1;
      
      // Exact class membership: a subclass of Label, Text or Button gets no text or style default
      // and is matched like any other control.
      if (this.textControlClasses.contains(clz))
      {
         if (text == null)
            text = "";
         if (style == null)
            style = SWT.NONE;
         creationArgCount++;
      }
      
      if (style != null)
         creationArgCount++;
      
      // Built from the simple name only, so classes in different packages with the same simple
      // name map to the same factory name.
      String targetMethodName = "create" + clz.getSimpleName();
      
      // Matching uses the name and parameter count only, not the parameter types, and the first
      // match in getDeclaredMethods order is used; that order is unspecified, so overloads with
      // equal counts may be picked either way. A factory that throws reaches add as an
      // InvocationTargetException.
      for (Method m : FormToolkit.class.getDeclaredMethods())
      {
         if (!m.getName().equals(targetMethodName))
            continue;
         if (m.getParameterTypes().length != creationArgCount)
            continue;
         
         // Got it
         if (this.textControlClasses.contains(clz))
            newControl = (T)m.invoke(tk, parent, text, style);
         else if (style != null)
            newControl = (T)m.invoke(tk, parent, style);
         else
            newControl = (T)m.invoke(tk, parent);
         
         break;
      }
      // Null means no factory matched, which sends add to the constructor fallback.
      return newControl;
   }
   
   /**
    * Pops one containment level. Each explicit parent and each composite pushed by add needs one
    * call. On an already empty stack, Stack.pop throws EmptyStackException, which is not wrapped.
    */
   public SwtBuilder end()
   {
      containmentStack.pop();
      return this;
   }
   
   /**
    * Returns the viewer that add gave to this tag in this builder's bucket; the result when none
    * was given depends on Tag.getTaggedObject.
    */
   public Viewer getViewer(Tag tag)
   {
      return tag.getTaggedObject(this.bucket, Viewer.class);
   }
   
   /* ================================================================================================================ */
   /* =============================================== Layout Attributes =============================================== */
   /* ================================================================================================================ */
   
   interface ILayoutAttr
   {
      /**
       * Implementations hold one value and write it into a named public field of the layout when
       * layout() applies them.
       */
      void setForLayout(Layout obj);
   }
   
   interface ILayoutDataAttr
   {
      /**
       * The same contract for layout-data objects such as GridData or RowData, applied by
       * layoutData().
       */
      void setForLayoutData(Object obj);
   }
   
   /**
    * Empty types whose names match tokens in the templates; _LAYOUTATTRWRAPPER and
    * _LAYOUTDATAATTRWRAPPER declare their value with them.
    */
   class LAYOUTATTRTYPE {}
   class LAYOUTDATAATTRTYPE {}
   
   /**
    * The exact classes accepted as layout data. Recipe sorts only instances of these into
    * layoutData, and main writes attribute classes from their public fields. The set is read-only.
    */
   private final static Set<Class<? extends Object>> supportedLayoutDataClasses = Collections.unmodifiableSet(new HashSet<Class<? extends Object>>(Arrays.asList(GridData.class, RowData.class)));
   /**
    * Source text for one layout attribute class and its factory method. main replaces its
    * uppercase tokens and prints the result; nothing else in this class reads it.
    */
   private final static String layoutAttrTemplate = 
         "   public static class _LAYOUTATTRWRAPPER implements ILayoutAttr\r\n" + 
         "   {\r\n" + 
         "      private LAYOUTATTRTYPE value;\r\n" + 
         "      public _LAYOUTATTRWRAPPER(LAYOUTATTRTYPE value)\r\n" + 
         "      {\r\n" + 
         "         this.value = value;\r\n" + 
         "      }\r\n" + 
         "      \r\n" + 
         "      @Override\r\n" + 
         "      public void setForLayout(Layout layout)\r\n" + 
         "      {\r\n" + 
         "         Field setter;\r\n" + 
         "         try\r\n" + 
         "         {\r\n" + 
         "            setter = layout.getClass().getDeclaredField(\"LAYOUTATTR\");\r\n" + 
         "            setter.set(layout, value);\r\n" + 
         "         }\r\n" + 
         "         catch (Exception e)\r\n" + 
         "         {\r\n" + 
         "            throw new RuntimeException(e);\r\n" + 
         "            \r\n" + 
         "         }\r\n" + 
         "      }\r\n" + 
         "   }\r\n" + 
         "   public static _LAYOUTATTRWRAPPER LAYOUTATTRWRAPPER(LAYOUTATTRTYPE value)\r\n" + 
         "   {\r\n" + 
         "      return new _LAYOUTATTRWRAPPER(value);\r\n" + 
         "   }";
   
   /**
    * The same text shape for layout-data attributes, using ILayoutDataAttr and setForLayoutData,
    * with tokens beginning LAYOUTDATAATTR that main replaces.
    */
   private final static String layoutDataAttrTemplate = 
         "   public static class _LAYOUTDATAATTRWRAPPER implements ILayoutDataAttr\r\n" + 
         "   {\r\n" + 
         "      private LAYOUTDATAATTRTYPE value;\r\n" + 
         "      public _LAYOUTDATAATTRWRAPPER(LAYOUTDATAATTRTYPE value)\r\n" + 
         "      {\r\n" + 
         "         this.value = value;\r\n" + 
         "      }\r\n" + 
         "      \r\n" + 
         "      @Override\r\n" + 
         "      public void setForLayoutData(Object layoutData)\r\n" + 
         "      {\r\n" + 
         "         Field setter;\r\n" + 
         "         try\r\n" + 
         "         {\r\n" + 
         "            setter = layoutData.getClass().getDeclaredField(\"LAYOUTDATAATTR\");\r\n" + 
         "            setter.set(layoutData, value);\r\n" + 
         "         }\r\n" + 
         "         catch (Exception e)\r\n" + 
         "         {\r\n" + 
         "            throw new RuntimeException(e);\r\n" + 
         "            \r\n" + 
         "         }\r\n" + 
         "      }\r\n" + 
         "   }\r\n" + 
         "   public static _LAYOUTDATAATTRWRAPPER LAYOUTDATAATTRWRAPPER(LAYOUTDATAATTRTYPE value)\r\n" + 
         "   {\r\n" + 
         "      return new _LAYOUTDATAATTRWRAPPER(value);\r\n" + 
         "   }";

   /**
    * Returns the shared unmodifiable set, so adding to it throws UnsupportedOperationException;
    * main copies it into its own list before appending more classes.
    */
   public final static Set<Class<? extends Object>> getSupportedLayoutDataClasses()
   {
      return supportedLayoutDataClasses;
   }
   
   /**
    * Uses contains, so only the exact classes match, not subclasses.
    */
   private static boolean isSupportedLayoutDataClass(Class<?> clz)
   {
      return getSupportedLayoutDataClasses().contains(clz);
   }
   
   /**
    * Example: createGridLayout(2) gives a GridLayout with two columns, every other field left at
    * its default.
    */
   public static GridLayout createGridLayout(int cols)
   {
      GridLayout layout = new GridLayout();
      layout.numColumns = cols;
      return layout;
   }
   
   static RowLayout createRowLayout(int type)
   {
      return null;
   }
   
   /**
    * Creates the layout with its public no-argument constructor, then applies each ILayoutAttr
    * among the varargs in order, so a later attribute for the same field overwrites an earlier
    * one; other arguments are ignored. Example: layout(GridLayout.class, NUMCOLUMNS(3),
    * MARGINWIDTH(0)) returns a GridLayout with numColumns 3 and marginWidth 0.
    */
   public static Layout layout(Class layoutClz, Object...varargs)
   {
      Layout layout = null;
      try
      {
         // A class has at most one no-argument constructor, so at most one match is found. Without
         // one, layout stays null, and any attribute applied then fails inside its setter as a
         // wrapped NullPointerException.
         for (Constructor ctor : layoutClz.getConstructors())
            if (ctor.getParameterTypes().length == 0)
               layout = (Layout)ctor.newInstance();
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
      }
      
      for (Object arg : varargs)
      {
         if (arg instanceof ILayoutAttr)
            ((ILayoutAttr)arg).setForLayout(layout);
      }
      
      return layout;
   }
   
   /**
    * Follows the same steps as layout but for layout-data objects, applying ILayoutDataAttr
    * arguments only. Example: layoutData(GridData.class, HORIZONTALSPAN(2),
    * GRABEXCESSHORIZONTALSPACE(true)) returns a GridData that spans two columns and takes extra
    * horizontal space; passing that object to add sets it on the new control.
    */
   public static Object layoutData(Class layoutDataClz, Object...varargs)
   {
      Object layoutData = null;
      try
      {
         for (Constructor ctor : layoutDataClz.getConstructors())
            if (ctor.getParameterTypes().length == 0)
               layoutData = ctor.newInstance();
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
      }
      
      for (Object arg : varargs)
      {
         if (arg instanceof ILayoutDataAttr)
            ((ILayoutDataAttr)arg).setForLayoutData(layoutData);
      }
      
      return layoutData;
   }
   
   /**
    * Matches the layout template with its tokens left as written: its value type is the empty
    * LAYOUTATTRTYPE class, and it looks up a field literally named LAYOUTATTR.
    */
   public static class _LAYOUTATTRWRAPPER implements ILayoutAttr
   {
      private LAYOUTATTRTYPE value;
      public _LAYOUTATTRWRAPPER(LAYOUTATTRTYPE value)
      {
         this.value = value;
      }
      
      @Override
      public void setForLayout(Layout layout)
      {
         Field setter;
         try
         {
            setter = layout.getClass().getDeclaredField("LAYOUTATTR");
            setter.set(layout, value);
         }
         catch (Exception e)
         {
            throw new RuntimeException(e);
            
         }
      }
   }
   public static _LAYOUTATTRWRAPPER LAYOUTATTRWRAPPER(LAYOUTATTRTYPE value)
   {
      return new _LAYOUTATTRWRAPPER(value);
   }
   /**
    * Matches the layout-data template with its tokens left as written: its value type is
    * LAYOUTDATAATTRTYPE, and it looks up a field literally named LAYOUTDATAATTR.
    */
   public static class _LAYOUTDATAATTRWRAPPER implements ILayoutDataAttr
   {
      private LAYOUTDATAATTRTYPE value;
      public _LAYOUTDATAATTRWRAPPER(LAYOUTDATAATTRTYPE value)
      {
         this.value = value;
      }
      
      @Override
      public void setForLayoutData(Object layoutData)
      {
         Field setter;
         try
         {
            setter = layoutData.getClass().getDeclaredField("LAYOUTDATAATTR");
            setter.set(layoutData, value);
         }
         catch (Exception e)
         {
            throw new RuntimeException(e);
            
         }
      }
   }
   public static _LAYOUTDATAATTRWRAPPER LAYOUTDATAATTRWRAPPER(LAYOUTDATAATTRTYPE value)
   {
      return new _LAYOUTDATAATTRWRAPPER(value);
   }
   
   
   
   
   /**
    * Prints Java source through trace logging: one attribute class and factory for each public
    * field of GridData, RowData, Layout, RowLayout and GridLayout, followed by import static lines
    * for the factories.
    */
   public static void main(String[] args)
   {
      // Copied into a new list because the returned set is unmodifiable and three more classes are
      // appended.
      Collection<Class<? extends Object>> classes = new ArrayList<Class<? extends Object>>(getSupportedLayoutDataClasses());
      classes.addAll(Arrays.asList(new Class<?>[] {Layout.class, RowLayout.class, GridLayout.class}));
      Set<String> decls = new HashSet<String>();
      // Element 1 of the stack trace is main's own frame, which gives this class's fully qualified
      // name for the import static lines.
      String thisClassName = Thread.currentThread().getStackTrace()[1].getClassName();
      for (Class clz : classes)
      {
         logger().trace("\n// "+clz.getSimpleName());
         // Any public field qualifies, static constants included, and its name is uppercased for
         // the class and factory, as numColumns becomes NUMCOLUMNS.
         for (Field f : clz.getDeclaredFields())
         {
            String fieldClassName = null;
            Class type = null;
            if (Modifier.isPublic(f.getModifiers()))
            {
               fieldClassName = f.getName().toUpperCase();
               // The key is the uppercase name qualified by this class, so a field name shared by
               // several classes is printed once. For example, marginWidth in RowLayout and
               // GridLayout is printed only for RowLayout, which is visited first.
               String decl = thisClassName + "." + fieldClassName;
               if (decls.contains(decl))
                  logger().trace("\t// Skipped "+clz.getSimpleName()+"."+fieldClassName+" due to clash.  Not a problem unless this field has different types in different classes, which is unlikely");
               else
               {
                  decls.add(decl);
                  type = f.getType();
                  // The longest token is replaced first: LAYOUTATTR is a prefix of the other two
                  // tokens, so replacing it first would leave WRAPPER and TYPE fragments behind.
                  // Example: GridLayout.numColumns of type int yields class _NUMCOLUMNS with an
                  // int value, a lookup of "numColumns" and factory NUMCOLUMNS(int). The
                  // mixed-case ILayoutAttr and Layout stay untouched because replaceAll is
                  // case-sensitive.
                  if (Layout.class.isAssignableFrom(clz))
                     logger().trace(layoutAttrTemplate.replaceAll("LAYOUTATTRWRAPPER", fieldClassName).replaceAll("LAYOUTATTRTYPE", type.getSimpleName()).replaceAll("LAYOUTATTR", f.getName()));
                  else
                     logger().trace(layoutDataAttrTemplate.replaceAll("LAYOUTDATAATTRWRAPPER", fieldClassName).replaceAll("LAYOUTDATAATTRTYPE", type.getSimpleName()).replaceAll("LAYOUTDATAATTR", f.getName()));
               }
            }
         }
      }
      // HashSet iteration order decides the order of the import lines, and that order is not
      // specified.
      for (String decl : decls)
         logger().trace("import static "+decl+";");
   }
   /**
    * Sets RowLayout's type field when layout() applies it; Field.set unboxes the boxed int into
    * the primitive field.
    */
   public static class _TYPE implements ILayoutAttr
   {
      private int value;
      public _TYPE(int value)
      {
         this.value = value;
      }
      
      @Override
      public void setForLayout(Layout layout)
      {
         Field setter;
         try
         {
            // getDeclaredField searches only the runtime class itself, not its superclasses, so
            // the field must be declared there; a missing field becomes a RuntimeException
            // wrapping NoSuchFieldException, as in every attribute class here.
            setter = layout.getClass().getDeclaredField("type");
            setter.set(layout, value);
         }
         catch (Exception e)
         {
            throw new RuntimeException(e);
            
         }
      }
   }
   /**
    * Creates the attribute only; nothing is written until it is passed among the varargs of
    * layout().
    */
   public static _TYPE TYPE(int value)
   {
      return new _TYPE(value);
   }
   /**
    * Usable with both RowLayout and GridLayout, since each declares its own marginWidth field.
    */
   public static class _MARGINWIDTH implements ILayoutAttr
   {
      private int value;
      public _MARGINWIDTH(int value)
      {
         this.value = value;
      }
      
      @Override
      public void setForLayout(Layout layout)
      {
         Field setter;
         try
         {
            setter = layout.getClass().getDeclaredField("marginWidth");
            setter.set(layout, value);
         }
         catch (Exception e)
         {
            throw new RuntimeException(e);
            
         }
      }
   }
   public static _MARGINWIDTH MARGINWIDTH(int value)
   {
      return new _MARGINWIDTH(value);
   }
   /**
    * Like marginWidth, marginHeight is declared by both RowLayout and GridLayout, so this
    * attribute works on either.
    */
   public static class _MARGINHEIGHT implements ILayoutAttr
   {
      private int value;
      public _MARGINHEIGHT(int value)
      {
         this.value = value;
      }
      
      @Override
      public void setForLayout(Layout layout)
      {
         Field setter;
         try
         {
            setter = layout.getClass().getDeclaredField("marginHeight");
            setter.set(layout, value);
         }
         catch (Exception e)
         {
            throw new RuntimeException(e);
            
         }
      }
   }
   public static _MARGINHEIGHT MARGINHEIGHT(int value)
   {
      return new _MARGINHEIGHT(value);
   }
   /**
    * Only RowLayout declares spacing; GridLayout splits it into horizontalSpacing and
    * verticalSpacing, so applying this to a GridLayout throws.
    */
   public static class _SPACING implements ILayoutAttr
   {
      private int value;
      public _SPACING(int value)
      {
         this.value = value;
      }
      
      @Override
      public void setForLayout(Layout layout)
      {
         Field setter;
         try
         {
            setter = layout.getClass().getDeclaredField("spacing");
            setter.set(layout, value);
         }
         catch (Exception e)
         {
            throw new RuntimeException(e);
            
         }
      }
   }
   public static _SPACING SPACING(int value)
   {
      return new _SPACING(value);
   }
   /**
    * Boolean RowLayout attribute; the boxed Boolean is unboxed into the primitive field by
    * Field.set.
    */
   public static class _WRAP implements ILayoutAttr
   {
      private boolean value;
      public _WRAP(boolean value)
      {
         this.value = value;
      }
      
      @Override
      public void setForLayout(Layout layout)
      {
         Field setter;
         try
         {
            setter = layout.getClass().getDeclaredField("wrap");
            setter.set(layout, value);
         }
         catch (Exception e)
         {
            throw new RuntimeException(e);
            
         }
      }
   }
   public static _WRAP WRAP(boolean value)
   {
      return new _WRAP(value);
   }
   /**
    * RowLayout's pack flag, applied by layout() like the other boolean attributes.
    */
   public static class _PACK implements ILayoutAttr
   {
      private boolean value;
      public _PACK(boolean value)
      {
         this.value = value;
      }
      
      @Override
      public void setForLayout(Layout layout)
      {
         Field setter;
         try
         {
            setter = layout.getClass().getDeclaredField("pack");
            setter.set(layout, value);
         }
         catch (Exception e)
         {
            throw new RuntimeException(e);
            
         }
      }
   }
   public static _PACK PACK(boolean value)
   {
      return new _PACK(value);
   }
   /**
    * RowLayout's fill flag. The name FILL is also an SWT style constant, but this factory takes a
    * boolean and is unrelated to it.
    */
   public static class _FILL implements ILayoutAttr
   {
      private boolean value;
      public _FILL(boolean value)
      {
         this.value = value;
      }
      
      @Override
      public void setForLayout(Layout layout)
      {
         Field setter;
         try
         {
            setter = layout.getClass().getDeclaredField("fill");
            setter.set(layout, value);
         }
         catch (Exception e)
         {
            throw new RuntimeException(e);
            
         }
      }
   }
   public static _FILL FILL(boolean value)
   {
      return new _FILL(value);
   }
   /**
    * RowLayout's center flag, written through the same reflective lookup.
    */
   public static class _CENTER implements ILayoutAttr
   {
      private boolean value;
      public _CENTER(boolean value)
      {
         this.value = value;
      }
      
      @Override
      public void setForLayout(Layout layout)
      {
         Field setter;
         try
         {
            setter = layout.getClass().getDeclaredField("center");
            setter.set(layout, value);
         }
         catch (Exception e)
         {
            throw new RuntimeException(e);
            
         }
      }
   }
   public static _CENTER CENTER(boolean value)
   {
      return new _CENTER(value);
   }
   /**
    * RowLayout's justify flag, written through the same reflective lookup.
    */
   public static class _JUSTIFY implements ILayoutAttr
   {
      private boolean value;
      public _JUSTIFY(boolean value)
      {
         this.value = value;
      }
      
      @Override
      public void setForLayout(Layout layout)
      {
         Field setter;
         try
         {
            setter = layout.getClass().getDeclaredField("justify");
            setter.set(layout, value);
         }
         catch (Exception e)
         {
            throw new RuntimeException(e);
            
         }
      }
   }
   public static _JUSTIFY JUSTIFY(boolean value)
   {
      return new _JUSTIFY(value);
   }
   /**
    * The four single-side margins are declared by both RowLayout and GridLayout, so each of these
    * attributes works with either layout.
    */
   public static class _MARGINLEFT implements ILayoutAttr
   {
      private int value;
      public _MARGINLEFT(int value)
      {
         this.value = value;
      }
      
      @Override
      public void setForLayout(Layout layout)
      {
         Field setter;
         try
         {
            setter = layout.getClass().getDeclaredField("marginLeft");
            setter.set(layout, value);
         }
         catch (Exception e)
         {
            throw new RuntimeException(e);
            
         }
      }
   }
   public static _MARGINLEFT MARGINLEFT(int value)
   {
      return new _MARGINLEFT(value);
   }
   public static class _MARGINTOP implements ILayoutAttr
   {
      private int value;
      public _MARGINTOP(int value)
      {
         this.value = value;
      }
      
      @Override
      public void setForLayout(Layout layout)
      {
         Field setter;
         try
         {
            setter = layout.getClass().getDeclaredField("marginTop");
            setter.set(layout, value);
         }
         catch (Exception e)
         {
            throw new RuntimeException(e);
            
         }
      }
   }
   public static _MARGINTOP MARGINTOP(int value)
   {
      return new _MARGINTOP(value);
   }
   public static class _MARGINRIGHT implements ILayoutAttr
   {
      private int value;
      public _MARGINRIGHT(int value)
      {
         this.value = value;
      }
      
      @Override
      public void setForLayout(Layout layout)
      {
         Field setter;
         try
         {
            setter = layout.getClass().getDeclaredField("marginRight");
            setter.set(layout, value);
         }
         catch (Exception e)
         {
            throw new RuntimeException(e);
            
         }
      }
   }
   public static _MARGINRIGHT MARGINRIGHT(int value)
   {
      return new _MARGINRIGHT(value);
   }
   public static class _MARGINBOTTOM implements ILayoutAttr
   {
      private int value;
      public _MARGINBOTTOM(int value)
      {
         this.value = value;
      }
      
      @Override
      public void setForLayout(Layout layout)
      {
         Field setter;
         try
         {
            setter = layout.getClass().getDeclaredField("marginBottom");
            setter.set(layout, value);
         }
         catch (Exception e)
         {
            throw new RuntimeException(e);
            
         }
      }
   }
   public static _MARGINBOTTOM MARGINBOTTOM(int value)
   {
      return new _MARGINBOTTOM(value);
   }
   /**
    * Only GridLayout declares numColumns; the result matches createGridLayout with the same count.
    */
   public static class _NUMCOLUMNS implements ILayoutAttr
   {
      private int value;
      public _NUMCOLUMNS(int value)
      {
         this.value = value;
      }
      
      @Override
      public void setForLayout(Layout layout)
      {
         Field setter;
         try
         {
            setter = layout.getClass().getDeclaredField("numColumns");
            setter.set(layout, value);
         }
         catch (Exception e)
         {
            throw new RuntimeException(e);
            
         }
      }
   }
   public static _NUMCOLUMNS NUMCOLUMNS(int value)
   {
      return new _NUMCOLUMNS(value);
   }
   /**
    * GridLayout-only flag; applying it to a RowLayout throws a wrapped NoSuchFieldException.
    */
   public static class _MAKECOLUMNSEQUALWIDTH implements ILayoutAttr
   {
      private boolean value;
      public _MAKECOLUMNSEQUALWIDTH(boolean value)
      {
         this.value = value;
      }
      
      @Override
      public void setForLayout(Layout layout)
      {
         Field setter;
         try
         {
            setter = layout.getClass().getDeclaredField("makeColumnsEqualWidth");
            setter.set(layout, value);
         }
         catch (Exception e)
         {
            throw new RuntimeException(e);
            
         }
      }
   }
   public static _MAKECOLUMNSEQUALWIDTH MAKECOLUMNSEQUALWIDTH(boolean value)
   {
      return new _MAKECOLUMNSEQUALWIDTH(value);
   }
   /**
    * GridLayout-only spacing between columns; RowLayout uses spacing instead.
    */
   public static class _HORIZONTALSPACING implements ILayoutAttr
   {
      private int value;
      public _HORIZONTALSPACING(int value)
      {
         this.value = value;
      }
      
      @Override
      public void setForLayout(Layout layout)
      {
         Field setter;
         try
         {
            setter = layout.getClass().getDeclaredField("horizontalSpacing");
            setter.set(layout, value);
         }
         catch (Exception e)
         {
            throw new RuntimeException(e);
            
         }
      }
   }
   public static _HORIZONTALSPACING HORIZONTALSPACING(int value)
   {
      return new _HORIZONTALSPACING(value);
   }
   /**
    * GridLayout-only spacing between rows.
    */
   public static class _VERTICALSPACING implements ILayoutAttr
   {
      private int value;
      public _VERTICALSPACING(int value)
      {
         this.value = value;
      }
      
      @Override
      public void setForLayout(Layout layout)
      {
         Field setter;
         try
         {
            setter = layout.getClass().getDeclaredField("verticalSpacing");
            setter.set(layout, value);
         }
         catch (Exception e)
         {
            throw new RuntimeException(e);
            
         }
      }
   }
   public static _VERTICALSPACING VERTICALSPACING(int value)
   {
      return new _VERTICALSPACING(value);
   }
   /**
    * Only RowData declares width; GridData uses widthHint, so applying this to a GridData throws.
    */
   public static class _WIDTH implements ILayoutDataAttr
   {
      private int value;
      public _WIDTH(int value)
      {
         this.value = value;
      }
      
      @Override
      public void setForLayoutData(Object layoutData)
      {
         Field setter;
         try
         {
            setter = layoutData.getClass().getDeclaredField("width");
            setter.set(layoutData, value);
         }
         catch (Exception e)
         {
            throw new RuntimeException(e);
            
         }
      }
   }
   public static _WIDTH WIDTH(int value)
   {
      return new _WIDTH(value);
   }
   /**
    * RowData's height; the GridData counterpart is HEIGHTHINT.
    */
   public static class _HEIGHT implements ILayoutDataAttr
   {
      private int value;
      public _HEIGHT(int value)
      {
         this.value = value;
      }
      
      @Override
      public void setForLayoutData(Object layoutData)
      {
         Field setter;
         try
         {
            setter = layoutData.getClass().getDeclaredField("height");
            setter.set(layoutData, value);
         }
         catch (Exception e)
         {
            throw new RuntimeException(e);
            
         }
      }
   }
   public static _HEIGHT HEIGHT(int value)
   {
      return new _HEIGHT(value);
   }
   /**
    * Both GridData and RowData declare exclude, so this attribute works with either kind of layout
    * data.
    */
   public static class _EXCLUDE implements ILayoutDataAttr
   {
      private boolean value;
      public _EXCLUDE(boolean value)
      {
         this.value = value;
      }
      
      @Override
      public void setForLayoutData(Object layoutData)
      {
         Field setter;
         try
         {
            setter = layoutData.getClass().getDeclaredField("exclude");
            setter.set(layoutData, value);
         }
         catch (Exception e)
         {
            throw new RuntimeException(e);
            
         }
      }
   }
   public static _EXCLUDE EXCLUDE(boolean value)
   {
      return new _EXCLUDE(value);
   }
   /**
    * GridData field taking an SWT alignment value such as SWT.CENTER or SWT.FILL.
    */
   public static class _VERTICALALIGNMENT implements ILayoutDataAttr
   {
      private int value;
      public _VERTICALALIGNMENT(int value)
      {
         this.value = value;
      }
      
      @Override
      public void setForLayoutData(Object layoutData)
      {
         Field setter;
         try
         {
            setter = layoutData.getClass().getDeclaredField("verticalAlignment");
            setter.set(layoutData, value);
         }
         catch (Exception e)
         {
            throw new RuntimeException(e);
            
         }
      }
   }
   public static _VERTICALALIGNMENT VERTICALALIGNMENT(int value)
   {
      return new _VERTICALALIGNMENT(value);
   }
   /**
    * GridData field taking an SWT alignment value; SWT.FILL stretches the control across its cell.
    */
   public static class _HORIZONTALALIGNMENT implements ILayoutDataAttr
   {
      private int value;
      public _HORIZONTALALIGNMENT(int value)
      {
         this.value = value;
      }
      
      @Override
      public void setForLayoutData(Object layoutData)
      {
         Field setter;
         try
         {
            setter = layoutData.getClass().getDeclaredField("horizontalAlignment");
            setter.set(layoutData, value);
         }
         catch (Exception e)
         {
            throw new RuntimeException(e);
            
         }
      }
   }
   public static _HORIZONTALALIGNMENT HORIZONTALALIGNMENT(int value)
   {
      return new _HORIZONTALALIGNMENT(value);
   }
   /**
    * GridData size hint in pixels; the RowData counterpart is WIDTH.
    */
   public static class _WIDTHHINT implements ILayoutDataAttr
   {
      private int value;
      public _WIDTHHINT(int value)
      {
         this.value = value;
      }
      
      @Override
      public void setForLayoutData(Object layoutData)
      {
         Field setter;
         try
         {
            setter = layoutData.getClass().getDeclaredField("widthHint");
            setter.set(layoutData, value);
         }
         catch (Exception e)
         {
            throw new RuntimeException(e);
            
         }
      }
   }
   public static _WIDTHHINT WIDTHHINT(int value)
   {
      return new _WIDTHHINT(value);
   }
   /**
    * GridData height hint in pixels; the RowData counterpart is HEIGHT.
    */
   public static class _HEIGHTHINT implements ILayoutDataAttr
   {
      private int value;
      public _HEIGHTHINT(int value)
      {
         this.value = value;
      }
      
      @Override
      public void setForLayoutData(Object layoutData)
      {
         Field setter;
         try
         {
            setter = layoutData.getClass().getDeclaredField("heightHint");
            setter.set(layoutData, value);
         }
         catch (Exception e)
         {
            throw new RuntimeException(e);
            
         }
      }
   }
   public static _HEIGHTHINT HEIGHTHINT(int value)
   {
      return new _HEIGHTHINT(value);
   }
   /**
    * GridData indent in pixels, added before the control within its cell.
    */
   public static class _HORIZONTALINDENT implements ILayoutDataAttr
   {
      private int value;
      public _HORIZONTALINDENT(int value)
      {
         this.value = value;
      }
      
      @Override
      public void setForLayoutData(Object layoutData)
      {
         Field setter;
         try
         {
            setter = layoutData.getClass().getDeclaredField("horizontalIndent");
            setter.set(layoutData, value);
         }
         catch (Exception e)
         {
            throw new RuntimeException(e);
            
         }
      }
   }
   public static _HORIZONTALINDENT HORIZONTALINDENT(int value)
   {
      return new _HORIZONTALINDENT(value);
   }
   /**
    * GridData vertical indent in pixels.
    */
   public static class _VERTICALINDENT implements ILayoutDataAttr
   {
      private int value;
      public _VERTICALINDENT(int value)
      {
         this.value = value;
      }
      
      @Override
      public void setForLayoutData(Object layoutData)
      {
         Field setter;
         try
         {
            setter = layoutData.getClass().getDeclaredField("verticalIndent");
            setter.set(layoutData, value);
         }
         catch (Exception e)
         {
            throw new RuntimeException(e);
            
         }
      }
   }
   public static _VERTICALINDENT VERTICALINDENT(int value)
   {
      return new _VERTICALINDENT(value);
   }
   /**
    * Number of GridLayout columns the cell covers; example: HORIZONTALSPAN(2) inside layoutData
    * makes the control take two columns.
    */
   public static class _HORIZONTALSPAN implements ILayoutDataAttr
   {
      private int value;
      public _HORIZONTALSPAN(int value)
      {
         this.value = value;
      }
      
      @Override
      public void setForLayoutData(Object layoutData)
      {
         Field setter;
         try
         {
            setter = layoutData.getClass().getDeclaredField("horizontalSpan");
            setter.set(layoutData, value);
         }
         catch (Exception e)
         {
            throw new RuntimeException(e);
            
         }
      }
   }
   public static _HORIZONTALSPAN HORIZONTALSPAN(int value)
   {
      return new _HORIZONTALSPAN(value);
   }
   /**
    * Number of GridLayout rows the cell covers.
    */
   public static class _VERTICALSPAN implements ILayoutDataAttr
   {
      private int value;
      public _VERTICALSPAN(int value)
      {
         this.value = value;
      }
      
      @Override
      public void setForLayoutData(Object layoutData)
      {
         Field setter;
         try
         {
            setter = layoutData.getClass().getDeclaredField("verticalSpan");
            setter.set(layoutData, value);
         }
         catch (Exception e)
         {
            throw new RuntimeException(e);
            
         }
      }
   }
   public static _VERTICALSPAN VERTICALSPAN(int value)
   {
      return new _VERTICALSPAN(value);
   }
   /**
    * GridData flag that lets the column widen to take extra horizontal space.
    */
   public static class _GRABEXCESSHORIZONTALSPACE implements ILayoutDataAttr
   {
      private boolean value;
      public _GRABEXCESSHORIZONTALSPACE(boolean value)
      {
         this.value = value;
      }
      
      @Override
      public void setForLayoutData(Object layoutData)
      {
         Field setter;
         try
         {
            setter = layoutData.getClass().getDeclaredField("grabExcessHorizontalSpace");
            setter.set(layoutData, value);
         }
         catch (Exception e)
         {
            throw new RuntimeException(e);
            
         }
      }
   }
   public static _GRABEXCESSHORIZONTALSPACE GRABEXCESSHORIZONTALSPACE(boolean value)
   {
      return new _GRABEXCESSHORIZONTALSPACE(value);
   }
   /**
    * GridData flag that lets the row grow to take extra vertical space.
    */
   public static class _GRABEXCESSVERTICALSPACE implements ILayoutDataAttr
   {
      private boolean value;
      public _GRABEXCESSVERTICALSPACE(boolean value)
      {
         this.value = value;
      }
      
      @Override
      public void setForLayoutData(Object layoutData)
      {
         Field setter;
         try
         {
            setter = layoutData.getClass().getDeclaredField("grabExcessVerticalSpace");
            setter.set(layoutData, value);
         }
         catch (Exception e)
         {
            throw new RuntimeException(e);
            
         }
      }
   }
   public static _GRABEXCESSVERTICALSPACE GRABEXCESSVERTICALSPACE(boolean value)
   {
      return new _GRABEXCESSVERTICALSPACE(value);
   }
   /**
    * GridData minimum width in pixels.
    */
   public static class _MINIMUMWIDTH implements ILayoutDataAttr
   {
      private int value;
      public _MINIMUMWIDTH(int value)
      {
         this.value = value;
      }
      
      @Override
      public void setForLayoutData(Object layoutData)
      {
         Field setter;
         try
         {
            setter = layoutData.getClass().getDeclaredField("minimumWidth");
            setter.set(layoutData, value);
         }
         catch (Exception e)
         {
            throw new RuntimeException(e);
            
         }
      }
   }
   public static _MINIMUMWIDTH MINIMUMWIDTH(int value)
   {
      return new _MINIMUMWIDTH(value);
   }
   /**
    * GridData minimum height in pixels.
    */
   public static class _MINIMUMHEIGHT implements ILayoutDataAttr
   {
      private int value;
      public _MINIMUMHEIGHT(int value)
      {
         this.value = value;
      }
      
      @Override
      public void setForLayoutData(Object layoutData)
      {
         Field setter;
         try
         {
            setter = layoutData.getClass().getDeclaredField("minimumHeight");
            setter.set(layoutData, value);
         }
         catch (Exception e)
         {
            throw new RuntimeException(e);
            
         }
      }
   }
   public static _MINIMUMHEIGHT MINIMUMHEIGHT(int value)
   {
      return new _MINIMUMHEIGHT(value);
   }
   /**
    * Looks up a field whose name matches a GridData style constant, on the layout data's own
    * class, when layoutData applies the attribute. Any reflection failure surfaces as a
    * RuntimeException. The wrapper classes from here to the end follow this same pattern with
    * other constant names.
    */
   public static class _BEGINNING implements ILayoutDataAttr
   {
      private int value;
      public _BEGINNING(int value)
      {
         this.value = value;
      }
      
      @Override
      public void setForLayoutData(Object layoutData)
      {
         Field setter;
         try
         {
            setter = layoutData.getClass().getDeclaredField("BEGINNING");
            setter.set(layoutData, value);
         }
         catch (Exception e)
         {
            throw new RuntimeException(e);
            
         }
      }
   }
   public static _BEGINNING BEGINNING(int value)
   {
      return new _BEGINNING(value);
   }
   public static class _END implements ILayoutDataAttr
   {
      private int value;
      public _END(int value)
      {
         this.value = value;
      }
      
      @Override
      public void setForLayoutData(Object layoutData)
      {
         Field setter;
         try
         {
            setter = layoutData.getClass().getDeclaredField("END");
            setter.set(layoutData, value);
         }
         catch (Exception e)
         {
            throw new RuntimeException(e);
            
         }
      }
   }
   /**
    * Creates the attribute only; the field lookup happens when layoutData applies it.
    */
   public static _END END(int value)
   {
      return new _END(value);
   }
   public static class _VERTICAL_ALIGN_BEGINNING implements ILayoutDataAttr
   {
      private int value;
      public _VERTICAL_ALIGN_BEGINNING(int value)
      {
         this.value = value;
      }
      
      @Override
      public void setForLayoutData(Object layoutData)
      {
         Field setter;
         try
         {
            setter = layoutData.getClass().getDeclaredField("VERTICAL_ALIGN_BEGINNING");
            setter.set(layoutData, value);
         }
         catch (Exception e)
         {
            throw new RuntimeException(e);
            
         }
      }
   }
   public static _VERTICAL_ALIGN_BEGINNING VERTICAL_ALIGN_BEGINNING(int value)
   {
      return new _VERTICAL_ALIGN_BEGINNING(value);
   }
   public static class _VERTICAL_ALIGN_CENTER implements ILayoutDataAttr
   {
      private int value;
      public _VERTICAL_ALIGN_CENTER(int value)
      {
         this.value = value;
      }
      
      @Override
      public void setForLayoutData(Object layoutData)
      {
         Field setter;
         try
         {
            setter = layoutData.getClass().getDeclaredField("VERTICAL_ALIGN_CENTER");
            setter.set(layoutData, value);
         }
         catch (Exception e)
         {
            throw new RuntimeException(e);
            
         }
      }
   }
   public static _VERTICAL_ALIGN_CENTER VERTICAL_ALIGN_CENTER(int value)
   {
      return new _VERTICAL_ALIGN_CENTER(value);
   }
   public static class _VERTICAL_ALIGN_END implements ILayoutDataAttr
   {
      private int value;
      public _VERTICAL_ALIGN_END(int value)
      {
         this.value = value;
      }
      
      @Override
      public void setForLayoutData(Object layoutData)
      {
         Field setter;
         try
         {
            setter = layoutData.getClass().getDeclaredField("VERTICAL_ALIGN_END");
            setter.set(layoutData, value);
         }
         catch (Exception e)
         {
            throw new RuntimeException(e);
            
         }
      }
   }
   public static _VERTICAL_ALIGN_END VERTICAL_ALIGN_END(int value)
   {
      return new _VERTICAL_ALIGN_END(value);
   }
   public static class _VERTICAL_ALIGN_FILL implements ILayoutDataAttr
   {
      private int value;
      public _VERTICAL_ALIGN_FILL(int value)
      {
         this.value = value;
      }
      
      @Override
      public void setForLayoutData(Object layoutData)
      {
         Field setter;
         try
         {
            setter = layoutData.getClass().getDeclaredField("VERTICAL_ALIGN_FILL");
            setter.set(layoutData, value);
         }
         catch (Exception e)
         {
            throw new RuntimeException(e);
            
         }
      }
   }
   public static _VERTICAL_ALIGN_FILL VERTICAL_ALIGN_FILL(int value)
   {
      return new _VERTICAL_ALIGN_FILL(value);
   }
   public static class _HORIZONTAL_ALIGN_BEGINNING implements ILayoutDataAttr
   {
      private int value;
      public _HORIZONTAL_ALIGN_BEGINNING(int value)
      {
         this.value = value;
      }
      
      @Override
      public void setForLayoutData(Object layoutData)
      {
         Field setter;
         try
         {
            setter = layoutData.getClass().getDeclaredField("HORIZONTAL_ALIGN_BEGINNING");
            setter.set(layoutData, value);
         }
         catch (Exception e)
         {
            throw new RuntimeException(e);
            
         }
      }
   }
   public static _HORIZONTAL_ALIGN_BEGINNING HORIZONTAL_ALIGN_BEGINNING(int value)
   {
      return new _HORIZONTAL_ALIGN_BEGINNING(value);
   }
   public static class _HORIZONTAL_ALIGN_CENTER implements ILayoutDataAttr
   {
      private int value;
      public _HORIZONTAL_ALIGN_CENTER(int value)
      {
         this.value = value;
      }
      
      @Override
      public void setForLayoutData(Object layoutData)
      {
         Field setter;
         try
         {
            setter = layoutData.getClass().getDeclaredField("HORIZONTAL_ALIGN_CENTER");
            setter.set(layoutData, value);
         }
         catch (Exception e)
         {
            throw new RuntimeException(e);
            
         }
      }
   }
   public static _HORIZONTAL_ALIGN_CENTER HORIZONTAL_ALIGN_CENTER(int value)
   {
      return new _HORIZONTAL_ALIGN_CENTER(value);
   }
   public static class _HORIZONTAL_ALIGN_END implements ILayoutDataAttr
   {
      private int value;
      public _HORIZONTAL_ALIGN_END(int value)
      {
         this.value = value;
      }
      
      @Override
      public void setForLayoutData(Object layoutData)
      {
         Field setter;
         try
         {
            setter = layoutData.getClass().getDeclaredField("HORIZONTAL_ALIGN_END");
            setter.set(layoutData, value);
         }
         catch (Exception e)
         {
            throw new RuntimeException(e);
            
         }
      }
   }
   public static _HORIZONTAL_ALIGN_END HORIZONTAL_ALIGN_END(int value)
   {
      return new _HORIZONTAL_ALIGN_END(value);
   }
   public static class _HORIZONTAL_ALIGN_FILL implements ILayoutDataAttr
   {
      private int value;
      public _HORIZONTAL_ALIGN_FILL(int value)
      {
         this.value = value;
      }
      
      @Override
      public void setForLayoutData(Object layoutData)
      {
         Field setter;
         try
         {
            setter = layoutData.getClass().getDeclaredField("HORIZONTAL_ALIGN_FILL");
            setter.set(layoutData, value);
         }
         catch (Exception e)
         {
            throw new RuntimeException(e);
            
         }
      }
   }
   public static _HORIZONTAL_ALIGN_FILL HORIZONTAL_ALIGN_FILL(int value)
   {
      return new _HORIZONTAL_ALIGN_FILL(value);
   }
   public static class _GRAB_HORIZONTAL implements ILayoutDataAttr
   {
      private int value;
      public _GRAB_HORIZONTAL(int value)
      {
         this.value = value;
      }
      
      @Override
      public void setForLayoutData(Object layoutData)
      {
         Field setter;
         try
         {
            setter = layoutData.getClass().getDeclaredField("GRAB_HORIZONTAL");
            setter.set(layoutData, value);
         }
         catch (Exception e)
         {
            throw new RuntimeException(e);
            
         }
      }
   }
   public static _GRAB_HORIZONTAL GRAB_HORIZONTAL(int value)
   {
      return new _GRAB_HORIZONTAL(value);
   }
   public static class _GRAB_VERTICAL implements ILayoutDataAttr
   {
      private int value;
      public _GRAB_VERTICAL(int value)
      {
         this.value = value;
      }
      
      @Override
      public void setForLayoutData(Object layoutData)
      {
         Field setter;
         try
         {
            setter = layoutData.getClass().getDeclaredField("GRAB_VERTICAL");
            setter.set(layoutData, value);
         }
         catch (Exception e)
         {
            throw new RuntimeException(e);
            
         }
      }
   }
   public static _GRAB_VERTICAL GRAB_VERTICAL(int value)
   {
      return new _GRAB_VERTICAL(value);
   }
   public static class _FILL_VERTICAL implements ILayoutDataAttr
   {
      private int value;
      public _FILL_VERTICAL(int value)
      {
         this.value = value;
      }
      
      @Override
      public void setForLayoutData(Object layoutData)
      {
         Field setter;
         try
         {
            setter = layoutData.getClass().getDeclaredField("FILL_VERTICAL");
            setter.set(layoutData, value);
         }
         catch (Exception e)
         {
            throw new RuntimeException(e);
            
         }
      }
   }
   public static _FILL_VERTICAL FILL_VERTICAL(int value)
   {
      return new _FILL_VERTICAL(value);
   }
   public static class _FILL_HORIZONTAL implements ILayoutDataAttr
   {
      private int value;
      public _FILL_HORIZONTAL(int value)
      {
         this.value = value;
      }
      
      @Override
      public void setForLayoutData(Object layoutData)
      {
         Field setter;
         try
         {
            setter = layoutData.getClass().getDeclaredField("FILL_HORIZONTAL");
            setter.set(layoutData, value);
         }
         catch (Exception e)
         {
            throw new RuntimeException(e);
            
         }
      }
   }
   public static _FILL_HORIZONTAL FILL_HORIZONTAL(int value)
   {
      return new _FILL_HORIZONTAL(value);
   }
   public static class _FILL_BOTH implements ILayoutDataAttr
   {
      private int value;
      public _FILL_BOTH(int value)
      {
         this.value = value;
      }
      
      @Override
      public void setForLayoutData(Object layoutData)
      {
         Field setter;
         try
         {
            setter = layoutData.getClass().getDeclaredField("FILL_BOTH");
            setter.set(layoutData, value);
         }
         catch (Exception e)
         {
            throw new RuntimeException(e);
            
         }
      }
   }
   /**
    * The last factory; like every factory here, it only wraps the value for layoutData to apply.
    */
   public static _FILL_BOTH FILL_BOTH(int value)
   {
      return new _FILL_BOTH(value);
   }
   
}
