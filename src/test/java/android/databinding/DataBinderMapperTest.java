/*
 * A Robolectric test that checks the generated data binding against every layout resource. For
 * each R.layout field it asks DataBinderMapper for the id behind the tag "layout/<name>_0", and
 * skips layouts without a mapping. Each mapped layout must map to its own id, inflate with that
 * tag on its root, bind to a binding rooted at that view and have the expected class name. The
 * number of mapped layouts is pinned.
 */
package android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Field;

import move.car.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {

    @Test
    public void everyBoundLayoutInflatesAndBindsToItsOwnClass() throws Exception {
        // Layouts are inflated with this activity's inflater so they get a real themed context.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DataBinderMapper mapper = new DataBinderMapper();
        int bound = 0;
        for (Field field : R.layout.class.getFields()) {
            // R.layout fields are static, so getInt takes null as the instance.
            int id = field.getInt(null);
            String tag = "layout/" + field.getName() + "_0";
            // A result of 0 is treated as "no binding for this tag", and the layout is skipped
            // without counting.
            if (mapper.getLayoutId(tag) == 0) {
                continue;
            }
            assertEquals(field.getName(), id, mapper.getLayoutId(tag));
            View root = activity.getLayoutInflater().inflate(id, null, false);
            // The generated binding finds its layout through this root tag, so the tag must
            // survive inflation unchanged.
            assertEquals(field.getName(), tag, root.getTag());
            ViewDataBinding binding = DataBindingUtil.bind(root);
            assertNotNull(field.getName(), binding);
            assertEquals(root, binding.getRoot());
            assertEquals(className(field.getName()), binding.getClass().getSimpleName());
            bound++;
        }
        // Pins the total, so adding or removing a data-bound layout means changing this number.
        assertEquals(80, bound);
    }

    /**
     * Derives the expected binding class name from the layout name. Four layouts whose bindings
     * are named differently are listed explicitly.
     */
    private static String className(String layout) {
        switch (layout) {
            case "item_layout_title": return "NewsTitleHeadBinding";
            case "item_layut_add_image": return "AddImageItemBinding";
            case "layout_password_pop": return "PasswordPopViewBinding";
            case "layout_pop_select_address": return "SelectAddressPopBinding";
            default:
                StringBuilder name = new StringBuilder();
                // Each underscore-separated part gets an upper-case first letter;
                // item_layout_item, for example, becomes ItemLayoutItemBinding.
                for (String part : layout.split("_")) {
                    name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
                }
                return name.append("Binding").toString();
        }
    }
}
