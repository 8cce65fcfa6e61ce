/*
 * Tests the transaction history screen and HistoryAdapter under Robolectric against the backend
 * replacement. One test follows the profile tab to the list after a redemption and reads the rows.
 * One binds a single holder to four rows in turn to check that status and colour reset on each
 * bind. Two cover an empty history and a session the backend no longer knows. The helpers build a
 * bound row outside any layout and resolve colour ids.
 */
package com.data.sathi;

import static com.data.sathi.WalletTest.message;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.data.sathi.activities.MainActivity;
import com.data.sathi.activities.TransectionsActivity;
import com.data.sathi.adapter.HistoryAdapter;
import com.data.sathi.network.response.HistoryResponse;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import stubs.backend.BackendServer;

public class HistoryTest extends AppTest {

    @Test
    public void transactionsRowListsCreditsAndTheRedemption() throws IOException {
        // Starts from WalletTest.openAppWith55 for this account. It then posts a redemption of 50
        // to a mobile number straight to the backend with the session token, so the history gains
        // a debit row.
        MainActivity main = WalletTest.openAppWith55("ravi@example.com");
        WalletTest.post("redeemCredits.php", pref().getToken(), "mobile", "9876543210", "amount", "50");

        WalletTest.profileTab(main).getView().findViewById(R.id.transactions).performClick();
        // next checks that the click started TransectionsActivity and builds that activity from
        // the same intent.
        TransectionsActivity history = next(main, TransectionsActivity.class);
        RecyclerView list = history.findViewById(R.id.recycler);
        // The adapter is set only once the history answer arrives, and await runs the main looper
        // until then.
        await(() -> list.getAdapter() != null);

        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(9, list.getAdapter().getItemCount()); // newest first: redemption, 5 referrals, 3 offers
        View redemption = row(list, 0);
        // Row 0 is the debit: type 0 shows "- ₹" in red, extra fills mob, and a completed value
        // other than 1 or 2 shows the pending label.
        assertEquals("- ₹ 50", text(redemption, R.id.amount));
        assertEquals(color(R.color.red), ((TextView) redemption.findViewById(R.id.amount)).getCurrentTextColor());
        assertEquals("9876543210", text(redemption, R.id.mob));
        assertEquals(View.VISIBLE, redemption.findViewById(R.id.pending).getVisibility());
        assertEquals(history.getString(R.string.pending), text(redemption, R.id.pending));
        // Rows 1 and 8 sample both ends of the credit rows, a 5 and a 10. Credits show "+ ₹" in
        // green and hide the bottom block, which holds the mobile and status.
        for (int i : new int[]{1, 8}) {
            View credit = row(list, i);
            assertEquals(i == 1 ? "+ ₹ 5" : "+ ₹ 10", text(credit, R.id.amount));
            assertEquals(color(R.color.green), ((TextView) credit.findViewById(R.id.amount)).getCurrentTextColor());
            assertEquals(View.GONE, credit.findViewById(R.id.bottom).getVisibility());
        }
    }

    @Test
    public void aRecycledRowShowsOnlyItsOwnStatusAndColour() {
        // The common tail of each JSON row. Gson's lenient parsing accepts the unquoted keys and
        // single quotes.
        String at = ",created_at:'2024-01-01 10:00:00'}";
        // Four rows: a is a successful debit, b a canceled debit, c a credit and d a pending
        // debit. They are ordered so that each bind has to undo what the previous one set.
        HistoryResponse rows = new Gson().fromJson("{data:[{tid:'a',type:0,amount:'60',extra:'9876543210',completed:1" + at
                + ",{tid:'b',type:0,amount:'70',extra:'9123456789',completed:2" + at + ",{tid:'c',type:1,amount:'10',completed:1" + at
                + ",{tid:'d',type:0,amount:'80',extra:'9000000000',completed:0" + at + "]}", HistoryResponse.class);
        HistoryAdapter adapter = new HistoryAdapter(RuntimeEnvironment.getApplication(), rows.getData());
        // One holder is reused for every position, as recycling would do; a plain FrameLayout
        // serves as the parent.
        HistoryAdapter.ViewHolder holder = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);

        adapter.bindViewHolder(holder, 0);
        // completed 1 shows the success view and hides the pending one.
        assertEquals(View.VISIBLE, holder.success.getVisibility());
        assertEquals(View.GONE, holder.pending.getVisibility());
        adapter.bindViewHolder(holder, 1);
        assertEquals("9123456789", holder.mob.getText().toString());
        // After row a, success must be hidden again, and the canceled status reuses the pending
        // view with its own text.
        assertEquals(View.GONE, holder.success.getVisibility());
        assertEquals(View.VISIBLE, holder.pending.getVisibility());
        assertEquals("Canceled", holder.pending.getText().toString());
        adapter.bindViewHolder(holder, 2);
        // The credit after a canceled debit must turn the amount green and hide the bottom block.
        assertEquals(color(R.color.green), holder.amount.getCurrentTextColor());
        assertEquals(View.GONE, holder.bottom.getVisibility());
        adapter.bindViewHolder(holder, 3);
        // The pending debit after a credit must bring back red and the bottom block, and relabel
        // the pending view as Pending.
        assertEquals("- ₹ 80", holder.amount.getText().toString());
        assertEquals(color(R.color.red), holder.amount.getCurrentTextColor());
        assertEquals(View.VISIBLE, holder.bottom.getVisibility());
        assertEquals("Pending", holder.pending.getText().toString());
    }

    @Test
    public void withoutRowsItSaysSoAndClosesOnOk() {
        // Relies on a freshly signed-in account having no history rows on the backend replacement.
        signedIn("new@example.com");
        TransectionsActivity history = Robolectric.buildActivity(TransectionsActivity.class).setup().get();
        // The activity is built directly rather than through next, and await waits until its alert
        // dialog appears.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();

        assertEquals(history.getString(R.string.no_history_found), message(dialog));
        // The screen stays open until OK is tapped. The click handler finishes it once the looper
        // runs.
        assertFalse(history.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(history.isFinishing());
    }

    @Test
    public void withoutSessionItSaysNotAuthorised() {
        signedIn("new@example.com");
        BackendServer.reset(); // the in-memory backend restarts and forgets the session
        TransectionsActivity history = Robolectric.buildActivity(TransectionsActivity.class).setup().get();
        // Waits for any toast, then checks that it is the not-authorised message.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(history.getString(R.string.you_are_not_authorised), ShadowToast.getTextOfLatestToast());
    }

    /** The row the list shows at a position, bound as the list binds it. */
    private static View row(RecyclerView list, int position) {
        // Creates and binds a holder with view type 0, without layout. Any position can then be
        // read even if it is off screen.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static int color(int id) {
        // Resolves the colour id to the int that getCurrentTextColor returns, so the two can be
        // compared directly.
        return ContextCompat.getColor(RuntimeEnvironment.getApplication(), id);
    }
}
