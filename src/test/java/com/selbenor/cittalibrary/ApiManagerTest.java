/*
 * Drives ApiManager.createCall against a local MockWebServer and checks which of the three
 * listener callbacks fires for a body, an error status, an empty 204 and an unreachable server.
 * Each test builds a fresh Retrofit for the server's URL, waits on a latch for exactly one
 * callback, and returns the string that callback recorded. The server is shut down after every
 * test, including the one that already shut it down.
 */
package com.selbenor.cittalibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selbenor.cittalibrary.network.ApiManager;
import com.selbenor.cittalibrary.network.ApiResponseListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;

@RunWith(RobolectricTestRunner.class)
public class ApiManagerTest {
    /**
     * A new server per test instance, since JUnit creates one instance for each test method.
     */
    private final MockWebServer server = new MockWebServer();

    interface Api {
        @GET("items")
        Call<ResponseBody> items();
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    /** Runs the call through ApiManager and returns the one outcome it reports. */
    private String outcome(MockResponse response) throws Exception {
        // Queued before start so the first request receives it; a null response means nothing is
        // queued.
        if (response != null) {
            server.enqueue(response);
        }
        server.start();
        // Shutting down straight after start leaves a URL whose port no longer listens, so the
        // request fails to connect and must reach onFailureResponse.
        if (response == null) {
            server.shutdown();
        }
        // No converter factory is added, so the interface can only return the raw ResponseBody.
        Api api = new Retrofit.Builder().baseUrl(server.url("/")).build().create(Api.class);
        // The anonymous listener cannot assign a local variable, so it writes into this
        // one-element array instead.
        String[] result = new String[1];
        // Holds the test until one callback has stored a result; if none fires in ten seconds,
        // await returns false and the assertTrue fails rather than hanging.
        CountDownLatch latch = new CountDownLatch(1);
        ApiManager.createCall(api.items(), "items", new ApiResponseListener() {
            public void onSuccessResponse(String endPoint, Object responseObject) {
                try {
                    // Reads the body text so the expected string can include it, as in success
                    // items [1,2].
                    result[0] = "success " + endPoint + " " + ((ResponseBody) responseObject).string();
                } catch (IOException e) {
                    result[0] = e.toString();
                }
                latch.countDown();
            }

            public void onErrorResponse(String endPoint) {
                result[0] = "error " + endPoint;
                latch.countDown();
            }

            public void onFailureResponse(String endPoint) {
                result[0] = "failure " + endPoint;
                latch.countDown();
            }
        });
        assertTrue(latch.await(10, TimeUnit.SECONDS));
        return result[0];
    }

    @Test
    public void successWithBodyReachesOnSuccess() throws Exception {
        assertEquals("success items [1,2]", outcome(new MockResponse().setBody("[1,2]")));
    }

    @Test
    public void errorStatusReachesOnError() throws Exception {
        assertEquals("error items", outcome(new MockResponse().setResponseCode(500)));
    }

    @Test
    public void successWithoutBodyReachesOnError() throws Exception {
        // A 204 carries no body, so Retrofit hands back a null body and the call is expected to
        // reach onErrorResponse despite the success status.
        assertEquals("error items", outcome(new MockResponse().setResponseCode(204)));
    }

    @Test
    public void unreachableServerReachesOnFailure() throws Exception {
        assertEquals("failure items", outcome(null));
    }
}
