/*
 * Inflates every generated binding class found next to ActivityMainBinding under the app theme,
 * then asserts that each public instance field is non-null. A failure names the binding, or the
 * binding and its field. A layout that drops or renames a view a binding needs therefore fails
 * here.
 */
package com.fenlarex.legal.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.fenlarex.legal.R;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Each binding inflates its own layout and finds every view it checks and keeps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingsInflateTest {
  @Test
  public void everyBindingInflatesItsLayout() throws Exception {
    // Wrapping the application in AppTheme lets layouts resolve theme attributes while they
    // inflate.
    LayoutInflater inflater = LayoutInflater.from(
        new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    // Lists the compiled class files in the binding package's directory, which works only while
    // the classes are loaded from a directory.
    String[] names = new File(ActivityMainBinding.class.getResource("ActivityMainBinding.class").toURI())
        .getParentFile().list((dir, name) -> name.endsWith("Binding.class"));
    // The exact count makes adding or removing a layout fail this test until the number is
    // changed.
    assertEquals(129, names.length);
    for (String name : names) {
      Class<?> type = Class.forName("com.fenlarex.legal.databinding." + name.replace(".class", ""));
      Object binding;
      try {
        binding = type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
      } catch (InvocationTargetException e) {
        // Unwraps the reflection wrapper so that the inflation error itself is reported under the
        // binding's name.
        throw new AssertionError(type.getSimpleName(), e.getCause());
      }
      for (Field field : type.getFields()) {
        if (!Modifier.isStatic(field.getModifiers())) {
          assertNotNull(type.getSimpleName() + "." + field.getName(), field.get(binding));
        }
      }
    }
  }
}
