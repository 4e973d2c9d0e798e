/*
 * Drives the app's request layer end to end against the stub server, through the request method of
 * a logged-in demo activity, and checks the outcome in server state and in the UI (toasts, started
 * activities). Answers arrive asynchronously, so each callback stores its result in an atomic
 * holder that the test waits on. The session tests clear the server's session map to force the
 * lost-session path. What happens next depends on whether a token was saved with a gesture pattern
 * beforehand and whether the server still accepts it. The last test reads back the statistics file
 * that the request counter writes.
 */
package solmero.com;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.solmero.lender.DRApplication;
import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.LoanDetail;
import com.solmero.lender.net.api_v2.content.UserProfile;
import com.solmero.lender.ui.account.AccountLoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.android.volley.toolbox.RequestStatisticsUtil;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.AccessTokenRequest;
import unnamed.LoanDetailRequest;
import unnamed.PatternCell;
import unnamed.UserProfileRequest;

/** X9 and X10: API requests, their mapping and error path, the silent re-login and the call statistics. */
public class NetworkTest extends AppTestBase {

    @Test
    public void answerMapsIntoItsContentClassAndAnErrorEnvelopeShowsItsMessage() {
        // The cast gives access to request, which every test here uses to send API calls from the
        // logged-in home screen.
        BaseFragmentActivity home = (BaseFragmentActivity) loginAsDemo();
        AtomicReference<LoanDetail> detail = new AtomicReference<>();
        // The callback keeps only the mapped content object, so a null holder means no success
        // callback has run yet.
        home.request(new LoanDetailRequest(5000001), r -> detail.set(r.getData()));
        waitUntil(() -> detail.get() != null);
        assertEquals(5000001, detail.get().getLoanInfo().getLoanId());
        // The verified labels come back as a String array and are compared in order.
        assertArrayEquals(new String[] {"身份认证", "收入认证"}, detail.get().getMetadataInfo().getVerified());

        AtomicReference<LoanDetail> none = new AtomicReference<>();
        // Loan id 1 is expected to be unknown to the server: the error envelope surfaces as a
        // toast with the server's message, and the success callback never runs, so the holder
        // stays null.
        home.request(new LoanDetailRequest(1), r -> none.set(r.getData()));
        waitUntil(() -> "借款不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(none.get());
    }

    @Test
    public void aLostSessionLogsInAgainWithTheStoredTokenAndRetriesUnlessTheTokenIsRevoked() throws Exception {
        BaseFragmentActivity home = (BaseFragmentActivity) loginAsDemo();
        // What setting a gesture does: fetch the access token and keep it under the pattern.
        AtomicReference<String> token = new AtomicReference<>();
        // The token arrives in the answer's data; a non-null value is the only sign that the
        // asynchronous call has finished.
        home.request(new AccessTokenRequest(), r -> token.set(r.getData().getAccessToken()));
        waitUntil(() -> token.get() != null);
        // Any four-cell pattern serves; it only keys the saved token.
        List<PatternCell> pattern = Arrays.asList(PatternCell.of(0, 0), PatternCell.of(1, 1), PatternCell.of(2, 2), PatternCell.of(2, 1));
        app().getServiceManager().saveToken(token.get(), pattern);
        // The static list is set to the same pattern as the saved token, matching the state a
        // gesture setup produces.
        DRApplication.registeredItems = pattern;

        // Dropping every server session makes the next call fail as unauthenticated, which starts
        // the re-login.
        server.state().sessions.clear();
        AtomicReference<APIResponse<UserProfile>> profile = new AtomicReference<>();
        home.request(new UserProfileRequest(), profile::set);
        waitUntil(() -> profile.get() != null);
        assertEquals(1001, profile.get().getData().getAid());
        // Aid 1001 is the demo user; a fresh server session for it shows that the app logged in
        // again with the stored token before the retried call answered.
        assertTrue(server.state().sessions.values().stream().anyMatch(s -> s.aid == 1001));

        // A token the server no longer takes sends the user to log in for a new one.
        server.state().users.get(1001L).accessToken = "revoked";
        server.state().sessions.clear();
        // Earlier started activities are cleared, so the next one peeked is the one this request
        // causes.
        shadowOf(home).clearNextStartedActivities();
        home.request(new UserProfileRequest(), r -> { });
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(AccountLoginActivity.class.getName(), login.getComponent().getClassName());
        // requestToken marks a login started to obtain a new token; the plain lost-session case in
        // the next test does not check it.
        assertTrue(login.getBooleanExtra("requestToken", false));
    }

    @Test
    public void aLostSessionWithoutATokenOpensLogin() {
        BaseFragmentActivity home = (BaseFragmentActivity) loginAsDemo();
        shadowOf(home).clearNextStartedActivities();
        // This test saves no token, so the lost session leads straight to the login screen.
        server.state().sessions.clear();
        home.request(new UserProfileRequest(), r -> { });
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(AccountLoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void apiCallsAreCountedPerPathAndFlushedToTheStatisticsFile() {
        BaseFragmentActivity home = (BaseFragmentActivity) loginAsDemo();
        AtomicInteger answers = new AtomicInteger();
        // Waiting for ten callbacks requires all ten loan ids, 5000001 to 5000010, to answer with
        // data, because an error answer skips the callback, as the first test shows.
        for (int i = 0; i < 10; i++) home.request(new LoanDetailRequest(5000001 + i), r -> answers.incrementAndGet());
        waitUntil(() -> answers.get() == 10);
        // The file exists only once the counts have been flushed.
        File file = new File(app().getFilesDir(), "api_statistics");
        assertTrue(file.exists());

        // The next process start reads what was flushed.
        RequestStatisticsUtil.initialize(app());
        RequestStatisticsUtil.Statistics saved = RequestStatisticsUtil.getSavedStatistics();
        // Counts are keyed by the path template with {loanId} left unfilled, so all ten ids share
        // one entry.
        long count = saved.getRequestCountMap().get("api/v2/loans/{loanId}");
        // The range accepts any count from 1 to 10, so the test does not fix how many calls were
        // recorded before the flush.
        assertTrue(count >= 1 && count <= 10);
        assertTrue(saved.getRequestAmountMap().containsKey("api/v2/loans/{loanId}"));
        // Loading consumes the file: once it has been read, it is gone.
        assertTrue(!file.exists());
    }
}
