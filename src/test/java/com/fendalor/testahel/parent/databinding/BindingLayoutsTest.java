/*
 * Runs one Robolectric test for each layout that has a generated binding class in this package.
 * The parameters come from reading the fields of R.layout by reflection. A name is kept when its
 * camel-cased form plus BindingImpl exists as a class file. Each test instance then takes one
 * name, reads the resource id from the same field and inflates that layout under the app theme.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.parent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Each data-binding layout inflates through DataBindingUtil into the BindingImpl that the app's mapper names. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class BindingLayoutsTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> layouts() {
        List<Object[]> layouts = new ArrayList<>();
        for (Field field : R.layout.class.getFields()) {
            // A field named item_row_view gives the class name <package>.ItemRowViewBindingImpl.
            String impl = BindingLayoutsTest.class.getPackage().getName() + "." + camel(field.getName()) + "BindingImpl";
            // The class file is looked up as a resource, not loaded, so layouts with no generated
            // binding are simply skipped.
            if (BindingLayoutsTest.class.getResource("/" + impl.replace('.', '/') + ".class") != null) {
                layouts.add(new Object[]{field.getName()});
            }
        }
        // Parameter generation fails, and so does the whole run, unless exactly 75 bindings are
        // found; this number moves with each data-binding layout added or removed.
        assertEquals("layouts of DataBinderMapperImpl", 75, layouts.size());
        return layouts;
    }

    private final String layout;

    public BindingLayoutsTest(String layout) {
        this.layout = layout;
    }

    @Test
    public void inflatesIntoItsBindingImpl() throws Exception {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        int id = R.layout.class.getField(layout).getInt(null);
        // The FrameLayout serves only as the parent for layout params; false keeps the inflated
        // root unattached to it.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), id, new FrameLayout(context), false);
        assertNotNull(layout, binding);
        assertEquals(camel(layout) + "BindingImpl", binding.getClass().getSimpleName());
    }

    private static String camel(String name) {
        StringBuilder b = new StringBuilder();
        for (String part : name.split("_")) {
            // Empty parts from leading or doubled underscores add nothing, and only the first
            // letter of each part is raised, so _item__row gives ItemRow.
            b.append(part.isEmpty() ? "" : Character.toUpperCase(part.charAt(0)) + part.substring(1));
        }
        return b.toString();
    }
}
