/*
 * Stand-in for the app's native library "native-sd-deluxe-realm", whose source is not part of the
 * project. MainApp loads it in its static initializer and asks it for the parts of its billing
 * key and for its product ids. The real library hides those values; this stand-in holds none of
 * them and answers each call with an empty string.
 */
#include <jni.h>

static jstring empty(JNIEnv *env) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL Java_com_drabetor_simpledrumsdeluxe_MainApp_stringJNI(JNIEnv *env, jclass cls) {
    return empty(env);
}

JNIEXPORT jstring JNICALL Java_com_drabetor_simpledrumsdeluxe_MainApp_stringMNI(JNIEnv *env, jclass cls) {
    return empty(env);
}

JNIEXPORT jstring JNICALL Java_com_drabetor_simpledrumsdeluxe_MainApp_stringBJNI(JNIEnv *env, jobject self) {
    return empty(env);
}

JNIEXPORT jstring JNICALL Java_com_drabetor_simpledrumsdeluxe_MainApp_stringUJNI(JNIEnv *env, jobject self) {
    return empty(env);
}

JNIEXPORT jstring JNICALL Java_com_drabetor_simpledrumsdeluxe_MainApp_stringVJNI(JNIEnv *env, jobject self) {
    return empty(env);
}

JNIEXPORT jstring JNICALL Java_com_drabetor_simpledrumsdeluxe_MainApp_stringZJNI(JNIEnv *env, jobject self) {
    return empty(env);
}
