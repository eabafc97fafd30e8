/*
 * Posts to the local stub API server. It checks that BaseHttpInvoke gives one callback the status
 * code together with either the body or the error message.
 */
package cn.ellafen.library.net;

import static com.tortavio.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.loopj.android.http.RequestParams;
import com.tortavio.entity.ResultBean;
import com.tortavio.net.HttpAPI;
import com.tortavio.stubs.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryNetTest {

    private int code;
    private String data;

    private void post(String path) throws Exception {
        // The port comes from the api.port system property.
        ApiServer.start(Integer.getInteger("api.port"));
        data = null;
        RequestParams params = new RequestParams();
        params.put("type", "3");
        BaseHttpInvoke.post(HttpAPI.ANKANGTONG_IP + "remote/" + path, params,
                (responsecode, responsedata) -> {
                    code = responsecode;
                    // String.valueOf turns a null body into text, so the wait below ends once the
                    // callback runs.
                    data = String.valueOf(responsedata);
                });
        waitFor(() -> data != null);
    }

    @Test
    public void postedBodyOrErrorMessageReachesTheCallbackAndParses() throws Exception {
        post("getCity");
        assertEquals(200, code);
        assertTrue(data.contains("济南市"));
        assertEquals("1", BaseParseJson.fromJson(data, ResultBean.class).getStatus());

        post("missing");
        assertEquals(404, code);
        // For an error, the callback data is the status message.
        assertEquals("Not Found", data);
    }
}
