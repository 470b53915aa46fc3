/*
 * Rewrites, in place, each jar named on the command line. Every entry is read whole, and entries
 * ending in .class go through rewrite. All entries are then written to a temporary jar that
 * replaces the original. rewrite walks the class file's constant pool and applies the MAP
 * substitutions to each Utf8 constant, which includes descriptors and string literals as well as
 * class names. Every other constant, and everything after the pool, is copied unchanged. The pool
 * keeps its count and order, so indices elsewhere in the class stay valid.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Build step: rewrites the old support-library class names in a library jar to their AndroidX
 * names, as Android's build does for libraries made before AndroidX (SmartRefreshLayout 2.x on
 * Central, the zhanghai pattern lock). Usage: java build/Jetify.java a.jar [b.jar ...]
 */
public class Jetify {

    /**
     * Substring pairs applied in order to each Utf8 constant. Specific prefixes come before
     * broader ones: a name under android/support/v4/view/animation/ must hit its own row before
     * the android/support/v4/view/ row could send it to androidx/core/view/. A replaced string no
     * longer contains android/support/, so no later row matches it again. A row naming a class
     * also covers its nested classes and descriptors. For example,
     * Landroid/support/v7/widget/RecyclerView$Adapter; becomes
     * Landroidx/recyclerview/widget/RecyclerView$Adapter;.
     */
    private static final String[][] MAP = {
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
            {"android/support/v4/view/animation/", "androidx/interpolator/view/animation/"},
            {"android/support/v4/view/accessibility/", "androidx/core/view/accessibility/"},
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/v4/content/", "androidx/core/content/"},
            {"android/support/v4/widget/ExploreByTouchHelper", "androidx/customview/widget/ExploreByTouchHelper"},
            {"android/support/v7/app/", "androidx/appcompat/app/"},
    };

    /**
     * Treats each argument as a jar path, and does nothing when there are none. An error stops the
     * run, and jars handled before it stay rewritten.
     */
    public static void main(String[] args) throws IOException {
        for (String jar : args) {
            Path in = Path.of(jar);
            // A separate file is needed because the input zip is still being read while the output
            // is produced.
            Path out = Files.createTempFile("jetify", ".jar");
            try (ZipFile zip = new ZipFile(in.toFile());
                 ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(out.toFile()))) {
                for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                    ZipEntry entry = e.nextElement();
                    byte[] bytes;
                    try (InputStream is = zip.getInputStream(entry)) {
                        bytes = is.readAllBytes();
                    }
                    // Only .class entries change; resources and the manifest pass through exactly
                    // as read.
                    if (entry.getName().endsWith(".class")) {
                        bytes = rewrite(bytes);
                    }
                    // A fresh entry carrying only the name, so ZipOutputStream computes size and
                    // CRC for the new bytes. Copying the input entry would keep a compressed size
                    // that no longer matches once the bytes change.
                    zos.putNextEntry(new ZipEntry(entry.getName()));
                    zos.write(bytes);
                    zos.closeEntry();
                }
            }
            // Runs only after the try block has closed both zips, so the output is complete before
            // it replaces the input jar. On an exception this line is never reached, and that jar
            // keeps its original contents.
            Files.move(out, in, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Copies the class file, with each Utf8 constant of its constant pool renamed. */
    private static byte[] rewrite(byte[] bytes) throws IOException {
        DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(bytes));
        // The size given is only the starting capacity; the buffer grows if renames lengthen the
        // class.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(bytes.length + 256);
        DataOutputStream out = new DataOutputStream(buffer);
        // Copies the magic number, then the minor and major version pair, unchanged.
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        // The count is one more than the number of slots used, because entries are numbered from
        // 1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1:
                    byte[] utf = new byte[in.readUnsignedShort()];
                    in.readFully(utf);
                    // ISO-8859-1 maps each byte to one char and back, so the modified UTF-8 bytes
                    // survive the round trip exactly, while the ASCII patterns in MAP still match.
                    String s = new String(utf, StandardCharsets.ISO_8859_1);
                    for (String[] m : MAP) {
                        s = s.replace(m[0], m[1]);
                    }
                    byte[] renamed = s.getBytes(StandardCharsets.ISO_8859_1);
                    // The length may change here, which is why the whole pool is re-emitted
                    // instead of patched in place.
                    out.writeShort(renamed.length);
                    out.write(renamed);
                    break;
                // Long and Double hold eight bytes and occupy two pool slots, so i advances one
                // extra step.
                case 5:
                case 6:
                    out.writeLong(in.readLong());
                    i++;
                    break;
                // These tags carry four bytes of payload: Integer, Float, the three member
                // references, NameAndType, Dynamic and InvokeDynamic.
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                    out.writeInt(in.readInt());
                    break;
                // MethodHandle is a one-byte reference kind followed by a two-byte index.
                case 15:
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                    break;
                // These tags carry one two-byte index: Class, String, MethodType, Module and
                // Package.
                case 7: case 8: case 16: case 19: case 20:
                    out.writeShort(in.readUnsignedShort());
                    break;
                // With an unknown tag the size of the rest of the pool cannot be known, so the
                // exception ends processing.
                default:
                    throw new IOException("constant pool tag " + tag);
            }
        }
        // Access flags, fields, methods and attributes refer to constants only by index, so they
        // are copied verbatim.
        in.transferTo(out);
        return buffer.toByteArray();
    }
}
