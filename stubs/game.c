/* Stand-in for the native cocos2d-x game library (libgame): only ShopActivity's
 * natives, each printing to stderr which item it grants. */
#include <jni.h>
#include <stdio.h>

static void grant(const char *item) {
	fprintf(stderr, "game: granted %s\n", item);
	fflush(stderr);
}

JNIEXPORT void JNICALL Java_com_xy_td02_ShopActivity_dalibao(JNIEnv *env, jobject shop) { grant("item 0 (gift pack)"); }
JNIEXPORT void JNICALL Java_com_xy_td02_ShopActivity_sayHello1(JNIEnv *env, jobject shop) { grant("item 1"); }
JNIEXPORT void JNICALL Java_com_xy_td02_ShopActivity_sayHello2(JNIEnv *env, jobject shop) { grant("item 2"); }
JNIEXPORT void JNICALL Java_com_xy_td02_ShopActivity_sayHello3(JNIEnv *env, jobject shop) { grant("item 3"); }
JNIEXPORT void JNICALL Java_com_xy_td02_ShopActivity_sayHello4(JNIEnv *env, jobject shop) { grant("item 4"); }
JNIEXPORT void JNICALL Java_com_xy_td02_ShopActivity_sayHello5(JNIEnv *env, jobject shop) { grant("item 5"); }
