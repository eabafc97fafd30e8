/*
 * Tests for the HTTP and socket paths, each started from a launched app so that requests reach the
 * local API server and platform. Results come back through a callback that stores the bean in a
 * field, and failures come back as toasts, so each test polls the main looper through waitFor
 * until a result or a toast appears. JUnit makes a new instance per test, so the stored result
 * starts out null in every test.
 */
package com.tortavio.net;

import static com.tortavio.AppTestSupport.launch;
import static com.tortavio.AppTestSupport.setPlatformIp;
import static com.tortavio.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.tortavio.ankangtong.R;
import com.tortavio.entity.CityAreaResult;
import com.tortavio.entity.HomeMenuResult;
import com.tortavio.entity.ResultBean;
import com.tortavio.net.socket.SocketThread;
import com.tortavio.presenter.HomePresenter;
import com.tortavio.presenter.interfaces.ResultBeanCallBack;

import net.tsz.afinal.http.AjaxParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HttpDataTest {

    private ResultBean result;
    /**
     * Stores whatever bean is delivered, so null afterwards means the callback was never called.
     */
    private final ResultBeanCallBack callBack = new ResultBeanCallBack() {
        @Override
        public void getResult(ResultBean bean) {
            result = bean;
        }
    };

    /**
     * Polls until the latest toast shows the given string resource, or fails after the timeout in
     * waitFor.
     */
    private static void waitForToast(int stringId) throws InterruptedException {
        String text = RuntimeEnvironment.getApplication().getString(stringId);
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void menuResultReachesTheCallbackBehindAProgressDialog() throws Exception {
        launch();
        HomePresenter.getInstance().getMenu(callBack);
        // The progress dialog has to be showing while the request is still pending, before the
        // looper has run.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        waitFor(() -> result != null);
        assertTrue(result instanceof HomeMenuResult);
        assertTrue(result.isSuccess());
        // Once the result has arrived, the dialog is hidden again.
        assertFalse(progress.isShowing());
    }

    @Test
    public void httpFailureToastsNetworkError() throws Exception {
        launch();
        // This path does not exist on the server, so the request fails at the HTTP level.
        HttpData.getInstance().getData("remote/missing", ResultBean.class, callBack);
        waitForToast(R.string.network_error);
        // On failure the dialog is still dismissed and the callback is not called.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(result);
    }

    @Test
    public void failedStatusToastsItsCodeText() throws Exception {
        launch();
        // A null city makes the server answer with a failed status, and the toast shows the text
        // kept for that status code.
        HomePresenter.getInstance().getDistrictByCity(null, callBack);
        waitForToast(R.string.code_0);
        assertNull(result);
    }

    @Test
    public void postedRequestReachesTheServerAndItsResultComesBack() throws Exception {
        launch();
        AjaxParams params = new AjaxParams();
        // Type 3 with GET_CITY asks for the list of cities, and the second entry is checked.
        params.put("type", "3");
        HttpData.getInstance().postData(HttpAPI.GET_CITY, params, CityAreaResult.class, callBack);
        waitFor(() -> result != null);
        assertEquals("青岛市", ((CityAreaResult) result).getT().get(1).getName());
    }

    @Test
    public void platformFailureReachesTheUserThroughTheHandler() throws Exception {
        launch();
        // Nothing listens at this address, so the socket send fails with a ConnectException.
        setPlatformIp("127.0.0.2");
        SocketThread.getInstance().sendMessage("{}");
        // String.valueOf turns a null toast text, before any toast has appeared, into "null", so
        // the check does not throw while it waits.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("ConnectException"));
    }
}
