/*
 * Copies each entry of the input jar to the output jar in entry order, running each .class entry
 * through ASM so any class name under the shaded prefix loses its org/jetbrains/kotlin/ head;
 * other entries are copied unchanged.
 */
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Build tool (see tools/prepare.sh): copies a compiler plugin jar built for
 * kotlin-compiler-embeddable, renaming its references to org.jetbrains.kotlin.com.intellij back to
 * com.intellij, the package that the plain kotlin-compiler holds.
 * Usage: java -cp asm.jar:asm-commons.jar tools/RemapPlugin.java IN.jar OUT.jar
 */
public class RemapPlugin {
    static final String SHADED = "org/jetbrains/kotlin/com/intellij/";

    public static void main(String[] args) throws Exception {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                // For example, org/jetbrains/kotlin/com/intellij/psi/PsiElement becomes
                // com/intellij/psi/PsiElement, while org/jetbrains/kotlin/psi/KtFile stays as is.
                return name.startsWith(SHADED) ? name.substring("org/jetbrains/kotlin/".length()) : name;
            }
        };
        // args[0] is the input jar and args[1] the output; with fewer arguments, an
        // ArrayIndexOutOfBoundsException ends the run.
        try (ZipFile in = new ZipFile(args[0]);
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            for (Enumeration<? extends ZipEntry> entries = in.entries(); entries.hasMoreElements(); ) {
                ZipEntry entry = entries.nextElement();
                byte[] bytes;
                try (InputStream stream = in.getInputStream(entry)) {
                    bytes = stream.readAllBytes();
                }
                if (entry.getName().endsWith(".class")) {
                    // Flags 0 make the writer compute no frames or max sizes, so the reader's
                    // values carry over.
                    ClassWriter writer = new ClassWriter(0);
                    new ClassReader(bytes).accept(new ClassRemapper(writer, remapper), 0);
                    bytes = writer.toByteArray();
                }
                // Only the name is carried over; the entry gets ZipOutputStream's default
                // compression and fresh metadata.
                out.putNextEntry(new ZipEntry(entry.getName()));
                out.write(bytes);
                out.closeEntry();
            }
        }
    }
}
