/*
 * Checks controller.utils helpers: SharedAction's sharing with and without a handler for the
 * messaging package, SharedPreferenceBible's notes keyed by book and chapter,
 * SharedPreferenceMensage's saved message list, and MyWorker's result. A plain Application
 * replaces the app's own, so its start does not run and the stored lists begin empty in each test.
 */
package app.elradex.catecismobr.controller.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import app.elradex.catecismobr.R;
import app.elradex.catecismobr.data.model.Bible;
import app.elradex.catecismobr.data.model.Book;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilsTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Builds only the key fields and the note text; a null subtitle marks a lookup by book and
     * chapter.
     */
    private static Bible note(String book, int chapter, String subtitle) {
        Bible b = new Bible();
        b.setBook(book); b.setChapter(chapter); b.setSubtitle(subtitle);
        return b;
    }

    @Test
    public void sharedGoesToWhatsAppElseToastAndChooser() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // The constructor gives the static shared() the activity it starts from, so it must run
        // before that call.
        new SharedAction(a);
        // With no handler for the messaging package, shared() shows a toast and opens a chooser
        // titled with the shared string.
        SharedAction.shared("Paz");
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(a.getString(R.string.shared), chooser.getStringExtra(Intent.EXTRA_TITLE));
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // Shared text is the message, a blank line and the app name, ending with the review URL
        // constant plus the package.
        assertTrue(text.startsWith("Paz\n\n" + a.getString(R.string.app_name)));
        assertTrue(text.endsWith(SharedAction.URL_AVALIACE + "app.elradex.catecismobr"));
        assertEquals(a.getString(R.string.share_whatsapp), ShadowToast.getTextOfLatestToast());

        ComponentName wa = new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker");
        shadowOf(a.getPackageManager()).addActivityIfNotPresent(wa);
        // Once an activity in that package handles ACTION_SEND for text/plain, the same call
        // starts it directly with the same text.
        shadowOf(a.getPackageManager()).addIntentFilterForActivity(wa, new IntentFilter(Intent.ACTION_SEND, "text/plain"));
        SharedAction.shared("Paz");
        Intent sent = shadowOf(a).getNextStartedActivity();
        assertEquals(wa, sent.getComponent());
        assertEquals(text, sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void bibleNotes() {
        SharedPreferenceBible p = new SharedPreferenceBible();
        // Updating a key that is not stored adds nothing, so the lookup below still gives "".
        p.updateList(ctx, note("Gn", 1, "z"));
        assertEquals("", p.selectList(ctx, note("Gn", 1, null)));
        p.addList(ctx, note("Gn", 1, "a"));
        // A second note for Gn 1 is kept as its own entry, so three are stored.
        p.addList(ctx, note("Gn", 1, "b"));
        p.addList(ctx, note("Ex", 2, "c"));
        assertEquals(3, p.loadFavorites(ctx).size());
        // Update replaces the Ex 2 note, c becoming d.
        p.updateList(ctx, note("Ex", 2, "d"));
        assertEquals("d", p.selectList(ctx, note("Ex", 2, null)));
        // With two Gn 1 entries the lookup gives the first, a; an unknown key gives "".
        assertEquals("a", p.selectList(ctx, note("Gn", 1, null)));
        assertEquals("", p.selectList(ctx, note("Ex", 3, null)));
        // Removal by book and chapter drops both Gn 1 entries, leaving only Ex.
        p.removeList(ctx, note("Gn", 1, null));
        List<Bible> left = p.loadFavorites(ctx);
        assertEquals(1, left.size());
        assertEquals("Ex", left.get(0).getBook());
    }

    @Test
    public void messages() {
        SharedPreferenceMensage p = new SharedPreferenceMensage();
        // Before any save the list is null, not empty.
        assertNull(p.loadFavorites(ctx));
        p.addList(ctx, new Book("Paz", "x", "y"));
        p.addList(ctx, new Book("Luz", "x", "y"));
        List<Book> saved = p.loadFavorites(ctx);
        // Entries come back in save order, with all three Book fields.
        assertEquals("Paz", saved.get(0).getBook());
        assertEquals("y", saved.get(0).getCap());
        assertEquals("Luz", saved.get(1).getBook());
        // Removal matches a new Book with equal fields, leaving Luz.
        p.removeList(ctx, new Book("Paz", "x", "y"));
        saved = p.loadFavorites(ctx);
        assertEquals(1, saved.size());
        assertEquals("Luz", saved.get(0).getBook());
    }

    @Test
    public void workerSucceeds() {
        // Parameters built by hand: empty input, no tags, run attempt 0 and nulls for the rest;
        // doWork needs only these and the context.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, null, null, null, null, null);
        assertEquals(ListenableWorker.Result.success(), new MyWorker(ctx, params).doWork());
    }
}
