/*
 * Checks that MyBaseAdapter builds rows from annotated holder classes. The class annotation names
 * the layout, and annotated fields get the views with those ids. Annotated methods receive clicks
 * and checked changes, with the row position as the view's tag. A holder without a layout
 * annotation or a no-argument constructor makes getView throw.
 */
package cn.ellafen.library.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.ellafen.library.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyBaseAdapterTest {

    /**
     * Static because the adapter creates holder instances itself; each test clears it before
     * recording.
     */
    static final List<String> calls = new ArrayList<>();

    @ListAdapterLayoutId(R.layout.user_portait_dialog)
    public static class Holder extends MyBaseAdapter.BaseViewHolder {
        @ListAdapterViewId(R.id.user_age_close_tv) TextView close;
        @ListAdapterViewId(R.id.user_radioGroup) RadioGroup group;
        @ListAdapterViewId(R.id.user_radioMale) RadioButton male;

        @OnClick(R.id.user_age_close_tv)
        public void onClose(View view) {
            calls.add("click " + view.getTag());
        }

        @onBoxCheckedChanged(R.id.user_radioMale)
        public void onMale(CompoundButton button, boolean isChecked) {
            calls.add("male " + button.getTag() + " " + isChecked);
        }

        @onRadioCheckedChanged(R.id.user_radioGroup)
        public void onGender(RadioGroup group, int checkedId) {
            calls.add("gender " + group.getTag() + " " + (checkedId == R.id.user_radioFemale));
        }
    }

    public static class NoLayoutHolder extends MyBaseAdapter.BaseViewHolder {
    }

    @ListAdapterLayoutId(R.layout.all)
    public static class NoDefaultConstructorHolder extends MyBaseAdapter.BaseViewHolder {
        public NoDefaultConstructorHolder(int unused) {
        }
    }

    private static MyBaseAdapter<String> adapter(Class<? extends MyBaseAdapter.BaseViewHolder> holder) {
        MyBaseAdapter<String> adapter = new MyBaseAdapter<>(RuntimeEnvironment.getApplication(), holder);
        // Two items, so positions 0 and 1 both exist.
        adapter.setData(Arrays.asList("a", "b"));
        return adapter;
    }

    @Test
    public void rowsBindAndEventsReachTheHolderWithTheRowPosition() {
        calls.clear();
        MyBaseAdapter<String> adapter = adapter(Holder.class);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // A null convertView forces a fresh row whose tag is its holder.
        View row = adapter.getView(1, null, parent);
        Holder holder = (Holder) row.getTag();
        assertEquals(row.findViewById(R.id.user_age_close_tv), holder.close);
        holder.close.performClick();
        ((RadioButton) row.findViewById(R.id.user_radioFemale)).setChecked(true);
        assertEquals(Arrays.asList("click 1", "male 1 false", "gender 1 true"), calls);

        calls.clear();
        // Rebinding the same row to position 0 makes the click report 0, so tags are refreshed on
        // reuse, not fixed when the row is inflated.
        adapter.getView(0, row, parent).findViewById(R.id.user_age_close_tv).performClick();
        assertEquals(Arrays.asList("click 0"), calls);
    }

    @Test
    public void holderWithoutLayoutOrDefaultConstructorFails() {
        // Both failures surface at the first getView call, not when the adapter is built.
        assertThrows(RuntimeException.class, () -> adapter(NoLayoutHolder.class).getView(0, null, null));
        assertThrows(RuntimeException.class, () -> adapter(NoDefaultConstructorHolder.class).getView(0, null, null));
    }
}
