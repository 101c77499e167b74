/*
 * native-lib for the host JVM. The app's own library hides its shader sources and their key;
 * they are not written here, so every getter answers an empty string.
 */
#include <jni.h>

#define EMPTY(name) \
  JNIEXPORT jstring JNICALL Java_editor_hyper_time_lapse_recorder_activity_MainActivity_##name( \
      JNIEnv *env, jclass cls) { return (*env)->NewStringUTF(env, ""); }

EMPTY(getFR)
EMPTY(getVT)
EMPTY(getMatM)
EMPTY(getMatH)
EMPTY(getMat1)
EMPTY(getMatA)
EMPTY(getMatE)
EMPTY(getMatAI)
EMPTY(getMatAB)
EMPTY(getMatEN)

JNIEXPORT jstring JNICALL Java_editor_hyper_time_lapse_recorder_activity_MainActivity_getMatL(
    JNIEnv *env, jclass cls, jstring s, jstring s1, jstring s2, jstring s3, jstring s4,
    jstring s5, jstring s6, jstring s7) {
  return (*env)->NewStringUTF(env, "");
}
