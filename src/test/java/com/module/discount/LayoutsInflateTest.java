/*
 * Inflates every file found under src/main/res/layout with a context themed by AppTheme, each into
 * a new FrameLayout. Every RuntimeException is collected rather than stopping at the first one.
 * Comparing the failures with an empty list makes a single failing run name all broken layouts
 * together with their exceptions.
 */
package com.module.discount;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Every layout of the app inflates with the app's theme: its view classes exist and take its attributes. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    @Test
    public void everyLayoutInflates() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The path is relative to the working directory. The size check catches a run from a
        // directory where too few layout files are found.
        String[] files = new File("src/main/res/layout").list();
        assertTrue(files.length > 150);
        List<String> failures = new ArrayList<>();
        for (String file : files) {
            String name = file.replace(".xml", "");
            // Resolved by name at run time. A file with no matching layout resource gives 0, and
            // the inflate failure for it is recorded like any other.
            int id = context.getResources().getIdentifier(name, "layout", context.getPackageName());
            try {
                inflater.inflate(id, new FrameLayout(context), true);
            } catch (RuntimeException e) {
                failures.add(name + ": " + e);
            }
        }
        assertEquals(new ArrayList<String>(), failures);
    }
}
