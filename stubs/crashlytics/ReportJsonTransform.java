// Stand-in for Crashlytics' report JSON transform: its encoder and its JSON reading helpers.
package crashlytics;

import android.util.JsonReader;

import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ReportJsonTransform {
    public static final ReportEncoder ENCODER = new ReportEncoder();

    /** Reads any JSON value: objects as maps, arrays as lists, whole numbers as Long. */
    public static Object parseValue(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BEGIN_OBJECT:
                return parseObject(reader);
            case BEGIN_ARRAY:
                return parseArray(reader, ReportJsonTransform::parseValue);
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            case NUMBER:
                String number = reader.nextString();
                try {
                    return Long.parseLong(number);
                } catch (NumberFormatException notWhole) {
                    return Double.parseDouble(number);
                }
            default:
                return reader.nextString();
        }
    }

    /** Reads a {"key":..,"value":..} custom attribute as a map entry. */
    public static Map.Entry parseCustomAttribute(JsonReader reader) throws IOException {
        String key = null;
        String value = null;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("key")) {
                key = reader.nextString();
            } else if (name.equals("value")) {
                value = reader.nextString();
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        String missing = (key == null ? " key" : "") + (value == null ? " value" : "");
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new AbstractMap.SimpleImmutableEntry(key, value);
    }

    /** Reads a JSON array, each element with the given parser. */
    public static List parseArray(JsonReader reader, ObjectParser parser) throws IOException {
        List list = new ArrayList();
        reader.beginArray();
        while (reader.hasNext()) {
            list.add(parser.parse(reader));
        }
        reader.endArray();
        return list;
    }

    /** Reads a JSON object as a map in field order. */
    public static Map parseObject(JsonReader reader) throws IOException {
        Map map = new LinkedHashMap();
        reader.beginObject();
        while (reader.hasNext()) {
            map.put(reader.nextName(), parseValue(reader));
        }
        reader.endObject();
        return map;
    }
}
