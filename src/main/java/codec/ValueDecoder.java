/*
 * Decodes typed values from a ByteReader, each written as a type byte followed by its payload,
 * with decodeValue recursing for maps, objects and arrays. Strings carry an unsigned 16-bit byte
 * length, numbers are 64-bit doubles, and dates are a double of milliseconds followed by two
 * skipped bytes.
 */
package codec;

import bytes.ByteReader;

import extract.OutputSink;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import reader.BaseReader;

public final class ValueDecoder extends BaseReader {

    public ValueDecoder(OutputSink binaryArrayOb) {

        super(binaryArrayOb);
    }


    public long timestamp;

    public static Serializable decodeValue(int dataType, ByteReader input) {
        switch (dataType) {
            case 2: // string
                return readString(input);
            case 1: // boolean
                // Only a byte equal to 1 gives true; any other value, including 2, gives false.
                return input.readUnsignedByte() == 1;
            case 0: // number
                return Double.longBitsToDouble(input.readLong());
            case 8: // map with leading entry count
                return readMap(input);
            case 3: // map terminated by type 9
                HashMap<String, Object> objectMap = new HashMap<String, Object>();
                while (true) {
                    String key = readString(input);
                    int valueType = input.readUnsignedByte();
                    // Type 9 ends the object, and the key read just before it is discarded.
                    if (valueType == 9) {
                        return objectMap;
                    }
                    objectMap.put(key, decodeValue(valueType, input));
                }
            case 10: // array
                int count = input.readUnsignedInt();
                // Capacity is capped by the bytes left, so a count of 1,000,000 with 40 bytes
                // remaining preallocates 40; the loop still runs count times.
                ArrayList<Object> list = new ArrayList<Object>(initialCapacity(count, input));
                for (int i = 0; i < count; i++) {
                    list.add(decodeValue(input.readUnsignedByte(), input));
                }
                return list;
            case 11: // date
                // The cast truncates any fraction of the double, and the two bytes after it are
                // skipped unread.
                long time = (long) Double.longBitsToDouble(input.readLong());
                input.skipBytes(2);
                return new Date(time);
            default:
                // Unknown types consume nothing beyond the type byte, so the next read starts at
                // their payload.
                return null;
        }
    }

    public static String readString(ByteReader in) {
        int byteLength = in.readUnsignedShort();
        int offset = in.position;
        in.skipBytes(byteLength);
        // Decodes with the platform default charset, starting at the position saved before the
        // skip.
        return new String(in.data, offset, byteLength);
    }

    public static HashMap readMap(ByteReader in) {
        int keyVal = in.readUnsignedInt();
        HashMap<String, Object> map = new HashMap<String, Object>(initialCapacity(keyVal, in));
        for (int i = 0; i < keyVal; i++) {
            String key = readString(in);
            Object val = decodeValue(in.readUnsignedByte(), in);
            map.put(key, val);
        }
        return map;
    }

    private static int initialCapacity(int count, ByteReader in) {
        int remaining = in.data.length - in.position;
        // Math.max(0, …) keeps a negative count from reaching the ArrayList or HashMap
        // constructor, which throws on negative capacity.
        return Math.max(0, Math.min(count, remaining));
    }
}
