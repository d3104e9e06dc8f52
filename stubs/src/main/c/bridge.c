/*
 * Stand-in for the native platform: the hand-written part of the C bridge. Every generated JNI
 * function boxes its arguments and calls bridge_invoke, which hands the call to the Java stand-in,
 * standin.Bridge.invoke(self, class, method, signature, args). An exception thrown there stays
 * pending, so it reaches the caller as the native method's exception.
 */
#include "bridge.h"

static jclass bridge;
static jmethodID invoke;

static jclass box_class(JNIEnv *env, const char *name, jclass *cache)
{
    if (*cache == NULL) {
        jclass c = (*env)->FindClass(env, name);
        *cache = (jclass) (*env)->NewGlobalRef(env, c);
        (*env)->DeleteLocalRef(env, c);
    }
    return *cache;
}

jobjectArray bridge_args(JNIEnv *env, int count)
{
    static jclass object;
    return (*env)->NewObjectArray(env, count, box_class(env, "java/lang/Object", &object), NULL);
}

void bridge_set(JNIEnv *env, jobjectArray args, int index, jobject value)
{
    (*env)->SetObjectArrayElement(env, args, index, value);
}

jobject bridge_invoke(JNIEnv *env, jobject self, const char *cls, const char *method, const char *sig, jobjectArray args)
{
    if (invoke == NULL) {
        box_class(env, "standin/Bridge", &bridge);
        if (bridge == NULL)
            return NULL;
        invoke = (*env)->GetStaticMethodID(env, bridge, "invoke",
            "(Ljava/lang/Object;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;[Ljava/lang/Object;)Ljava/lang/Object;");
        if (invoke == NULL)
            return NULL;
    }
    return (*env)->CallStaticObjectMethod(env, bridge, invoke, self, (*env)->NewStringUTF(env, cls),
        (*env)->NewStringUTF(env, method), (*env)->NewStringUTF(env, sig), args);
}

#define BOX(code, ctype, name, desc) \
    jobject bridge_box_##code(JNIEnv *env, ctype v) \
    { \
        static jclass c; \
        static jmethodID m; \
        box_class(env, name, &c); \
        if (m == NULL) \
            m = (*env)->GetStaticMethodID(env, c, "valueOf", desc); \
        return (*env)->CallStaticObjectMethod(env, c, m, v); \
    }

BOX(Z, jboolean, "java/lang/Boolean", "(Z)Ljava/lang/Boolean;")
BOX(B, jbyte, "java/lang/Byte", "(B)Ljava/lang/Byte;")
BOX(C, jchar, "java/lang/Character", "(C)Ljava/lang/Character;")
BOX(S, jshort, "java/lang/Short", "(S)Ljava/lang/Short;")
BOX(I, jint, "java/lang/Integer", "(I)Ljava/lang/Integer;")
BOX(J, jlong, "java/lang/Long", "(J)Ljava/lang/Long;")
BOX(F, jfloat, "java/lang/Float", "(F)Ljava/lang/Float;")
BOX(D, jdouble, "java/lang/Double", "(D)Ljava/lang/Double;")

/* The stand-in returns a Number for every numeric type (Boolean and Character for theirs). */
#define UNBOX(code, ctype, name, method, desc, call) \
    ctype bridge_unbox_##code(JNIEnv *env, jobject r) \
    { \
        static jclass c; \
        static jmethodID m; \
        if (r == NULL || (*env)->ExceptionCheck(env)) \
            return (ctype) 0; \
        box_class(env, name, &c); \
        if (m == NULL) \
            m = (*env)->GetMethodID(env, c, method, desc); \
        return (*env)->call(env, r, m); \
    }

UNBOX(Z, jboolean, "java/lang/Boolean", "booleanValue", "()Z", CallBooleanMethod)
UNBOX(C, jchar, "java/lang/Character", "charValue", "()C", CallCharMethod)
UNBOX(B, jbyte, "java/lang/Number", "byteValue", "()B", CallByteMethod)
UNBOX(S, jshort, "java/lang/Number", "shortValue", "()S", CallShortMethod)
UNBOX(I, jint, "java/lang/Number", "intValue", "()I", CallIntMethod)
UNBOX(J, jlong, "java/lang/Number", "longValue", "()J", CallLongMethod)
UNBOX(F, jfloat, "java/lang/Number", "floatValue", "()F", CallFloatMethod)
UNBOX(D, jdouble, "java/lang/Number", "doubleValue", "()D", CallDoubleMethod)
