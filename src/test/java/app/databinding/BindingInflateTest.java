/*
 * Walks the generated R.layout fields under Robolectric and keeps those the data-binding mapper
 * knows. Each one is inflated in an app-themed context and bound, then reflection checks that
 * every view and nested-binding field of its binding is non-null. Both tests expect the same
 * count, so a layout that gains or loses a binding must update the number in both.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.DataBinderMapperImpl;
import com.eldaza.money.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Inflates every layout the mapper names and checks that each bound view of its binding is set. */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    @Test
    public void everyMappedLayoutInflatesItsBinding() throws Exception {
        assertEquals(156, inflateAll());
    }

    /** activity_calendar and activity_record have layout-land variants. */
    @Test
    @Config(qualifiers = "land")
    public void landscapeVariantsInflateTheirBindings() throws Exception {
        assertEquals(156, inflateAll());
    }

    private int inflateAll() throws Exception {
        // The AppTheme wrapper lets theme attributes used in the layouts resolve during inflation.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int bound = 0;
        for (Field layout : R.layout.class.getFields()) {
            // The mapper keys layouts as layout/<name>_0; a zero id means the layout has no
            // binding, so it is skipped.
            if (mapper.getLayoutId("layout/" + layout.getName() + "_0") == 0) continue;
            View view;
            try {
                // A throwaway FrameLayout parent lets the layout params resolve, while
                // attachToRoot false keeps the view unattached.
                view = inflater.inflate(layout.getInt(null), new FrameLayout(context), false);
            } catch (RuntimeException e) {
                // Wrapping the failure names the layout that broke.
                throw new AssertionError("inflating " + layout.getName(), e);
            }
            ViewDataBinding binding = DataBindingUtil.bind(view);
            assertNotNull(layout.getName(), binding);
            // Climbs from the generated class up to ViewDataBinding, so fields declared in the
            // binding's superclasses are checked too.
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers())) continue;
                    // Only views and included bindings are checked; variables and other fields may
                    // be null.
                    if (!View.class.isAssignableFrom(f.getType()) && !ViewDataBinding.class.isAssignableFrom(f.getType())) continue;
                    f.setAccessible(true);
                    assertNotNull(layout.getName() + "." + f.getName(), f.get(binding));
                }
            }
            // Counts only the layouts that were inflated, bound and fully checked.
            bound++;
        }
        return bound;
    }
}
