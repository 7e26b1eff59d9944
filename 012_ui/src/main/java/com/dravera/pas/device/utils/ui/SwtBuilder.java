/*
 * Builds SWT and Eclipse Forms control trees from loose argument lists and tags what it creates
 * for later lookup. Each add call sorts its varargs by runtime type into a Recipe. It then creates
 * the control through a matching FormToolkit create method or, failing that, a public constructor,
 * and applies the remaining settings. A containment stack holds the current parent: composites are
 * pushed as they are created and end() pops them, so calls must nest like open and close tags.
 * Static layout() and layoutData() build layout objects whose public fields are set by small
 * reflective wrapper classes.
 */
package com.dravera.pas.device.utils.ui;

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
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * One instance owns one containment stack, one list of created controls and one bucket value, and
 * every control, viewer and warner it tags is filed under that same bucket.
 */
public class SwtBuilder
{
   /**
    * The top element is the parent for any recipe that names none. It starts empty, so the first
    * control must be given a parent explicitly. Otherwise lastElement throws
    * NoSuchElementException, which add(Recipe) wraps in a RuntimeException.
    */
   private Stack<Composite> containmentStack = new Stack<>();
   /**
    * Looked up on every call rather than cached; within this class only main logs anything.
    */
   private static Logger getLogger()
   {
      return PlatformCorePlugin.getLogger(SwtBuilder.class);
   }
   /**
    * Exact classes whose FormToolkit create method takes (parent, text, style). Membership is
    * tested with contains, so a subclass of Label, Text or Button is handled like any other
    * control.
    */
   private final Set<Class> textControlClasses = new HashSet<>(Arrays.asList(new Class[] {Label.class, Text.class, Button.class })); 
   /**
    * add tests these with isAssignableFrom, so subclasses of the listed classes are also kept off
    * the containment stack.
    */
   private final Set<Class> unsuitableParents = new HashSet<>(Arrays.asList(new Class[] {Combo.class, Table.class, List.class, Grid.class })); // these controls cannot have other controls added to them, even though they are composites.
   /**
    * Supplies the FormToolkit in tryToCreateUsingToolkit, and is the second constructor argument
    * for warners when no error manager is set.
    */
   private IManagedForm form;
   /**
    * When non-null, a warner class without a one-argument constructor is built with this error
    * manager instead of the form.
    */
   private ErrorManagerMultiPage _errorManagerMultiPage;

   /**
    * Instantiate a SwtBuilder, indicating the form (used for creating form controls), and assigning an arbitrary bucket
    * value that is used for all warners and viewers created for this instance, and is keyed by to access them.
    */
   public SwtBuilder(IManagedForm form, Integer bucket)
   {
      this.form = form;
      this.bucket = bucket;
   }
   
   /**
    * Affects only warners built by later add calls; warners created earlier keep whatever they
    * were constructed with.
    */
   public void setSwtManager(ErrorManagerMultiPage errorManager)
   {
      this._errorManagerMultiPage = errorManager;
   }
   
   /**
    * @param errorManager When set, warners are constructed with it instead of with the form.
    */
   public SwtBuilder(IManagedForm form, ErrorManagerMultiPage errorManager, Integer bucket)
   {
      this.form = form;
      this.bucket = bucket;
      this._errorManagerMultiPage = errorManager;
   }

   /**
    * Every control made by add(Recipe), in creation order; getNewestControl and Recipe.cook read
    * its last element.
    */
   private List<Control> controls = new ArrayList<>();
   /**
    * Passed unchanged to every Tag.tag and getTaggedObject call made by this builder.
    */
   private Integer bucket;

   public boolean showDebugBorders = true;

   /**
    * @return All controls created using this SwtBuilder.
    */
   public final Collection<Control> getControls()
   {
      return this.controls;
   }

   /**
    * Throws IndexOutOfBoundsException while no control has been created yet.
    */
   public Control getNewestControl()
   {
      return this.controls.get(this.controls.size() - 1);
   }

   /**
    * Defers creation: the recipe is only handed to each of its tags, and the control is made later
    * when recipe.cook() runs. The parent is fixed now from the stack top, and parentFromStack
    * stops add from pushing that same parent again at cook time. With no given parent and an empty
    * stack, this throws NoSuchElementException unwrapped.
    */
   public <T extends Control> void addRecipe(Class<T> clz, Object... varargs)
   {
      Recipe recipe = new Recipe(clz, this, varargs);
      if (recipe.parent == null)
      {
         recipe.parent = containmentStack.lastElement();
         recipe.parentFromStack = true;
      }
      for (@SuppressWarnings("rawtypes") Tag tag : recipe.tags)
      {
         tag.tag(bucket, recipe);
      }
   }

   /**
    * Represents the parameters that are needed to add a Control to the user interface.
    * The Recipe can be used when the control is needed, or it can be placed in a collection
    * or data structure.
    */
   class Recipe implements WidgetRecipe
   {
      /**
       * The builder whose add() cook delegates to; both add and addRecipe pass the enclosing
       * instance here.
       */
      private SwtBuilder builder;
      /**
       * Classifies each vararg by its runtime type. For single-valued settings a later argument
       * overrides an earlier one, while tags accumulate. Arguments of any other type are silently
       * ignored, and a null argument throws NullPointerException at getClass.
       */
      public <T extends Control> Recipe(Class<T> clz, SwtBuilder owner, Object... varargs)
      {
         controlClz = clz;
         builder = owner; // meaning the SwtBuilder that owns this recipe
         for(Object arg : varargs)
         {
            // Checked separately from the else-if chain below, so a Composite argument is still
            // tested against the remaining types after setting parent.
            if ((Composite.class).isAssignableFrom(arg.getClass()))
            {
               this.parent = (Composite)arg;
            }
            // A boxed Integer is how an int vararg such as SWT.BORDER arrives; it becomes the
            // style.
            if (Integer.class.isAssignableFrom(arg.getClass()) || int.class.isAssignableFrom(arg.getClass()))
            {
               this.style = (Integer)arg;
            }
            else if (String.class.isAssignableFrom(arg.getClass()))
            {
               this.text = (String)arg;
            }
            else if (Layout.class.isAssignableFrom(arg.getClass()))
            {
               this.layout = (Layout)arg;
            }
            else if (Collection.class.isAssignableFrom(arg.getClass()))
            {
               // Unchecked cast. Elements must be Strings, because add copies them into a
               // String[]; any other element makes toArray throw ArrayStoreException there.
               this.items = (Collection<String>)arg;
            }
            else if (Tag.class.isAssignableFrom(arg.getClass()))
            {
               this.tags.add((Tag)arg);
            }
            else if ((arg instanceof java.lang.Class) && (Warner.class).isAssignableFrom((Class)arg))
            {
               this.warnerClz = (Class<? extends Warner>)arg;
            }
            else if (isSupportedLayoutDataClass(arg.getClass()))
            {
               this.layoutData = arg;
            }
         }
      }
      /**
       * Can also specify the parent as an argument, not just using the containment stack
       */
      public Composite parent = null;
      /**
       * True when parent was copied from the containment stack by addRecipe rather than given.
       */
      boolean parentFromStack = false;
      public String text = null;
      public Integer style = null;
      public Class<? extends Warner> warnerClz = null;
      
      public Layout layout = null;
      public Collection<String> items = null;
      public Class<?> controlClz;
      public List<Tag> tags = new ArrayList<>();
      
      public Object layoutData = null;
      /**
       * Builds the control through add(Recipe) and returns the last control in the list. That is
       * this recipe's control, because add appends it just before returning.
       */
      public Object cook() // for WidgetRecipe interface
      {
         this.builder.add(this);
         return SwtBuilder.this.getNewestControl();
      }
      @Override
      public void setText(String text)
      {
         this.text = text;
      }

   }

   /**
    * Creates a control of the given class, configured by the varargs (parent, style, text, layout,
    * items, tags, warner class, layout data).
    */
   public <T extends Control> T add(Class<T> clz, Object... varargs)
   {
      // Example: add(Label.class, "Name:", SWT.NONE) gives a recipe with text "Name:" and style 0,
      // takes the parent from the stack top, and returns the new Label.
      Recipe recipe = new Recipe(clz, this, varargs);
      recipe.cook();
      return (T)this.getNewestControl();
   }

   /**
    * The order of steps matters. The control is created, its text set, any warner built, and
    * lists, tables and combos wrapped in a viewer. It is then attached as a Section client, items
    * are set, and a composite gets its layout and is pushed. Layout data follows, and the control
    * is recorded and tagged last. Any exception leaves wrapped in a RuntimeException, and steps
    * already done, such as stack pushes or the created control, are not undone.
    */
   public SwtBuilder add(SwtBuilder.Recipe recipe)
   {
      Composite parent = recipe.parent;
      try
      {
         if (parent == null)
         {
            // With no parent in the recipe, the stack top is used as is and nothing is pushed.
            parent = this.containmentStack.lastElement();
         }
         else if (!recipe.parentFromStack)
         {
            // An explicit parent becomes the current container, so later parentless adds go into
            // it and the caller owes an extra end() for it. Example: add(Composite.class, shell)
            // pushes shell and then the new composite, so two end() calls are needed to get back.
            this.containmentStack.push(parent);
         }
         Assert.isNotNull(parent);

         Viewer viewer = null;
         Control newControl = null;

         if (newControl == null)
         {
            // The toolkit path is tried first; it yields null when FormToolkit declares no create
            // method with the right name and argument count.
            newControl = (Control)tryToCreateUsingToolkit(recipe.controlClz, parent, recipe.style, recipe.text);
         }

         if (newControl == null)
         {
            // The fallback needs a public (Composite) constructor, or a public (Composite, int)
            // constructor when a style was given. If it is absent, the NoSuchMethodException
            // reaches the outer catch.
            if (recipe.style == null)
            {
               newControl = (Control) recipe.controlClz.getConstructor(Composite.class).newInstance(parent);
            }
            else
            {
               newControl = (Control) recipe.controlClz.getConstructor(Composite.class, int.class).newInstance(parent,
                     recipe.style);
            }
         }
         
         // This also runs for text controls that the toolkit has already created with this text. A
         // class with no public setText(String) makes getMethod throw.
         if (recipe.text != null)
         {
            recipe.controlClz.getMethod("setText", String.class).invoke(newControl, recipe.text);
         }

         Warner warner = null;
         // The warner constructor must take exactly the control class. The second attempt adds the
         // form, or the error manager when one is set. Example: with a Text control, W(Text) is
         // tried first, then W(Text, IManagedForm) or W(Text, ErrorManagerMultiPage).
         if (recipe.warnerClz != null)
         {
            try
            {
               warner = recipe.warnerClz.getConstructor(recipe.controlClz).newInstance(newControl);
            }
            catch(java.lang.NoSuchMethodException e)
            {
               if (this._errorManagerMultiPage == null)
               {
                  warner = recipe.warnerClz.getConstructor(recipe.controlClz, IManagedForm.class).newInstance(newControl, this.form);
               }
               else
               {
                  warner = recipe.warnerClz.getConstructor(recipe.controlClz, ErrorManagerMultiPage.class).newInstance(newControl, this._errorManagerMultiPage);
               }
            }
         }

         // The builder does not keep the viewer itself; it is reachable only through the tags
         // below, for example with getViewer(tag).
         if (newControl instanceof  org.eclipse.swt.widgets.List)
         {
            viewer = new ListViewer((org.eclipse.swt.widgets.List) newControl);
         }
         else if (newControl instanceof Table)
         {
            viewer = new TableViewer((Table) newControl);
         }
         else if (newControl instanceof Combo)
         {
            viewer = new ComboViewer((Combo) newControl);
         }

         // A Section takes a single client rather than ordinary children. A non-Composite control
         // ends in a RuntimeException here, after it has already been created under the section.
         if (parent instanceof Section)
         {
            if ((Composite.class).isAssignableFrom(recipe.controlClz))
            {
               ((Section) parent).setClient(newControl);
            }
            else
            {
               throw new RuntimeException("In SWT, only a Composite should be the child of a Section");
            }
         }

         // Example: items Arrays.asList("A", "B") on a Combo call setItems(new String[] {"A",
         // "B"}); a class without setItems(String[]) makes getMethod throw.
         if (recipe.items != null)
         {
            recipe.controlClz.getMethod("setItems", String[].class).invoke(newControl,
                  (Object) recipe.items.toArray(new String[0]));
         }

         // Only composites receive the layout and can become the new stack top; a layout given for
         // any other control is ignored.
         if ((Composite.class).isAssignableFrom(newControl.getClass()))
         {
            if (recipe.layout != null)
            {
               ((Composite) newControl).setLayout(recipe.layout);
            }

            // Composite subclasses listed in unsuitableParents are never pushed, so the next
            // parentless add still lands in the current top and not, for example, inside a Table.
            boolean isSuitableParent = true;
            for (Class<? extends Control> unsuitableParent : unsuitableParents)
            {
               if (unsuitableParent.isAssignableFrom(newControl.getClass()))
               {
                  isSuitableParent = false;
                  break;
               }
            }
            if (isSuitableParent)
            {
               this.containmentStack.push((Composite) newControl);
            }
         }
         // Set on the new control itself, regardless of whether it was just pushed as a container.
         if (recipe.layoutData != null)
         {
            newControl.setLayoutData(recipe.layoutData);
         }

         // Recorded before tagging, so the control is already in the list and returned by
         // getNewestControl when each tag runs.
         this.controls.add(newControl);
         // Each tag receives the control, plus the viewer and the warner when they exist, all
         // under this builder's bucket.
         for (@SuppressWarnings("rawtypes") Tag tag : recipe.tags)
         {
            tag.tag(bucket, newControl);
            if (viewer != null)
            {
               tag.tag(bucket, viewer);
            }
            if (warner != null)
            {
               tag.tag(bucket, warner);
            }

            // When several tags have names, setData keeps overwriting, so the last named tag's
            // name is what remains under "name".
            String tagName = Tag.getTagName(tag);
            if (tagName != null)
            {
               newControl.setData("name", tagName);
            }
         }
         return this;
      }
      catch (Exception e)
      {
         // Checked reflection exceptions and the Section check's RuntimeException all leave here
         // wrapped, with the original attached as the cause.
         throw new RuntimeException(e);
      }
   }

   // Looks for a FormToolkit "create<SimpleName>" method taking the matching number of arguments
   private <T> T tryToCreateUsingToolkit(Class<T> clz, Composite parent, Integer style, String text)
         throws IllegalAccessException, InvocationTargetException, NoSuchMethodException
   {
      T newControl = null;

      // The count starts at 1 for the parent. Example: a Label with no text or style gets "" and
      // 0, giving 3 and createLabel(parent, "", 0). A Composite with SWT.BORDER gives 2 and
      // createComposite(parent, SWT.BORDER), and with no style gives 1.
      int creationArgCount = 1;
      if (this.textControlClasses.contains(clz))
      {
         // These defaults live only in local variables; recipe.text stays null, so add does not
         // call setText afterwards.
         if (text == null)
         {
            text = "";
         }
         if (style == null)
         {
            style = 0;
         }
         ++creationArgCount;
      }
      if (style != null)
      {
         ++creationArgCount;
      }
      String targetMethodName = "create" + clz.getSimpleName();
      // getDeclaredMethods lists only methods FormToolkit declares itself, so create methods
      // inherited from a superclass are never found.
      for (Method m : FormToolkit.class.getDeclaredMethods())
      {
         if (m.getName().equals(targetMethodName))
         {
            if (m.getParameterTypes().length == creationArgCount)
            {
               // Reached only after a matching method is found, so a null form matters only for
               // classes that have a toolkit create method.
               FormToolkit tk = this.form.getToolkit();
               if (this.textControlClasses.contains(clz))
               {
                  newControl = (T) m.invoke(tk, parent, text, style);
               }
               else if (style != null)
               {
                  newControl = (T) m.invoke(tk, parent, style);
               }
               else
               {
                  newControl = (T) m.invoke(tk, parent);
               }
               break;
            }
         }
      }
      // Null means nothing matched, and add falls back to a constructor.
      return newControl;
   }

   /**
    * Must balance every push made by add, including pushes of explicit parents. Stack.pop throws
    * EmptyStackException when the stack is already empty.
    */
   public SwtBuilder end()
   {
      this.containmentStack.pop();
      return this;
   }

   /**
    * Returns whatever the tag holds for this builder's bucket under Viewer.class; add stores a
    * viewer only for List, Table and Combo controls.
    */
   public Viewer getViewer(Tag tag)
   {
      return (Viewer)tag.getTaggedObject(this.bucket, Viewer.class);
   }

   /**
    * The exact classes that Recipe accepts as layout data; the set is unmodifiable, so
    * getSupportedLayoutDataClasses cannot be used to extend it.
    */
   private static final Set<Class<? extends Object>> supportedLayoutDataClasses;
   static
   {
      supportedLayoutDataClasses = Collections.unmodifiableSet(new HashSet<>(
            Arrays.asList(new Class<?>[] { org.eclipse.swt.layout.GridData.class, RowData.class })));
   }

   /**
    * Also the starting class list for main.
    */
   public static final Set<Class<? extends Object>> getSupportedLayoutDataClasses()
   {
      return supportedLayoutDataClasses;
   }

   private static boolean isSupportedLayoutDataClass(Class<?> clz)
   {
      return getSupportedLayoutDataClasses().contains(clz);
   }

   /**
    * Example: createGridLayout(2) gives a GridLayout with numColumns 2 and every other field at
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
    * A single setting that layout() applies to a freshly built layout object.
    */
   interface ILayoutAttr
   {
      public void setForLayout(Layout layout);
   }

   
   /**
    * The counterpart for layout data objects built by layoutData().
    */
   interface ILayoutDataAttr
   {
      public void setForLayoutData(Object layoutData);
   }

   /**
    * Builds the layout through its public no-argument constructor, then applies each ILayoutAttr
    * argument in order, so a later wrapper for the same field wins; other arguments are ignored.
    * Example: layout(GridLayout.class, NUMCOLUMNS(2), MARGINWIDTH(0)) returns a GridLayout with
    * two columns and no horizontal margin. Without such a constructor the result is null.
    */
   public static Layout layout(Class layoutClz, Object... varargs)
   {
      Layout layout = null;
      try
      {
         for (Constructor ctor : layoutClz.getConstructors())
         {
            if (ctor.getParameterTypes().length == 0)
            {
               layout = (Layout) ctor.newInstance();
            }
         }
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
      }
      for (Object arg : varargs)
      {
         if ((arg instanceof ILayoutAttr))
         {
            ((ILayoutAttr) arg).setForLayout(layout);
         }
      }
      return layout;
   }
   /**
    * The same scheme for layout data. add picks the result up as layout data only when its class
    * is exactly GridData or RowData. Example: layoutData(GridData.class, HORIZONTALSPAN(2),
    * GRABEXCESSHORIZONTALSPACE(true)).
    */
   public static Object layoutData(Class layoutDataClz, Object... varargs)
   {
      Object layoutData = null;
      try
      {
         for (Constructor ctor : layoutDataClz.getConstructors())
         {
            if (ctor.getParameterTypes().length == 0)
            {
               layoutData = ctor.newInstance();
            }
         }
      }
      catch (Exception e)
      {
         throw new RuntimeException(e);
      }
      for (Object arg : varargs)
      {
         if ((arg instanceof ILayoutDataAttr))
         {
            ((ILayoutDataAttr) arg).setForLayoutData(layoutData);
         }
      }
      return layoutData;
   }

   /**
    * The following code is to generate the layout attribute-wrapper helper methods automatically from classes
    */
   class LAYOUTATTRTYPE
   {
   }

   /**
    * An empty type used as the value type of _LAYOUTDATAATTRWRAPPER; no instance of it is created
    * anywhere in this class.
    */
   class LAYOUTDATAATTRTYPE
   {
   }

   /**
    * Source text for one layout attribute wrapper. main replaces LAYOUTATTRWRAPPER with the
    * upper-cased field name, LAYOUTATTRTYPE with the field's type, and LAYOUTATTR with the field's
    * name. The longer tokens go first because LAYOUTATTR is a prefix of both. Example:
    * GridLayout.numColumns yields class _NUMCOLUMNS holding an int and setting "numColumns".
    */
   private static final String layoutAttrTemplate = 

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
    * The layout data version of the same text, with LAYOUTDATAATTRWRAPPER, LAYOUTDATAATTRTYPE and
    * LAYOUTDATAATTR replaced in that order for the same prefix reason.
    */
   private static final String layoutDataAttrTemplate =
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
 * The template text in compiled form with its tokens unreplaced; its setter looks for a field
 * literally named LAYOUTATTR.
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
 * Compiled form of the layout data template with tokens unreplaced; its setter looks for a field
 * literally named LAYOUTDATAATTR.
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
    * Logs at trace level, as Java source, one wrapper for each public field of GridData, RowData,
    * Layout, RowLayout and GridLayout, followed by matching import static lines. Public static
    * constants are included too, because only the public modifier is checked.
    */
   public static void main(String[] args)
   {
      Collection<Class<? extends Object>> classes = new ArrayList<>(getSupportedLayoutDataClasses());
      classes.addAll(Arrays.asList(new Class<?>[]{Layout.class, RowLayout.class, GridLayout.class,}));
      Set<String> decls = new HashSet<>();
      // Index 0 is the getStackTrace frame itself and index 1 is this main frame, which gives this
      // class's name.
      String thisClassName = Thread.currentThread().getStackTrace()[1].getClassName();
      for(Class clz : classes)
      {
         getLogger().trace("\n// " + clz.getSimpleName());
         for (Field f : clz.getDeclaredFields())
         {
            String fieldClassName = null;
            Class type = null;
            if (Modifier.isPublic(f.getModifiers()))
            {
               fieldClassName = f.getName().toUpperCase();
               String decl = thisClassName + "." + fieldClassName;
               // Keys use only the upper-cased field name, so a field shared by several classes
               // gets one wrapper from whichever class comes first. RowLayout is visited before
               // GridLayout, so marginWidth comes from RowLayout; the order among the layout data
               // classes is not fixed.
               if (decls.contains(decl))
               {
                  getLogger().warn("\t// Skipped " + clz.getSimpleName() + "." + fieldClassName + " due to clash.  Not a problem unless this field has different types in different classes, which is unlikely");
                  continue;
               }
               decls.add(decl);
               type = f.getType();

               // A Layout subclass gets an ILayoutAttr wrapper, and every other class gets an
               // ILayoutDataAttr wrapper.
               if (Layout.class.isAssignableFrom(clz))
               {
                  getLogger().trace(
                        layoutAttrTemplate.replaceAll("LAYOUTATTRWRAPPER", fieldClassName)
                              .replaceAll("LAYOUTATTRTYPE", type.getSimpleName())
                              .replaceAll("LAYOUTATTR", f.getName())
                  );
               }
               else
               {
                  getLogger().trace(
                        layoutDataAttrTemplate.replaceAll("LAYOUTDATAATTRWRAPPER", fieldClassName)
                              .replaceAll("LAYOUTDATAATTRTYPE", type.getSimpleName())
                              .replaceAll("LAYOUTDATAATTR", f.getName())
                  );

               }
            }
         }
      }
      // Iterates a HashSet, so the import lines come out in no fixed order.
      for(String decl : decls)
      {
         getLogger().trace("import static " + decl + ";");
      }
   }

/**
 * Sets RowLayout's type field. getDeclaredField searches only the layout's runtime class, so a
 * class that does not declare type gets a RuntimeException wrapping NoSuchFieldException.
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
 * Example: layout(RowLayout.class, TYPE(SWT.VERTICAL)) builds a RowLayout that lays its children
 * out in a column.
 */
public static _TYPE TYPE(int value)
{
   return new _TYPE(value);
}
/**
 * One wrapper serves every layout class declaring marginWidth, because the field is looked up by
 * name on whatever layout it is applied to.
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
 * Works on RowLayout and GridLayout alike, since both declare marginHeight.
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
 * RowLayout declares spacing. On a GridLayout, which declares horizontalSpacing and
 * verticalSpacing instead, the lookup throws.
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
 * Field.set receives the boolean boxed and unboxes it into the primitive wrap field.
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
 * A RowLayout field, so applying this to a GridLayout raises a RuntimeException wrapping
 * NoSuchFieldException.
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
 * Also RowLayout only; the lookup is by the exact name "fill" on the runtime class.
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
 * Another RowLayout-only boolean, set through the same by-name reflective lookup.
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
 * RowLayout-only as well; any failure surfaces as a RuntimeException from layout().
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
 * Declared by both RowLayout and GridLayout, so the same wrapper works on either.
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
/**
 * Shared by RowLayout and GridLayout like the other per-side margins.
 */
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
 * GridLayout only; it has the same effect as the assignment in createGridLayout.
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
 * GridLayout boolean, boxed on the way into Field.set like the other boolean wrappers.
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
 * GridLayout's gap between columns; on a RowLayout the lookup throws.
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
 * GridLayout's gap between rows; on a RowLayout the lookup throws.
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
 * Layout data wrappers begin here. RowData declares width and height, while GridData has no width
 * field, so applying this to a GridData throws.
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
 * RowData and GridData both declare exclude, so this wrapper works on either.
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
 * A GridData field; the usual values are SWT.BEGINNING, SWT.CENTER, SWT.END or SWT.FILL.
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
 * Example: layoutData(GridData.class, WIDTHHINT(200)) sets a preferred width of 200 pixels.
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
 * Example: HORIZONTALSPAN(2) in a three-column GridLayout makes the control cover two of the three
 * columns.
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
 * GridData boolean; like every wrapper here, it is applied only when passed to layoutData().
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
 * A GridData field read by GridLayout; on a RowData the lookup throws.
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
 * The wrappers from here on name GridData's upper-case public static fields. main picked these up
 * as well because it checks only the public modifier.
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
public static _END END(int value)
{
   return new _END(value);
}
/**
 * Targets the GridData field of this name through the same getDeclaredField lookup on the runtime
 * class.
 */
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
/**
 * Same by-name lookup against GridData; the int argument is boxed for Field.set.
 */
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
/**
 * Again names a GridData field directly; on RowData the lookup throws NoSuchFieldException,
 * wrapped.
 */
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
/**
 * Follows the same pattern as the wrappers above, targeting the GridData field of this name.
 */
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
 * Last wrapper factory; like the others, it returns a new wrapper and touches no layout data until
 * layoutData() applies it.
 */
public static _FILL_BOTH FILL_BOTH(int value)
{
   return new _FILL_BOTH(value);
}


}
