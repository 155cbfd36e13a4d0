/*
 * Stand-in for the native kernel library RSEJCore behind the JNI client (client.jni): a stand-in
 * native kernel with no adapters. It gives only the natives that RDSISession, JNIProxyObject, the
 * adapter collection and DualSession call to start a session, list its adapters (none), collect
 * and terminate. A handle is a pointer to a small object that the release calls free.
 */
#include <jni.h>
#include <pthread.h>
#include <stdint.h>
#include <stdlib.h>

typedef struct Object {
	struct Object *next; /* link in the garbage-collection queue */
} Object;

static Object *queue = NULL;
static pthread_mutex_t queueLock = PTHREAD_MUTEX_INITIALIZER;

static jlong newObject(void)
{
	return (jlong) (intptr_t) calloc(1, sizeof(Object));
}

/* A new session. */
JNIEXPORT jlong JNICALL Java_com_ibm_uspm_cda_client_jni_RDSISessionJNI_nativeCreateObject(JNIEnv *env, jclass cls)
{
	return newObject();
}

/* A new adapter collection; this kernel has no adapters, so it is always empty. */
JNIEXPORT jlong JNICALL Java_com_ibm_uspm_cda_client_jni_RDSISessionJNI_nativeGetAdapters(JNIEnv *env, jclass cls, jlong session)
{
	return newObject();
}

JNIEXPORT jint JNICALL Java_com_ibm_uspm_cda_client_jni_AdapterCollectionJNI_nativeGetCount(JNIEnv *env, jclass cls, jlong ref)
{
	return 0;
}

/* Frees the object at once. */
JNIEXPORT void JNICALL Java_com_ibm_uspm_cda_client_jni_JNIProxyObjectJNI_nativeReleaseObject(JNIEnv *env, jclass cls, jlong ref)
{
	free((Object *) (intptr_t) ref);
}

/* Queues the object for the next nativeGarbageCollect; called from the finalizer thread. */
JNIEXPORT void JNICALL Java_com_ibm_uspm_cda_client_jni_JNIProxyObjectJNI_nativeAddObjectToGarbageCollection(JNIEnv *env, jclass cls, jlong ref)
{
	Object *object = (Object *) (intptr_t) ref;
	if (object == NULL)
		return;
	pthread_mutex_lock(&queueLock);
	object->next = queue;
	queue = object;
	pthread_mutex_unlock(&queueLock);
}

/* Frees every queued object. */
JNIEXPORT void JNICALL Java_com_ibm_uspm_cda_client_jni_JNIProxyObjectJNI_nativeGarbageCollect(JNIEnv *env, jclass cls)
{
	pthread_mutex_lock(&queueLock);
	Object *object = queue;
	queue = NULL;
	pthread_mutex_unlock(&queueLock);
	while (object != NULL) {
		Object *next = object->next;
		free(object);
		object = next;
	}
}
