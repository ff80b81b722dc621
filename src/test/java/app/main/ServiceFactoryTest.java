/*
 * ServiceFactory chooses its behaviour from an integer code, and the same code means different
 * things in each method. create builds components from a ComponentContainer, and parse decodes
 * JSON into report types. apply runs queries, maps cursors and errors, or encodes a report. For
 * example, code 0 yields a scheduled executor from create but report bytes from apply, and code 3
 * gives the UI executor from create but transport contexts from apply.
 */
package app.main;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.JsonReader;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.concurrent.UiExecutor;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.platforminfo.LibraryVersion;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import crashlytics.BinaryImage;
import crashlytics.EventThread;
import crashlytics.Report;
import crashlytics.ReportFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.StringReader;
import java.util.*;
import java.util.concurrent.ScheduledExecutorService;

@RunWith(RobolectricTestRunner.class)
public class ServiceFactoryTest {
    private static Object parse(int kind, String json) throws IOException {
        // Single quotes are swapped for double quotes so the JSON can be written inside Java
        // strings without escapes.
        return new ServiceFactory(kind).parse(new JsonReader(new StringReader(json.replace('\'', '"'))));
    }

    private static void assertMissing(int kind, String json, String message) throws IOException {
        // assertThrows returns the thrown exception, whose message lists the missing properties.
        assertEquals(message, assertThrows(IllegalStateException.class, () -> parse(kind, json)).getMessage());
    }

    @Test
    public void componentFactoriesBuildFromTheContainer() {
        Context app = RuntimeEnvironment.getApplication();
        LibraryVersion version = new LibraryVersion("kotlin", "1.9");
        ComponentContainer container = new ComponentContainer(app, version);
        ScheduledExecutorService background = (ScheduledExecutorService) new ServiceFactory(0).create(container);
        // Code 2 yields a different executor from code 0.
        assertNotSame(background, new ServiceFactory(2).create(container));
        assertSame(UiExecutor.INSTANCE, new ServiceFactory(3).create(container));
        assertSame(app, ((FirebaseSessionsRegistrar) new ServiceFactory(12).create(container)).context);
        DefaultUserAgentPublisher publisher = (DefaultUserAgentPublisher) new ServiceFactory(6).create(container);
        assertEquals(Collections.singleton(version), publisher.entries);
        // Two publishers built from the same container share one registrar.
        assertSame(publisher.registrar, ((DefaultUserAgentPublisher) new ServiceFactory(6).create(container)).registrar);
        List components = Collections.singletonList("c");
        // processRegistrar hands back the registrar's own list instance.
        assertSame(components, new ServiceFactory(0).processRegistrar(() -> components));
    }

    @Test
    public void decodesFilesAndNamesMissingFields() throws IOException {
        // The unknown x array is skipped, and contents arrives base64-encoded and comes out as raw
        // bytes.
        ReportFile file = (ReportFile) parse(20, "{'contents':'aGk=','x':[1],'filename':'log'}");
        assertEquals("log", file.filename);
        assertEquals("hi", new String(file.contents, UTF_8));
        // The message names every missing property, filename before contents, separated by spaces.
        assertMissing(20, "{}", "Missing required properties: filename contents");
        assertMissing(23, "{'buildId':'b'}", "Missing required properties: arch libraryName");
    }

    @Test
    public void decodesThreadsWithFramesAndBinaryImages() throws IOException {
        // Each frame comes back as a map keyed by its JSON field names.
        EventThread thread = (EventThread) parse(24, "{'name':'main','importance':4,'frames':[{'pc':16,'symbol':'run'}]}");
        assertEquals("main 4 16", thread.name + " " + thread.importance + " " + ((Map) thread.frames.get(0)).get("pc"));
        BinaryImage image = (BinaryImage) parse(25, "{'baseAddress':4096,'size':512,'name':'libapp.so','uuid':'dXVpZA=='}");
        assertEquals("4096 512 libapp.so uuid", image.baseAddress + " " + image.size + " " + image.name + " " + image.uuid);
    }

    @Test
    public void queriesTheEventStore() {
        // A null path gives an in-memory database that disappears on close.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER, extras TEXT)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER, payload BLOB)");
        // Two contexts go in, but only context 1 has events.
        db.execSQL("INSERT INTO transport_contexts VALUES (?, ?, ?, ?), (?, ?, ?, ?)", new Object[]{1, "cct", 2, "AQI=", 2, "idle", 0, null});
        db.execSQL("INSERT INTO events (context_id, payload) VALUES (?, ?), (?, ?)", new Object[]{1, new byte[]{1, 2, 3}, 1, new byte[]{4, 5}});
        // The test expects only the cct context back, with priority 2 read as HIGHEST and the
        // base64 extras decoded to the bytes 1 and 2.
        List contexts = (List) new ServiceFactory(3).apply(db);
        TransportContext context = (TransportContext) contexts.get(0);
        assertEquals(1, contexts.size());
        assertEquals("cct HIGHEST", context.backendName + " " + context.priority);
        assertArrayEquals(new byte[]{1, 2}, context.extras);
        Cursor blobs = db.rawQuery("SELECT payload FROM events ORDER BY _id", null);
        // Code 11 concatenates the payload blobs in cursor order: three bytes then two bytes give
        // five.
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5}, (byte[]) SQLiteEventStore.tryWithCursor(blobs, new ServiceFactory(11)));
        Cursor none = db.rawQuery("SELECT _id FROM events WHERE context_id = ?", new String[]{"2"});
        // On an empty cursor, code 5 yields 0 and code 10 yields null, while code 8, run through
        // tryWithCursor, yields false.
        assertEquals(0L, new ServiceFactory(5).apply(none));
        assertNull(new ServiceFactory(10).apply(none));
        assertEquals(false, SQLiteEventStore.tryWithCursor(none, new ServiceFactory(8)));
        // Code 6 turns an InterruptedException into a SynchronizationException about timing out on
        // the lock.
        assertEquals("Timed out while trying to acquire the lock.",
                assertThrows(SynchronizationException.class, () -> new ServiceFactory(6).apply(new InterruptedException())).getMessage());
        db.close();
    }

    @Test
    public void encodesTheReportAsJson() {
        Report report = new Report("18.6", "app", 4, Collections.singletonList(new ReportFile("log", "hi".getBytes(UTF_8))));
        // Fields come out in the order sdkVersion, gmpAppId, platform, files, and each file's
        // contents is base64-encoded.
        assertEquals("{\"sdkVersion\":\"18.6\",\"gmpAppId\":\"app\",\"platform\":4,\"files\":[{\"filename\":\"log\",\"contents\":\"aGk=\"}]}",
                new String((byte[]) new ServiceFactory(0).apply(report), UTF_8));
    }
}
