package app.main;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.JsonReader;

import androidx.appcompat.widget.h4_2;

import support.MergedHelpers;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import e6.s1_2;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

/**
 * One class serves many interfaces, and kind picks the branch inside each method. The numbers are
 * independent per method: kind 3 returns x5.k_2.INSTANCE in a() but runs a query in apply().
 */
public final class ServiceFactory implements l2.f_2, u2.i_2, h5.x_2, x6.e_2, w5.f_2, s6.a_2, l2.d_2, com.google.android.gms.tasks.OnFailureListener {
    public final int kind;
    public ServiceFactory(int r) {
        kind=r;
    }
    public Object a(h4_2 container) {
        switch (kind){
            case 0:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 1:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();

            case 2:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();

            case 3:
                w5.o_2 lazyExecutor = ExecutorsRegistrar.a;
                return x5.k_2.INSTANCE;
            case 4:
                return TransportRegistrar.a(container);

            case 5:
                return FirebaseInstallationsRegistrar.a(container);

            case 6:
                Set entries= container.k(x6.a_2.class);
                // lazily created shared instance
                x6.c_2 instance = x6.c_2.u;
                if (instance == null) {
                    synchronized (x6.c_2.class) {
                        // Read again under the lock so that threads racing past the first null
                        // check end up sharing one instance.
                        instance = x6.c_2.u;
                        if (instance == null) {
                            instance = new x6.c_2(0);
                            x6.c_2.u = instance;
                        }
                    }
                }
                return new x6.b_2(entries, instance);
            // Every kind outside 0 to 6 lands here.
            default: return FirebaseSessionsRegistrar.a(container);
        }
    }

    public List b(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    public void c(s6.c_2 deferred) {

    }

    public void onFailure(Exception e) {

    }
    /**
     * Kinds 19 to 26 parse one JSON value. Unknown names are skipped so extra fields do not fail
     * the parse.
     */
    public Object e(JsonReader jsonReader) throws IOException {
        switch (kind){
            case 19:
                return f6.a_2.e(jsonReader);

            case 20: {
                y5.c_2 encoder = f6.a_2.a;
                w3.e_2 builder = new w3.e_2(26, 0);
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    if (!nextName.equals("filename")) {
                        if (!nextName.equals("contents")) {
                            jsonReader.skipValue();
                        } else {
                            // Flag 2 is Base64.NO_WRAP. Text that is not valid Base64 throws
                            // IllegalArgumentException.
                            byte[] decode = Base64.decode(jsonReader.nextString(), 2);
                            if (decode == null) {
                                throw new NullPointerException("Null contents");
                            }
                             builder.v = decode;
                        }
                    } else {
                        String nextString = jsonReader.nextString();
                        if (nextString == null) {
                            throw new NullPointerException("Null filename");
                        }
                         builder.u = nextString;
                    }
                }
                jsonReader.endObject();
                // Required fields are checked after the whole object is read, so key order does
                // not matter. If both are missing the message is "Missing required properties:
                // filename contents".
                String str =  "";
                if ((String) builder.u == null) {
                    str = " filename";
                }
                if ((byte[]) builder.v == null) {
                    str = str.concat(" contents");
                }
                if (str.isEmpty()) {
                    return  new e6.b0_2((String) builder.u, (byte[]) builder.v);
                }
                throw new IllegalStateException("Missing required properties:".concat(str));
            }

            case 21:
                return f6.a_2.b(jsonReader);

            case 22:
                return f6.a_2.b(jsonReader);
            case 23: {
                y5.c_2 encoder = f6.a_2.a;
                jsonReader.beginObject();
                String missing = "";
                String libraryName = null;
                String arch = null;
                String buildId = null;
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
                // Missing names are listed in the order arch, libraryName, buildId, whatever the
                // JSON order. Only arch missing gives "Missing required properties: arch".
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
                    return  new e6.y_2(arch, libraryName, buildId);
                }
                throw new IllegalStateException("Missing required properties:".concat(missing));
            }

            case 24: {
                y5.c_2 encoder = f6.a_2.a;
                z5.c_2 builder = new z5.c_2();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    switch (name) {
                        case "name":
                            String nameValue = jsonReader.nextString();
                            if (nameValue == null) {
                                throw new NullPointerException("Null name");
                            }
                            builder.t = nameValue;
                            break;

                        case "importance":
                            // JsonReader.nextInt throws NumberFormatException when the value is
                            // not an int.
                            builder.u = jsonReader.nextInt();
                            break;

                        case "frames":
                            // Each frame is parsed by kind 26, which calls f6.a_2.a.
                            builder.v = f6.a_2.d(jsonReader, new ServiceFactory( 26));
                            break;

                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                return   builder.e();
            }

            case 25: {
                y5.c_2 encoder = f6.a_2.a;
                d2.h_2 builder = new d2.h_2(21);
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    switch (name) {
                        case "size":
                            builder.u = jsonReader.nextLong();
                            break;

                        case "name":
                            String nameValue = jsonReader.nextString();
                            if (nameValue == null) {
                                throw new NullPointerException("Null name");
                            }
                            builder.v = nameValue;
                            break;

                        case "uuid":
                            // The uuid arrives as Base64 text. The decoded bytes become a String
                            // in the s1_2.a charset.
                            builder.w = new String(Base64.decode(jsonReader.nextString(), 2), s1_2.a);
                            break;

                        case "baseAddress":
                            builder.t = jsonReader.nextLong();
                            break;

                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                return   builder.f();
            }

            case 26:
                return f6.a_2.a(jsonReader);

            // Kind 26 and any unknown kind share f6.a_2.a.
            default:
                return f6.a_2.a(jsonReader);
        }
    }

    @Override
    public Object apply(Object input) {
        switch (kind){
            case 3: {

                SQLiteDatabase database = (SQLiteDatabase) input;
                l2.b_2 encoding = u2.k_2.y;
                // The join yields one row per event, and distinct cuts it to one row per transport
                // context that has events. Kind 7 turns the rows into contexts.
                return u2.k_2.h(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new ServiceFactory( 7));
            }

            case 4: {
               l2.b_2 encoding = u2.k_2.y;
                // Kinds 4 and 6 never return. They wrap the given Throwable with a timeout
                // message.
                throw new v2.a_2("Timed out while trying to open db.", (Throwable) input);
            }
            case 5: {

                Cursor cursor = (Cursor) input;
                l2.b_2 encoding = u2.k_2.y;
                // An empty cursor gives 0 here, while kind 10 gives null.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : 0L;
            }
            case 6: {

                l2.b_2 encoding = u2.k_2.y;
                throw new v2.a_2("Timed out while trying to acquire the lock.", (Throwable) input);
            }
            case 7: {

                Cursor cursor = (Cursor) input;
                l2.b_2 encoding = u2.k_2.y;
                ArrayList contexts = new ArrayList();
                while (cursor.moveToNext()) {
                    e.d_2 builder = o2.i_2.a();
                    // Columns 1 to 3 follow the SELECT order: backend_name, priority, extras. _id
                    // in column 0 is not read.
                    builder.s(cursor.getString(1));
                    builder.t(x2.a_2.b(cursor.getInt(2)));
                    String extras = cursor.getString(3);
                    // Null extras stay null. Flag 0 is Base64.DEFAULT.
                    builder.v = extras == null ? null : Base64.decode(extras, 0);
                    contexts.add(builder.h());
                }
                return contexts;
            }
            case 8: {
                Cursor cursor = (Cursor) input;
                l2.b_2 encoding = u2.k_2.y;
                return Boolean.valueOf(cursor.getCount() > 0);
            }

            case 9:

                // Moves the cursor, so it is true only when a further row exists.
                return Boolean.valueOf(((Cursor) input).moveToNext());

            case 10: {

                Cursor cursor = (Cursor) input;
                l2.b_2 encoding = u2.k_2.y;
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : null;
            }
            case 11: {

                Cursor cursor = (Cursor) input;
                l2.b_2 encoding = u2.k_2.y;
                ArrayList blobs = new ArrayList();
                int total = 0;
                // The first pass sums lengths so the result is allocated once. Blobs of 3 and 5
                // bytes give an 8-byte array, with the second copied at offset 3. An empty cursor
                // gives an empty array.
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    blobs.add(blob);
                    total += blob.length;
                }
                // joins all blobs into one array
                byte[] bytes = new byte[total];
                int offset = 0;
                for (int index = 0; index < blobs.size(); index++) {
                    byte[] chunk = (byte[]) blobs.get(index);
                    System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                    offset += chunk.length;
                }
                return bytes;
            }
            default: {

                s1_2 report = (s1_2) input;
                y5.c_2 encoder = f6.a_2.a;
                StringWriter stringWriter = new StringWriter();
                // An IOException is swallowed, and whatever was written before it is still
                // returned.
                try {
                    encoder.l(report, stringWriter);
                } catch (IOException unused) {
                }
                return stringWriter.toString().getBytes(Charset.forName("UTF-8"));
            }


        }
    }
}
