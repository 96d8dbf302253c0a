/*
 * Tests FareMediumFragment hosted alone in a plain AppCompatActivity. TestSession is reset before
 * each test, and a user is signed in before the fragment opens. texts walks the view tree
 * depth-first and keeps only TextViews that are on screen, so each expected list follows screen
 * order: card name, card id, passes, then stored value. One test covers a user with two cards; the
 * other covers a user with none.
 */
package co.tallato.use_tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import co.tallato.R;
import co.tallato.TestSession;

@RunWith(RobolectricTestRunner.class)
public class FareMediumFragmentTest {

    @Before
    public void setUp() {
        TestSession.reset();
    }

    private static FareMediumFragment open() {
        // A bare AppCompatActivity is enough as a host; the fragment goes into
        // android.R.id.content.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FareMediumFragment fragment = new FareMediumFragment();
        // commitNow attaches the fragment synchronously. idle then runs the posted work that fills
        // the list.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /** The texts on screen, in order. */
    private static List<String> texts(View view, List<String> into) {
        // isShown is false if this view or any ancestor is not visible, so texts inside hidden
        // sections are skipped. A parent is recorded before its children, in child order.
        if (view instanceof TextView && view.isShown()) into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    @Test
    public void listsTheUsersFareMediaWithTheirContentsAndBackLeaves() {
        TestSession.signIn("rider@example.com", "Secret123");
        FareMediumFragment fragment = open();
        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerViewFareMedia);
        assertEquals(2, list.getAdapter().getItemCount());
        List<String> texts = texts(list, new ArrayList<>());
        // Passes on a card are joined with ", ". A card with no passes shows a message in their
        // place.
        assertEquals(List.of("Work card", "ID 6018 0000 0001", "Monthly Pass, 10-Ride Ticket", "Stored value: $12.50",
                "Spare card", "ID 6018 0000 0002", "No passes on this card", "Stored value: $0.00"), texts);
        // The fragment reports the back press as handled.
        assertTrue(fragment.onBackPressed());
    }

    @Test
    public void aUserWithoutFareMediaSeesTheEmptyState() {
        TestSession.signIn("commuter@example.com", "Train456");
        FareMediumFragment fragment = open();
        // This user has no fare media, so the empty-state text is shown instead.
        assertTrue(texts(fragment.requireView(), new ArrayList<>()).contains("No cards yet"));
    }
}
