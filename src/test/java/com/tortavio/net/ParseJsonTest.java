/*
 * Tests the JSON helpers on one valid city list and on cut-off input, showing how each behaves on
 * bad JSON: fromJson returns a failed bean of the requested class, and fromJsonObject, json2Beans
 * and json2BeansList each return null.
 */
package com.tortavio.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tortavio.entity.CityAreaResult;
import com.tortavio.entity.ResultBean;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParseJsonTest {

    /**
     * A successful response with status "1" and a single city entry.
     */
    private static final String CITIES = "{\"status\":\"1\",\"t\":[{\"id\":\"3701\",\"name\":\"济南市\",\"versionAreaId\":\"v3701\"}]}";

    @Test
    public void fromJsonKeepsTheSubclassAndGivesAFailedBeanOnBadJson() {
        // The result can be cast to CityAreaResult, so fromJson builds the class it is given and
        // not a plain ResultBean.
        CityAreaResult result = (CityAreaResult) ParseJson.fromJson(CITIES, CityAreaResult.class);
        assertTrue(result.isSuccess());
        assertEquals("v3701", result.getT().get(0).getVersionAreaId());
        ResultBean bad = ParseJson.fromJson("{status:", CityAreaResult.class);
        // The call returns a bean reporting failure rather than null, so callers can check
        // isSuccess without a null check.
        assertFalse(bad.isSuccess());
    }

    @Test
    public void fromJsonObjectGivesNullOnBadJson() {
        assertEquals("1", ParseJson.fromJsonObject(CITIES, ResultBean.class).getStatus());
        assertNull(ParseJson.fromJsonObject("{status:", ResultBean.class));
    }

    @Test
    public void fastjsonBeansAndListsGiveNullOnBadJson() {
        assertTrue(ParseJson.json2Beans(CITIES, ResultBean.class).isSuccess());
        assertNull(ParseJson.json2Beans("{\"status\":", ResultBean.class));
        // The list keeps its input order, so the second element holds status "2".
        List<ResultBean> list = ParseJson.json2BeansList("[{\"status\":\"1\"},{\"status\":\"2\"}]", ResultBean.class);
        assertEquals("2", list.get(1).getStatus());
        assertNull(ParseJson.json2BeansList("[{", ResultBean.class));
    }
}
