/* Stand-in for the native platform: the C bridge's helpers, shared by the generated JNI functions. */
#ifndef BRIDGE_H
#define BRIDGE_H
#include <jni.h>

jobjectArray bridge_args(JNIEnv *env, int count);
void bridge_set(JNIEnv *env, jobjectArray args, int index, jobject value);
jobject bridge_invoke(JNIEnv *env, jobject self, const char *cls, const char *method, const char *sig, jobjectArray args);

jobject bridge_box_Z(JNIEnv *env, jboolean v);
jobject bridge_box_B(JNIEnv *env, jbyte v);
jobject bridge_box_C(JNIEnv *env, jchar v);
jobject bridge_box_S(JNIEnv *env, jshort v);
jobject bridge_box_I(JNIEnv *env, jint v);
jobject bridge_box_J(JNIEnv *env, jlong v);
jobject bridge_box_F(JNIEnv *env, jfloat v);
jobject bridge_box_D(JNIEnv *env, jdouble v);

jboolean bridge_unbox_Z(JNIEnv *env, jobject r);
jbyte bridge_unbox_B(JNIEnv *env, jobject r);
jchar bridge_unbox_C(JNIEnv *env, jobject r);
jshort bridge_unbox_S(JNIEnv *env, jobject r);
jint bridge_unbox_I(JNIEnv *env, jobject r);
jlong bridge_unbox_J(JNIEnv *env, jobject r);
jfloat bridge_unbox_F(JNIEnv *env, jobject r);
jdouble bridge_unbox_D(JNIEnv *env, jobject r);
#endif
