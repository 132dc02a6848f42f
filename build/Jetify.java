/*
 * Walks the folder named by the first argument and collects every path ending in ".class". Files
 * whose bytes contain "android/support/" are overwritten with rewrite's output, and all other
 * files are left untouched. rewrite parses only the header and the constant pool, applies MAP to
 * each text entry and copies everything after the pool verbatim. This is possible because the
 * entry count and every entry index stay the same.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * Points the class files under a folder that still name the old Android support library at the AndroidX
 * classes (what Gradle's jetifier does for a build; SmartRefreshLayout's AARs name android.support.*). Only
 * the constant pool's text entries change; every other byte is copied as it is.
 */
public class Jetify {
    /**
     * Pairs are applied in order to each whole string, so specific names must precede broader
     * prefixes. Moving "android/support/v4/view/" above ViewPager would turn it into
     * androidx/core/view/ViewPager.
     */
    static final String[][] MAP = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
        {"android/support/v4/view/animation/FastOutSlowInInterpolator", "androidx/interpolator/view/animation/FastOutSlowInInterpolator"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    public static void main(String[] args) throws IOException {
        List<Path> classes;
        try (Stream<Path> s = Files.walk(Paths.get(args[0]))) {
            classes = s.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
        }
        for (Path p : classes) {
            byte[] in = Files.readAllBytes(p);
            // ISO-8859-1 maps each byte to one char, so this finds the ASCII path anywhere in the
            // raw bytes.
            if (!new String(in, "ISO-8859-1").contains("android/support/")) continue;
            Files.write(p, rewrite(in));
        }
    }

    static byte[] rewrite(byte[] b) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // The magic number, then the minor and major version numbers.
        out.writeInt(in.readInt());
        out.writeShort(in.readUnsignedShort());
        out.writeShort(in.readUnsignedShort());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        // Pool indices run from 1 to count-1.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: {
                    // readUTF/writeUTF use the class file's modified UTF-8 with a two-byte length;
                    // writeUTF throws if a result exceeds 65535 bytes.
                    String s = in.readUTF();
                    for (String[] m : MAP) s = s.replace(m[0], m[1]);
                    out.writeUTF(s);
                    break;
                }
                // Class, String, MethodType, Module, Package: one two-byte index.
                case 7: case 8: case 16: case 19: case 20: copy(in, out, 2); break;
                // MethodHandle: a one-byte kind plus a two-byte index.
                case 15: copy(in, out, 3); break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: copy(in, out, 4); break;
                // Long and Double occupy two pool slots, so the next index is skipped.
                case 5: case 6: copy(in, out, 8); i++; break;
                // An unknown tag leaves the entry length unknown, so the file is rejected rather
                // than miscopied.
                default: throw new IOException("constant tag " + tag);
            }
        }
        in.transferTo(out);
        return bytes.toByteArray();
    }

    static void copy(DataInputStream in, DataOutputStream out, int n) throws IOException {
        byte[] buf = new byte[n];
        in.readFully(buf);
        out.write(buf);
    }
}
