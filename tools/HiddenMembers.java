import java.io.*;
import java.nio.file.*;
import java.util.zip.*;
import org.objectweb.asm.*;

/**
 * android-all holds Android's hidden members as public ones. Two of them, Context.getUser() and the
 * static Context.getToken(Context), are not in the SDK the app was written against, and in Kotlin a
 * member wins over the app's Context.getUser()/getToken() extensions of those names. For compiling
 * only, this writes copies of Context and ContextWrapper without those two members into a class
 * folder that stands before android-all on the class path; Robolectric runs the real classes.
 * Usage: java HiddenMembers ANDROID_ALL_JAR OUT_DIR
 */
public class HiddenMembers {
    public static void main(String[] args) throws IOException {
        try (ZipFile jar = new ZipFile(args[0])) {
            for (String name : new String[] {"android/content/Context", "android/content/ContextWrapper"}) {
                byte[] bytes = jar.getInputStream(jar.getEntry(name + ".class")).readAllBytes();
                ClassWriter writer = new ClassWriter(0);
                new ClassReader(bytes).accept(new ClassVisitor(Opcodes.ASM9, writer) {
                    @Override
                    public MethodVisitor visitMethod(int access, String method, String desc, String sig, String[] exc) {
                        boolean hidden = method.equals("getUser") && desc.equals("()Landroid/os/UserHandle;")
                            || method.equals("getToken") && desc.equals("(Landroid/content/Context;)Landroid/os/IBinder;");
                        return hidden ? null : super.visitMethod(access, method, desc, sig, exc);
                    }
                }, 0);
                Path out = Paths.get(args[1], name + ".class");
                Files.createDirectories(out.getParent());
                Files.write(out, writer.toByteArray());
            }
        }
    }
}
