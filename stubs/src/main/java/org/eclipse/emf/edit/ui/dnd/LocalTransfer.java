// Stand-in for org.eclipse.emf.edit.ui.dnd.LocalTransfer (EMF Edit UI), which Maven Central
// does not serve. A transfer type for drags inside this program: the object stays in memory.
package org.eclipse.emf.edit.ui.dnd;

import org.eclipse.swt.dnd.ByteArrayTransfer;
import org.eclipse.swt.dnd.TransferData;

/**
 * Carries an object from a drag source to a drop target of the same program; only a marker
 * crosses the native layer.
 */
public class LocalTransfer extends ByteArrayTransfer
{
  private static final String TYPE_NAME = "local-transfer-format" + System.currentTimeMillis();

  private static final int TYPE_ID = registerType(TYPE_NAME);

  private static final LocalTransfer INSTANCE = new LocalTransfer();

  private Object object;

  public static LocalTransfer getInstance()
  {
    return INSTANCE;
  }

  protected LocalTransfer()
  {
  }

  @Override
  protected String[] getTypeNames()
  {
    return new String[] { TYPE_NAME };
  }

  @Override
  protected int[] getTypeIds()
  {
    return new int[] { TYPE_ID };
  }

  @Override
  public void javaToNative(Object object, TransferData transferData)
  {
    this.object = object;
    if (transferData != null)
    {
      super.javaToNative(TYPE_NAME.getBytes(), transferData);
    }
  }

  @Override
  public Object nativeToJava(TransferData transferData)
  {
    // Any non-null native bytes give back the stored object here; EMF's LocalTransfer first checks
    // that the bytes match the ones it wrote.
    Object bytes = super.nativeToJava(transferData);
    return bytes == null ? null : object;
  }
}
