/*
 * Stand-in for the native side of the Xamarin.Android Mono runtime, which no registry serves: no
 * Mono and no managed code, only the binding of the generated classes' n_ methods. Runtime.bind
 * gives each n_ method, through JNI RegisterNatives, the trampoline of its signature's shape. A
 * trampoline runs what a managed peer that adds nothing of its own runs: the superclass's Java
 * method of the same name less "n_" and the same signature, called non-virtually on the same object
 * with the same arguments, its result handed back. It learns which n_ method it runs as from JVMTI.
 * An entry that names an invoker type comes from an interface, where there is no such method: its
 * trampoline does nothing and answers false.
 */
#include <jni.h>
#include <jvmti.h>
#include <string.h>

static jvmtiEnv *jvmti;

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    if ((*vm)->GetEnv(vm, (void **) &jvmti, JVMTI_VERSION_1_2) != JNI_OK) {
        return JNI_ERR;
    }
    return JNI_VERSION_1_8;
}

/* Calls on self the superclass's method that the running n_ method stands for. */
static jvalue call_super(JNIEnv *env, jobject self, const jvalue *args) {
    jvalue result = {0};
    jmethodID running;
    jlocation location;
    jclass declaring, super;
    char *name, *signature;
    if ((*jvmti)->GetFrameLocation(jvmti, NULL, 0, &running, &location) != JVMTI_ERROR_NONE
            || (*jvmti)->GetMethodDeclaringClass(jvmti, running, &declaring) != JVMTI_ERROR_NONE
            || (*jvmti)->GetMethodName(jvmti, running, &name, &signature, NULL) != JVMTI_ERROR_NONE) {
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/InternalError"), "no running n_ method");
        return result;
    }
    super = (*env)->GetSuperclass(env, declaring);
    jmethodID target = (*env)->GetMethodID(env, super, name + strlen("n_"), signature);
    if (target != NULL) {
        switch (strchr(signature, ')')[1]) {
        case 'V':
            (*env)->CallNonvirtualVoidMethodA(env, self, super, target, args);
            break;
        case 'Z':
            result.z = (*env)->CallNonvirtualBooleanMethodA(env, self, super, target, args);
            break;
        default:
            result.l = (*env)->CallNonvirtualObjectMethodA(env, self, super, target, args);
        }
    }
    (*jvmti)->Deallocate(jvmti, (unsigned char *) name);
    (*jvmti)->Deallocate(jvmti, (unsigned char *) signature);
    return result;
}

static void void_of_none(JNIEnv *env, jobject self) {
    call_super(env, self, NULL);
}

static void void_of_object(JNIEnv *env, jobject self, jobject a) {
    jvalue args[] = {{.l = a}};
    call_super(env, self, args);
}

static void void_of_int_int_object(JNIEnv *env, jobject self, jint a, jint b, jobject c) {
    jvalue args[] = {{.i = a}, {.i = b}, {.l = c}};
    call_super(env, self, args);
}

static jboolean boolean_of_object(JNIEnv *env, jobject self, jobject a) {
    jvalue args[] = {{.l = a}};
    return call_super(env, self, args).z;
}

static jobject object_of_object_object_object(JNIEnv *env, jobject self, jobject a, jobject b, jobject c) {
    jvalue args[] = {{.l = a}, {.l = b}, {.l = c}};
    return call_super(env, self, args).l;
}

static void interface_void_of_object(JNIEnv *env, jobject self, jobject a) {
}

static jboolean interface_boolean_of_object(JNIEnv *env, jobject self, jobject a) {
    return JNI_FALSE;
}

static const struct {
    const char *shape;
    void *of_superclass;
    void *of_interface;
} trampolines[] = {
    {"()V", void_of_none, NULL},
    {"(L)V", void_of_object, interface_void_of_object},
    {"(IIL)V", void_of_int_int_object, NULL},
    {"(L)Z", boolean_of_object, interface_boolean_of_object},
    {"(LLL)L", object_of_object_object_object, NULL},
};

JNIEXPORT void JNICALL Java_mono_android_Runtime_bind(JNIEnv *env, jclass runtime, jclass type,
        jstring name, jstring signature, jstring shape, jboolean invoker) {
    const char *shape_chars = (*env)->GetStringUTFChars(env, shape, NULL);
    void *trampoline = NULL;
    for (size_t i = 0; i < sizeof trampolines / sizeof trampolines[0]; i++) {
        if (strcmp(trampolines[i].shape, shape_chars) == 0) {
            trampoline = invoker ? trampolines[i].of_interface : trampolines[i].of_superclass;
        }
    }
    (*env)->ReleaseStringUTFChars(env, shape, shape_chars);
    const char *name_chars = (*env)->GetStringUTFChars(env, name, NULL);
    const char *signature_chars = (*env)->GetStringUTFChars(env, signature, NULL);
    if (trampoline == NULL) {
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/UnsatisfiedLinkError"), name_chars);
    } else {
        JNINativeMethod method = {(char *) name_chars, (char *) signature_chars, trampoline};
        (*env)->RegisterNatives(env, type, &method, 1);
    }
    (*env)->ReleaseStringUTFChars(env, name, name_chars);
    (*env)->ReleaseStringUTFChars(env, signature, signature_chars);
}
