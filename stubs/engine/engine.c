/*
 * Stand-in for the game's native engine (libtelteza.so): the engine is a host program and is not
 * rebuilt here. It implements the natives of com.telteza.BEApplication that the Java layer calls:
 *  - nativeMethod: an event (type >= 0) is handed back to App.nativeCall, as the engine does; a
 *    message for the game (type < 0) is written as one log line under the tag "engine".
 *  - at event 0 it reads its settings, the properties file named by the system property
 *    engine.settings, and gives them to AppInfo.init (SERVICE_ID, SUB_ID, CHANNEL_ID, whole text).
 *  - a/b/ba answer the service and channel ids, c/e look keys up in those settings.
 *  - la returns its key (the engine's text table is not here), bstate returns "".
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define APP_INFO "com/telteza/base/AppInfo"

static char *read_file(const char *path) {
	FILE *f = fopen(path, "rb");
	if (!f) return NULL;
	fseek(f, 0, SEEK_END);
	long size = ftell(f);
	fseek(f, 0, SEEK_SET);
	char *text = malloc(size + 1);
	size_t got = fread(text, 1, size, f);
	text[got] = 0;
	fclose(f);
	return text;
}

/* The int value of "key=value" at the start of a line, or 0. */
static int setting_int(const char *text, const char *key) {
	size_t len = strlen(key);
	for (const char *line = text; line && *line; line = strchr(line, '\n') ? strchr(line, '\n') + 1 : NULL) {
		if (strncmp(line, key, len) == 0 && line[len] == '=') return atoi(line + len + 1);
	}
	return 0;
}

static void load_settings(JNIEnv *env) {
	jclass system = (*env)->FindClass(env, "java/lang/System");
	jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
	jstring name = (*env)->NewStringUTF(env, "engine.settings");
	jstring path = (*env)->CallStaticObjectMethod(env, system, getProperty, name);
	if (path == NULL) return;
	const char *cpath = (*env)->GetStringUTFChars(env, path, NULL);
	char *text = read_file(cpath);
	(*env)->ReleaseStringUTFChars(env, path, cpath);
	if (text == NULL) return;
	jclass appInfo = (*env)->FindClass(env, APP_INFO);
	jmethodID init = (*env)->GetStaticMethodID(env, appInfo, "init", "(IIILjava/lang/String;)V");
	(*env)->CallStaticVoidMethod(env, appInfo, init, setting_int(text, "SERVICE_ID"),
			setting_int(text, "SUB_ID"), setting_int(text, "CHANNEL_ID"), (*env)->NewStringUTF(env, text));
	free(text);
}

static jint app_info_int(JNIEnv *env, const char *field) {
	jclass appInfo = (*env)->FindClass(env, APP_INFO);
	return (*env)->GetStaticIntField(env, appInfo, (*env)->GetStaticFieldID(env, appInfo, field, "I"));
}

/* The setting's value, or NULL when absent. */
static jstring setting(JNIEnv *env, jstring key) {
	jclass appInfo = (*env)->FindClass(env, APP_INFO);
	jobject config = (*env)->GetStaticObjectField(env, appInfo,
			(*env)->GetStaticFieldID(env, appInfo, "config", "Ljava/util/Properties;"));
	if (config == NULL || key == NULL) return NULL;
	jclass properties = (*env)->FindClass(env, "java/util/Properties");
	jmethodID getProperty = (*env)->GetMethodID(env, properties, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
	return (*env)->CallObjectMethod(env, config, getProperty, key);
}

JNIEXPORT jint JNICALL Java_com_telteza_BEApplication_a(JNIEnv *env, jclass clazz) {
	return app_info_int(env, "serviceId");
}

JNIEXPORT jint JNICALL Java_com_telteza_BEApplication_b(JNIEnv *env, jclass clazz) {
	return app_info_int(env, "channelId");
}

JNIEXPORT jint JNICALL Java_com_telteza_BEApplication_ba(JNIEnv *env, jclass clazz) {
	return app_info_int(env, "channelId") / 1000;
}

JNIEXPORT jstring JNICALL Java_com_telteza_BEApplication_c(JNIEnv *env, jclass clazz, jstring key, jstring def) {
	jstring value = setting(env, key);
	return value != NULL ? value : def;
}

JNIEXPORT jint JNICALL Java_com_telteza_BEApplication_e(JNIEnv *env, jclass clazz, jstring key, jint def, jint unused) {
	jstring value = setting(env, key);
	if (value == NULL) return def;
	const char *text = (*env)->GetStringUTFChars(env, value, NULL);
	char *end;
	long number = strtol(text, &end, 10);
	int numeric = end != text && *end == 0;
	(*env)->ReleaseStringUTFChars(env, value, text);
	return numeric ? (jint) number : def;
}

JNIEXPORT jstring JNICALL Java_com_telteza_BEApplication_la(JNIEnv *env, jclass clazz, jstring key) {
	return key;
}

JNIEXPORT jstring JNICALL Java_com_telteza_BEApplication_bstate(JNIEnv *env, jclass clazz, jint i) {
	return (*env)->NewStringUTF(env, "");
}

/* Appends " label=value" for a string (NULL writes nothing after '='). */
static void append_string(JNIEnv *env, char *line, size_t size, const char *label, jstring value) {
	const char *text = value ? (*env)->GetStringUTFChars(env, value, NULL) : "";
	size_t used = strlen(line);
	snprintf(line + used, size - used, " %s=%s", label, text);
	if (value) (*env)->ReleaseStringUTFChars(env, value, text);
}

static jstring object_text(JNIEnv *env, jobject value) {
	if (value == NULL) return NULL;
	jclass string = (*env)->FindClass(env, "java/lang/String");
	jmethodID valueOf = (*env)->GetStaticMethodID(env, string, "valueOf", "(Ljava/lang/Object;)Ljava/lang/String;");
	return (*env)->CallStaticObjectMethod(env, string, valueOf, value);
}

JNIEXPORT void JNICALL Java_com_telteza_BEApplication_nativeMethod(JNIEnv *env, jclass clazz, jobject context,
		jint type, jlong arg0, jint arg1, jstring arg2, jint arg3, jint arg4, jstring arg5, jstring arg6,
		jobject arg7, jobject arg8) {
	if (type >= 0) {
		if (type == 0) load_settings(env);
		if ((*env)->ExceptionCheck(env)) return;
		jclass app = (*env)->FindClass(env, "com/telteza/base/App");
		jmethodID nativeCall = (*env)->GetStaticMethodID(env, app, "nativeCall",
				"(Landroid/content/Context;IJILjava/lang/String;IILjava/lang/String;Ljava/lang/String;Ljava/lang/Object;Ljava/lang/Object;)V");
		(*env)->CallStaticVoidMethod(env, app, nativeCall, context, type, arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
		return;
	}
	char line[8192];
	snprintf(line, sizeof line, "%d arg0=%lld arg1=%d", type, (long long) arg0, arg1);
	append_string(env, line, sizeof line, "arg2", arg2);
	size_t used = strlen(line);
	snprintf(line + used, sizeof line - used, " arg3=%d arg4=%d", arg3, arg4);
	append_string(env, line, sizeof line, "arg5", arg5);
	append_string(env, line, sizeof line, "arg6", arg6);
	if (arg7) append_string(env, line, sizeof line, "arg7", object_text(env, arg7));
	if (arg8) append_string(env, line, sizeof line, "arg8", object_text(env, arg8));
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "engine"), (*env)->NewStringUTF(env, line));
}
