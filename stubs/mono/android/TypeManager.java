/*
 * Stand-in for the Xamarin.Android Mono runtime's TypeManager, which no registry serves. There are
 * no managed peers to build here: Activate only looks the managed type up by its exact name, as the
 * runtime does, and fails where no type of that name was registered for the instance's class.
 */
package mono.android;

public final class TypeManager {

    public static void Activate(String typeName, String sig, Object instance, Object[] parameterList) {
        if (Runtime.typeOf(typeName) != instance.getClass()) {
            throw new TypeNotPresentException(typeName, null);
        }
    }
}
