package com.evdatix.qtt;

import android.app.Application;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Every binding class inflates its layout under the app's theme: each view its bind() looks up is
 * there, with its type, so no screen fails for want of a view. Each layout gets an activity of its
 * own, as layouts holding a <fragment> add it to the activity's fragment manager.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingInflateTest {
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        File dir = new File(getClass().getClassLoader().getResource("com/evdatix/qtt/databinding").toURI());
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String file : dir.list()) {
            if (!file.endsWith("Binding.class")) continue;
            Class<?> c = Class.forName("com.evdatix.qtt.databinding." + file.replace(".class", ""));
            count++;
            try {
                ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
                controller.get().setTheme(R.style.AppTheme);
                LayoutInflater inflater = controller.setup().get().getLayoutInflater();
                // The data-binding bases are abstract; their inflate returns the Impl the mapper picks.
                ViewBinding binding = (ViewBinding) c.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                if (binding == null || binding.getRoot() == null) failures.add(c.getSimpleName() + ": not bound");
            } catch (Throwable e) {
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                failures.add(c.getSimpleName() + ": " + cause);
            }
        }
        assertTrue("no binding classes found", count > 100);
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}
