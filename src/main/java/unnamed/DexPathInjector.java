/*
 * Adds extra dex files to a class loader at runtime through reflection. It reads the loader's
 * pathList object, asks that object to build dex elements from the files, and writes the resulting
 * array into its dexElements field.
 */
package unnamed;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

final class DexPathInjector {
  
  /**
   * The method is looked up by the exact (ArrayList, File) parameter types; if pathList has no
   * such method, NoSuchMethodException reaches the caller.
   */
  private static Object[] makeDexElementArray(Object pathList, ArrayList<File> files,
                                              File directory) throws IllegalAccessException, NoSuchMethodException,
          InvocationTargetException {
    Object[] ret = (Object[]) ReflectionUtils
            .findMethod(pathList, "makeDexElements", ArrayList.class, File.class)
            .invoke(pathList, files, directory);
    return ret;
  }
  
  static void
  injectDexFiles(ClassLoader cl, List<File> dexFiles, File optimizedDirectory)
          throws IllegalAccessException, NoSuchFieldException, NoSuchMethodException,
          InvocationTargetException {
    Object pathList = ReflectionUtils.findField(cl, "pathList").get(cl);
    
    // The list is copied into an ArrayList because the reflected method is matched on the
    // ArrayList parameter type.
    Object[] dexElement = makeDexElementArray(pathList, new ArrayList<File>(dexFiles),
            optimizedDirectory);
    
    ReflectionUtils.setFieldValue(pathList, "dexElements", dexElement);
  }
}
