/*
 * Serves as the factory and callback object for several Firebase and data-transport hooks. create
 * supplies executors and registrar components. parse reads crash-report JSON objects and checks
 * that their required keys are present. apply runs event-store steps on a database, a cursor, an
 * error or a report. Some branches build another ServiceFactory with a different kind for nested
 * work, as parse kind 24 does for frames and apply kind 3 does for its cursor. processRegistrar,
 * handle and onFailure ignore kind.
 */
package app.main;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.JsonReader;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportContextBuilder;
import com.google.android.datatransport.runtime.scheduling.persistence.Function;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentMarker;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.concurrent.UiExecutor;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.inject.DeferredHandler;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar;
import com.google.firebase.platforminfo.LibraryVersion;
import com.google.firebase.platforminfo.PlatformInfoMarker;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import crashlytics.BinaryImageBuilder;
import crashlytics.BuildIdMapping;
import crashlytics.EventThreadBuilder;
import crashlytics.ObjectParser;
import crashlytics.Report;
import crashlytics.ReportEncoder;
import crashlytics.ReportFile;
import crashlytics.ReportFileBuilder;
import crashlytics.ReportJsonTransform;
import support.MergedHelpers;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

/**
 * One class serves many interfaces, and kind picks the branch inside each method. The numbers are
 * independent per method: kind 3 returns UiExecutor.INSTANCE in create() but runs a query in apply().
 */
public final class ServiceFactory implements ComponentFactory, Function, ObjectParser, PlatformInfoMarker, ComponentMarker, DeferredHandler, ComponentRegistrarProcessor, OnFailureListener {
    /**
     * Fixed at construction. The values used here are 0 to 6 in create, 3 to 11 in apply and 19 to
     * 26 in parse, and the default branch of each method takes every other value.
     */
    public final int kind;
    public ServiceFactory(int r) {
        kind=r;
    }
    /**
     * Kinds 0 to 2 pick one of three shared executors and 3 the UI executor. Kinds 4 and 5
     * delegate to the transport and installations registrars, 6 builds a user-agent publisher, and
     * any other kind builds the sessions component.
     */
    public Object create(ComponentContainer container) {
        switch (kind){
            case 0:
                return (ScheduledExecutorService) ExecutorsRegistrar.BACKGROUND_EXECUTOR.get();
            case 1:
                return (ScheduledExecutorService) ExecutorsRegistrar.LITE_EXECUTOR.get();

            case 2:
                return (ScheduledExecutorService) ExecutorsRegistrar.BLOCKING_EXECUTOR.get();

            case 3:
                return UiExecutor.INSTANCE;
            case 4:
                return TransportRegistrar.createComponent(container);

            case 5:
                return FirebaseInstallationsRegistrar.createComponent(container);

            case 6:
                // Collects every LibraryVersion registered in the container for the publisher.
                Set entries= container.setOf(LibraryVersion.class);
                // lazily created shared instance
                GlobalLibraryVersionRegistrar instance = GlobalLibraryVersionRegistrar.instance;
                // Double-checked locking: the unlocked read skips the lock once an instance
                // exists, and the second read inside the lock stops two threads from each creating
                // one.
                if (instance == null) {
                    synchronized (GlobalLibraryVersionRegistrar.class) {
                        instance = GlobalLibraryVersionRegistrar.instance;
                        if (instance == null) {
                            instance = new GlobalLibraryVersionRegistrar(0);
                            GlobalLibraryVersionRegistrar.instance = instance;
                        }
                    }
                }
                return new DefaultUserAgentPublisher(entries, instance);
            default: return FirebaseSessionsRegistrar.createComponent(container);
        }
    }

    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        // Returns the registrar's components unchanged, with no filtering.
        return componentRegistrar.getComponents();
    }

    public void handle(Provider deferred) {

    }

    public void onFailure(Exception e) {

    }
    public Object parse(JsonReader jsonReader) throws IOException {
        switch (kind){
            case 19:
                // Kinds 19, 21, 22 and 26 delegate to ReportJsonTransform; 21 and 22 both read a
                // custom attribute.
                return ReportJsonTransform.parseObject(jsonReader);

            case 20: {
                // Only the filename and contents keys are read. The value of every other key is
                // skipped whole, nested objects included.
                ReportFileBuilder builder = new ReportFileBuilder(26, 0);
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    if (!nextName.equals("filename")) {
                        if (!nextName.equals("contents")) {
                            jsonReader.skipValue();
                        } else {
                            // Text that is not valid Base64 throws IllegalArgumentException.
                            byte[] decode = Base64.decode(jsonReader.nextString(), Base64.NO_WRAP);
                            if (decode == null) {
                                throw new NullPointerException("Null contents");
                            }
                             builder.contents = decode;
                        }
                    } else {
                        String nextString = jsonReader.nextString();
                        if (nextString == null) {
                            throw new NullPointerException("Null filename");
                        }
                         builder.filename = nextString;
                    }
                }
                jsonReader.endObject();
                // Missing keys are gathered into one message: if neither is present, the error
                // reads "Missing required properties: filename contents".
                String str =  "";
                if (builder.filename == null) {
                    str = " filename";
                }
                if (builder.contents == null) {
                    str = str.concat(" contents");
                }
                if (str.isEmpty()) {
                    return  new ReportFile(builder.filename, builder.contents);
                }
                throw new IllegalStateException("Missing required properties:".concat(str));
            }

            case 21:
                return ReportJsonTransform.parseCustomAttribute(jsonReader);

            case 22:
                return ReportJsonTransform.parseCustomAttribute(jsonReader);
            case 23: {
                jsonReader.beginObject();
                String missing = "";
                String libraryName = null;
                String arch = null;
                String buildId = null;
                // Reads the three string keys in whatever order they arrive and skips unknown
                // keys, then makes a single check that lists every absent key.
                while (jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    switch (name) {
                        case "libraryName":
                            libraryName = jsonReader.nextString();
                            if (libraryName == null) {
                                throw new NullPointerException("Null libraryName");
                            }
                            break;

                        case "arch":
                            arch = jsonReader.nextString();
                            if (arch == null) {
                                throw new NullPointerException("Null arch");
                            }
                            break;

                        case "buildId":
                            buildId = jsonReader.nextString();
                            if (buildId == null) {
                                throw new NullPointerException("Null buildId");
                            }
                            break;

                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                // Absent keys are listed in the order arch, libraryName, buildId, whatever the
                // JSON order was; with only arch absent, the message is "Missing required
                // properties: arch".
                if (arch == null) {
                    missing = missing.concat(" arch");
                }
                if (libraryName == null) {
                    missing = missing.concat(" libraryName");
                }
                if (buildId == null) {
                    missing = MergedHelpers.concat(missing, " buildId");
                }
                if (missing.isEmpty()) {
                    return  new BuildIdMapping(arch, libraryName, buildId);
                }
                throw new IllegalStateException("Missing required properties:".concat(missing));
            }

            case 24: {
                // Reads name, importance and frames into the builder and skips any other key.
                EventThreadBuilder builder = new EventThreadBuilder();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    switch (name) {
                        case "name":
                            String nameValue = jsonReader.nextString();
                            if (nameValue == null) {
                                throw new NullPointerException("Null name");
                            }
                            builder.name = nameValue;
                            break;

                        case "importance":
                            builder.importance = jsonReader.nextInt();
                            break;

                        case "frames":
                            // Each frame is parsed by kind 26, which calls ReportJsonTransform.parseValue.
                            builder.frames = ReportJsonTransform.parseArray(jsonReader, new ServiceFactory( 26));
                            break;

                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                // build() receives whatever was read; this branch makes no missing-key check.
                return   builder.build();
            }

            case 25: {
                // Reads size and baseAddress as longs and name and uuid as strings, and skips
                // unknown keys.
                BinaryImageBuilder builder = new BinaryImageBuilder(21);
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    switch (name) {
                        case "size":
                            // JsonReader.nextLong also accepts a number written as a string, and
                            // throws NumberFormatException when the value can't be read as a long.
                            builder.size = jsonReader.nextLong();
                            break;

                        case "name":
                            String nameValue = jsonReader.nextString();
                            if (nameValue == null) {
                                throw new NullPointerException("Null name");
                            }
                            builder.name = nameValue;
                            break;

                        case "uuid":
                            // The uuid arrives as Base64 text. The decoded bytes become a String
                            // in the Report.UTF_8 charset.
                            builder.uuid = new String(Base64.decode(jsonReader.nextString(), Base64.NO_WRAP), Report.UTF_8);
                            break;

                        case "baseAddress":
                            builder.baseAddress = jsonReader.nextLong();
                            break;

                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                return   builder.build();
            }

            case 26:
                return ReportJsonTransform.parseValue(jsonReader);

            // Kind 26 and any unknown kind share ReportJsonTransform.parseValue.
            default:
                return ReportJsonTransform.parseValue(jsonReader);
        }
    }

    @Override
    public Object apply(Object input) {
        // The input's type follows the kind: a database for 3, a Throwable for 4 and 6, a Cursor
        // for 5 and 7 to 11, and a Report for any other kind.
        switch (kind){
            case 3: {

                SQLiteDatabase database = (SQLiteDatabase) input;
                // Lists each transport context that has at least one event. The join with events
                // keeps contexts without events out, DISTINCT returns each context once, and a
                // kind 7 factory turns the cursor into TransportContext objects.
                return SQLiteEventStore.tryWithCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new ServiceFactory( 7));
            }

            case 4: {
                // Kinds 4 and 6 never return: they wrap the timeout cause in a
                // SynchronizationException whose message names what timed out.
                throw new SynchronizationException("Timed out while trying to open db.", (Throwable) input);
            }
            case 5: {

                Cursor cursor = (Cursor) input;
                // Reads column 0 of the first row, or 0 when the cursor is empty; kind 10 does the
                // same but returns null instead.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : 0L;
            }
            case 6: {

                throw new SynchronizationException("Timed out while trying to acquire the lock.", (Throwable) input);
            }
            case 7: {

                Cursor cursor = (Cursor) input;
                ArrayList contexts = new ArrayList();
                // The column order matches the kind 3 query: 1 is the backend name, 2 the priority
                // and 3 the extras, while column 0, the id, isn't read.
                while (cursor.moveToNext()) {
                    TransportContextBuilder builder = TransportContext.builder();
                    builder.setBackendName(cursor.getString(1));
                    // Priority.fromValue turns the stored integer back into a Priority.
                    builder.setPriority(Priority.fromValue(cursor.getInt(2)));
                    String extras = cursor.getString(3);
                    // Null extras stay null.
                    builder.extras = extras == null ? null : Base64.decode(extras, Base64.DEFAULT);
                    contexts.add(builder.build());
                }
                return contexts;
            }
            case 8: {
                Cursor cursor = (Cursor) input;
                // True when the query returned any row; the cursor is not moved.
                return Boolean.valueOf(cursor.getCount() > 0);
            }

            case 9:

                // True when a next row exists; unlike kind 8, this moves the cursor one step.
                return Boolean.valueOf(((Cursor) input).moveToNext());

            case 10: {

                Cursor cursor = (Cursor) input;
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : null;
            }
            case 11: {

                Cursor cursor = (Cursor) input;
                // Every blob in column 0 is collected first, so the total length is known before
                // one array is allocated.
                ArrayList blobs = new ArrayList();
                int total = 0;
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    blobs.add(blob);
                    total += blob.length;
                }
                // joins all blobs into one array
                byte[] bytes = new byte[total];
                // Each chunk is copied at the running offset: blobs of 3 and 5 bytes give an
                // 8-byte array, with the second blob starting at index 3.
                int offset = 0;
                for (int index = 0; index < blobs.size(); index++) {
                    byte[] chunk = (byte[]) blobs.get(index);
                    System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                    offset += chunk.length;
                }
                return bytes;
            }
            default: {

                // Encodes the report to text with the shared ENCODER and returns that text as
                // UTF-8 bytes.
                Report report = (Report) input;
                ReportEncoder encoder = ReportJsonTransform.ENCODER;
                StringWriter stringWriter = new StringWriter();
                try {
                    // An IOException from encoding is caught, and whatever text was written before
                    // it is still returned.
                    encoder.encode(report, stringWriter);
                } catch (IOException unused) {
                }
                return stringWriter.toString().getBytes(Charset.forName("UTF-8"));
            }


        }
    }
}
