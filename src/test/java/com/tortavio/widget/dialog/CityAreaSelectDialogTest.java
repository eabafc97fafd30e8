/*
 * Tests the area picker popup opened from the main screen. Choosing a city reloads the district
 * list from the server, and choosing a district updates the area name, saves the area type and
 * fills the city statistics list. The statistics rows then send commands to the platform when
 * tapped. The fields are set by openPicker, which every test calls first.
 */
package com.tortavio.widget.dialog;

import static com.tortavio.AppTestSupport.launch;
import static com.tortavio.AppTestSupport.nextCommand;
import static com.tortavio.AppTestSupport.openAreaPicker;
import static com.tortavio.AppTestSupport.pick;
import static com.tortavio.AppTestSupport.tap;
import static com.tortavio.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tortavio.activity.MainActivity;
import com.tortavio.adpater.CityListViewAdapter;
import com.tortavio.ankangtong.R;
import com.tortavio.entity.CityAreaResult;

import cn.ellafen.library.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CityAreaSelectDialogTest {

    private MainActivity activity;
    private PopupWindow popup;
    private ListView cities;
    private ListView districts;

    /**
     * Launches the app and opens the picker, which waits until the districts of the first city are
     * shown, then keeps both lists for the test.
     */
    private void openPicker() throws Exception {
        activity = launch();
        popup = openAreaPicker(activity);
        cities = (ListView) popup.getContentView().findViewById(R.id.city_select_lv);
        districts = (ListView) popup.getContentView().findViewById(R.id.area_select_lv);
    }

    /**
     * Reads the name of the entity at a position, so it is only valid for lists whose adapter
     * holds CityAreaEntity items.
     */
    private String nameAt(ListView list, int position) {
        return ((CityAreaResult.CityAreaEntity) list.getAdapter().getItem(position)).getName();
    }

    @Test
    public void citiesAndDistrictsLoadAndADistrictPickIsReported() throws Exception {
        openPicker();
        assertTrue(popup.isShowing());
        // Three cities are loaded, and the district list shows those of the first city.
        assertEquals(3, cities.getAdapter().getCount());
        assertEquals("历下区", nameAt(districts, 1));

        pick(cities, 1);
        // Districts load for the picked city in the background, so the test waits until the list
        // holds three entries and the second has the expected name.
        waitFor(() -> districts.getAdapter().getCount() == 3 && "市南区".equals(nameAt(districts, 1)));

        pick(districts, 2);
        assertEquals("市北区", ((TextView) activity.findViewById(R.id.area_name_tv)).getText().toString());
        // Picking a specific district saves area_type "4", and the statistics list then shows a
        // single row.
        assertEquals("4", SpUtil.readString(activity, "area_type"));
        assertEquals(1, ((ListView) activity.findViewById(R.id.city_lv)).getAdapter().getCount());
        // The popup closes after a district is picked.
        assertFalse(popup.isShowing());
    }

    @Test
    public void allPicksTheCityAndItsStatisticTapSendsThreeCommandsInOrder() throws Exception {
        openPicker();
        // Row 0 of the districts stands for the whole city, so the area name becomes the city's
        // name and area_type is saved as "3".
        pick(districts, 0);
        assertEquals("济南市", ((TextView) activity.findViewById(R.id.area_name_tv)).getText().toString());
        assertEquals("3", SpUtil.readString(activity, "area_type"));
        assertFalse(popup.isShowing());

        ListView list = (ListView) activity.findViewById(R.id.city_lv);
        View row = list.getAdapter().getView(0, null, list);
        CheckBox box = (CheckBox) row.findViewById(R.id.title_cb);
        box.setChecked(false);
        // Unchecking the row's box hides its item line, and checking it again shows the line.
        assertEquals(View.GONE, row.findViewById(R.id.city_item_line).getVisibility());
        box.setChecked(true);
        assertEquals(View.VISIBLE, row.findViewById(R.id.city_item_line).getVisibility());

        // A single tap on the customer total sends three commands, and nextCommand reads them in
        // arrival order: screen2, then screen3, then screen1, each carrying the city's
        // versionAreaId, type 3 and title.
        tap(row.findViewById(R.id.city_customer_total_tv));
        assertEquals("{\"screen\":\"screen2\",\"type\":\"load\",\"paramObj\":{'path':'AKT-CustomerCity','query':"
                + "\"{'versionAreaId': 'v3701','type': 3,'title':'济南市'}\"}}", nextCommand());
        assertEquals("{\"screen\":\"screen3\",\"type\":\"load\",\"paramObj\":{'path':'AKT-MapCity','query':"
                + "\"{'versionAreaId': 'v3701','type': 3,'module':'Customer','title': '济南市'}\"}}", nextCommand());
        assertEquals("{\"screen\":\"screen1\",\"type\":\"load\",\"paramObj\":{'path':'AKT-ServiceTotalCity','query':"
                + "\"{'versionAreaId': 'v3701','type': 3,'title':'济南市'}\"}}", nextCommand());
    }

    @Test
    public void aReusedStatisticsRowShowsItsOwnCheckStateAndStaysCheckedWhenTapped() throws Exception {
        openPicker();
        List<CityAreaResult.CityAreaEntity> all = new ArrayList<>();
        for (int i = 0; i < 3; i++) all.add((CityAreaResult.CityAreaEntity) cities.getAdapter().getItem(i));
        // A fresh adapter over the three cities, so that row reuse can be driven directly through
        // getView.
        CityListViewAdapter adapter = new CityListViewAdapter(all, activity);
        adapter.getView(0, null, cities);
        View row = adapter.getView(1, null, cities);
        CheckBox box = (CheckBox) row.findViewById(R.id.title_cb);
        box.setChecked(true);

        // Passing the row built for position 1 as the view to reuse for position 2 must reset its
        // checkbox to position 2's own state, unchecked with the line hidden, instead of keeping
        // the check set for position 1.
        adapter.getView(2, row, cities);
        assertFalse(box.isChecked());
        assertEquals(View.GONE, row.findViewById(R.id.city_item_line).getVisibility());
        // Checking the reused row's box again keeps it checked and shows the line.
        box.setChecked(true);
        assertTrue(box.isChecked());
        assertEquals(View.VISIBLE, row.findViewById(R.id.city_item_line).getVisibility());
    }
}
