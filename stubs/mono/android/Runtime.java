/*
 * Stand-in for the Xamarin.Android Mono runtime's Runtime, which no registry serves. It is no Mono:
 * there are no managed peers here, only what lets the generated classes run. register binds each
 * n_ method that a class's method list names, through the JNI library built from runtime.c beside
 * this file, and remembers the managed type name under which the class registered.
 */
package mono.android;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Runtime {

    private static final Map<String, Class<?>> types = new ConcurrentHashMap<>();

    static {
        System.loadLibrary("monoruntime");
    }

    /**
     * Binds every entry of methods ("name:JNI signature:handler[:invoker type]", each ending with a
     * newline) on type, and registers type under the managed type name.
     */
    public static void register(String managedType, Class<?> type, String methods) {
        for (String entry : methods.split("\n")) {
            String[] fields = entry.split(":", 4);
            // The shape of the signature, with each reference type as L, picks the trampoline
            bind(type, fields[0], fields[1], fields[1].replaceAll("L[^;]*;", "L"), fields.length > 3);
        }
        types.put(managedType, type);
    }

    /** The class registered under the managed type name, or null. */
    static Class<?> typeOf(String managedType) {
        return types.get(managedType);
    }

    private static native void bind(Class<?> type, String name, String signature, String shape, boolean invoker);
}
